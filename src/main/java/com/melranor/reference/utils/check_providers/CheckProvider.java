/*
 * One check in link handling: each implementation claims the URLs it knows and reports whether it
 * acted. Because it extends Serializable, every implementation must be serializable too.
 */
package com.melranor.reference.utils.check_providers;

import android.app.Activity;

import java.io.Serializable;

/** Handles a link that the web page is about to open; true when it did, to cancel the load. */
public interface CheckProvider extends Serializable {
  boolean check(String url, Activity activity);
}

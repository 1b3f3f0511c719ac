/*
 * One shared Events instance whose Navigation logs each page opening at info level under the
 * "Events" tag. get returns that same instance whatever activity it is given.
 */
package com.melranor.reference.utils.statistics_new;

import android.app.Activity;
import android.util.Log;

/** The app's statistics events, written to the log. */
public class Events {

  private static final Events INSTANCE = new Events();

  private final Navigation navigation = new Navigation();

  public static Events get(Activity activity) {
    return INSTANCE;
  }

  public Navigation navigation() {
    return navigation;
  }

  public static class Navigation {
    public void onPageOpen(String page) {
      Log.i("Events", "page opened: " + page);
    }
  }
}

/*
 * Claims mailto: links and passes the whole URL to ACTION_SENDTO so the system picks a mail app.
 * Any other URL gets false, and the prefix check is case-sensitive.
 */
package com.melranor.reference.utils.check_providers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a mailto: link in an e-mail app. */
public class EmailCheckProvider implements CheckProvider {

  @Override public boolean check(String url, Activity activity) {
    if (!url.startsWith("mailto:")) return false;
    activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    return true;
  }
}

/*
 * Claims tel: links and opens the dialer with the number filled in through ACTION_DIAL, which
 * places no call by itself. The prefix check is case-sensitive.
 */
package com.melranor.reference.utils.check_providers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a tel: link in the dialer. */
public class PhoneCheckProvider implements CheckProvider {

  @Override public boolean check(String url, Activity activity) {
    if (!url.startsWith("tel:")) return false;
    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    return true;
  }
}

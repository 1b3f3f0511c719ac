/*
 * Claims web links that start with the registration page URL from the string resources and routes
 * to RegistrationFragment with fragmentBundle(true). It returns true to cancel the load; other
 * URLs get false.
 */
package com.melranor.reference.utils.check_providers;

import android.app.Activity;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.RegistrationFragment;

/** Opens the shop's sign-up page as the app's sign-up screen, which then returns to the page. */
public class RegistrationCheckProvider implements CheckProvider {

  @Override public boolean check(String url, Activity activity) {
    if (!url.startsWith(activity.getString(R.string.registration_page_url))) return false;
    ReferenceApplication.getInstance().getRouter().navigateTo(
        RegistrationFragment.class.getName(), RegistrationFragment.fragmentBundle(true));
    return true;
  }
}

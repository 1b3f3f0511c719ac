/*
 * Claims web links that start with the login page URL from the string resources and routes to
 * LoginFragment with fragmentBundle(true) in their place. Returning true cancels the page load,
 * and any other URL is left alone with false.
 */
package com.melranor.reference.utils.check_providers;

import android.app.Activity;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.LoginFragment;

/** Opens the shop's login page as the app's login screen, which then returns to the page. */
public class AuthenticationCheckProvider implements CheckProvider {

  @Override public boolean check(String url, Activity activity) {
    // This is a prefix match, so longer URLs that begin with the login URL are claimed too.
    if (!url.startsWith(activity.getString(R.string.login_page_url))) return false;
    ReferenceApplication.getInstance().getRouter().navigateTo(
        LoginFragment.class.getName(), LoginFragment.fragmentBundle(true));
    return true;
  }
}

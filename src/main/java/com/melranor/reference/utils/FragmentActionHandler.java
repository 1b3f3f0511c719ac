/*
 * Acts on a shop Action by its type. Only OPEN_URL does anything: it routes to WebStaticFragment,
 * using the action's value as the URL and null for the title. Every other type returns without
 * effect.
 */
package com.melranor.reference.utils;

import android.app.Activity;

import com.melranor.client.models.Action;
import com.melranor.client.models.ActionType;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.support.WebStaticFragment;

/** Carries out an action of the shop's: OPEN_URL opens its URL in the in-app web page. */
public class FragmentActionHandler {

  public static void doAction(Activity activity, Action action, boolean external) {
    if (action.type == ActionType.OPEN_URL) {
      ReferenceApplication.getInstance().getRouter().navigateTo(WebStaticFragment.class.getName(),
          WebStaticFragment.getBundleToUrl(action.value, null));
    }
  }
}

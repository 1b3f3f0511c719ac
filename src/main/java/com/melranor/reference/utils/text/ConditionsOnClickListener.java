/*
 * On click, reads the terms URL and title from string resources through the clicked view's
 * context, then routes to WebStaticFragment with them. It keeps no state, so one instance can
 * serve several views.
 */
package com.melranor.reference.utils.text;

import android.content.Context;
import android.view.View;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.support.WebStaticFragment;

/** Opens the shop's terms page in the in-app web page. */
public class ConditionsOnClickListener implements View.OnClickListener {

  @Override public void onClick(View view) {
    Context context = view.getContext();
    ReferenceApplication.getInstance().getRouter().navigateTo(WebStaticFragment.class.getName(),
        WebStaticFragment.getBundleToUrl(context.getString(R.string.terms_url),
            context.getString(R.string.terms_title)));
  }
}

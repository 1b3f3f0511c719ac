/*
 * Connects ProfileFragment's text views, scroll view, spinner and two buttons to views found by id
 * in the inflated profile layout. The log-out button calls logOut and the show-orders button calls
 * showUserOrders, each through a debouncing listener. unbind reverses every assignment and
 * detaches both listeners, so the fragment must not touch these fields after it.
 */
package com.melranor.reference.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melranor.reference.R;

/**
 * Each required lookup throws when its id is missing from source, so the layout must contain all
 * twelve bound views. The order of the lookups does not matter because each assigns an independent
 * field.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * References to the two clickable views are kept apart from the target's fields, because unbind
   * nulls those fields before it clears the listeners.
   */
  private View view2131361874;

  private View view2131361890;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_name_label, "field 'tvNameLabel'", TextView.class);
    target.tvBonuses = Utils.findRequiredViewAsType(source, R.id.tv_bonuses, "field 'tvBonuses'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cabinet_user_data_container, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.cabinet_log_out_btn, "field 'btnLogOut' and method 'logOut'");
    target.btnLogOut = Utils.castView(view, R.id.cabinet_log_out_btn, "field 'btnLogOut'", Button.class);
    view2131361874 = view;
    // Rapid repeat taps are dropped by the debouncing listener, so logOut runs once per deliberate
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_name, "field 'userName'", TextView.class);
    // Bound as a plain View because the fragment only needs to show and hide the spinner.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.cabinet_profile_spinner, "field 'loadingIndicator'");
    target.tvPhoneLabel = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_phone_label, "field 'tvPhoneLabel'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_phone, "field 'userPhone'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_email, "field 'userEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn' and method 'showUserOrders'");
    target.showOrdersBtn = Utils.castView(view, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn'", Button.class);
    view2131361890 = view;
    // Same pattern as the log-out button: the view is kept in view2131361890 and a debounced tap
    // calls showUserOrders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserOrders();
      }
    });
    target.tvEmailLabel = Utils.findRequiredViewAsType(source, R.id.cabinet_profile_email_label, "field 'tvEmailLabel'", TextView.class);
    target.tvBonusesLabel = Utils.findRequiredViewAsType(source, R.id.tv_bonuses_label, "field 'tvBonusesLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind. target is nulled right after, so the check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameLabel = null;
    target.tvBonuses = null;
    target.scrollView = null;
    target.btnLogOut = null;
    target.userName = null;
    target.loadingIndicator = null;
    target.tvPhoneLabel = null;
    target.userPhone = null;
    target.userEmail = null;
    target.showOrdersBtn = null;
    target.tvEmailLabel = null;
    target.tvBonusesLabel = null;

    // Each listener holds the final target captured in the constructor. Removing them stops the
    // buttons from keeping the fragment alive after unbinding.
    view2131361874.setOnClickListener(null);
    view2131361874 = null;
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
  }
}

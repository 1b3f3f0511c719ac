/*
 * Assigns UserOrdersFragment's list, empty-state view and spinner from the inflated layout by id,
 * and sets them back to null in unbind. No click handlers are attached.
 */
package com.melranor.reference.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;

public class UserOrdersFragment_ViewBinding implements Unbinder {
  private UserOrdersFragment target;

  @UiThread
  public UserOrdersFragment_ViewBinding(UserOrdersFragment target, View source) {
    this.target = target;

    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, R.id.cabinet_orders_list, "field 'ordersRecyclerView'", RecyclerView.class);
    // The empty-state text and the spinner are bound as plain Views, enough for toggling
    // visibility.
    target.emptyOrdersText = Utils.findRequiredView(source, R.id.empty_orders_text, "field 'emptyOrdersText'");
    target.loadSpinner = Utils.findRequiredView(source, R.id.cabinet_orders_spinner, "field 'loadSpinner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrdersFragment target = this.target;
    // target is nulled after this check, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecyclerView = null;
    target.emptyOrdersText = null;
    target.loadSpinner = null;
  }
}

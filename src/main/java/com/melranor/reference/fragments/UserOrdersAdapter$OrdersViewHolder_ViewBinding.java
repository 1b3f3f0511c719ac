/*
 * Assigns the five views of one order card to a UserOrdersAdapter.OrdersViewHolder and clears them
 * in unbind. Unlike the fragment bindings, it sets no click listeners, so unbind only nulls
 * fields.
 */
package com.melranor.reference.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;

/**
 * Each required lookup throws when its id is missing from the item view passed as source, so every
 * order item layout must contain all five views.
 */
public class UserOrdersAdapter$OrdersViewHolder_ViewBinding implements Unbinder {
  private UserOrdersAdapter.OrdersViewHolder target;

  @UiThread
  public UserOrdersAdapter$OrdersViewHolder_ViewBinding(UserOrdersAdapter.OrdersViewHolder target,
      View source) {
    this.target = target;

    target.statusText = Utils.findRequiredViewAsType(source, R.id.cabinet_order_status, "field 'statusText'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cabinet_order_card, "field 'cardView'", CardView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.cabinet_order_delivery, "field 'deliveryText'", TextView.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.cabinet_order_total_cost, "field 'costText'", TextView.class);
    target.idText = Utils.findRequiredViewAsType(source, R.id.cabinet_order_id, "field 'idText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrdersAdapter.OrdersViewHolder target = this.target;
    // Stops a second unbind. target is set to null right after this check, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.cardView = null;
    target.deliveryText = null;
    target.costText = null;
    target.idText = null;
  }
}

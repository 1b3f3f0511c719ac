/*
 * Attaches a pre-cart line's cost, title, quantity Stepper and total cost views to
 * PreCartItemHolder, and detaches them on unbind.
 */
package com.melranor.reference.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;
import com.melranor.reference.views.Stepper;

public class PreCartItemHolder_ViewBinding implements Unbinder {
  private PreCartItemHolder target;

  @UiThread
  public PreCartItemHolder_ViewBinding(PreCartItemHolder target, View source) {
    this.target = target;

    target.cost = Utils.findRequiredViewAsType(source, R.id.fragment_precart_item_cost, "field 'cost'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_precart_item_title, "field 'title'", TextView.class);
    // The found view is cast to Stepper, so any other widget under stepper_precart makes
    // construction throw.
    target.stepper = Utils.findRequiredViewAsType(source, R.id.stepper_precart, "field 'stepper'", Stepper.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.fragment_precart_item_total_cost, "field 'totalCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreCartItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException rather than a
    // silent no-op.
    this.target = null;

    target.cost = null;
    target.title = null;
    target.stepper = null;
    target.totalCost = null;
  }
}

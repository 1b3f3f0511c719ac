/*
 * Attaches views from a PreCartFragment layout to its fields and routes taps on the purchase
 * button to the fragment's goToCart. The constructor stores each view on the target. It also keeps
 * the button view in its own field, because unbind must still detach the click listener after it
 * has nulled the target's fields. unbind can only succeed once.
 */
package com.melranor.reference.fragments.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melranor.reference.R;

public class PreCartFragment_ViewBinding implements Unbinder {
  private PreCartFragment target;

  /**
   * Kept separately from target.cartBtn because that field is nulled in unbind, while the listener
   * on this view must still be removed afterwards.
   */
  private View cartBtnView;

  @UiThread
  public PreCartFragment_ViewBinding(final PreCartFragment target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.fragment_cart_count, "field 'count'", TextView.class);
    target.relatedFragmentsContainer = Utils.findRequiredViewAsType(source, R.id.relatedItemsCard, "field 'relatedFragmentsContainer'", LinearLayout.class);
    View view;
    // The view is looked up once and then serves both as the cartBtn field and as the click
    // source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_cart_purchase, "field 'cartBtn' and method 'goToCart'");
    target.cartBtn = Utils.castView(view, R.id.fragment_cart_purchase, "field 'cartBtn'", TextView.class);
    cartBtnView = view;
    // The debouncing listener ignores taps repeated in quick succession, so one double tap does
    // not call goToCart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCart(p0);
      }
    });
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.fragment_cart_total_cost, "field 'totalCost'", TextView.class);
    target.relatedItemsTitle = Utils.findRequiredViewAsType(source, R.id.relatedItemsTitle, "field 'relatedItemsTitle'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'emptyTextView'", TextView.class);
    target.checkoutFooter = Utils.findRequiredView(source, R.id.checkoutFooter, "field 'checkoutFooter'");
    target.relatedItemsWrapper = Utils.findRequiredViewAsType(source, R.id.relatedItemsFrame, "field 'relatedItemsWrapper'", FrameLayout.class);
    target.cartWrapper = Utils.findRequiredViewAsType(source, R.id.cart_wrapper, "field 'cartWrapper'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.relatedFragmentsContainer = null;
    target.cartBtn = null;
    target.totalCost = null;
    target.relatedItemsTitle = null;
    target.emptyTextView = null;
    target.checkoutFooter = null;
    target.relatedItemsWrapper = null;
    target.cartWrapper = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    cartBtnView.setOnClickListener(null);
    cartBtnView = null;
  }
}

/*
 * Binds the views of a catalog product row to its ProductViewHolder: price, old price, sale label,
 * title, image, and the favourite and buy controls, plus an optional share button and
 * add-to-favourites text. Most lookups are required and throw when their id is absent. Unbind
 * nulls every field and refuses to run twice.
 */
package com.melranor.reference.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;
import com.melranor.reference.views.BuyButtonWithStepper;
import com.melranor.reference.views.WebImageView;

public class CatalogRecyclerAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private CatalogRecyclerAdapter.ProductViewHolder target;

  /**
   * There is no single-argument form because the holder is not itself a View, so the caller passes
   * the row's root view to search.
   */
  @UiThread
  public CatalogRecyclerAdapter$ProductViewHolder_ViewBinding(CatalogRecyclerAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    // Kept as a plain View with no type check, so any widget class may carry this id.
    target.doFavoriteButton = Utils.findRequiredView(source, R.id.favourite_btn, "field 'doFavoriteButton'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", WebImageView.class);
    target.saleLabel = Utils.findRequiredViewAsType(source, R.id.sale_label, "field 'saleLabel'", TextView.class);
    // Plain findViewById with no check: the field stays null when the layout has no share_btn, so
    // code that uses shareButton must allow for null.
    target.shareButton = source.findViewById(R.id.share_btn);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Optional lookup: the field is null when the layout lacks this id.
    target.addToFavoriteButton = Utils.findOptionalViewAsType(source, R.id.addToFavoriteText, "field 'addToFavoriteButton'", TextView.class);
    target.oldCost = Utils.findRequiredViewAsType(source, R.id.oldCost, "field 'oldCost'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.button_buy_with_stepper, "field 'buyButton'", BuyButtonWithStepper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogRecyclerAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cost = null;
    target.doFavoriteButton = null;
    target.icon = null;
    target.saleLabel = null;
    target.shareButton = null;
    target.title = null;
    target.addToFavoriteButton = null;
    target.oldCost = null;
    target.buyButton = null;
  }
}

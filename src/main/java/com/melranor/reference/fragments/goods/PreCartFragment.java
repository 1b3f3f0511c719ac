/*
 * Shows one row per cart line, each wired to that line and to a change callback, plus the item
 * count, the total and the checkout footer. When the cart changes, the rows are rebuilt only if
 * the number of lines no longer matches the number of rows; otherwise only the totals are
 * refreshed. The checkout button opens the checkout screen.
 */
package com.melranor.reference.fragments.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.fragments.order.NewProcedureCheckoutFragment;
import com.melranor.reference.utils.Cart;
import com.melranor.reference.views.adapters.PreCartItemHolder;

/** The cart's lines with their steppers, the item count and the total, and the way to checkout. */
public class PreCartFragment extends InjectAbstractFragment {

  TextView count;
  LinearLayout relatedFragmentsContainer;
  TextView cartBtn;
  TextView totalCost;
  TextView relatedItemsTitle;
  TextView emptyTextView;
  View checkoutFooter;
  FrameLayout relatedItemsWrapper;
  ViewGroup cartWrapper;

  /**
   * The same cart that the whole app shares through the application.
   */
  private final Cart cart = ReferenceApplication.getInstance().getCart();

  @Override public int getLayoutRes() {
    return R.layout.fragment_pre_cart;
  }

  @Override public String getTitle() {
    return getString(R.string.cart);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showLines();
  }

  void goToCart(View view) {
    ReferenceApplication.getInstance().getRouter()
        .navigateTo(NewProcedureCheckoutFragment.class.getName(), null);
  }

  private void showLines() {
    // Old rows are removed first, so rows and lines stay one to one.
    cartWrapper.removeAllViews();
    for (Cart.Line line : cart.getLines()) {
      View row = getLayoutInflater().inflate(R.layout.item_pre_cart, cartWrapper, false);
      new PreCartItemHolder(row, line, this::onCartChanged);
      cartWrapper.addView(row);
    }
    showTotals();
  }

  private void onCartChanged() {
    // For example, if three lines only change their counts, three rows remain and only the totals
    // refresh. If a line leaves, two lines against three rows makes every row rebuild.
    if (cart.getLines().size() != cartWrapper.getChildCount()) {
      showLines();
    } else {
      showTotals();
    }
  }

  private void showTotals() {
    // An empty cart shows the empty text and hides the checkout footer.
    boolean empty = cart.getLines().isEmpty();
    emptyTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
    checkoutFooter.setVisibility(empty ? View.GONE : View.VISIBLE);
    count.setText(getString(R.string.items_count, cart.getItemsCount()));
    totalCost.setText(getString(R.string.price, cart.getTotalCost()));
  }
}

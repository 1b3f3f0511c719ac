/*
 * Switches between a buy button and a Stepper by the product's count in the app's shared Cart: at
 * 0 the button shows, and above 0 the stepper does. Tapping buy adds one unit and shows the new
 * count. The stepper writes each count back to the cart and falls back to the button at 0.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melranor.client.models.Product;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.Cart;

/** A buy button that gives way to a Stepper of the product's count while it is in the cart. */
public class BuyButtonWithStepper extends FrameLayout {

  private final View buyButton;
  private final Stepper stepper;

  public BuyButtonWithStepper(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_buy_button, this);
    buyButton = findViewById(R.id.buy_button);
    stepper = findViewById(R.id.buy_stepper);
  }

  /** Binds to product; onBuy, where not null, is called instead of adding it to the cart. */
  public void setProduct(Product product, View.OnClickListener onBuy) {
    Cart cart = ReferenceApplication.getInstance().getCart();
    // When onBuy is given, the button only runs onBuy and does not touch the cart here.
    buyButton.setOnClickListener(onBuy != null ? onBuy : view -> {
      cart.add(product.id, product.title, product.cost);
      showCount(cart.getCount(product.id));
    });
    stepper.setOnCountChangeListener(count -> {
      cart.setCount(product.id, count);
      // Only 0 needs a redraw here, because the stepper already shows any other count it reported.
      if (count == 0) showCount(0);
    });
    // With onBuy set, the view always opens on the button; modification lines go into the cart
    // under their own ids, not product.id.
    showCount(onBuy != null ? 0 : cart.getCount(product.id));
  }

  private void showCount(int count) {
    stepper.setCount(count);
    stepper.setVisibility(count > 0 ? VISIBLE : GONE);
    buyButton.setVisibility(count > 0 ? GONE : VISIBLE);
  }
}

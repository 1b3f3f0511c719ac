/*
 * Fills one pre-cart row from a Cart.Line and wires its Stepper to the shared cart. Each count
 * change is written to the cart, the row total is redrawn from the line, and then onChange runs so
 * the owner can refresh its sums.
 */
package com.melranor.reference.views.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.Cart;
import com.melranor.reference.views.Stepper;

/** A pre-cart row: a cart line's title, unit cost, count and total; onChange runs on each count. */
public class PreCartItemHolder {
  TextView cost;
  TextView title;
  Stepper stepper;
  TextView totalCost;

  public PreCartItemHolder(View view, Cart.Line line, Runnable onChange) {
    ButterKnife.bind(this, view);
    Context context = view.getContext();
    title.setText(line.getTitle());
    cost.setText(context.getString(R.string.price, line.getCost()));
    totalCost.setText(context.getString(R.string.price, line.getTotalCost()));
    // setCount does not report, so filling the row writes nothing back to the cart.
    stepper.setCount(line.getCount());
    stepper.setOnCountChangeListener(count -> {
      ReferenceApplication.getInstance().getCart().setCount(line.getId(), count);
      // When line is the cart's own object, as getLines returns it, its total already reflects the
      // new count: cost 50 at count 3 shows 150.
      totalCost.setText(context.getString(R.string.price, line.getTotalCost()));
      onChange.run();
    });
  }
}

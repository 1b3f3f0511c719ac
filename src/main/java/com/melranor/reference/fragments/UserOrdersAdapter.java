/*
 * Shows one card per order with its number, status, delivery and total. A tap on a card opens a
 * dialog that lists that order's items in a new list.
 */
package com.melranor.reference.fragments;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.cabinet_api.models.response.Order;
import com.melranor.reference.R;
import com.melranor.reference.views.adapters.UserOrderedItemsAdapter;

import java.util.List;

/** The user's orders; a tap on an order's card shows its items. */
public class UserOrdersAdapter extends RecyclerView.Adapter<UserOrdersAdapter.OrdersViewHolder> {

  /**
   * ButterKnife.bind is called on the item view when the holder is made.
   */
  public static class OrdersViewHolder extends RecyclerView.ViewHolder {
    TextView statusText;
    TextView deliveryText;
    TextView costText;
    TextView idText;
    CardView cardView;

    OrdersViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The list passed in is kept, not copied, so the item count follows that list.
   */
  private final List<Order> orders;

  public UserOrdersAdapter(List<Order> orders) {
    this.orders = orders;
  }

  @Override public OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new OrdersViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_user_order, parent, false));
  }

  @Override public void onBindViewHolder(OrdersViewHolder holder, int position) {
    Order order = orders.get(position);
    Context context = holder.itemView.getContext();
    // The order number and the total go through format strings, so their wording comes from the
    // resources.
    holder.idText.setText(context.getString(R.string.order_number, order.id));
    holder.statusText.setText(order.status);
    holder.deliveryText.setText(order.delivery);
    holder.costText.setText(context.getString(R.string.price, order.getTotalCost()));
    // Set on every bind, because a recycled holder must open the order it now shows rather than
    // its earlier one.
    holder.cardView.setOnClickListener(view -> showItems(context, order));
  }

  @Override public int getItemCount() {
    return orders.size();
  }

  private void showItems(Context context, Order order) {
    // A new list and adapter are made for each tap, so nothing is shared between dialogs.
    RecyclerView items = new RecyclerView(context);
    items.setLayoutManager(new LinearLayoutManager(context));
    items.setAdapter(new UserOrderedItemsAdapter(order.items));
    new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setTitle(context.getString(R.string.order_number, order.id))
        .setView(items)
        .setPositiveButton(R.string.ok, null)
        .show();
  }
}

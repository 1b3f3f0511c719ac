/*
 * Shows a placed order's items as read-only cards with title, count, cost and image. Nothing here
 * changes state, and the list is used as given.
 */
package com.melranor.reference.views.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.cabinet_api.models.response.Order;
import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

import java.util.List;

/** The items of one placed order. */
public class UserOrderedItemsAdapter
    extends RecyclerView.Adapter<UserOrderedItemsAdapter.OrderedItemsViewHolder> {

  public static class OrderedItemsViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    TextView title;
    TextView itemsCounter;
    WebImageView icon;
    TextView cost;

    OrderedItemsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private final List<Order.Item> items;

  public UserOrderedItemsAdapter(List<Order.Item> items) {
    this.items = items;
  }

  @Override public OrderedItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new OrderedItemsViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_ordered_item, parent, false));
  }

  @Override public void onBindViewHolder(OrderedItemsViewHolder holder, int position) {
    Order.Item item = items.get(position);
    Context context = holder.itemView.getContext();
    holder.title.setText(item.title);
    // The items_counter string formats the count into its text.
    holder.itemsCounter.setText(context.getString(R.string.items_counter, item.count));
    // The cost shown is the line total, unit cost times count: 3 items at 40 show 120.
    holder.cost.setText(context.getString(R.string.price, item.cost * item.count));
    holder.icon.load(item.imageUrl);
  }

  @Override public int getItemCount() {
    return items.size();
  }
}

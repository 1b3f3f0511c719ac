/*
 * Lists modifications with title, price, image and a radio button, keeping one chosen index that
 * starts at 0. A tap moves the index, redraws every row so that only that radio is checked, and
 * passes the new choice to onChoose. getChosen reads the index, so the dialog acts on the last
 * choice.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.client.models.Product;
import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

import java.util.List;

import rx.functions.Action1;

/** A product's modifications with their prices; a tapped row becomes the one chosen. */
public class ModificationsExtendedListAdapter extends
    RecyclerView.Adapter<ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> {

  public static class ModificationsPriceListViewHolder extends RecyclerView.ViewHolder {
    TextView modificationTitle;
    WebImageView modificationIcon;
    TextView modificationPrice;
    RadioButton modificationCheckBox;

    ModificationsPriceListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private final List<Product> modifications;
  private final Action1<Product> onChoose;
  /**
   * Index into modifications, 0 by default, so getChosen needs a non-empty list.
   */
  private int chosen;

  public ModificationsExtendedListAdapter(List<Product> modifications, Action1<Product> onChoose) {
    this.modifications = modifications;
    this.onChoose = onChoose;
  }

  public Product getChosen() {
    return modifications.get(chosen);
  }

  @Override
  public ModificationsPriceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ModificationsPriceListViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_modification, parent, false));
  }

  @Override public void onBindViewHolder(ModificationsPriceListViewHolder holder, int position) {
    Product modification = modifications.get(position);
    holder.modificationTitle.setText(modification.title);
    holder.modificationPrice.setText(
        holder.itemView.getContext().getString(R.string.price, modification.cost));
    holder.modificationIcon.load(modification.imageUrl);
    // The checked state comes only from chosen and is set on every bind, so reused rows never keep
    // an old check.
    holder.modificationCheckBox.setChecked(position == chosen);
    holder.itemView.setOnClickListener(view -> {
      // The position is read at tap time, not taken from the bind, so it reflects where the row is
      // now.
      chosen = holder.getAdapterPosition();
      // The old index is not kept, so a full redraw is what unchecks the previous radio.
      notifyDataSetChanged();
      // Called after the redraw is requested, with the newly chosen product.
      onChoose.call(getChosen());
    });
  }

  @Override public int getItemCount() {
    return modifications.size();
  }
}

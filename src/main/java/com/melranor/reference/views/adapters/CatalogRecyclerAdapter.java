/*
 * Shows a fixed product list as catalog rows: title, price, an old price and sale label only when
 * oldCost is set, an image, and a BuyButtonWithStepper. Plain products go straight to the shared
 * cart through the button. Products with modifications open a dialog instead: a
 * ModificationsExtendedListAdapter list picks one, and buy adds the chosen modification under its
 * own id with a combined title.
 */
package com.melranor.reference.views.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.client.models.Product;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.views.BuyButtonWithStepper;
import com.melranor.reference.views.ModificationView;
import com.melranor.reference.views.WebImageView;

import java.util.List;

import rx.functions.Action1;

/** The catalog's rows. Buying a product with modifications asks which one first. */
public class CatalogRecyclerAdapter
    extends RecyclerView.Adapter<CatalogRecyclerAdapter.ProductViewHolder> {

  public static class ProductViewHolder extends RecyclerView.ViewHolder {
    TextView cost;
    View doFavoriteButton;
    WebImageView icon;
    TextView saleLabel;
    View shareButton;
    TextView title;
    TextView addToFavoriteButton;
    TextView oldCost;
    BuyButtonWithStepper buyButton;

    ProductViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The list is held as given, so changes to it need a notify call before the rows redraw.
   */
  private final List<Product> products;

  public CatalogRecyclerAdapter(List<Product> products) {
    this.products = products;
  }

  @Override public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // With attachToRoot false, the RecyclerView adds the row itself, and parent only supplies
    // layout params.
    return new ProductViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_catalog_product, parent, false));
  }

  @Override public void onBindViewHolder(ProductViewHolder holder, int position) {
    Product product = products.get(position);
    Context context = holder.itemView.getContext();
    holder.title.setText(product.title);
    holder.cost.setText(context.getString(R.string.price, product.cost));
    // One visibility drives both the old price and the sale label, so they show and hide together.
    // It is set on every bind because rows are reused.
    int saleVisibility = product.oldCost != null ? View.VISIBLE : View.GONE;
    holder.oldCost.setVisibility(saleVisibility);
    holder.saleLabel.setVisibility(saleVisibility);
    // The old price text is set only when there is one; when hidden it may keep a reused row's
    // text, but it is not seen.
    if (product.oldCost != null) {
      holder.oldCost.setText(context.getString(R.string.price, product.oldCost));
    }
    holder.icon.load(product.imageUrl);
    // An empty modifications list passes null, so the button adds the product itself; otherwise
    // the listener opens the dialog.
    holder.buyButton.setProduct(product, product.modifications.isEmpty()
        ? null : view -> showModifications(context, product));
  }

  @Override public int getItemCount() {
    return products.size();
  }

  /** Asks for one of the product's modifications and adds it to the cart as its own line. */
  private void showModifications(Context context, Product product) {
    // The root is null because the view has no parent yet; setView attaches it to the dialog.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_modifications, null);
    ModificationView modificationView = view.findViewById(R.id.modification_view);
    // Redraws the header for a modification: the product title over the modification's title.
    Action1<Product> showChosen =
        modification -> modificationView.setModification(product.title, modification.title);
    ModificationsExtendedListAdapter adapter =
        new ModificationsExtendedListAdapter(product.modifications, showChosen);
    // Shows the first choice before any tap, since the adapter starts at index 0. This needs at
    // least one modification, which holds because the dialog only opens for a non-empty list.
    showChosen.call(adapter.getChosen());
    RecyclerView list = view.findViewById(R.id.modifications_list);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setView(view)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.buy, (dialog, which) -> {
          // Read when buy is pressed, so it is the last row tapped, or the first row when none was
          // tapped.
          Product modification = adapter.getChosen();
          // The modification's own id and cost go into the cart, so each modification is its own
          // line. Example: product "Tea" with modification "Green" at 120 gives the line "Tea,
          // Green" costing 120.
          ReferenceApplication.getInstance().getCart().add(modification.id,
              product.title + ", " + modification.title, modification.cost);
        })
        .show();
  }
}

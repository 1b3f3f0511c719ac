/*
 * Attaches views from a layout root to fields of a CatalogFragment_ instance, and later detaches
 * them. The constructor looks up each required view by id and stores it directly on the target,
 * casting it where the field has a specific type. unbind nulls those same fields and can only
 * succeed once.
 */
package com.melranor.reference.fragments.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;
import com.melranor.reference.views.AdvancedSearchView;

public final class CatalogFragment__ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private CatalogFragment_ target;

  @UiThread
  public CatalogFragment__ViewBinding(CatalogFragment_ target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent from the
    // layout or the view has the wrong type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", AdvancedSearchView.class);
    target.catalogActionsBar = Utils.findRequiredViewAsType(source, R.id.bar_catalog_actions, "field 'catalogActionsBar'", ViewGroup.class);
    target.gridModeButton = Utils.findRequiredViewAsType(source, R.id.btn_grid_mode, "field 'gridModeButton'", ImageButton.class);
    target.filtersButton = Utils.findRequiredViewAsType(source, R.id.btn_filters, "field 'filtersButton'", ImageButton.class);
    // The progress view is stored as a plain View, so only its presence is checked and no cast is
    // made.
    target.progressBar = Utils.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.sortingsButton = Utils.findRequiredViewAsType(source, R.id.btn_sortings, "field 'sortingsButton'", TextView.class);
    target.catalogItemsList = Utils.findRequiredViewAsType(source, R.id.list_catalog_items, "field 'catalogItemsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatalogFragment_ target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double teardown shows up as
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.catalogActionsBar = null;
    target.gridModeButton = null;
    target.filtersButton = null;
    target.progressBar = null;
    target.sortingsButton = null;
    target.catalogItemsList = null;
  }
}

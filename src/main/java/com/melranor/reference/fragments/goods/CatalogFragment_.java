/*
 * Loads all products from the shop client on a background thread and keeps them. It then shows the
 * products whose title contains the search text, ignoring case. Each change of query builds a new
 * adapter over the filtered list, and the full list is never fetched again. A failed load hides
 * the progress bar and shows a toast.
 */
package com.melranor.reference.fragments.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.Product;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.views.AdvancedSearchView;
import com.melranor.reference.views.adapters.CatalogRecyclerAdapter;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The first screen: the shop's products, filtered by the text in the search bar. */
public class CatalogFragment_ extends InjectAbstractFragment {

  AdvancedSearchView searchBar;
  ViewGroup catalogActionsBar;
  ImageButton gridModeButton;
  ImageButton filtersButton;
  View progressBar;
  TextView sortingsButton;
  RecyclerView catalogItemsList;

  /**
   * Empty until the load succeeds, so a query typed before then shows no products.
   */
  private List<Product> products = Collections.emptyList();

  @Override public int getLayoutRes() {
    return R.layout.fragment_catalog;
  }

  @Override public String getTitle() {
    return getString(R.string.catalog);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    catalogItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
    searchBar.setOnQueryChangeListener(this::showProducts);
    progressBar.setVisibility(View.VISIBLE);
    // The client call runs on the io scheduler, and its result is handled on the main thread.
    subscriptions.add(Observable.fromCallable(
        () -> ReferenceApplication.getInstance().getExecutor().getProducts())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(products -> {
          progressBar.setVisibility(View.GONE);
          this.products = products;
          showProducts("");
        }, throwable -> {
          progressBar.setVisibility(View.GONE);
          Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }));
  }

  private void showProducts(String query) {
    // Both sides are lower-cased, so the query "tea" matches the title "Green Tea".
    String text = query.toLowerCase();
    // Each query gets a new adapter that replaces the old one, so the list reflects only the
    // latest text.
    catalogItemsList.setAdapter(new CatalogRecyclerAdapter(Stream.of(products)
        .filter(product -> product.title.toLowerCase().contains(text))
        .collect(Collectors.toList())));
  }
}

/*
 * Requests the user's orders from the account service and shows them with the orders adapter, with
 * a spinner while the request runs. An error or a failure hides the spinner and shows a toast, and
 * an empty list shows the empty text.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.reference.R;

import rx.android.schedulers.AndroidSchedulers;

/** The signed-in user's orders, newest first. */
public class UserOrdersFragment extends InjectAbstractFragment {

  RecyclerView ordersRecyclerView;
  View emptyOrdersText;
  View loadSpinner;

  @Override public int getLayoutRes() {
    return R.layout.fragment_user_orders;
  }

  @Override public String getTitle() {
    return getString(R.string.my_orders);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The layout manager is set before any adapter, because the list needs one to lay out its
    // items.
    ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    loadSpinner.setVisibility(View.VISIBLE);
    subscriptions.add(CabinetApi.getInstance().getOrders()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          loadSpinner.setVisibility(View.GONE);
          if (response.hasError()) {
            Toast.makeText(getContext(), response.getError(), Toast.LENGTH_LONG).show();
            return;
          }
          // An empty list still gets an adapter, which has zero rows and sits under the empty
          // text.
          emptyOrdersText.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
          ordersRecyclerView.setAdapter(new UserOrdersAdapter(response.getData()));
        }, throwable -> {
          loadSpinner.setVisibility(View.GONE);
          Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }));
  }
}

/*
 * Inflates the subclass's layout and binds it with ButterKnife. It keeps the requests started for
 * that view in one composite, and when the view is destroyed it ends them and unbinds.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.subscriptions.CompositeSubscription;

/**
 * A screen made from getLayoutRes(), whose views ButterKnife binds to its fields. The requests in
 * subscriptions end with the view.
 */
public abstract class InjectAbstractFragment extends BasicContentFragment {

  /**
   * Cleared rather than unsubscribed, so it accepts new requests when the view is made again.
   */
  protected final CompositeSubscription subscriptions = new CompositeSubscription();
  private Unbinder unbinder;

  public abstract int getLayoutRes();

  @Override public abstract String getTitle();

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutRes(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The requests end before the unbind, so their callbacks cannot touch views that are being
    // unbound.
    subscriptions.clear();
    unbinder.unbind();
  }
}

/*
 * Base of every dashboard screen: it sets the activity title from getTitle on each resume, lets
 * the activity offer back to it first, and swaps the progress view for the content view once the
 * view exists.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A screen of the dashboard: its title goes to the action bar, and it may handle back first. Once
 * its view is made, its progress view gives way to its content view.
 */
public abstract class BasicContentFragment extends Fragment {

  protected View getContentView() {
    return null;
  }

  protected View getProgressView() {
    return null;
  }

  protected abstract String getTitle();

  /** true when the screen has handled back itself. */
  public boolean onBackPressed() {
    return false;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both default to null, so a subclass that overrides neither gets no change here.
    if (getProgressView() != null) getProgressView().setVisibility(View.GONE);
    if (getContentView() != null) getContentView().setVisibility(View.VISIBLE);
  }

  @Override public void onResume() {
    super.onResume();
    // Because this runs on every resume, the title comes back when back returns to this screen.
    getActivity().setTitle(getTitle());
  }
}

/*
 * A compound view that inflates its layout into itself and calls ButterKnife.bind on itself.
 * Callers learn of query changes through one callback that receives the whole text after every
 * edit.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melranor.reference.R;

import rx.functions.Action1;

/** The catalog's search bar: a search field between the scan and microphone icons. */
public class AdvancedSearchView extends LinearLayout {

  ImageView scanIcon;
  EditText viewSearchField;
  ImageView microphoneIcon;

  public AdvancedSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating first puts the layout's views under this view before ButterKnife.bind runs.
    inflate(context, R.layout.view_advanced_search, this);
    ButterKnife.bind(this);
  }

  /** Hands the field's text to listener after each edit. */
  public void setOnQueryChangeListener(Action1<String> listener) {
    // Each call adds another watcher rather than replacing one, so after two calls both listeners
    // fire.
    viewSearchField.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Fires on every change, including text set from code, and passes the whole current text
        // rather than the part that changed.
        listener.call(s.toString());
      }
    });
  }
}

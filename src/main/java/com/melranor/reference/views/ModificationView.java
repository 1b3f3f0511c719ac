/*
 * Shows a title over a value from an inflated layout. Each setModification call replaces both
 * texts, as the catalog dialog does whenever a different modification is chosen.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

/** A product's title over the modification that is chosen. */
public class ModificationView extends LinearLayout {

  TextView modTitle;
  TextView currentValue;

  public ModificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_modification, this);
    ButterKnife.bind(this);
  }

  public void setModification(String title, String value) {
    modTitle.setText(title);
    currentValue.setText(value);
  }
}

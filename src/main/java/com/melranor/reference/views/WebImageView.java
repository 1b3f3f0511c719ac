/*
 * An image view that loads a URL into itself through Picasso, showing the same placeholder
 * drawable while loading and on failure. A new load on this view replaces any request still
 * pending for it.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.melranor.reference.R;
import com.squareup.picasso.Picasso;

/** An image loaded from a URL; the placeholder shows until it comes, or when it can't. */
public class WebImageView extends AppCompatImageView {

  public WebImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void load(String url) {
    Picasso.with(getContext())
        .load(url)
        .placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_placeholder)
        .into(this);
  }
}

package com.melranor.choose_country;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Stand-in for the country picker's adapter: one row of layoutRes (a TextView) per country. */
public class CountryAdapter extends ArrayAdapter<Country> {
  public CountryAdapter(Context context, int layoutRes, Country[] countries) {
    super(context, layoutRes, countries);
  }
}

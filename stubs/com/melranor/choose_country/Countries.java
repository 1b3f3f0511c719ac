package com.melranor.choose_country;

import android.content.Context;

/** Stand-in for the country picker's list of countries. */
public class Countries {
  private static final Country[] COUNTRIES = {
      new Country("Armenia", "+374 ", "(__) __-__-__"),
      new Country("Azerbaijan", "+994 ", "(__) ___-__-__"),
      new Country("Belarus", "+375 ", "(__) ___-__-__"),
      new Country("Georgia", "+995 ", "(___) __-__-__"),
      new Country("Kazakhstan", "+7 ", "(___) ___-__-__"),
      new Country("Kyrgyzstan", "+996 ", "(___) __-__-__"),
      new Country("Moldova", "+373 ", "(___) __-___"),
      new Country("Russia", "+7 ", "(___) ___-__-__"),
      new Country("Ukraine", "+380 ", "(__) ___-__-__"),
      new Country("Uzbekistan", "+998 ", "(__) ___-__-__")
  };

  public static Country[] getCountries(Context context) {
    return COUNTRIES.clone();
  }
}

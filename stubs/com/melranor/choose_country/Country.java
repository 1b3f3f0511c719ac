package com.melranor.choose_country;

/** Stand-in for the country picker's country: a name, a dialling code and a number mask. */
public class Country {
  private final String name;
  private final String front;
  private final String mask;

  public Country(String name, String front, String mask) {
    this.name = name;
    this.front = front;
    this.mask = mask;
  }

  /** The dialling code that the number starts with, e.g. "+7 ". */
  public String getFront() {
    return front;
  }

  /** The dialling code, then an underscore for each digit, e.g. "+7 (___) ___-__-__". */
  public String getMask() {
    return front + mask;
  }

  @Override
  public String toString() {
    return name + " " + front.trim();
  }
}

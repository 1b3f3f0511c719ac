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

  /** The dialling code as the number starts, e.g. "+7 ". */
  public String getFront() {
    return front;
  }

  /** The rest of the number, an underscore for each digit, e.g. "(___) ___-__-__". */
  public String getMask() {
    return mask;
  }

  @Override
  public String toString() {
    return name + " " + front.trim();
  }
}

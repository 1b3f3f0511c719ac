package com.melranor.client.models;

/** Stand-in for the shop server client's delivery city. */
public class City {
  public final String id;
  public final String name;

  public City(String id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

package com.melranor.client.models;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the shop server client's product, or one modification of a product. */
public class Product {
  public final String id;
  public final String title;
  public final int cost;
  /** The price before the sale, or null when the product is not on sale. */
  public final Integer oldCost;
  public final String imageUrl;
  public final List<Product> modifications;

  public Product(String id, String title, int cost, Integer oldCost, String imageUrl,
      Product... modifications) {
    this.id = id;
    this.title = title;
    this.cost = cost;
    this.oldCost = oldCost;
    this.imageUrl = imageUrl;
    this.modifications = Arrays.asList(modifications);
  }
}

package com.melranor.cabinet_api.models.response;

import java.util.List;

/** Stand-in for the account service's model of a placed order and its items. */
public class Order {

  public static class Item {
    public final String title;
    public final int count;
    public final int cost;
    public final String imageUrl;

    public Item(String title, int count, int cost, String imageUrl) {
      this.title = title;
      this.count = count;
      this.cost = cost;
      this.imageUrl = imageUrl;
    }
  }

  public final String id;
  public final String status;
  public final String delivery;
  public final List<Item> items;

  public Order(String id, String status, String delivery, List<Item> items) {
    this.id = id;
    this.status = status;
    this.delivery = delivery;
    this.items = items;
  }

  public int getTotalCost() {
    int total = 0;
    for (Item item : items) total += item.cost * item.count;
    return total;
  }
}

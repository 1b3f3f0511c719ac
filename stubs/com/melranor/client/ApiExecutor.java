package com.melranor.client;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.Order;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.client.models.City;
import com.melranor.client.models.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stand-in for the shop server's API client, which can't be had here: the catalog, cities, order
 * form and news live in memory, and orders are checked and placed in memory. Calls block, as the
 * client's do, so callers run them off the main thread.
 */
public class ApiExecutor {
  private final List<Product> products;
  private final List<City> cities = Arrays.asList(
      new City("msk", "Moscow"), new City("spb", "Saint Petersburg"), new City("kzn", "Kazan"));
  private final List<SignUpField> orderFields = Arrays.asList(
      new SignUpField("name", "Name", SignUpField.Type.TEXT, true),
      new SignUpField("phone", "Phone", SignUpField.Type.PHONE, true),
      new SignUpField("email", "E-mail", SignUpField.Type.EMAIL, true),
      new SignUpField("address", "Address", SignUpField.Type.TEXT, true));
  private final Map<String, String> news = new HashMap<>();
  private int lastOrderNumber = 1000;

  /** baseUrl is where the shop serves its pictures. */
  public ApiExecutor(String baseUrl) {
    String images = baseUrl + "images/";
    products = Arrays.asList(
        new Product("1", "Cappuccino", 180, null, images + "1.png",
            new Product("1s", "Small, 250 ml", 150, null, images + "1s.png"),
            new Product("1l", "Large, 400 ml", 210, null, images + "1l.png")),
        new Product("2", "Croissant", 120, 150, images + "2.png"),
        new Product("3", "Green tea", 140, null, images + "3.png",
            new Product("3j", "Jasmine", 140, null, images + "3j.png"),
            new Product("3m", "Mint", 160, null, images + "3m.png")),
        new Product("4", "Cheesecake", 250, 300, images + "4.png"),
        new Product("5", "Lemonade", 160, null, images + "5.png"));
    news.put("1", "<h1>Autumn menu</h1><p>Pumpkin latte and apple pie are back.</p>");
    news.put("2", "<h1>New shop</h1><p>Our second coffee shop opens in Kazan.</p>");
  }

  public List<Product> getProducts() {
    return products;
  }

  public List<City> getCities() {
    return cities;
  }

  public List<SignUpField> getOrderFields() {
    return orderFields;
  }

  public String getNewsRecord(String articleId) {
    String html = news.get(articleId);
    if (html == null) throw new NoSuchElementException("No article with id " + articleId);
    return html;
  }

  /**
   * Places an order of items (product or modification id to count) and returns its number. A
   * signed-in user's order is recorded in the account service under the access token.
   */
  public synchronized String placeOrder(String regionId, Map<String, String> fields,
      Map<String, Integer> items, String accessToken) {
    if (items.isEmpty()) throw new IllegalStateException("The cart is empty");
    for (SignUpField field : orderFields) {
      String value = fields.get(field.getId());
      if (field.isRequired() && (value == null || value.isEmpty())) {
        throw new IllegalArgumentException("Fill in the field " + field.getTitle());
      }
    }
    String city = null;
    for (City each : cities) {
      if (each.id.equals(regionId)) city = each.name;
    }
    if (city == null) throw new IllegalArgumentException("Choose a delivery city");
    List<Order.Item> lines = new ArrayList<>();
    for (Map.Entry<String, Integer> item : items.entrySet()) {
      lines.add(findItem(item.getKey(), item.getValue()));
    }
    Order order = new Order(String.valueOf(++lastOrderNumber), "Accepted",
        city + ", " + fields.get("address"), lines);
    CabinetApi.getInstance().addOrder(accessToken, order);
    return order.id;
  }

  private Order.Item findItem(String id, int count) {
    for (Product product : products) {
      if (product.id.equals(id)) {
        return new Order.Item(product.title, count, product.cost, product.imageUrl);
      }
      for (Product modification : product.modifications) {
        if (modification.id.equals(id)) {
          return new Order.Item(product.title + ", " + modification.title, count,
              modification.cost, modification.imageUrl);
        }
      }
    }
    throw new IllegalArgumentException("No product with id " + id);
  }
}

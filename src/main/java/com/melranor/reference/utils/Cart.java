/*
 * Keeps the cart as a map from item id to Line in the order ids were first added, so every list,
 * count map and total walks the lines in that order. add opens a line at count 0 and then raises
 * it, and setCount changes a line or drops it. The getters work out counts and totals by summing
 * over the lines on each call; no running sums are kept.
 */
package com.melranor.reference.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The shop cart: a line per product or modification id, in the order they were added. */
public class Cart {

  /**
   * A line's id, title and unit cost are fixed when it opens. Only count changes, and only through
   * Cart, which writes the private field directly.
   */
  public static class Line {
    private final String id;
    private final String title;
    private final int cost;
    private int count;

    Line(String id, String title, int cost) {
      this.id = id;
      this.title = title;
      this.cost = cost;
    }

    public String getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public int getCost() {
      return cost;
    }

    public int getCount() {
      return count;
    }

    public int getTotalCost() {
      return cost * count;
    }
  }

  /**
   * LinkedHashMap keeps first-insertion order, and adding an id that is already present does not
   * move its line.
   */
  private final Map<String, Line> lines = new LinkedHashMap<>();

  /** Adds one of the item, opening its line when it has none. */
  public void add(String id, String title, int cost) {
    Line line = lines.get(id);
    // A new line takes this call's title and cost, and later adds with the same id keep the first
    // ones. Example: add("a","A",5) twice leaves one line with count 2.
    if (line == null) lines.put(id, line = new Line(id, title, cost));
    line.count++;
  }

  /** Sets the count of the item's line; 0 removes the line. */
  public void setCount(String id, int count) {
    Line line = lines.get(id);
    // Any count of 0 or less drops the line, even when there is none. A positive count for an id
    // with no line is ignored, so setCount never opens a line.
    if (count <= 0) {
      lines.remove(id);
    } else if (line != null) {
      line.count = count;
    }
  }

  public int getCount(String id) {
    Line line = lines.get(id);
    return line == null ? 0 : line.count;
  }

  public List<Line> getLines() {
    // Returns a new list in cart order, so changing the list leaves the cart as it is, though the
    // Line objects are shared.
    return new ArrayList<>(lines.values());
  }

  /** The count of each item id, as an order is placed. */
  public Map<String, Integer> getCounts() {
    Map<String, Integer> counts = new LinkedHashMap<>();
    for (Line line : lines.values()) counts.put(line.id, line.count);
    return counts;
  }

  public int getItemsCount() {
    int count = 0;
    // Adds up counts, not lines: a×2 and b×3 give 5.
    for (Line line : lines.values()) count += line.count;
    return count;
  }

  public int getTotalCost() {
    int total = 0;
    // Example: cost 100 × count 2 plus 50 × 1 gives 250.
    for (Line line : lines.values()) total += line.getTotalCost();
    return total;
  }

  public void clear() {
    lines.clear();
  }
}

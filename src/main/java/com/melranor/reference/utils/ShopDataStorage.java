/*
 * Holds the chosen region id in one static field shared by all callers. It is null until
 * setRegionId runs and is gone when the process ends.
 */
package com.melranor.reference.utils;

/** What the app keeps of the shop between screens: the region (city) chosen at checkout. */
public class ShopDataStorage {

  private static String regionId;

  public static String getRegionId() {
    return regionId;
  }

  public static void setRegionId(String regionId) {
    ShopDataStorage.regionId = regionId;
  }
}

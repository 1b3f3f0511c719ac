package com.melranor.cabinet_api.models.response;

/** Stand-in for the account service's profile model. */
public class UserProfile {
  public final String name;
  public final String phone;
  public final String email;
  public final int bonuses;

  public UserProfile(String name, String phone, String email, int bonuses) {
    this.name = name;
    this.phone = phone;
    this.email = email;
    this.bonuses = bonuses;
  }
}

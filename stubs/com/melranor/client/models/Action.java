package com.melranor.client.models;

/** Stand-in for the shop server client's action: what to do, and with what value. */
public class Action {
  public final ActionType type;
  public final String value;

  public Action(ActionType type, String value) {
    this.type = type;
    this.value = value;
  }
}

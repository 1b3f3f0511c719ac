package com.melranor.client.models;

/** Stand-in for the shop server client's action kinds. */
public enum ActionType {
  OPEN_URL
}

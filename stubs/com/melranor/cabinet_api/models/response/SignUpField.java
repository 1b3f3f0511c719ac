package com.melranor.cabinet_api.models.response;

/** Stand-in for the account service's form field model. */
public class SignUpField {

  public enum Type { TEXT, PASSWORD, PHONE, EMAIL }

  private final String id;
  private final String title;
  private final Type type;
  private final boolean required;

  public SignUpField(String id, String title, Type type, boolean required) {
    this.id = id;
    this.title = title;
    this.type = type;
    this.required = required;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public Type getType() {
    return type;
  }

  public boolean isRequired() {
    return required;
  }
}

package com.melranor.new_api.models.feedback;

/** Stand-in for the feedback service's form field model. */
public class Field {
  public final String id;
  public final String title;
  public final boolean required;

  public Field(String id, String title, boolean required) {
    this.id = id;
    this.title = title;
    this.required = required;
  }

  /** A phone number field. */
  public static class Phone extends Field {
    public Phone(String id, String title, boolean required) {
      super(id, title, required);
    }
  }
}

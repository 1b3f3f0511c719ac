package com.melranor.cabinet_api.models.response;

import java.util.List;

/** Stand-in for the account service's list of sign-up fields. */
public class SignUpFieldsResponse {
  private final List<SignUpField> fields;

  public SignUpFieldsResponse(List<SignUpField> fields) {
    this.fields = fields;
  }

  public List<SignUpField> getFields() {
    return fields;
  }
}

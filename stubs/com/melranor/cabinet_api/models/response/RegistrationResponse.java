package com.melranor.cabinet_api.models.response;

import java.util.List;

/** Stand-in for the account service's sign-up and sign-in answer: a token or field errors. */
public class RegistrationResponse {

  public static class Error {
    private final String fieldId;
    private final String errorMessage;

    public Error(String fieldId, String errorMessage) {
      this.fieldId = fieldId;
      this.errorMessage = errorMessage;
    }

    public String getFieldId() {
      return fieldId;
    }

    public String getErrorMessage() {
      return errorMessage;
    }
  }

  private final String accessToken;
  private final List<Error> errors;

  public RegistrationResponse(String accessToken, List<Error> errors) {
    this.accessToken = accessToken;
    this.errors = errors;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public List<Error> getErrors() {
    return errors;
  }
}

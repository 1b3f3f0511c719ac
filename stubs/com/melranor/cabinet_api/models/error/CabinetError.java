package com.melranor.cabinet_api.models.error;

import com.melranor.cabinet_api.models.response.CabinetResponse;

/** Stand-in for the account service's error model: a status and a message for the user. */
public class CabinetError {
  private final CabinetResponse.ResponseStatus status;
  private final String message;

  public CabinetError(CabinetResponse.ResponseStatus status, String message) {
    this.status = status;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}

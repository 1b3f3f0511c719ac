package com.melranor.cabinet_api.models.response;

import com.melranor.cabinet_api.models.error.CabinetError;

/** Stand-in for the account service's answer: its data, an error, or both. */
public class CabinetResponse<T> {

  public enum ResponseStatus { OK, ERROR }

  private final T data;
  private final CabinetError error;

  public CabinetResponse(T data, CabinetError error) {
    this.data = data;
    this.error = error;
  }

  public CabinetResponse(T data) {
    this(data, null);
  }

  public CabinetResponse(CabinetError error) {
    this(null, error);
  }

  public T getData() {
    return data;
  }

  public boolean hasError() {
    return error != null;
  }

  public String getError() {
    return error == null ? null : error.getMessage();
  }
}

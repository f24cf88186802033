package com.tordavik.carpool.models;

/**
 * The wrapper every server reply comes in: {"status":"SUCCESS","data":…} or
 * {"status":"FAILURE","error":{"reason":…}}. Field names are the JSON keys. The status is read with
 * ResponseType.parse, so an absent or unknown status counts as UNKNOWN_RESPONSE.
 */
public class Response<T> {

  private String status;
  private T data;
  /**
   * Null on success. Callers read it only after a non-success status.
   */
  private Error error;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public Error getError() {
    return error;
  }

  public void setError(Error error) {
    this.error = error;
  }

  /**
   * The "error" object of a failed reply. reason is the text shown to the user, e.g. "User
   * deactivated".
   */
  public static class Error {

    private String reason;

    public String getReason() {
      return reason;
    }

    public void setReason(String reason) {
      this.reason = reason;
    }
  }
}

/*
 * Turns a status string into one of three outcomes.
 */
package com.tordavik.carpool.models;

public enum ResponseType {

  UNKNOWN_RESPONSE,
  SUCCESS,
  FAILURE;

  /**
   * Only exact constant names match. Null throws inside valueOf and so does lowercase "success";
   * both are caught and give UNKNOWN_RESPONSE.
   */
  static public ResponseType parse(String status) {
    try {
      return ResponseType.valueOf(status);
    } catch (Throwable t) {
      return UNKNOWN_RESPONSE;
    }
  }
}

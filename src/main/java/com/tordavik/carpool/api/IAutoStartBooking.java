/*
 * Declares one no-argument callback, autoStartBooking, for implementers.
 */
package com.tordavik.carpool.api;

@SuppressWarnings("ALL")
public interface IAutoStartBooking {
    void autoStartBooking();
}

/*
 * Carries the data for verifying a pool booking: the booking and customer ids, the rider's
 * latitude and longitude, and a nested RideGiver record with the giver's position, user, booking
 * and creation time. No field has a serialization annotation, so any mapper that goes by field
 * names uses these snake_case names as the keys, and renaming a field changes those keys.
 */
package com.tordavik.carpool.models;

public class VerifyPoolRequestModel {

    private Integer booking_id;
    private Integer customer_id;
    private Double rider_latitude;
    private Double rider_longitude;

    public Integer getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(Integer booking_id) {
        this.booking_id = booking_id;
    }

    public Double getRider_latitude() {
        return rider_latitude;
    }

    public void setRider_latitude(Double rider_latitude) {
        this.rider_latitude = rider_latitude;
    }

    public Double getRider_longitude() {
        return rider_longitude;
    }

    public void setRider_longitude(Double rider_longitude) {
        this.rider_longitude = rider_longitude;
    }

    public Integer getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(Integer customer_id) {
        this.customer_id = customer_id;
    }

    public RideGiver getRide_giver() {
        return ride_giver;
    }

    public void setRide_giver(RideGiver ride_giver) {
        this.ride_giver = ride_giver;
    }

    /**
     * Declared after its accessors but still an ordinary instance field; it is null until set, so
     * getRide_giver can return null.
     */
    private RideGiver ride_giver;


    /**
     * Static nested, so it can be created without an enclosing request.
     */
    public static class RideGiver {

        /**
         * Primitive long, so it reads 0 when never set, whereas the boxed fields of RideGiver read
         * null.
         */
        private long created_on;
        private Double latitude;
        private Integer user_id;
        private Double longitude;
        private Integer booking_id;

        public long getCreated_on() {
            return created_on;
        }

        public void setCreated_on(long created_on) {
            this.created_on = created_on;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Integer getBooking_id() {
            return booking_id;
        }

        public void setBooking_id(Integer booking_id) {
            this.booking_id = booking_id;
        }


    }


}

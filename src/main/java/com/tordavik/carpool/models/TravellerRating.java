/*
 * Holds one traveller's rating of a shared ride as read from or written to JSON, keyed by the
 * snake_case names in the @SerializedName annotations. Every score field is a boxed type, so a key
 * missing from the payload stays null rather than becoming 0 or false, and callers that unbox it
 * must check first. copy overwrites every field from another instance.
 */
package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravellerRating {

    /**
     * The annotation value, not the Java field name, is what must match the JSON key.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("participation")
    @Expose
    private Boolean participation;
    @SerializedName("punctuality")
    @Expose
    private Integer punctuality;
    @SerializedName("payment")
    @Expose
    private Integer payment;
    @SerializedName("behaviour")
    @Expose
    private Integer behaviour;
    @SerializedName("comments")
    @Expose
    private String comments;

    public Integer getPunctuality() {
        return punctuality;
    }

    public void setPunctuality(Integer punctuality) {
        this.punctuality = punctuality;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getPayment() {
        return payment;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    public Integer getBehaviour() {
        return behaviour;
    }

    public void setBehaviour(Integer behaviour) {
        this.behaviour = behaviour;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Boolean getParticipation() {
        return participation;
    }

    public void setParticipation(Boolean participation) {
        this.participation = participation;
    }

    /**
     * Overwrites all seven fields from the argument, so after the call both objects hold the same
     * values, and the argument must not be null. Integer, Boolean and String are immutable, so
     * sharing the references gives the same result as copying them.
     */
    public void copy(TravellerRating travellerRating){
        this.customerId = travellerRating.getCustomerId();
        this.firstName = travellerRating.getFirstName();
        this.participation = travellerRating.getParticipation();
        this.punctuality = travellerRating.getPunctuality();
        this.payment = travellerRating.getPayment();
        this.behaviour = travellerRating.getBehaviour();
        this.comments = travellerRating.getComments();
    }
}

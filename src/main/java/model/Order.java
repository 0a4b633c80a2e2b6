/*
 * Mutable booking record with a no-argument constructor for field-by-field filling and a full
 * constructor that copy uses. Getters and setters expose the same fields under the names screens
 * use. Several getters read one field, so a single setter changes what more than one getter
 * returns, e.g. setRequirements changes both getRequirements and requirementIds.
 */
package model;

import java.util.ArrayList;
import java.util.Date;

import vehicle.CarInfo;

/**
 * A booking. A null pickupTime means "as soon as possible"; createdAt is when it was ordered.
 * The car, its ETAs and the ratings come from the backend once known.
 */
public final class Order {
    public String id;
    public OrderStatus status;
    public Date createdAt;
    public Date pickupTime;
    public String movitInstanceId;
    public Address pickup;
    public Address destination;
    public CarType vehicleType;
    public ArrayList<Integer> requirementIds;
    public String additionalInfo;
    public Campaign campaign;
    public Double price;
    public CarInfo car;
    public Date pickupEta;
    public Date destinationEta;
    public Ratings ratings;

    /**
     * Every field starts null, pickupTime included, so an order built this way is an immediate
     * pickup until a time is set.
     */
    public Order() {
    }

    public Order(String id, OrderStatus status, Date createdAt, Date pickupTime, String movitInstanceId,
                 Address pickup, Address destination, CarType vehicleType, ArrayList<Integer> requirementIds,
                 String additionalInfo, Campaign campaign, Double price, CarInfo car, Date pickupEta,
                 Date destinationEta, Ratings ratings) {
        this.id = id;
        this.status = status;
        this.createdAt = createdAt;
        this.pickupTime = pickupTime;
        this.movitInstanceId = movitInstanceId;
        this.pickup = pickup;
        this.destination = destination;
        this.vehicleType = vehicleType;
        this.requirementIds = requirementIds;
        this.additionalInfo = additionalInfo;
        this.campaign = campaign;
        this.price = price;
        this.car = car;
        this.pickupEta = pickupEta;
        this.destinationEta = destinationEta;
        this.ratings = ratings;
    }

    /** A copy of this order that holds the given requirement list; other values are shared. */
    public Order copy(ArrayList<Integer> requirementIds) {
        // Example: editing the copy's pickup Address object is seen through this order too, but a
        // list set on one later leaves the other's requirementIds untouched.
        return new Order(id, status, createdAt, pickupTime, movitInstanceId, pickup, destination, vehicleType,
                requirementIds, additionalInfo, campaign, price, car, pickupEta, destinationEta, ratings);
    }

    // The names below are how the Kotlin screens read and write the same values.

    public String getOrderId() {
        return id;
    }

    public Address getPickupAddress() {
        return pickup;
    }

    /**
     * Assigns the field itself, so getPickupAddress and pickup always agree.
     */
    public void setPickupAddress(Address address) {
        pickup = address;
    }

    public Address getDestinationAddress() {
        return destination;
    }

    public void setDestinationAddress(Address address) {
        destination = address;
    }

    public CarType getCarType() {
        return vehicleType;
    }

    public void setCarType(CarType carType) {
        vehicleType = carType;
    }

    /**
     * The live list is returned, so adding an id to it changes this order's requirements directly.
     */
    public ArrayList<Integer> getRequirements() {
        return requirementIds;
    }

    public void setRequirements(ArrayList<Integer> requirements) {
        requirementIds = requirements;
    }

    public CarInfo getCarInfo() {
        return car;
    }

    /** The car's whereabouts: its coordinates and address. */
    public CarInfo getLocation() {
        // The same CarInfo instance as getCarInfo; null until a car is known.
        return car;
    }

    public String getNote() {
        return additionalInfo;
    }

    /** Estimated arrival at the destination. */
    public Date getTime() {
        return destinationEta;
    }

    /** The note for the driver, shown on the confirmation screen's additional-info row. */
    public String getPromoCode() {
        // The same value as getNote; both read additionalInfo.
        return additionalInfo;
    }
}

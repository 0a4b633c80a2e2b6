package api;

/**
 * Trip duration and price of the last in-area booking estimate (OrderConfirmationCallback sets it
 * as OrderManager.pendingRequest; TripPriceActivity shows its price).
 */
public final class RouteEstimate {
    /** Trip duration in minutes, or null when the estimate had none. */
    public Integer duration;
    /** Trip price, or null when the estimate had none. */
    public Double price;
}

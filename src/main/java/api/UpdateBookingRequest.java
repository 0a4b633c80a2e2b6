/*
 * Token-step task that changes an existing booking. invoke takes the access token and builds the
 * same kind of body as booking creation, with pickup, optional destination and trip options. It
 * sends the body to that booking's path through ApiClient.sendWithTimeout. Unlike creation, it
 * always writes requirementIds and adds no push-notification token. The outcome reaches the
 * ActivityResumeLambda as an ApiResult via two BookingUpdateCallback instances.
 */
package api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.home.listeners.ActivityResumeLambda;
import model.Address;

public final class UpdateBookingRequest extends Lambda implements Function1 {
    public final String $additionalInfo;
    public final String $bookingId;
    public final Context $context;
    public final Address $destination;
    public final Integer $discountId;
    public final String $instanceId;
    public final Address $pickup;
    public final String $pickupTime;
    public final ArrayList $requirementIds;
    public final String $vehicleType;
    public final ActivityResumeLambda callback;

    public UpdateBookingRequest(String instanceId, String pickupTime, String additionalInfo, String vehicleType, ArrayList requirementIds, Integer discountId, Address address, Address address2, String bookingId, Context context, ActivityResumeLambda activityResumeLambda) {
        super(1);
        this.$instanceId = instanceId;
        this.$pickupTime = pickupTime;
        this.$additionalInfo = additionalInfo;
        this.$vehicleType = vehicleType;
        this.$requirementIds = requirementIds;
        this.$discountId = discountId;
        this.$pickup = address;
        this.$destination = address2;
        this.$bookingId = bookingId;
        this.$context = context;
        this.callback = activityResumeLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String accessToken = (String) obj;
            JSONObject body = new JSONObject();
            // Keys put with null are dropped by org.json, so a null instanceId, pickupTime,
            // additionalInfo or discountId does not appear.
            body.put("movitInstanceId", this.$instanceId);
            body.put("pickupTime", this.$pickupTime);
            body.put("additionalInfo", this.$additionalInfo);
            String vehicleType = this.$vehicleType;
            // A null vehicle type is sent as "Any".
            if (vehicleType == null) {
                vehicleType = "Any";
            }
            body.put("vehicleType", vehicleType);
            // Written even for an empty list, unlike creation, which omits empty requirement ids.
            body.put("requirementIds", new JSONArray(this.$requirementIds));
            body.put("discountId", this.$discountId);
            JSONObject pickupJson = new JSONObject();
            LatLng latLng = this.$pickup.location;
            // The pickup location is required; null throws before any request is built.
            Intrinsics.checkNotNull(latLng);
            pickupJson.put("latitude", latLng.latitude);
            LatLng latLng2 = this.$pickup.location;
            Intrinsics.checkNotNull(latLng2);
            pickupJson.put("longitude", latLng2.longitude);
            String street = this.$pickup.street;
            // Empty-string fallbacks keep street and streetNumber present, while the other address
            // fields vanish when null.
            if (street != null) {
                pickupJson.put("street", street);
            } else {
                pickupJson.put("street", "");
            }
            String streetNumber = this.$pickup.streetNumber;
            if (streetNumber != null) {
                pickupJson.put("streetNumber", streetNumber);
            } else {
                pickupJson.put("streetNumber", "");
            }
            pickupJson.put("postalCode", this.$pickup.postalCode);
            pickupJson.put("city", this.$pickup.city);
            pickupJson.put("country", this.$pickup.country);
            pickupJson.put("countryCode", this.$pickup.countryCode);
            pickupJson.put("place", this.$pickup.place);
            pickupJson.put("type", this.$pickup.type);
            body.put("pickup", pickupJson);
            Address address = this.$destination;
            // Destination is optional, but when present its location must be non-null.
            if (address != null) {
                JSONObject destinationJson = new JSONObject();
                LatLng latLng3 = address.location;
                Intrinsics.checkNotNull(latLng3);
                destinationJson.put("latitude", latLng3.latitude);
                destinationJson.put("longitude", latLng3.longitude);
                String destinationStreet = address.street;
                if (destinationStreet != null) {
                    destinationJson.put("street", destinationStreet);
                } else {
                    destinationJson.put("street", "");
                }
                String destinationStreetNumber = address.streetNumber;
                if (destinationStreetNumber != null) {
                    destinationJson.put("streetNumber", destinationStreetNumber);
                } else {
                    destinationJson.put("streetNumber", "");
                }
                destinationJson.put("postalCode", address.postalCode);
                destinationJson.put("city", address.city);
                destinationJson.put("country", address.country);
                destinationJson.put("countryCode", address.countryCode);
                destinationJson.put("place", address.place);
                destinationJson.put("type", address.type);
                body.put("destination", destinationJson);
            }
            String bodyString = body.toString();
            Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
            ApiClient.settings.getClass();
            // Example: bookingId "17" gives baseUrl + "bookings/17".
            String url = SessionStore.baseUrl + String.format("bookings/" + this.$bookingId, Arrays.copyOf(new Object[0], 0));
            BookingUpdateCallback bookingUpdateCallback = new BookingUpdateCallback(this.callback);
            // Both wrappers hold the same callback, so it runs once for either outcome.
            BookingUpdateCallback errorCallback = new BookingUpdateCallback(this.callback);
            Context context = this.$context;
            ApiRequest apiRequest = new ApiRequest(bodyString, context, accessToken, url, (Object) bookingUpdateCallback, errorCallback, 6);
            Intrinsics.checkNotNullParameter("Sending order update request. Message body: " + bodyString, "message");
            // Sent once with a timeout of about ten seconds and no retry.
            ApiClient.sendWithTimeout(context, apiRequest);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Token-step task that creates a new booking. invoke takes the access token and builds a JSON body
 * from the captured trip details, with a nested pickup object and an optional destination. It adds
 * the stored push-notification token when one exists and sends the body to the "bookings" path
 * through ApiClient.sendWithTimeout. The outcome reaches the ActivityResumeLambda as an ApiResult
 * through two BookingCallback instances. Every input is fixed at construction, so one instance
 * describes one booking attempt.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.home.listeners.ActivityResumeLambda;
import model.Address;
import util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CreateBookingRequest extends Lambda implements Function1 {
    public final String $instanceId;
    public final String $pickupTime;
    public final String $additionalInfo;
    public final String $vehicleType;
    public final Integer $discountId;
    public final ArrayList $requirementIds;
    public final Address $pickup;
    public final Address $destination;
    public final Context $context;
    /**
     * Receives the ApiResult for success and for error alike.
     */
    public final ActivityResumeLambda callback;

    public CreateBookingRequest(String instanceId, String pickupTime, String additionalInfo, String vehicleType, Integer discountId, ArrayList requirementIds, Address address, Address address2, Context context, ActivityResumeLambda activityResumeLambda) {
        super(1);
        this.$instanceId = instanceId;
        this.$pickupTime = pickupTime;
        this.$additionalInfo = additionalInfo;
        this.$vehicleType = vehicleType;
        this.$discountId = discountId;
        this.$requirementIds = requirementIds;
        this.$pickup = address;
        this.$destination = address2;
        this.$context = context;
        this.callback = activityResumeLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SharedPreferences sharedPreferences;
            String accessToken = (String) obj;
            JSONObject body = new JSONObject();
            // org.json drops keys put with null, so a null instanceId, pickupTime, additionalInfo
            // or discountId is simply absent from the body.
            body.put("movitInstanceId", this.$instanceId);
            body.put("pickupTime", this.$pickupTime);
            body.put("additionalInfo", this.$additionalInfo);
            String vehicleType = this.$vehicleType;
            // A missing vehicle type is sent as "Any" instead of being left out.
            if (vehicleType == null) {
                vehicleType = "Any";
            }
            body.put("vehicleType", vehicleType);
            body.put("discountId", this.$discountId);
            ArrayList requirementIds = this.$requirementIds;
            // Requirement ids are sent only when there is at least one; a null or empty list omits
            // the key.
            if (requirementIds != null && !requirementIds.isEmpty()) {
                body.put("requirementIds", new JSONArray(this.$requirementIds));
            }
            JSONObject pickupJson = new JSONObject();
            LatLng latLng = this.$pickup.location;
            // Pickup and its location must be set; a null location throws NullPointerException
            // before anything is sent.
            Intrinsics.checkNotNull(latLng);
            pickupJson.put("latitude", latLng.latitude);
            LatLng latLng2 = this.$pickup.location;
            Intrinsics.checkNotNull(latLng2);
            pickupJson.put("longitude", latLng2.longitude);
            String street = this.$pickup.street;
            // Street and street number fall back to empty strings so these two keys are always
            // present, while postal code, city and the later fields vanish when null.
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
            // Destination is optional; when given, its location must be non-null just like the
            // pickup's.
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
            ApiClient.settings.getClass();
            Context context = this.$context;
            Intrinsics.checkNotNullParameter(context, "context");
            // Preferences are initialized on demand with this context so the push token can be
            // read even if nothing loaded them before.
            if (SessionStore.prefs == null) {
                SessionStore.init(context);
            }
            if ((sharedPreferences = SessionStore.prefs) != null) {
                // The token is stored per instance under instanceName followed by "FCM_TOKEN",
                // e.g. instance "abc" reads "abcFCM_TOKEN". Without a stored token, or with prefs
                // still null, the key is omitted.
                String token = sharedPreferences.getString(SessionStore.instanceName + "FCM_TOKEN", null);
                if (token != null) {
                    body.put("pushNotificationToken", token);
                }
            }
            String bodyString = body.toString();
            Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
            String url = LogUtil.concat(new StringBuilder(), SessionStore.baseUrl, "bookings");
            ActivityResumeLambda activityResumeLambda = this.callback;
            // Both wrappers share one callback, which runs once for whichever outcome Volley
            // reports.
            BookingCallback bookingCallback = new BookingCallback(activityResumeLambda);
            BookingCallback errorCallback = new BookingCallback(activityResumeLambda);
            ApiRequest apiRequest = new ApiRequest(bodyString, this.$context, accessToken, url, bookingCallback, errorCallback, 1);
            Intrinsics.checkNotNullParameter("Sending order request. Message body: " + bodyString, "message");
            // With zero retries Volley never resends this booking request; it gets one attempt of
            // about ten seconds.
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

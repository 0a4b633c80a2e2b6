/*
 * Builds the JSON body for a booking estimate and posts it to bookings/estimate once invoke is
 * called with an access token. Pickup coordinates are always sent, destination and requirement ids
 * only when present, and the reply reaches the callback as an ApiResult through ApiResultListener
 * kinds 8 and 9. Any exception, JSONException included, leaves invoke unchecked.
 */
package api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.ArrayList;

import model.Address;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookingEstimateTask extends Lambda implements Function1 {
    public final String pickupTime;
    public final String vehicleType;
    public final Address pickup;
    public final Address destination;
    public final ArrayList requirementIds;
    public final BaseActivity activity;
    public final Function1 callback;


    public BookingEstimateTask(Address pickup, Address destination, Function1 callback, BaseActivity baseActivity, String str, String str2, ArrayList arrayList) {
        // Arity 1: invoke takes the single access-token argument.
        super(1);

        this.pickupTime = str;
        this.vehicleType = str2;
        this.pickup = pickup;
        this.destination = destination;
        this.requirementIds = arrayList;
        this.activity = baseActivity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a String; any other type throws ClassCastException, which is
            // rethrown.
            String access_token = (String) o;

            JSONObject requestBody = new JSONObject();

            // With org.json a null value removes the key, so a null pickupTime or vehicleType is
            // left out of the body.
            requestBody.put("pickupTime", this.pickupTime);

            requestBody.put("vehicleType", this.vehicleType);

            JSONObject jSONObject2 = new JSONObject();

            // pickup and its location must be non-null; otherwise NullPointerException ends the
            // call before any request is sent.
            LatLng latLng = this.pickup.location;

            jSONObject2.put("latitude", latLng.latitude);

            LatLng latLng2 = this.pickup.location;

            jSONObject2.put("longitude", latLng2.longitude);

            requestBody.put("pickup", jSONObject2);

            Address address = this.destination;

            if (address != null) {
                JSONObject jSONObject3 = new JSONObject();

                LatLng latLng3 = address.location;

                jSONObject3.put("latitude", latLng3.latitude);
                jSONObject3.put("longitude", latLng3.longitude);

                requestBody.put("destination", jSONObject3);
            }

            // An empty list is left out rather than sent as an empty array.
            if (this.requirementIds != null && !this.requirementIds.isEmpty()) {
                requestBody.put("requirementIds", new JSONArray(this.requirementIds));
            }

            String requestBodyString = requestBody.toString();

            String url = ApiClient.settings.getBaseUrl() + "bookings/estimate";

            // Success goes to case 8 and failure to case 9 of ApiResultListener, both yielding
            // ApiResult for the same callback.
            ApiResultListener listener = new ApiResultListener(8, this.callback);
            ApiResultListener errorListener = new ApiResultListener(9, this.callback);

            // ActivityPayloadRequest posts requestBodyString as UTF-8 bytes; mode 1 takes its
            // default branches.
            ActivityPayloadRequest postRequest = new ActivityPayloadRequest(requestBodyString, this.activity, access_token, url, listener, errorListener, 1);
            ApiClient.INSTANCE.Log("d", "Getting booking estimate. Message body: ".concat(requestBodyString), false);
            ApiClient.INSTANCE.sendWithTimeout(this.activity, postRequest);

            return Unit.INSTANCE;

        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(th) so the
        // compiler sees invoke end there.
        throw (T) thrown;
    }
}

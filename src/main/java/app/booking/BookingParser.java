/*
 * Builds one Order from one booking JSONObject. Every key is read through has, which treats a
 * missing key and a JSON null alike, and through string, which turns both into a Java null. Nested
 * objects go to MapsHelper, ExceptionFactory and parseCar. The vehicle type is resolved against
 * the service areas SettingsManager holds at the time of the call, falling back to a CarType that
 * carries only the id. A key that is present with the wrong type throws JSONException out of
 * parse.
 */
package app.booking;

import api.SettingsManager;

import app.maps.MapsHelper;
import app.support.FormatHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import model.CarType;
import model.MovitInstance;
import model.Order;
import model.OrderStatus;
import model.Ratings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ExceptionFactory;
import vehicle.CarInfo;

/**
 * Turns a booking object of the backend into an Order. Missing and JSON-null keys leave the
 * value null, except requirementIds, which becomes an empty list.
 */
public final class BookingParser {
    /**
     * Static methods only; the class is never instantiated.
     */
    private BookingParser() {
    }

    public static Order parse(JSONObject json) throws JSONException {
        Order order = new Order();
        order.id = string(json, "id");
        order.status = OrderStatus.fromString(string(json, "status"));
        order.createdAt = FormatHelper.parseIsoDate(string(json, "createdAt"));
        order.pickupTime = FormatHelper.parseIsoDate(string(json, "pickupTime"));
        order.movitInstanceId = string(json, "movitInstanceId");
        if (has(json, "pickup")) {
            order.pickup = MapsHelper.parseAddress(json.getJSONObject("pickup"));
        }
        if (has(json, "destination")) {
            order.destination = MapsHelper.parseAddress(json.getJSONObject("destination"));
        }
        String vehicleType = string(json, "vehicleType");
        if (vehicleType != null) {
            // Runs after movitInstanceId is set, because the lookup uses that id to pick the
            // service area.
            order.vehicleType = findVehicleType(order.movitInstanceId, vehicleType);
        }
        // The list is created before the check, so an order without ids gets an empty list, never
        // null; an element that is not an integer makes getInt throw.
        ArrayList<Integer> requirementIds = new ArrayList<>();
        if (has(json, "requirementIds")) {
            JSONArray ids = json.getJSONArray("requirementIds");
            for (int i = 0; i < ids.length(); i++) {
                requirementIds.add(ids.getInt(i));
            }
        }
        order.requirementIds = requirementIds;
        order.additionalInfo = string(json, "additionalInfo");
        if (has(json, "campaign")) {
            order.campaign = ExceptionFactory.parseCampaign(json.getJSONObject("campaign"));
        }
        if (has(json, "price")) {
            order.price = json.getDouble("price");
        }
        if (has(json, "car")) {
            order.car = parseCar(json.getJSONObject("car"));
        }
        order.pickupEta = FormatHelper.parseIsoDate(string(json, "pickupEta"));
        order.destinationEta = FormatHelper.parseIsoDate(string(json, "destinationEta"));
        if (has(json, "ratings")) {
            JSONObject ratingsJson = json.getJSONObject("ratings");
            Ratings ratings = new Ratings();
            // Inside a ratings object, a missing or null star count becomes 0, while a missing
            // ratings object leaves order.ratings null; for example, {"driverStars":4} gives
            // ratings 4 and 0.
            ratings.firstRating = has(ratingsJson, "driverStars") ? ratingsJson.getInt("driverStars") : 0;
            ratings.secondRating = has(ratingsJson, "experienceStars") ? ratingsJson.getInt("experienceStars") : 0;
            order.ratings = ratings;
        }
        return order;
    }

    /** The same as parse; both names are in use. */
    public static Order parseOrder(JSONObject json) throws JSONException {
        return parse(json);
    }

    private static CarInfo parseCar(JSONObject json) throws JSONException {
        CarInfo car = new CarInfo();
        car.make = string(json, "make");
        car.model = string(json, "model");
        car.licensePlate = string(json, "licensePlate");
        car.phone = string(json, "phone");
        car.address = string(json, "address");
        // A position needs both coordinates
        if (has(json, "latitude") && has(json, "longitude")) {
            car.location = new LatLng(json.getDouble("latitude"), json.getDouble("longitude"));
        }
        return car;
    }

    /**
     * Looks the type up in the booking's service area, or in the current one when that area is
     * not known. An unknown type still gives a CarType carrying just the id.
     */
    private static CarType findVehicleType(String instanceId, String typeId) {
        // Starts from the current service area; the loop replaces it only on an id match, so a
        // null instanceId, or one not in movitInstances, keeps the current area.
        MovitInstance instance = SettingsManager.currentMovitInstance;
        // Each element is cast to MovitInstance; anything else in the list throws
        // ClassCastException.
        for (Object item : SettingsManager.movitInstances) {
            MovitInstance candidate = (MovitInstance) item;
            if (instanceId != null && instanceId.equals(candidate.instanceId)) {
                instance = candidate;
                break;
            }
        }
        // Example: if the chosen area lists Sedan and Minivan, typeId "Minivan" returns that same
        // CarType object from the area's list, while "Van" falls through to a new CarType whose
        // only value is id "Van".
        if (instance != null && instance.vehicleTypes != null) {
            for (CarType carType : instance.vehicleTypes) {
                if (typeId.equals(carType.id)) {
                    return carType;
                }
            }
        }
        CarType carType = new CarType();
        carType.id = typeId;
        return carType;
    }

    private static boolean has(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key);
    }

    private static String string(JSONObject json, String key) throws JSONException {
        return has(json, key) ? json.getString(key) : null;
    }
}

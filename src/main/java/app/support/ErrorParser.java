package app.support;

import app.model.Address;
import app.model.ErrorInfo;

import M0.l_2;

import d4.a_2;
import d4.k_2;

import org.json.JSONException;
import org.json.JSONObject;

import r3.f_2;

import t3.p_2;

public final class ErrorParser implements p_2 {
    public final int kind;
    public final String tag;

    public ErrorParser(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    public ErrorParser() {
        this.kind = 0;
        this.tag = ErrorParser.class.getSimpleName();
    }

    @Override
    public String toString() {
        // Only kind 2 has its own representation
        switch (kind) {
            case 2:
                return "<" + tag + ">";
            default:
                return super.toString();
        }
    }

    /**
     * A null address gives "-". Null fields and those k_2.O rejects count as empty, and a missing
     * locality becomes "-".
     */
    public static String formatAddress(Address address) {
        if (address != null) {
            String thoroughfare = "";
            if (address.thoroughfare != null && !k_2.O(address.thoroughfare)) {
                thoroughfare = address.thoroughfare;
            }
            String subThoroughfare = "";
            if (address.subThoroughfare != null && !k_2.O(address.subThoroughfare)) {
                subThoroughfare = address.subThoroughfare;
            }
            String locality = "-";
            if (address.locality != null && !k_2.O(address.locality)) {
                locality = address.locality;
            }
            String postalCode = "";
            if (address.postalCode != null && !k_2.O(address.postalCode)) {
                postalCode = address.postalCode;
            }

            // Without a street the postal code leads, so with neither postal code nor locality the
            // result is ", -".
            if (k_2.O(thoroughfare)) {
                return String.format(postalCode + ", " + locality);
            }

            if (address.subThoroughfare != null) {
                return String.format(thoroughfare + " " + subThoroughfare + ", " + locality);
            }

            return String.format(thoroughfare + ", " + locality);
        }

        return "-";
    }

    /**
     * Street details are used only when a postal code is present; otherwise the result is the
     * locality, or an empty string.
     */
    public static String formatShortAddress(Address address) {
        String shortAddress = "";

        if (address != null) {
            String locality = address.locality;
            String postalCode = address.postalCode;

            if (postalCode != null && !k_2.O(postalCode)) {
                String thoroughfare = address.thoroughfare;

                if (thoroughfare != null && !k_2.O(thoroughfare)) {
                    shortAddress = thoroughfare;
                }

                String subThoroughfare = address.subThoroughfare;
                if (subThoroughfare != null && !k_2.O(subThoroughfare)) {
                    shortAddress = String.format("%s %s", shortAddress, subThoroughfare);
                }

                // With both parts the result is "street number, locality"; either one alone is
                // returned as is.
                if (locality != null && !k_2.O(locality)) {
                    if (!k_2.O(shortAddress)) {
                        locality = String.format("%s, %s", shortAddress, locality);
                    }
                } else {
                    locality = shortAddress;
                }
                return locality;
            }

            if (locality != null) {
                shortAddress = locality;
            }
        }

        return shortAddress;
    }

    /**
     * Returns an ErrorInfo only when the body has both title and detail, otherwise null. A body
     * that is not a JSON object throws JSONException.
     */
    public ErrorInfo parseError(l_2 error) throws JSONException {
        if (error == null) {
            return null;
        }
        // Defaults to 0 when error.i is null.
        int httpCode = error.i != null ? error.i.a : 0;
        String details = null;
        String title = null;
        if (error.i != null && error.i.b != null) {
            String response = new String(error.i.b, a_2.a);
            if (!k_2.O(response)) {
                JSONObject errorObject = (new JSONObject(response));
                if (errorObject.has("title")) {
                    title = errorObject.getString("title");
                }
                if (errorObject.has("detail")) {
                    details = errorObject.getString("detail");
                }
            }
        }

        return title != null && details != null ? new ErrorInfo(httpCode, title, details) : null;
    }

    /**
     * Always throws, carrying the tag.
     */
    @Override
    public Object m() {
        throw new f_2(this.tag);
    }
}

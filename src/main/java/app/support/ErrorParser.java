/*
 * Builds display strings from Address objects and turns a Volley error response into an ErrorInfo
 * taken from the JSON "title" and "detail" fields. The static address formatters and the error
 * parser share no state. The two final fields only affect the instance side: toString() for kind 2
 * and the f_2 that m() throws.
 */
package app.support;

import model.Address;
import model.ErrorInfo;

import com.android.volley.VolleyError;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import r3.f_2;

import t3.p_2;

public final class ErrorParser implements p_2 {
    /**
     * Selects the toString() form; only 2 gets its own, any other value falls back to
     * Object.toString().
     */
    public final int kind;
    /**
     * Text shown by toString() for kind 2 and passed to the f_2 thrown by m().
     */
    public final String tag;

    public ErrorParser(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    /**
     * Leaves kind at 0, so toString() uses the default form, and tags with the simple class name
     * "ErrorParser".
     */
    public ErrorParser() {
        this.kind = 0;
        this.tag = ErrorParser.class.getSimpleName();
    }

    @Override
    public String toString() {
        // Only kind 2 has its own representation
        switch (kind) {
            case 2:
                // For example, tag "row" with kind 2 prints "<row>".
                return "<" + tag + ">";
            default:
                return super.toString();
        }
    }

    /**
     * A null address gives "-". Null and blank fields count as empty, and a missing
     * locality becomes "-".
     */
    public static String formatAddress(Address address) {
        if (address != null) {
            String thoroughfare = "";
            if (address.street != null && !StringsKt.isBlank(address.street)) {
                thoroughfare = address.thoroughfare;
            }
            String subThoroughfare = "";
            if (address.streetNumber != null && !StringsKt.isBlank(address.streetNumber)) {
                subThoroughfare = address.subThoroughfare;
            }
            String locality = "-";
            if (address.city != null && !StringsKt.isBlank(address.city)) {
                locality = address.locality;
            }
            String postalCode = "";
            if (address.postalCode != null && !StringsKt.isBlank(address.postalCode)) {
                postalCode = address.postalCode;
            }

            // With no street part the postal code leads, so an address with postal code "1010" and
            // no city gives "1010, -".
            if (StringsKt.isBlank(thoroughfare)) {
                return postalCode + ", " + locality;
            }

            // The number is appended only when non-blank, giving "Main 5, Town" or else "Main,
            // Town".
            if (!StringsKt.isBlank(subThoroughfare)) {
                return thoroughfare + " " + subThoroughfare + ", " + locality;
            }

            return thoroughfare + ", " + locality;
        }

        return "-";
    }

    // The same text under the name HomeActivity calls it by (imported there as AddressFormatter).
    public static String format(Address address) {
        return formatAddress(address);
    }

    /**
     * Without a non-blank postal code this returns the locality as is, or "" when it is null. The
     * postal code only switches on the street-based form and never appears in the result.
     */
    public static String formatShortAddress(Address address) {
        String shortAddress = "";

        if (address != null) {
            String locality = address.locality;
            String postalCode = address.postalCode;

            if (postalCode != null && !StringsKt.isBlank(postalCode)) {
                String thoroughfare = address.thoroughfare;

                if (thoroughfare != null && !StringsKt.isBlank(thoroughfare)) {
                    shortAddress = thoroughfare;
                }

                String subThoroughfare = address.subThoroughfare;
                if (subThoroughfare != null && !StringsKt.isBlank(subThoroughfare)) {
                    // trim() drops the leading space left when no thoroughfare was set, so " 5"
                    // becomes "5".
                    shortAddress = String.format("%s %s", shortAddress, subThoroughfare).trim();
                }

                // A non-blank locality is prefixed with the street part when that is non-empty
                // ("Main 5, Town"). A blank or null locality is replaced by the street part, which
                // may be "".
                if (locality != null && !StringsKt.isBlank(locality)) {
                    if (!StringsKt.isBlank(shortAddress)) {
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
     * Returns null for a null error, and also when either field is missing. A non-blank body that
     * is not a JSON object makes the JSONObject constructor throw JSONException, which reaches the
     * caller.
     */
    public ErrorInfo parseError(VolleyError error) throws JSONException {
        if (error == null) {
            return null;
        }
        // Defaults to 0 when error.networkResponse is null.
        int httpCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        String details = null;
        String title = null;
        if (error.networkResponse != null && error.networkResponse.data != null) {
            // The body is decoded as UTF-8, and blank bodies are skipped before JSON parsing, so
            // an empty response yields null instead of an exception.
            String response = new String(error.networkResponse.data, Charsets.UTF_8);
            if (!StringsKt.isBlank(response)) {
                JSONObject errorObject = (new JSONObject(response));
                if (errorObject.has("title")) {
                    title = errorObject.getString("title");
                }
                if (errorObject.has("detail")) {
                    details = errorObject.getString("detail");
                }
            }
        }

        // Both fields are required: a body with only "title" still gives null. A missing response
        // passes httpCode 0 into ErrorInfo.
        return title != null && details != null ? new ErrorInfo(httpCode, title, details) : null;
    }

    @Override
    public Object m() {
        // Never returns normally: every call throws f_2 carrying tag.
        throw new f_2(this.tag);
    }
}

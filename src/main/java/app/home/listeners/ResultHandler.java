/*
 * Runs one of several single-argument callbacks picked by mode, reading the three constructor
 * objects differently in each mode. Mode 0 finishes the pickup-time flow started by
 * OrderDateClickHandler. It applies the server time-zone difference, enforces a 30-minute lead,
 * stores the time in OrderManager.currentOrder and revalidates any campaign before closing
 * OrderDateActivity. Modes 1 to 6 take a string argument and send one API request built from
 * SessionStore.baseUrl plus a path, wiring both response and error callbacks to the object held in
 * source. Any other mode passes an undelivered coroutine-channel element to its handler.
 */
package app.home.listeners;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderDateActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import api.ApiRequest;
import api.ApiResultListener;
import api.CampaignManager;
import api.ContextRequest;
import api.HeadersRequest;
import api.InstanceJsonCallback;
import api.ApiClient;
import api.OrderManager;
import api.PayloadRequest;
import api.RestObjectCallback;
import api.RestObjectHandler;
import api.RestArrayCallback;
import api.ResponseHandler;
import api.SessionStore;
import api.SettingsResultHandler;
import api.TimeZoneHelper;
import api.RestObjectRelay;
import app.delegates.MultiHandler;
import model.Address;
import model.Campaign;
import model.FavoriteItem;
import model.Order;
import app.injection.MessageDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

// Single-argument callback whose work is selected by mode
public final class ResultHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; the second constructor always sets 4.
     */
    public final int mode;
    /**
     * Mode 0: the Ref.IntRef offset holder; 1: the FavoriteItem to save; 2, 3, 4 and 6: the path
     * suffix string; 5: an instance id or null; any other mode: the element handler.
     */
    public final Object payload;
    /**
     * Activity or Context that shows dialogs or is passed to requests; in the default mode, the
     * undelivered element itself.
     */
    public final Object host;
    /**
     * Mode 0: the pickup Calendar, which is changed in place; modes 1 to 6: the callback given to
     * both response wrappers; default mode: the CoroutineContext that receives any exception.
     */
    public final Object source;

    public ResultHandler(Object obj, Object obj2, Object obj3, int i1) {
        // Arity 1 matches the single argument of Function1.invoke.
        super(1);
        mode = i1;
        payload = obj;
        host = obj2;
        source = obj3;
    }

    /**
     * Shortcut for mode 4. The string becomes the autocomplete result id appended to the URL, and
     * callback receives both success and error results through two ApiResultListener wrappers.
     */
    public ResultHandler(Function1 callback, BaseActivity baseActivity, String str) {
        super(1);
        mode = 4;
        payload = str;
        host = baseActivity;
        source = (Lambda) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try around every mode lets checked exceptions, such as the JSONException that
        // org.json's put declares in mode 1, pass out unchanged through rethrow.
        try {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.source;
        Object obj3 = this.payload;
        Object obj4 = this.host;
            switch (mode) {
                case 0: {
                    // The argument is the server offset in minutes, or null when none was
                    // obtained; null leaves offsetMinutes at its earlier value.
                    Integer num = (Integer) obj;
        Ref.IntRef offsetMinutes = (Ref.IntRef) obj3;
        Calendar calendar = (Calendar) obj2;
        OrderDateActivity orderDateActivity = (OrderDateActivity) obj4;
        if (num != null) {
            TimeZoneHelper timeZoneHelper = orderDateActivity.timeZoneHelper;
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            timeZoneHelper.getClass();
            // Difference is the local offset at the pickup instant minus the server offset. For
            // example, local 180 and server 120 give 60, which moves a 14:00 pickup to 15:00 when
            // a mismatch is reported.
            offsetMinutes.element = TimeZoneHelper.getOffsetMinutes(time) - num.intValue();
            Intrinsics.checkNotNullExpressionValue(orderDateActivity.tag, "access$getTAG$p(...)");
            TimeZoneHelper timeZoneHelper2 = orderDateActivity.timeZoneHelper;
            String valueOf = String.valueOf(num);
            Date time2 = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time2, "getTime(...)");
            timeZoneHelper2.getClass();
            Intrinsics.checkNotNullParameter("Server time zone offset: " + valueOf + "; my time zone offset: " + TimeZoneHelper.getOffsetMinutes(time2) + "; difference: " + offsetMinutes.element + " minutes", "message");
        }
        Intrinsics.checkNotNullExpressionValue(orderDateActivity.tag, "access$getTAG$p(...)");
        Intrinsics.checkNotNullParameter("Pickup time before offset: " + calendar, "message");
        orderDateActivity.timeZoneHelper.getClass();
        // The shift is applied only when TimeZoneHelper reports a mismatch; otherwise the calendar
        // keeps the picked wall-clock time, even if a difference was computed.
        if (TimeZoneHelper.hasTimezoneMismatch()) {
            calendar.add(Calendar.MINUTE, offsetMinutes.element);
        }
        Intrinsics.checkNotNullExpressionValue(orderDateActivity.tag, "access$getTAG$p(...)");
        Intrinsics.checkNotNullParameter("Pickup time after offset: " + calendar, "message");
        Calendar calendar2 = Calendar.getInstance();
        long j = 60000;
        // Whole minutes from now until the adjusted pickup. Integer division truncates toward
        // zero, so 29 min 59 s counts as 29, and a past time gives a negative value; both are
        // below 30.
        long timeInMillis = (calendar.getTimeInMillis() - calendar2.getTimeInMillis()) / j;
        // Pickup times less than 30 minutes ahead are rejected
        if (timeInMillis < 30) {
            // On this path the order is not modified and the screen stays open.
            MessageDialog messageDialog = new MessageDialog(orderDateActivity);
            String string = orderDateActivity.getString(2131886273);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ((TextView) messageDialog.titleView).setText(string);
            String string2 = orderDateActivity.getString(2131886281);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            messageDialog.setMessage(string2);
            String string3 = orderDateActivity.getString(2131886205);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            ((Button) messageDialog.okButton).setText(string3);
            messageDialog.setupButtons();
            messageDialog.setupWindow();
            messageDialog.setOnOkClickListener(new MultiHandler(2, orderDateActivity));
            // Skips the dialog when the activity is already finishing, so no dialog is attached to
            // a window that is being closed.
            if (!orderDateActivity.isFinishing()) {
                messageDialog.display();
            }
        } else {
            orderDateActivity.orderManager.getClass();
            Order order = OrderManager.currentOrder;
            if (order != null) {
                // The adjusted time is stored before the campaign check, so it stays on the order
                // even if the campaign is dropped below.
                order.pickupTime = calendar.getTime();
            }
            StringBuilder sb = new StringBuilder("Pickup time set to order: ");
            Order order2 = OrderManager.currentOrder;
            sb.append(order2 != null ? order2.pickupTime : null);
            String message = sb.toString();
            Intrinsics.checkNotNullParameter(message, "message");
            Order order3 = OrderManager.currentOrder;
            Campaign campaign = order3 != null ? order3.campaign : null;
            if (campaign != null) {
                Integer a2;
                if (order3 != null && (campaign = order3.campaign) != null) {
                    a2 = campaign.id;
                } else {
                    a2 = null;
                }
                // Throws if the order's campaign has no id.
                Intrinsics.checkNotNull(a2);
                int intValue = a2;
                Order order4 = OrderManager.currentOrder;
                Date date = order4 != null ? order4.pickupTime : null;
                orderDateActivity.campaignManager.getClass();
                // Checks the order's campaign against the newly stored pickup time and returns a
                // validity flag with error text.
                Pair validation = CampaignManager.validateCampaign(orderDateActivity, intValue, date);
                boolean booleanValue = (Boolean) validation.getFirst();
                String errorString = (String) validation.getSecond();
                // A valid campaign closes the screen, the same as the no-campaign branch.
                if (booleanValue) {
                    orderDateActivity.finish();
                    orderDateActivity.overridePendingTransition(2130772011, 2130772016);
                } else {
                    Order order5 = OrderManager.currentOrder;
                    if (order5 != null) {
                        // An invalid campaign is removed from both the order and
                        // CampaignManager.selectedCampaign, so neither keeps the stale choice, and
                        // the screen stays open behind the dialog.
                        order5.campaign = null;
                    }
                    CampaignManager.selectedCampaign = null;
                    MessageDialog messageDialog2 = new MessageDialog(orderDateActivity);
                    String string4 = orderDateActivity.getString(2131886273);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    ((TextView) messageDialog2.titleView).setText(string4);
                    String string5 = orderDateActivity.getString(2131886166);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    messageDialog2.setMessage(string5);
                    String string6 = orderDateActivity.getString(2131886205);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    ((Button) messageDialog2.okButton).setText(string6);
                    messageDialog2.setupButtons();
                    messageDialog2.setupWindow();
                    messageDialog2.setOnOkClickListener(new MultiTypeHandler(1, orderDateActivity));
                    if (!orderDateActivity.isFinishing()) {
                        messageDialog2.display();
                    }
                }
            } else {
                // With no campaign on the order, the new time needs no further check and the
                // screen closes.
                orderDateActivity.finish();
                orderDateActivity.overridePendingTransition(2130772011, 2130772016);
            }
        }
        return unit;
                }

                case 1: {
                    String str = (String) obj;
                    // Serializes the favorite's type and address fields into the request body. The
                    // two checkNotNull calls throw before any request is sent if the address has
                    // no coordinates.
                    JSONObject bookmarkJson = new JSONObject();
                    FavoriteItem favoriteItem = (FavoriteItem) obj3;
                    bookmarkJson.put("bookmarkLocationType", favoriteItem.type);
                    Address favoriteAddress = favoriteItem.address;
                    LatLng latLng = favoriteAddress.latLng;
                    Intrinsics.checkNotNull(latLng);
                    bookmarkJson.put("latitude", latLng.latitude);
                    LatLng latLng2 = favoriteAddress.latLng;
                    Intrinsics.checkNotNull(latLng2);
                    bookmarkJson.put("longitude", latLng2.longitude);
                    bookmarkJson.put("street", favoriteAddress.street);
                    bookmarkJson.put("streetNumber", favoriteAddress.streetNumber);
                    bookmarkJson.put("postalCode", favoriteAddress.postalCode);
                    bookmarkJson.put("city", favoriteAddress.city);
                    bookmarkJson.put("country", favoriteAddress.country);
                    bookmarkJson.put("countryCode", favoriteAddress.countryCode);
                    bookmarkJson.put("place", favoriteAddress.place);
                    bookmarkJson.put("type", favoriteAddress.type);
                    String bookmarkString = bookmarkJson.toString();
                    Intrinsics.checkNotNullExpressionValue(bookmarkString, "toString(...)");
                    StringBuilder sb2 = new StringBuilder();
                    ApiClient.settings.getClass();
                    // The getClass() call on ApiClient.settings has no effect beyond throwing if
                    // that field is null; the same pattern repeats in modes 2 to 6.
                    String url = SessionStore.baseUrl + "bookmarklocations";
                    SettingsResultHandler resultHandler = (SettingsResultHandler) obj2;
                    // The same SettingsResultHandler, wrapped twice, receives both success and
                    // error responses; the body and the invoke argument travel with the request.
                    ApiRequest postRequest = new ApiRequest(bookmarkString, (Context) obj4, str, url,
                        new InstanceJsonCallback(resultHandler),
                        new InstanceJsonCallback(resultHandler), 0);
                    Intrinsics.checkNotNullParameter("Adding a favorite. Message body: ".concat(bookmarkString), "message");
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // Like modes 2, 3, 4 and 6, this goes through sendWithTimeout; mode 5 uses
                    // plain send.
                    ApiClient.sendWithTimeout((Context) obj4, postRequest);
                    return unit;
                }

                case 2: {
                    String str = (String) obj;
                    ApiClient.settings.getClass();
                    // Appends the booking id from payload to "bookings/". With an empty argument
                    // array, String.format returns the path unchanged as long as it holds no %
                    // sign.
                    String url = SessionStore.baseUrl + String.format("bookings/" + ((String) obj3), Arrays.copyOf(new Object[0], 0));
                    RestObjectCallback responseHandler = new RestObjectCallback((ActivityResumeLambda) obj2);
                    RestObjectCallback errorHandler = new RestObjectCallback((ActivityResumeLambda) obj2);
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // Response and error both reach the same ActivityResumeLambda through
                    // RestObjectCallback. The last PayloadRequest argument differs per mode: 0
                    // here, 1 in mode 3 and 6 in mode 6.
                    ApiClient.sendWithTimeout((Context) obj4, new PayloadRequest((Context) obj4, str, url, responseHandler, errorHandler, 0));
                    return unit;
                }

                case 3: {
                    String str = (String) obj;
                    ApiClient.settings.getClass();
                    // Same shape as mode 2, but for a bookmark location id, with RestObjectHandler
                    // wrappers.
                    String url = SessionStore.baseUrl + String.format("bookmarklocations/" + ((String) obj3), Arrays.copyOf(new Object[0], 0));
                    RestObjectHandler responseHandler = new RestObjectHandler((ActivityResumeLambda) obj2);
                    RestObjectHandler errorHandler = new RestObjectHandler((ActivityResumeLambda) obj2);
                    ApiClient apiClient = ApiClient.INSTANCE;
                    ApiClient.sendWithTimeout((Context) obj4, new PayloadRequest((Context) obj4, str, url, responseHandler, errorHandler, 1));
                    return unit;
                }

                case 4: {
                    String str = (String) obj;
                    ApiClient.settings.getClass();
                    String url = SessionStore.baseUrl + String.format("location/autocomplete/result/" + ((String) obj3), Arrays.copyOf(new Object[0], 0));
                    ApiResultListener responseHandler = new ApiResultListener(4, (Function1) obj2);
                    ApiResultListener errorHandler = new ApiResultListener(5, (Function1) obj2);
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // Both wrappers hold the same callback and differ only in their first
                    // constructor argument.
                    ApiClient.sendWithTimeout((BaseActivity) obj4, new ContextRequest((BaseActivity) obj4, str, url, responseHandler, errorHandler, 0));
                    return unit;
                }

                case 5: {
                    String str = (String) obj;
                    String movitInstanceId = (String) obj3;
                    String url;
                    // A null instance id requests the plain "discounts" path; otherwise the id is
                    // sent as the movitInstanceId query parameter.
                    if (movitInstanceId != null) {
                        url = "discounts?movitInstanceId=".concat(movitInstanceId);
                    } else {
                        url = "discounts";
                    }
                    StringBuilder sb3 = new StringBuilder();
                    ApiClient.settings.getClass();
                    String url2 = SessionStore.baseUrl + url;
                    RestArrayCallback responseHandler = new RestArrayCallback((ResponseHandler) obj2);
                    RestArrayCallback errorHandler = new RestArrayCallback((ResponseHandler) obj2);
                    // Sent with ApiClient.send rather than sendWithTimeout, unlike the other
                    // request modes.
                    ApiClient.send((BaseActivity) obj4, new HeadersRequest((BaseActivity) obj4, str, url2, responseHandler, errorHandler, 3));
                    return unit;
                }

                case 6: {
                    String str = (String) obj;
                    ApiClient.settings.getClass();
                    // The dateTime query value is the payload string, joined on before format is
                    // applied.
                    String url = SessionStore.baseUrl + String.format("timezone?dateTime=".concat((String) obj3), Arrays.copyOf(new Object[0], 0));
                    RestObjectRelay responseHandler = new RestObjectRelay((ResponseHandler) obj2);
                    RestObjectRelay errorHandler = new RestObjectRelay((ResponseHandler) obj2);
                    ApiClient apiClient = ApiClient.INSTANCE;
                    ApiClient.sendWithTimeout((Context) obj4, new PayloadRequest((Context) obj4, str, url, responseHandler, errorHandler, 6));
                    return unit;
                }

                default: {
                    // Delivers an undelivered element to its handler when a channel send is cancelled
                    Throwable th = (Throwable) obj;
                    // Invokes the handler in payload on the element in host. If the handler
                    // throws, the returned exception is reported to the context in source rather
                    // than thrown here.
                    UndeliveredElementException undelivered = OnUndeliveredElementKt.callUndeliveredElementCatchingException((Function1) obj3, obj4, null);
                    if (undelivered != null) {
                        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) obj2, undelivered);
                    }
                    return unit;
                }
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

}

/*
 * Compares the device time zone with the current service area's zone and shifts pickup times by an
 * offset. The offset is kept in cachedOffset; while it is 0, convertPickupTime asks the server for
 * it through fetchPickupTimeOffset. That method sends the pickup time as an ISO UTC string after a
 * token refresh. hasTimezoneMismatch resets cachedOffset to 0 whenever the device zone changes, so
 * the next conversion fetches the offset again.
 */
package api;

import android.content.Context;

import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.ResultHandler;
import app.support.FormatHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.LogUtil;

import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneHelper {
    public static final ApiClient api = ApiClient.instance;
    /**
     * Added to epoch milliseconds in convertPickupTime; 0 counts as no cached value.
     */
    public static int cachedOffset;
    public static final TimeZoneHelper instance = new TimeZoneHelper();
    public static final TimeZoneHelper INSTANCE = instance;
    public static String localTimeZoneId;
    public static final SettingsManager settings = SettingsManager.instance;

    static {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        localTimeZoneId = id;
    }

    /**
     * Returns false when the area has no zone id, and true when the two zone ids differ. Example:
     * device Europe/Helsinki and area Europe/Stockholm give true.
     */
    public static boolean hasTimezoneMismatch() {
        TimeZone tz = TimeZone.getDefault();
        String currentTz = tz.getID();
        if (!Intrinsics.areEqual(currentTz, localTimeZoneId)) {
            Intrinsics.checkNotNull(currentTz);
            localTimeZoneId = currentTz;
            cachedOffset = 0;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Local timezone: ");
        builder.append(localTimeZoneId);
        builder.append("; Movit timezone: ");
        settings.getClass();
        LogUtil.log(builder, SettingsManager.currentMovitInstance.timeZoneId, "message");
        String movitTz = SettingsManager.currentMovitInstance.timeZoneId;
        if (movitTz == null) {
            return false;
        }
        return !Intrinsics.areEqual(localTimeZoneId, movitTz);
    }

    public static void fetchPickupTimeOffset(Context context, Date pickupTime, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pickupTime, "pickupTime");
        new FormatHelper();
        String isoUtc = FormatHelper.formatIsoUtc(pickupTime);
        // If the time cannot be formatted, the continuation gets null at once and no request is
        // made.
        if (isoUtc == null) {
            continuation.invoke(null);
        } else {
            ResponseHandler result = new ResponseHandler(6, continuation);
            ApiClient apiClient = api;
            apiClient.getClass();
            ResultHandler handler = new ResultHandler(isoUtc, context, result, 6);
            ApiClient.settings.getClass();
            SessionStore.refreshAccessToken(context, handler);
        }
    }

    /**
     * Offset of the device zone at that instant, daylight saving included, in minutes: 7200000 ms
     * for UTC+2 gives 120.
     */
    public static int getOffsetMinutes(Date pickupTime) {
        Intrinsics.checkNotNullParameter(pickupTime, "pickupTime");
        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(pickupTime.getTime()) / 60000;
    }

    public static void convertPickupTime(Context context, Date pickupTime, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pickupTime, "pickupTime");
        boolean hasCachedOffset = cachedOffset != 0;
        if (!hasCachedOffset) {
            // No cached offset yet: ask the server for it
            ActivityResumeLambda callback = new ActivityResumeLambda(pickupTime, continuation);
            fetchPickupTimeOffset(context, pickupTime, callback);
        } else {
            // Example: a cachedOffset of 3600000 moves 10:00 to 11:00.
            long adjusted = pickupTime.getTime() + cachedOffset;
            Date adjustedDate = new Date(adjusted);
            continuation.invoke(adjustedDate);
        }
    }
}

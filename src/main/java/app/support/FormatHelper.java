/*
 * Formats and parses dates for display and transport, converts between address types and draws map
 * marker icons. The relative formatters call isToday then isTomorrow on the device's current
 * calendar and prefix a string resource label when one matches. Every formatter is built fresh
 * inside its method in the default locale, so no formatter state is shared between calls.
 * parseDate and formatDate are thin delegates to parseIsoDate and formatRelativeDate.
 */
package app.support;

import app.base.BaseHelper;
import model.Address;
import model.AddressResult;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class FormatHelper extends BaseHelper {
    /**
     * Today or tomorrow gives a resource label plus only the time, such as label + ", 14:30". Any
     * other day gives "dd.MM, HH:mm" with no year and no label.
     */
    public static String formatRelativeDateTime(Context context, Date date) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (date == null) {
            return null;
        }

        DateFormat dateFormat = new SimpleDateFormat("dd.MM, HH:mm",
                Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());

        // Today is tested before tomorrow; the label is read from the context's resources on each
        // call.
        if (isToday(date)) return String.format(context.getResources().getString(2131886572) + ", %s", timeFormat.format(date));
        if (isTomorrow(date)) return String.format(context.getResources().getString(2131886573) + ", %s", timeFormat.format(date));

        return dateFormat.format(date);
    }

    /**
     * Unlike the other relative formatters, the label is followed by the full "dd.MM.yyyy" date
     * rather than a time.
     */
    public static String formatRelativeDate(Context context, Date date) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (date == null) {
            return null;
        }

        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy",
                Locale.getDefault());

        if (isToday(date)) return String.format(context.getResources().getString(2131886572) + ", %s", dateFormat.format(date));
        if (isTomorrow(date)) return String.format(context.getResources().getString(2131886573) + ", %s", dateFormat.format(date));

        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        if (date == null) {
            return null;
        }

        DateFormat dateFormat = new SimpleDateFormat("dd.MM, HH:mm",
                Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatTime(Date date) {
        if (date == null) {
            return null;
        }

        DateFormat timeFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());

        return timeFormat.format(date);
    }

    public static String formatIsoUtc(Date date) {
        if (date == null) {
            return null;
        }
        // The zone is forced to UTC so the literal 'Z' in the pattern matches the printed time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * Compares year, month and day of month in the default time zone; a null date would fail in
     * setTime, and every caller here checks for null first.
     */
    public static boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.DATE) == calendar.get(Calendar.DATE);
    }

    public static boolean isTomorrow(Date date) {
        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries across month and year ends, so on the last day of a year
        // this compares against the first day of the next.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        return tomorrow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && tomorrow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && tomorrow.get(Calendar.DATE) == calendar.get(Calendar.DATE);
    }

    public static float dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For example, 16 dp at density 2.0 gives 32 px.
        final float scale = (float) context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Tries three patterns in order, all read as UTC, and returns the first that parses. A value
     * with milliseconds fails the first pattern at the '.' and is taken by the second. A value
     * with no 'Z' falls through to the third. If none match, the result is null.
     */
    public static Date parseIsoDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        List<SimpleDateFormat> formats = Arrays.asList(new SimpleDateFormat[]{
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        });
        for (SimpleDateFormat format : formats) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date parsedDate = format.parse(dateString);
                return parsedDate != null ? new Date(parsedDate.getTime()) : null;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * The position is built only when both latitude and longitude are present, otherwise it is
     * null; the other fields pass through in constructor order. addressResult must not be null.
     */
    public static Address convertToPlace(AddressResult addressResult) {
        return new Address(
                addressResult.latitude != null && addressResult.longitude != null ?
                        new LatLng(addressResult.latitude.doubleValue(), addressResult.longitude.doubleValue()) : null,
                addressResult.street,
                addressResult.streetNumber,
                addressResult.postalCode,
                addressResult.city,
                addressResult.country,
                addressResult.countryCode,
                addressResult.place,
                addressResult.type,
                addressResult.movitInstanceId
        );
    }

    public static BitmapDescriptor createBitmapDescriptor(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // checkNotNull throws if the resource yields no drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, resId);
        Intrinsics.checkNotNull(vectorDrawable);
        // Bounds are set to the intrinsic size because a drawable draws nothing inside its default
        // empty bounds.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        // ARGB_8888 keeps transparency around the icon; a drawable without an intrinsic size makes
        // createBitmap throw.
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bm, "createBitmap(...)");
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);    }

    /**
     * Same as formatRelativeDateTime, except other days also show the year, as "dd.MM.yyyy,
     * HH:mm".
     */
    public static String formatRelativeDateTimeYear(Context context, Date date) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (date == null) {
            return null;
        }

        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm",
                Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());

        if (isToday(date)) return String.format(context.getResources().getString(2131886572) + ", %s", timeFormat.format(date));
        if (isTomorrow(date)) return String.format(context.getResources().getString(2131886573) + ", %s", timeFormat.format(date));

        return dateFormat.format(date);
    }
    /**
     * The names other classes call these helpers by.
     */
    public static Date parseDate(String dateString) {
        return parseIsoDate(dateString);
    }

    /**
     * Delegates to formatRelativeDate, so a labelled result still ends with the full date.
     */
    public static String formatDate(Context context, Date date) {
        return formatRelativeDate(context, date);
    }
}

/*
 * Runs favorite requests through ApiClient's SessionStore. Each request is packed into a handler
 * and passed to SessionStore.refreshAccessToken together with the context, and the caller's
 * Function1 is wrapped so that it receives the converted result. The static favorites list is
 * shared state that getHomeFavorite and getWorkFavorite search; this class only reads it.
 */
package api;

import android.content.Context;

import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.ResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.FavoriteItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class FavoriteManager {

    public static final FavoriteManager INSTANCE;
    public static final ArrayList<FavoriteItem> favorites;
    public static final ApiClient repository;

    /**
     * The caller's callback goes through SettingsResultHandler in mode 0, which on success fetches
     * favorites again and otherwise passes an ErrorInfo; favoriteItem is forwarded without a null
     * check.
     */
    public static void syncSettings(Context context, FavoriteItem favoriteItem, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsResultHandler settingsResultHandler = new SettingsResultHandler(0, callback, context);
        repository.getClass();
        ResultHandler resultHandler = new ResultHandler(favoriteItem, context, settingsResultHandler, 1);
        ApiClient.sessionStore.getClass();
        SessionStore.refreshAccessToken(context, resultHandler);
    }

    public static void removeFavorite(Context context, FavoriteItem favoriteItem, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(favoriteItem, "favorite");

        String string = favoriteItem.id;
        // A favorite without an id never reaches the token refresh: the callback gets false right
        // away.
        if (string != null) {
            ActivityResumeLambda activityResumeLambda = new ActivityResumeLambda(favoriteItem, callback);
            repository.getClass();
            ResultHandler resultHandler = new ResultHandler(string, context, activityResumeLambda, 3);
            ApiClient.sessionStore.getClass();
            SessionStore.refreshAccessToken(context, resultHandler);
        } else {
            callback.invoke(false);
        }
    }

    public static void fetchFavorites(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The callback is wrapped in ResponseHandler mode 4 and passed, inside
        // ActivityResumeLambda mode 8, to the token refresh.
        ResponseHandler responseHandler = new ResponseHandler(4, callback);
        repository.getClass();
        ActivityResumeLambda activityResumeLambda = new ActivityResumeLambda(context, 8, responseHandler);
        ApiClient.sessionStore.getClass();
        SessionStore.refreshAccessToken(context, activityResumeLambda);
    }

    /**
     * Returns the first item whose type equals "Home" exactly (case-sensitive, null types
     * skipped), or null if there is none; a null element would throw on the field read.
     */
    public static FavoriteItem getHomeFavorite() {
        Iterator iterator = favorites.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            boolean matches = Intrinsics.areEqual(((FavoriteItem)object).type, "Home");
            if (!matches) continue;
            return (FavoriteItem) object;
        }
        return null;
    }

    /**
     * Same search as getHomeFavorite, for the type "Work".
     */
    public static FavoriteItem getWorkFavorite() {
        Iterator iterator = favorites.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            boolean matches = Intrinsics.areEqual(((FavoriteItem)object).type, "Work");
            if (!matches) continue;
            return (FavoriteItem) object;
        }
        return null;
    }

    static {
        FavoriteManager favoriteManager;
        INSTANCE = favoriteManager = new FavoriteManager();
        repository = ApiClient.INSTANCE;
        favorites = new ArrayList();
    }
}

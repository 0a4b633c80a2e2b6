/*
 * Turns the two star counts and the comment from the rating dialog into a SubmitRatingRequest for
 * the order given at construction.
 */
package app.home.listeners;

import api.SessionStore;
import api.SubmitRatingRequest;

import app.dialogs.CodeSubmitListener;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

import model.Order;

/**
 * Sends the rating given in the home screen's rating dialog for a finished order. The answer
 * goes to HomeActionHandler's send-result branch, which clears the current order and reloads.
 */
public final class HomeRatingListener implements CodeSubmitListener {
    public final HomeActivity activity;
    public final Order order;

    public HomeRatingListener(HomeActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onCodeSubmitted(int driverStars, int experienceStars, String comment) {
        // A new HomeActionHandler is made for every submission and handed to the request to
        // receive its answer.
        HomeActionHandler onSent = new HomeActionHandler(activity, 18);
        // order.id is read at submit time, so the order passed to the constructor must be non-null
        // by then.
        SubmitRatingRequest request = new SubmitRatingRequest(driverStars, experienceStars, comment, order.id, activity, onSent);
        // The rating request runs only after the access token refresh.
        SessionStore.refreshAccessToken(activity, request);
    }
}

/*
 * Implements one Kotlin single-argument function whose behavior is chosen by caseIndex, with
 * receiver as the object it acts on. Most cases are result callbacks for screens: campaign lookups
 * on the trip price and campaign activation screens, boolean save results for the email, name,
 * language and profile screens, an App Check token, order list loading, and choosing a current
 * order. Other cases serve as a requirement id predicate, a substring helper, the completion of a
 * file cache entry, and a resource release. Several cases read or write shared static state:
 * OrderManager.currentOrder and orders, CampaignManager.selectedCampaign, and FileCache.openFiles.
 * The whole switch sits in one try, and any Throwable is rethrown unchanged, so a checked JSON
 * error leaves invoke as is.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.adapter.ObjectAdapter;
import app.adapter.TaskDispatcher;
import api.ApiClient;
import api.BookingOrRegisterTask;
import api.CampaignManager;
import api.OrderManager;
import app.clicks.OrderDetailsCallback;
import app.clicks.PageLoadCallback;
import app.home.databinding.AnimatedFormBinding;
import app.home.databinding.CampaignActivationBinding;
import app.home.databinding.RequestQueue;
import app.delegates.MultiHandler;
import app.injection.MessageDialog;
import model.ApiResult;
import model.Campaign;
import model.Order;
import model.OrderStatus;
import model.OrderStatusMapper;
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;
import fi.calnebex.optigocustomerapp.activities.menu.LanguageSelectionActivity;
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity;
import fi.calnebex.optigocustomerapp.models.Requirement;
import handles.ResourceHandle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import bindings.AdditionalInfoBinding;
import app.booking.BookingParser;
import storage.ErrorEvent;
import storage.FileCache;
import com.google.firebase.appcheck.AppCheckToken;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScreenActionLambda extends Lambda implements Function1 {

    /**
     * Picks the branch in invoke. Values 0 to 12 have their own cases, and any other value
     * releases a resource handle.
     */
    public final int caseIndex;
    /**
     * Cast per case to the screen, callback, task, cache, requirement, string or handle that case
     * needs. A receiver whose type does not fit its case fails with ClassCastException when invoke
     * runs.
     */
    public final Object receiver;

    public ScreenActionLambda(int i, Object obj) {
        // Passes arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wraps the entire switch, so an exception from any case goes through rethrow.
        try {
            switch(this.caseIndex) {
                // The argument is the campaign found for an entered code, or null when none was
                // found.
                case 0:
                    Campaign campaign = (Campaign) obj;
                    TripPriceActivity tripPriceActivity = (TripPriceActivity) this.receiver;
                    RequestQueue tripPriceBinding = tripPriceActivity.binding;
                    if(tripPriceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) tripPriceBinding.campaignButton).setEnabled(true);
                    RequestQueue tripPriceBinding2 = tripPriceActivity.binding;
                    if(tripPriceBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = tripPriceActivity.getString(2131886110);
                    ((Button) tripPriceBinding2.campaignButton).setText(string);
                    RequestQueue tripPriceBinding3 = tripPriceActivity.binding;
                    if(tripPriceBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) tripPriceBinding3.loadingAnimation).setVisibility(8);
                    String TAG = tripPriceActivity.tag;
                    if(campaign != null) {
                        Integer num = campaign.id;
                        // A found campaign must carry an id. A null id throws here, before any
                        // validation.
                        Intrinsics.checkNotNull(num);
                        int campaignId = num.intValue();
                        OrderManager orderManager = tripPriceActivity.tripPriceRepository;
                        orderManager.getClass();
                        Order order = OrderManager.currentOrder;
                        // The current order's pickup time is what the campaign is validated
                        // against. With no current order, validation receives a null date.
                        Date date = order == null ? null : order.pickupTime;
                        tripPriceActivity.priceHelper.getClass();
                        // The result pairs a validity flag with an error message. Only the invalid
                        // branch reads the message, and there it must not be null.
                        Pair validation = CampaignManager.validateCampaign(tripPriceActivity, campaignId, date);
                        boolean isValid = ((Boolean) validation.getFirst()).booleanValue();
                        String errorMessage = (String) validation.getSecond();
                        if(isValid) {
                            RequestQueue tripPriceBinding4 = tripPriceActivity.binding;
                            if(tripPriceBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) tripPriceBinding4.campaignCodeInput).getText().clear();
                            RequestQueue tripPriceBinding5 = tripPriceActivity.binding;
                            if(tripPriceBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) tripPriceBinding5.campaignButton).setEnabled(false);
                            // The campaign is stored globally even when no current order exists.
                            // When an order exists, it is also attached to that order before the
                            // price text is redrawn.
                            CampaignManager.selectedCampaign = campaign;
                            StringBuilder sb = new StringBuilder("Setting campaign: ");
                            sb.append(campaign.name);
                            sb.append(" with discount of ");
                            sb.append(campaign.discount);
                            sb.append(" € to current order");
                            Intrinsics.checkNotNullParameter(sb.toString(), "message");
                            Order order2 = OrderManager.currentOrder;
                            if(order2 != null) {
                                order2.campaign = campaign;
                            }
                            tripPriceActivity.updatePriceText();
                        }else {
                            // On rejection the button is disabled and the validator's own message
                            // is shown. The confirm action here is MultiHandler kind 3, not the
                            // handler used when nothing was found.
                            Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                            RequestQueue tripPriceBinding6 = tripPriceActivity.binding;
                            if(tripPriceBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) tripPriceBinding6.campaignButton).setEnabled(false);
                            Intrinsics.checkNotNull(errorMessage);
                            MessageDialog messageDialog = new MessageDialog(tripPriceActivity);
                            String string2 = tripPriceActivity.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            ((TextView) messageDialog.textView).setText(string2);
                            messageDialog.setMessage(errorMessage);
                            String string3 = tripPriceActivity.getString(2131886205);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            ((Button) messageDialog.actionView).setText(string3);
                            messageDialog.prepareButtons();
                            messageDialog.prepareLayout();
                            messageDialog.setOnConfirmListener(new MultiHandler(3, tripPriceActivity));
                            if(!tripPriceActivity.isFinishing()) {
                                messageDialog.show();
                            }
                        }
                    }else {
                        Intrinsics.checkNotNullExpressionValue(TAG, "access$getTAG$p(...)");
                        RequestQueue tripPriceBinding7 = tripPriceActivity.binding;
                        if(tripPriceBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Button) tripPriceBinding7.campaignButton).setEnabled(false);
                        MessageDialog messageDialog2 = new MessageDialog(tripPriceActivity);
                        String string4 = tripPriceActivity.getString(2131886160);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        ((TextView) messageDialog2.textView).setText(string4);
                        String string5 = tripPriceActivity.getString(2131886159);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        messageDialog2.setMessage(string5);
                        String string6 = tripPriceActivity.getString(2131886205);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        ((Button) messageDialog2.actionView).setText(string6);
                        messageDialog2.prepareButtons();
                        messageDialog2.prepareLayout();
                        messageDialog2.setOnConfirmListener(new MultiTypeHandler(2, tripPriceActivity));
                        if(!tripPriceActivity.isFinishing()) {
                            messageDialog2.show();
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Mirrors case 0 for the campaign activation screen, with three differences.
                    // Validation gets a null date because no order is involved, a valid campaign
                    // neither clears input nor touches the current order, and each dialog gets its
                    // own confirm handler.
                    Campaign campaign2 = (Campaign) obj;
                    CampaignActivationActivity campaignActivationActivity = (CampaignActivationActivity) this.receiver;
                    CampaignActivationBinding campaignActivationBinding = campaignActivationActivity.binding;
                    if(campaignActivationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) campaignActivationBinding.activateButton).setEnabled(true);
                    CampaignActivationBinding campaignActivationBinding2 = campaignActivationActivity.binding;
                    if(campaignActivationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string7 = campaignActivationActivity.getString(2131886110);
                    ((Button) campaignActivationBinding2.activateButton).setText(string7);
                    CampaignActivationBinding campaignActivationBinding3 = campaignActivationActivity.binding;
                    if(campaignActivationBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) campaignActivationBinding3.loadingAnimation).setVisibility(8);
                    String TAG2 = campaignActivationActivity.TAG;
                    if(campaign2 != null) {
                        Integer num2 = campaign2.id;
                        Intrinsics.checkNotNull(num2);
                        int campaignId2 = num2.intValue();
                        CampaignManager campaignManager2 = CampaignManager.INSTANCE;
                        campaignActivationActivity.campaignStore.getClass();
                        // Passing null as the date leaves the check to the campaign id alone, as
                        // far as this call is concerned.
                        Pair validation2 = CampaignManager.validateCampaign(campaignActivationActivity, campaignId2, null);
                        boolean isValid2 = ((Boolean) validation2.getFirst()).booleanValue();
                        String errorMessage2 = (String) validation2.getSecond();
                        // Only this path calls showCampaign. Both failure paths leave the button
                        // disabled and show a dialog instead.
                        if(isValid2) {
                            StringBuilder sb2 = new StringBuilder("Got campaign: ");
                            sb2.append(campaign2.name);
                            sb2.append(" with discount of ");
                            sb2.append(campaign2.discount);
                            sb2.append(" €");
                            Intrinsics.checkNotNullParameter(sb2.toString(), "message");
                            // Set before showCampaign, so that it already shows the
                            // new active campaign.
                            CampaignManager.selectedCampaign = campaign2;
                            campaignActivationActivity.showCampaign();
                        }else {
                            Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
                            CampaignActivationBinding campaignActivationBinding4 = campaignActivationActivity.binding;
                            if(campaignActivationBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Button) campaignActivationBinding4.activateButton).setEnabled(false);
                            Intrinsics.checkNotNull(errorMessage2);
                            MessageDialog messageDialog3 = new MessageDialog(campaignActivationActivity);
                            String string8 = campaignActivationActivity.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            ((TextView) messageDialog3.textView).setText(string8);
                            messageDialog3.setMessage(errorMessage2);
                            String string9 = campaignActivationActivity.getString(2131886205);
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                            ((Button) messageDialog3.actionView).setText(string9);
                            messageDialog3.prepareButtons();
                            messageDialog3.prepareLayout();
                            // The rejection dialog confirms through ObjectAdapter kind 3, and the
                            // not-found dialog below confirms through TaskDispatcher kind 4.
                            messageDialog3.setOnConfirmListener(new ObjectAdapter(3, campaignActivationActivity));
                            if(!campaignActivationActivity.isFinishing()) {
                                messageDialog3.show();
                            }
                        }
                    }else {
                        Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
                        CampaignActivationBinding campaignActivationBinding5 = campaignActivationActivity.binding;
                        if(campaignActivationBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Button) campaignActivationBinding5.activateButton).setEnabled(false);
                        MessageDialog messageDialog4 = new MessageDialog(campaignActivationActivity);
                        String string10 = campaignActivationActivity.getString(2131886160);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                        ((TextView) messageDialog4.textView).setText(string10);
                        String string11 = campaignActivationActivity.getString(2131886159);
                        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                        messageDialog4.setMessage(string11);
                        String string12 = campaignActivationActivity.getString(2131886205);
                        Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                        ((Button) messageDialog4.actionView).setText(string12);
                        messageDialog4.prepareButtons();
                        messageDialog4.prepareLayout();
                        messageDialog4.setOnConfirmListener(new TaskDispatcher(4, campaignActivationActivity));
                        if(!campaignActivationActivity.isFinishing()) {
                            messageDialog4.show();
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    // The argument is whether the email was saved. The action button and its label
                    // are restored and the animation hidden before the result is checked.
                    boolean emailSaved = ((Boolean) obj).booleanValue();
                    EditEmailActivity editEmailActivity = (EditEmailActivity) this.receiver;
                    AnimatedFormBinding animatedFormBinding = editEmailActivity.binding;
                    if(animatedFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding.actionButton.setEnabled(true);
                    AnimatedFormBinding animatedFormBinding2 = editEmailActivity.binding;
                    if(animatedFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string13 = editEmailActivity.getString(2131886228);
                    animatedFormBinding2.actionButton.setText(string13);
                    AnimatedFormBinding animatedFormBinding3 = editEmailActivity.binding;
                    if(animatedFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding3.animationView.setVisibility(View.GONE);
                    String TAG3 = editEmailActivity.tag;
                    // A successful save closes the screen with the same transition pair that
                    // ClickHandler uses. A failed save keeps the screen open and shows an error
                    // dialog.
                    if(emailSaved) {
                        Intrinsics.checkNotNullExpressionValue(TAG3, "access$getTAG$p(...)");
                        editEmailActivity.finish();
                        editEmailActivity.overridePendingTransition(2130772011, 2130772016);
                    }else {
                        Intrinsics.checkNotNullExpressionValue(TAG3, "access$getTAG$p(...)");
                        MessageDialog messageDialog5 = new MessageDialog(editEmailActivity);
                        String string14 = editEmailActivity.getString(2131886273);
                        Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                        ((TextView) messageDialog5.textView).setText(string14);
                        String string15 = editEmailActivity.getString(2131886276);
                        Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                        messageDialog5.setMessage(string15);
                        String string16 = editEmailActivity.getString(2131886205);
                        Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                        ((Button) messageDialog5.actionView).setText(string16);
                        messageDialog5.prepareLayout();
                        messageDialog5.prepareButtons();
                        // The confirm action for a failed email save is MultiTypeHandler kind 3.
                        messageDialog5.setOnConfirmListener(new MultiTypeHandler(3, editEmailActivity));
                        if(!editEmailActivity.isFinishing()) {
                            messageDialog5.show();
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    // Same flow as case 2 for the name form. It differs only in the message
                    // resource and in its confirm handler, TaskDispatcher kind 6.
                    boolean nameSaved = ((Boolean) obj).booleanValue();
                    EditNameActivity editNameActivity = (EditNameActivity) this.receiver;
                    AnimatedFormBinding animatedFormBinding4 = editNameActivity.binding;
                    if(animatedFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding4.actionButton.setEnabled(true);
                    AnimatedFormBinding animatedFormBinding5 = editNameActivity.binding;
                    if(animatedFormBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string17 = editNameActivity.getString(2131886228);
                    animatedFormBinding5.actionButton.setText(string17);
                    AnimatedFormBinding animatedFormBinding6 = editNameActivity.binding;
                    if(animatedFormBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding6.animationView.setVisibility(View.GONE);
                    String TAG4 = editNameActivity.tag;
                    // true closes the screen, and false leaves it open with the form re-enabled
                    // for another try.
                    if(nameSaved) {
                        Intrinsics.checkNotNullExpressionValue(TAG4, "access$getTAG$p(...)");
                        editNameActivity.finish();
                        editNameActivity.overridePendingTransition(2130772011, 2130772016);
                    }else {
                        Intrinsics.checkNotNullExpressionValue(TAG4, "access$getTAG$p(...)");
                        MessageDialog messageDialog6 = new MessageDialog(editNameActivity);
                        String string18 = editNameActivity.getString(2131886273);
                        Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                        ((TextView) messageDialog6.textView).setText(string18);
                        String string19 = editNameActivity.getString(2131886278);
                        Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                        messageDialog6.setMessage(string19);
                        String string20 = editNameActivity.getString(2131886205);
                        Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                        ((Button) messageDialog6.actionView).setText(string20);
                        messageDialog6.prepareLayout();
                        messageDialog6.prepareButtons();
                        messageDialog6.setOnConfirmListener(new TaskDispatcher(6, editNameActivity));
                        if(!editNameActivity.isFinishing()) {
                            messageDialog6.show();
                        }
                    }
                    return Unit.INSTANCE;
                case 4:
                    // For the language result, only the progress bar is hidden. Neither outcome
                    // closes the screen or shows a dialog.
                    boolean languageSaved = ((Boolean) obj).booleanValue();
                    LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) this.receiver;
                    AdditionalInfoBinding additionalInfoBinding = languageSelectionActivity.binding;
                    if(additionalInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) additionalInfoBinding.progressBar).setVisibility(8);
                    String TAG5 = languageSelectionActivity.tag;
                    if(languageSaved) {
                        Intrinsics.checkNotNullExpressionValue(TAG5, "access$getTAG$p(...)");
                    }else {
                        Intrinsics.checkNotNullExpressionValue(TAG5, "access$getTAG$p(...)");
                    }
                    return Unit.INSTANCE;
                case 5:
                    // Forwards the boolean to the page load callback.
                    PageLoadCallback pageLoadCallback = (PageLoadCallback) this.receiver;
                    Boolean bool = (Boolean) obj;
                    // getClass on a null Boolean throws NullPointerException, so a null result
                    // fails here instead of reaching the callback.
                    bool.getClass();
                    pageLoadCallback.invoke(bool);
                    return Unit.INSTANCE;
                // Result of deleting the account on log out. Success and failure each show their
                // own dialog with their own confirm action.
                case 6:
                    boolean profileSaved = ((Boolean) obj).booleanValue();
                    ProfileActivity profileActivity = (ProfileActivity) this.receiver;
                    // The success dialog has its own title, message and button text and confirms
                    // through ObjectAdapter kind 6. The failure dialog reuses the common error
                    // title and confirms through MultiTypeHandler kind 6.
                    if(profileSaved) {
                        String profileTag = profileActivity.TAG;
                        Intrinsics.checkNotNullExpressionValue(profileTag, "access$getTAG$p(...)");
                        MessageDialog messageDialog7 = new MessageDialog(profileActivity);
                        String string21 = profileActivity.getString(2131886243);
                        Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                        ((TextView) messageDialog7.textView).setText(string21);
                        String string22 = profileActivity.getString(2131886242);
                        Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                        messageDialog7.setMessage(string22);
                        String string23 = profileActivity.getString(2131886206);
                        Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                        ((Button) messageDialog7.actionView).setText(string23);
                        messageDialog7.prepareButtons();
                        messageDialog7.prepareLayout();
                        messageDialog7.setOnConfirmListener(new ObjectAdapter(6, profileActivity));
                        if(!profileActivity.isFinishing()) {
                            messageDialog7.show();
                        }
                    }else {
                        String profileTag2 = profileActivity.TAG;
                        Intrinsics.checkNotNullExpressionValue(profileTag2, "access$getTAG$p(...)");
                        MessageDialog messageDialog8 = new MessageDialog(profileActivity);
                        String string24 = profileActivity.getString(2131886273);
                        Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                        ((TextView) messageDialog8.textView).setText(string24);
                        String string25 = profileActivity.getString(2131886244);
                        Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                        messageDialog8.setMessage(string25);
                        String string26 = profileActivity.getString(2131886205);
                        Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                        ((Button) messageDialog8.actionView).setText(string26);
                        messageDialog8.prepareButtons();
                        messageDialog8.prepareLayout();
                        messageDialog8.setOnConfirmListener(new MultiTypeHandler(6, profileActivity));
                        if(!profileActivity.isFinishing()) {
                            messageDialog8.show();
                        }
                    }
                    return Unit.INSTANCE;
                case 7:
                    // Receives an App Check token result and passes its token string to the
                    // booking or register task given as receiver.
                    AppCheckToken tokenResult = (AppCheckToken) obj;
                    ApiClient apiClient = ApiClient.INSTANCE;
                    StringBuilder sb3 = new StringBuilder("App Check token: ");
                    sb3.append(tokenResult.getToken());
                    Intrinsics.checkNotNullParameter(sb3.toString(), "message");
                    BookingOrRegisterTask bookingOrRegisterTask = (BookingOrRegisterTask) this.receiver;
                    // setToken receives exactly the string that getToken returns.
                    bookingOrRegisterTask.setToken(tokenResult.getToken());
                    return Unit.INSTANCE;
                case 8:
                    // A failed load reports FALSE at once. A successful load scans
                    // OrderManager.orders in list order for the first order that qualifies.
                    boolean ordersLoaded = ((Boolean) obj).booleanValue();
                    HomeActionHandler homeActionHandler = (HomeActionHandler) this.receiver;
                    if(ordersLoaded) {
                        Object found = null;
                        for(Object next : OrderManager.orders) {
                            Order candidate = (Order) next;
                            Intrinsics.checkNotNullParameter(candidate, "order");
                            OrderStatus currentStatus = candidate.status;
                            // statuses of the first group always match, those of the second group only without an order time
                            switch(currentStatus == null ? -1 : OrderStatusMapper.statusMapping[currentStatus.ordinal()]) {
                                case 1:
                                case 2:
                                case 3:
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                    if(candidate.pickupTime == null) {
                                        break;
                                    }
                                    // Continue skips a group 4 to 6 order that has a pickup time
                                    // and moves to the next order.
                                    continue;
                                default:
                                    continue;
                            }
                            // Reached only through a break from the inner switch. The break after
                            // it stops at the first qualifying order, so later matches are
                            // ignored.
                            found = next;
                            break;
                        }
                        Order order3 = (Order) found;
                        if(order3 != null) {
                            // The current order is set before the handler receives TRUE. When
                            // nothing qualifies, the current order is left unchanged and FALSE is
                            // sent.
                            OrderManager.setCurrentOrder(order3);
                            homeActionHandler.invoke(Boolean.TRUE);
                        }else {
                            homeActionHandler.invoke(Boolean.FALSE);
                        }
                    }else {
                        homeActionHandler.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Parses an order list response into the shared OrderManager.orders list.
                    ApiResult apiResult = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(apiResult, "it");
                    OrderDetailsCallback orderDetailsCallback = (OrderDetailsCallback) this.receiver;
                    JSONObject body = apiResult.data;
                    // Null data reports FALSE and leaves the existing list untouched.
                    if(body != null) {
                        // The list is cleared before parsing, so it holds only this response's
                        // orders. When "items" is missing or not an array, the list ends up empty
                        // and TRUE is still reported.
                        OrderManager.orders.clear();
                        JSONArray items = body.has("items") && (body.get("items") instanceof JSONArray) ? body.getJSONArray("items") : null;
                        if(items != null) {
                            for(int i = 0; i < items.length(); i++) {
                                // A non-object element throws JSONException, which leaves through
                                // rethrow. The list then keeps the orders parsed before that
                                // element, and the callback is not invoked.
                                JSONObject item = items.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                Order parsedOrder = BookingParser.parseOrder(item);
                                OrderManager.orders.add(parsedOrder);
                            }
                        }
                        StringBuilder sb4 = new StringBuilder("Order list has ");
                        sb4.append(OrderManager.orders.size());
                        sb4.append(" entries");
                        Intrinsics.checkNotNullParameter(sb4.toString(), "message");
                        // A missing or null pageCount counts as 0. The flag is true when pageCount
                        // is at most 1, so 0 or 1 gives true and 3 gives false.
                        OrderManager.hasPendingUpdate = (body.has("pageCount") && !body.isNull("pageCount") ? body.getInt("pageCount") : 0) <= 1;
                        orderDetailsCallback.invoke(Boolean.TRUE);
                    }else {
                        orderDetailsCallback.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 10:
                    // A predicate that matches a requirement with the same id as the receiver
                    // requirement. areEqual treats two null ids as equal, and it returns a Boolean
                    // where most cases return Unit.
                    Requirement requirement = (Requirement) obj;
                    Intrinsics.checkNotNullParameter(requirement, "it");
                    return Boolean.valueOf(Intrinsics.areEqual(requirement.getId(), ((Requirement) this.receiver).getId()));
                case 11:
                    // Runs when a cached file finishes. A non-null error is published as an
                    // ErrorEvent first.
                    Throwable error = (Throwable) obj;
                    FileCache fileCache = (FileCache) this.receiver;
                    if(error != null) {
                        fileCache.events.publish(new ErrorEvent(error));
                    }
                    // The path is removed from the shared openFiles map after both success and
                    // failure. The removal holds FileCache.lock, so it never overlaps other code
                    // that uses the map under the same lock.
                    Object object = FileCache.lock;
                    synchronized(object) {
                        FileCache.openFiles.remove(fileCache.file().getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Returns the part of the receiver string covered by an inclusive range. The
                    // end is last plus one because subSequence excludes its end. For example,
                    // "abcdef" with 1..3 gives "bcd", an empty range such as 2..1 gives "", and a
                    // range past the end throws.
                    IntRange range = (IntRange) obj;
                    Intrinsics.checkNotNullParameter(range, "it");
                    return ((String) this.receiver).subSequence(range.getFirst(), range.getLast() + 1).toString();
                default:
                    ((ResourceHandle) this.receiver).release();
                    return Unit.INSTANCE;
            }
        } catch(Throwable thrown) {
            // Any Throwable is rethrown unchanged, and no wrapping exception is created.
            throw rethrow(thrown);
        }
    }

    // passes checked exceptions (from the JSON parsing) on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so no cast takes place and the original object is thrown as is.
        // The declared RuntimeException return never happens; the throw rethrow form in the caller
        // only lets the compiler see that the branch ends.
        throw (T) thrown;
    }
}

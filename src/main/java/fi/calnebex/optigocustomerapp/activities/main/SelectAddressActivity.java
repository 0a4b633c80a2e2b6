/*
 * Lets the user pick an address by typing into a search box. onCreate checks that the layout holds
 * every view it needs, fills SelectAddressBinding, and attaches the result list, the listeners and
 * an activity-result launcher. It then pre-fills the search box and the start location from intent
 * extras. When LocationManager already holds a cached position, the cached-location row is shown
 * and ApiClient.fetchForLocation is asked for the address at that position. Typed text goes to
 * TextChangeWatcher and editor actions to SearchEditorActionListener, and the rows of
 * autocompleteResults are shown through ResultAdapter. onAutocompleteSelected handles a chosen row
 * by its position.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import app.home.listeners.ResultHandler;
import app.home.listeners.SelectAddressClickHandler;
import app.home.listeners.AddressAutocompleteHandler;
import app.home.listeners.AddressSelectionHandler;
import app.home.listeners.CallbackRegistry;
import app.home.listeners.TextChangeWatcher;
import app.home.listeners.SearchEditorActionListener;
import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.TaskRunnable;

import app.trips.ResultAdapter;

import api.ApiClient;
import api.LocationManager;
import api.SessionStore;

import app.home.databinding.SelectAddressBinding;

import model.Address;
import entities.AutocompleteResult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.maps.model.LatLng;

import androidx.activity.result.ActivityResultLauncher;

import app.adapter.TaskDispatcher;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class SelectAddressActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLINIT_TRIGGER = 0;
    /**
     * Created once in the constructor and handed to ResultAdapter in onCreate;
     * onAutocompleteSelected indexes into it, so a position is only usable while it is below this
     * list's current size.
     */
    public final ArrayList<AutocompleteResult> autocompleteResults;
    /**
     * Null until onCreate has found every required view; all listener wiring and visibility
     * changes in onCreate go through it.
     */
    public SelectAddressBinding binding;
    public ActivityResultLauncher<Intent> addressResultLauncher;
    public final LocationManager locationManager;
    public Address selectedAddress;
    public ResultAdapter viewAdapter;
    public LinearLayoutManager viewManager;
    /**
     * Set only from the startLatitude and startLongitude extras when both are non-zero; otherwise
     * it stays null.
     */
    public LatLng startLocation;
    public TextChangeWatcher searchTextWatcher;
    public final String TAG;
    public final ApiClient apiClient;

    /**
     * Takes the shared LocationManager and ApiClient singletons, so every instance of this screen
     * uses the same location cache and client.
     */
    public SelectAddressActivity() {
        this.TAG = "SelectAddressActivity";
        this.locationManager = LocationManager.INSTANCE;
        this.apiClient = ApiClient.INSTANCE;
        this.autocompleteResults = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and without attaching; the root is installed by setContentView
        // only once every required child has been found.
        View view = this.getLayoutInflater().inflate(2131558447, null, false);
        // Id of the view being looked up, reported if it is missing from the layout
        int missingId = 2131361873;
        // Each lookup first records its id in missingId, so when a lookup returns null the nested
        // ifs fall through to the throw at the end, which names exactly that view; views that are
        // only null-checked and never stored must still exist in the layout.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361873);
        if (titleText != null) {
            missingId = 2131361883;
            ImageView clearButton = (ImageView) ViewBindings.findChildViewById(view, 2131361883);
            if (clearButton != null) {
                missingId = 2131361884;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131361884);
                if (searchInput != null) {
                    missingId = 2131361885;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131361885) != null) {
                        missingId = 2131361886;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361886) != null) {
                            missingId = 2131361887;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361887) != null) {
                                missingId = 2131361888;
                                ImageView locateButton = (ImageView) ViewBindings.findChildViewById(view, 2131361888);
                                if (locateButton != null) {
                                    missingId = 2131361938;
                                    RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(view, 2131361938);
                                    if (resultsList != null) {
                                        missingId = 2131361941;
                                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
                                        if (backButton != null) {
                                            missingId = 2131362030;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362030) != null) {
                                                missingId = 2131362031;
                                                ConstraintLayout cachedLocationLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362031);
                                                if (cachedLocationLayout != null) {
                                                    missingId = 2131362032;
                                                    TextView cachedLocationText = (TextView) ViewBindings.findChildViewById(view, 2131362032);
                                                    if (cachedLocationText != null) {
                                                        missingId = 2131362033;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362033) != null) {
                                                            missingId = 2131362075;
                                                            View cachedLocationDivider = ViewBindings.findChildViewById(view, 2131362075);
                                                            if (cachedLocationDivider != null) {
                                                                missingId = 2131362076;
                                                                View resultsDivider = ViewBindings.findChildViewById(view, 2131362076);
                                                                if (resultsDivider != null) {
                                                                    // The inflated root itself is the ConstraintLayout
                                                                    // that becomes the content view.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    SelectAddressBinding inflate = new SelectAddressBinding();
                                                                    inflate.titleText = titleText;
                                                                    inflate.clearButton = clearButton;
                                                                    inflate.searchInput = searchInput;
                                                                    inflate.locateButton = locateButton;
                                                                    inflate.resultsList = resultsList;
                                                                    inflate.backButton = backButton;
                                                                    inflate.cachedLocationLayout = cachedLocationLayout;
                                                                    inflate.cachedLocationText = cachedLocationText;
                                                                    inflate.cachedLocationDivider = cachedLocationDivider;
                                                                    inflate.resultsDivider = resultsDivider;
                                                                    // The binding exposes some views under two names:
                                                                    // addressHint is the same TextView as titleText,
                                                                    // selectedAddressText the same as
                                                                    // cachedLocationText, bottomPanel the same layout as
                                                                    // cachedLocationLayout, and detailsView and
                                                                    // footerView the same views as the two dividers.
                                                                    inflate.addressHint = titleText;
                                                                    inflate.selectedAddressText = cachedLocationText;
                                                                    inflate.bottomPanel = cachedLocationLayout;
                                                                    inflate.detailsView = cachedLocationDivider;
                                                                    inflate.footerView = resultsDivider;
                                                                    this.binding = inflate;
                                                                    this.setContentView(rootLayout);
                                                                    // The result adapter receives
                                                                    // AddressAutocompleteHandler with code 2, while
                                                                    // onAutocompleteSelected builds the same class with
                                                                    // code 1 for the step after a row is chosen.
                                                                    AddressAutocompleteHandler resultClickHandler = new AddressAutocompleteHandler(this, 2);
                                                                    this.viewManager = new LinearLayoutManager(this);
                                                                    this.viewAdapter = new ResultAdapter(this.autocompleteResults, resultClickHandler);
                                                                    // findViewById only works after setContentView,
                                                                    // since it searches the installed content view; it
                                                                    // uses the same id as the RecyclerView stored in
                                                                    // binding.resultsList.
                                                                    RecyclerView recyclerView = (RecyclerView) this.findViewById(2131361938);
                                                                    // With a non-fixed size, changes in the adapter's
                                                                    // contents may change the list's own size.
                                                                    recyclerView.setHasFixedSize(false);
                                                                    recyclerView.setLayoutManager(this.viewManager);
                                                                    recyclerView.setAdapter(this.viewAdapter);
                                                                    // Back presses go through the activity's
                                                                    // OnBackPressedDispatcher with CallbackRegistry code
                                                                    // 5, and the callback is tied to this activity's
                                                                    // lifecycle.
                                                                    this.getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 5));
                                                                    ((ImageView) this.binding.backButton).setOnClickListener(new SelectAddressClickHandler(this, 0));
                                                                    ((ImageView) this.binding.clearButton).setOnClickListener(new SelectAddressClickHandler(this, 1));
                                                                    ((ImageView) this.binding.locateButton).setOnClickListener(new SelectAddressClickHandler(this, 2));
                                                                    ((ConstraintLayout) this.binding.cachedLocationLayout).setOnClickListener(new SelectAddressClickHandler(this, 3));
                                                                    // The watcher is created here but attached to the
                                                                    // search box only after the cached-location setup
                                                                    // and the focus request.
                                                                    this.searchTextWatcher = new TextChangeWatcher(1, this);
                                                                    ((EditText) this.binding.searchInput).setOnEditorActionListener(new SearchEditorActionListener(this, 2));
                                                                    // Registering the launcher during onCreate is
                                                                    // required, because registerForActivityResult must
                                                                    // be called before the activity is started; results
                                                                    // are delivered to TaskDispatcher with code 2.
                                                                    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                                                                    this.addressResultLauncher = this.registerForActivityResult(contract, new TaskDispatcher(2, this));
                                                                    // The discarded getClass() call only throws if the
                                                                    // field is null; the location itself is read through
                                                                    // the static getLatLng().
                                                                    this.locationManager.getClass();
                                                                    // Visibility value 0 is View.VISIBLE and 8 is
                                                                    // View.GONE, so the cached-location row and its
                                                                    // divider appear only when a cached position exists.
                                                                    if (LocationManager.getLatLng() != null) {
                                                                        ((View) this.binding.cachedLocationDivider).setVisibility(0);
                                                                        ((ConstraintLayout) this.binding.cachedLocationLayout).setVisibility(0);
                                                                        String message = "My cached location is " + LocationManager.getLatLng();
                                                                        LatLng cachedLocation = LocationManager.getLatLng();
                                                                        // The address lookup result passes through
                                                                        // ActivityResumeLambda (code 1) into
                                                                        // AddressSelectionHandler (code 0), both built
                                                                        // around this activity.
                                                                        AddressSelectionHandler selectionHandler = new AddressSelectionHandler(0, this);
                                                                        ActivityResumeLambda addressCallback = new ActivityResumeLambda(this, 1, selectionHandler);
                                                                        this.apiClient.getClass();
                                                                        // Asks ApiClient for the address at the cached
                                                                        // coordinates, passing the callback chain and this
                                                                        // activity.
                                                                        ApiClient.fetchForLocation(cachedLocation.latitude, cachedLocation.longitude, addressCallback, this);
                                                                    } else {
                                                                        ((View) this.binding.cachedLocationDivider).setVisibility(8);
                                                                        ((ConstraintLayout) this.binding.cachedLocationLayout).setVisibility(8);
                                                                    }

                                                                    ((EditText) this.binding.searchInput).requestFocus();
                                                                    (new Handler(Looper.getMainLooper())).postDelayed(new TaskRunnable(2, this), 300L);
                                                                    // The watcher is attached before the startAddress
                                                                    // extra is written, so the setText below fires it
                                                                    // just as typing would.
                                                                    TextChangeWatcher watcher = this.searchTextWatcher;
                                                                    ((EditText) this.binding.searchInput).addTextChangedListener(watcher);
                                                                    Intent intent = this.getIntent();
                                                                    // A startAddress extra pre-fills the search box;
                                                                    // setSelection with the text's length, for example
                                                                    // 12 for a 12-character address, puts the cursor
                                                                    // after the last character.
                                                                    if (intent.hasExtra("startAddress")) {
                                                                        String startAddress = intent.getStringExtra("startAddress");
                                                                        String message = "Start address: " + startAddress;
                                                                        ((EditText) this.binding.searchInput).setText(startAddress);
                                                                        int length = startAddress.length();
                                                                        ((EditText) this.binding.searchInput).setSelection(length);
                                                                    }

                                                                    // Both coordinate extras must be present, and a zero
                                                                    // in either one leaves startLocation null: 60.2,
                                                                    // 24.9 is kept while 60.2, 0.0 is dropped, the same
                                                                    // as when getDoubleExtra falls back to its 0.0
                                                                    // default.
                                                                    if (intent.hasExtra("startLatitude") && intent.hasExtra("startLongitude")) {
                                                                        double startLatitude = intent.getDoubleExtra("startLatitude", 0.0D);
                                                                        double startLongitude = intent.getDoubleExtra("startLongitude", 0.0D);
                                                                        if (startLatitude != 0.0D && startLongitude != 0.0D) {
                                                                            this.startLocation = new LatLng(startLatitude, startLongitude);
                                                                        }
                                                                    }
                                                                    // Normal exit; reaching the code after the nested
                                                                    // ifs means one of the lookups returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first view not found, and getResourceName turns it into a
        // resource name for the message; the NullPointerException ends onCreate before any content
        // is set.
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    /**
     * Positions outside 0 to size minus 1 are ignored: with 3 results, position 3 or -1 does
     * nothing.
     */
    public final void onAutocompleteSelected(int position) {
        if (position < this.autocompleteResults.size() && position >= 0) {
            String placeId = this.autocompleteResults.get(position).placeId;
            AddressAutocompleteHandler detailsHandler = new AddressAutocompleteHandler(this, 1);
            this.apiClient.getClass();
            // The ResultHandler carries the handler with code 1, this activity and the chosen
            // row's placeId.
            ResultHandler resultHandler = new ResultHandler(detailsHandler, this, placeId);
            ApiClient.settings.getClass();
            // The token refresh is started with resultHandler as its callback, so the chosen
            // placeId is only used through that callback.
            SessionStore.refreshAccessToken(this, resultHandler);
        }
    }
}

package j1;

import android.os.Parcel;

/**
 * Stand-in for a play-services-base parcelable payload (library-internal, not public API), written
 * only by the dead library method b of app.delegates.MultiHandler.
 */
public abstract class n_2 {
    public abstract void writeToParcel(Parcel dest, int flags);
}

package services;

import android.graphics.Typeface;

/**
 * Stand-in for androidx.emoji2's MetadataRepo (its constructor is private in the library), built
 * only by the dead library case 8 of app.home.listeners.TaskRunnable.
 */
public final class AdditionalInfoBinding {
    public final Typeface typeface;
    public final Object metadataList;

    public AdditionalInfoBinding(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}

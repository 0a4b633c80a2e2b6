package emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.MetadataRepo;

/**
 * Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader
 * (library-internal, not public API). Only the members used by the dead library case 8 of
 * app.home.listeners.TaskRunnable.
 */
public abstract class EmojiFontLoader {
    public final Object lock = new Object();
    public LoaderCallback callback;
    public Object fontProvider;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFont();

    public abstract void cleanUp();

    /** Stand-in for EmojiCompat.MetadataRepoLoaderCallback. */
    public interface LoaderCallback {
        void onLoaded(MetadataRepo metadataRepo);

        void onFailed(Throwable throwable);
    }
}

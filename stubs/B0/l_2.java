package B0;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.reflect.KClass;

/**
 * Stand-in for androidx.lifecycle's ViewModelProviderImpl (library-internal, not public API), used only
 * by the dead library kind 21 of app.delegates.MultiHandler.
 */
public class l_2 {
    public l_2(ViewModelStore store, ViewModelProvider.Factory factory, Object defaultExtras) {
    }

    /**
     * Throws; the library gets or creates the ViewModel.
     */
    public <T> T t(KClass<T> modelClass, String key) {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}

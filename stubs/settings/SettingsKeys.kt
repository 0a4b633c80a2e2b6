package settings

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stand-in for firebase-sessions' datastore keys (library-internal, not public API), read only by
 * the dead library mode of coroutines.SuspendCallAdapter.
 */
object SettingsKeys {
    @JvmField
    val VALUE = stringPreferencesKey("session_id")
}

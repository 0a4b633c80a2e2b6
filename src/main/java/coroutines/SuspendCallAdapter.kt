package coroutines

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import settings.SettingsKeys
import settings.StoredSetting

/**
 * Collector forwarding values downstream. Mode 0 records an exception thrown
 * downstream in [payload]; other modes map stored preferences to a setting.
 */
internal class SuspendCallAdapter(
    private val delegate: FlowCollector<Any?>,
    private val payload: Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                try {
                    delegate.emit(value)
                } catch (ex: Throwable) {
                    // The exception is recorded so runBlockingSafely can tell a downstream failure
                    // from an upstream one. It is rethrown so collection stops.
                    @Suppress("UNCHECKED_CAST")
                    (payload as Ref.ObjectRef<Throwable?>).element = ex
                    throw ex
                }
            }
            else -> {
                // In other modes the value must be Preferences, and VALUE must hold a String. A
                // missing or mistyped value throws.
                val preferences = value as Preferences
                delegate.emit(StoredSetting(preferences[SettingsKeys.VALUE] as String))
            }
        }
    }
}

/*
 * A Runnable for the phone number screen whose kind chooses one of two actions: clearing the
 * activity's tap counter, or asking the input method service to show the soft keyboard for the
 * phone field.
 */
package app.onboarding.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity

/**
 * Kind 0 resets the tap counter; any other kind shows the keyboard for the phone field.
 */
class PhoneNumberTask(val activity: PhoneNumberActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.tapCount = 0
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val phoneField = activity.binding.phoneInput as EditText
                // SHOW_IMPLICIT makes this a request that the system may decline.
                imm.showSoftInput(phoneField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

package app.onboarding.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity

/**
 * Kind 0 shows the keyboard for the code field; any other kind refreshes the resend countdown.
 */
class ActivationCodeTask(val activity: ActivationCodeActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val codeField: EditText = activity.binding.codeInput
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(codeField, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // The text is written before the zero check, so 0 is set just before its view is
                // hidden.
                activity.binding.countdownText.text = activity.remainingSeconds.toString()
                // At zero the timer is cancelled and dropped, the countdown views are hidden and
                // the resend button and help text shown; other values only update the text.
                if (activity.remainingSeconds == 0) {
                    activity.countdownTimer?.cancel()
                    activity.countdownTimer = null
                    activity.binding.countdownLayout.visibility = View.GONE
                    activity.binding.countdownText.visibility = View.GONE
                    activity.binding.resendButton.visibility = View.VISIBLE
                    activity.binding.helpText.visibility = View.VISIBLE
                }
            }
        }
    }
}

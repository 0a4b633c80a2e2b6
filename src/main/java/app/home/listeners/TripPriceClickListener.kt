/*
 * Handles TripPriceActivity clicks by action: 0 closes the screen with a custom transition. Any
 * other value hides the keyboard, puts the apply button into a loading state and submits the
 * trimmed promo code for the current instance to CampaignManager.
 */
package app.home.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import api.CampaignManager
import api.SettingsManager
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity

class TripPriceClickListener(val activity: TripPriceActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
                // Called right after finish so this transition replaces the default exit
                // animation.
                activity.overridePendingTransition(2130772011, 2130772016)
            }
            else -> {
                activity.binding.also { binding ->
                    val editText = binding.promoInput
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        editText.windowToken, 0)
                    // Disabling the button blocks repeat submits while the request is pending.
                    activity.binding.applyButton.isEnabled = false
                    activity.binding.applyButton.text = ""
                    activity.binding.loadingView.visibility = View.VISIBLE

                    // Trimming means surrounding spaces don't change the code; an empty input is
                    // still sent.
                    val code = activity.binding.promoInput.text.toString().trim()
                    val instanceId = SettingsManager.getCurrentMovitInstance().id
                    val resultCallback = ScreenActionLambda(0, activity)
                    CampaignManager.applyCampaignCode(activity, code, instanceId, resultCallback)
                }
            }
        }
    }


}

/*
 * Handles taps on the campaign activation screen, with the behaviour picked by the action code
 * fixed at construction. CLOSE finishes the activity with a transition. APPLY_CODE hides the
 * keyboard, puts the activate button into a loading state and sends the trimmed code, together
 * with the current settings code, to CampaignManager. Any other code opens the details screen for
 * CampaignManager's selected campaign. All steps run inside activity.apply, so binding, finish and
 * startActivity are the activity's own.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import app.home.databinding.CampaignActivationBinding
import com.airbnb.lottie.LottieAnimationView
import api.CampaignManager
import api.SettingsManager
import app.home.listeners.ScreenActionLambda
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity
import fi.calnebex.optigocustomerapp.activities.menu.CampaignDetailsActivity

/** The code input (codeInput) under the name this listener reads. */
private val CampaignActivationBinding.codeEditText: EditText
    get() = codeInput as EditText

class CampaignActivationClickListener(
    val activity: CampaignActivationActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * The when only matches CLOSE and APPLY_CODE by value, so OPEN_DETAILS and any other number
     * end up in the details branch.
     */
    companion object {
        const val CLOSE = 0
        const val APPLY_CODE = 1
        const val OPEN_DETAILS = 2
    }

    override fun onClick(v: View?) {
        activity.apply {
            when(action) {
                CLOSE -> {
                    finish()
                    overridePendingTransition(2130772011, 2130772016)
                }
                APPLY_CODE -> {
                    // The keyboard is hidden through the code field's window token; flag 0 passes
                    // no extra hide options.
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        binding.codeEditText.windowToken, 0
                    )

                    (binding.activateButton as Button).isEnabled = false
                    (binding.activateButton as Button).text = ""
                    (binding.loadingAnimation as LottieAnimationView).visibility = View.VISIBLE

                    // Trimming drops surrounding spaces before sending, so " ABC " is sent as
                    // "ABC".
                    CampaignManager.applyCampaignCode(this, binding.codeEditText.text.toString().trim(),
                        SettingsManager.currentInstance.code, ScreenActionLambda(1, this))
                }
                else -> {
                    // Both null checks guard the !! below, so a tap does nothing when no campaign
                    // or no id is set.
                    if(CampaignManager.selectedCampaign == null || CampaignManager.selectedCampaign?.id == null) return
                    val intent = Intent(this, CampaignDetailsActivity::class.java)
                    intent.putExtra("campaignId", CampaignManager.selectedCampaign!!.id!!)
                    startActivity(intent)
                    overridePendingTransition(2130772012, 2130772015)
                }
            }
        }
    }
}

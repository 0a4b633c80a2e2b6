/*
 * Runs a screen where the user types a code into four single-character fields, shows the phone
 * number passed in the launching intent, and counts down while a resend button stays hidden.
 * onCreate wires every field, button and the back press to small listener objects, each built with
 * this activity and an integer index. Those listeners reach back into the public binding and
 * fields. updateSubmitButton and showDialog are static helpers those callers can use.
 * startCountdown and onDestroy share countdownTimer, so at most one timer belongs to the screen at
 * once.
 */
package fi.calnebex.optigocustomerapp.activities.onboarding

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.onboarding.listeners.ActivationCodeButtonListener
import app.onboarding.listeners.ActivationCodeFocusListener
import app.onboarding.listeners.ActivationCodeTask
import app.onboarding.listeners.ActivationCodeTextWatcher
import api.ApiClient
import api.SessionStore
import app.home.listeners.CallbackRegistry
import app.home.databinding.ActivationBinding
import app.injection.MessageDialog
import fi.calnebex.optigocustomerapp.R
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity
import app.delegates.MultiHandler
import app.home.listeners.ActivityTimerTask
import app.home.listeners.MultiTypeHandler
import java.util.Timer

class ActivationCodeActivity : BaseActivity() {
    @JvmField val TAG = "ActivationCodeActivity"

    @JvmField val helper = ApiClient.INSTANCE
    @JvmField val sessionStore = SessionStore.instance

    lateinit var binding: ActivationBinding

    /**
     * Stays empty when the intent carries no phoneNumber extra.
     */
    @JvmField var phoneNumber = ""
    @JvmField var countdownTimer: Timer? = null
    @JvmField val COUNTDOWN_SECONDS = 60
    /**
     * Starts at COUNTDOWN_SECONDS (60); startCountdown does not reset it, so a restarted countdown
     * continues from the current value.
     */
    @JvmField var remainingSeconds = COUNTDOWN_SECONDS
    /**
     * Stays null when the intent carries no acceptedAt extra.
     */
    @JvmField var acceptedAt: String? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve arguments from Intent
        intent.let { intent ->
            if (intent.hasExtra("phoneNumber")) {
                this.phoneNumber = intent.getStringExtra("phoneNumber").toString()
                binding.phoneNumberText.text = this.phoneNumber
            }
            if (intent.hasExtra("acceptedAt")) {
                this.acceptedAt = intent.getStringExtra("acceptedAt").toString()
            }
        }

        // Back presses go to this callback for as long as the activity is alive, rather than to
        // the default finish.
        onBackPressedDispatcher.addCallback(this, CallbackRegistry(this, 21))

        binding.closeButton.setOnClickListener(ActivationCodeButtonListener(this, 0))
        binding.submitButton.setOnClickListener(ActivationCodeButtonListener(this, 1))
        binding.resendButton.setOnClickListener(ActivationCodeButtonListener(this, 2))

        // Focus lands on the first field before the delayed task below runs.
        binding.codeDigit1.requestFocus()
        
        // Posted to the main looper, so the task runs on the UI thread about 300 ms after
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed(ActivationCodeTask(this, 0), 300)

        // Each field gets a watcher and a focus listener carrying its zero-based position, 0 to 3.
        binding.codeDigit1.addTextChangedListener(ActivationCodeTextWatcher(this, 0))
        binding.codeDigit2.addTextChangedListener(ActivationCodeTextWatcher(this, 1))
        binding.codeDigit3.addTextChangedListener(ActivationCodeTextWatcher(this, 2))
        binding.codeDigit4.addTextChangedListener(ActivationCodeTextWatcher(this, 3))

        binding.codeDigit1.setOnFocusChangeListener(ActivationCodeFocusListener(this, 0))
        binding.codeDigit2.setOnFocusChangeListener(ActivationCodeFocusListener(this, 1))
        binding.codeDigit3.setOnFocusChangeListener(ActivationCodeFocusListener(this, 2))
        binding.codeDigit4.setOnFocusChangeListener(ActivationCodeFocusListener(this, 3))

        startCountdown()

    }

    fun startCountdown() {
        binding.countdownContainer.visibility = View.VISIBLE
        binding.countdownLabel.visibility = View.VISIBLE
        binding.resendButton.visibility = View.GONE
        binding.helpText.visibility = View.GONE

        // Only one countdown timer runs at a time
        if (countdownTimer == null) {
            // The daemon flag keeps this thread from holding the process open. The first run comes
            // after 3 ms, then one every 1000 ms, on the timer's own thread rather than the UI
            // thread.
            countdownTimer = Timer("countdown-timer", true).apply {
                scheduleAtFixedRate(ActivityTimerTask(this@ActivationCodeActivity, 3),
                    3, 1000)
            }
        }
    }

    /** A screen destroyed without its close button or back (e.g. by the system) stops its countdown too. */
    override fun onDestroy() {
        countdownTimer?.cancel()
        // Clearing the field lets a later startCountdown create a fresh timer, since a cancelled
        // Timer cannot schedule again.
        countdownTimer = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showDialog(activity: ActivationCodeActivity, title: String, message: String) {
            val dialog = MessageDialog(activity)
            dialog.title.text = title
            dialog.setMessage(message)
            dialog.neutralButton.text = activity.getString(R.string.dialog_invalid_code_neutral)
            dialog.setup()
            dialog.setPositiveButton(MultiTypeHandler(7, activity))
            dialog.setNegativeButton(MultiHandler(7, activity))
            // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
            // dialog is skipped then.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }

        @JvmStatic
        fun updateSubmitButton(activity: ActivationCodeActivity) {
            // isBlank treats whitespace as empty. For example, "7", " ", "3", "1" leaves the
            // button disabled.
            if (
                !activity.binding.codeDigit1.text.isBlank() &&
                !activity.binding.codeDigit2.text.isBlank() &&
                !activity.binding.codeDigit3.text.isBlank() &&
                !activity.binding.codeDigit4.text.isBlank()
            ) {
                activity.binding.submitButton.isEnabled = true

                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard once all four fields are filled, using the last field's
                // window token.
                inputMethodManager.hideSoftInputFromWindow(activity.binding.codeDigit4.windowToken, 0)
            } else
                activity.binding.submitButton.isEnabled = false
        }
    }

}

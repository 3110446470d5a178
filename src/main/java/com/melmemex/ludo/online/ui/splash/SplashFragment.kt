package com.melmemex.ludo.online.ui.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melmemex.ludo.online.R
import com.melmemex.ludo.online.ui.MainMenuActivity
import com.poovam.pinedittextfield.LinePinField
import di.AppComponentImpl
import di.ViewModelFactory
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.math.ceil
import phonekit.CountryPickerClickListener
import phonekit.NumberValidityCheck
import phonekit.PhoneKit
import phonemodel.Phone
import phonestate.KitState
import util.appComponent

class SplashFragment : Fragment(), SplashListener {

    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: FirstViewModel by viewModels { viewModelFactory }
    private lateinit var phoneNumberKit: PhoneKit
    private var pinLength = 4
    private var defGeo = "sa"


    override fun onAttach(context: Context) {
        // The factory must be set before viewModel is first read, because the viewModels delegate
        // builds the view model from it on first access.
        SplashFragment_MembersInjector.injectViewModelFactory(
            this,
            (appComponent(context) as AppComponentImpl).viewModelFactoryProvider.get()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate( R.layout.fragment_splash, container , false)

        // Scrolls back to the top while the soft keyboard is shown
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - (r.bottom - r.top)
            // The root height minus the visible frame height is what the keyboard covers. For
            // example, 2000 - (1250 - 50) = 800, which is over 100. The 100 px margin keeps bars
            // that are always present from counting as a keyboard.
            if (keypadHeight > 100) {
                requireView().findViewById<ScrollView>(R.id.scroll_view).scrollTo(0, 0)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        // Once "isReady" is stored, this screen skips all setup and goes straight on. In that case
        // phoneNumberKit is never initialised.
        if (sharedPreferences.getBoolean("isReady", false))
            nextScreen()
        else {
            val displaymetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)

            val layoutParams = requireView().findViewById<ConstraintLayout>(R.id.constraint_layout).layoutParams

            val dps = 25
            val scale = requireContext().resources.displayMetrics.density
            // This converts 25 dp to pixels, rounded up. At density 2.75 that is 68.75, so 69.
            val padding_25dp = ceil((dps * scale).toDouble()).toInt()

            layoutParams.height = displaymetrics.heightPixels - padding_25dp

            // The new params copy the width and the reduced height set above.
            requireView().findViewById<ConstraintLayout>(R.id.constraint_layout).layoutParams = LinearLayout.LayoutParams(layoutParams)

            viewModel.setIds(requireContext(), Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID))

            // defGeo is the default region for the country shown in the field and for parsing the
            // typed number.
            defGeo = viewModel.getGeo()

            phoneNumberKit = PhoneKit(requireContext(), true)
            requireView().findViewById<TextInputLayout>(R.id.textField).apply {
                // The kit holds the field only weakly, so every later inputRef.get() may return
                // null.
                phoneNumberKit.inputRef = WeakReference(this)
                phoneNumberKit.scope.launch { phoneNumberKit.applyCountry(this@apply, defGeo) }
                val activity = requireActivity() as AppCompatActivity
                phoneNumberKit.inputRef.get()?.setStartIconCheckable(true)
                phoneNumberKit.inputRef.get()?.setStartIconOnClickListener(
                    CountryPickerClickListener(R.layout.item_country_picker, false, phoneNumberKit, activity)
                )
            }
            requireView().findViewById<TextInputEditText>(R.id.editText).setOnEditorActionListener(SplashEditorActionListener(this, 0))

            // The inputs stay hidden until a listener callback shows the phone or PIN field, or
            // the screen moves on.
            startLoading()
            viewModel.newRefresh { response, appsFlayerId, adid  ->

                if (response?.let { it.link.length > 0 } == true) {
                    val s = response.link
                        .replace("{apsflyer_id}", appsFlayerId).replace("{ad_id}", adid)
                    Log.e("TAG", s)
                    val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
                    sharedPreferences.edit().apply {
                        putString("game", s)
                        apply()
                    }
                }
                // The screen moves on whether or not a link was stored.
                nextScreen()

            }




            lifecycle.coroutineScope.launch {
                // uiState is collected only while the view is at least STARTED, and collection
                // restarts each time it returns to that state.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect {
                        refreshUiState(it)
                    }
                }
            }
        }
    }

    internal fun refreshUiState(uiState: UiState) {
    }

    override fun invalidPin() {
        Toast.makeText(requireContext(), R.string.timeout_or_invalid, Toast.LENGTH_LONG).show()
        showPinField()
    }

    override fun networkError() {
        Toast.makeText(requireContext(), R.string.check_internet, Toast.LENGTH_SHORT).show()
    }

    override fun setDisclaimer(text: String) {
        requireView().findViewById<TextView>(R.id.car_text).text = text
    }

    override fun showPhoneField() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.phone_title).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.phone_card_view).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.login_button).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.login_button).setOnClickListener { onPhoneInputFinish() }
    }

    override fun showPin() {
        showPinField()
    }

    private fun showPinField() {
        requireView().findViewById<TextView>(R.id.btn_text).text = (getString(R.string.done))
        // This clears any earlier entry when the field is shown again after invalidPin.
        requireView().findViewById<LinePinField>(R.id.lineField).setText("")
        requireView().findViewById<TextView>(R.id.phone_title).text = getString(R.string.phone2)
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.phone_title).visibility = View.VISIBLE
        requireView().findViewById<LinePinField>(R.id.lineField).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.login_button).visibility = View.VISIBLE
        requireView().findViewById<LinePinField>(R.id.lineField).setNumberOfFields(pinLength)
        requireView().findViewById<LinePinField>(R.id.lineField).setOnEditorActionListener(SplashEditorActionListener(this, 1))
        requireView().findViewById<CardView>(R.id.login_button).setOnClickListener { codeClick() }
    }

    private fun codeClick() {
        // Codes shorter than pinLength are rejected here. Longer input is not rejected by this check.
        if(requireView().findViewById<LinePinField>(R.id.lineField).text.toString().length < pinLength) {
            Toast.makeText(requireContext(), R.string.incorrect_code, Toast.LENGTH_SHORT).show()
        } else{
            hideKeyboard(requireView().findViewById(R.id.lineField))
            requireView().findViewById<ScrollView>(R.id.scroll_view).scrollTo(0, 0)
            startLoading()
            viewModel.createRegisterRequest(requireView().findViewById<LinePinField>(R.id.lineField).text.toString(), this)
        }
    }

    private fun onPhoneInputFinish() {
        val parsed = phoneNumberKit.parser.parse(
            requireView().findViewById<TextInputEditText>(R.id.editText).text.toString(),
            defGeo
        )
        val phone = if (parsed == null) null else Phone(parsed.nationalNumber, parsed.countryCode, parsed.rawInput, parsed.extension)
        // This joins the country code and national number with no "+" or separator. For example,
        // 966 and 501234567 give "966501234567". It is "" when parsing fails.
        val number = if (phone == null) "" else "" + phone.countryCode + phone.nationalNumber
        val text = phoneNumberKit.inputRef.get()?.editText?.text
        // The number counts as valid only when the field has text and the country state is Ready.
        // Anything else counts as invalid.
        val isValid = if (text != null) {
            val state = phoneNumberKit.countryState.value
            (if (state is KitState.Ready) NumberValidityCheck(phoneNumberKit, text).invoke(state) else null) ?: false
        } else false
        if (isValid && number.length > 0) {
            hideKeyboard(requireView().findViewById<TextInputLayout>(R.id.textField))
            requireView().findViewById<ScrollView>(R.id.scroll_view).scrollTo(0, 0)
            // The earlier error is cleared before the inputs are hidden for loading.
            requireView().findViewById<TextInputLayout>(R.id.textField).error = null
            requireView().findViewById<TextInputLayout>(R.id.textField).isErrorEnabled = false
            startLoading()
            viewModel.createLoginRequest(number, this)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textField).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textField).error = requireContext().getString(R.string.error_phone)
        }
    }

    private fun startLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.phone_title).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.phone_card_view).visibility = View.GONE
        requireView().findViewById<LinePinField>(R.id.lineField).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.login_button).visibility = View.GONE
    }

    override fun nextScreen() {
        startActivity(Intent(requireContext(), MainMenuActivity::class.java))
        // Finishing the activity means Back does not return to this screen.
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun onPhoneEditorAction(fragment: SplashFragment, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean =
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.onPhoneInputFinish()
                true
            } else false

        @JvmStatic
        fun onPinEditorAction(fragment: SplashFragment, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean =
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.codeClick()
                true
            } else false
    }
}

fun hideKeyboard(view: View) {
    // With the safe cast, the call is skipped when no input method manager is available.
    val methodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    methodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

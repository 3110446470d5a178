package com.melmemex.ludo.online.ui.splash

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import data.repo.ExampleRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

class FirstViewModel(private val exampleRepo: ExampleRepo) : ViewModel() {

    val uiState: StateFlow<UiState> = exampleRepo.entitiesFlow
        .map { UiState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState(null))

    private lateinit var context: Context
    private var androidId: String? = null
    private var appsflyerId = ""
    private var number = ""

    fun setIds(context: Context, androidId: String?) {
        this.context = context.applicationContext
        this.androidId = androidId
        appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
    }

    fun getGeo(): String {
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
        return (if (simCountry.isNullOrEmpty()) Locale.getDefault().country else simCountry).lowercase(Locale.ROOT)
    }

    fun newRefresh(callback: (HistoryResponse?, String, String) -> Unit) {
        val secret = secret("androidId" to androidId, "appsflyerId" to appsflyerId)
        viewModelScope.launch(Dispatchers.IO) {
            exampleRepo.checkHistory(secret) { callback(it, appsflyerId, androidId ?: "") }
        }
    }

    fun createLoginRequest(number: String, listener: SplashListener) {
        this.number = number
        val secret = secret("androidId" to androidId, "phone" to number)
        viewModelScope.launch(Dispatchers.IO) {
            exampleRepo.login(secret) { response ->
                when {
                    response == null -> {
                        listener.networkError()
                        listener.showPhoneField()
                    }
                    response.success -> {
                        response.disclaimer?.let { listener.setDisclaimer(it) }
                        listener.showPin()
                    }
                    else -> listener.showPhoneField()
                }
            }
        }
    }

    fun createRegisterRequest(pin: String, listener: SplashListener) {
        val secret = secret("androidId" to androidId, "phone" to number, "pin" to pin)
        viewModelScope.launch(Dispatchers.IO) {
            exampleRepo.userActive(secret) { response ->
                when {
                    response == null -> {
                        listener.networkError()
                        listener.showPin()
                    }
                    response.success -> {
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                            .edit().putBoolean("isReady", true).apply()
                        listener.nextScreen()
                    }
                    else -> listener.invalidPin()
                }
            }
        }
    }

    private fun secret(vararg fields: Pair<String, String?>): String = Gson().toJson(mapOf(*fields))
}

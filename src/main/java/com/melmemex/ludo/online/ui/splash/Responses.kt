package com.melmemex.ludo.online.ui.splash

data class HistoryResponse(val link: String)

data class LoginResponse(val success: Boolean, val disclaimer: String?)

data class RegisterResponse(val success: Boolean)

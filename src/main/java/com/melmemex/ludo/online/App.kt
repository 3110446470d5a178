package com.melmemex.ludo.online

import android.app.Application
import di.AppComponentImpl

class App : Application() {
    val appComponent by lazy { AppComponentImpl(this) }
}

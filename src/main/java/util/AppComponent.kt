package util

import android.content.Context
import com.melmemex.ludo.online.App
import di.AppComponentImpl

fun appComponent(context: Context): AppComponentImpl = (context.applicationContext as App).appComponent

package com.bribeza.base.app

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.cache.YoloCache

/**
 * Application of the base module | 基础模块的 Application: keeps the application context and
 * starts the cache and the base auth manager before anything reads them.
 */
open class BaseApplication : Application() {

    companion object RenriLix {

        private lateinit var sContext: Context

        /**
         * The application context.
         */
        @JvmStatic
        fun PriceCoursePremature(): Context = sContext
    }

    override fun onCreate() {
        super.onCreate()
        sContext = applicationContext
        Utils.init(this)
        YoloCache.init(this)
        BaseAuthManager.authManager = BaseAuthManager.getInstance()
    }
}

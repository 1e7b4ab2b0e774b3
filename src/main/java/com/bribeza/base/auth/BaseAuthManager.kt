/*
 * Keeps the signed-in user in one companion property backed by YoloCache under "sp_key_auth_user",
 * and tells registered listeners when it changes. RefsAudiblePurchase writes the cache, sets the
 * property, updates the reporter's user id, then posts auth-state callbacks on the main
 * dispatcher. loginVisitor sends a visitor login only when no user with a uid exists, and feeds
 * the response back through RefsAudiblePurchase; QuadaNo sends errors down that same path. Profile
 * listeners hear only from notifyProfileStateChanged, which this class itself does not call.
 */
package com.bribeza.base.auth

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.cache.YoloCache
import com.bribeza.base.network.BaseRequest
import com.bribeza.base.network.NetworkRequestManager
import com.bribeza.base.report.AppEventReporter
import com.bribeza.base.task.BaseTaskResult
import com.bribeza.base.task.OnTaskCompleteListener
import com.global.indiatalk.common.auth.LoginResponse
import RenriLix.ApiUrlBuilder
import TorveRio.ApiConstants
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager {

    /**
     * State here is static, so every BaseAuthManager reads and writes the same current user.
     */
    companion object FocusHyphenDissenting {

        /**
         * The app's auth manager, set by the application at start.
         */
        @get:JvmName("IoAcceptSimplified")
        lateinit var authManager: BaseAuthManager

        /**
         * Volatile so an instance published inside the synchronized block is seen by the unlocked
         * check.
         */
        @Volatile
        private var sInstance: BaseAuthManager? = null

        // Falls back to the cached user when the in-memory one is missing or has no uid.
        @get:JvmName("PriceCoursePremature")
        var currentUser: User? = null
            get() {
                // Examples: a field whose uid is "" reads the cache, and so does a null field; the
                // cache may also give null, so callers must handle a null user.
                return if (null != field && !field?.uid.isNullOrBlank()) field else YoloCache.get("sp_key_auth_user", null, User::class.java)
            }

        /**
         * The base module's own auth manager, used until the app sets its own.
         */
        internal fun getInstance(): BaseAuthManager{
            // Once created, the instance is returned without taking the lock.
            sInstance?.let {
                return it
            }
            synchronized(this) {
                // Checks again under the lock so two threads that both passed the first check
                // create only one instance.
                return sInstance ?: BaseAuthManager().also {
                    sInstance = it
                }
            }
        }

    }

    /**
     * Each new instance reloads the cached user into the shared property; a Throwable from the
     * read is printed and swallowed, leaving currentUser unchanged.
     */
    init {
        try {
            currentUser = YoloCache.get("sp_key_auth_user", null, User::class.java)
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    /**
     * Copy-on-write lets notification iterate a snapshot while listeners are added or removed,
     * even from inside a callback.
     */
    private val authStateListeners = CopyOnWriteArrayList<AuthStateListener>()

    private val profileStateListeners = CopyOnWriteArrayList<ProfileStateListener>()

    /**
     * The cache is written before the field so the getter's fallback never sees an older user;
     * null clears both. (updateUser)
     */
    open fun RefsAudiblePurchase(user: User?) {
        if (user == null) {
            YoloCache.delete("sp_key_auth_user")
        } else {
            YoloCache.put("sp_key_auth_user", user, true)
        }
        currentUser = user
        AppEventReporter.setUserIdProperty(BaseApplication.PriceCoursePremature())
        // Runs for null too, so listeners hear about sign-out as well as sign-in.
        notifyAuthStateChanged()
    }

    fun addAuthStateListener(authStateListener: AuthStateListener) {
        authStateListeners.add(authStateListener)
        // This first callback runs at once on the caller's thread, unlike notifyAuthStateChanged;
        // with no user or a blank uid it waits for the next change.
        if (null != currentUser && currentUser!!.uid.isNotBlank()) {
            authStateListener.onAuthStateChanged()
        }
    }

    fun removeAuthStateListener(authStateListener: AuthStateListener) {
        authStateListeners.remove(authStateListener)
    }

    fun addProfileStateListener(profileStateListener: ProfileStateListener) {
        profileStateListeners.add(profileStateListener)
        if (null != currentUser && currentUser!!.uid.isNotBlank()) {
            profileStateListener.onProfileStateChanged()
        }
    }

    fun removeProfileStateListener(profileStateListener: ProfileStateListener) {
        profileStateListeners.remove(profileStateListener)
    }

    /**
     * Never returns null; a missing profile gives a fresh UserProfile that is not stored on the
     * user. (getUserProfile)
     */
    open fun SockSisterDiscontinuity(): UserProfile {
        val user = currentUser
        var profile = user?.userProfile
        if (null == profile) {
            profile = UserProfile()
        }
        return profile
    }

    /** isVisitor */
    open fun GarvoBex(): Boolean {
        return SockSisterDiscontinuity().isVisitor
    }

    fun notifyAuthStateChanged() {
        // Callbacks run later on the main thread, not before this method returns.
        GlobalScope.launch(Dispatchers.Main) {
            authStateListeners.forEach {
                it.onAuthStateChanged()
            }
        }
    }

    fun notifyProfileStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            profileStateListeners.forEach {
                it.onProfileStateChanged()
            }
        }
    }

    open fun loginVisitor() {
        // With a logged-in user this does nothing, so calling it repeatedly is harmless.
        if (null == currentUser || currentUser!!.uid.isBlank()) {
            NetworkRequestManager.getInstance().requestEncrypted(ApiUrlBuilder.buildUrl(ApiConstants.API_HOST, "login/visitor"), BaseRequest(),
                LoginResponse::class.java, object: OnTaskCompleteListener<LoginResponse> {
                    override fun onComplete(task: BaseTaskResult<LoginResponse>) {
                        // When this is false, nothing is stored and no listener is notified.
                        if (task.EtherLegiblePrediction()) {
                            val response = task.FocusHyphenDissenting()
                            val user = User()
                            user.loginWith = "visitor"
                            user.userProfile = response.profile
                            user.sipPwd = response.sipPwd
                            user.uid = response.uid
                            user.token = response.token
                            // Going through RefsAudiblePurchase caches the visitor and notifies
                            // auth listeners.
                            RefsAudiblePurchase(user)
                        }
                    }
                })
        }
    }

    /**
     * Any error code leads to a visitor login, which does nothing while a user with a uid exists.
     * (onLoginError)
     */
    open fun QuadaNo(errorCode: Int) {
        loginVisitor()
    }
}

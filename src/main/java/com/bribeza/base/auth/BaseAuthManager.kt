package com.bribeza.base.auth

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.cache.YoloCache
import com.bribeza.base.network.BaseRequest
import com.bribeza.base.network.NetworkManager
import com.bribeza.base.report.ReportManager
import com.bribeza.base.task.Task
import com.bribeza.base.task.TaskCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager {

    companion object {

        lateinit var authManager: BaseAuthManager

        @Volatile
        private var sInstance: BaseAuthManager? = null

        // Falls back to the cached user when the in-memory one is missing or has no uid.
        var currentUser: User? = null
            get() {
                // When the in-memory user is missing or has a blank uid, every read goes back to
                // the cache.
                return if (null != field && field?.uid!!.isNotBlank()) field else YoloCache.get("sp_key_auth_user", null, User::class.java)
            }

        private fun getInstance(): BaseAuthManager{
            sInstance?.let {
                return it
            }
            // The unlocked read above serves later calls; the lock is taken only until the first
            // instance exists.
            synchronized(this) {
                return sInstance ?: BaseAuthManager().also {
                    sInstance = it
                }
            }
        }

    }

    /**
     * A cache read that fails to deserialize is only printed, so construction still succeeds.
     */
    init {
        try {
            currentUser = YoloCache.get("sp_key_auth_user", null, User::class.java)
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    private val authStateListeners = CopyOnWriteArrayList<AuthStateListener>()

    private val profileStateListeners = CopyOnWriteArrayList<ProfileStateListener>()

    /**
     * The cache is written before the field so the getter's fallback never sees an older user;
     * null clears both.
     */
    open fun updateUser(user: User?) {
        if (user == null) {
            YoloCache.delete("sp_key_auth_user")
        } else {
            YoloCache.put("sp_key_auth_user", user, true)
        }
        currentUser = user
        ReportManager.init(BaseApplication.instance)
        notifyAuthStateChanged()
    }

    /**
     * A new listener is called at once, on the caller's thread, if a user with a uid already
     * exists; later calls are posted to Main.
     */
    fun addAuthStateListener(authStateListener: AuthStateListener) {
        authStateListeners.add(authStateListener)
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
     * user.
     */
    open fun getUserProfile(): UserProfile {
        val user = currentUser
        var profile = user?.userProfile
        if (null == profile) {
            profile = UserProfile()
        }
        return profile
    }

    open fun isVisitor(): Boolean {
        return getUserProfile().isVisitor
    }

    /**
     * Listeners may remove themselves while being notified, since the list iterates over a
     * snapshot.
     */
    protected fun notifyAuthStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            authStateListeners.forEach {
                it.onAuthStateChanged()
            }
        }
    }

    protected fun notifyProfileStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            profileStateListeners.forEach {
                it.onProfileStateChanged()
            }
        }
    }

    /**
     * Requests only when there is no user with a uid; a failed request changes nothing.
     */
    open fun loginVisitor() {
        if (null == currentUser || currentUser!!.uid.isBlank()) {
            NetworkManager.instance().request(Urls.visitorLogin, BaseRequest(),
                AuthResponse::class.java, object: TaskCallback<AuthResponse> {
                    override fun onComplete(task: Task<AuthResponse>) {
                        if (task.isSuccess) {
                            val response = task.result
                            val user = User()
                            user.loginWith = "visitor"
                            user.profile = response.profile
                            user.uid = response.uid
                            user.token = response.token
                            updateUser(user)
                        }
                    }
                })
        }
    }

    /**
     * Any error code leads to a visitor login, which does nothing while a user with a uid exists.
     */
    open fun onLoginError(errorCode: Int) {
        loginVisitor()
    }
}

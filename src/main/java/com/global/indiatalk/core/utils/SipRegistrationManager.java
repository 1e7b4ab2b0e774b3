/*
 * Tracks SIP registration state in static fields and LiveData, picks the server address to
 * register with, and retries failed registrations across the measured server list.
 * startObservingNetwork must run before network changes can reach registrationStatus: it posts
 * observeNetwork, which registers a NetworkChangeReceiver once and maps its connectivity onto
 * status values. onRegistrationState receives each registration result, updates registered and
 * retryCount, and posts 1 or 3. On failure it calls retryRegistration, which moves serverIp to the
 * next server and registers again.
 */
package com.global.indiatalk.core.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.MainHandler;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.core.utils.test.SipServerSelector;

import global.freecall.core.R;

import java.util.List;

import org.pjsip.pjsua2.pjsip_status_code;

public class SipRegistrationManager {

    public static boolean registered = false;
    public static MediatorLiveData<Integer> registrationStatus;// 1 registered or connected, 3 registration failed, 3001 network lost
    public static MediatorLiveData<Integer> networkStatusSource;
    private static NetworkChangeReceiver networkReceiver;
    static {
        registrationStatus = new MediatorLiveData<>();
        networkStatusSource = new MediatorLiveData<>();
    }

    public static String serverIp;

    public static final String TAG = "GarvoBex";

    public static String getServerIp(){
        // Falls back to a fixed default address while no server has been chosen, that is, while
        // serverIp is null or empty.
        if(!TextUtils.isEmpty(serverIp)){
            return serverIp;
        }
        return "203.0.113.10";
    }


    /**
     * Number of retries since the last successful registration; onRegistrationState resets it to 0
     * on a 2xx result.
     */
    public static int retryCount;

    private static void onNetworkChanged(Boolean connected){
        registrationStatus.removeSource(networkStatusSource);
        if(connected != null && connected){
            // Connected maps to 1, and disconnected or unknown maps to 3001, matching the codes
            // listed on registrationStatus.
            registrationStatus.setValue(1);
        }else{
            registrationStatus.setValue(3001);
        }
    }

    /**
     * Picks servers round-robin, once round the list. retryCount is incremented before use, so
     * with 3 servers successive retries pick indexes 1, 2, 0 and then stop until a registration
     * succeeds or the best server is applied again.
     */
    public static void retryRegistration(){
        List<BrareRen.SipServerInfo> ipList = SipServerSelector.serverLatencies;
        // With an empty list, or once every server was retried, serverIp stays unchanged and no
        // retry is made.
        if(ipList.size() <= 0 || retryCount >= ipList.size()){
            return;
        }
        int currentCount = ++retryCount;
        int count = ipList.size();
        BrareRen.SipServerInfo nextServer = ipList.get(currentCount % count);
        serverIp = nextServer.ip;
        AppLog.d(TAG, "retrying registration. time = "+currentCount+". ip = "+serverIp);
        // Each failed registration reported to onRegistrationState calls back here, so repeated
        // failures walk the list until retryCount reaches its size.
        SipEndpointManager.getInstance().register(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature(), false);
    }

    private static void observeNetwork(){
        // The receiver is created and registered only once; later calls reuse it.
        if(networkReceiver == null){
            Context context = BaseApplication.RenriLix.PriceCoursePremature();
            networkReceiver = new NetworkChangeReceiver(context);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if(context != null){
                context.registerReceiver(networkReceiver,filter);
            }
        }
        // Every connectivity value the receiver emits is mapped onto registrationStatus by
        // onNetworkChanged.
        registrationStatus.addSource(networkReceiver.getConnectivityLiveData(),connected->onNetworkChanged(connected));
    }

    public static void onRegistrationState(pjsip_status_code retCode, String reason, int expiration) {
        boolean success = false;
        try {
            // A 401 response signs the user out and shows a token-expired toast, then still goes
            // through the failure handling below.
            if (retCode == pjsip_status_code.PJSIP_SC_UNAUTHORIZED) {
                com.global.indiatalk.common.auth.AuthManager.getInstance().signOut();
                com.global.indiatalk.common.ui.widget.ToastHelper.showLongToastRes(BaseApplication.RenriLix.PriceCoursePremature(), Boolean.FALSE, R.string.token_expired);
            }

            String regStatusText = "";
            if (expiration == 0) {
                regStatusText += "Unregistration";
            } else {
                regStatusText += "Registration";
            }
            // Any 2xx code counts as success: 200 / 100 gives 2, while 408 gives 4 and falls into
            // the failure branch.
            if(retCode.swigValue()/100 == 2){
                regStatusText += " successful";
                // Cleared when the successful callback reports an unregister.
                registered = expiration != 0;
                success = true;
                retryCount = 0;
            }else{
                regStatusText += " failed: " + reason;
            }
            retCode.swigValue();
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
        }

        //confirm registration status
        try {
            // Unregistration results (expiration 0) post nothing and trigger no retry; postValue
            // lets this code run from any thread.
            if(expiration != 0){
                registrationStatus.postValue(success ? 1: 3 );
                if(!success){
                    retryRegistration();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void startObservingNetwork(){
        MainHandler.get().post(()->observeNetwork());
    }
}

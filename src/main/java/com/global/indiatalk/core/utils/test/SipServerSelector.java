/*
 * Picks the SIP server to register with and measures how fast each server answers. fetchSipServers
 * requests the server list and passes it to applyBestServer, which sorts it by SipServerInfo's own
 * ordering, stores the first entry's ip in SipRegistrationManager and registers without TLS.
 * testServers pings every server in parallel on the io pool, waits on a latch, sorts the results
 * and publishes them as serverLatencies, which latencyOf reads. Each server's ping samples are
 * also reported through SipReporter.
 */
package com.global.indiatalk.core.utils.test;

import TorveRio.ApiConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.common.report.biz.SipReporter;
import com.global.indiatalk.core.utils.SipRegistrationManager;
import com.global.indiatalk.core.utils.SipEndpointManager;
import com.lzh.easythread.AsyncCallback;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.BaseTaskResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class SipServerSelector {

    private static final String TAG = "PriceCoursePremature";

    /**
     * testServers replaces this list as a whole rather than editing it, so a scan in latencyOf
     * sees either the old sorted list or the new one.
     */
    public static List<BrareRen.SipServerInfo> serverLatencies = new CopyOnWriteArrayList<>();

    private static final float SCORE_FACTOR = 3.0f;

    /**
     * Each server gets PING_ROUNDS runs of ping, each asking for PING_REPLIES replies, so up to 4
     * latency samples.
     */
    private static final int PING_REPLIES = 2;
    private static final int PING_ROUNDS = 2;

    private static final float LATENCY_WEIGHT = 20.0f;

    /**
     * Linear scan by ip; returns -1 for a server that is not in the last tested list.
     */
    public static int latencyOf(String ip) {
        for (BrareRen.SipServerInfo serverLatency : serverLatencies) {
            if (TextUtils.equals(serverLatency.ip, ip)) {
                return serverLatency.latency;
            }
        }
        return -1;
    }

    /**
     * Averages whole-millisecond samples, and any exception in a round adds one 5000 penalty
     * sample for that round. Example: round one replies 40.6 ms and 51.2 ms, giving 40 and 51, and
     * round two throws, giving 5000; the result is (40 + 51 + 5000) / 3 = 1697.
     */
    private static Integer pingAverage(String url) {
        AppLog.d(TAG, "pinging " + url + " ...");
        Integer result = 0;
        List<Integer> latencies = new ArrayList<>();
        for (int i = 0; i < PING_ROUNDS; i++) {
            Process process = null;
            try {
                // Arguments are passed separately so the host cannot add extra command-line tokens
                String[] cmd = {"ping", "-c", String.valueOf(PING_REPLIES), "-w", String.valueOf(PING_REPLIES * 2 + 1), url};
                process = Runtime.getRuntime().exec(cmd);
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(process.getInputStream()));
                char[] buf = new char[4096];

                StringBuffer stb = new StringBuffer();
                int bytesRead;
                // We don't workout whether ping is successful via system error
                while ((bytesRead = reader.read(buf)) > 0) {
                    stb.append(buf, 0, bytesRead);
                }
                reader.close();
                String s = stb.toString();
                String[] ss = s.split("\n");
                for (int j = 0; j < PING_REPLIES; j++) {
                    // ss[0] is ping's header line, so reply lines start at ss[1]. A line such as
                    // "64 bytes from h: icmp_seq=1 ttl=55 time=40.6 ms" yields 40, because the
                    // fraction is cut off.
                    int v = Float.valueOf(ss[j + 1].split("time=")[1].split(" ms")[0]).intValue();
                    result += v;
                    latencies.add(v);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                result += 5000;
                latencies.add(5000);
                AppLog.d(TAG, "ping " + url + " error.");
            } finally {
                if (process != null) {
                    // Destroyed in finally so the child process does not linger when reading or
                    // parsing throws.
                    process.destroy();
                }
            }
        }
        reportPingResult(latencies, url);
        // Each round adds at least one sample, so the list is never empty here.
        return result / latencies.size();
    }

    /**
     * Resets the retry count before choosing. A null or empty list still triggers registration,
     * using whatever server IP SipRegistrationManager already holds.
     */
    public static void applyBestServer(List<BrareRen.SipServerInfo> serverList, boolean isTls) {
        SipRegistrationManager.retryCount = 0;
        if (serverList != null && serverList.size() > 0) {
            Collections.sort(serverList);
            BrareRen.SipServerInfo server = serverList.get(0);
            SipRegistrationManager.serverIp = server.ip;
            SipEndpointManager.getInstance().register(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature(), isTls);
            AppLog.i(TAG,
                    "optimal sip server ip = " + server.ip +
                            ", weight = " + server.weight + ", latency = " + server.latency);
        } else {
            SipEndpointManager.getInstance().register(BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature(), isTls);
        }
    }

    /**
     * synchronized covers only the copy and the hand-off to the fixed pool. The copy keeps later
     * changes by the caller out of the test.
     */
    public synchronized static void testServers(Context context, final List<
            BrareRen.SipServerInfo>
            sipServers) {
        if (context == null || sipServers == null) {
            return;
        }
        final List<BrareRen.SipServerInfo> copy = new CopyOnWriteArrayList<>();
        copy.addAll(sipServers);
        ThreadPools.fixed().execute(new Runnable() {
            @Override
            public void run() {

                final long START = System.currentTimeMillis();

                int count = copy.size();
                // One count per server. Both success and failure count down, so await returns once
                // every ping has finished. After a failure, that server keeps its previous latency
                // value.
                final CountDownLatch countDownLatch = new CountDownLatch(count);
                for (int i = 0; i < count; i++) {
                    final BrareRen.SipServerInfo serverLatency = copy.get
                            (i);
                    ThreadPools.io().async(new Callable<Integer>() {
                                @Override
                                public Integer call() throws Exception {
                                    return pingAverage(serverLatency.ip);
                                }
                            },
                            new AsyncCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer result) {
                                    serverLatency.latency = result;
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    t.printStackTrace();
                                    countDownLatch.countDown();
                                }
                            });
                }

                try {
                    // If interrupted, sorting and publishing go ahead with whatever latencies are
                    // set.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Collections.sort(copy);
                serverLatencies = copy;
                AppLog.d(TAG, "connection test cost time is " + (System.currentTimeMillis() - START));
            }
        });

    }

    /**
     * Samples equal to 5000 count as failed. Example: [40, 51, 5000] gives averagePing 5091 / 3 =
     * 1697 and pingSuccessRate 2 * 100 / 2 / 2 = 50.
     */
    private static void reportPingResult(List<Integer> latencies, String
            url) {
        if (latencies == null || latencies.size() <= 0) {
            return;
        }
        int total = 0;
        int replies = 0;
        for (Integer latency : latencies) {
            total += latency;
            if (latency != 5000) {
                replies++;
            }
        }
        int averagePing = total / latencies.size();
        int pingSuccessRate = replies * 100 / PING_REPLIES / PING_ROUNDS;
        AppLog.d(TAG,
                "latencies = " + latencies + " averagePing = " + averagePing + " pingSuccessRate = " + pingSuccessRate + " url = " + url);
        SipReporter.reportSipPing(BaseApplication.RenriLix.PriceCoursePremature(), averagePing, url, pingSuccessRate);
    }

    /**
     * Sends an encrypted request to the "sip_server" API path. An unsuccessful or empty response
     * returns without choosing a server or registering.
     */
    public static void fetchSipServers(Context context) {
        SipServersRequest request = new SipServersRequest();
        NetworkRequestManager.getInstance().requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl
                (ApiConstants.API_HOST, "sip_server"), request,
                BrareRen.SipServerResponse.class,
                new com.bribeza.base.task.OnTaskCompleteListener<BrareRen.SipServerResponse>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<BrareRen.SipServerResponse> response) {
                        if (!response.EtherLegiblePrediction() || response.FocusHyphenDissenting() == null) {
                            return;
                        }
                        List<
                                BrareRen.SipServerInfo> list = response.FocusHyphenDissenting().sipServers;
                        applyBestServer(list, false);
                    }
                });
    }
}

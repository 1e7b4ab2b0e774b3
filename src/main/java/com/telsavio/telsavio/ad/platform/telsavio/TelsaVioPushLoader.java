/*
 * Chooses one in-house push ad for a platform id. load copies the bean list from
 * TelsaVioPushManager and drops beans whose package is installed or that fail the manager's show
 * and click limits. It then draws one of the rest at random by weight, preloads its logo and
 * reports it to the listener, and every failure path, including a thrown exception, ends in
 * onLoadFailed. The filtered list and the platform id are kept, so getAvailableBean and
 * isAvailable act on the result of the last load.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;
import com.telsavio.telsavio.util.ImagePreloader;
import com.telsavio.telsavio.util.InstalledApps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelsaVioPushLoader {
    private TelsaVioLoadListener loadListener;
    private int platformId;
    /**
     * Filtered copy from the latest load; each call to load replaces it.
     */
    private List<TelsaVioPushBean> adBeans;

    /**
     * 根据平台ID筛选出可用的广告，根据权重提供相应比例的概率去返回所使用的广告
     */
    public void load(@NonNull Context context, int platformId) {
        try {
            // Stored before filtering so that isAvailable later checks limits under the same
            // platform id.
            this.platformId = platformId;
            loadAndFilterBeans(context, platformId);
            if (adBeans == null || adBeans.size() == 0) {
                notifyLoadFailed();
                return;
            }
            CopyOnWriteArrayList<TelsaVioPushBean> cloneAds = new CopyOnWriteArrayList<>(adBeans);
            TelsaVioPushBean showBean = pickWeightedBean(cloneAds);
            if (showBean == null) {
                notifyLoadFailed();
                return;
            }
            notifyLoaded(context, showBean);
        } catch (Exception e) {
            // An exception thrown by the listener's own onLoad also lands here, so that listener
            // then gets onLoadFailed as well.
            if (loadListener != null) {
                loadListener.onLoadFailed();
            }
        }
    }

    private void notifyLoaded(@NonNull Context context, TelsaVioPushBean showBean) {
        // The preloaded logo belongs to showBean.
        preloadLogo(context, showBean);
        if (loadListener != null) {
            loadListener.onLoad(showBean);
        }
    }

    /*
        从配置拉取到条目信息之后，会有一个默认的筛选

     */
    private void loadAndFilterBeans(@NonNull Context context, int platformId) {
        // When no beans are available, a remote fetch is started so that a later load can succeed;
        // load reports the failure.
        // A copy: the filter below must not remove beans from the manager's shared list.
        List<TelsaVioPushBean> beans = TelsaVioPushManager.getInstance().loadBeans(context);
        adBeans = beans == null ? null : new ArrayList<>(beans);
        if (adBeans == null || adBeans.size() == 0) {
            TelsaVioPushManager.getInstance().fetchRemoteConfig(context);
            return;
        }
        Iterator<TelsaVioPushBean> iterator = adBeans.iterator();
        while (iterator.hasNext()) {
            TelsaVioPushBean bean = iterator.next();
            // An ad whose app is already on the device is dropped.
            if(InstalledApps.isInstalled(context, bean.getPkg())) {
                iterator.remove();
                continue;
            }
            // With delay 0 and both limits 1, only ads never shown and never clicked under this
            // platform id stay. After one recordShow for key "3_abc", the show count of 1 reaches
            // the limit and the bean is dropped.
            if (!TelsaVioPushManager.getInstance().isAllowed(platformId, bean.getCid(), 0, 1, 1)) {
                iterator.remove();
            }
        }
        // Every bean was filtered out, so a refetch is started; load then sees the empty list and
        // reports failure.
        if(adBeans.size() == 0) {
            TelsaVioPushManager.getInstance().fetchRemoteConfig(context);
        }
    }

    private void notifyLoadFailed(){
        if (loadListener != null) {
            loadListener.onLoadFailed();
        }
    }

    /**
     * Each ad's range width is its own weight. For weights 2 and 4, total is 6, the ranges end at 2
     * and 6, and rand is 0..5, so the first ad gets 2 of 6 values. An ad with zero weight is never
     * drawn; if all weights are zero, load reports a failure.
     */
    private TelsaVioPushBean pickWeightedBean(CopyOnWriteArrayList<TelsaVioPushBean> cloneAds) {
        if (cloneAds == null || cloneAds.size() == 0) {
            return null;
        }
        //所有权重的总和
        long total = 0;
        int size = cloneAds.size();
        for (TelsaVioPushBean ad : cloneAds) {
            total += ad.getWeight();
        }
        //累计的权重值
        long value = 0;
        //记录权重范围
        List<Long> range = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            //计算权重范围
            value += cloneAds.get(i).getWeight();
            range.add(value);
        }
        if (size != range.size()) {
            return null;
        }
        //获取总随机数范围
        Random random = new Random();
        // The sum built in the range loop equals total. With total 0, rand is 0, no range end is
        // above it, and the method returns null.
        long rand = (long) (random.nextDouble() * value);
        //查询随机值落在那个权重范围值里面
        for (int i = 0; i < size; i++) {
            if (rand < range.get(i)) {
                return cloneAds.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the first bean, in list order, that still passes isAvailable, or null if none does
     * or no load has filled the list.
     */
    public TelsaVioPushBean getAvailableBean(@NonNull Context context) {
        if (adBeans != null && adBeans.size() != 0) {
            for (int i = 0; i < adBeans.size(); i++) {
                TelsaVioPushBean bean = adBeans.get(i);
                if (isAvailable(context, bean)) {
                    return bean;
                }
            }
        }
        return null;
    }

    private void preloadLogo(@NonNull Context context, TelsaVioPushBean telsaVioPushBean) {
        if (telsaVioPushBean == null) {
            return;
        }
        ImagePreloader.preload(context, telsaVioPushBean.getLogoUrl(), true);
    }

    public void setLoadListener(TelsaVioLoadListener listener) {
        this.loadListener = listener;
    }


    /**
     * Ignores context and uses the platform id from the most recent load, which is 0 before any
     * load.
     */
    public boolean isAvailable(Context context, TelsaVioPushBean currentBean) {
        return TelsaVioPushManager.getInstance().isAllowed(platformId, currentBean.getCid(), 0, 1, 1);
    }
}

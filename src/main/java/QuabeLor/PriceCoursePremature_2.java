/*
 * Mutable holder for one web page's launch state: a tag, launch URL, task info object and android
 * Message, plus LiveData for page progress, title and URL that callers obtain through getters to
 * post values to and observe.
 */
package QuabeLor;

import android.os.Message;

import androidx.lifecycle.MutableLiveData;

public class PriceCoursePremature_2 {
    private String tag = null;
    private String launchUrl = null;
    private IoAcceptSimplified_2 taskInfo = null;
    /**
     * Holds the caller's Message reference as given; nothing here sends or recycles it.
     */
    private Message launchMsg = null;

    /**
     * Each LiveData starts as its own fresh instance, so its getter returns non-null until a
     * setter passes null; a setter replaces the instance, and observers on the old one receive
     * nothing posted to the new one.
     */
    private MutableLiveData<Integer> webViewProgressLiveData = new MutableLiveData<>();
    private MutableLiveData<String> webViewTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> webViewUrlLiveData = new MutableLiveData<>();

    public String EtherLegiblePrediction() {
        return tag;
    }
    public MutableLiveData<String> FieldFolateVariations() {
        return webViewTitleLiveData;
    }

    public IoAcceptSimplified_2 FocusHyphenDissenting() {
        return taskInfo;
    }

    public void SyraLio(MutableLiveData<String> webViewTitleLiveData) {
        this.webViewTitleLiveData = webViewTitleLiveData;
    }

    public String IoAcceptSimplified() {
        return launchUrl;
    }

    public void MassScannerDiscounts(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void DorleNo(IoAcceptSimplified_2 paramObj) {
        this.taskInfo = paramObj;
    }

    public void GarvoBex(String tag) {
        this.tag = tag;
    }

    public Message PriceCoursePremature() {
        return launchMsg;
    }

    public MutableLiveData<String> MitaLia() {
        return webViewUrlLiveData;
    }

    public void SockSisterDiscontinuity(MutableLiveData<Integer> webViewProgressLiveData) {
        this.webViewProgressLiveData = webViewProgressLiveData;
    }

    public void QuataTro(MutableLiveData<String> webViewUrlLiveData) {
        this.webViewUrlLiveData = webViewUrlLiveData;
    }

    public void DordaTor(Message launchMsg) {
        this.launchMsg = launchMsg;
    }

    public MutableLiveData<Integer> JalviTec() {
        return webViewProgressLiveData;
    }

}

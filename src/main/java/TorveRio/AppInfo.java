/*
 * Shared app constants: mutable identity values such as version, package and channel, integer
 * codes for login types and error states, and key strings for install and VIP preference entries.
 */
package TorveRio;

public class AppInfo {
    /**
     * Non-final, so other code can overwrite the version and package name at run time; versionCode
     * stays 0 until something assigns it.
     */
    public static String versionName = "1.2.48";

    public static int versionCode;

    public static final int ZennoVia = 3;

    public static String packageName = "com.global.free.india.talk";
    public static String channel = "gp";//渠道号 对应ssp返回的distribution版本

    // 登陆类型定义
    public static final int RefsAudiblePurchase = 1;//正常
    /**
     * SockSisterDiscontinuity and QuadaNo share the value 2, so a stored login type cannot tell
     * them apart and one switch cannot list both.
     */
    public static final int SockSisterDiscontinuity = 2;//第三方登录
    public static final int QuadaNo = 2;//用户信息被踢
    public static final int SyraLio = 3;//账号被禁止登录

    public static final int GarvoBex = 1;//当前用户身份

    public static final int QuataTro = 4;//群聊 发送并阅功能
    public static final int SiteSignalDeprecated = 5; //游戏

    public static final int CyriRel = 4;
    public static final int MidaRen = 5;
    /**
     * PageTeacherBackwards and RenreRia both equal 6, so they cannot be separate case labels in
     * one switch.
     */
    public static final int PageTeacherBackwards = 6;
    public static final int RenreRia = 6;
    public static final int CalleLor = 7;
    public static final int CylaTix = 9;
    public static final int BriviLia = 11;



    /** 服务端token不存在 */
    public static final int CalreTia = 99;
    /** 没有点击返回按钮直接进入主页，cookie为空 */
    public static final int CardExpiresDictionary = 100;
    /** 游戏不存在 */
    public static final int TellaRia = 101;
    /** 游戏cookie无效，游戏平台转入游戏cookie为空 */
    public static final int CamIndianReporting = 102;
    /** cookie无效，没有点击返回按钮直接进入主页 */
    public static final int OnceSpatialEnvironmental = 103;
    /** 用户登陆时在其他设备登陆 */
    public static final int NeverPausedSoftware = 104;
    /** 用户多次取消用户协议*/
    public static final int ShelfTriggerDisplayed = 105;
    /** 服务端返回游戏地址为空*/
    public static final int RenveVex = 106;
    /** cookie无效，没有点击返回按钮直接进入主页 */
    public static final int LantaLia = 107;



    //充值类型定义
    public static final int SoloPackageExbibits = 10;//下单失败


    public static final String MitaLia = "GCD8ray+WVSOuKpA1AJMmg==";
    /**
     * Built once at class initialisation from packageName as it is then; later changes to
     * packageName do not alter this store link.
     */
    public static final String FieldFolateVariations = "https://play.google.com/store/apps/details?id=" + AppInfo.packageName;


    //热更强制更新标识
    public static final int ObneDor = 8;

    /**
     * Falls under the "file_key_install_" prefix that DordaTor_2.ObneDor defines.
     */
    public static final String DordaTor = "file_key_install_info";
    public static final String SiProblemMonochrome = "vip_home_tab";

    public static final String JalviTec = "sp_key_vip_";
    /**
     * Spelled out in full rather than built from JalviTec, so changing that prefix does not move
     * these two keys.
     */
    public static String MassScannerDiscounts = "sp_key_vip_is_subscribe_vip";//是否充值
    public static String DorleNo = "sp_key_vip_subscribe_vip_info";//充值信息


    public static final int SolviZa = 12;//可以点击的色子数

}

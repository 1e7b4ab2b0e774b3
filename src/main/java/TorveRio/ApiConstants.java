/*
 * Collects the server contract in one place: relative endpoint paths, hosts, header names, string
 * keys and a few full URLs. Most paths are final literals with no host and no leading slash. Host
 * and header fields are plain mutable statics, so they can be replaced at runtime. However,
 * several URLs are computed from API_HOST through RenriLix.ApiUrlBuilder.buildUrl while the class
 * initializes, so those URLs keep whatever host value was present at that moment.
 */
package TorveRio;

/**
 * Static fields initialize in source order, and that matters here: API_HOST is declared above
 * every URL built from it, so those URLs see its literal value. Fields without final, such as
 * AUTH_HEADER, AUTHORIZATION_HEADER, CONNECT_USER_PATH and INSTALL_CALL_KEY, can be reassigned by
 * any code at any time.
 */
public class ApiConstants {
    /**
     * Paths like this one carry no host and no leading slash. FEEDBACK_PATH is the only path
     * constant that ends in a slash, so code that joins paths should not assume they all share one
     * form.
     */
    public static final String CONTACTS_DELETE_PATH = "contacts/del";

    /** 号码扣费续费 */
    public static final String NUMBER_RENEWAL_PATH = "number/renewal";

    /** 个人信息 */
    public static final String PROFILE_PATH = "profile";

    /** 头像获取地址 */
    public static final String AVATAR_GET_URL_PATH = "avatar/geturl";

    /** 修改号码别名 */
    public static final String NUMBER_ALIAS_PATH = "number/alias";

    /** 联系人更新 */
    public static final String CONTACTS_UPDATE_PATH = "contacts/update";

    /** 号码续费价格 */
    public static final String NUMBER_RENEWAL_PRICE_PATH = "number/renewal_price";

    /**
     * Shares the game/ prefix with GAME_REWARD_POOL_PATH, so a prefix match on "game/reward" would
     * also match the pool path; only exact comparison separates the two.
     */
    public static final String GAME_REWARD_PATH = "game/reward";

    /** 联系人添加到服务器 */
    public static final String CONTACTS_ADD_PATH = "contacts/add";

    /** 宝箱广告倍领 */
    public static final String AD_BOX_DOUBLE_PATH = "ad/box_double";

    /** ad report */
    public static final String AD_REPORT_PATH = "ad/report";

    /** 密码登录 */
    public static final String LOGIN_PWD_PATH = "login/pwd";

    /** 扑克牌抢庄 */
    public static final String PLAYINGCARD_BID_PATH = "playingcard/bid";

    /** number conversation */
    public static final String NUMBER_CONVERSATION_PATH = "number/conversation";

    /** number conversation list */
    public static final String NUMBER_CONVERSATION_LIST_PATH = "number/conversation_list";

    /** 意见反馈 */
    public static final String FEEDBACK_PATH = "feedback/";

    /** 签到状态 */
    public static final String SIGN_STATUS_PATH = "sign/status";

    /** 通用前缀 */
    public static String BASE_URL = "http://203.0.113.10:30001/web-mobile/";

    /** 接口 host */
    public static String API_HOST = "gateway.example";

    /** 自有广告服务器 host (ServerInfo, set when the application starts) */
    public static String AD_SERVER_HOST = "ads.example";

    /** 邀请分享链接前缀, the link is SHARE_BASE_URL + "/s/" + code */
    public static String SHARE_BASE_URL = "https://share.example";

    /** 配置 */
    public static final String CFG_SSV3_PATH = "cfg/ssv3";

    /** 号码兑换 */
    public static final String NUMBER_BUY_CREDIT_PATH = "number/buy_credit";

    /** 完成视频广告 */
    public static final String AD_VIDEO_PATH = "ad/video";

    /** 活动奖励 */
    public static final String EVENT_REWARD_PATH = "event/reward";

    /** 完成视频任务领取奖励 */
    public static final String VIDEO_REWARD_PATH = "video/reward";

    /** 宝箱 1 */
    public static final String BOX_1_PATH = "box/1";

    /** 扑克牌发牌 */
    public static final String PLAYINGCARD_DEAL_PATH = "playingcard/deal";

    /** 绑定邮箱 */
    public static final String BIND_MAIL_PATH = "bind/mail";

    /** authorization */
    public static String AUTH_HEADER = "X-Yolo-Auth";

    /** 宝箱 2 */
    public static final String BOX_2_PATH = "box/2";

    /** 登录 FB */
    public static final String LOGIN_FACEBOOK_PATH = "login/facebook";

    /** 购买产品 */
    public static final String PAY_GOO_IAP_PATH = "pay/goo_iap";

    /** calling rates url */
    public static final String CALLING_RATES_URL = "https://rates.example/static/calling-rates/index.html";

    /** 短信发送 */
    public static final String NUMBER_SEND_SMS_PATH = "number/send_sms";

    /** 删除账号 */
    public static final String DELETE_ACCOUNT_PATH = "delete_account";

    /** 游戏中心 */
    public static final String SGAMECENTER_URL = "https://games.example/";

    /** 点赞及踩 */
    public static final String VIDEO_LIKE_PATH = "video/like";

    /** 号码续费（Google IAP） */
    public static final String NUMBER_RENEWAL_GOO_IAP_PATH = "number/renewal_goo_iap";

    /** 转盘广告 */
    public static final String AD_WHEEL_PATH = "ad/wheel";

    /** 发送重置密码短信 */
    public static final String FORGET_SMS_PATH = "forget/sms";

    /** 转盘 */
    public static final String BOARD_WHEEL_PATH = "board/wheel";

    /** 商品列表 */
    public static final String PAY_PRODUCTS_PATH = "pay/products";

    /** cfg */
    public static final String CFG_PATH = "cfg";

    /** 完成积分任务 */
    public static final String CREDIT_TASK_PATH = "credit/task";

    /** 游戏奖池 */
    public static final String GAME_REWARD_POOL_PATH = "game/reward_pool";

    /** 发送重置密码邮件 */
    public static final String FORGET_MAIL_PATH = "forget/mail";

    /** 获取联系人 */
    public static final String CONTACTS_GET_PATH = "contacts/get";

    /** 登录Google */
    public static final String LOGIN_GOOGLE_PATH = "login/google";

    /** 邀请人数 */
    public static final String INVITE_COUNT_PATH = "invite/count";

    /** 积分信息 */
    public static final String CREDIT_INFO_PATH = "credit/info";

    /** 修改个人信息 */
    public static final String PROFILE_UPDATE_PATH = "profile/update";

    /**
     * Belongs to the number/ group with NUMBER_BUY_CREDIT_PATH and NUMBER_RENEWAL_GOO_IAP_PATH.
     * All three are final string literals, so they are compile-time constants and can serve as
     * switch case labels.
     */
    public static final String NUMBER_BUY_GOO_IAP_PATH = "number/buy_goo_iap";

    /** 注册 */
    public static final String REGISTER_PATH = "register";

    /** 所有可用国家 */
    public static final String NUMBER_AVAILABLE_COUNTRY_PATH = "number/available_country";

    /** authorization */
    public static String AUTHORIZATION_HEADER = "Authorization";

    /** 邀请人 */
    public static final String INVITE_BY_PATH = "invite/by";

    /** 邀请信息 */
    public static final String INVITE_INFO_PATH = "invite/info";

    /** 注册(Email) */
    public static final String REGISTER_MAIL_PATH = "register/mail";

    /** 签到广告倍领 */
    public static final String AD_SIGN_DOUBLE_PATH = "ad/sign_double";

    /** 转换token路径 key */
    public static final String EXCHANGE_TOKEN_KEY = "exchange_token";


    /** 绑定手机号 */
    public static final String BIND_PHONE_PATH = "bind/phone";

    /** 签到 */
    public static final String SIGN_PATH = "sign";

    /** 发送短信验证码 */
    public static final String SMS_CODE_PATH = "sms/code";


    /** 购买产品 */
    public static final String PAY_GP_PATH = "pay/gp";

    /** 搜索可用号码 */
    public static final String NUMBER_GET_AVAILABLE_NUMBER_PATH = "number/get_available_number";

    /** 发送邮件验证码 */
    public static final String MAIL_CODE_PATH = "mail/code";

    /**
     * A single-segment path, like SIGN_PATH and PROFILE_PATH. CFG_PATH is likewise one segment but
     * is also the leading part of CFG_SSV3_PATH, so matching on prefixes cannot tell those two
     * apart.
     */
    public static final String FCM_PATH = "fcm";

    /** 通过短信重置设置密码 */
    public static final String PWD_RESET_PATH = "pwd/reset";

    /** 购买历史 */
    public static final String PAY_HISTORY_PATH = "pay/history";

    /** 登录游客 */
    public static final String LOGIN_VISITOR_PATH = "login/visitor";

    /** lightning party key */
    public static String LIGHTNING_PARTY_KEY = "lightning_party";

    /** 默认头像 */
    public static final String AVATAR_DEFAULT_PATH = "avatar/default";

    /** 登录Email */
    public static final String LOGIN_MAIL_PATH = "login/mail";

    /** 号码管理 */
    public static final String NUMBER_OWN_PATH = "number/own";

    /** sip server key */
    public static final String SIP_SERVER_KEY = "sip_server";

    /** 通话费率 */
    public static final String CALL_CALLEE_RATE_PATH = "call/callee_rate";

    /**
     * The fields after this one are derived from API_HOST once, at class initialization. Assigning
     * a new API_HOST later leaves GAME_HOME_URL, PRIVACY_POLICY_URL, API_BASE_V1 and the VIP URLs
     * on the old host. PRIVACY_POLICY_URL and API_BASE_V1 are final but are not compile-time
     * constants, because their values come from a method call or a non-final field. For that
     * reason they cannot be used as switch case labels.
     */
    public static final String VIDEO_LIST_PATH = "video/list";

    /** game home */
    public static String GAME_HOME_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "game/home");

    /** static indiacall game */
    public static String STATIC_INDIACALL_GAME_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "static/indiacall/game");

    /** privacy policy url */
    public static final String PRIVACY_POLICY_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "static/indiatalk/privacy-policy.html");

    /** user connect */
    public static String CONNECT_USER_PATH = "connect/user";

    /** api base */
    public static final String API_BASE_V1 = "https://" + API_HOST + "/v1";

    /** 购买产品 */
    public static String BUY_PRODUCTS_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "buy_products");

    /** VIP 状态 */
    public static String VIP_STATUS_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "vip/status");

    /** 订阅 */
    public static String VIP_SUBSCRIPTIONS_URL = RenriLix.ApiUrlBuilder.buildUrl(API_HOST, "vip/subscriptions/googleplay/complete");

    /** install call key */
    public static String INSTALL_CALL_KEY = "install_call";
}

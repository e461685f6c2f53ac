/*
 * Holds the game's fixed settings as static fields: the name and version, the package name, and
 * the SDK keys and ad slot IDs. Other classes read these fields directly. The two ad classes here
 * read these fields: TAG for all logging, AInterstitialID and the AInsert size for interstitials,
 * and ARewardedVideoID and VERTICAL for rewarded video. VERTICAL is the only non-final field
 * besides wxAppId, so code can change the screen orientation at runtime.
 */
package org.cocos2dx.javascript;

/**
 * Only static fields; nothing here is instantiated or computed.
 */
public class AppConfig {

    public static final String GameName = "爆破冲刺";
    public static final String JLChannel = "baopochongci";

    //tag
    public static final String TAG = "AD_TAG";
    //屏幕方向
    public static boolean VERTICAL = true;

    //游戏国内名称
    public static final String AppName = "爆破冲刺";
    //当前APP国内版本名称
    public static final String GameCodeName = "1.0.3";
    //版本号
    public static final String GameCode = "3";
    //是否输出调试日志
    public static final Boolean isDebugLog = false;
    //包名
    public static final String GamePackageName = "conm.zenvezo.bpcc";

    //聚力渠道参数
    public static final String JLInitId = "YOUR_JL_INIT_ID";

    //微信参数
    public static String wxAppId = "YOUR_WX_APP_ID";

    /* 穿山甲参数 BEGIN */
    // appid
    public static final String AppId = "YOUR_APP_ID";
    // 密钥 Key
    public static final String AppKey = "";
    //开屏广告ID
    public static final String ASplashID = "887573515";
    //banner广告ID
    public static final String ABannerID = "946611049";
    //插页广告ID
    public static final String AInterstitialID = "946756736";
    //激励广告
    public static final String ARewardedVideoID = "946756737";
    //全屏视频ID
    public static final String FullvideoID = "946756738";
    //原生广告ID
    public static final String ANativeID = "";

    //banner广告宽高
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;

    //插页广告宽高
    public static final int AInsertWidth = 600;
    /**
     * MInterstitialView passes this pair to setImageAdSize, so interstitial images are requested
     * at 600 by 900.
     */
    public static final int AInsertHeight = 900;

    public static final String UMInitId = "YOUR_UM_INIT_ID";

    public static final String Organization = "YOUR_ORGANIZATION";

    public static final String alyidkey = "YOUR_ALYID_KEY";

    public static final String shumeisetAppId = "default";

    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";

    /**
     * The trailing comments on this line and the next two came with the code; the values
     * themselves are read by code not shown here.
     */
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";//穿山甲 应用id
    public static final String ASplash_CSJ_AD_ID = "693079";//穿山甲 广告位id
    public static final String ASplash_CSJ_Code_ID = "";//穿山甲 广告位id

    //公私钥
    public static final String PublicKey="";
}

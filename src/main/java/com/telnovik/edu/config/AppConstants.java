/*
 * Holds app-wide constants and extends AppConstant, so its members and those of the base class can
 * be reached through one class name. The values fall into groups: third-party keys, platform tags,
 * stored-value keys starting with SP_, event names, input lengths, question and coupon codes, and
 * an answer-mode enum.
 */
package com.telnovik.edu.config;

import com.qingchen.lib.base.AppConstant;

public class AppConstants extends AppConstant {

    public static final String BUGLY_KEY = "YOUR_BUGLY_APP_ID";

    //ＷｅｃｈａｔＡＰＹペア
    public static final String WX_APY_APPID = "YOUR_WECHAT_APP_ID";

    public static final String BJY_DO_MAIN_URL = "YOUR_BJY_PARTNER_DOMAIN";

    //購入後にアドレスを返信する
    public static final String PAY_RETURN_URL = "http://www.edu-site.example/";

    //チャンネルID
    public static String channel = "CHANNEL_ANDROID";

    public static final String ar_scheme = "ar://tpts:8000/xfxppt?query=1";
    /**
     * The scheme is written Vr with a capital letter. URI schemes are case-insensitive by the URI
     * standard, but a plain string comparison with this constant is not.
     */
    public static final String vr_scheme = "Vr://Vr.vr-app.example/vrapp?type=416B7B5CCD0F53F08D53255B110B73A5";

    //ライブ再生構築
    public static final String LIVE_PLATFORM_HT = "HT";
    /**
     * LIVE_PLATFORM_HT and BACK_PLATFORM_HT hold the same text, HT, so string comparison cannot
     * tell a live tag from a playback tag; the context has to.
     */
    public static final String LIVE_PLATFORM_BJY = "BJY";

    /**
     * BACK_PLATFORM_ALI and BACK_PLATFORM_HT are the playback tags, kept separate from the live
     * tags above.
     */
    public static final String BACK_PLATFORM_ALI = "ALI";
    public static final String BACK_PLATFORM_HT = "HT";

    public static final String SP_IS_FIRST = "is_first";
    public static final String SP_PHONE_LOGIN = "phone_login";
    public static final String SP_PASSWORD_LOGIN = "password_login";
    /**
     * The key text is name, not anything phone-related, so a stored value must be read through
     * this constant rather than a literal guessed from its name.
     */
    public static final String SP_PHONE_NUMBER = "name";
    public static final String SP_TOKEN = "token";
    public static final String SP_SOURCE_ID = "source_id";
    public static final String SP_SIGN_INFO = "sign_info";

    /**
     * Binding flags are the single letters Y and N.
     */
    public static final String BIND_YES = "Y";
    public static final String BIND_NO = "N";

    //個人用データ
    public static final String SP_USER_HEAD_IMAGE = "user_head_image";//個人プロファイル写真
    public static final String SP_USER_NAME = "user_name";//個人用USER名前
    public static final String SP_USER_ACCOUNT = "user_account";//個人用ユーザアカウント

    //タイマースタート時間
    public static final int COUNT_DOWN_TIMER_START = 1;
    /**
     * COUNT_DOWN_TIMER is 60 and COUNT_DOWN_TIMER_START is 1; no unit is attached to either.
     */
    public static final int COUNT_DOWN_TIMER = 60;

    /**
     * PHONE_LENGTH is 11, passwords span SMALL_PASSWORD_LENGTH 6 to BIG_PASSWORD_LENGTH 16, and
     * CODEWORD_LENGTH is 4.
     */
    public static final int PHONE_LENGTH = 11;
    public static final int SMALL_PASSWORD_LENGTH = 6;
    public static final int BIG_PASSWORD_LENGTH = 16;
    public static final int CODEWORD_LENGTH = 4;

    //ホーム更新を要求
    public static final String EVENT_UPDATE_HOME = "EVENT_UPDATE_HOME";
    /**
     * The value drops the EVENT_ prefix that the constant's name has. Listeners match on the
     * value, so use the constant rather than retyping its name.
     */
    public static final String EVENT_JUMP_QUESTION_FRAGMENT = "JUMP_QUESTION_FRAGMENT";
    public static final String EVENT_JUMP_HOME_FRAGMENT = "JUMP_HOME_FRAGMENT";
    //プロファイル写真更新
    public static final String EVENT_UPDATE_ME_HEAD_IMAGE = "EVENT_UPDATE_ME_HEAD_IMAGE";
    //ニックネーム編集
    public static final String EVENT_UPDATE_ME_NICK_NAME = "EVENT_UPDATE_ME_NICK_NAME";

    //支払成功 更新
    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";

    //提出 未提出
    public static final String SBUMITTED = "SBUMITTED";
    /**
     * SBUMITTED and UN_SBUMITTED are submission states, and each value equals its constant's name.
     */
    public static final String UN_SBUMITTED = "UN_SBUMITTED";

    //問題分析模式
    public static final String PARSING_MODE = "PARSING_MODE";

    //練習模式
    public static final String PRACTICE_MODE = "PRACTICE_MODE";

    //試験模式
    public static final String TEST_MODE = "TEST_MODE";

    /**
     * PAPER_EXAM and PAPER_KNOWLEDGE name the two paper kinds, and each value equals its
     * constant's name.
     */
    public static final String PAPER_EXAM = "PAPER_EXAM";

    public static final String PAPER_KNOWLEDGE = "PAPER_KNOWLEDGE";

    /**
     * Push 情報プッシュタイプ
     */
    //未読通知
    public static final String NOTIFICATION_DETAIL_NOREAD = "NOTIFICATION_DETAIL_NOREAD";
    //既読通知
    public static final String NOTIFICATION_DETAIL_READ = "NOTIFICATION_DETAIL_READ";


    /**
     *  問題タイプ
     */
    public static final String HC_MANTIS_QUESTION_TYPE_SINGLE = "HC_MANTIS_QUESTION_TYPE_SINGLE";
    /**
     * Every question type code equals its constant's name, so these compare directly with codes
     * carried as text.
     */
    public static final String HC_MANTIS_QUESTION_TYPE_MULTIPLE = "HC_MANTIS_QUESTION_TYPE_MULTIPLE";
    public static final String HC_MANTIS_QUESTION_TYPE_JUDGMENT = "HC_MANTIS_QUESTION_TYPE_JUDGMENT";
    public static final String HC_MANTIS_QUESTION_TYPE_INDEFINITE = "HC_MANTIS_QUESTION_TYPE_INDEFINITE";
    public static final String HC_MANTIS_QUESTION_TYPE_VACANCY = "HC_MANTIS_QUESTION_TYPE_VACANCY";
    public static final String HC_MANTIS_QUESTION_TYPE_TOPIC = "HC_MANTIS_QUESTION_TYPE_TOPIC";
    public static final String HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER = "HC_MANTIS_QUESTION_TYPE_SHORT_ANSWER";

    // クーポン状態
    public static final String HC_COUPON_STATUSCODE_LOCKED = "HC_COUPON_STATUSCODE_LOCKED";  //ロック済み
    /**
     * The four coupon states are LOCKED, NOTUSED, USED and INVALID; each value equals its
     * constant's name.
     */
    public static final String HC_COUPON_STATUSCODE_NOTUSED = "HC_COUPON_STATUSCODE_NOTUSED";  //使用可能

    public static final String HC_COUPON_STATUSCODE_USED = "HC_COUPON_STATUSCODE_USED"; //使用済み

    public static final String HC_COUPON_STATUSCODE_INVALID = "HC_COUPON_STATUSCODE_INVALID"; //無効
    /**
     * AnswerMode has two constants. Because it is an enum, it cannot be compared with the
     * PRACTICE_MODE and TEST_MODE strings without converting one side.
     */
    public static enum AnswerMode {
        MSP_MANTIS_KL_ANSWER_MODE_PRACTICE,

        MSP_MANTIS_KL_ANSWER_MODE_TEST

    };
}

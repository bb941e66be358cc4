/*
 * Keeps the signed-in account's fields in static strings backed by preferences. Each getter
 * lazy-loads its field: when the cached value is null or empty, it reads the field from
 * preferences. Each setter writes both the preference and the cache. saveAccount and saveLoginInfo
 * also push the token to the network config and the ad core, then post the login bus message with
 * 1. clearAll blanks everything, posts 0 and marks LoginState as logged out. Login status depends
 * only on a non-empty user id.
 */
package unnamed;

import android.text.TextUtils;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.network.NetworkConfig;
import com.obraren.tool.utils.PrefsUtil;

/**
 * 微信登录账号本地存储
 *
 */
public class WechatAccountStore {

    public static final String AVATAR_URL_KEY = "key_wechat_avatar_url";
    public static final String NICKNAME_KEY = "key_wechat_nickname";
    public static final String OPENID_KEY = "wechat_account_openid";
    public static final String TOKEN_KEY = "wechat_account_token";
    public static final String UID_KEY = "wechat_account_uid";
    public static final String USER_ID_KEY = "account_KEY_USER_ID";
    /**
     * An empty value counts as not loaded, so a field whose stored value is also empty is read
     * from preferences again on every get.
     */
    private static String token = "";
    private static String nickname = "";
    private static String avatarUrl = "";
    private static String openId = "";
    private static String uid = "";
    private static String userId = "";


    public static void clearAll() {
        setAvatarUrl("");
        setNickname("");
        setToken("");
        setOpenId("");
        setUid("");
        setUserId("");
        NetworkConfig.setToken("");
        AdCoreHelper.setUserToken("");
        token = "";
        nickname = "";
        avatarUrl = "";
        openId = "";
        uid = "";
        userId = "";

        // Posts 0 for logout; the save methods post 1 for login.
        MessageBus.post("CARP_FRUIT_LOGIN", 0);
        LoginState.setLoggedIn(false);
    }

    /**
     * Only token, nickname and avatar are refreshed, and only when each cache is empty. For
     * example, if the cached token is "a" and preferences hold "b", the token stays "a".
     */
    public static void reloadCache() {
        token = getToken();
        nickname = getNickname();
        avatarUrl = getAvatarUrl();
    }

    /**
     * saveLoginInfo does not set a user id, so after that call alone this reflects whatever user
     * id was stored before.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = PrefsUtil.getString(NICKNAME_KEY);
        }
        return nickname;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsUtil.getString(TOKEN_KEY);
        }
        return token;
    }

    public static void setOpenId(String openId) {
        PrefsUtil.putString(OPENID_KEY, openId);
        WechatAccountStore.openId = openId;
    }

    public static void setToken(String token) {
        PrefsUtil.putString(TOKEN_KEY, token);
        WechatAccountStore.token = token;
    }

    public static String getAvatarUrl() {
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = PrefsUtil.getString(AVATAR_URL_KEY);
        }
        return avatarUrl;
    }

    public static String getUid() {
        if (TextUtils.isEmpty(uid)) {
            uid = PrefsUtil.getString(UID_KEY);
        }
        return uid;
    }

    /**
     * Unlike saveAccount, this sets the ad core token without checking whether the ad core is
     * initialized, and it leaves openId, uid and userId untouched.
     */
    public static void saveLoginInfo(String token, String nickname, String avatarUrl) {

        setToken(token);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);

        NetworkConfig.setToken(token);
        AdCoreHelper.setUserToken(token);
        MessageBus.post("CARP_FRUIT_LOGIN", 1);
    }

    public static void setNickname(String nickname) {
        PrefsUtil.putString(NICKNAME_KEY, nickname);
        WechatAccountStore.nickname = nickname;
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            // The default passed here is the current field, which at this point is null or empty.
            userId = PrefsUtil.getStringOrDefault(USER_ID_KEY, userId);
        }
        return userId;
    }

    public static void setUserId(String userId) {
        PrefsUtil.putString(USER_ID_KEY, userId);
        WechatAccountStore.userId = userId;
    }

    public static void saveAccount(String token, String nickname, String avatarUrl, String openId, String uid, String userId) {

        setToken(token);
        setNickname(nickname);
        setAvatarUrl(avatarUrl);
        setOpenId(openId);
        setUid(uid);
        setUserId(userId);

        NetworkConfig.setToken(token);
        // When the ad core is not initialized, the ad core token is skipped; the network token is
        // still set.
        if (AdCoreHelper.isInitialized()) {
            AdCoreHelper.setUserToken(token);
        }
        MessageBus.post("CARP_FRUIT_LOGIN", 1);
    }

    public static String getOpenId() {
        if (TextUtils.isEmpty(openId)) {
            openId = PrefsUtil.getString(OPENID_KEY);
        }
        return openId;
    }

    public static void setAvatarUrl(String avatarUrl) {
        PrefsUtil.putString(AVATAR_URL_KEY, avatarUrl);
        WechatAccountStore.avatarUrl = avatarUrl;
    }

    public static void setUid(String uid) {
        PrefsUtil.putString(UID_KEY, uid);
        WechatAccountStore.uid = uid;
    }
}

/*
 * Keeps app settings and the logged-in user's profile in MMKV's default instance behind a lazily
 * created singleton. The typed put and get overloads forward to MMKV encode and decode calls. The
 * static save/get pairs bind each profile field to a fixed key, so reads and writes of one field
 * meet on the same key and type. clearAllLoginMessage resets those keys on logout. Because that
 * reset writes values rather than removing keys, getters return their defaults only for keys never
 * written.
 */
package com.beldario.conmonbase.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SharedPreferencesUtil {
    /**
     * The single shared instance, created on the first getInstance call with the context from
     * Utils.
     */
    private static SharedPreferencesUtil shareData;
    private Context mContext;
    private MMKV kv;

    /**
     * Every static helper below goes through here, so the first helper call is the one that opens
     * MMKV; MMKV must already be initialised by then.
     */
    public static SharedPreferencesUtil getInstance() {
        if (shareData == null) {
            shareData = new SharedPreferencesUtil(Utils.getContext());
        }
        return shareData;
    }

    private SharedPreferencesUtil(Context context) {
        mContext = context;
        initPreferences();
    }

    /**
     * A second call keeps the existing MMKV handle.
     */
    public void initPreferences() {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
    }

    /**
     * The Java argument type chooses the overload. An int literal such as 3 is stored as an int
     * and must be read back with the int getter, because this wrapper does no type conversion.
     */
    public void putPreferences(String key, float value) {
        kv.encode(key, value);
    }


    public void putPreferences(String key, int value) {
        kv.encode(key, value);
    }

    public void putPreferences(String key, long value) {
        kv.encode(key, value);
    }

    /**
     * A null key or value is ignored and the previous value stays. For example, saveToken(null)
     * leaves the old token in place, so pass "" to blank a string.
     */
    public void putPreferences(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        kv.encode(key, value);
    }

    public void putPreferences(String key, boolean value) {
        kv.encode(key, value);
    }

    /**
     * Getters return the given default only when the key is absent.
     */
    public float getPreferences(String key, float defValue) {
        return kv.decodeFloat(key, defValue);
    }

    public int getPreferences(String key, int defValue) {
        return kv.decodeInt(key, defValue);
    }

    public long getPreferences(String key, long defValue) {
        return kv.decodeLong(key, defValue);
    }

    public String getPreferences(String key, String defValue) {
        return kv.decodeString(key, defValue);
    }

    public boolean getPreferences(String key, boolean defValue) {
        return kv.decodeBool(key, defValue);
    }

    /**
     * Deletes the key outright, so later getters fall back to their defaults; writing an empty
     * value does not do that.
     */
    public void removePreferences(String key) {
        kv.removeValueForKey(key);
    }

    /**
     * Stores a raw byte array under the key, despite the method name; how a set is encoded into
     * those bytes is up to the caller.
     */
    public void putStringSet(String key, byte[] value) {
        kv.encode(key, value);
    }

    public byte[] getStringSet(String key) {
        return kv.decodeBytes(key);
    }

    /**
     * 保存Auth_code
     *
     * @param strCode
     */
    public static void saveCode(String strCode) {
        // Every string saver here goes through the string overload, so each one silently ignores a
        // null argument.
        getInstance().putPreferences("code", strCode);
    }

    /**
     * 获取Auth_code
     *
     * @return
     */
    public static String getCode() {
        return getInstance().getPreferences("code", "");
    }

    /**
     * 保存拥有者标识
     *
     * @param owner
     */
    public static void saveOwner(String owner) {
        getInstance().putPreferences("owner", owner);
    }

    /**
     * 读取拥有者标识
     *
     * @return
     */
    public static String getOwner() {
        // Defaults to "0", the same value logout writes, so a reset owner reads the same as one
        // never set.
        return getInstance().getPreferences("owner", "0");
    }

    /**
     * 保存用户身份
     *
     * @param authIdentity
     */
    public static void saveAuthIdentity(int authIdentity) {
        getInstance().putPreferences("authIdentity", authIdentity);
    }

    /**
     * 读取用户身份
     *
     * @return
     */
    public static int getAuthIdentity(int defValue) {
        // The caller's default applies only before the first write; after clearAllLoginMessage
        // stores 3, getAuthIdentity(0) returns 3.
        return getInstance().getPreferences("authIdentity", defValue);
    }

    /**
     * 保存实名认证状态
     *
     * @param authRealname
     */
    public static void saveAuthRealname(String authRealname) {
        getInstance().putPreferences("authRealname", authRealname);
    }

    /**
     * 获取实名认证状态
     *
     * @return
     */
    public static String getAuthRealname() {
        return getInstance().getPreferences("authRealname", "");
    }

    /**
     * 保存微信登陆状态
     *
     * @param authWechat
     */
    public static void saveAuthWechat(int authWechat) {
        getInstance().putPreferences("authWechat", authWechat);
    }

    /**
     * 获取微信登陆状态
     *
     * @return
     */
    public static int getAuthWechat(int defValue) {
        return getInstance().getPreferences("authWechat", defValue);
    }

    /**
     * 保存账号
     *
     * @param phone
     */
    public static void savePhone(String phone) {
        getInstance().putPreferences("phone", phone);
    }

    /**
     * 获取账号
     *
     * @return
     */
    public static String getPhone() {
        return getInstance().getPreferences("phone", "");
    }

    /**
     * 获取城市ID
     *
     * @return
     */
    public static String getCityID() {
        // Returns "370100" whenever the cityid key has not been written; this class has no saver
        // for that key.
        return getInstance().getPreferences("cityid", "370100");
    }

    /**
     * 保存微信昵称
     *
     * @param wechatNickName
     */
    public static void saveWechatName(String wechatNickName) {
        getInstance().putPreferences("wechatNickName", wechatNickName);
    }

    /**
     * 读取微信昵称
     *
     * @return
     */
    public static String getWechatName() {
        return getInstance().getPreferences("wechatNickName", "");
    }

    /**
     * 保存微信头像
     *
     * @param wechatHeadImg
     */
    public static void saveWechatHeadImg(String wechatHeadImg) {
        getInstance().putPreferences("wechatHeadImg", wechatHeadImg);
    }

    /**
     * 读取微信头像
     *
     * @return
     */
    public static String getWechatHeadImg() {
        return getInstance().getPreferences("wechatHeadImg", "");
    }

    /**
     * 保存性别
     *
     * @param sex
     */
    public static void saveSex(int sex) {
        getInstance().putPreferences("sex", sex);
    }

    /**
     * 获取性别
     *
     * @return
     */
    public static int getSex(int defValue) {
        return getInstance().getPreferences("sex", defValue);
    }

    /**
     * 保存昵称
     *
     * @param nickname
     */
    public static void saveNickname(String nickname) {
        getInstance().putPreferences("nickname", nickname);
    }

    /**
     * 获取昵称
     *
     * @return
     */
    public static String getNickname() {
        return getInstance().getPreferences("nickname", "");
    }

    /**
     * 保存头像
     *
     * @param photo
     */
    public static void savePhoto(String photo) {
        getInstance().putPreferences("photo", photo);
    }

    /**
     * 获取头像
     *
     * @return
     */
    public static String getPhoto() {
        return getInstance().getPreferences("photo", "");
    }

    /**
     * 保存状态
     *
     * @param state
     */
    public static void saveState(int state) {
        getInstance().putPreferences("state", state);
    }

    /**
     * 获取状态
     *
     * @param defValue
     * @return
     */
    public static int getState(int defValue) {
        // After logout this returns -1 rather than defValue, since the key then exists.
        return getInstance().getPreferences("state", defValue);
    }

    /**
     * 保存时间
     *
     * @param time
     */
    public static void saveTime(String time) {
        getInstance().putPreferences("time", time);
    }

    /**
     * 获取时间
     *
     * @return
     */
    public static String getTime() {
        return getInstance().getPreferences("time", "");
    }

    /**
     * 保存用户帐号
     *
     * @param appUserId
     */
    public static void saveUserId(String appUserId) {
        getInstance().putPreferences("appUserId", appUserId);
    }

    /**
     * 获取用户帐号
     *
     * @return
     */
    public static String getUserId() {
        return getInstance().getPreferences("appUserId", "");
    }

    /**
     * 保存最后更新时间
     *
     * @param lastUpdateTime
     */
    public static void saveLastUpdateTime(String lastUpdateTime) {
        getInstance().putPreferences("lastUpdateTime", lastUpdateTime);
    }

    /**
     * 获取最后更新时间
     *
     * @return
     */
    public static String getLastUpdateTime() {
        return getInstance().getPreferences("lastUpdateTime", "");
    }

    /**
     * 保存token
     *
     * @param token
     */
    public static void saveToken(String token) {
        getInstance().putPreferences("token", token);
    }

    /**
     * 获取token
     *
     * @return
     */
    public static String getToken() {
        return getInstance().getPreferences("token", "");
    }

    /**
     * 保存身份证信息
     *
     * @param idCard
     */
    public static void saveIdCard(String idCard) {
        getInstance().putPreferences("idCard", idCard);
    }

    /**
     * 获取身份证信息
     *
     * @return
     */
    public static String getIdCard() {
        return getInstance().getPreferences("idCard", "");
    }

    /**
     * 清空缓存的个人信息
     */
    public static void clearAllLoginMessage() {
        // Logout overwrites keys with reset values instead of removing them. Strings become "",
        // sex and state become -1, authWechat 0, owner "0" and authIdentity 3. The cityid key is
        // left as it is.
        saveCode("");
        savePhone("");
        saveSex(-1);
        saveNickname("");
        saveState(-1);
        saveTime("");
        savePhone("");
        saveTime("");
        saveUserId("");
        saveLastUpdateTime("");
        saveToken("");
        saveAuthRealname("");
        saveAuthWechat(0);
        saveOwner("0");
        saveAuthIdentity(3);
        saveWechatName("");
        saveWechatHeadImg("");
        savePhoto("");
        saveIdCard("");
    }


}

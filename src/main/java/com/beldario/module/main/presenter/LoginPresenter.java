/*
 * Handles sign-in: it sends an SMS code, logs in with that code, logs in through WeChat, and binds
 * a phone to a WeChat account. Each login that succeeds and is saved goes through saveLoginInfo.
 * That method writes the returned profile and token into shared preferences, resumes JPush and
 * sets the user id as its alias, whose result goes to mCallBack. Other presenters here send
 * SharedPreferencesUtil.getToken() with their requests. WeChat login parses the raw JSON reply
 * itself and branches on return_code.
 */
package com.beldario.module.main.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.module.main.bean.LoginBean;
import com.beldario.module.main.api.HomeApi;
import com.beldario.module.main.contract.LoginContract;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView2> {
    public void sendVerifyCode(String phone, String key) {
        // A TreeMap keeps the keys sorted, here key, phone and type. The signature is built from
        // the sorted map, and the same three values are then sent with it to sendSmsCode, so the
        // map and the request arguments must be kept in step.
        Map map = new TreeMap<>();
        map.put("phone", phone);
        map.put("type", "0");
        map.put("key", key);
        String signValue = Utils.getSign(Utils.toSorteMap(map));
        // No view is passed to this observer, so feedback is given only through toasts.
        addSubscribe(create(HomeApi.class).sendSmsCode(phone, "0", key, signValue), new BaseObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {

            }

            // Only the two-argument success overload shows the confirmation toast; the
            // one-argument one is empty.
            @Override
            protected void onSuccess(String message, Object o) {
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is not called, so the base class error handling is skipped and the
                // user sees only the toast.
                if (e instanceof ApiException) {
                    ToastUtils.show(((ApiException) e).getErrmsg());
                } else {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * 根据验证码登录
     */
    public void loginWithCode(final Activity activity, String phone, String code, String appToken, String registrationId) {
        addSubscribe(create(HomeApi.class).loginApp(phone, code, appToken, registrationId), new BaseObserver<LoginBean>(getView()) {
            @Override
            protected void onSuccess(LoginBean loginBean) {
                handleLoginSuccess(loginBean);//处理登录成功的逻辑
            }

            protected void handleLoginSuccess(LoginBean data) {
                // saveLoginInfo runs only while a view is attached, so a reply that arrives after
                // detach saves nothing and does not register the push alias.
                if (isViewAttached()) {
                    saveLoginInfo(activity, data);
                    getView().showLoginSuccess(data);//展示登录成功
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives getMessage even for an ApiException, not the server's
                // getErrmsg.
                getView().showLoginError(e.getMessage());//显示失败的原因
            }
        });
    }


    /**
     * Writes every returned profile field before touching push. resumePush uses the application
     * context and setAlias uses the activity. The alias is the user id turned into a string by
     * concatenation, so an id of 42 becomes "42".
     */
    private void saveLoginInfo(final Activity activity, LoginBean data) {

        SharedPreferencesUtil.saveToken(data.getToken());
        SharedPreferencesUtil.saveCode(data.getCode());
        SharedPreferencesUtil.savePhone(data.getPhone());
        SharedPreferencesUtil.savePhoto(data.getPhoto());
        SharedPreferencesUtil.saveSex(data.getSex());
        SharedPreferencesUtil.saveNickname(data.getNickname());
        SharedPreferencesUtil.saveState(data.getState());
        SharedPreferencesUtil.saveTime(data.getTime());
        SharedPreferencesUtil.saveUserId(data.getAppUserId());
        SharedPreferencesUtil.saveLastUpdateTime(data.getLastUpdateTime());
        SharedPreferencesUtil.saveOwner(data.getOwner());
        SharedPreferencesUtil.saveAuthIdentity(data.getAuthIdentity());
        SharedPreferencesUtil.saveAuthWechat(data.getAuthWechat());
        SharedPreferencesUtil.saveAuthRealname(data.getAuthRealname());
        JPushInterface.resumePush(activity.getApplicationContext());
        JPushInterface.setAlias(activity, "" + data.getAppUserId(), mCallBack);
    }

    /**
     * Only logs the outcome of setAlias, and logs holds the last message written. Code 0 is
     * success and 6002 logs a retry-after-60-seconds text; nothing here schedules that retry, and
     * any other code is logged with its number.
     */
    TagAliasCallback mCallBack = new TagAliasCallback() {

        private String logs;

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    logs = "设置jiguang成功";
                    Logger.logjxx(logs);
                    break;
                case 6002:
                    logs = "设置jiguang失败 60S后重试";
                    Logger.logjxx(logs);
                    break;
                default:
                    logs = "设置jiguang失败  失败 code ：" + code;
                    Logger.logjxx(logs);
                    break;
            }
        }
    };

    /**
     * 手机第三方登录
     */
    public void loginWithThirdParty(final Activity activity, String openId, String unionId, String name) {

        // BaseObserverDefault hands over the raw reply, which is parsed as JSON from its toString
        // form rather than mapped to a bean.
        addSubscribe(create(HomeApi.class).loginWechat(openId, unionId, name), new BaseObserverDefault<Object>(getView()) {
            @Override
            protected void onSuccess(Object obj) {
                if (isViewAttached()) {
                    try {
                        JSONObject jsonObject = new JSONObject(obj.toString());
                        // getString throws JSONException when a key is missing, and the catch
                        // below turns that into code -1.
                        String return_code = jsonObject.getString("return_code");
                        String return_msg = jsonObject.getString("return_msg");
                        String data = jsonObject.getString("data");
                        // "10000" parses data into a LoginBean, saves it and reports registration
                        // success. "10002" parses data only to pass its openId with code 0, and
                        // nothing is saved. Any other code gives -1 with an empty string.
                        if (return_code.equals("10000")) {
                            LoginBean loginBean = JSON.parseObject(data, LoginBean.class);
                            saveLoginInfo(activity, loginBean);
                            getView().showRegisterSuccess(loginBean);
                        } else if (return_code.equals("10002")) {
                            LoginBean loginBean = JSON.parseObject(data, LoginBean.class);
                            getView().showLoginErrorCode(0, loginBean.getOpenId());
                        } else {
                            getView().showLoginErrorCode(-1, "");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showLoginErrorCode(-1, "");
                    }

                }
            }

        });
    }


    /**
     * 绑定手机号，第三方登录
     *
     * @param phone      手机号
     * @param secretCode 加密码
     * @param openid     微信id
     * @param unionid    微信唯一ID
     * @param nickname   微信昵称
     */
    public void bindPhoneLogin(final Activity activity, String phone, String secretCode, String openid, String unionid, String nickname) {

        // The one-argument success overload forwards to the empty handleLoginSuccess below, so
        // only the two-argument path saves the login and notifies the view.
        addSubscribe(create(HomeApi.class).registerWechat(phone, secretCode, openid, unionid, nickname), new BaseObserver<LoginBean>(getView()) {

            @Override
            protected void onSuccess(LoginBean dataBean) {
                handleLoginSuccess(dataBean);
            }

            @Override
            protected void onSuccess(String loginType, LoginBean data) {
                handleSmsLoginSuccess(loginType, data);
            }

            protected void handleSmsLoginSuccess(String loginType, LoginBean data) {
                // The base class's two-argument success handling runs before the login is saved
                // and the view is told.
                super.onSuccess(loginType, data);
                if (isViewAttached()) {
                    saveLoginInfo(activity, data);
                    getView().showSmsLoginSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure reported to the view uses getMessage, not an ApiException's errmsg.
                getView().showLoginFailure(e.getMessage());
            }

            protected void handleLoginSuccess(LoginBean data) {
            }

        });
    }


}

/*
 * Updates the user's profile by sending up to three independent requests from one call. The
 * nickname is sent when name is non-empty, the image when name1 is an existing file, and the sex
 * when sex is non-empty. Each request has its own observer, which casts the reply to
 * PersonalBean.DataBean and hands it to showPersonal, or reports failure through showError. The
 * requests are subscribed separately, so their replies can reach the view in any order, and
 * showPersonal may be called up to three times.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.PersonalBean;
import com.beldario.module.user.view.PersonalContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter<PersonalContract.View2>{

    /**
     * name and sex must be non-null, because isEmpty is called on them directly; an empty string
     * skips that field. For example, an empty name, a non-empty sex and a null file send only the
     * sex update.
     */
    public void updatePersonalInfo(String name, String sex, File name1) {

        if (!name.isEmpty()) {
            Logger.i("名字");
            addSubscribe(create(UserApi.class).updateNickname(SharedPreferencesUtil.getToken(), name), new BaseObserver(getView()) {
                @Override
                protected void onSuccess(Object data) {
                    handlePersonal((PersonalBean.DataBean) data);

                }

                protected void handlePersonal(PersonalBean.DataBean data) {

                    if (isViewAttached()) {

                        getView().showPersonal(data);
                    }


                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);

                    if (e instanceof ApiException) {
                        ApiException ae = (ApiException) e;
                        getView().showError(ae.getErrmsg());
                    } else {
                        getView().showError(e.getMessage());
                    }
                }
            });
        }

        // isFile also rules out a path that does not exist or is a directory, so no upload is
        // attempted for those.
        if (name1!= null && name1.isFile()) {
            Logger.i("图片");
            // The image is sent as a form-data part named pic, typed by buildImagePart.
            MultipartBody.Part part = buildImagePart(name1, "pic");
            addSubscribe(create(UserApi.class).updateUserInfo(SharedPreferencesUtil.getToken(), part), new BaseObserver(getView()) {
                @Override
                protected void onSuccess(Object data) {
                    handlePersonal((PersonalBean.DataBean) data);

                }

                protected void handlePersonal(PersonalBean.DataBean data) {

                    if (isViewAttached()) {

                        getView().showPersonal(data);
                    }


                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);

                    if (e instanceof ApiException) {
                        ApiException ae = (ApiException) e;
                        getView().showError(ae.getErrmsg());
                    } else {
                        getView().showError(e.getMessage());
                    }
                }
            });
        }
        if (!sex.isEmpty()) {
            Logger.i("性别");
            addSubscribe(create(UserApi.class).updateSex(SharedPreferencesUtil.getToken(), sex), new BaseObserver(getView()) {
                @Override
                protected void onSuccess(Object data) {
                    handlePersonal((PersonalBean.DataBean) data);

                }

                protected void handlePersonal(PersonalBean.DataBean data) {

                    if (isViewAttached()) {

                        getView().showPersonal(data);
                    }


                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);

                    if (e instanceof ApiException) {
                        ApiException ae = (ApiException) e;
                        getView().showError(ae.getErrmsg());
                    } else {
                        getView().showError(e.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Wraps a file as a multipart form field. The body always declares image/jpeg whatever the
     * file's real format, and the part's filename is the file's name.
     */
    private static MultipartBody.Part buildImagePart(File file, String paramName) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), body);
    }
}

/*
 * Drives identity certification for a CertificationContract.View2. uploadCertificationImages wraps
 * two image files as multipart parts named pic_z and pic_f, sends them with the stored token
 * through uploadRealnameImg, and passes the result to showCertification. loadRealNameCertification
 * asks getRealnameToken for a bean and passes it to showRealCertification. Both read the token
 * from SharedPreferencesUtil at call time. Both also use raw BaseObserver instances, whose
 * onSuccess casts the untyped payload to the expected DataBean. Errors end in
 * showCertificationError or showRealError once BaseObserver.onError has run.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.CertificationBean;
import com.beldario.module.user.bean.CertificationRealBean;
import com.beldario.module.user.view.CertificationContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationPresenter extends BasePresenter<CertificationContract.View2> {
    /**
     * 上传信息
     */
    public void uploadCertificationImages(File file, File fileb) {
        // 上传身份信息
        MultipartBody.Part z = buildImagePart(file, "pic_z");
        // file becomes the pic_z part and fileb the pic_f part; the server tells the images apart
        // only by these field names, so swapping the arguments swaps the images.
        MultipartBody.Part f = buildImagePart(fileb, "pic_f");
        // The token is fetched from SharedPreferencesUtil on each call rather than cached in the
        // presenter.
        addSubscribe(create(UserApi.class).uploadRealnameImg(z, f, SharedPreferencesUtil.getToken()),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The observer is raw, so the payload arrives as Object and is cast here;
                        // a payload of any other type throws ClassCastException at this line.
                        handleSuccess((CertificationBean.DataBean) data);
                    }

                    // A typed helper, so the view receives a CertificationBean.DataBean rather
                    // than an Object.
                    protected void handleSuccess(CertificationBean.DataBean bindHis) {
                        if (isViewAttached()) {
                            getView().showCertification(bindHis);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // 错误
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            // The view gets the ApiException's own message, or the generic
                            // Throwable message for other failures.
                            getView().showCertificationError(apiException.getErrmsg());
                        } else {
                            getView().showCertificationError(ex.getMessage());
                        }

                    }
                });
    }

    /**
     * 实名认证token
     */
    public void loadRealNameCertification() {
        // 获得远程
        addSubscribe(create(UserApi.class).getRealnameToken(SharedPreferencesUtil.getToken()),
                new BaseObserver(getView()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Same raw-observer cast, here to CertificationRealBean.DataBean.
                        handleSuccess((CertificationRealBean.DataBean) data);
                    }

                    protected void handleSuccess(CertificationRealBean.DataBean bindHis) {
                        if (isViewAttached()) {
                            getView().showRealCertification(bindHis);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // 错误
                        if (ex instanceof ApiException) {
                            ApiException apiException = (ApiException) ex;
                            getView().showRealError(apiException.getErrmsg());
                        } else {
                            getView().showRealError(ex.getMessage());
                        }
                    }
                });

    }

    /**
     * Builds one multipart form part whose body is declared image/jpeg whatever the file holds,
     * with filename file.getName(). For example, a file named front.jpg under field pic_z is sent
     * as field pic_z with filename front.jpg.
     */
    private static MultipartBody.Part buildImagePart(File file, String type) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(type, file.getName(), requestFile);
    }
}

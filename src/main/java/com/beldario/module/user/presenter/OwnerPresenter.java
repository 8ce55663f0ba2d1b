/*
 * Handles an owner application form. submitOwner builds a multipart form from the applicant's
 * fields, the stored token and up to two optional image files, then sends it through addOwner.
 * From the raw JSON reply it reads return_code and return_msg for the view. loadOwner fetches the
 * page data by id and shows it only when it is non-null. Errors from both calls appear as toasts,
 * not through the view.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.base.BaseObserverDefault;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.MyAsOwnersBean;
import com.beldario.module.user.view.MyAsOwnersContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OwnerPresenter extends BasePresenter<MyAsOwnersContract.View2> {
    public void submitOwner(String name, String mobile, String add_name, File mCamera, File mRecord) {
        // FORM type makes the body multipart/form-data; the token is read from
        // SharedPreferencesUtil here, not passed in.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", SharedPreferencesUtil.getToken());
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("phone", mobile);

        builder.addFormDataPart("site", add_name);


        if (mCamera != null) {

            builder.addFormDataPart("cerImg", mCamera.getName(), RequestBody.create(MediaType.parse("image/*"), mCamera));

        }
        if (mRecord != null) {

            builder.addFormDataPart("yaImg", mRecord.getName(), RequestBody.create(MediaType.parse("image/*"), mRecord));
        }

        // Only the parts of the built body are passed on, since addOwner takes a list of parts.
        List<MultipartBody.Part> files = builder.build().parts();
        addSubscribe(create(UserApi.class).addOwner(files), new BaseObserverDefault(getView()) {
            @Override
            protected void onSuccess(Object data) {
                try {
                    if (isViewAttached()) {
                        // data.toString() must yield JSON text holding both return_code and
                        // return_msg. If either key is missing or the text is not JSON, the
                        // exception is caught and printed, and the view gets nothing.
                        JSONObject json = new JSONObject(data.toString());
                        String returnCode = json.getString("return_code");
                        String returnMsg = json.getString("return_msg");
                        getView().showOwnerResult(returnCode, returnMsg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    ToastUtils.show(ae.getErrmsg());
                } else {
                    ToastUtils.show(e.getMessage());
                }
            }
        });


    }

    public void loadOwner(String id) {
        addSubscribe(create(UserApi.class).getAddOwnerPage(id), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                handleOwner((MyAsOwnersBean.DataBean) data);

            }

            protected void handleOwner(MyAsOwnersBean.DataBean data) {

                // A null page object is skipped without notice, leaving the view as it was.
                if (isViewAttached() && data != null) {

                    getView().showOwners(data);
                }


            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    ToastUtils.show(ae.getErrmsg());
                } else {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }
}

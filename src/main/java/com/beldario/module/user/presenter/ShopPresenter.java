/*
 * Reads and saves a shop's site information. loadShop fetches the site record with the stored
 * token and shows it when present. saveShop builds one multipart form from eleven text fields and
 * up to four optional images taken from imgFileList by fixed keys. For each of the three
 * storefront slots it also attaches a matching id from imgServiceList, then submits the form with
 * updateSiteInfo. The server message on success goes to showMoreError, and failures go to
 * showDeleteError.
 */
package com.beldario.module.user.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.user.api.UserApi;
import com.beldario.module.user.bean.MyShopsBean;
import com.beldario.module.user.view.MyShopsContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopPresenter extends BasePresenter<MyShopsContract.View2> {

    public void loadShop()
    {
        addSubscribe(create(UserApi.class).findSiteInfo(SharedPreferencesUtil.getToken()), new BaseObserver(getView()) {
            @Override
            protected void onSuccess(Object data) {

                // With a raw observer the reply arrives as Object and is cast to
                // MyShopsBean.DataBean before it is handled.
                handleShop((MyShopsBean.DataBean)data);

            }
            protected void handleShop(MyShopsBean.DataBean data) {

                // A null record is ignored, so the view stays as it was.
                if (isViewAttached()&&data!=null)
                {

                    getView().showShops(data);
                }



            }
            @Override
            public void onError(Throwable e) {

                super.onError(e);

                // Only an ApiException's text is shown as a load error. Every other failure is
                // reported as the fixed no-data text through showRefreshError, and the Throwable's
                // message is dropped.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showLoadError(ae.getErrmsg());
                }
                else
                {
                    getView().showRefreshError("暂无数据");
                }
            }
        });
    }
    /**
     * imgFileList must be non-null, and imgServiceList must be non-null whenever a storefront file
     * is present, since get is called on both. The form fields use camelCase names that differ
     * from these parameter names.
     */
    public void saveShop(String opentime, String endtime, String range, String citycounty, String citycode, String address, String mobile, String wechat, String longitude, String latitude,
                         HashMap<String, File> imgFileList, HashMap<String, String> imgServiceList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", SharedPreferencesUtil.getToken());
        builder.addFormDataPart("openTime", opentime);
        builder.addFormDataPart("endTime", endtime);
        builder.addFormDataPart("serviceRanges", range);
        builder.addFormDataPart("cityCounty", citycounty);
        builder.addFormDataPart("cityCode", citycode);
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("phone", mobile);
        builder.addFormDataPart("weChat", wechat);
        builder.addFormDataPart("longitude", longitude);
        builder.addFormDataPart("latitude", latitude);
        // Files are looked up only by the keys menFile and dianFile1 to dianFile3; other keys are
        // ignored, and an empty map sends a text-only form.
        if (!imgFileList.isEmpty()) {
            File menFile = imgFileList.get("menFile");
            if (menFile != null) {
                // The menFile image has no matching id lookup, unlike the three storefront slots
                // below.
                builder.addFormDataPart("menFile", menFile.getName(), RequestBody.create(MediaType.parse("image/*"), menFile));
            }
            /*店面1图片*/
            File dianFile1 = imgFileList.get("dianFile1");
            // For each storefront slot, the id from imgServiceList is sent ahead of the file only
            // when both exist. For example, a dianFile2 with a stored id sends dian2Id and
            // dianFile2, while an id with no file sends neither.
            if (dianFile1 != null) {
                String dian1Id = imgServiceList.get("dianFile1");
                if (dian1Id != null) {
                    builder.addFormDataPart("dian1Id", dian1Id);
                }
                builder.addFormDataPart("dianFile1", dianFile1.getName(), RequestBody.create(MediaType.parse("image/*"), dianFile1));
            }
            File dianFile2 = imgFileList.get("dianFile2");
            if (dianFile2 != null) {
                String dian2Id = imgServiceList.get("dianFile2");
                if (dian2Id != null) {
                    builder.addFormDataPart("dian2Id", dian2Id);
                }
                builder.addFormDataPart("dianFile2", dianFile2.getName(), RequestBody.create(MediaType.parse("image/*"), dianFile2));
            }
            File dianFile3 = imgFileList.get("dianFile3");
            if (dianFile3 != null) {
                String dian3Id = imgServiceList.get("dianFile3");
                if (dian3Id != null) {
                    builder.addFormDataPart("dian3Id", dian3Id);
                }
                builder.addFormDataPart("dianFile3", dianFile3.getName(), RequestBody.create(MediaType.parse("image/*"), dianFile3));
            }
        }
        // The built body is split back into parts, since updateSiteInfo takes a part list.
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscribe(create(UserApi.class).updateSiteInfo(parts), new BaseObserver<Object>(getView()) {
            // Left empty; the view is updated from the message-bearing overload below.
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onSuccess(String msg, Object data) {
                // The base handling runs first, then the server's message is handed to the view
                // through showMoreError, which here carries the save outcome text.
                super.onSuccess(msg, data);
                if (isViewAttached()) {
                    getView().showMoreError(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    getView().showDeleteError(ae.getErrmsg());
                } else {
                    getView().showDeleteError(e.getMessage());
                }
            }
        });
    }
}

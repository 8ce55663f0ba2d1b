/*
 * Sends a user's text with optional JPEG images as one multipart upload, and separately requests
 * the user's submission record. Both report to the same ActionContract view. uploadImages rebuilds
 * the shared imageParts field on every call before it issues the request, then hands those parts,
 * the token and the text to addUpTv. A success message reaches the view only while it is attached.
 * A failure takes a different route depending on whether it is an ApiException.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.view.ActionContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter extends BasePresenter<ActionContract.ActionView> {
    /**
     * This list is shared between calls, and each uploadImages call clears it before refilling it.
     * It therefore only ever holds the parts of the latest upload.
     */
    private List<MultipartBody.Part> imageParts = new ArrayList<>();


    public void uploadImages(String nickName,ArrayList<File> uploadFiles) {
        // Because the list is a field, clearing it first matters: without this, a second upload
        // would resend the first call's pictures as well.
        imageParts.clear();
        // Each file becomes one part named files, so three files give three parts. An empty file
        // list leaves the parts empty, which the branch below handles.
        for (File file : uploadFiles) {
            imageParts.add(toPart(file));
        }
        // A multipart body needs at least one part, so without pictures the text goes as a form part.
        if (imageParts.isEmpty()) {
            imageParts.add(MultipartBody.Part.createFormData("content", nickName));
        }
        // The text travels as the nickName argument in every case. When there are no images it is
        // also sent as the content part.
        addSubscribe(create(InteractService.class).addUpTv(imageParts,SharedPreferencesUtil.getToken(),nickName),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(String msg, Object result) {
                        // The message passed to this two-argument callback is what the view shows
                        // as the success tip.
                        super.onSuccess(msg, result);
                        if (!ImageUploadPresenter.this.isViewAttached()) {
                            return;
                        } else {
                            ImageUploadPresenter.this.getView().showSuccessTip(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An API error is only toasted with the server message and is not sent to
                        // the view. Any other failure reaches showSubmitFailed with a fixed text.
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                        }else {
                            ImageUploadPresenter.this.getView().showSubmitFailed("上传失败，请重新上传！");
                        }
                    }
                });
    }


    /**
     * Requests the record using only the token. On success the view gets showEmptyHint with an
     * empty string. On failure it gets showLoadFailed with either the API message or the
     * throwable's own getMessage, which Java allows to be null.
     */
    public void submitRecord() {
        addSubscribe(create(InteractService.class).getUpTvByUser(SharedPreferencesUtil.getToken()),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(String msg, Object result) {
                        super.onSuccess(msg, result);
                        if (!ImageUploadPresenter.this.isViewAttached()){
                            return;
                        }else {
                            ImageUploadPresenter.this.getView().showEmptyHint("");
                        }
                    }

                    @Override
                    protected void onSuccess(Object result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ImageUploadPresenter.this.getView().showLoadFailed(apiException.getErrmsg());
                        }else {
                            ImageUploadPresenter.this.getView().showLoadFailed(e.getMessage());
                        }
                    }
                });
    }

    // Wraps an image file as a JPEG form part named "files".
    private static MultipartBody.Part toPart(File file) {
        // The content type is always image/jpeg, whatever the file's extension is. The part's
        // filename comes from file.getName().
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("files", file.getName(), requestFile);
    }
}

/*
 * Loads list entries through listUpTv and sends them to one of several view callbacks, depending
 * on which method started the request. All three methods send the stored token and one int in the
 * same argument position. loadUpperList treats any non-null list, even an empty one, as more rows.
 * loadUpperSummary and loadUpperDetails treat a null or empty list as no data and report it
 * through showSubmitError or showLoadError respectively. Every method toasts the message of an
 * ApiException. loadUpperDetails also forwards that message to the view.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.UpperListBean;
import com.beldario.module.interaction.view.UpperListContract;

import java.util.List;

public class UpperListPresenter extends BasePresenter<UpperListContract.UpperListView> {
    /**
     * page goes straight to listUpTv. The presenter keeps no page counter, so the caller decides
     * which page to ask for next.
     */
    public void loadUpperList(int page) {
        addSubscribe(create(InteractService.class).listUpTv(SharedPreferencesUtil.getToken(),page),
                new BaseObserver<List<UpperListBean.DataBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UpperListBean.DataBean> result) {
                        if (!UpperListPresenter.this.isViewAttached()){
                            return;
                        }else {
                            // An empty page is passed to showMoreUpper like any other page. Only a
                            // null result goes to finishRefresh, which receives no rows.
                            if (result != null){
                                UpperListPresenter.this.getView().showMoreUpper(result);
                            }else {
                                UpperListPresenter.this.getView().finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                        }else {
                            // Non-API failures reach showRefreshError with the text_init_empty
                            // resource. API failures only produce the toast above.
                            UpperListPresenter.this.getView().showRefreshError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }

    /**
     * linkId is sent in the same slot that loadUpperList uses for page. For example,
     * loadUpperSummary(5) issues the same request as loadUpperList(5); the two differ only in how
     * the answer is shown.
     */
    public void loadUpperSummary(int linkId) {
        addSubscribe(create(InteractService.class).listUpTv(SharedPreferencesUtil.getToken(),linkId),
                new BaseObserver<List<UpperListBean.DataBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UpperListBean.DataBean> result) {
                        if (!UpperListPresenter.this.isViewAttached()){
                            return;
                        }else {
                            if (result != null){
                                // A non-empty list goes to showUpperList. Null and empty results
                                // share the same showSubmitError text.
                                if (!result.isEmpty()){
                                    UpperListPresenter.this.getView().showUpperList(result);
                                }else {
                                    UpperListPresenter.this.getView().showSubmitError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                                }
                            }else {
                                UpperListPresenter.this.getView().showSubmitError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                        }else {
                            // As in loadUpperList, a non-API failure gets the empty-state text,
                            // here through showSubmitError.
                            UpperListPresenter.this.getView().showSubmitError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }

    /**
     * Sends the same request as loadUpperSummary. Rows go to showRefreshedUpper, and every failure
     * path, whether empty, null, API or other, ends at showLoadError.
     */
    public void loadUpperDetails(int linkId){
        addSubscribe(create(InteractService.class).listUpTv(SharedPreferencesUtil.getToken(),linkId),
                new BaseObserver<List<UpperListBean.DataBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<UpperListBean.DataBean> result) {
                        if (!UpperListPresenter.this.isViewAttached()){
                            return;
                        }else {
                            if (result != null){
                                // Both the empty case and the null case produce the
                                // text_init_empty message.
                                if (!result.isEmpty()){
                                    UpperListPresenter.this.getView().showRefreshedUpper(result);
                                }else {
                                    UpperListPresenter.this.getView().showLoadError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                                }
                            }else {
                                UpperListPresenter.this.getView().showLoadError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                            // Unlike the other two methods, here the API message is both toasted
                            // and handed to showLoadError, so the view is notified of API errors
                            // as well.
                            UpperListPresenter.this.getView().showLoadError(apiException.getErrmsg());
                        }else {
                            UpperListPresenter.this.getView().showLoadError(UpperListPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }

}

/*
 * Fetches the user's honor records for a consumer type through listMySsq and shows either the
 * record list or a summary. All three public methods send the same request with the stored token
 * and consumerType. loadHonorRecords and loadHonorList handle the result identically, passing the
 * inner data list to showMyRecords. loadHonorSummary instead passes the whole DataBeanX to
 * showMyHonorSummary. Empty lists and non-API failures show the text_init_empty string resource,
 * read through the view's activity, and API failures are only toasted.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.MyHonorSSQBean;
import com.beldario.module.interaction.view.MyHonorSSQContract;

import java.util.List;

public class MyHonorPresenter extends BasePresenter<MyHonorSSQContract.MyHonorSSQView> {

    /**
     * consumerType is passed unchanged to listMySsq, next to the token.
     */
    public void loadHonorRecords(int consumerType){
        addSubscribe(create(InteractService.class).listMySsq(SharedPreferencesUtil.getToken(),consumerType),
                new BaseObserver<MyHonorSSQBean.DataBeanX>(getView()) {
                    @Override
                    protected void onSuccess(MyHonorSSQBean.DataBeanX result) {
                        showRecords(result);
                    }

                    // This helper is declared on the anonymous observer, so only this subscription
                    // can call it.
                    protected void showRecords(MyHonorSSQBean.DataBeanX result) {
                        if (!MyHonorPresenter.this.isViewAttached()){
                            return;
                        }else {
                            // The records sit one level down in result.getData(); only that inner
                            // list is used here.
                            List<MyHonorSSQBean.DataBeanX.DataBean> bean = result.getData();
                            // A null inner list and an empty one both give the empty-state text.
                            // For example, a response whose data is [] shows text_init_empty
                            // rather than an empty list.
                            if (bean != null && bean.size()>0){
                                MyHonorPresenter.this.getView().showMyRecords(bean);
                            }else {
                                // The message is a string resource, so it is fetched through the
                                // view's activity resources rather than written inline.
                                MyHonorPresenter.this.getView().showError(MyHonorPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On an ApiException only a toast appears and showError is not called.
                        // Other throwables show the empty-state text.
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                        }else {
                            MyHonorPresenter.this.getView().showError(MyHonorPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }

    /**
     * Issues the same listMySsq call, with the same list handling and the same error handling, as
     * loadHonorRecords.
     */
    public void loadHonorList(int consumerType){
        addSubscribe(create(InteractService.class).listMySsq(SharedPreferencesUtil.getToken(),consumerType),
                new BaseObserver<MyHonorSSQBean.DataBeanX>(getView()) {
                    @Override
                    protected void onSuccess(MyHonorSSQBean.DataBeanX result) {
                        showRecords(result);
                    }

                    protected void showRecords(MyHonorSSQBean.DataBeanX result) {
                        if (!MyHonorPresenter.this.isViewAttached()){
                            return;
                        }else {
                            List<MyHonorSSQBean.DataBeanX.DataBean> bean = result.getData();
                            if (bean != null && bean.size()>0){
                                MyHonorPresenter.this.getView().showMyRecords(bean);
                            }else {
                                MyHonorPresenter.this.getView().showError(MyHonorPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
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
                            MyHonorPresenter.this.getView().showError(MyHonorPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }

    public void loadHonorSummary(int consumerType){
        addSubscribe(create(InteractService.class).listMySsq(SharedPreferencesUtil.getToken(),consumerType),
                new BaseObserver<MyHonorSSQBean.DataBeanX>(getView()) {
                    @Override
                    protected void onSuccess(MyHonorSSQBean.DataBeanX result) {
                        showSummary(result);
                    }

                    // There is no emptiness check here: the whole wrapper is forwarded, so a
                    // response with no records still reaches showMyHonorSummary.
                    protected void showSummary(MyHonorSSQBean.DataBeanX result) {
                        if (!MyHonorPresenter.this.isViewAttached()){
                            return;
                        }else {
                            MyHonorPresenter.this.getView().showMyHonorSummary(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            ApiException apiException = (ApiException) e;
                            ToastUtils.show(apiException.getErrmsg());
                        }else {
                            // Non-API failures fall back to showError with the empty-state text,
                            // as in the two list methods.
                            MyHonorPresenter.this.getView().showError(MyHonorPresenter.this.getView().getActivity().getResources().getString(R.string.text_init_empty));
                        }
                    }
                });
    }
}

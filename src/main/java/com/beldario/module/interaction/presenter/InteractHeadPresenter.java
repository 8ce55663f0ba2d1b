/*
 * Loads the interaction header configuration for a type and id and passes only the first entry of
 * the returned list to showHead. A null or empty list, or a null first entry, shows a fixed
 * no-data error through showHeadError instead. API failures are only toasted with the server
 * message, while other failures go to showHeadError.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.InteractHeadBean;
import com.beldario.module.interaction.view.InteractHeadContract;

import java.util.List;

public class InteractHeadPresenter extends BasePresenter<InteractHeadContract.InteractHeadView> {

    public void loadInteractHead(String type,String id){
        addSubscribe(create(InteractService.class).getInteractConfig(SharedPreferencesUtil.getToken(),type,id),
                new BaseObserver<List<InteractHeadBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<InteractHeadBean.DataBean> result) {
                // The emptiness check comes before the attach check. A non-empty result is ignored
                // once the view has detached.
                if (result != null && result.size()>0){
                    if (!InteractHeadPresenter.this.isViewAttached()){
                        return;
                    }else {
                        // Only element 0 is used, and any later entries in the list are ignored.
                        InteractHeadBean.DataBean bean = result.get(0);
                        // A list whose first element is null still counts as no data.
                        if (bean != null){
                            InteractHeadPresenter.this.getView().showHead(bean);
                        }else {
                            InteractHeadPresenter.this.getView().showHeadError("暂无数据");
                        }
                    }
                }else {
                    InteractHeadPresenter.this.getView().showHeadError("暂无数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For an ApiException the view gets no call, only a toast.
                if (e instanceof ApiException){
                    ApiException apiException = (ApiException) e;
                    ToastUtils.show(apiException.getErrmsg());
                }else {
                    InteractHeadPresenter.this.getView().showHeadError("暂无数据");
                }
            }
        });
    }
}

/*
 * Loads pages of records for a game type through listRecords, and sends likes for single records,
 * reporting both to an SSQRecordView. loadRecords feeds its result to showRecords, and
 * reloadRecords passes further pages to showMoreRecords. praiseRecord reports a successful like
 * back with the row position and the record. Each request carries the login token read from
 * SharedPreferencesUtil.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.SSQRecordListBean;
import com.beldario.module.interaction.view.SSQRecordContract;

import java.util.List;

public class SSQRecordPresenter extends BasePresenter<SSQRecordContract.SSQRecordView> {

    /**
     * 加载记录数据
     */
    public void loadRecords(int issueId, String gameType, int pageCount, String overTime) {
        // issueId fills the same listRecords argument that reloadRecords fills with currentPage.
        addSubscribe(((InteractService) create(InteractService.class)).listRecords(SharedPreferencesUtil.getToken(), gameType, pageCount, issueId, overTime),
                new BaseObserver<List<SSQRecordListBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<SSQRecordListBean.DataBean> dataBeans) {
                if (isViewAttached()) {
                    // An empty or null result is ignored silently: showRecords is not called and
                    // no error is shown, so the view keeps what it already showed.
                    if (dataBeans == null || dataBeans.size() <= 0) {
                        return;
                    }
                    getView().showRecords(dataBeans);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    // Every ApiException is toasted, and only error codes 10002 and 20002 also
                    // reach showError with the exception message.
                    ToastUtils.show(ex.getErrmsg());
                    int errCode = ex.getErrcode();
                    if (errCode == 10002 || errCode == 20002) {
                        getView().showError(throwable.getMessage());
                    }
                } else {
                    getView().showError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void praiseRecord(int posi, SSQRecordListBean.DataBean dataBean) {
        // Only success is handled here; a failed like gets nothing beyond BaseObserver's own error
        // handling.
        addSubscribe(((InteractService) create(InteractService.class)).giveLike(SharedPreferencesUtil.getToken(), dataBean.getId()), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                if (isViewAttached()) {
                    // posi and dataBean are passed back unchanged so the view can find the row to
                    // update.
                    getView().updateLike(posi, dataBean, "点赞成功");
                }
            }
        });
    }

    /**
     * 追加数据
     */
    public void reloadRecords(int currentPage, String gameType, int pageCount, String overTime) {
        // Same listRecords request as loadRecords, with currentPage in the page argument, and it
        // has no onError override of its own.
        addSubscribe(((InteractService) create(InteractService.class)).listRecords(SharedPreferencesUtil.getToken(),
                gameType, pageCount, currentPage, overTime), new BaseObserver<List<SSQRecordListBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<SSQRecordListBean.DataBean> dataBeans) {
                if (isViewAttached()) {
                    // Unlike loadRecords, an empty list that is not null still reaches
                    // showMoreRecords; only a null list shows the empty notice.
                    if(dataBeans!=null) {
                        getView().showMoreRecords(dataBeans);
                    }else{
                        getView().showNotice(getView().getActivity().getResources().getString(R.string.text_init_empty));
                    }
                }
            }
        });
    }


}

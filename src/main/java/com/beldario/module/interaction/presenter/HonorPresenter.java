/*
 * Loads honor-board data for a HonorView. Three of its methods send the same listWeek request with
 * the stored token, type, page number, page count and week number; they differ only in the view
 * method that receives the result. loadHonorData sends the whole response to showHonorInfo,
 * loadHonorInfo sends it to showHonorDetail, and loadHonorList sends only its inner list to
 * showHonorList. loadDropList fetches drop-down options separately. In all four, an ApiException
 * is toasted, and any other failure shows the empty-text string from the view activity's
 * resources.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.http.ApiException;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.HonorBean;
import com.beldario.module.interaction.bean.HonorSSQDropBean;
import com.beldario.module.interaction.view.HonorContract;

import java.util.List;

public class HonorPresenter extends BasePresenter<HonorContract.HonorView> {

    /**
     * 加载光荣榜数据
     */
    public void loadHonorData(String type, int currentPage, int pageCount, String weekNo, int year) {
        // year is not part of the request; only type, paging and week number go to listWeek.
        addSubscribe(((InteractService) create(InteractService.class)).listWeek(SharedPreferencesUtil.getToken(), type, currentPage, pageCount, weekNo),
                new BaseObserver<HonorBean.DataBeanX>(getView()) {
            @Override
            protected void onSuccess(HonorBean.DataBeanX dataBeanX) {
                if (isViewAttached()) {
                    // A null body is reported as empty through showError, and a non-null body is
                    // passed on whole.
                    if (dataBeanX != null) {
                        getView().showHonorInfo(dataBeanX);
                    } else {
                        getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    ToastUtils.show(ex.getErrmsg());
                } else {
                    getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                }
            }
        });
    }


    /**
     * 重新加载光荣榜信息
     */
    public void loadHonorInfo(String type, int currentPage, int pageCount, String weekNo, int year) {
        // Same request and error handling as loadHonorData; only the success target is
        // showHonorDetail instead of showHonorInfo.
        addSubscribe(((InteractService) create(InteractService.class)).listWeek(SharedPreferencesUtil.getToken(), type, currentPage, pageCount, weekNo),
                new BaseObserver<HonorBean.DataBeanX>(getView()) {
            @Override
            protected void onSuccess(HonorBean.DataBeanX dataBeanX) {
                if (isViewAttached()) {
                    if (dataBeanX != null) {
                        getView().showHonorDetail(dataBeanX);
                    } else {
                        getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    ToastUtils.show(ex.getErrmsg());
                } else {
                    getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                }
            }
        });
    }

    /**
     * 加载更多光荣榜数据
     */
    public void loadHonorList(String type, int currentPage, int pageCount, String weekNo, int year) {
        // Loads a further page, and only the response's inner data list is passed on.
        addSubscribe(((InteractService) create(InteractService.class)).listWeek(SharedPreferencesUtil.getToken(), type, currentPage, pageCount, weekNo),
                new BaseObserver<HonorBean.DataBeanX>(getView()) {
            @Override
            protected void onSuccess(HonorBean.DataBeanX dataBeanX) {
                if (isViewAttached()) {
                    if (dataBeanX != null) {
                        // The inner list is passed on as returned, so an empty page reaches
                        // showHonorList as an empty list.
                        List<HonorBean.DataBeanX.DataBean> dataBeans = dataBeanX.getData();
                        getView().showHonorList(dataBeans);
                    } else {
                        // Here a null body is only shown as a toast; unlike the other two loads,
                        // the view is not told.
                        ToastUtils.show("没有更对数据");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    ToastUtils.show(ex.getErrmsg());
                } else {
                    getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                }
            }
        });
    }


    /**
     * Fetches the drop-down options. An empty or null list goes to showNotice instead of
     * showError, so it is reported differently from a failed request.
     */
    public void loadDropList() {
        addSubscribe(((InteractService) create(InteractService.class)).listSsqDropDown(""),
                new BaseObserver<List<HonorSSQDropBean.DataBean>>(getView()) {
            @Override
            protected void onSuccess(List<HonorSSQDropBean.DataBean> dataBeans) {
                if (isViewAttached()) {
                    if (dataBeans == null || dataBeans.isEmpty()) {
                        getView().showNotice(getView().getActivity().getResources().getString(R.string.text_init_empty));
                        return;
                    }
                    getView().showDropDown(dataBeans);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    ToastUtils.show(ex.getErrmsg());
                } else {
                    getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                }
            }
        });
    }
}

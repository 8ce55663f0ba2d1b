/*
 * Fetches how often each ball has appeared for a game type and issue. It turns the counts into
 * numbered Emp entries and hands them to an EmpView, sorted from most to least frequent. A missing
 * ball list and every failure both show the empty-text string.
 */
package com.beldario.module.interaction.presenter;

import com.beldario.conmonbase.base.BaseObserver;
import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.api.InteractService;
import com.beldario.module.interaction.bean.Emp;
import com.beldario.module.interaction.bean.HotBallBean;
import com.beldario.module.interaction.view.EmpContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HotBallPresenter extends BasePresenter<EmpContract.EmpView> {

    /**
     * 加载球出现的次数
     */
    public void loadHotBalls(int type, String issueId) {
        addSubscribe(((InteractService) create(InteractService.class)).getBall(SharedPreferencesUtil.getToken(), type, issueId),
                new BaseObserver<HotBallBean.DataBean>(getView()) {
            @Override
            protected void onSuccess(HotBallBean.DataBean dataBean) {
                if (isViewAttached()) {
                    handleBalls(dataBean);
                }
            }

            /**
             * 处理球的个数，按次数从多到少排序
             */
            private void handleBalls(HotBallBean.DataBean dataBean) {
                // The list is positional: the entry at index i is the count for ball i + 1.
                List<Integer> balls = dataBean.getBall();
                if (balls == null || balls.isEmpty()) {
                    getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
                    return;
                }
                List<Emp> emps = new ArrayList<>();
                // Ball numbers start at 1: counts [3, 7, 5] give Emp(1, 3), Emp(2, 7) and Emp(3,
                // 5).
                for (int i = 1; i <= balls.size(); i++) {
                    Emp emp = new Emp(i, balls.get(i - 1));
                    emps.add(emp);
                }
                // Sorting by count from high to low turns the example into ball 2, ball 3, ball 1.
                // Collections.sort is stable, so balls with equal counts keep ascending number
                // order.
                Collections.sort(emps, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareEmp((Emp) o1, (Emp) o2);
                    }
                    public int compareEmp(Emp e1, Emp e2) {
                        // e2 minus e1 is positive when e2 has the higher count, which puts larger
                        // counts first.
                        return e2.count - e1.count;
                    }
                });
                getView().showEmpList(emps);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Every failure, whether it is an ApiException or not, shows the same empty-text
                // message.
                getView().showError(getView().getActivity().getResources().getString(R.string.text_init_empty));
            }
        });
    }
}

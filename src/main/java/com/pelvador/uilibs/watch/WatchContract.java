package com.pelvador.uilibs.watch;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.uilibs.BasePresenter;

import java.util.List;

/**
 * 观看页各部分的契约
 */
public interface WatchContract {

    /** 观看页：播放器与课程标题 */
    interface WatchView {
        void showWebinar(WebinarInfo info);

        void showError(int errorCode, String errorMsg);
    }

    /** 详情页：课程详情与学员评分 */
    interface DetailView {
        void setPresenter(BasePresenter presenter);

        /**
         * 0 标题，1 详情；共 8 项时 2 来源，3 讲师，4 已评分，5 是否可评分，6 观看id，7 讲师页地址
         */
        void setDetail(List<String> params);
    }
}

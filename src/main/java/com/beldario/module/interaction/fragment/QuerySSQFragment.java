/*
 * Lets the user pick numbers on two grids, at least six of 33 red balls and one of 16 blue, choose
 * an issue from a picker, and submit the pick for a winning check. Taps on the grids toggle
 * numbers in selectedRedBalls and selectedBlueBalls and restyle the tapped cell. The issue picker
 * writes the chosen label into city and tvIssue. On the query button the two lists are sorted,
 * turned into zero-padded comma-separated strings, wrapped in a WinningCheckBean, serialized to
 * JSON and handed to the SDK, whose result is toasted.
 */
package com.beldario.module.interaction.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.se.zhcw.init.SdkInit;
import com.beldario.conmonbase.base.BaseLazyFragment;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.module.interaction.adapter.LuckyBallAdapter;
import com.beldario.module.interaction.bean.WinningCheckBean;
import com.beldario.module.interaction.presenter.InteractionPresenter;
import com.beldario.module.interaction.view.InteractionView;
import com.beldario.module.interaction.widgets.MyGridView;
import com.beldario.sdfc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 双色球查询界面
 */
public class QuerySSQFragment extends BaseLazyFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, InteractionView {
    @BindView(2131493353)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ii_ssq_red_number_container)
    MyGridView redContainer;
    @BindView(R.id.ii_ssq_blue_number_container)
    MyGridView blueContainer;
    @BindView(2131493521)
    TextView tvIssue;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    private RotateAnimation arrowUpAnimation;
    private RotateAnimation arrowDownAnimation;
    private OptionsPickerView<Object> issuePicker;
    private LuckyBallAdapter blueAdapter;
    /**
     * These lists hold 1-based ball numbers (grid position plus one) in tap order. They are sorted
     * in place only when a query is built.
     */
    private List<Integer> selectedRedBalls = new ArrayList<>();
    private List<Integer> selectedBlueBalls = new ArrayList<>();
    /**
     * Holds the issue label shown in tvIssue. It starts as the first picker entry and is sent as
     * the bean's issue name.
     */
    private String city = "";

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    protected InteractionPresenter newPresenter() {
        return new InteractionPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.query_ssq_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // SdkInit is initialized here because queryWinning starts it when the query button is
        // pressed.
        SdkInit.init(getActivity());
        mRefresh.setEnableLoadMore(false);
        // The red grid offers 33 balls and the blue grid 16. blueAdapter is kept as a field
        // because the blue tap listener refreshes it.
        LuckyBallAdapter redAdapter = new LuckyBallAdapter(mContext,33,selectedRedBalls, R.drawable.ball_red, R.color.red_700);
        blueAdapter = new LuckyBallAdapter(mContext,16,selectedBlueBalls, R.drawable.ball_blue, R.color.blue_700);
        redContainer.setAdapter(redAdapter);
        blueContainer.setAdapter(blueAdapter);
        initAnimation();
        setupIssuePicker();
        // Listeners are attached last because the blue one uses blueAdapter, which must already be
        // set.
        setupBallListeners();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Tells the two bound views apart by comparing the id with R.id.ll_issue and R.id.bt_query;
     * any other id does nothing.
     */
    @OnClick({2131493239, 2131492940})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if(vId == R.id.ll_issue) {
            if(null!=issuePicker){
                issuePicker.show();
            }
            if(null!=arrowUpAnimation){
                // Clearing first stops any rotation in progress, so the up turn starts from 0
                // degrees.
                ivArrow.clearAnimation();
                ivArrow.startAnimation(arrowUpAnimation);
            }

        }else if(vId == R.id.bt_query) {
            // Sorting in place makes the strings ascending whatever order the balls were tapped
            // in.
            Collections.sort(selectedRedBalls);
            Collections.sort(selectedBlueBalls);
            StringBuilder redSb = new StringBuilder();
            // Example: reds tapped as 12, 3, 7, 1, 30, 5 sort to 1, 3, 5, 7, 12, 30 and build
            // ",01,03,05,07,12,30"; blue 9 builds ",09".
            DecimalFormat df = new DecimalFormat("00");
            for (Integer ball : selectedRedBalls) {
                redSb.append(",").append(df.format(ball));
            }
            StringBuilder blueSb = new StringBuilder();
            for (Integer ball : selectedBlueBalls) {
                blueSb.append(",").append(df.format(ball));
            }
            // The strings are built before validation but used only in the last branch. There both
            // lists are non-empty, so each string starts with a comma and substring(1) strips it
            // safely.
            if (null != selectedRedBalls && selectedRedBalls.size() < 6) {
                ToastUtils.show("最少选择6个红球");
            } else if (null != selectedBlueBalls && selectedBlueBalls.size() < 1) {
                ToastUtils.show("最少选择1个蓝球");
            } else {
                String selectedLuckyRed = redSb.substring(1, redSb.length());
                String selectedLuckyBlue = blueSb.substring(1, blueSb.length());
                WinningCheckBean codesBean = new WinningCheckBean();
                // The bean always carries game "1", append flag "0" and one bet with times "1".
                // Only the issue and the two number strings vary between queries.
                codesBean.setGameName("1");
                codesBean.setIssueName(city);
                codesBean.setAppendFlag("0");
                WinningCheckBean.WinningCheckListBean betListBean = new WinningCheckBean.WinningCheckListBean();
                betListBean.setPreNumS(selectedLuckyRed);
                betListBean.setPostNumS(selectedLuckyBlue);
                betListBean.setTimes("1");
                codesBean.getBetList().add(betListBean);
                String toJSONString = JSON.toJSONString(codesBean);
                queryWinning(toJSONString);

            }
        }
    }

    private void initAnimation() {

        // Both animations rotate about the arrow's centre. Up turns 0 to 180 degrees when the
        // picker opens, and down continues 180 to 360, which looks the same as the start.
        // setFillAfter keeps the end angle, so the arrow stays flipped while the picker is open.
        arrowUpAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        arrowDownAnimation = new RotateAnimation(180f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        arrowUpAnimation.setInterpolator(lin);
        arrowUpAnimation.setDuration(350);
        arrowUpAnimation.setFillAfter(true);
        arrowDownAnimation.setInterpolator(lin);
        arrowDownAnimation.setDuration(350);
        arrowDownAnimation.setFillAfter(true);
    }

    private void setupIssuePicker() {
        ArrayList<Object> list = loadIssueList();
        // loadIssueList never returns an empty list, so index 0 is safe. city starts as the first
        // entry, matching setSelectOptions(0), so a query works without opening the picker.
        city = (String) list.get(0);
        tvIssue.setText(city);
        // The callback captures the same list handed to setPicker(list), so options1 indexes it directly.
        issuePicker = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> onIssuePicked(list,
                options1, option2, options3, v))
                .setOptionsSelectChangeListener(QuerySSQFragment::onTimeSelected)
                .setTitleText("选择期号")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setTitleColor(getResources().getColor(R.color.red_900))
                .setTitleBgColor(getResources().getColor(R.color.color_white_ffffff))
                .setDividerColor(getResources().getColor(R.color.grey_300))
                .setTextColorOut(getResources().getColor(R.color.grey_500))
                .setCancelColor(getResources().getColor(R.color.grey_700))
                .setSubmitColor(getResources().getColor(R.color.blue_900))
                .setTextColorCenter(getResources().getColor(R.color.red_700))
                .setBgColor(getResources().getColor(R.color.color_white_ffffff))
                .isCenterLabel(false)
                .isDialog(false)
                .setCyclic(false, false, false)
                .build();

        issuePicker.setPicker(list);

        //选择器关闭时箭头转回
        issuePicker.setOnDismissListener(o -> onPickerDismissed(o));
    }



    private static void onTimeSelected(int year, int mon, int day) {
    }

    private void onIssuePicked(ArrayList<Object> list, int options1, int option2, int options3, View v) {
        // options1 is the row picked in the picker's single column. Its label replaces city and
        // the shown text.
        city = (String) list.get(options1);
        tvIssue.setText(city);
    }

    private void onPickerDismissed(Object o) {
        if (null != arrowDownAnimation) {
            ivArrow.clearAnimation();
            ivArrow.startAnimation(arrowDownAnimation);
        }
    }

    @NonNull
    private ArrayList<Object> loadIssueList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add("2020130期");
        list.add("2020129期");
        list.add("2020128期");
        list.add("2020127期");
        list.add("2020126期");
        list.add("2020125期");
        list.add("2020124期");
        list.add("2020123期");
        list.add("2020122期");
        list.add("2020121期");
        return list;
    }

    private void setupBallListeners() {
        redContainer.setOnActionUpListener((view, position) -> {
            TextView tvBallNumber = view.findViewById(R.id.ball_tv);
            // A tap toggles the number. An unselected ball gets the red style and a Tada animation
            // and is added; a selected one goes back to gray and is removed. Reds have no upper
            // limit here.
            if (!selectedRedBalls.contains(position + 1)) {
                view.setBackgroundResource(R.drawable.ball_red);
                tvBallNumber.setTextColor(DensitysUtil.getColor(view.getContext(),
                        R.color.color_white_ffffff));
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .playOn(view);
                selectedRedBalls.add(position + 1);
            } else {
                tvBallNumber.setTextColor(DensitysUtil.getColor(view.getContext(),
                        R.color.red_700));
                view.setBackgroundResource(R.drawable.ball_gray);
                // The Integer cast selects remove(Object). With an int it would call remove(int)
                // and delete by index, so tapping position 0 would drop the first entry rather
                // than the number 1.
                selectedRedBalls.remove((Integer) (position + 1));
            }
        });
        blueContainer.setOnActionUpListener((view, position) -> {
            TextView tvBallNumber = view.findViewById(R.id.ball_tv);
            if (!selectedBlueBalls.contains(position + 1)) {
                // Blue is a single choice: picking a new ball clears the earlier one and has the
                // adapter rebind the grid before this ball is marked. So the list never holds more
                // than one number.
                if (selectedBlueBalls.size() >= 1) {
                    selectedBlueBalls.clear();
                    blueAdapter.notifyDataSetChanged();
                }
                view.setBackgroundResource(R.drawable.ball_blue);
                tvBallNumber.setTextColor(DensitysUtil.getColor(view.getContext(),
                        R.color.color_white_ffffff));
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .playOn(view);
                selectedBlueBalls.add(position + 1);
            } else {
                view.setBackgroundResource(R.drawable.ball_gray);
                tvBallNumber.setTextColor(DensitysUtil.getColor(view.getContext(),
                        R.color.blue_700));
                selectedBlueBalls.remove((Integer) (position + 1));
            }
        });
    }

    private void queryWinning(String param){
        Bundle bundle = new Bundle();
        bundle.putString("json", param);
        // The callback shows the SDK's result code and message in a toast.
        SdkInit.startWithJson(getActivity(), bundle, (forResult, msg) -> showQueryResult(forResult, msg));
    }
    private static void showQueryResult(int forResult, String msg) {
        ToastUtils.show("查询结果：" + forResult + "   " + msg);

    }
}

/*
 * Shows the title, text, source, teacher and grade of one watched item, filled in from a
 * positional string list passed to setDetail. When grading is enabled and no grade exists yet,
 * tapping the grade text opens a GradeDialog and broadcasts the chosen grade. A receiver
 * registered in onActivityCreated waits for the result broadcast, then shows the stored grade. It
 * is unregistered in onDestroy, so setDetail and the receiver both depend on onActivityCreated
 * having run first.
 */
package com.pelvador.uilibs.watch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.uilibs.BasePresenter;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.dialog.BaseDialog;
import com.pelvador.uilibs.dialog.GradeDialog;

import java.util.List;

public class DetailFragment extends Fragment implements WatchContract.DetailView {
    /**
     * Set only in onActivityCreated; when it is null, onDestroy assumes the receiver was never
     * registered.
     */
    DetailFragment fragment;
    TextView detail_title_tv;
    TextView detail_tv;
    TextView source_tv;
    TextView teacher_tv;
    TextView grade_tv;
    RelativeLayout grade_rl;
    // 评分结果
    private int gradeNew;

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.detail_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragment = this;
        // Views are looked up here because getView() is non-null only after onCreateView, and
        // setDetail relies on these fields being set.
        detail_title_tv = (TextView) getView().findViewById(R.id.detail_title_tv);
        detail_tv = (TextView) getView().findViewById(R.id.detail_tv);
        source_tv = (TextView) getView().findViewById(R.id.source_tv);
        teacher_tv = (TextView) getView().findViewById(R.id.teacher_tv);
        grade_tv = (TextView) getView().findViewById(R.id.grade_tv);
        grade_rl = (RelativeLayout) getView().findViewById(R.id.grade_rl);
        // Must come after fragment is assigned, since initReceiver reaches the activity through
        // it.
        initReceiver();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    private void initReceiver() {
            IntentFilter videoFilter = new IntentFilter();
            videoFilter.addAction("com.wh.zhcw.collegesdk.video_grade_result");
            // The receiver is registered on the activity, so onDestroy must unregister it from
            // that same activity.
            fragment.getActivity().registerReceiver(videoReceiver, videoFilter);
    }

    private BroadcastReceiver videoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.wh.zhcw.collegesdk.video_grade_result")) {
                //评分结果回调
                String resCode = intent.getStringExtra("resCode");
                System.out.println("111111111 555> resCode "+ resCode);
                // A null or any other resCode leaves the view unchanged. On "1" the listener is
                // removed so the item cannot be graded twice.
                if ("1".equals(resCode)) {
                    grade_tv.setText(String.format("我的评分：%s分" , gradeNew+""));
                    grade_tv.setOnClickListener(null);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment.getActivity().unregisterReceiver(videoReceiver);
        }
    }

    @Override
    public void setDetail(List<String> params) {
        // Indexes 0 and 1 are always read, so the list needs at least two entries. The remaining
        // fields are used only when exactly eight are given.
        detail_title_tv.setText(params.get(0));
        detail_tv.setText(params.get(1));
        String watchId,teacherDetailUrl;
        // Layout: 2 is the source, 3 the teacher name, 4 the existing grade, 5 the scoring flag, 6
        // the watch id and 7 the teacher URL. A value of "0" in 2, 5 or 7 means absent.
        if (params.size() == 8) {
            String sourceStr = params.get(2);
            if (!"0".equals(sourceStr)) {
                source_tv.setVisibility(View.VISIBLE);
                source_tv.setText(String.format("来源：%s" , sourceStr));
            }
            String isScore = params.get(5);
            watchId = params.get(6);
            teacherDetailUrl = params.get(7);
            if (!"0".equals(isScore)) {
                grade_rl.setVisibility(View.VISIBLE);
                String teacherName = params.get(3);
                if (!TextUtils.isEmpty(teacherName)) {
                    teacher_tv.setText(String.format("讲师：%s" , teacherName));
                }
                String grandStr = params.get(4);
                // An empty grade skips both the grade display and the teacher click handler below.
                if (!TextUtils.isEmpty(grandStr)) {
                    int grade = 0;
                    try {
                        grade = Integer.parseInt(grandStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // A grade that fails to parse, such as "abc", stays 0 and is treated as not
                    // yet graded. "4" shows "我的评分：4分".
                    if (grade == 0) {
                        grade_tv.setText("我要评分>");
                        grade_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //学生主动评分
                                new GradeDialog(fragment.getContext())
                                        .setPositiveText("提交").setPositiveListener(new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog) {
                                        gradeNew = dialog.getGrade();
                                        Intent intent = new Intent("com.wh.zhcw.collegesdk.video_grade");
                                        // Packs the id and the grade with a "$" separator, so
                                        // watch id "12" with grade 5 sends "12$5".
                                        intent.putExtra("grade", watchId + "$" + gradeNew);
                                        fragment.getActivity().sendBroadcast(intent);
                                    }}).show();
                            }
                        });
                    } else {
                        grade_tv.setText(String.format("我的评分：%s分" , grandStr));
                    }
                    teacher_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"0".equals(teacherDetailUrl)) {
                                Intent intent = new Intent();
                                // Targets the activity by class name inside this app's own package
                                // and passes it the URL with paramType 0.
                                intent.setClassName(fragment.getActivity().getPackageName(), "com.wh.zhcw.collegesdk.ZhcwActivity");
                                Bundle bundle = new Bundle();
                                bundle.putString("url", teacherDetailUrl);
                                bundle.putInt("paramType", 0);
                                intent.putExtras(bundle);
                                fragment.startActivity(intent);
                            }
                        }
                    });
                }

            }
        }

    }

}

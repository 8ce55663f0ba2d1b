/*
 * Plays a live or recorded session at the top of the screen and fills a detail fragment below it
 * from the Param extra. onCreate reads the extras, attaches or reuses the DetailFragment and asks
 * PelvadorSDK.initWatch for the session. The callback ends in showWebinar or showError, which set
 * the status text and then start the player or show a toast. onStart fills the detail once the
 * fragment has a view, and the lifecycle methods pause, resume and release the player.
 */
package com.pelvador.uilibs.watch;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 观看页：上方播放直播或回放，下方为课程详情与评分(DetailFragment)。
 * 由学院页面的 videoLearning 命令打开，extra "param" 为 {@link Param}，"type" 1 直播(去上课) 2 回放。
 */
public class WatchActivity extends FragmentActivity implements WatchContract.WatchView {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_PLAYBACK = 2;

    private Param param;
    private int type;
    private TextView titleView;
    private TextView statusView;
    private StandardGSYVideoPlayer player;
    private DetailFragment detailFragment;
    private boolean detailShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_activity);
        param = (Param) getIntent().getSerializableExtra("param");
        // Any type other than 2, such as 0 or 3, is treated as live.
        type = getIntent().getIntExtra("type", TYPE_LIVE) == TYPE_PLAYBACK ? TYPE_PLAYBACK : TYPE_LIVE;
        titleView = (TextView) findViewById(R.id.watch_title);
        statusView = (TextView) findViewById(R.id.watch_status);
        player = (StandardGSYVideoPlayer) findViewById(R.id.watch_player);
        findViewById(R.id.watch_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Finishing inside onCreate skips onStart, onResume and onPause and goes straight to
        // onDestroy, so onStart never reads a null param.
        if (param == null) {
            finish();
            return;
        }
        if (!param.filters.isEmpty()) {
            titleView.setText(param.filters.get(0));
        }
        // After a recreation the fragment manager already holds the fragment, and reusing it
        // avoids adding a second copy.
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.watch_detail);
        if (detailFragment == null) {
            detailFragment = DetailFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.watch_detail, detailFragment).commit();
        }
        statusView.setText("加载中…");
        // Results that arrive after finish are dropped, so they never touch a closing screen.
        PelvadorSDK.initWatch(param.watchId, type, new PelvadorSDK.WatchCallback() {
            @Override
            public void onSuccess(WebinarInfo info) {
                if (!isFinishing()) {
                    showWebinar(info);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    showError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 详情控件在 fragment 的 onActivityCreated 中查找，之后才能填入
        if (!detailShown && detailFragment != null && detailFragment.getView() != null
                && param.filters.size() >= 2) {
            // Set first so the detail is filled only once. While the fragment has no view, or
            // filters has fewer than two items, each later onStart tries again.
            detailShown = true;
            detailFragment.setDetail(param.filters);
        }
    }

    @Override
    public void showWebinar(WebinarInfo info) {
        // The title from filters wins; the session subject is used only when no title was set.
        if (titleView.getText().length() == 0) {
            titleView.setText(info.subject);
        }
        statusView.setText(type == TYPE_LIVE ? "直播中" : "回放");
        player.setUp(info.play_url, false, info.subject);
        player.startPlayLogic();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        statusView.setText(errorMsg);
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released here because onPause only pauses it.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}

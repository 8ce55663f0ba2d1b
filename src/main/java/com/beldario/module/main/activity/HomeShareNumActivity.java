/*
 * Lets the user split a share allowance. The user's total count is loaded through the presenter,
 * and every edit checks the two typed numbers against that total; the share button is enabled only
 * for a valid pair. A button press passes through ClickLimitAspect before handleShareClick sends
 * both numbers with the stored token. Of the FeedbackView callbacks, showFeedbackSuccess refreshes
 * the total and showFeedbackFailure opens the share dialog with a returned link. Layout changes of
 * the scroll view collapse or restore the top image, and refreshOnResume makes the next onResume
 * reload the total after leaving for a share or the scanner.
 */
package com.beldario.module.main.activity;

import android.Manifest;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.listenner.OnShareItemClickListener;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DialogShare;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.main.contract.FeedbackContract;
import com.beldario.module.main.presenter.MessagePresenter;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/main/HomeShareNumActivity")
public class HomeShareNumActivity extends BaseMVPActivity implements View.OnLayoutChangeListener, OnShareItemClickListener, FeedbackContract.FeedbackView {
    @BindView(R.id.cunt_num_tv)
    TextView cuntNumTv;
    @BindView(2131493598)
    TextView peopleNumFile;
    @BindView(2131493597)
    ClearEditText peopleNum;
    @BindView(R.id.ci_Num_file)
    TextView ciNumFile;
    @BindView(R.id.ci_Num)
    ClearEditText ciNum;
    @BindView(2131493733)
    Button shareButn;
    @BindView(2131493700)
    ScrollView scrollView;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Empty until initView reads the stored token. Every presenter request in this class sends it.
     */
    private String token = "";
    private WeChatUtils weChatUtils;
    private DialogShare shareDialog;
    private String sharePath;
    /**
     * Holds the total from the last showFeedbackSuccess. It stays 0 until then, which keeps the
     * share button disabled and makes a share press send nothing.
     */
    private int totalCount;
    private String peopleNumValue;
    private String ciNumValue;
    private MessagePresenter presenter;
    /**
     * The change in the scroll view's bottom edge must exceed this value to count as the keyboard
     * opening or closing. At 0, any nonzero change counts.
     */
    private int keyHeight = 0;
    private boolean layoutListening = true;
    /**
     * Set before leaving for a share or the scanner. The next onResume reloads the total once and
     * then clears the flag.
     */
    private boolean refreshOnResume = false;
    @BindString(2132082958)
    String titleShareNumNo;
    @BindString(2132082959)
    String titleShareNumNo2;
    @BindString(2132082960)
    String titleSharePeoNo;
    @BindString(2132082961)
    String titleSharePeoNo1;
    @BindString(2132082962)
    String titleSharePeoNo2;
    @BindString(2132082963)
    String titleSharePeoNo3;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_num;
    }

    /**
     * Also keeps the created presenter in a field, so the activity can call MessagePresenter
     * methods without a cast.
     */
    protected MessagePresenter newPresenter() {
        presenter = new MessagePresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        weChatUtils = new WeChatUtils(HomeShareNumActivity.this);
        shareDialog = new DialogShare(HomeShareNumActivity.this);


        token = SharedPreferencesUtil.getToken();
        int oneThirdHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        peopleNum.addTextChangedListener(textWatcher);
        ciNum.addTextChangedListener(textWatcher);
        // The button stays disabled until the watcher sees a valid pair and a nonzero total.
        shareButn.setEnabled(false);
        // Relies on presenter already holding the instance stored by newPresenter.
        presenter.loadMessageDetail(token);

    }


    @Override
    protected void onResume() {

        super.onResume();

        if (scrollView != null) {
            // This listener drives the image collapse in onLayoutChange.
            scrollView.addOnLayoutChangeListener(this);
        }

        if (refreshOnResume) {
            presenter.loadMessageDetail(token);
            refreshOnResume = false;
        }
        // A stored 1 under "share" is reset to 0; any other value is left as it is.
        boolean isShare = SharedPreferencesUtil.getInstance().getPreferences("share", 0) == 1 ? true : false;
        if (isShare) {

            SharedPreferencesUtil.getInstance().putPreferences("share", 0);
        }
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder()
                .setBackText("分享次数")
                .setToolbarLitener(this)
                .setHasBack(true)
                .setHasSetting(false)
                .setHasSettingText(false)
                .build();
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static descriptor for the execution of onViewClicked(View). onViewClicked pairs
     * it with this activity and the clicked view on every click.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeShareNumActivity.java", HomeShareNumActivity.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onViewClicked", "com.beldario.module.main.activity.HomeShareNumActivity", "android.view.View", "view", "", "void"), 161);
    }




    /**
     * Runs once the click limiter lets a click through. The image id does nothing. The share
     * button reads both fields into the activity and sends them only when totalCount is nonzero,
     * so a press before the total has loaded is ignored.
     */
    static final void handleShareClick(HomeShareNumActivity shareNumActivity, View view, JoinPoint proceedingJoinPoint) {
        int id = view.getId();

        if (id == R.id.img) {

        } else if (id == R.id.share_butn) {
            shareNumActivity.peopleNumValue = shareNumActivity.getTextString(shareNumActivity.peopleNum);
            shareNumActivity.ciNumValue = shareNumActivity.getTextString(shareNumActivity.ciNum);
            if (shareNumActivity.totalCount != 0) {
                shareNumActivity.presenter.sendMessage(shareNumActivity.token, shareNumActivity.ciNumValue, shareNumActivity.peopleNumValue);

            }

        }
    }

    //点击经 ClickLimitAspect 限流后再执行 handleShareClick
    @OnClick({2131493250, 2131493733})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPointFactory = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
            clickLimitAspect.processJoinPoint(new HomeShareNumClosure(new Object[]{
                    this, view, joinPointFactory
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throw keyword here only satisfies the compiler's return rules; sneakyThrow
            // itself throws before it could return.
            throw sneakyThrow(throwable);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 whose first permission is CAMERA opens the scanner. Setting
        // refreshOnResume first makes the return to this screen reload the total.
        if (requestCode == 100) {//权限申请返回
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                refreshOnResume = true;
                StartActUtils.startZxingActivity("3", "扫一扫", "0", "");

            }
        }

    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher ignores s and reads both fields again, so the result is the same
            // whichever field changed; showFeedbackSuccess relies on this.
            String people = getTextString(peopleNum);
            String ciNo = getTextString(ciNum);
            // Four cases, chosen by which fields are filled. Whenever a field is empty the button
            // stays disabled, and only the filled field can get a hint.
            if (TextUtils.isEmpty(ciNo) && TextUtils.isEmpty(people)) {
                ciNumFile.setVisibility(View.INVISIBLE);
                peopleNumFile.setVisibility(View.INVISIBLE);
                shareButn.setEnabled(false);
            } else if (TextUtils.isEmpty(ciNo)) {
                ciNumFile.setVisibility(View.INVISIBLE);
                shareButn.setEnabled(false);
                // parseCount maps text that is not a plain int, e.g. more digits than fit in an
                // int, to Integer.MAX_VALUE.
                int peo = parseCount(people);

                if (peo == 0) {
                    peopleNumFile.setVisibility(View.VISIBLE);
                    peopleNumFile.setText(titleSharePeoNo2);
                } else if (peo > totalCount) {
                    peopleNumFile.setVisibility(View.VISIBLE);
                    peopleNumFile.setText(titleSharePeoNo1);
                } else {
                    peopleNumFile.setText("");
                }
            } else if (TextUtils.isEmpty(people)) {
                peopleNumFile.setVisibility(View.INVISIBLE);
                shareButn.setEnabled(false);
                int p = parseCount(ciNo);
                if (p == 0) {
                    ciNumFile.setVisibility(View.VISIBLE);
                    ciNumFile.setText(titleShareNumNo2);
                } else if (p > totalCount) {
                    ciNumFile.setVisibility(View.VISIBLE);
                    ciNumFile.setText(titleShareNumNo);
                } else {
                    ciNumFile.setText("");
                }
            } else {


                // These ints shadow the ClearEditText fields of the same names until this branch
                // ends.
                int ciNum = parseCount(ciNo);
                int peopleNum = parseCount(people);

                // Checks run in order, and the first failing rule decides the outcome. Past the
                // third check, people ≤ ci ≤ totalCount holds, so people never exceeds the total.
                if (ciNum > totalCount) {
                    shareButn.setEnabled(false);
                    ciNumFile.setVisibility(View.VISIBLE);
                    ciNumFile.setText(titleShareNumNo);

                } else if (ciNum == 0 || peopleNum == 0) {
                    shareButn.setEnabled(false);
                    if (ciNum == 0) {
                        ciNumFile.setVisibility(View.VISIBLE);
                        ciNumFile.setText(titleShareNumNo2);
                    }
                    if (peopleNum == 0) {
                        peopleNumFile.setVisibility(View.VISIBLE);
                        peopleNumFile.setText(titleSharePeoNo2);
                    }

                } else if (peopleNum > ciNum) {
                    shareButn.setEnabled(false);
                    ciNumFile.setVisibility(View.INVISIBLE);
                    peopleNumFile.setVisibility(View.VISIBLE);
                    peopleNumFile.setText(titleSharePeoNo);
                } else if (ciNum > (peopleNum * maxPeopleRatio)) {
                    shareButn.setEnabled(false);
                    peopleNumFile.setVisibility(View.VISIBLE);
                    peopleNumFile.setText(String.format(titleSharePeoNo3,maxPeopleRatio));
                }  else {
                    ciNumFile.setVisibility(View.INVISIBLE);
                    peopleNumFile.setVisibility(View.INVISIBLE);
                    if (totalCount == 0) {
                        shareButn.setEnabled(false);
                    }else {
                        shareButn.setEnabled(true);
                    }

                }
            }


        }
    };
    int unusedCount = 0;//未使用数量
    /**
     * Caps ci at five times people. The same value fills the ratio hint's format argument.
     */
    int maxPeopleRatio = 5;//最大人数比例5

    @Override
    public void showFeedbackSuccess(String code, String data) {
        // getIntValue yields 0 when "totalCount" is absent. Text already typed is rechecked
        // against the new value.
        totalCount = JSON.parseObject(data).getIntValue("totalCount");

        cuntNumTv.setText(String.format("%s", totalCount));
        // The argument is ignored by the watcher; the call only re-evaluates the button and hints
        // against the new total.
        textWatcher.afterTextChanged(ciNum.getText());


    }


    @Override
    public void showFeedbackFailure(String code, String data) {
        // The returned "path" becomes the link for every later share started from the dialog.
        sharePath = JSON.parseObject(data).getString("path");
        // The dialog reports the chosen item back through onItemClickLitener.
        shareDialog.showDiaLogOne(this::onItemClickLitener);

    }

    @Override
    public void showSubmitMessage(String message) {

    }

    @Override
    public void showSubmitError(String error) {

    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Both bottoms must be nonzero, so the first layout, where oldBottom is 0, is ignored.
        // Example: a bottom dropping from 1800 to 1000 shrinks by 800, which exceeds keyHeight and
        // collapses the image; rising back by the same amount restores it.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            // Saved before collapsing, because the image's own height is 0 afterwards. A rise seen
            // before any shrink animates from 0 to a stored 0.
            imgHeight = img.getHeight();

            //软键盘弹出，收起图片

            animateHeight(img, imgHeight, 0);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {

            //软键盘收起，恢复图片高度
            animateHeight(img, 0, imgHeight);
        }
    }

    private int imgHeight;


    @Override
    public void onItemClickLitener(int type) {
        // Params are built for every type, but only types 1 and 2 share. Each of those sets
        // refreshOnResume first, so the total reloads on return.
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(1);
        shareParams.setLocalBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
        shareParams.setLinkUrl(sharePath);
        shareParams.setTitle("有好友送你福彩大家乐参与机会了，快去领取吧！");
        shareParams.setText(("参与福彩大家乐即有机会获得红包和实物奖励，季奖更有汽车等你来领！"));
        if (type == 1) {
            refreshOnResume = true;
            weChatUtils.shareWeChat(shareParams);
        }
        if (type == 2) {
            refreshOnResume =true;
            weChatUtils.shareWeChatFriendshipCircle(shareParams);
        }


    }

    private void animateHeight(final View targetView, final int fromHeight, final int toHeight) {
        // Counts from 1 to 100 and maps each value to a fraction: 50 gives 0.5, so going from 600
        // to 0 sets the height to 300. The first frame is already 1% along, and each frame
        // rewrites the height and requests layout over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        final IntEvaluator intEvaluator = new IntEvaluator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float fraction = (float) ((int) animation.getAnimatedValue()) / 100f;
                targetView.getLayoutParams().height = intEvaluator.evaluate(fraction, fromHeight, toHeight);
                targetView.requestLayout();
            }
        });

        valueAnimator.setDuration(500).start();
    }

    /**
     * parseInt accepts an optional sign, so "-3" parses as -3. Empty or non-numeric text also
     * yields Integer.MAX_VALUE.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Collects a 12-character MAC address typed across six MacCodeEditText boxes and submits it
 * through UserInfoPresenter. initView gives each box a focus listener that swaps its background.
 * It also chains an AutoAdvanceWatcher to each box's neighbours, so filling a box moves focus
 * forward and emptying it moves focus back. onClick is reached through the ButterKnife binding: it
 * either opens a help web page through ARouter, or joins the six boxes' text and submits it only
 * when the joined length is 12. Presenter results come back through the AllOneMangContract.View2
 * callbacks.
 */
package com.beldario.module.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.SpannableStringUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.MacCodeEditText;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;
import com.beldario.sdfc.R;
import com.beldario.module.user.R2;
import com.beldario.module.user.bean.AllOneMangBean;
import com.beldario.module.user.presenter.UserInfoPresenter;
import com.beldario.module.user.view.AllOneMangContract;

/**
 * ARouter finds this screen by this exact path string, so renaming it changes how other code must
 * navigate here.
 */
@Route(path = "/user/activity/ManualBindingActivity")
public class ManualBindingActivity extends BaseMVPActivity implements AllOneMangContract.View2 {
    /**
     * These fields stay non-private because the ViewBinding class assigns them directly; they are
     * null before binding and again after unbind.
     */
    @BindView(R2.id.tv_help_tips)
    TextView mTvHelpTips;
    /**
     * The six boxes hold consecutive parts of the address in order, and onClick concatenates them
     * from box 1 to box 6.
     */
    @BindView(R2.id.et_input_1)
    MacCodeEditText mEtInput1;
    @BindView(R2.id.et_input_2)
    MacCodeEditText mEtInput2;
    @BindView(R2.id.et_input_3)
    MacCodeEditText mEtInput3;
    @BindView(R2.id.et_input_4)
    MacCodeEditText mEtInput4;
    @BindView(R2.id.et_input_5)
    MacCodeEditText mEtInput5;
    @BindView(R2.id.et_input_6)
    MacCodeEditText mEtInput6;
    @BindView(R2.id.bt_submit_binding)
    Button btSubmitBinding;

    /**
     * describe:输入满或清空时，在相邻的mac输入框之间移动焦点
     */
    class AutoAdvanceWatcher implements TextWatcher {
        /**
         * A null previousInput marks the first box and a null nextInput marks the last; in those
         * cases the watcher hides the keyboard instead of moving focus.
         */
        private EditText previousInput;
        private EditText currentInput;
        private EditText nextInput;
        /**
         * initView takes this value from the box's own max length, so the forward jump fires
         * exactly when the box becomes full.
         */
        private final int mLength; //当前输入框需要输入的字符长度

        AutoAdvanceWatcher(int length, EditText previousInput, EditText currentInput, EditText nextInput) {
            mLength = length;
            this.previousInput = previousInput;
            this.currentInput = currentInput;
            this.nextInput = nextInput;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Uses the whole text length after the change rather than count. For example, with mLength
         * 2, typing the second character gives length 2 and focus moves on, while deleting the
         * last character gives 0 and focus moves back; lengths in between do nothing.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if (length == mLength) {
                //如果长度满足，光标跳转到下一个
                if (null != nextInput) {
                    nextInput.requestFocus();
                } else {
                    //是最后一位，隐藏输入法，去掉焦点
                    hideKeyboardAndClearFocus();
                }
            } else if (length == 0) {
                //如果长度为0，光标跳转到前一个
                if (null != previousInput) {
                    // A backspace in an already empty box changes no text and fires no callback,
                    // so the jump back happens when the last character is deleted, not on a
                    // further backspace.
                    previousInput.requestFocus();
                } else {
                    //是第一位，隐藏输入法，去掉焦点
                    hideKeyboardAndClearFocus();
                }
            }
        }

        /**
         * function_name:hideKeyboardAndClearFocus
         * <p/>
         * describe:隐藏输入法，去掉焦点
         */
        private void hideKeyboardAndClearFocus() {
            // Hiding the soft keyboard needs a window token, so the focused view is read first; if
            // nothing has focus, the keyboard step is skipped.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // Clearing focus here also fires this box's focus listener, which switches it to the
            // unfocused background.
            if (currentInput != null) {
                currentInput.clearFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * onClick casts presenter to UserInfoPresenter, which this guarantees by delegating to
     * createPresenterInstance.
     */
    @Override
    protected IPresenter createPresenter() {
        return createPresenterInstance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manual_binding;
    }

    protected UserInfoPresenter createPresenterInstance() {
        return new UserInfoPresenter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Builds the help link as an underlined red span; taps on it are handled by the
        // tv_help_tips branch of onClick.
        mTvHelpTips.setText(SpannableStringUtils.getBuilder("")
                .append("请点这里").setUnderline().setForegroundColor(ContextCompat.
                        getColor(this, R.color.red_500)).create());
        // Each box shows et_bg_manual_bingding while focused and the _pressed drawable otherwise;
        // all six listeners are identical.
        mEtInput1.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        mEtInput2.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        mEtInput3.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        mEtInput4.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        mEtInput5.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        mEtInput6.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundResource(hasFocus ? R.drawable.et_bg_manual_bingding
                    : R.drawable.et_bg_manual_bingding_pressed);
        });
        //进行上下跳转
        //每个输入框绑定相应的TextWatcher
        mEtInput1.addTextChangedListener(new AutoAdvanceWatcher(mEtInput1.getMaxLength(), null, mEtInput1, mEtInput2));
        // The watchers chain boxes 1 to 6. Box 1 gets no previous and box 6 no next, so emptying
        // box 1 or filling box 6 hides the keyboard.
        mEtInput2.addTextChangedListener(new AutoAdvanceWatcher(mEtInput2.getMaxLength(), mEtInput1, mEtInput2, mEtInput3));
        mEtInput3.addTextChangedListener(new AutoAdvanceWatcher(mEtInput3.getMaxLength(), mEtInput2, mEtInput3, mEtInput4));
        mEtInput4.addTextChangedListener(new AutoAdvanceWatcher(mEtInput4.getMaxLength(), mEtInput3, mEtInput4, mEtInput5));
        mEtInput5.addTextChangedListener(new AutoAdvanceWatcher(mEtInput5.getMaxLength(), mEtInput4, mEtInput5, mEtInput6));
        mEtInput6.addTextChangedListener(new AutoAdvanceWatcher(mEtInput6.getMaxLength(), mEtInput5, mEtInput6, null));
    }

    /**
     * Opens the web view route with the bind-help URL (with the saved token added), a title and a
     * title-bar flag passed as extras.
     */
    private void openHelpPage() {
        ARouter.getInstance()
                .build("/widget/web/WebviewActivity")
                .withString("url", Utils.getAddTokenUrl(ApiUrls.BIND_HELP_URL,
                        SharedPreferencesUtil.getToken()))
                .withString("title", "绑定助手")
                .withBoolean("title_bar", true)
                .navigation();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // The back text serves as the page label, and this activity receives the toolbar's events.
        return ToolbarConfig.builder()
                .setHasBack(true)
                .setHasTitle(true)
                .setHasTitleSize(true)
                .setTitleSize(20).setBackText("mac地址绑定")
                .setToolbarLitener(this)
                .build();
    }

    /**
     * ButterKnife routes clicks on the help text and the submit button here through the binding
     * class's debouncing listeners.
     */
    @OnClick({R2.id.tv_help_tips, R2.id.bt_submit_binding})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_help_tips) {
            openHelpPage();

        } else if (i == R.id.bt_submit_binding) {
            // Joins the six boxes with no separator. For example, boxes AA, BB, CC, DD, EE, FF
            // give AABBCCDDEEFF, which has length 12.
            String inputMac = String.format("%s%s%s%s%s%s", mEtInput1.getText(), mEtInput2.getText(),
                    mEtInput3.getText(), mEtInput4.getText(), mEtInput5.getText(), mEtInput6.getText());
            // Only the total length is checked here, so a short or empty box brings the total
            // under 12 and shows a toast instead of submitting.
            if (inputMac.length() == 12) {
                //满足长度
                ((UserInfoPresenter) presenter).submitAccountRequest(inputMac);
                Logger.i("提交mac: " + inputMac);
            } else {
                ToastUtils.show("请填写完整的12位mac地址!");
            }
        }

    }

    @Override
    public void showAllOneMang(AllOneMangBean.DataBean data) {

    }

    /**
     * Closing this one-button dialog through pickCancel finishes the activity.
     */
    @Override
    public void showError(String errorMsg) {
        ShowDialogUtils.showOneDialog(this, "微信已绑定成功", null, new ShowDialogUtils.ShowDialogClickListener() {
            @Override
            public void pickCancel() {
                finish();
            }
        });
    }
}

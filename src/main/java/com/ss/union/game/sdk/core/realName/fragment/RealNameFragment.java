/*
 * Abstract base for the real-name verification screen. It reads its launch arguments, binds the
 * name and ID-card inputs to the helper listener classes, and enables submit only while the name
 * is filled and the card has been marked valid. submit() hands the inputs to RealNamePresenter,
 * which answers through the RealNameResultListener methods. handleSuccess and handleError then
 * notify the optional ResultListener, the tracker, the callback and RealNameManagerImpl before
 * closing or showing an error. handleFailure is the shared cancel and back path, and the keyboard
 * watcher registered in initListener is released in onDestroyView.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.reporter.RealNameReporter;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.realName.presenter.RealNameContract;
import com.ss.union.game.sdk.core.realName.presenter.RealNamePresenter;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import framework.engine.android.app.base.common.util.ScreenUtils;
import framework.engine.android.app.base.common.util.ToastHelper;
import sdk.ext.android.app.base.common.util.SpanBuilder;
import sdk.ext.android.app.base.common.util.KeyboardUtils;

import java.util.regex.PatternSyntaxException;

/**
 * 实名认证界面
 */
public abstract class RealNameFragment extends BaseFragment<LGRealNameCallback, RealNamePresenter> implements RealNameContract.RealNameResultListener {
    /**
     * Launch types read from KEY_BUNDLE_TYPE. In this class, TYPE_EXIT forces the close button on
     * and skips the page-show report, and TYPE_PAY swaps in the pay message.
     */
    public final static int TYPE_NORMAL = 100;
    public final static int TYPE_AWARD = 101;
    public final static int TYPE_BIND = 102;
    public final static int TYPE_UNBIND = 103;
    public final static int TYPE_QUERY = 104;
    public final static int TYPE_SUBMIT = 105;
    public final static int TYPE_LOGIN_PROMPT = 106;
    public final static int TYPE_SHOP = 107;
    public final static int TYPE_EXIT = 108;
    public final static int TYPE_PAY = 109;

    /**
     * Argument keys; the launch type and the close-button flag are read in initArgument.
     */
    protected final static String KEY_BUNDLE_TYPE = "key_bundle_type";
    protected final static String KEY_SHOW_CLOSE_BTN = "key_show_close_btn";
    protected final static String KEY_STYLE = "key_style";

    /**
     * Optional extra click handler that NextClickListener runs after the privacy check passes and
     * before submit().
     */
    View.OnClickListener submitListener;

    static final String ERROR_TEXT_FIRST = "填写格式不正确";
    static final String ERROR_TEXT_SECOND = "身份证有非法字符！";
    static final String ERROR_TEXT_THIRD = "身份证长度不能超过18位！";

    TextView nextButton;
    ProgressBar loadingBar;
    /**
     * Launch type taken from the arguments; it stays 0 when the key is absent and is sent with the
     * tracker reports.
     */
    int bundleType;
    /**
     * Decided in initArgument and applied to closeButton in initListener.
     */
    private boolean showCloseButton = true;

    private KeyboardUtils.KeyboardWatcher keyboardHelper;

    FrameLayout submitLayout;
    ImageView closeButton;

    @Nullable
    TextView messageText;
    View rootView;
    LinearLayout contentLayout;

    ImageView backButton;
    View cardIdLayout;
    protected CheckBox privacyCheckBox;
    private TextView privacyText;
    private LinearLayout privacyLayout;

    ImageView clearCardButton;
    ImageView clearNameButton;
    EditText nameEdit;
    EditText cardEdit;

    TextView nameErrorText;
    TextView cardErrorText;

    /**
     * Maintained by NameTextWatcher; true until the name field has text.
     */
    boolean nameEmpty = true;
    /**
     * Starts true so submit stays disabled until showCardError with CARD_VALID marks the card
     * valid.
     */
    boolean cardInvalid = true;

    private ResultListener resultListener;

    @Override
    protected boolean initArgument(Bundle arguments) {
        if (null != arguments) {
            bundleType = arguments.getInt(KEY_BUNDLE_TYPE, bundleType);
            if (bundleType == TYPE_EXIT) {
                showCloseButton = true;
                return true;
            }

            // This local shadows the field, and only a false value ends the lookup here.
            boolean showCloseButton = arguments.getBoolean(KEY_SHOW_CLOSE_BTN, true);
            if (!showCloseButton) {
                this.showCloseButton = false;
                return true;
            }

            if (ConfigManager.LoginConfig.isNoUserLogin()) {
                this.showCloseButton = GameOptionPreferences.OptionApplier.IdentifyConfig.DeviceRealNameConfig.canClose();
            } else {
                this.showCloseButton = GameOptionPreferences.OptionApplier.IdentifyConfig.AccountRealNameConfig.canClose();
            }
            return true;
        }

        return false;
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置提交时额外的点击监听
     */
    protected void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    protected void initListener() {
        clearNameButton.setOnClickListener(new ClearNameClickListener(this));
        clearCardButton.setOnClickListener(new ClearCardClickListener(this));

        // Sets the initial submit state, which is disabled while nameEmpty and cardInvalid still
        // hold their starting value of true.
        updateSubmitState();

        cardEdit.setOnFocusChangeListener(new CardFocusChangeListener(this));
        cardEdit.addTextChangedListener(new CardTextWatcher(this));

        nameEdit.setOnFocusChangeListener(new NameFocusChangeListener(this));

        nameEdit.addTextChangedListener(new NameTextWatcher(this));

        closeButton.setOnClickListener(new ExitClickListener(this));
        submitLayout.setOnClickListener(new NextClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        privacyLayout.setOnClickListener(new PrivacyCheckToggleListener(this));

        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        backButton.setVisibility(canShowBack() ? View.VISIBLE : View.GONE);

        showPayMessage();

        // The handle is kept so onConfigurationChanged can ask whether the keyboard is shown and
        // onDestroyView can release it.
        keyboardHelper = KeyboardUtils.registerKeyboardListener(getContext(), getWindow(), new KeyboardScrollListener(this));
    }

    @Override
    protected void initView() {
        rootView = findViewById("root_view");
        contentLayout = (LinearLayout) findViewById("lg_rl_ll");
        closeButton = (ImageView) findViewById("lg_rl_close");
        clearNameButton = (ImageView) findViewById("lg_name_del_iv");
        clearCardButton = (ImageView) findViewById("lg_card_del_iv");
        nameEdit = (EditText) findViewById("lg_rl_name_et");
        cardEdit = (EditText) findViewById("lg_rl_card_et");
        cardErrorText = (TextView) findViewById("lg_card_error_tv");
        nameErrorText = (TextView) findViewById("lg_name_error_tv");
        nextButton = (TextView) findViewById("lg_rl_next");
        loadingBar = (ProgressBar) findViewById("lg_rl_loading");
        submitLayout = (FrameLayout) findViewById("lg_submit_fl");

        messageText = (TextView) findViewById("real_name_msg_tv");

        backButton = findViewById("lg_real_name_back");

        cardIdLayout = findViewById("lg_card_id_layout");

        privacyCheckBox = findViewById("lg_privacy_checkbox");
        ScreenUtils.expandTouchArea(privacyCheckBox, 36);

        privacyText = findViewById("lg_real_name_privacy_container");
        privacyLayout = findViewById("lg_privacy_layout");
        // Highlights the whole six-character agreement label (range 0 to 6) and makes it open the
        // privacy page through PrivacyClickableSpan.
        privacyText.setText(SpanBuilder.create("认证服务协议").highlight(0, 6).setClickSpan(new PrivacyClickableSpan(this), 0, 6).build());
        // A fully transparent highlight, so tapping the link leaves no colored background.
        privacyText.setHighlightColor(Color.parseColor("#00000000"));
        // The clickable span receives taps only with a LinkMovementMethod set.
        privacyText.setMovementMethod(new LinkMovementMethod());
        // Reports the page view after the views are bound; the report depends on bundleType.
        trackPageEntry();
    }

    @Override
    protected RealNamePresenter initPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (rootView != null) {
            rootView.scrollTo(0, 0);
        }

        if (keyboardHelper != null && keyboardHelper.isKeyboardShown() && getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity(), rootView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != keyboardHelper) {
            keyboardHelper.release();
        }
    }

    /**
     * Only TYPE_PAY changes the message; messageText is nullable, hence the check.
     */
    private void showPayMessage() {
        if (bundleType == TYPE_PAY) {
            if (null != messageText) {
                messageText.setText(ResourceHelper.getString("lg_tt_ss_real_name_msg_for_pay"));
            }
        }
    }

    /**
     * 更新提交按钮的可用状态
     */
    final void updateSubmitState() {
        // Submit is enabled only when both fields have text, nameEmpty is false and cardInvalid is
        // false. For example, a typed name together with a card not yet marked valid keeps the
        // button disabled.
        if (!TextUtils.isEmpty(nameEdit.getText().toString())
                && !TextUtils.isEmpty(cardEdit.getText().toString()) && !nameEmpty && !cardInvalid) {
            if (submitLayout != null) {
                submitLayout.setEnabled(true);
                nextButton.setEnabled(true);

            }
        } else {
            if (submitLayout != null) {
                submitLayout.setEnabled(false);
                nextButton.setEnabled(false);
            }
        }
    }

    /**
     * Starts verification: it swaps the next label for the progress bar, hides the keyboard, and
     * passes the raw field texts to the presenter. The label comes back in handleSuccess or
     * handleError.
     */
    final void submit() {
        loadingBar.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);

        hideKeyboard();

        String realName = nameEdit.getText().toString();
        String card = cardEdit.getText().toString();

        // A logged-in account uses the account endpoint; without a user the device submit is
        // used. Both report back through the listener methods below.
        if (!ConfigManager.LoginConfig.isNoUserLogin()) {
            verifyAccount(card, realName);
        } else {
            verifyDevice(card, realName);
        }
    }

    private void verifyDevice(String card, String realName) {
        mPresenter.submitRealName(card, realName);
    }

    private void verifyAccount(String card, String realName) {
        mPresenter.submitRealNameReward(card, realName);
    }

    /**
     * Handled the same way as the reward success, plus a RealNameReporter report of the adult flag
     * after the screen has been handled.
     */
    @Override
    public void onRealNameSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        handleSuccess(isRealNameValid, isAdult, rewardInfo);
        RealNameReporter.report(isAdult);
    }

    @Override
    public void onRealNameRewardSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        handleSuccess(isRealNameValid, isAdult, rewardInfo);
    }

    @Override
    public void onRealNameFail(int errCode, String errMsg) {
        handleError(errCode, errMsg);
    }

    @Override
    public void onRealNameRewardFail(int errCode, String errMsg) {
        handleError(errCode, errMsg);
    }

    /**
     * Notifies in a fixed order: the optional ResultListener, the tracker events (with error code
     * 0), the progress and label reset, the external callback and then RealNameManagerImpl, and
     * finally it closes the screen.
     */
    private void handleSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        if (null != resultListener) {
            resultListener.onSuccess(isRealNameValid, isAdult);
        }

        RealNameTracker.reportRealNameSuccess(isAdult);
        RealNameTracker.reportRealNameResult(true, bundleType, 0);

        loadingBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);

        if (getCallback() != null) {
            getCallback().onSuccess(isRealNameValid, isAdult, rewardInfo);
        }

        RealNameManagerImpl.getInstance().notifySuccess(isRealNameValid, isAdult, rewardInfo);
        close();
    }

    /**
     * Tracks the code, notifies the ResultListener, restores the next label and shows
     * cardErrorText. Code 40001 goes to handleFailure with cancel, so the screen closes and the
     * callback gets the mapped text. Code 41000 shows a fixed limit message. Any other code shows
     * the server message, or the getErrorMessage text when that message is empty.
     */
    private void handleError(int errorCode, String errorMsg) {
        RealNameTracker.reportRealNameFail(errorCode);
        RealNameTracker.reportRealNameResult(false, bundleType, errorCode);

        if (null != resultListener) {
            resultListener.onFail(errorCode, errorMsg);
        }

        loadingBar.setVisibility(View.GONE);
        cardErrorText.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);

        if (errorCode == 40001) {
            handleFailure(errorCode, true);
        } else if (errorCode == 41000) {
            cardErrorText.setText("实名次数已达限制，请明日重试");
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                cardErrorText.setText(errorMsg);
            } else {
                cardErrorText.setText(getErrorMessage(errorCode));
            }
        }
    }

    /**
     * Shared cancel and back path. With cancelRealName true, it notifies RealNameManagerImpl and
     * the callback with the code and its mapped text, then closes. With false, it only goes back
     * and notifies no one.
     */
    void handleFailure(int errCode, boolean cancelRealName) {
        if (cancelRealName) {
            RealNameManagerImpl.getInstance().notifyFail(errCode, getErrorMessage(errCode));
            if (getCallback() != null) {
                getCallback().onFail(errCode, getErrorMessage(errCode));
            }
            close();
        } else {
            back();
        }
    }

    /**
     * Optional listener, such as AwardRealNameResultListener, that is called before the rest of
     * the success or failure handling.
     */
    protected void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Page-show tracking is skipped for TYPE_EXIT. Otherwise the reward switches choose between
     * the alternate-reward, reward and plain page events.
     */
    private void trackPageEntry() {
        boolean exit = bundleType == TYPE_EXIT;

        if (SdkSwitches.isRewardRealNameEnabled()) {
            if (!exit) {
                if (SdkSwitches.isRewardRealNameAlternate()) {
                    RealNameTracker.reportRewardAlternatePageShow();
                } else {
                    RealNameTracker.reportRewardPageShow();
                }
            }
        } else {
            if (!exit) RealNameTracker.reportPageShow();
        }
    }


    /**
     * Maps the listed codes to display texts. Any other code, for example 500, falls back to the
     * generic server error text.
     */
    private static String getErrorMessage(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 40000:
                errorMsg = "不能对游客账号进行实名";
                break;

            case 40001:
                errorMsg = "该账号已经完成实名认证";
                break;

            case 40002:
                errorMsg = "身份证号不合法";
                break;

            case 40003:
                errorMsg = "实名认证失败";
                break;

            case 41000:
                errorMsg = "当天实名认证次数达到限制";
                break;

            case -1004:
                errorMsg = "取消实名认证";
                break;

            case 10002:
                errorMsg = "自动登录token不合法";
                break;

            case 4:
                errorMsg = "参数错误";
                break;

            default:
                errorMsg = "服务器出错,请稍后重试";
                break;
        }

        return errorMsg;
    }

    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X. A lowercase x also passes because
     * the input is uppercased first, so 12345678901234567x matches. Null or empty input returns
     * false, and only the format is checked.
     */
    public static boolean isValidIdCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            String upCaseId = id.toUpperCase();
            return upCaseId.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
        } catch (PatternSyntaxException e) {
            return true;

        }

    }

    /**
     * Outcome hook set through setResultListener and called from handleSuccess and handleError.
     */
    protected interface ResultListener {
        void onSuccess(boolean isRealNameValid, boolean isAdult);

        void onFail(int errCode, String errMsg);
    }

    /**
     * CARD_INVALID marks the card invalid and shows the reason if one is given. CARD_VALID clears
     * the error and marks the card valid. Any other status changes nothing.
     */
    final void showCardError(int status, String reason) {
        // Does nothing until both the card input and its error view are bound.
        if (cardEdit == null || cardErrorText == null) return;
        switch (status) {
            case CARD_INVALID:
                if (!TextUtils.isEmpty(reason)) {
                    cardErrorText.setVisibility(View.VISIBLE);
                    cardErrorText.setText(reason);
                }
                cardEdit.setBackgroundResource(ResourceHelper.getDrawableId("lg_real_name_input_error"));
                cardInvalid = true;
                break;

            case CARD_VALID:
                if (cardErrorText.getVisibility() == View.VISIBLE) {
                    cardErrorText.setVisibility(View.GONE);
                }
                cardEdit.setBackgroundResource(ResourceHelper.getDrawableId("lg_selector_real_name_input"));
                cardInvalid = false;
                break;
        }
    }

    /**
     * Returns false and shows a toast when the agreement is unticked, which stops
     * NextClickListener before any tracking or submit.
     */
    final boolean checkPrivacyChecked() {
        if (!privacyCheckBox.isChecked()) {
            ToastHelper.getInstance().show("阅读并同意底部协议才可进行实名认证");
            return false;
        }

        return true;
    }

    /**
     * Status values accepted by showCardError.
     */
    static final int CARD_INVALID = 1;
    static final int CARD_VALID = 2;
}

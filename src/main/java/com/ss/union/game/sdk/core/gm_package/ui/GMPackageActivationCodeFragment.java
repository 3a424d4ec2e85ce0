/*
 * Dialog fragment for entering a six-character activation code. initView limits the input to ASCII
 * letters and digits, caps it at six characters and sets a custom display transformation.
 * initListener then attaches CodeLengthWatcher, which toggles the commit button, and
 * CommitClickListener, which calls verifyCode. verifyCode shows loading and hands the code to
 * VerifyServiceImpl, whose result reaches ActivationResultHandler; that handler updates the tips,
 * navigates or closes through this fragment's package-private members. initListener dereferences
 * the views, so initView must run before it.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.common.ui.CodeTransformationMethod;
import com.ss.union.game.sdk.core.gmpackage.callback.ActivationCallback;
import com.ss.union.game.sdk.core.gmpackage.verify.api.VerifyService;
import com.ss.union.game.sdk.core.gmpackage.verify.impl.VerifyServiceImpl;

public class GMPackageActivationCodeFragment extends BaseFragment {
    private static final String ALLOWED_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int CODE_LENGTH = 6;
    /**
     * Package-private so ActivationResultHandler can notify it; it is null when show was given
     * null, which that handler checks.
     */
    ActivationCallback callback;
    EditText codeInput;
    private VerifyService verifyService;
    private TextView tipsView;
    private TextView commitButton;
    
    
    /**
     * Called on every text change; false also hides the tips, so an old message goes away once the
     * code is no longer six characters.
     */
    void updateCommitState(boolean enabled) {
        if (enabled) {
            this.commitButton.setEnabled(true);
            this.commitButton.setTextColor(Color.parseColor("#000000"));
            return;
        }
        this.commitButton.setEnabled(false);
        setTipsVisible(false);
        this.commitButton.setTextColor(Color.parseColor("#80000000"));
    }
    
    @Override 
    protected String getLayoutId() {
        return "lg_gm_package_activation_code_fragment";
    }
    
    @Override 
    protected void initData() {
        this.verifyService = new VerifyServiceImpl();
    }
    
    @Override 
    protected void initListener() {
        this.commitButton.setOnClickListener(new CommitClickListener(this));
        this.codeInput.addTextChangedListener(new CodeLengthWatcher(this));
    }
    
    @Override 
    protected void initView() {
        this.codeInput = (EditText) findViewById("gm_package_activation_code_et");
        this.tipsView = (TextView) findViewById("gm_package_activation_code_tips");
        this.commitButton = (TextView) findViewById("gm_package_activation_code_commit");
        this.codeInput.setKeyListener(DigitsKeyListener.getInstance(ALLOWED_CHARS));
        // The literal 6 here matches CODE_LENGTH and the check in CodeLengthWatcher; changing the
        // code length means changing all three.
        this.codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        this.codeInput.setTransformationMethod(new CodeTransformationMethod());
    }
    
    @Override 
    protected boolean initArgument(Bundle bundle) {
        return true;
    }

    @Override 
    protected void loadData() {
    }

    public void setCallback(ActivationCallback activationCallback) {
        this.callback = activationCallback;
    }

    public static void show(ActivationCallback activationCallback) {
        GMPackageActivationCodeFragment fragment = new GMPackageActivationCodeFragment();
        fragment.setCallback(activationCallback);
        new FragmentDialog(fragment).show();
    }



    void setTipsVisible(boolean visible) {
        // The null check lets the result handler call this even if initView has not yet found the
        // view.
        if (this.tipsView != null) {
            this.tipsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    
    void verifyCode(String code) {
        showLoading();
        this.verifyService.verify(code, new ActivationResultHandler(this, code));
    }
}

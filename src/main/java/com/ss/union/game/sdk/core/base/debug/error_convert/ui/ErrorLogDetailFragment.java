/*
 * Shows one behaviour-check error in a dialog: its detail, an optional fix, and an optional help
 * document that is copied to the clipboard when tapped. show packs the error's fields into a
 * Bundle under the KEY_ constants. initArgument rebuilds a BehaviourCheckError from them, initView
 * binds the views and posts a square sizer, and initData fills and styles the views. showClose
 * picks both the top icon and whether tapping it closes the dialog or goes back.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour.BehaviourCheckManager;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public class ErrorLogDetailFragment extends BaseFragment {
    /**
     * show and initArgument must use the same keys; KEY_ERR_MESSAGE carries the error's detail
     * field.
     */
    private static final String KEY_ERR_TYPE_KEY = "KEY_ERR_TYPE";
    private static final String KEY_ERR_MODULE_KEY = "KEY_ERR_MODULE";
    private static final String KEY_ERR_CODE_KEY = "KEY_ERR_CODE";
    private static final String KEY_ERR_MESSAGE_KEY = "KEY_ERR_MESSAGE";
    private static final String KEY_ERR_SOLUTION_KEY = "KEY_ERR_SOLUTION";
    private static final String KEY_ERR_WARNING_DOC_KEY = "KEY_ERR_WARNING_DOC";
    private static final String KEY_POSITION_KEY = "KEY_POSITION";
    private static final String KEY_SHOW_CLOSE_KEY = "KEY_SHOW_CLOSE";

    /**
     * errorInfo, showClose and contentContainer are package-private so the sizer, close and doc
     * listeners can read them.
     */
    BehaviourCheckError errorInfo;
    boolean showClose;
    View contentContainer;
    private ImageView closeIcon;
    private TextView detailText;
    private TextView solutionText;
    private TextView docText;
    private TextView docTitleText;
    private TextView errorTitleText;
    private TextView reasonText;
    private TextView wayText;
    private int position;

    @Override
    protected String getLayoutId() {
        return "lg_error_code_log_detail_fragment";
    }

    @Override
    protected boolean initArgument(Bundle arguments) {
        // A missing string key yields null, which is passed to BehaviourCheckError.create as is.
        String type = arguments.getString(KEY_ERR_TYPE_KEY);
        String module = arguments.getString(KEY_ERR_MODULE_KEY);
        String code = arguments.getString(KEY_ERR_CODE_KEY);
        String message = arguments.getString(KEY_ERR_MESSAGE_KEY);
        String solution = arguments.getString(KEY_ERR_SOLUTION_KEY);
        String warningDoc = arguments.getString(KEY_ERR_WARNING_DOC_KEY);
        position = arguments.getInt(KEY_POSITION_KEY);

        // The error is rebuilt from the Bundle, not passed in directly, so the fragment depends
        // only on its arguments.
        errorInfo = BehaviourCheckError.create(type, module, code, message, solution, warningDoc);
        // Defaults to true when the key is missing.
        showClose = arguments.getBoolean(KEY_SHOW_CLOSE_KEY, true);
        return true;
    }

    @Override
    protected void initView() {
        closeIcon = (ImageView) findViewById("lg_error_fragment_close");
        // The icon chosen here must match what ErrorLogCloseListener does for the same showClose
        // value.
        closeIcon.setImageResource(ResourceHelper.getDrawableId(showClose ? "lg_close_gray_32_32" : "lg_bc_back"));
        detailText = (TextView) findViewById("lg_err_detail");
        solutionText = (TextView) findViewById("lg_err_solution");
        contentContainer = findViewById("lg_error_fragment_container_layout");
        docTitleText = (TextView) findViewById("lg_error_doc_title");
        docText = (TextView) findViewById("lg_error_doc");
        errorTitleText = (TextView) findViewById("lg_error_title");
        reasonText = (TextView) findViewById("lg_error_reason");
        wayText = (TextView) findViewById("lg_error_way");

        // Sizing is posted to run after the current layout pass, just as in the list fragment.
        contentContainer.post(new ErrorLogDetailSizer(this));
    }

    @Override
    protected void initData() {
        // With no error, initData stops here, so none of the labels or colors below are applied.
        if (errorInfo == null) {
            return;
        }
        // An empty detail leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(errorInfo.detail)) {
            detailText.setText(errorInfo.detail);
        }
        // Fix label and solution text are shown or hidden together.
        if (!TextUtils.isEmpty(errorInfo.solution)) {
            solutionText.setText(errorInfo.solution);
            solutionText.setVisibility(View.VISIBLE);
            wayText.setVisibility(View.VISIBLE);
        } else {
            solutionText.setVisibility(View.GONE);
            wayText.setVisibility(View.GONE);
        }

        // An empty doc hides both the help title and the link. Otherwise a tap copies the doc
        // text.
        if (TextUtils.isEmpty(errorInfo.doc)) {
            docTitleText.setVisibility(View.GONE);
            docText.setVisibility(View.GONE);
        } else {
            docText.setText(errorInfo.doc);
            docText.setOnClickListener(new ErrorLogDocClickListener(this));
        }

        // Label texts and colors are set in code each time the data is filled.
        errorTitleText.setText("错误详情");
        reasonText.setTextColor(Color.parseColor("#EA3333"));
        reasonText.setText("错误原因");
        wayText.setTextColor(Color.parseColor("#EA3333"));
        wayText.setText("修正方案");
        docTitleText.setText("帮助中心");
        docTitleText.setTextColor(Color.WHITE);
        docText.setTextColor(Color.parseColor("#FF8A00"));
        solutionText.setTextColor(Color.parseColor("#eeeeee"));
        // Adds underline to the existing paint flags, keeping anti-aliasing.
        docText.getPaint().setFlags(docText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initListener() {
        closeIcon.setOnClickListener(new ErrorLogCloseListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing is shown until BehaviourCheckManager is initialized. errorInfo must be non-null,
     * because its fields are read to fill the Bundle.
     */
    public static void show(boolean showClose, BehaviourCheckError errorInfo, int position) {
        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }

        ErrorLogDetailFragment fragment = new ErrorLogDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_ERR_TYPE_KEY, errorInfo.type);
        arguments.putString(KEY_ERR_MODULE_KEY, errorInfo.module);
        arguments.putString(KEY_ERR_CODE_KEY, errorInfo.code);
        arguments.putString(KEY_ERR_MESSAGE_KEY, errorInfo.detail);
        arguments.putString(KEY_ERR_SOLUTION_KEY, errorInfo.solution);
        arguments.putString(KEY_ERR_WARNING_DOC_KEY, errorInfo.doc);
        arguments.putInt(KEY_POSITION_KEY, position);
        // Stored so initArgument can read it back; its default there is true.
        arguments.putBoolean(KEY_SHOW_CLOSE_KEY, showClose);
        fragment.setArguments(arguments);
        new FragmentDialog(fragment).show();
    }
}

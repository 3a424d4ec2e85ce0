/*
 * Shows a reusable dialog with a title, body text, an optional back icon, an optional close icon
 * and two text buttons, all filled from a serializable StandardDialogParams passed through the
 * fragment arguments. The static show builds the arguments, attaches the callback and wraps the
 * fragment in a FragmentDialog. The base fragment then reads the arguments, finds the views, fills
 * them and wires the clicks. Every click reaches the single onClick, which asks the callback and
 * closes the dialog unless the callback returns true.
 */
package com.ss.union.game.sdk.core.base.dialog.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.template.callback.StandardDialogCallback;
import com.ss.union.game.sdk.core.base.template.model.StandardDialogParams;

/**
 * @Description: 需要被显示时, 调用 show.
 * 该对话框 {@link StandardFragmentDialog}
 * 用于展示 标题 {@link StandardFragmentDialog#titleView}\内容 {@link StandardFragmentDialog#contentView} \
 * 弱文案按钮 {@link StandardFragmentDialog#weaknessButton} 文案\强文案按钮 {@link StandardFragmentDialog#enhanceButton} 文案\
 * <p>
 * 文案字段相关参数见 {@link StandardDialogParams}
 * <p>
 * 内部的点击回调事件由 {@link StandardFragmentDialog#callback} 接口提供, 具体方法见 {@link StandardDialogCallback}
 * 回调返回 false 时关闭对话框
 * 如果不想走事件的回调，则可以不设置回调  {@link StandardFragmentDialog#setCallback(StandardDialogCallback)}
 */
public class StandardFragmentDialog extends BaseFragment implements View.OnClickListener {

    /**
     * 模板的回调，见{@link StandardDialogCallback}
     */
    private StandardDialogCallback callback;
    /**
     * Bundle key under which show stores the params and initArgument reads them back.
     */
    public static final String PARAMS_KEY = "key_params";
    /**
     * 其他参数，含头信息，文案信息，参见 {@link StandardDialogParams}
     */
    private StandardDialogParams params;
    private ImageView backButton; // 返回图标
    private ImageView closeButton;// 关闭图标
    private TextView titleView; // 标题文字
    private TextView contentView; // 信息文字
    private Button weaknessButton; // 弱文案按钮
    private Button enhanceButton; // 强文案按钮

    /**
     * @param params   相关参数 见 {@link StandardDialogParams}
     * @param callback 相关回调 见 {@link StandardDialogCallback}
     */
    public static void show(StandardDialogParams params, StandardDialogCallback callback) {
        // The params travel in the arguments bundle as a Serializable, so StandardDialogParams has
        // to stay serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_KEY, params);
        StandardFragmentDialog standardFragmentDialog = StandardFragmentDialog.newInstance(bundle);
        standardFragmentDialog.setCallback(callback);
        // params must not be null here, since isCancelable is read from it to decide whether the
        // dialog can be dismissed without pressing a button.
        new FragmentDialog(standardFragmentDialog).setCancelable(params.isCancelable()).show();
    }

    @Override
    protected boolean initArgument(Bundle bundle) {
        if (null != bundle) {
            // Reads from getArguments(), which holds the bundle set by newInstance.
            params = (StandardDialogParams) getArguments().getSerializable(PARAMS_KEY);
        }
        // Returns true in every case, so a missing bundle still lets the dialog open, just with
        // nothing filled in by initData.
        return true;
    }


    @Override
    protected void initData() {
        // With no params the views keep whatever the layout defines. Even with params, initData
        // never changes the enhance button's visibility.
        if (params != null) {
            titleView.setText(params.getTitle());
            contentView.setText(params.getContent());
            enhanceButton.setText(params.getEnhanceText());
            weaknessButton.setText(params.getWeaknessText());

            backButton.setVisibility(params.isShowBack() ? View.VISIBLE : View.GONE);
            closeButton.setVisibility(params.isShowClose() ? View.VISIBLE : View.GONE);
            weaknessButton.setVisibility(params.isShowWeakness() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // All four views share this fragment as their listener, and onClick tells them apart by
        // object identity.
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        enhanceButton.setOnClickListener(this);
        weaknessButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        backButton = (ImageView) findViewById("lg_sdk_common_dialog_iv_back");
        closeButton = (ImageView) findViewById("lg_sdk_common_dialog_iv_close");
        titleView = (TextView) findViewById("lg_sdk_common_dialog_tv_title");
        contentView = (TextView) findViewById("lg_sdk_common_dialog_tv_content");


        weaknessButton = (Button) findViewById("lg_sdk_common_weakness_btn");
        enhanceButton = (Button) findViewById("lg_sdk_common_enhance_btn");

        // onInit runs after every view has been looked up, so the callback can read or change them
        // here.
        if (callback != null) {
            callback.onInit(this);
        }
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected String getLayoutId() {
        return "lg_fragment_sdk_common_dialog";
    }


    @Override
    public void onClick(View v) {
        // Starts false, so with no callback, or a view not matched below, the click closes the
        // dialog.
        boolean res = false;
        if (callback != null) {
            if (v == backButton) {
                res = callback.onBackClick(this);
            } else if (v == closeButton) {
                res = callback.onCloseClick(this);
            } else if (v == weaknessButton) {
                res = callback.onWeaknessClick(this);
            } else if (v == enhanceButton) {
                res = callback.onEnhanceClick(this);
            }
        }

        // A callback returning true keeps the dialog open. For example, onCloseClick returning
        // false closes it through back().
        if (!res)
            back();
    }

    /**
     * Only show calls this, and it sets the callback right after construction because the callback
     * is not stored in the bundle.
     */
    private static StandardFragmentDialog newInstance(Bundle bundle) {
        StandardFragmentDialog fragment = new StandardFragmentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Kept as a plain field, not in the arguments, and read in initView and onClick. Null disables
     * every callback, so each click simply closes the dialog.
     */
    public void setCallback(StandardDialogCallback callback) {
        this.callback = callback;
    }


}

/*
 * Shows the real-name form together with an award name and image, in one of two layouts: a banner
 * layout for style 2 and a default layout otherwise, each with a landscape and a portrait variant.
 * onCreateView reads the style from the arguments and picks a LayoutProvider before the base class
 * builds the view. getContentView inflates that provider's layout for the current orientation,
 * initView finds the award views, and initData fills them through the provider and restores any
 * saved input. On rotation the form's text and checkbox are copied out, the content is swapped for
 * the other orientation's layout, and init() runs again. Submit and result handling go to the
 * award-specific listeners.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.glide.Glide;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

public class AwardRealNameFragment extends RealNameFragment {
    public final static int STYLE_1 = 1;
    public final static int STYLE_2 = 2;
    private int style = STYLE_2;
    private TextView rewardNameView;
    String awardImgUrl;
    ImageView rewardImageView;
    private LayoutProvider styleLayout;
    private static final String awardNameKey = "key_award_name";
    private static final String awardImgUrlKey = "key_award_img_url";
    private static final String awardCustomInfoKey = "key_award_custom_info";
    private String awardName;
    private String awardCustomInfo;
    private String savedNameText;
    private String savedIdText;
    private boolean savedChecked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            style = bundle.getInt("key_style", STYLE_2);
        }
        // Only styles 1 and 2 send a style event; any other value sends none but still gets the
        // default layout.
        if (style == STYLE_1) {
            RealNameTracker.showSinglePicStyle();
        } else if (style == STYLE_2) {
            RealNameTracker.showBannerStyle();
        }
        // Runs before super.onCreateView so that styleLayout is already set before the base class
        // builds any view; every inflate helper and initData dereference it.
        selectStyleLayout(style);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean initArgument(Bundle bundle) {
        // Bundle.getString with a default also returns the default when a key holds null, so null
        // award strings from newInstance become empty and bindContent skips them.
        if (bundle != null) {
            awardName = bundle.getString(awardNameKey, "");
            awardImgUrl = bundle.getString(awardImgUrlKey, "");
            awardCustomInfo = bundle.getString(awardCustomInfoKey, "");
        }
        return super.initArgument(bundle);
    }

    @Override
    protected void initData() {
        // bindContent writes into the views found in initView. restoreInputState then fills the
        // form from the saved copies, which on first display are still null and false, leaving the
        // inputs empty and unchecked.
        super.initData();
        styleLayout.bindContent();
        restoreInputState();
    }

    /**
     * Used for STYLE_2. It loads the image through a posted CoverImageLoader and reports the
     * banner variants of the show event.
     */
    class BannerLayout implements LayoutProvider {
        final AwardRealNameFragment fragment = AwardRealNameFragment.this;

        private BannerLayout() {
        }

        @Override
        public String getLandscapeLayoutId() {
            return "lg_fragment_landscape_real_name_authentication_banner";
        }

        @Override
        public String getPortraitLayoutId() {
            return "lg_fragment_portrait_real_name_authentication_banner";
        }

        @Override
        public void bindContent() {
            if (!TextUtils.isEmpty(awardName)) {
                rewardNameView.setText(awardName);
            }
            if (!TextUtils.isEmpty(awardImgUrl)) {
                // post puts the loader on the view's message queue, so it runs after bindContent
                // returns rather than inside it.
                rewardImageView.post(new CoverImageLoader(this));
            }
            showLoginBannerReport();
        }

        private void showLoginBannerReport() {
            // Exactly one show event is sent per bind: dialog login is checked first, then silent
            // login, and every other case counts as no account.
            if (ConfigManager.LoginConfig.isDialogLogin()) {
                RealNameTracker.showRewardLoginBanner();
            } else if (ConfigManager.LoginConfig.isSilentLogin()) {
                RealNameTracker.showRewardAutoTouristBanner();
            } else {
                RealNameTracker.showRewardNoAccountBanner();
            }
        }
    }

    private class DefaultLayout implements LayoutProvider {

        @Override
        public String getLandscapeLayoutId() {
            return "lg_fragment_landscape_real_name_authentication";
        }

        @Override
        public String getPortraitLayoutId() {
            return "lg_fragment_portrait_real_name_authentication";
        }

        @Override
        public void bindContent() {
            if (!TextUtils.isEmpty(awardName)) {
                rewardNameView.setText(awardName);
            }
            if (!TextUtils.isEmpty(awardImgUrl)) {
                Glide.with(getContext()).load(awardImgUrl).into(rewardImageView);
            }
            showLoginAuthReport();
        }

        private void showLoginAuthReport() {
            if (ConfigManager.LoginConfig.isDialogLogin()) {
                RealNameTracker.showRewardLoginIcon();
            } else if (ConfigManager.LoginConfig.isSilentLogin()) {
                RealNameTracker.showRewardAutoTouristIcon();
            } else {
                RealNameTracker.showRewardNoAccountIcon();
            }
        }
    }

    private void selectStyleLayout(int style) {
        // Only STYLE_2 picks the banner; STYLE_1 and any other value fall through to
        // DefaultLayout.
        styleLayout = (style == STYLE_2) ? new BannerLayout() : new DefaultLayout();
    }

    @Override
    protected void initView() {
        super.initView();
        rewardNameView = (TextView) findViewById("lg_reward_real_name_reward_name");
        rewardImageView = (ImageView) findViewById("lg_reward_real_name_img");
    }

    @Override
    protected void initListener() {
        super.initListener();
        setSubmitListener(new AwardRealNameClickListener(this));
        setResultListener(new AwardRealNameResultListener(this));
    }

    /**
     * Copies the form state out of views that are about to be discarded; these three fields are
     * the only link between the old content and the new.
     */
    private void saveInputState() {
        savedNameText = nameEdit.getText().toString();
        savedIdText = cardEdit.getText().toString();
        savedChecked = privacyCheckBox.isChecked();
    }

    private void restoreInputState() {
        nameEdit.setText(savedNameText);
        cardEdit.setText(savedIdText);
        privacyCheckBox.setChecked(savedChecked);
    }

    @Override
    protected void screenChange2Landscape() {
        super.screenChange2Landscape();
        // Saving must happen before removeAllViews, while nameEdit, cardEdit and privacyCheckBox
        // still point at the old content. init then sets the views up again over the new layout.
        saveInputState();
        containerView.removeAllViews();
        containerView.addView(inflateLandscapeContent());
        init();
    }

    @Override
    protected void screenChange2Portrait() {
        super.screenChange2Portrait();
        saveInputState();
        containerView.removeAllViews();
        containerView.addView(inflatePortraitContent());
        init();
    }

    @Override
    protected String getLayoutId() {
        return "";
    }

    @Override
    protected View getContentView() {
        return isLandscape() ? inflateLandscapeContent() : inflatePortraitContent();
    }

    private View inflateLandscapeContent() {
        return LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayoutIdByName(styleLayout.getLandscapeLayoutId()), null);
    }

    private View inflatePortraitContent() {
        return LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayoutIdByName(styleLayout.getPortraitLayoutId()), null);
    }


    /**
     * Style and award data go into the arguments, which are read in onCreateView and initArgument.
     * The callback is set on the instance itself, so it is not part of the arguments.
     */
    public static RealNameFragment newInstance(int type, boolean showCloseBtn, int realNameStyle, String awardName, String awardImgUrl, String awardCustomInfo, LGRealNameCallback callback) {
        Bundle bundle = new Bundle();
        AwardRealNameFragment fragment = new AwardRealNameFragment();
        bundle.putInt("key_bundle_type", type);
        bundle.putBoolean("key_show_close_btn", showCloseBtn);
        bundle.putInt("key_style", realNameStyle);
        bundle.putString(awardNameKey, awardName);
        bundle.putString(awardImgUrlKey, awardImgUrl);
        bundle.putString(awardCustomInfoKey, awardCustomInfo);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Per-style strategy that names the layout for each orientation and fills in the award views
     * once they have been found.
     */
    private interface LayoutProvider {
        void bindContent();

        String getLandscapeLayoutId();

        String getPortraitLayoutId();
    }
}

/*
 * Builder-style holder: each setter returns this so calls chain, and the dialog reads the values
 * back through the getters. Being Serializable, it can travel in a Bundle.
 */
package com.ss.union.game.sdk.core.base.template.model;

import java.io.Serializable;

/**
 * Texts and switches of StandardFragmentDialog. The enhance button is the positive one, the
 * weakness button the negative one, shown only when it has a text.
 */
public class StandardDialogParams implements Serializable {

    private String title;

    private String content;

    private String enhanceText;

    private String weaknessText;

    private boolean showBack;

    private boolean showClose;

    /**
     * Defaults to false until set, as do showBack and showClose.
     */
    private boolean cancelable;

    public String getTitle() {
        return title;
    }

    public StandardDialogParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public StandardDialogParams setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Same as setContent; both names write the one content field.
     */
    public StandardDialogParams setMessage(String message) {
        return setContent(message);
    }

    public String getEnhanceText() {
        return enhanceText;
    }

    public StandardDialogParams setPositiveText(String text) {
        this.enhanceText = text;
        return this;
    }

    /**
     * Same as setPositiveText, which sets the enhance text.
     */
    public StandardDialogParams setButtonText(String text) {
        return setPositiveText(text);
    }

    public String getWeaknessText() {
        return weaknessText;
    }

    public StandardDialogParams setNegativeText(String text) {
        this.weaknessText = text;
        return this;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public boolean isShowClose() {
        return showClose;
    }

    /**
     * Null or empty text hides the button; a single space still counts as text.
     */
    public boolean isShowWeakness() {
        return weaknessText != null && weaknessText.length() > 0;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public StandardDialogParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}

/*
 * Holds toolbar settings as public fields, set through a chained Builder whose setters each store
 * one value and return the builder; any field not set keeps its Java default (false, null or 0).
 */
package com.beldario.conmonbase.manager.toolbar;

/**
 * What BaseActivity.initToolbar shows on the shared toolbar, built with builder().
 */
public class ToolbarConfig {

    public interface OnToolbarLitener {
        /**
         * Receives the id of the tapped toolbar view.
         */
        void onToolbarClick(int viewId);
    }

    public OnToolbarLitener litener;
    public boolean hasTitle;
    public String title;
    public boolean hasSize;
    public float size;
    public boolean hasBackText;
    public String backText;
    public boolean hasSettingText;
    public String settingText;
    public boolean hasBack;
    public boolean hasSetting;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ToolbarConfig config = new ToolbarConfig();

        public Builder setToolbarLitener(OnToolbarLitener litener) {
            config.litener = litener;
            return this;
        }

        public Builder setHasTitle(boolean hasTitle) {
            config.hasTitle = hasTitle;
            return this;
        }

        /**
         * Sets only the flag; the size itself comes from setTitleSize.
         */
        public Builder setHasTitleSize(boolean hasSize) {
            config.hasSize = hasSize;
            return this;
        }

        public Builder setTitleSize(float size) {
            config.size = size;
            return this;
        }

        public Builder setHasBack(boolean hasBack) {
            config.hasBack = hasBack;
            return this;
        }

        public Builder setBackText(String backText) {
            // Setting the back text also turns hasBackText on, so there is no separate flag setter
            // for it.
            config.hasBackText = true;
            config.backText = backText;
            return this;
        }

        public Builder setHasSettingText(boolean hasSettingText) {
            config.hasSettingText = hasSettingText;
            return this;
        }

        public Builder setSettingText(String settingText) {
            // Sets only the text; hasSettingText comes from setHasSettingText.
            config.settingText = settingText;
            return this;
        }

        public Builder setHasSetting(boolean hasSetting) {
            config.hasSetting = hasSetting;
            return this;
        }

        public ToolbarConfig build() {
            // Returns the builder's own instance, not a copy, so setter calls after build still
            // change that config.
            return config;
        }
    }
}

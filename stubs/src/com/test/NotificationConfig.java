// Stand-in for the top banner library's look and timing: durations in ms, colours as "#AARRGGBB", sizes in dp, position 1 at the top.
package com.test;

public class NotificationConfig {
    public long enterDuration;
    public long showDuration;
    public String backgroundColor;
    public String textColor;
    public String strokeColor;
    public int strokeWidth;
    public int height;
    public int position;
    public int padding;

    public static class Builder {
        private final NotificationConfig mConfig = new NotificationConfig();

        public Builder setEnterDuration(long enterDuration) {
            mConfig.enterDuration = enterDuration;
            return this;
        }

        public Builder setShowDuration(long showDuration) {
            mConfig.showDuration = showDuration;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            mConfig.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextColor(String textColor) {
            mConfig.textColor = textColor;
            return this;
        }

        public Builder setStrokeColor(String strokeColor) {
            mConfig.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            mConfig.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setHeight(int height) {
            mConfig.height = height;
            return this;
        }

        public Builder setPosition(int position) {
            mConfig.position = position;
            return this;
        }

        public Builder setPadding(int padding) {
            mConfig.padding = padding;
            return this;
        }

        public NotificationConfig build() {
            return mConfig;
        }
    }
}

// Stand-in for the GroMore ad SDK: a native ad request (style, image size in dp, ad count).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private final int adStyleType;
    private final int imageWidthDp;
    private final int imageHeightDp;
    private final int adCount;

    private GMAdSlotNative(Builder builder) {
        adStyleType = builder.adStyleType;
        imageWidthDp = builder.imageWidthDp;
        imageHeightDp = builder.imageHeightDp;
        adCount = builder.adCount;
    }

    public int getImageWidthDp() {
        return imageWidthDp;
    }

    public int getImageHeightDp() {
        return imageHeightDp;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private int adStyleType;
        private int imageWidthDp;
        private int imageHeightDp;
        private int adCount = 1;

        /**
         * This setter and setAdmobNativeAdOptions drop their option here. The GroMore builder
         * keeps the option for the Baidu and AdMob networks.
         */
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        /** Width and height in dp; a height of 0 means "fit the width". */
        public Builder setImageAdSize(int widthDp, int heightDp) {
            this.imageWidthDp = widthDp;
            this.imageHeightDp = heightDp;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}

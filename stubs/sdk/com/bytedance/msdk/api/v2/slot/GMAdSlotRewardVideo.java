// Stand-in for the GroMore ad SDK: a rewarded video request (orientation, user, reward name and amount).
package com.bytedance.msdk.api.v2.slot;

/**
 * This stub keeps four settings and no getter, so none is read back; the SDK's slot passes its
 * settings on to the ad request.
 */
public class GMAdSlotRewardVideo {
    private final int orientation;
    private final String userID;
    private final String rewardName;
    private final int rewardAmount;

    private GMAdSlotRewardVideo(Builder builder) {
        orientation = builder.orientation;
        userID = builder.userID;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    public static class Builder {
        private int orientation = 1;
        private String userID = "";
        private String rewardName = "";
        private int rewardAmount;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}

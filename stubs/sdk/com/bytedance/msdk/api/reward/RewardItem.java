// Stand-in for the GroMore ad SDK: the reward a rewarded video hands out.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}

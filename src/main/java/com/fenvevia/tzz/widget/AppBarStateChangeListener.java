/*
 * Turns the AppBarLayout's vertical offset into one of three states and calls onStateChanged only
 * when that state differs from the last one seen. Because currentState starts as IDLE, a first
 * offset in the middle range reports nothing, while a first offset at either end reports EXPANDED
 * or COLLAPSED.
 */
package com.fenvevia.tzz.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBar的监听器，监听展开、折叠和中间状态的变化
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
  // 定义appbar状态的枚举
  public enum State {
    EXPANDED,  // 展开了
    COLLAPSED, // 折叠了
    IDLE       // 展开和折叠的中间状态
  }

  private State currentState = State.IDLE; // 默认为中间状态

  @Override
  public final void onOffsetChanged(AppBarLayout appLayout, int i) {
    // Fully expanded is only the exact offset 0; any other value falls through to the range checks
    // below.
    if (i == 0) {
      // 偏移量为0的话就是展开了
      if (currentState != State.EXPANDED) {
        onStateChanged(appLayout, State.EXPANDED);
      }
      currentState = State.EXPANDED;
    } else if (Math.abs(i) >= appLayout.getTotalScrollRange()) {
      // getTotalScrollRange：AppBarLayout的滚动高度
      // 当绝对值大于等于AppBarLayout的滚动高度就叫做折叠了
      if (currentState != State.COLLAPSED) {
        onStateChanged(appLayout, State.COLLAPSED);
      }
      currentState = State.COLLAPSED;
    } else {
      // 以上两个条件都不满足就是中间状态
      if (currentState != State.IDLE) {
        onStateChanged(appLayout, State.IDLE);
      }
      currentState = State.IDLE;
    }
  }

  /**
   * Called once per transition and never twice in a row with the same state.
   */
  public abstract void onStateChanged(AppBarLayout appBarLayout, State state);


}

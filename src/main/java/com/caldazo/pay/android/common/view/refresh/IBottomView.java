/*
 * Footer contract: supplies its view and receives callbacks for pull-up progress, release,
 * animation start and finish.
 */
package com.caldazo.pay.android.common.view.refresh;

import android.view.View;

public interface IBottomView {

    View getView();

    void onPullingUp(float pullUpY, float maxPullUp, float footerHeight);

    void onPullReleasing(float pullUpY, float maxPullUp, float footerHeight);

    void startAnim(float pullUpY, float maxPullUp);

    void onFinish();
}

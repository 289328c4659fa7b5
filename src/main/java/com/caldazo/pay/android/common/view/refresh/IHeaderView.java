/*
 * Header contract: supplies its view and receives callbacks for pull-down progress, release,
 * animation start and finish.
 */
package com.caldazo.pay.android.common.view.refresh;

import android.view.View;

public interface IHeaderView {

    View getView();

    void onPullingDown(float pullDownY, float maxPullDown, float headerHeight);

    void onPullReleasing(float pullDownY, float maxPullDown, float headerHeight);

    void startAnim(float pullDownY, float maxPullDown);

    void onFinish();
}

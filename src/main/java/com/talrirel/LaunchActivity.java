package com.talrirel;

import com.talrirel.ui.launch.BaseLaunchActivity;

/**
 * 启动页
 */

public final class LaunchActivity extends BaseLaunchActivity {

}

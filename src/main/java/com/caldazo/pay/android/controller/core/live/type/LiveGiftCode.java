/*
 * Groups gift code strings as interface constants, which Java makes implicitly public, static and
 * final.
 */
package com.caldazo.pay.android.controller.core.live.type;

public interface LiveGiftCode {
    String SNOWMAN = "3344";
    String FISH = "3343";
    String HAND_LOVE = "3342";
    String WALL_THUMP = "3341";
    String FIREWORKS = "3010";

    String LAMBORGHINI = "3007";

    String DIAMOND_RAIN = "3013";
    String LOVE = "3012";
}

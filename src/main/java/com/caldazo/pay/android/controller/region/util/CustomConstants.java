/*
 * Holds the cap on images, counting those already added: 9.
 */
package com.caldazo.pay.android.controller.region.util;

public class CustomConstants {


    /**
     * 已加入的图片，+可加入的图片，不能超过MAX_IMAGE_SIZE,点击"+"进入选择图片页面
     */
    public final static int MAX_IMAGE_SIZE = 9;

}

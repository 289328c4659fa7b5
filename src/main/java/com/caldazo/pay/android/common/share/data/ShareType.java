/*
 * Int codes compared by ShareDialog and OneKeyShare to choose the title and hidden platforms.
 */
package com.caldazo.pay.android.common.share.data;

public class ShareType {

    public static int DYNAMIC = 2816;
    public static int LIVE = 2797;
    public static int SHOP = 2815;
    public static int JOIN = 2817;
}

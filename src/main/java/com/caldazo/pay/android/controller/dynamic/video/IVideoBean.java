/*
 * A Parcelable video description, so that it can travel in an Intent extra, as
 * FullScreenVideoActivity reads it.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.os.Parcelable;

public interface IVideoBean extends Parcelable {
     String getVideoUrl();

    String getTitle();

    String getCoverUrl();

    String getPlayTime();

    String getId();

    void setId(String id);

    String getLocalUrl();

    void setLocalUrl(String url);
}

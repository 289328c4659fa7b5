package com.caldazo.pay.android.controller.dynamic.video;

/**
 * Player state codes compared as plain ints by MediaManager and its listeners. Keep the values
 * distinct.
 */
public interface IState {
   int NORMAL=0;//未播放状态
   int PREPAREING=1;//正在准备
   int PLAYING=2;//正在播放
   int PAUSE=3;//暂停
   int ERROR=4;//播放出错
   int COMPLETE=5;//播放完成
   int PREPAREED=6;//准备完成

}

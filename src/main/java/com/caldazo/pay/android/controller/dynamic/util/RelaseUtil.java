/*
 * Publishes a post through the API's publishDynamic call, after first uploading any images, or the
 * video with its cover, via UploadUtil. Each entry point builds an RxJava chain that runs on the
 * IO scheduler and delivers results on the Android main thread. It reports through RelaseCallBack:
 * onStart when the subscription begins, and onEnd with a success flag and a message. The image
 * path and the no-image path send the caller's type, while the video path always sends type "2".
 */
package com.caldazo.pay.android.controller.dynamic.util;

import android.text.TextUtils;
import android.util.Log;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RelaseUtil {

    private static final String TAG = "RelaseUtil";

    /**
     * Branches on whether there are images to upload. A null or empty list skips uploading and
     * publishes with an empty media string.
     */
    public static void relaseDynamic(String title,String viewType ,String type,final String coverImg, List<String> list, final String address, final RelaseCallBack callBack) {
        if (list != null && list.size() > 0){
            UploadUtil.createUploadImage(list)
                    .map(new Func1<List<String>, String>() {
                        @Override
                        public String call(List<String> urls) {
                            // An empty upload result yields "" and also protects the delete below,
                            // which would throw on an empty builder.
                            if (urls == null || urls.size() == 0) {
                                return "";
                            }
                            StringBuilder sb = new StringBuilder();
                            for (String url : urls) {
                                sb.append(url).append("|");
                            }
                            // Drops the trailing separator, so ["a","b"] builds "a|b|" and ends as
                            // "a|b".
                            sb.delete(sb.length() - 1, sb.length());
                            return sb.toString();
                        }
                    })
                    .flatMap(new Func1<String, Observable<Resp<String>>>() {
                        @Override
                        public Observable<Resp<String>> call(String s) {
                            // The joined URL string goes into the same argument slot that the
                            // video path fills with the video URL.
                            return RetrofitClient.getApiService().publishDynamic(title, null ,viewType, type, coverImg,null,s, address);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            Log.d(TAG, "onStart() called");
                            callBack.onStart();
                        }
                        @Override
                        public void onFail(int code, String msg) {
                            super.onFail(code, msg);
                            OnlyToast.show(msg);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callBack.onEnd(false, I18nPreference.getText("2818") + "," + I18nPreference.getText("2819"));
                        }
                        @Override
                        public void onNext(Resp<String> stringResp) {
                            super.onNext(stringResp);
                            // Success means status 1; any other status reports false with the
                            // server's message.
                            callBack.onEnd(stringResp.getStatus() == 1,stringResp.getMsg());
                        }
                    });
        }else {
            // Same request and callbacks as the upload branch, sent with an empty media string.
            RetrofitClient.getApiService().publishDynamic(title, null ,viewType, type, coverImg,null,"", address)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            Log.d(TAG, "onStart() called");
                            callBack.onStart();
                        }
                        @Override
                        public void onFail(int code, String msg) {
                            super.onFail(code, msg);
                            OnlyToast.show(msg);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callBack.onEnd(false, I18nPreference.getText("2818") + "," + I18nPreference.getText("2819"));
                        }
                        @Override
                        public void onNext(Resp<String> stringResp) {
                            super.onNext(stringResp);
                            callBack.onEnd(stringResp.getStatus() == 1,stringResp.getMsg());
                        }
                    });
        }
    }

    /**
     * Uploads the cover and the video file together and pairs their results with zip, which waits
     * for one value from each. An error from either upload ends the chain in onError.
     */
    public static void relaseDynamicVideo(String title, String viewType, String videoPath, String address, final RelaseCallBack callBack) {
        Observable.zip(UploadUtil.createUploadVideoCover(videoPath), UploadUtil.createUploadFile(videoPath), new Func2<String, String, String[]>() {
            @Override
            public String[] call(String coverUrl, String videoUrl) {
                return new String[]{coverUrl, videoUrl};
            }
        }).flatMap(new Func1<String[], Observable<Resp<String>>>() {
            @Override
            public Observable<Resp<String>> call(String[] s) {
                String coverImg = s[0];
                String url = s[1];
                // An empty video URL short-circuits with a local Resp of status 0 and an
                // upload-failure message, so onNext reports failure without calling the server. An
                // empty cover URL is not checked and is sent as it is.
                if (TextUtils.isEmpty(url)) {
                    Resp<String> resp = new Resp<>();
                    resp.setStatus(0);
                    resp.setMsg("上传文件失败");
                    return Observable.just(resp);
                }
                // Type is fixed at "2" here, in place of a caller-supplied value.
                return RetrofitClient.getApiService().publishDynamic(title, null, viewType, String.valueOf(2),coverImg, null,url, address);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.d(TAG, "onStart() called");
                callBack.onStart();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onEnd(false, I18nPreference.getText("2818") + "," + I18nPreference.getText("2819"));
            }
            @Override
            public void onNext(Resp<String> stringResp) {
                super.onNext(stringResp);
                callBack.onEnd(stringResp.getStatus() == 1,stringResp.getMsg());
            }
        });
    }

    /**
     * onStart signals that publishing has begun; onEnd passes isSuccess true only when the
     * response status is 1, together with the message to show.
     */
    public interface RelaseCallBack {
        void onEnd(boolean isSuccess, String msg);
        void onStart();
    }
}

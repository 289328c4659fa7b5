/*
 * Uploads local files to a fixed server endpoint and downloads remote files into a local video
 * cache, with each step exposed as an RxJava 1 Observable. Image, file and video-cover uploads all
 * end in upload(), which posts a multipart form on the calling thread and returns the server's
 * data string, or an empty string on failure. createUploadObservable and createUploadFile move
 * that blocking call onto the io scheduler. Downloads first look for a same-named file in the
 * cache directory; otherwise they chain a blocking GET (downLoadFile) into convertFile, which
 * streams the body to disk and emits progress.
 */
package com.caldazo.pay.android.controller.dynamic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.ui.VideoFileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class UploadUtil {

    /**
     * The server root comes from the gopay.server system property and falls back to the built-in
     * host; both upload URLs append a path to it.
     */
    private static final String BASE_UPLOAD_URL=System.getProperty("gopay.server", "https://upload.example") + "/common/globlePay/";
    private static final String URL_UPLOAD_IMAGE = BASE_UPLOAD_URL+"uploadImage";
    private static final String URL_UPLOAD_FILE = BASE_UPLOAD_URL+"uploadFile";
    private static Gson gson=new Gson();

    /**
     * Starts one upload per path and zips them, so the list is emitted once, after every upload
     * has produced its single value. Order follows filePaths. A failed upload contributes an empty
     * string and keeps its place, while a null data field from the server is skipped and shortens
     * the list.
     */
    public static Observable<List<String>> createUploadImage(List<String> filePaths) {
        List<Observable<String>> uploadObservableList = new ArrayList<>();
        for (String filePath : filePaths) {
            uploadObservableList.add(createUploadObservable(filePath));
        }
        return Observable.zip(uploadObservableList, new FuncN<List<String>>() {
            @Override
            public List<String> call(Object... args) {
                List<String> results = new ArrayList<>();
                for (Object arg : args) {
                    if (arg != null) {
                        results.add(String.valueOf(arg));
                    }
                }
                return results;
            }
        });
    }


    /**
     * Pulls a 320x320 frame from a local video through Glide's media-store loader, saves it as a
     * quality-100 JPEG, then uploads that image through createUploadObservable. Glide's get()
     * blocks until the bitmap is ready, and it runs on whichever thread subscribes; only the
     * upload step moves to the io scheduler.
     */
    public static Observable<String> createUploadVideoCover(final String localfilePath) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // An empty path still emits one empty string, so the chain goes on to the upload
                // step with it.
                if (TextUtils.isEmpty(localfilePath)) {
                    subscriber.onNext("");
                    subscriber.onCompleted();
                    return;
                }
                File videoFile = new File(localfilePath);
                if (videoFile != null && videoFile.exists()) {
                    try {
                        GPApplication gpApplication = GPApplication.shareInstance();
                        Bitmap bitmap = Glide.with(gpApplication)
                                .loadFromMediaStore(Uri.fromFile(videoFile))
                                .asBitmap()
                                .into(320, 320)
                                .get();
                        // Every call writes its own temporary file in the cache dir.
                        File coverFile = File.createTempFile("cover", ".jpg", gpApplication.getCacheDir());
                        FileOutputStream coverFileOutputStream = new FileOutputStream(coverFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, coverFileOutputStream);
                        coverFileOutputStream.close();
                        // If the cover file is missing after writing, nothing is emitted, and the
                        // flatMap then yields no upload result, only completion.
                        if (coverFile.exists()) {
                            subscriber.onNext(coverFile.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        // A failure while extracting or writing emits an empty string instead of
                        // an error, so this stage never calls onError.
                        subscriber.onNext("");
                        e.printStackTrace();
                    }
                } else {
                    subscriber.onNext("");
                }
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String localImagePath) {
                return createUploadObservable(localImagePath);
            }
        });
    }


    // 上传文件必须用post
    public static Observable<String> createUploadFile(final String filePath) {
        // Wraps the blocking upload to the file endpoint so that it runs on the io scheduler and
        // emits exactly one string, which is empty on failure.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(updaloadFile(filePath));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String updaloadFile(String filePath) {
        return upload(URL_UPLOAD_FILE,filePath);
    }

    private static String uploadImage(String localImagePath) {
        return upload(URL_UPLOAD_IMAGE,localImagePath);
    }

    /**
     * Posts a form with two parts: path, set to the current user id, and file, which carries the
     * file. The reply is read as a JSON Response wrapper and its data field is returned. The call
     * blocks the thread and builds a new OkHttpClient each time. A non-2xx status or any exception
     * returns an empty string.
     */
    private static String upload(String url,String localImagePath){
        File localImageFile =  new File(localImagePath);
        OkHttpClient httpClient = new OkHttpClient();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("path", UserCenter.getUserId());
        multipartBodyBuilder.addFormDataPart("file",localImageFile.getName(), RequestBody.create(MultipartBody.FORM,localImageFile));
        MultipartBody multipartBody=  multipartBodyBuilder.build();
        Request request = new Request.Builder()
                    .url(url)
                    .post(multipartBody)
                    .build();
            Call call = httpClient.newBuilder().build().newCall(request);

            try {
                Response response = call.execute();
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.d("uploadResult",localImagePath+"==>"+result);
                    Type type = new TypeToken<com.caldazo.pay.android.service.Response<String>>() {
                    }.getType();
                    com.caldazo.pay.android.service.Response<String> responses = gson.fromJson(result, type);
                    return responses.data;
                }
                // Only the non-success path closes the body here; on success, string() reads the
                // body fully and closes it.
                response.body().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * Same as createUploadFile but against the image endpoint; both createUploadImage and
     * createUploadVideoCover go through it.
     */
    public static Observable<String> createUploadObservable(final String filePath) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(uploadImage(filePath));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Bitmap getBitmapFromUrl(String url) {
        try {
            GPApplication gpApplication = GPApplication.shareInstance();
            return Glide.with(gpApplication).load(url)
                    .asBitmap()
                    .into(400, 400)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty string for null. Otherwise it encodes with compressImage and then recycles
     * the bitmap, so the caller must not use it afterwards.
     */
    private static String getBase64FromBitmap(Bitmap bitmap) {
        if (bitmap == null) return "";
        String base64FromBitmap = compressImage(bitmap);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return base64FromBitmap;
    }

    private static String compressImage(Bitmap image) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // The JPEG quality is chosen from the size in KB of a first quality-100 encoding:
            // above 5120 gives 5, above 1024 gives 10, above 200 gives 20, otherwise 60. For
            // example, a 300 KB first pass selects 20.
            int options = 100;
            byte[] imgBytes = baos.toByteArray();
            int imgSize = imgBytes.length / 1024;
            if (imgSize > 5 * 1024) {
                options = 5;
            } else if (imgSize > 1024) {
                options = 10;
            } else if (imgSize > 200) {
                options = 20;
            } else {
                options = 60;
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩位数
            imgBytes = baos.toByteArray();
            // The recompressed bytes are decoded back into a bitmap and handed to ToolUtils for
            // conversion; any exception yields an empty string.
            InputStream input = new ByteArrayInputStream(imgBytes);
            image = BitmapFactory.decodeStream(input, null, null);
            return ToolUtils.convertBitmapToString(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Flattens a URL into a file name by deleting every slash and colon, so a.b/c:d becomes a.bcd.
     * Null or empty input returns null.
     */
    private static String getFileNameByUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        url = url.replaceAll("/", "");
        url = url.replaceAll(":", "");
        return url;
    }


    /**
     * The cache lookup runs when this method is called, not at subscription: a file in the video
     * download directory whose name equals the flattened URL is returned at once as a local
     * DownLoadFile. Otherwise the GET and the streaming copy run on the subscribing thread,
     * because neither step sets a scheduler.
     */
    public static Observable<DownLoadFile> createDownLoadFile(final String url) {
        String loacalFileName = getFileNameByUrl(url);
        final String localfilePath = VideoFileUtil.getVideoParentDownFilePath(loacalFileName);
        File localvideoDir = VideoFileUtil.getVideoParentDownFile();
        for (File file : localvideoDir.listFiles()) {
            if (TextUtils.equals(file.getName(), loacalFileName)) {
                DownLoadFile downLoadFile = DownLoadFile.createLocalFile(localfilePath);
                return Observable.just(downLoadFile);
            }
        }
        return Observable.just(url)
                .flatMap(new Func1<String, Observable<Response>>() {
                    @Override
                    public Observable<Response> call(String url) {
                        return downLoadFile(url);
                    }
                })
                .flatMap(new Func1<Response, Observable<DownLoadFile>>() {
                    @Override
                    public Observable<DownLoadFile> call(Response response) {
                        return convertFile(response, localfilePath);
                    }
                });
    }


    /**
     * Copies the body in 20 KB chunks and emits the same DownLoadFile each time the whole-number
     * percent changes. It then emits a final time with progress 100 and the path set; a subscriber
     * that keeps the object sees these later changes. With a 200 KB body, the first 20 KB moves
     * progress from 0 to 10. If the length is not positive, every step computes 0, so only the
     * final 100 is sent.
     */
    private static Observable<DownLoadFile> convertFile(final Response response, final String localfilePath) {
        final File target = new File(localfilePath);
        return Observable.create(new Observable.OnSubscribe<DownLoadFile>() {
            @Override
            public void call(Subscriber<? super DownLoadFile> subscriber) {
                InputStream is = null;
                byte[] buf = new byte[20 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                DownLoadFile lastDownLoadFile = new DownLoadFile();
                try {

                    float total = response.body().contentLength();
                    float current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(target);
                    int last = 0;
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        if (progress != last) {
                            lastDownLoadFile.setProgress(progress);
                            subscriber.onNext(lastDownLoadFile);
                            last = progress;
                        }
                    }
                    fos.flush();
                    if (lastDownLoadFile.getProgress() < 100) {
                        lastDownLoadFile.setProgress(100);
                    }
                    lastDownLoadFile.setLoacalfilePath(localfilePath);
                    subscriber.onNext(lastDownLoadFile);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    target.delete();
                    subscriber.onError(e);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (Exception e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Runs a plain GET synchronously on the subscribing thread. A successful Response is passed on
     * unread; any other status is closed and signalled as an error.
     */
    private static Observable<Response> downLoadFile(final String url) {
        return Observable.create(new Observable.OnSubscribe<Response>() {

            @Override
            public void call(Subscriber<? super Response> subscriber) {
                // A successful Response stays open here; convertFile reads its body and closes the
                // byte stream.
                Request request = new Request.Builder().url(url).build();
                Call call = new OkHttpClient().newCall(request);
                try {
                    Response execute = call.execute();
                    if (!execute.isSuccessful()) {
                        execute.body().close();
                        subscriber.onError(new IOException("HTTP " + execute.code()));
                        return;
                    }
                    subscriber.onNext(execute);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


}

/*
 * Bitmap helpers that read a file's EXIF rotation and rotate a bitmap to match, decode a file
 * downsampled to fit a requested box, load a circular avatar through Glide with a size-suffixed
 * URL, and save bitmaps or view captures as JPEGs under external storage. getScaledBitmap chains
 * getResizedDimension for an aspect-preserving target, findBestSampleSize for a power-of-two
 * decode, and a final exact scale. captureView and captureScrollView both end in
 * saveImageToGallery.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.glide.CropCircleTransformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {

    /**
     * 获取图片旋转角度
     */
    public static int getBitmapDegree(String path) {
        // Orientation values other than the three plain rotations, mirrored ones included, and any
        // read failure all give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片纠正到正确方向
     *
     * @param bitmap 需纠正方向的图片
     * @param degree 图片被系统旋转的角度
     * @return 纠向后的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // On success the input is recycled and the rotated copy returned, so callers must use only
        // the return value; on OutOfMemoryError, or when createBitmap hands back the source
        // itself, the input is returned unrecycled.
        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }


    /**
     * 压缩图片
     */
    public static Bitmap getScaledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
        // undecodable file makes the second decode return null, and so the method returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        int dstWidth = getResizedDimension(reqWidth, reqHeight, originWidth, originHeight);
        // Arguments are swapped so one function serves both axes; e.g. a 4000x3000 file with a
        // 1000x1000 request gives 1000x750 and sample size 4, and the decoded 1000x750 bitmap is
        // returned as is.
        int dstHeight = getResizedDimension(reqHeight, reqWidth, originHeight, originWidth);
        options.inJustDecodeBounds = false;
        options.inSampleSize = findBestSampleSize(originWidth, originHeight, dstWidth, dstHeight);
        Bitmap unscaledBitmap = BitmapFactory.decodeFile(path, options);

        Bitmap scaledBitmap = null;
        // Do we need to scale the bitmap?
        if (unscaledBitmap != null) {
            // Only downscales; a decoded bitmap already within the target is never enlarged.
            if (unscaledBitmap.getWidth() > dstWidth || unscaledBitmap.getHeight() > dstHeight) {
                scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, dstWidth, dstHeight, true);
                unscaledBitmap.recycle();
            } else {
                scaledBitmap = unscaledBitmap;
            }
        }
        return scaledBitmap;
    }

    public static int findBestSampleSize(int originalWidth, int originalHeight, int dstWidth, int dstHeight) {
        // Picks the largest power of two not above the smaller ratio, at least 1, so the decoded
        // image stays no smaller than the target on either axis; ratios 4.0 and 5.3 give 4.
        double widthRatio = originalWidth / (double) dstWidth;
        double heightRatio = originalHeight / (double) dstHeight;
        double bestRatio = Math.min(widthRatio, heightRatio);
        float ret = 1.0f;
        while ((ret * 2) <= bestRatio) {
            ret *= 2;
        }
        return (int) ret;
    }

    /**
     * Shows the launcher circle drawable on error, crops to a circle, caches the source data on
     * disk and first shows a thumbnail at 10% size.
     */
    public static void getAvatar(Context context, String pic, ImageView imageView) {
        DrawableRequestBuilder<String> finalUrl = Glide.with(context).load(finalUrl(pic))
                .error(R.drawable.ic_launcher_circle);
        finalUrl.bitmapTransform(new CropCircleTransformation(context));
        finalUrl.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.1f)
                .into(imageView);
    }

    private static String finalUrl(String photo) {
        if (!TextUtils.isEmpty(photo)) {
            // The pattern's first match supplies width and height; a name without it, or null or
            // empty input, is returned unchanged, and a digit group beyond int range makes
            // parseInt throw.
            Pattern pattern = Pattern.compile("_(\\d+)_(\\d+).jpg", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(photo);
            if (matcher.find()) {
                int w = Integer.parseInt(matcher.group(1));
                int h = Integer.parseInt(matcher.group(2));

                // Width is capped at 1440, with height scaled by the same factor:
                // "a_2880_1920.jpg" becomes "a_2880_1920.jpg!t1440x960.jpg".
                if (w > 1440) {
                    float subW = (float) w;
                    float percent = 1440 / subW;
                    w = (int) (w * percent);
                    h = (int) (h * percent);
                }
                StringBuilder builder = new StringBuilder();
                builder.append(photo);
                builder.append("!t");
                builder.append(w);
                builder.append("x");
                builder.append(h);
                builder.append(".jpg");
                photo = builder.toString();
            }
        }
        return photo;
    }

    /**
     * 确定图片的宽高
     *
     * @param maxDst  目标主边长度
     * @param minDst  目标次边长度
     * @param origMaj 原始主边长度
     * @param origMin 原始次边长度
     * @return int         计算后宽或高
     */
    public static int getResizedDimension(int maxDst, int minDst, int origMaj, int origMin) {
        // Zero means unconstrained: with both zero the original length is kept, with only maxDst
        // zero the length scales by the minor side's ratio, and with only minDst zero maxDst is
        // used as is; otherwise maxDst is shrunk when it would push the other side past minDst.
        if (maxDst == 0 && minDst == 0) {
            return origMaj;
        }
        if (maxDst == 0) {
            double ratio = (double) minDst / (double) origMin;
            return (int) (origMaj * ratio);
        }
        if (minDst == 0) {
            return maxDst;
        }
        double origRatio = (double) origMin / (double) origMaj;
        if (maxDst * origRatio > minDst) {
            return (int) (minDst / origRatio);
        } else {
            return maxDst;
        }
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // The folder is created with mkdir, which makes only the last level; write errors are
        // logged and the scan broadcast is still sent.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Gopay");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    public static void captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Copying the drawing cache keeps the bitmap valid after destroyDrawingCache below.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        saveImageToGallery(view.getContext(), bmp);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
    }

    public static void captureScrollView(ScrollView scrollView) {
        // Uses the first child's measured height to capture content beyond the visible area; at
        // ARGB_8888 a 1080x5000 capture needs 21,600,000 bytes.
        int h = scrollView.getChildAt(0).getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        saveImageToGallery(scrollView.getContext(), bitmap);
    }

}

// Stand-in for TakePhoto 4.x com.jph.takephoto.permission.PermissionManager: which runtime permissions a TakePhoto call needs, asking for them, and acting on the answer.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private PermissionManager() {
    }

    /** GRANTED, NOT_NEED for calls that need none, or WAIT after asking the user for what is missing. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        boolean needCamera = "onPickFromCapture".equals(name);
        // Only these three names need permissions here, and any other call gets NOT_NEED.
        // TakePhoto also asks for them before variants such as onPickFromCaptureWithCrop.
        boolean needStorage = needCamera || "onPickFromGallery".equals(name) || "onPickMultiple".equals(name);
        if (!needStorage) {
            return TPermissionType.NOT_NEED;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return TPermissionType.GRANTED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        if (needCamera && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissions == null || grantResults == null) {
            return TPermissionType.WAIT;
        }
        boolean cameraDenied = false, storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else {
                    storageDenied = true;
                }
            }
        }
        if (cameraDenied && storageDenied) return TPermissionType.DENIED;
        if (cameraDenied) return TPermissionType.ONLY_CAMERA_DENIED;
        if (storageDenied) return TPermissionType.ONLY_STORAGE_DENIED;
        return TPermissionType.GRANTED;
    }

    /** On GRANTED the waiting call runs again; on a denial the listener gets takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String msg;
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        listener.takeFail(TResult.of(new ArrayList<TImage>()), String.valueOf(e.getCause() != null ? e.getCause() : e));
                    }
                }
                return;
            case DENIED:
                msg = "Camera and storage permissions denied";
                break;
            case ONLY_CAMERA_DENIED:
                msg = "Camera permission denied";
                break;
            case ONLY_STORAGE_DENIED:
                msg = "Storage permission denied";
                break;
            default:
                return;
        }
        listener.takeFail(TResult.of(new ArrayList<TImage>()), msg);
    }
}

/*
 * Loads a member's avatar into an ImageView by account. It checks a static in-memory map of
 * account to avatar URL first, then the member database, which adds non-empty avatars to the map
 * for later calls.
 */
package com.caldazo.pay.android.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.db.friend.MlMember;

import java.util.HashMap;
import java.util.Map;

public class LoadChatImageUtil {

    /**
     * Being static, the entries last for the process; only non-empty avatar URLs are stored.
     */
    private static Map<String, String> map = new HashMap<>(100);

    public static void loadMember(ImageView imageView, String owner) {
        // Tags the view with the account before any lookup.
        imageView.setContentDescription(owner);
        if(map.containsKey(owner)) {
            loadImage(imageView, map.get(owner));
            return;
        }
        // loadFormDb returns false when the member is missing or has no avatar, letting the call
        // fall through.
        if(loadFormDb(imageView, owner)) {
            return;
        }
        loadFromNet(imageView, owner);
    }

    private static boolean loadFormDb(ImageView imageView, String owner) {
        MlMember ml = MemberDataHelper.getInstance().quereMemberByAccount(owner);
        if(ml == null) {
            return false;
        }
        String pic = ml.getAvatar();
        if(TextUtils.isEmpty(pic)) {
            return false;
        }
        map.put(owner, pic);
        loadImage(imageView, pic);
        return true;
    }

    private static void loadFromNet(ImageView imageView, String owner){
        boolean networkAvailable = ToolUtils.isNetworkAvailable(GPApplication.shareInstance());
        if(!networkAvailable) {
            return;
        }
    }

    private static void loadImage(ImageView imageView, String picture) {
        Glide.with(imageView.getContext()).load(picture).into(imageView);
    }

    public  static void loadGroup(ImageView imageView, String gid){
    }

}

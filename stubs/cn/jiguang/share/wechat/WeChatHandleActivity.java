// Stand-in for the JShare SDK's WeChatHandleActivity (cn.jiguang.share.wechat): the screen WeChat
// returns to. With no share in flight here, it has nothing to hand on and closes.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

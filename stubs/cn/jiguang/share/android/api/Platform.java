// Stand-in for the JShare SDK's Platform (cn.jiguang.share.android.api): the platform a result is for.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFO = 8;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

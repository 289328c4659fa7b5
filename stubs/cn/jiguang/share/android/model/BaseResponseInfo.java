// Stand-in for the JShare SDK's BaseResponseInfo (cn.jiguang.share.android.model): base of the
// answers an AuthListener gets.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}

package com.talrirel.extension.social.type;

import kotlin.jvm.internal.Intrinsics;

public enum SocialType {
  /**
   * Each type carries a fixed channel string, read through getChanel.
   */
  WECHAT("0"), QQ("1"), FACEBOOK("2"), WEIBO("3");

  private final String chanel;

  public final String getChanel() {
    return chanel;
  }

  private SocialType(String chanel) {
    Intrinsics.checkParameterIsNotNull(chanel, "chanel");
    this.chanel = chanel;
  }
}

/*
 * Serializable pair of strings, id and nickname, both null until set, with nothing checked or
 * derived and no equals override.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class PrivateMessageConversation implements Serializable {
    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

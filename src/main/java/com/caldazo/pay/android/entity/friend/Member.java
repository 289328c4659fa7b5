/*
 * Holds one contact's profile and derives an index letter from the display name, so contact lists
 * can be grouped and sorted. getNickname picks the alias when it is set and the nickname
 * otherwise. getLetter runs that name through Pinyin4jUtil, stores the full pinyin and its
 * uppercase initial, and falls back to "#". compareTo orders by that initial with "#" after A–Z,
 * then breaks ties on the full pinyin. Equality depends only on memberId, and tagOne and tagTwo
 * read parts of the "|"-separated tags string.
 */
package com.caldazo.pay.android.entity.friend;

import android.text.TextUtils;

import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.utils.Pinyin4jUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 成员bean类
 */

public class Member implements Serializable, Comparable<Member> {
    private String memberId;//用户ID
    private String nickname;//用户昵称
    private String avatar;//头像地址
    private String email;//邮箱
    private String alias;//备注名称
    private String phone;//手机号
    private String signature;//签名
    private String nation;//国家
    private String account;//账号

    /**
     * Cache only: getLetter overwrites it on every call, so a value passed to setLetter is lost at
     * the next read.
     */
    private String letter;   //显示拼音的首字母
    /**
     * Written by getLetter only when the pinyin is non-empty; a later empty result leaves the
     * previous value in place.
     */
    private String fullLetter;   //全字母
    private boolean isChecked; //选择
    private boolean friend; //是否为好友 true为好友，false不是好友

    private ArrayList<ProduceInfo> merchantList = new ArrayList<>();// 商家列表
    private int cstCheckState;
    /**
     * Stays -1 unless setGrade is called.
     */
    private int grade = -1; // 可能没有
    private String tags;

    public Member() {

    }

    public Member(String memberId) {
        this.memberId = memberId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Recomputes from the current display name on each call, so setting an alias moves the member
     * to a new group at once. Example: pinyin "wang" gives "W", while an empty pinyin or one
     * starting with a digit or symbol gives "#".
     */
    public String getLetter() {
        String pinyin = Pinyin4jUtil.getLetterString(getNickname());
        if (TextUtils.isEmpty(pinyin)) {
            setLetter("#");
        } else {
            setFullLetter(pinyin);
            String toUpperCase = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
            if (toUpperCase.matches("[A-Z]"))
                setLetter(toUpperCase);
            else
                setLetter("#");
        }
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Returns "" rather than null so compare can call length() on it; the field is filled only
     * after getLetter has run for this member.
     */
    public String getFullLetter() {
        if (TextUtils.isEmpty(fullLetter)) {
            return "";
        }
        return fullLetter;
    }

    public void setFullLetter(String fullLetter) {
        this.fullLetter = fullLetter;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Display name: a non-empty alias wins over the nickname, and getLetter and the sort order
     * both use this value.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(alias)) {
            return nickname;
        }
        return alias;
    }

    /**
     * Skips the alias and returns the nickname exactly as stored.
     */
    public String getRealNickName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    // 重写compareTo方法
    @Override
    public int compareTo(Member another) {
        // Equal initials go to compare for the full-pinyin tie-break; otherwise "#" sorts last.
        // "A" against "#" returns -1, "#" against "B" returns 1, and "C" against "F" reaches
        // compare, which returns -3.
        if (getLetter().equals(another.getLetter())) {
            return compare(another);
        } else if (getLetter().equals("@")
                || another.getLetter().equals("#")) {
            return -1;
        } else if (getLetter().equals("#")
                || another.getLetter().equals("@")) {
            return 1;
        } else {
            return compare(another);
        }
    }

    /**
     * The getLetter calls here also refresh fullLetter on both members, so the loop below reads
     * current values. Characters are compared one at a time over the shorter length: "li" against
     * "lu" returns 'i' minus 'u', which is -12, while "li" against "liu" returns 0 because one is
     * a prefix of the other.
     */
    private int compare(Member another) {

        if (getLetter().compareTo(another.getLetter()) != 0) {
            return getLetter().compareTo(another.getLetter());
        } else {
            int count = getFullLetter().length();
            int anotherLength = another.getFullLetter().length();
            count = count > anotherLength ? anotherLength : count;
            for (int i = 0; i < count; i++) {
                String letter = getFullLetter().substring(i, i + 1);
                String anotherLetter = another.getFullLetter().substring(i, i + 1);
                int compare = letter.compareTo(anotherLetter);
                if (compare == 0) {

                } else {
                    return letter.compareTo(anotherLetter);
                }

            }
            return 0;
        }
    }

    public ArrayList<ProduceInfo> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(ArrayList<ProduceInfo> merchantList) {
        this.merchantList = merchantList;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCstCheckState() {
        return cstCheckState;
    }

    public void setCstCheckState(int cstCheckState) {
        this.cstCheckState = cstCheckState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Member member = (Member) o;
        // Two members are equal when their memberId strings match, including when both are null;
        // hashCode uses the same field, so the two stay consistent.
        return memberId != null ? memberId.equals(member.memberId) : member.memberId == null;

    }

    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Splits on a literal "|" (escaped because split takes a regex) and trims the piece: "VIP |
     * new" gives "VIP", and null or empty tags give "".
     */
    public String tagOne() {
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split("\\|");
            return split[0].trim();
        }
        return "";
    }

    /**
     * Returns the trimmed second piece of the same split, or "" when there is no "|": "VIP | new"
     * gives "new", and "VIP" gives "".
     */
    public String tagTwo() {
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split("\\|");
            if (split.length > 1) {
                return split[1].trim();
            }
        }
        return "";
    }
}

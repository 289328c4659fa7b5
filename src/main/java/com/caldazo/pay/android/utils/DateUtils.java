/*
 * Static helpers that format timestamps and date strings, mask phone numbers, emails, names and
 * account numbers for display, classify a time as today, yesterday or the day before, and format
 * numeric strings as amounts. formatDate(long, String) and the helpers built on it take their
 * locale from the app language in CommonPreference, while most other patterns use the device's
 * default locale, and three helpers share static formatter instances. The string amount helpers
 * return "" for empty or literal "null" input and let other unparsable input throw
 * NumberFormatException.
 */
package com.caldazo.pay.android.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.caldazo.pay.android.preference.CommonPreference;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 工具类，日期格式化，金额格式化，信息脱敏
 */
public class DateUtils {

    /**
     * 将时间戳转换成制定格式类型日期
     *
     * @param dateInMillis 时间戳
     * @param formatPattern 表达式
     * @return 格式化后的时间字符串
     */
    public static String formatDate(long dateInMillis, String formatPattern) {
        SimpleDateFormat formatDate = new SimpleDateFormat(formatPattern, new Locale(CommonPreference.getLanguageCode()));
        return formatDate.format(dateInMillis);
    }

    /**
     * Keeps the first two and last two characters around a fixed seven asterisks whatever the
     * length, e.g. "13812345678" becomes "13*******78"; null and inputs of seven characters or
     * fewer come back unchanged.
     */
    public static String replacePhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            String head = phone.substring(0, 2);
            String end = phone.substring(phone.length() - 2, phone.length());
            return head + "*******" + end;
        } else {
            return phone;
        }
    }

    public static String replaceEmail(String email) {
        if (!TextUtils.isEmpty(email) && email.length() > 3) {
            String head = email.substring(0, 3);
            email = "****" + email.substring(head.length());
            return email;
        } else {
            return email;
        }
    }

    /**
     * Masks only the first character, e.g. "Anna" becomes "*nna"; a single character is left
     * unmasked.
     */
    public static String replaceName(String name) {
        if (!TextUtils.isEmpty(name) && name.length() > 1) {
            String head = name.substring(0, 1);
            name = "*" + name.substring(head.length());
            return name;
        } else {
            return name;
        }
    }

    /**
     * Masks the last four characters, e.g. "123456789" becomes "12345****"; anything shorter than
     * five characters is returned unchanged.
     */
    public static String replaceAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            if (account.length() < 5) {
                return account;
            }
            String head = account.substring(account.length() - 4, account.length());
            account = account.substring(0, account.length() - head.length()) + "****";
            return account;
        } else {
            return account;
        }
    }

    /**
     * 是否为前天
     */
    public static boolean isLastLastDay(long millis) {
        return 3 == getDayStyle(millis);
    }

    /**
     * 是否为昨天
     */
    public static boolean isLastDay(long millis) {
        return 2 == getDayStyle(millis);
    }

    /**
     * 判断时间属于今天、昨天还是更早
     */
    @SuppressLint("WrongConstant")
    private static int getDayStyle(long millis) {
        // Returns 1 when the time is strictly after today's local midnight, future times included,
        // 2 when after yesterday's midnight, 3 when after midnight two days ago, and -1 otherwise;
        // because after() is strict, exactly midnight today yields 2.
        Date date = new Date(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Date nowDate = new Date();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);
        // Truncates now to the start of the current day in the default time zone; each later
        // add(DATE, -1) steps back one calendar day from that point.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nowCalendar.set(Calendar.MINUTE, 0);
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);
        if (calendar.after(nowCalendar)) {
            return 1;
        } else {
            nowCalendar.add(Calendar.DATE, -1);
            if (calendar.after(nowCalendar)) {
                return 2;
            } else {
                nowCalendar.add(Calendar.DATE, -1);
                if (calendar.after(nowCalendar)) {
                    return 3;
                } else {
                    return -1;
                }
            }
        }
    }

    public static String getDateTime(long dateInMillis, DateFormat format) {
        return format.format(dateInMillis);
    }

    /**
     * These shared formatters use the default locale and time zone and are reused by getHmTime,
     * getMdTime and getMdHmTime.
     */
    private static final DateFormat hmFormat = new SimpleDateFormat("HH:mm");

    public static String getHmTime(long dateInMillis) {
        return getDateTime(dateInMillis, hmFormat);
    }

    /**
     * Gives month and day joined by a colon, e.g. 7 March formats as "03:07".
     */
    private static final DateFormat mdFormat = new SimpleDateFormat("MM:dd");

    public static String getMdTime(long dateInMillis) {
        return getDateTime(dateInMillis, mdFormat);
    }

    private static final DateFormat mdhmFormat = new SimpleDateFormat("MM-dd HH:mm");

    public static String getMdHmTime(long dateInMillis) {
        return getDateTime(dateInMillis, mdhmFormat);
    }

    /**
     * 是否一天
     */
    public static boolean isSameDayByMs(long ms1, long ms2) {
        // The interval test rejects pairs a full day or more apart before comparing local day
        // numbers; e.g. in UTC+8, 23:00 and 01:00 the next morning are two hours apart but fall on
        // different days, so the result is false.
        long interval = ms1 - ms2;
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(ms1) == toDay(ms2);
    }

    private static final long MILLIS_IN_DAY = 1000L * 60 * 60 * 24;

    /**
     * 当前偏移量
     */
    private static long toDay(long ms) {
        // Adds the zone offset valid at that instant, daylight saving included, so dividing by
        // MILLIS_IN_DAY counts local days since the epoch; e.g. in UTC+8, 57600000 (16:00 UTC on 1
        // Jan 1970) plus 28800000 gives 86400000, which is day 1.
        return (ms + TimeZone.getDefault().getOffset(ms)) / MILLIS_IN_DAY;
    }

    /**
     * 对两个时间进行比较
     * <p>
     * 前一个日期大，即返回true,反之，返回false      两个日期相等，也返回false
     */
    public static boolean compareDate(String date1, String date2) {
        // Both strings must match yyyy-MM-dd HH:mm:ss; a parse failure is logged and also yields
        // false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }// end func compareDate

    public static String formatDate(long dateInMillis) {
        return formatDate(dateInMillis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateOf(long dateInMillis) {
        return formatDate(dateInMillis, "yyyy年MM月dd日HH时mm分");
    }

    public static String formatDateSeconds(long dateInMillis) {
        String time = formatDate(dateInMillis, "MM月dd日 HH:mm");
        // Strips leading zeros only from the start of the string, that is from the month: "03月07日
        // 09:05" becomes "3月07日 09:05".
        time = time.replaceFirst("^0+", "");
        return time;
    }

    /**
     * 将String 类型转成date型
     */
    public static Date parseDateString(String strDate, String type) {
        // Returns null both for empty input and when parsing fails; an invalid pattern also throws
        // inside the try and is caught.
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }

        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
            date = simpleDateFormat.parse(strDate);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }


    public static String format(Date date,String type){
        // A null date gives "" rather than throwing.
        return date!=null?new SimpleDateFormat(type).format(date):"";
    }
    /**
     * 按指定格式格式化时间戳
     */
    public static String getDateTime(Long timestamp, String formatType) {
        SimpleDateFormat format = new SimpleDateFormat(formatType);
        Calendar ca = Calendar.getInstance();
        // The Long is unboxed here, so a null timestamp throws NullPointerException.
        ca.setTimeInMillis(timestamp);
        return format.format(ca.getTime());
    }

    public static String getAmount(String balance) {
        if (!TextUtils.isEmpty(balance) && !"null".equals(balance)) {
            double data = Double.parseDouble(balance);
            // DecimalFormat rounds half-even and uses the default locale's decimal separator, so
            // the output may contain a comma in some locales.
            DecimalFormat fnum = new DecimalFormat("0.00");
            return fnum.format(data);
        } else {
            return "";
        }
    }

    public static String getAmountInt(String balance) {
        if (!TextUtils.isEmpty(balance) && !"null".equals(balance)) {
            float data = Float.parseFloat(balance);
            // Rounds half-even to a whole number: "2.5" gives "2" and "3.5" gives "4".
            DecimalFormat fnum = new DecimalFormat("0");
            return fnum.format(data);
        } else {
            return "";
        }
    }

    public static String getAmountTwo(float data) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(data);
    }

    public static String getFourMoney(String balance) {
        if (!TextUtils.isEmpty(balance) && !"null".equals(balance)) {
            // Parsing as float loses precision on large values: "16777217" becomes 16777216 and
            // prints as "16777216.00".
            float data = Float.parseFloat(balance);
            DecimalFormat fnum = new DecimalFormat("0.00");
            return fnum.format(data);
        } else {
            return "";
        }
    }

    public static String getOneAmount(String balance) {
        if (!TextUtils.isEmpty(balance) && !"null".equals(balance)) {
            float data = Float.parseFloat(balance);
            DecimalFormat fnum = new DecimalFormat("0.0");
            return fnum.format(data);
        } else {
            return "";
        }
    }

    public static String getAmountOne(float data) {
        DecimalFormat fnum = new DecimalFormat("0.0");
        return fnum.format(data);
    }

    public static String getMoney(String balance) {
        // The cast truncates toward zero, so "9.99" gives "9" and "-2.7" gives "-2"; unlike the
        // helpers above, null or empty input throws.
        int money = (int) Float.parseFloat(balance);

        return money + "";
    }

    public static String[] toStringArray(List<String> strList) {
        // The array is sized to the list, so toArray fills it in place instead of allocating
        // another.
        String[] arraylist = new String[strList.size()];
        strList.toArray(arraylist);
        return arraylist;
    }

    public static String getMonth(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(timestamp);
        String date_str = format.format(ca.getTime());

        SimpleDateFormat strFormat = new SimpleDateFormat("MM");
        Calendar strCalendar = Calendar.getInstance();
        strCalendar.setTimeInMillis(System.currentTimeMillis());
        String strDate = strFormat.format(strCalendar.getTime());

        // Only the two-digit month is compared, not the year, so a timestamp in the same month of
        // another year also yields "本月".
        if (date_str.equals(strDate)) {
            return "本月";
        }
        // Other months are shown without a leading zero, e.g. March as "3月".
        SimpleDateFormat format2 = new SimpleDateFormat("M");
        Calendar ca2 = Calendar.getInstance();
        ca2.setTimeInMillis(timestamp);
        String date_str2 = format2.format(ca2.getTime());
        return date_str2 + "月";

    }

}

/*
 * Static checks and conversions: mainland phone numbers by regex, 18-character ID numbers by
 * shape, birth date and checksum, MD5 hex digests, and millisecond timestamps to and from text.
 * validatorIdCard returns the code of the first stage that fails, and it calls the private
 * birthday helper before the checksum. Each date method builds its own SimpleDateFormat, in the
 * default time zone.
 */
package cn.velvirio.pickupmoneynet.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 通用工具: phone and ID-card checks, md5, timestamp formatting.
 */
public class Util {

    /**
     * The anchors and matches() require the whole string to fit: 13812345678 passes, and
     * 12812345678 fails on its second digit.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_BODY = Pattern.compile("^\\d{17}[0-9Xx]$");
    // 身份证前17位的加权因子和校验码 (GB 11643)
    private static final int[] ID_CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 大陆手机号: 11 digits starting with 13 to 19.
     */
    public static boolean isChinaPhoneLegal(String str) {
        return str != null && CHINA_PHONE.matcher(str).matches();
    }

    /**
     * @return 32 lower-case hex characters of the MD5 of the UTF-8 bytes
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking widens the byte to 0..255, and %02x pads it, so each of the 16 bytes
                // gives exactly two characters; 0x0a gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 时间戳(毫秒)转 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate1(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 时间戳(毫秒)转 HH:mm
     */
    public static String stampToDate2(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * 时间戳(毫秒)转 yyyy-MM-dd
     */
    public static String stampToDate3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转时间戳(毫秒). Null also ends in ParseException.
     */
    public static long dateToStamp(String s) throws ParseException {
        if (s == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
    }

    /**
     * 18位身份证号校验
     *
     * @return 0 合法; 1 长度不是18位; 2 含非法字符(前17位须为数字, 末位为数字或X); 3 校验码不对; 4 出生日期不正确
     */
    public static int validatorIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return 1;
        }
        if (!ID_CARD_BODY.matcher(idCard).matches()) {
            return 2;
        }
        // Characters 7 to 14 hold the birth date. This runs before the checksum, so a number wrong
        // in both returns 4, not 3.
        if (!isIdCardBirthday(idCard.substring(6, 14))) {
            return 4;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHT[i];
        }
        // sum % 11 lies in 0..10 and indexes the 11 check characters. A sum of 100 gives 1, so the
        // last character must be 0. A lower-case x is accepted for X.
        if (Character.toUpperCase(idCard.charAt(17)) != ID_CARD_CHECK[sum % 11]) {
            return 3;
        }
        return 0;
    }

    /**
     * yyyyMMdd: a real calendar day from 1900 on and not in the future.
     */
    private static boolean isIdCardBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects 19990230 instead of rolling it over into March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        // The year parse can't fail here, since the regex in validatorIdCard already made these
        // eight characters digits.
        return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !birthday.after(new Date());
    }
}

/*
 * Converts cent amounts to yuan and formats numbers as strings with fixed decimals, a currency
 * sign or an abbreviated unit. The two unit formatters pick a unit by magnitude, divide by it,
 * then truncate or round half-up via roundScale depending on the remainder, and pad the decimals
 * with padDecimals before appending the unit label. The DecimalFormat helpers each return zero, in
 * differing forms, for input not above 0.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyFormat {
    public static final String WAN_UNIT = "万";
    public static final String YI_UNIT = "亿";
    public static final String SHORT_WAN_UNIT = "w";
    public static final String BN_UNIT = "bn";
    /**
     * Ten thousand, one million and one hundred million: the bounds and divisors used by the unit
     * formatters.
     */
    public static final Double WAN_VALUE = 10000d;
    public static final Double MILLION_VALUE = 1000000d;
    public static final Double YI_VALUE = 100000000d;


    /**
     * 分转元
     */
    public static float centsToYuan(long num) {
        // Float keeps about seven significant digits, so large cent counts lose precision; 12345
        // gives 123.45.
        float out = num / 100.00f;
        return out;
    }

    public static String stripDecimals(double num) {
        String numAsString = String.valueOf(num);
        // Cuts off the fractional part without rounding: 12.75 gives "12" and -3.7 gives "-3".
        if (numAsString.indexOf(".") > 0) {
            String dec = numAsString.substring(numAsString.indexOf(".") + 1, numAsString.length());
            numAsString = numAsString.replace("." + dec, "");
        }
        return numAsString;
    }


    /**
     * 保留一位小数
     */
    public static Double roundOneDecimal(Double val) {
        // Non-positive input returns 0.0; a null argument throws on unboxing.
        if (val > 0) {
            // Locale.US fixes the decimal point so parseDouble can read the text back;
            // DecimalFormat rounds half-even, so 2.25 gives 2.2.
            DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(format.format(val));
        }
        return 0.0;
    }


    public static String formatTwoDecimals(double val) {
        /** 保留两位小数点 */
        if (val > 0) {
            // Uses the default locale's symbols, so the separator can be a comma; 3.14159 gives
            // "3.14".
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(val);
        }
        return "0.00";
    }


    public static String formatFloatTwoDecimals(float val) {
        /** 保留两位小数点 */
        if (val > 0) {
            DecimalFormat format = new DecimalFormat("0.00");
            String f = format.format(val);
            return f;
        }
        // Non-positive input gives "0" here, not "0.00".
        return "0";
    }


    public static String formatIntWithDecimals(int val) {
        /** 保留两位小数点 */
        if (val > 0) {
            // The pattern needs no integer digit, but any positive int supplies one: 7 gives
            // "7.00".
            DecimalFormat format = new DecimalFormat(".00");
            String f = format.format(val);
            return f;
        }
        return "0";
    }

    /**
     * 保留两位小数点
     */
    public static float roundToTwoDecimals(float val) {
        if (val > 0) {
            try {
                // Formats with Locale.US and parses back, rounding half-even to two places; if
                // that fails the value is truncated to an int.
                DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String f = format.format(val);
                return Float.parseFloat(f);
            } catch (Exception e) {
                return (int) val;
            }
        }
        return 0;
    }


    /**
     * @param scale        小数点后保留几位
     * @param roundingMode true 四舍五入，false 直接舍去
     */
    public static Double roundScale(double v, int scale, boolean roundingMode) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 (really 2.67499...) rounds
        // HALF_UP to 2.67; DOWN truncates toward zero.
        BigDecimal b = new BigDecimal(v);
        double d;
        if (roundingMode) {
            d = b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } else {
            d = b.setScale(scale, RoundingMode.DOWN).doubleValue();
        }
        return d;
    }


    /*****
     * @param num1 分
     * @param num2 分
     * @return 元
     */
    public static String sumYuan(int num1, int num2) {
        String s = "￥";
        // Adds the cents as int, which can overflow, then divides as float; 150 + 100 gives
        // "￥2.5", and a round sum such as 100 gives "￥1.0".
        return s + (num1 + num2) / 100.00f;
    }


    /*****
     * @param num1 分
     * @return 元
     */
    public static float intCentsToYuan(int num1) {
        return num1 / 100.00f;
    }


    /*****
     * @param num1 分1
     * @param num2 分2
     * @return 元
     */
    public static String diffYuan(int num1, int num2) {
        String s = "￥";
        return s + (num1 - num2) / 100.00f;
    }


    public static String formatYuan(int num1) {
        String s = "￥";
        return s + num1 / 100.00f;
    }


    /*** Test *****/
    public static void main(String[] args) throws Exception {
        // Runs formatWanOrYi on sample amounts; the results are discarded.
        formatWanOrYi(120d);
        formatWanOrYi(18166d);
        formatWanOrYi(1222188d);
        formatWanOrYi(129887783d);
    }

    /**
     * 大于100万小于1亿，转为x.xx万的格式，
     * 大于1亿，转为x.xx亿的格式，
     * 其余保留两位小数
     *
     * @param money 输入的是元
     */
    public static String formatWanOrYiChinese(double money) {
        String moneyStr = String.valueOf(money);
        String result = "";
        // Example 1,234,567: 123.4567, remainder 4,567 is below 5,000 so it truncates to 123.45,
        // giving "123.45万"; amounts up to 1,000,000 fall to the last branch.
        if (money > MILLION_VALUE && money < YI_VALUE) {
            double d = money / WAN_VALUE;
            double r = 0.00;
            if (money % WAN_VALUE < WAN_VALUE / 2.0) {
                r = roundScale(d, 2, false);
            } else {
                r = roundScale(d, 2, true);
            }
            // Rounding up just below a hundred million can yield exactly 10,000, which is shown as
            // 1.00 in the larger unit.
            if (r == WAN_VALUE) {
                r = r / WAN_VALUE;
                result = padDecimals(r, 2) + YI_UNIT;
            } else {
                result = padDecimals(r, 2) + WAN_UNIT;
            }
        } else if (money >= YI_VALUE) {
            double d = money / YI_VALUE;
            double r = 0.00;
            // Example 123,456,789: 1.23456789, remainder under half the divisor, truncated to
            // 1.23, giving "1.23亿".
            if (money % YI_VALUE < YI_VALUE / 2.0) {
                r = roundScale(d, 2, false);
            } else {
                r = roundScale(d, 2, true);
            }
            result = padDecimals(r, 2) + YI_UNIT;
        } else {
            // padDecimals only pads, so 500.5 becomes "500.50" while 12.345 stays "12.345".
            result = padDecimals(money, 2);
        }
        return result;
    }

    /**
     * 钱小于1w只去掉小数，
     * 大于1w小于1亿，转为x.xw的格式，
     * 大于1亿，转为x.xbn的格式
     *
     * @param money 输入的是元
     */
    public static String formatWanOrYi(double money) {
        String moneyStr = String.valueOf(money);
        String result = "";
        // Example 18,166: 1.8166, remainder 8,166 is at least 5,000 so HALF_UP gives 1.8 and
        // "1.8w"; exactly 10,000 is not above the bound and prints "10000".
        if (money > WAN_VALUE && money < YI_VALUE) {
            double d = money / WAN_VALUE;
            double r = 0.00;
            if (money % WAN_VALUE < WAN_VALUE / 2.0) {
                r = roundScale(d, 1, false);
            } else {
                r = roundScale(d, 1, true);
            }
            // A rounded result of exactly 10,000 is shown as "1bn" with no decimals.
            if (r == WAN_VALUE) {
                r = r / WAN_VALUE;
                result = padDecimals(r, 0) + BN_UNIT;
            } else {
                result = padDecimals(r, 1) + SHORT_WAN_UNIT;
            }
        } else if (money >= YI_VALUE) {
            double d = money / YI_VALUE;
            double r = 0.00;
            // Example 129,887,783: 1.29887783, remainder below fifty million, truncated to 1.2,
            // giving "1.2bn".
            if (money % YI_VALUE < YI_VALUE / 2.0) {
                r = roundScale(d, 1, false);
            } else {
                r = roundScale(d, 1, true);
            }
            result = padDecimals(r, 1) + BN_UNIT;
        } else {
            // Below the first bound the fraction is dropped without rounding: 120.0 gives "120".
            result = padDecimals(money, 0);
        }
        return result;
    }

    public static String padDecimals(double n, int maxDecimalLen) {
        StringBuilder nStr = new StringBuilder(String.valueOf(n));
        // Pads the fractional digits with zeros up to maxDecimalLen but never shortens them: (1.5,
        // 2) gives "1.50".
        if (maxDecimalLen > 0) {
            if (nStr.indexOf(".") < 0) {
                nStr.append(".");
                for (int i = 0; i < maxDecimalLen; i++) {
                    nStr.append("0");
                }
            } else {
                String dec = nStr.substring(nStr.indexOf(".") + 1, nStr.length());
                if (dec.length() < maxDecimalLen) {
                    for (int i = dec.length(); i < maxDecimalLen; i++) {
                        nStr.append("0");
                    }
                }
            }
        } else {
            // A length of 0 or less removes the point and every digit after it: (3.0, 0) gives
            // "3".
            String dec = nStr.substring(nStr.indexOf(".") + 1, nStr.length());
            nStr = new StringBuilder(nStr.toString().replace("." + dec, ""));
        }
        return nStr.toString();
    }


}

/*
 * Formats amounts with the 万 (10^4) and 亿 (10^8) units, parses such text back to numbers, and
 * normalises signed percent strings. The formatAmount methods divide by the unit, round through
 * roundDecimal and pad with toFixedTwoDecimals. formatAmountWithUnit uses String.format instead
 * and adds the combined unit 万亿 from 10^12. parseAmount reverses the unit suffixes, with each unit
 * found multiplying the number. The string parsers catch failures and return "--" or 0.
 */
package com.telrobex.stock.common;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountFormatter {

    private static final String WAN_UNIT = "万";
    private static final String YI_UNIT = "亿";

    private static final String MINUS_SIGN = "-";
    private static final String PLUS_SIGN = "+";
    private static final String PERCENT_SIGN = "%";
    private static final String PLACEHOLDER = "--";

    /**
     * MILLION_VALUE serves only as the lower bound of formatAmount's 万 branch.
     */
    private static final Double WAN_VALUE = 1e4;
    private static final Double MILLION_VALUE = 1e6;
    private static final Double YI_VALUE = 1e8;
    private static final Double TRILLION_VALUE = 1e12;

    /**
     * 格式化金额
     */
    public static String formatAmount(double amount) {
        String bigDecimalAmount = new BigDecimal(String.valueOf(amount)).toPlainString();
        String amountString;

        // Only values strictly between 10^6 and 10^8 use 万. Values up to 10^6, and exactly 10^8,
        // print plainly.
        if (amount > MILLION_VALUE && amount < YI_VALUE) {
            double temp = amount / WAN_VALUE;
            double _temp;
            // The rounding depends on the remainder below one 万: under 5000 it truncates,
            // otherwise it rounds HALF_UP. 1231231 gives 123.1231 with remainder 1231, so it
            // truncates to "123.12万".
            if (amount % WAN_VALUE < WAN_VALUE / 2) {
                _temp = roundDecimal(temp, 2, false);
            } else {
                _temp = roundDecimal(temp, 2, true);
            }

            // Rounding can reach exactly 10000 万, which is shown as 亿 instead. 99999999 gives
            // 9999.9999, remainder 9999 rounds it up to 10000.00, and the result is printed
            // "1.00亿".
            if (_temp == WAN_VALUE) {
                amountString = toFixedTwoDecimals(_temp / WAN_VALUE) + AmountFormatter.getYiUnit();
            } else {
                amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getWanUnit();
            }
        } else if (amount > YI_VALUE) {
            double temp = amount / YI_VALUE;
            double _temp;
            // The same remainder rule applies with 亿. 1231231235 gives 12.31231235, and remainder
            // 31231235 is below 5e7, so it truncates to "12.31亿".
            if (amount % YI_VALUE < YI_VALUE / 2) {
                _temp = roundDecimal(temp, 2, false);
            } else {
                _temp = roundDecimal(temp, 2, true);
            }


            amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getYiUnit();
        } else {
            amountString = toFixedTwoDecimals(amount);
        }
        return amountString;
    }

    public static String formatAmountRounded(double amount) {
        String bigDecimalAmount = new BigDecimal(String.valueOf(amount)).toPlainString();
        String amountString;
        // Unlike formatAmount, 万 starts just above 10^4 and rounding is always HALF_UP. 12345
        // gives 1.2345, which rounds to "1.23万".
        if (amount > WAN_VALUE && amount < YI_VALUE) {
            double temp = amount / WAN_VALUE;
            double _temp = roundDecimal(temp, 2, true);

            if (_temp == WAN_VALUE) {
                amountString = toFixedTwoDecimals(_temp / WAN_VALUE) + AmountFormatter.getYiUnit();
            } else {
                amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getWanUnit();
            }
        } else if (amount > YI_VALUE) {
            double temp = amount / YI_VALUE;
            double _temp = roundDecimal(temp, 2, true);
            amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getYiUnit();
        } else {
            amountString = toFixedTwoDecimals(amount);
        }
        return amountString;
    }

    /**
     * 格式化金额，保持 2 位小数 ，四舍五入
     *
     * @param amount 金额
     * @return 格式化后的值
     * 例如：1231231      ==》 123.12万
     * 例如：1231231235   ==》 12.31亿
     */
    public static String formatAmountWithIntTail(double amount) {
        String bigDecimalAmount = new BigDecimal(String.valueOf(amount)).toPlainString();
        String amountString;
        if (amount > WAN_VALUE && amount < YI_VALUE) {
            double temp = amount / WAN_VALUE;
            double _temp = roundDecimal(temp, 2, true);

            if (_temp == WAN_VALUE) {
                amountString = toFixedTwoDecimals(_temp / WAN_VALUE) + AmountFormatter.getYiUnit();
            } else {
                amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getWanUnit();
            }
        } else if (amount > YI_VALUE) {
            double temp = amount / YI_VALUE;
            double _temp = roundDecimal(temp, 2, true);
            amountString = toFixedTwoDecimals(_temp) + AmountFormatter.getYiUnit();
        } else {
            // Up to 10^4, and at exactly 10^8, the value is cast to int and its fraction is
            // dropped toward zero: 9999.9 gives "9999".
            amountString = String.valueOf((int) amount);
        }
        return amountString;
    }

    /**
     * 计算 price / incomePercent * quarter / 4，保留两位小数
     */
    public static String calculateEarningsRatio(float price, float incomePercent, float quarter) {
        try {
            // Float arithmetic is evaluated left to right. price 10, incomePercent 2 and quarter 4
            // give 10 / 2 * 4 / 4 = 5, printed "5.00".
            float finalResult = price / incomePercent * quarter / 4;
            //保留两位小数
            return String.format("%.2f", finalResult);
        } catch (Exception e) {
            return PLACEHOLDER;
        }
    }


    /**
     * 将带单位（万、亿）的文本解析为 double 数值
     */
    public static double parseAmount(String inputAmountString) {
        if (TextUtils.isEmpty(inputAmountString)) {
            return 0;
        }
        try {
            double aimWan = 1;
            double aimE = 1;

            // Each unit multiplies independently. "3万亿" becomes 3 * 10^4 * 10^8 = 3e12, which
            // matches formatAmountWithUnit's combined suffix. "12.31亿" becomes 1.231e9.
            if (inputAmountString.contains(AmountFormatter.getWanUnit())) {
                aimWan = AmountFormatter.getWanValue();
                inputAmountString = inputAmountString.replace(AmountFormatter.getWanUnit(), "");
            }

            if (inputAmountString.contains(AmountFormatter.getYiUnit())) {
                aimE = AmountFormatter.getYiValue();
                inputAmountString = inputAmountString.replace(AmountFormatter.getYiUnit(), "");
            }

            // Text that still doesn't parse makes parseDouble throw, and the catch returns 0, as
            // for empty input.
            return Double.parseDouble(inputAmountString) * aimWan * aimE;
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 格式化百分比及正负号
     *
     * @param inputAmountString 20 , 20%  , +20 , -20 , +20.0 ,-20 , +20%  .....
     */
    public static String formatPercentText(String inputAmountString) {
        if (TextUtils.isEmpty(inputAmountString))
            return PLACEHOLDER;

        // The percent sign is stripped for parsing and added back only if the input had one. "20%"
        // gives "20.00%" and "+20" gives "+20.00".
        boolean isPercent = inputAmountString.contains(PERCENT_SIGN);
        inputAmountString = inputAmountString.replace(PERCENT_SIGN, "");

        if (!inputAmountString.contains(PLUS_SIGN) && !inputAmountString.contains(MINUS_SIGN)) {
            return String.format(Locale.ENGLISH, "%s%s",
                    formatFloat2(inputAmountString),
                    !isPercent ? "" : PERCENT_SIGN);
        }

        return formatSignedPercent(inputAmountString, isPercent);
    }

    private static String formatSignedPercent(String inputAmountString, boolean isPercent) {
        try {

            if (inputAmountString.contains(PLUS_SIGN)) {
                // replace removes every '+' or '-', and the sign is then written once in front:
                // "-20.5%" gives "-20.50%".
                float amount = Float.parseFloat(inputAmountString.replace(PLUS_SIGN, ""));
                return String.format(Locale.ENGLISH, "%s%.2f%s", PLUS_SIGN, amount, !isPercent ? "" : PERCENT_SIGN);
            } else if (inputAmountString.contains(MINUS_SIGN)) {
                float amount = Float.parseFloat(inputAmountString.replace(MINUS_SIGN, ""));
                return String.format(Locale.ENGLISH, "%s%.2f%s", MINUS_SIGN, amount, !isPercent ? "" : PERCENT_SIGN);
            }
            return String.format(Locale.ENGLISH, "%s%s",
                    formatFloat2(inputAmountString),
                    !isPercent ? "" : PERCENT_SIGN);
        } catch (Exception e) {
            return PLACEHOLDER;
        }
    }

    private static String formatFloat2(String inputAmountString) {
        try {
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale.
            // Unparseable text gives "--".
            return String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(inputAmountString));
        } catch (Exception e) {
            return PLACEHOLDER;
        }
    }

    /**
     * 按 scale 位保留小数，roundUp 为 true 时四舍五入，否则直接舍去
     */
    public static Double roundDecimal(double amount, int scale, boolean roundUp) {
        // new BigDecimal(double) keeps the double's exact binary value, and setScale rounds that
        // value. DOWN truncates toward zero.
        BigDecimal bigDecimal = new BigDecimal(amount);
        if (roundUp) {
            return bigDecimal.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } else {
            return bigDecimal.setScale(scale, RoundingMode.DOWN).doubleValue();
        }
    }

    /**
     * "12" becomes "12%" and "12%" stays as it is.
     */
    public static String appendPercentSign(String percentString) {
        if (TextUtils.isEmpty(percentString) || PLACEHOLDER.equals(percentString)) {
            return PLACEHOLDER;
        } else if (percentString.endsWith(PERCENT_SIGN)) {
            return percentString;
        } else {
            return String.format("%s%s", percentString, PERCENT_SIGN);
        }

    }

    public static Double getYiValue() {
        return YI_VALUE;
    }

    public static Double getWanValue() {
        return WAN_VALUE;
    }

    public static String getYiUnit() {
        return YI_UNIT;
    }

    public static String getWanUnit() {
        return WAN_UNIT;
    }

    public static String formatPercentInstance(double amount) {
        // The percent instance multiplies by 100 and uses the default locale, so 0.1234 gives
        // "12.34%" in an English locale.
        NumberFormat instance = NumberFormat.getPercentInstance();
        instance.setMinimumFractionDigits(2);
        return instance.format(amount);
    }

    public static String formatAmountWithUnit(double input) {
        // The bands are half-open. 9999 prints "9999.00", 10000 prints "1.00万" and 123456789
        // prints "1.23亿". From 10^12 the suffix is 万亿. Negative values always fall in the first
        // band.
        if (input < WAN_VALUE) {
            return String.format("%.2f", input);
        } else if (input < YI_VALUE) {
            return String.format("%.2f%s", input / WAN_VALUE, WAN_UNIT);
        } else if (input < TRILLION_VALUE) {
            return String.format("%.2f%s", input / YI_VALUE, YI_UNIT);
        } else {
            return String.format("%.2f%s%s", input / TRILLION_VALUE, WAN_UNIT, YI_UNIT);
        }
    }

    public static String formatAmountWithUnit(double input, int bitCount) {
        if (input < WAN_VALUE) {
            // bitCount is spliced into the pattern, so 3 builds "%.3f".
            return String.format("%." + bitCount + "f", input);
        } else if (input < YI_VALUE) {
            return String.format("%." + bitCount + "f%s", input / WAN_VALUE, WAN_UNIT);
        } else if (input < TRILLION_VALUE) {
            return String.format("%." + bitCount + "f%s", input / YI_VALUE, YI_UNIT);
        } else {
            return String.format("%." + bitCount + "f%s%s", input / TRILLION_VALUE, WAN_UNIT, YI_UNIT);
        }
    }

    public static String formatAmountString(String input) {
        try {
            return formatAmountWithUnit(Double.parseDouble(input));
        } catch (Exception e) {
            return PLACEHOLDER;
        }
    }


    /**
     * 不足两位小数时补零
     */
    public static String toFixedTwoDecimals(double input) {
        // For ordinary values String.valueOf writes at least one fraction digit, so only a single
        // digit gets a '0' added. 123.1 gives "123.10" and 1.0 gives "1.00". Longer fractions are
        // kept whole.
        String str = String.valueOf(input);
        if (str.indexOf(".") < 0) {
            str = str + ".00";
        } else {
            String temp = str.substring(str.indexOf(".") + 1);
            if (temp.length() < 2) {
                str = str + "0";
            }
        }
        return str;
    }

}

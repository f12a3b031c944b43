/*
 * Static string helpers: colouring keyword occurrences in text, indenting JSON text with tabs,
 * masking phone numbers, trimming a trailing character, Base64-encoding bitmaps, reading JSON
 * fields, pulling href targets out of markup and stripping whitespace. Each helper stands alone
 * and shares no state.
 */
package com.telrobex.langya.util;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrobex.langya.App;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 为目标HTML添加颜色处理
     *
     * @param content     Spanned类型文本
     * @param prominents  突出词组
     * @param colorRGB    颜色
     * @return 颜色处理后的文本
     */
    public static SpannableStringBuilder highlightSpanned(Spanned content, List<String> prominents, int colorRGB) {
        // Empty or null content yields an empty builder, not null.
        if (TextUtils.isEmpty(content)) return new SpannableStringBuilder();
        // Copying the Spanned keeps any spans it already carries, so the colour is layered on top
        // of them.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        String sourceString = content.toString();
        if (prominents != null && prominents.size() > 0) {
            for (String prominent : prominents) {
                // 空词组无法推进查找位置
                if (TextUtils.isEmpty(prominent)) continue;
                int start = 0, end = 0;
                while (start >= 0) {
                    // Each search restarts at the end of the previous match, so matches never
                    // overlap. For example, "aa" in "aaa" is coloured once, at 0..2.
                    start = sourceString.indexOf(prominent, end);
                    if (start >= 0) {
                        end = start + prominent.length();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(colorRGB), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 为目标文本添加颜色处理
     *
     * @param content     文本
     * @param prominents  突出词组
     * @param colorRGB    颜色
     * @return 颜色处理后的文本
     */
    public static SpannableStringBuilder highlightText(String content, List<String> prominents, int colorRGB) {
        // Same scan as highlightSpanned, but it starts from plain text with no existing spans.
        if (TextUtils.isEmpty(content)) return new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        if (prominents != null && prominents.size() > 0) {
            for (String prominent : prominents) {
                // 空词组无法推进查找位置
                if (TextUtils.isEmpty(prominent)) continue;
                int start = 0, end = 0;
                while (start >= 0) {
                    start = content.indexOf(prominent, end);
                    if (start >= 0) {
                        end = start + prominent.length();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(colorRGB), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Adds a newline after each '{', '[' and ',', and a newline before each '}' and ']'. Every new
     * line is indented with one tab per open bracket. For example, {"a":[1,2]} becomes six lines,
     * with 1 and 2 indented by two tabs. Characters inside quoted strings are treated the same
     * way, and existing whitespace is kept.
     */
    public static String formatJson(String jsonString) {
        StringBuffer formatJson = new StringBuffer();
        int number = 0;
        char key = 0;

        for (int i = 0; i < jsonString.length(); i++) {
            key = jsonString.charAt(i);

            // Indentation is added lazily, only when the next character starts a new line, so the
            // depth used is the current one.
            if ((number > 0) && ('\n' == formatJson.charAt(formatJson.length() - 1))) {
                formatJson.append(indent(number));
            }
            switch (key) {
                case '{':
                case '[':
                    formatJson.append(key + "\n");
                    number++;
                    break;
                case '}':
                case ']':
                    // The depth drops before indenting, so a closing bracket lines up with its
                    // opener.
                    formatJson.append("\n");
                    number--;
                    formatJson.append(indent(number));
                    formatJson.append(key);
                    break;
                case ',':
                    formatJson.append(key + "\n");
                    break;
                default:
                    formatJson.append(key);
                    break;
            }
        }

        return formatJson.toString();
    }

    /**
     * 得到 number 个制表符
     *
     * @param number 重复的次数
     * @return 缩进字符串
     */
    private static String indent(int number) {
        // A depth of zero or less returns "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; i++) {
            result.append("\t");
        }
        return result.toString();
    }

    /**
     * 隐藏手机号码
     *
     * @param phone 手机号
     * @return 替换后的手机号
     */
    public static String maskMobile(String phone) {
        // Example: "abcdefghij" becomes "abc****hij". Text shorter than 7 characters throws inside
        // the try and returns "".
        if (TextUtils.isEmpty(phone)) return "";
        String newStr = "";
        try {
            phone.substring(3, 7);
            newStr = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } catch (Exception e) {

        }
        return newStr;
    }


    public static String nullToEmpty(String val) {
        return TextUtils.isEmpty(val) ? "" : val;
    }

    /**
     * 去除末位指定符号
     *
     * @param target     源字符串
     * @param suffixChar 末位符号
     * @return 处理后的字符串
     */
    public static String trimSuffix(String target, String suffixChar) {
        // Trims surrounding whitespace first, then drops a single trailing character when the text
        // ends with suffixChar. For example, " a,b, " with "," gives "a,b".
        if (TextUtils.isEmpty(target)) return "";
        target = target.trim();
        if (target.endsWith(suffixChar)) {
            return target.substring(0, target.length() - 1);
        }
        return target;
    }

    /**
     * bitmap转换base64编码字符串
     *
     * @param bitmap bitmap对象
     * @return base64编码字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将bitmap压缩成字节流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //将字节流转换成base64编码的字符串
        byte[] bitmapBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * 获取资源文字
     * @param resId 字符串资源id
     * @return 资源文字
     */
    public static String getStringRes(int resId){
        // Resolves the string through the App.instance resources.
        return App.instance.getResources().getString(resId);
    }

    /**
     * 获取Json字符串
     * @param jsonObject 源Json对象
     * @param key 字段
     * @return 字符串
     */
    public static String getJsonString(JsonObject jsonObject, String key){
        try{
            // Returns null for a missing key. The catch also turns a null object, a JSON null or a
            // nested object into null.
            JsonElement jsonElement = jsonObject.get(key);
            if(jsonElement == null){
                return null;
            }
            return jsonElement.getAsString();
        }catch (Throwable e){
            return null;
        }
    }

    /**
     * 解析字符串中的HREF连接
     * @param ConstractTitle 含链接的源字符串
     * @return 链接文字与链接地址的映射，解析失败返回null
     */
    public static Map<String, String> parseHrefLinks(String ConstractTitle) {
        try {
            // HtmlUtils.convert runs first; the scan below works on its result. Any exception,
            // such as a missing '>' after href=, makes the whole call return null.
            String strs = HtmlUtils.convert(ConstractTitle);

            StringBuilder url = new StringBuilder();// 用来存放链接地址
            StringBuilder urlTxt = new StringBuilder();// 用来存放对应链接的文字
            String subTxt = "";
            String href = "href=";

            Map<String, String> keyMap = new HashMap<String, String>();

            while (strs.indexOf(href) >= 0) {
                // Skips the five characters of "href=". The address runs up to the first '>', so
                // quotes stay in it. The link text runs from there to the next '<'. For example,
                // <a href=x>T</a> maps "T" to "x", and a repeated text keeps the later address.
                subTxt = strs.substring(strs.indexOf(href) + 5, strs.length());
                // 得到链接的地址
                url.append(subTxt.substring(0, subTxt.indexOf(">")));
                // 得到链接的文字
                urlTxt.append(subTxt.substring(subTxt.indexOf(">") + 1,
                        subTxt.indexOf("<")));

                keyMap.put(urlTxt.toString(), url.toString());
                // Continues from the link text onward, so the next search cannot find the same
                // href= again.
                strs = subTxt.substring(subTxt.indexOf(urlTxt.toString()),
                        subTxt.length());
                urlTxt.setLength(0);
                url.setLength(0);

            }
            return keyMap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 移除字符串中的所有空白处（空格、回车、换行、制表符等）
     * @param str 待处理的字符串
     * @return 移除空白处之后的字符串
     */
    public static String removeWhitespace(String str) {
        String result = "";
        if (null != str) {
            // Because \s covers space, tab, CR and LF, every whitespace run is removed. A null
            // input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            result = m.replaceAll("");
        }
        return result;
    }
}

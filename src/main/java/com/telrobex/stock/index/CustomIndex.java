/*
 * Collects the identifiers of custom chart indicators and a base task for loading their data. Each
 * nested key class carries a KEY string, and a few also carry sub-type strings. getLabel maps a
 * KEY to a display label. Task subclasses supply an Observable of CustomIndexSource through build,
 * and run hands it to the task's plot only when the plot reports no subscription.
 */
package com.telrobex.stock.index;

import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;

import java.io.Serializable;

public class CustomIndex {

    /**
     * Base for indicator loaders: subclasses implement build, and callers may invoke run
     * repeatedly, since it returns early whenever the plot reports a subscription.
     */
    public static abstract class Task implements Serializable {

        /**
         * Final, so every call to run on a task works with the same plot instance.
         */
        public final Plot<CustomIndexSource> plot = new Plot<>();

        /**
         * 指标请求数据
         */
        public CustomIndexRequest request;

        public void run() {
            // A task that is already subscribed is left as it is, even if request has changed
            // since the earlier run.
            if (plot.hasSubscription()) {
                return;
            }

            Observable<CustomIndexSource> observable = build();
            // A null from build ends run without touching the plot.
            if (observable != null) {
                plot.subscribeSingle(observable);
            }
        }

        /**
         * Called only from run, and only after the subscription check has passed.
         */
        protected abstract Observable<CustomIndexSource> build();
    }

    /**
     * This key has no case in getLabel, so its label comes back as the empty string.
     */
    public static final String NONE = "NONE";

    /**
     * Each nested key class holds only static constants, and its KEY equals the class name, so
     * CustomIndex.SJNX.KEY is "SJNX"; because these are compile-time constants, they can serve as
     * case labels in getLabel.
     */
    public static class SJNX implements Serializable {
        public static final String KEY = "SJNX";
    }

    public static class BDJM implements Serializable {
        public static final String KEY = "BDJM";
    }

    public static class QLZZ implements Serializable {
        public static final String KEY = "QLZZ";
    }

    public static class ZLZZ implements Serializable {
        public static final String KEY = "ZLZZ";
    }

    /**
     * 机构鹰眼
     */
    public static class JGYY implements Serializable {
        public static final String KEY = "JGYY";
    }

    /**
     * 机构资金
     */
    public static class JGZJ implements Serializable {
        public static final String KEY = "JGZJ";
    }

    public static class FSZJ implements Serializable {
        public static final String KEY = "FSZJ";
    }

    public static class QSJY implements Serializable {
        public static final String KEY = "QSJY";
    }

    public static class ZJDN implements Serializable {
        public static final String KEY = "ZJDN";
    }

    public static class QDXF implements Serializable {
        public static final String KEY = "QDXF";

        // 子类型
        public static final String WARN = "\u98ce\u9669";
        /**
         * Further sub-type strings for QDXF sit next to its KEY; getLabel never reads them.
         */
        public static final String MAIN = "\u4e3b\u529b\u5438\u8d27";
        public static final String RISE_FALL = "\u6da8\u8dcc";
    }

    public static class ZJBY implements Serializable {
        /**
         * ZJBY, QXQJ and ZLXF have no case in getLabel, so a label lookup for any of these keys
         * returns the empty string.
         */
        public static final String KEY = "ZJBY";
    }

    /**
     * 机构启动
     */
    public static class JGQD implements Serializable {
        public static final String KEY = "JGQD";
    }

    public static class ZLZZ_MINUTES implements Serializable {
        /**
         * This is a separate key from ZLZZ, but getLabel gives it the same label as ZLZZ.
         */
        public static final String KEY = "ZLZZ_MINUTES";
    }

    public static class BDNX implements Serializable {
        public static final String KEY = "BDNX";
    }

    public static class QXQJ implements Serializable {
        public static final String KEY = "QXQJ";

        // 子类型
        public static final String WATCHING = "\u89c2\u671b\u533a";
        /**
         * The remaining QXQJ sub-type strings are plain constants outside the KEY lookup.
         */
        public static final String HOLDING = "\u6301\u4ed3\u533a";
        public static final String PRESSURE = "\u538b\u529b\u533a";
        public static final String SUPPORT = "\u652f\u6491\u533a";
        public static final String EMOTION = "\u60c5\u7eea\u5ea6";
    }

    public static class ZLXF implements Serializable {
        public static final String KEY = "ZLXF";

        //子类型
        public static final String MID_POINT = "\u4e2d\u503c";
        /**
         * The ZLXF sub-type strings, like the others, are not consulted by getLabel.
         */
        public static final String LOW_POINT = "\u4f4e\u5438";
        public static final String HIGH_POINT = "\u9ad8\u629b";
        public static final String SHORT_POINT = "\u77ed\u503c";
        public static final String LOW_LIMIT = "\u77ed\u5e95";
        public static final String HIGH_LIMIT = "\u77ed\u9ad8";
    }

    public static class ZLFS implements Serializable {
        public static final String KEY = "ZLFS";
    }

    public static class ZLJC implements Serializable {
        public static final String KEY = "ZLJC";

        //子指标
        public static final String MAIN = "\u4e3b\u529b\u6bd4\u4f8b";
        /**
         * The ZLJC sub-indicator strings are plain constants next to its KEY.
         */
        public static final String HOT = "\u6e38\u8d44\u6bd4\u4f8b";
        public static final String RETAIL = "\u6563\u6237\u6bd4\u4f8b";
        public static final String LARGE = "\u5927\u6237\u6bd4\u4f8b";
        public static final String WARN = "\u8b66\u6212\u7ebf";
    }

    public static class ZLZS implements Serializable {
        /**
         * ZLZS carries a single sub-indicator constant besides its KEY.
         */
        public static final String KEY = "ZLZS";
        //子指标
        public static final String OPERATE = "\u64cd\u76d8\u7ebf";
    }

    public static class ZLDX implements Serializable {
        public static final String KEY = "ZLDX";
    }

    public static class ZQXY implements Serializable {
        public static final String KEY = "ZQXY";
    }

    public static class ZLTY implements Serializable {
        public static final String KEY = "ZLTY";
    }

    public static class CCF implements Serializable {
        public static final String KEY = "CCF";
    }

    public static class EGDWX implements Serializable {
        public static final String KEY = "EGDWX";
    }

    public static class DKDLZ implements Serializable {
        public static final String KEY = "DKDLZ";
    }

    //多空五行线
    public static class DKWXX implements Serializable {
        public static final String KEY = "DKWXX";
    }

    public static class HYS implements Serializable {
        public static final String KEY = "HYS";
    }

    public static class JJCC implements Serializable {
        public static final String KEY = "JJCC";
    }

    public static class LTGD implements Serializable {
        public static final String KEY = "LTGD";
    }

    public static class DBXF implements Serializable {
        public static final String KEY = "DBXF";
    }

    public static class LHDL implements Serializable {
        public static final String KEY = "LHDL";
    }

    public static class YZMX implements Serializable {
        public static final String KEY = "YZMX";
    }

    public static class LNYD implements Serializable {
        public static final String KEY = "LNYD";
    }

    public static class ZLDHQB implements Serializable {
        public static final String KEY = "ZLDHQB";
    }

    public static class HXFK implements Serializable {
        public static final String KEY = "HXFK";
    }

    public static class SDX implements Serializable {
        public static final String KEY = "SDX";
    }

    public static class LJQH implements Serializable {
        public static final String KEY = "LJQH";
    }

    public static class DYBP implements Serializable {
        public static final String KEY = "DYBP";
    }

    public static class XWZJ implements Serializable {
        public static final String KEY = "XWZJ";
    }

    public static class XLJ implements Serializable {
        public static final String KEY = "XLJ";
    }

    public static class JCX implements Serializable {
        public static final String KEY = "JCX";
    }

    public static class SXNZ implements Serializable {
        public static final String KEY = "SXNZ";
    }

    public static class SXJD implements Serializable {
        public static final String KEY = "SXJD";
    }

    public static class QSGZ implements Serializable {
        public static final String KEY = "QSGZ";
    }

    public static class ZLLH implements Serializable {
        public static final String KEY = "ZLLH";
    }

    public static class ZSTJ implements Serializable {
        public static final String KEY = "ZSTJ";
    }

    /**
     * Maps a KEY value to its display label through a string switch. Any key without a case,
     * including NONE, falls through and returns the empty string. A null key makes the switch
     * throw NullPointerException before any case is tested.
     */
    public static String getLabel(String key) {
        String name = "";
        // Java rejects duplicate case constants, so every KEY listed here must stay distinct, and
        // a new key class needs its own case to get a label.
        switch (key) {
            case CustomIndex.DBXF.KEY:
                name = "\u5e95\u90e8\u5148\u950b";
                break;
            case CustomIndex.LHDL.KEY:
                name = "\u9f99\u864e\u52a8\u529b";
                break;
            case CustomIndex.LTGD.KEY:
                name = "\u9f99\u5934\u9ad8\u5ea6";
                break;
            case CustomIndex.SJNX.KEY:
                name = "\u56db\u5b63\u725b\u718a";
                break;
            case CustomIndex.YZMX.KEY:
                name = "\u6e38\u8d44\u6a21\u578b";
                break;
            case CustomIndex.BDJM.KEY:
                name = "\u6ce2\u6bb5\u89e3\u5bc6";
                break;
            case CustomIndex.CCF.KEY:
                name = "\u6301\u4ed3\u5cf0";
                break;
            case CustomIndex.EGDWX.KEY:
                name = "\u4e8c\u9ad8\u5b9a\u4f4d\u7ebf";
                break;
            case CustomIndex.DKDLZ.KEY:
                name = "\u591a\u7a7a\u52a8\u529b\u67f1";
                break;
            case CustomIndex.DKWXX.KEY:
                name = "\u591a\u7a7a\u4e94\u884c\u7ebf";
                break;
            case CustomIndex.HYS.KEY:
                name = "\u706b\u7130\u5c71";
                break;
            case CustomIndex.JJCC.KEY:
                name = "\u57fa\u91d1\u6301\u4ed3";
                break;
            case CustomIndex.JCX.KEY:
                name = "\u51b3\u7b56\u661f";
                break;
            case CustomIndex.DYBP.KEY:
                name = "\u5927\u9633\u4e0d\u7834";
                break;
            case CustomIndex.XWZJ.KEY:
                name = "\u5e2d\u4f4d\u8d44\u91d1";
                break;
            case CustomIndex.LNYD.KEY:
                name = "\u91cf\u80fd\u5f02\u52a8";
                break;
            case CustomIndex.XLJ.KEY:
                name = "\u5bfb\u9f99\u8bc0";
                break;
            case CustomIndex.FSZJ.KEY:
                name = "\u5206\u65f6\u8d44\u91d1";
                break;
            case CustomIndex.QDXF.KEY:
                name = "\u62a2\u5e95\u5148\u950b";
                break;
            // ZLZZ has no break, so it falls through to ZLZZ_MINUTES and both keys get one label.
            case CustomIndex.ZLZZ.KEY:
            case CustomIndex.ZLZZ_MINUTES.KEY:
                name = "\u4e3b\u529b\u8ffd\u8e2a";
                break;
            case CustomIndex.BDNX.KEY:
                name = "\u6ce2\u6bb5\u725b\u718a";
                break;
            case CustomIndex.QLZZ.KEY:
                name = "\u64d2\u9f99\u8ffd\u8e2a";
                break;
            case CustomIndex.SDX.KEY:
                name = "\u626b\u5355\u7ebf";
                break;
            case CustomIndex.ZJDN.KEY:
                name = "\u8d44\u91d1\u52a8\u80fd";
                break;
            case CustomIndex.ZQXY.KEY:
                name = "\u8d5a\u94b1\u6548\u5e94";
                break;
            case CustomIndex.JGZJ.KEY:
                name = "\u673a\u6784\u8d44\u91d1";
                break;
            case CustomIndex.JGYY.KEY:
                name = "\u673a\u6784\u9e70\u773c";
                break;
            case CustomIndex.LJQH.KEY:
                name = "\u516d\u5251\u9f50\u7ea2";
                break;
            case CustomIndex.JGQD.KEY:
                name = "\u673a\u6784\u542f\u52a8";
                break;
            case CustomIndex.HXFK.KEY:
                name = "\u6838\u5fc3\u98ce\u53e3";
                break;
            case CustomIndex.QSJY.KEY:
                name = "\u5f3a\u52bf\u57fa\u56e0";
                break;
            case CustomIndex.ZSTJ.KEY:
                name = "\u4e3b\u5347\u7a81\u51fb";
                break;
            case CustomIndex.ZLDHQB.KEY:
                name = "\u4e3b\u529b\u70b9\u706b\u8d77\u7206";
                break;
            case CustomIndex.ZLFS.KEY:
                name = "\u4e3b\u529b\u5206\u65f6";
                break;
            case CustomIndex.ZLLH.KEY:
                name = "\u4e3b\u529b\u91cf\u5316";
                break;
            case CustomIndex.ZLDX.KEY:
                name = "\u4e3b\u529b\u52a8\u5411";
                break;
            case CustomIndex.QSGZ.KEY:
                name = "\u8d8b\u52bf\u5171\u632f";
                break;
            case CustomIndex.SXJD.KEY:
                name = "\u4e09\u7ebf\u72d9\u5e95";
                break;
            case CustomIndex.SXNZ.KEY:
                name = "\u4e09\u7ebf\u626d\u8f6c";
                break;
            case CustomIndex.ZLTY.KEY:
                name = "\u4e3b\u529b\u5929\u773c";
                break;
            case CustomIndex.ZLZS.KEY:
                name = "\u4e3b\u5347\u8d8b\u52bf";
                break;
            case CustomIndex.ZLJC.KEY:
                name = "\u4e3b\u529b\u8fdb\u51fa";
                break;
        }
        return name;
    }

}

/*
 * Builds the catalogues of chart indicator options that a stock quote chart offers, plus the
 * default selection rules and the static image caches the indicator drawings can look up. Each
 * build method creates a fresh HashMap or ArrayList and adds IndexOption entries one after
 * another, pairing a group number (1 or 2), a type key, a title, a drawing and a boolean flag,
 * then setting access and level fields on each one. In most builders the sort value comes from the
 * collection's size before insertion, so later entries get larger sorts in steps of 100. The
 * OptionsFallback factories return the type keys to select per group number when no stored choice
 * exists. The bitmap and drawable caches are static and filled lazily: buildIndexOptions fills all
 * four before building, buildMinuteOptions fills only the bitmap cache, and the other builders
 * fill none. So getBitmapCache, getIconCache and getGroupDrawables return null until the matching
 * loader has run, while xljIcons exists from class load.
 */
package com.telrobex.stock.index;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.quote.QuoteResources.ChartIndexDrawableIds;
import com.telrobex.stock.quote.QuoteResources.Color2;
import com.telrobex.stock.quote.QuoteResources.StringRes2;
import com.telrobex.stock.quote.widgets.Option;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.web.Webs;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obrerix.ikvstockchart.drawing.BollDrawing;
import com.obrerix.ikvstockchart.drawing.ChartDrawing;
import com.obrerix.ikvstockchart.drawing.KDJDrawing;
import com.obrerix.ikvstockchart.drawing.MACDDrawing;
import com.obrerix.ikvstockchart.drawing.MADrawing;
import com.obrerix.ikvstockchart.drawing.RSIDrawing;
import com.obrerix.ikvstockchart.drawing.KLineVolumeBars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The builders fill raw HashMap and ArrayList instances and return them as typed Map and List
 * results, which compiles only with unchecked conversions; this annotation hides those warnings
 * for the whole class.
 */
@SuppressWarnings("All")
@NBSInstrumented
public class StockIndexOptions {

    /**
     * Stored as the extra value of the SJNX, HXFK, LTGD and ZQXY options in buildSjnxOptions; no
     * other builder sets extra.
     */
    public static final String EXTRA_QLHJ = "qlhj";
    public static final String INDEX_TYPE_U = "U";

    /**
     * Null until loadYzmxIcons first runs; after that it holds drawables under the keys "-1" and
     * "3" through "12", and getIconCache hands out this same map rather than a copy.
     */
    private static Map<String, Drawable> iconCache;

    /**
     * Returns eight entries: MA, BOLL, DKWXX and NONE in group 1, then VOL, MACD, KDJ and RSI in
     * group 2, with sorts 100 through 800 as long as each getKey differs. It loads no caches, so
     * it does not fill the bitmap or drawable maps. Unlike buildIndexOptions, its group 2
     * built-ins also call setValid(true).
     */
    public static Map<String, IndexOption> buildDkwxxOptions(Context context) {

        Resources resources = context.getResources();
        // 17 is only an initial capacity hint for the raw HashMap; it holds no limit on the number
        // of entries.
        final Map options = new HashMap<>(17);

        Option ma = newOption(context, 1, "MA", "MA", new MADrawing(), false);
        // The sort is derived from the map size before the put: MA sees size 0 and gets (0 + 1) *
        // 100 = 100, BOLL sees 1 and gets 200, DKWXX 300. If two entries shared a key, the size
        // would not grow and the next entry would repeat a sort.
        ma.sort = (options.size() + 1) * 100;
        ma.setAuth(true);
        ma.levelType = 1;
        options.put(ma.getKey(), ma);

        Option boll = newOption(context, 1, "BOLL", "BOLL", new BollDrawing(), false);
        boll.sort = (options.size() + 1) * 100;
        boll.setAuth(true);
        boll.levelType = 1;
        options.put(boll.getKey(), boll);

        // The drawing is keyed by the type string "DKWXX", its description link is built from the
        // localized title, and the mask resources pair a color id with a description string id.
        DZIndexMainDrawing dkwxx = new DZIndexMainDrawing(context, "DKWXX");
        String dkwxx_name = resources.getString(StringRes2.stock_index_dkwxx);
        dkwxx.setUrl(descriptionUrl(dkwxx_name));
        // 绘制蒙层
        dkwxx.setMaskResIds(Color2.stock_quote_chart_index_dkwxx_mask,StringRes2.stock_quote_chart_index_dkwxx_desc);
        // The last argument is true here, unlike MA and BOLL. This entry sets login, data and
        // valid directly and uses type "3", where the DZ entries in the other builders use "0" or
        // "1".
        Option dkwxx_option = newOption(context, 1, "DKWXX", dkwxx_name, dkwxx, true);
        dkwxx_option.sort = (options.size() + 1) * 100;
        dkwxx_option.weight = new String[] {"1"};
        dkwxx_option.k = new String[]{"1"};
        dkwxx_option.type = new String[]{"3"};
        dkwxx_option.levelType = 4;
        dkwxx_option.login = true;
        dkwxx_option.data = true;
        dkwxx_option.valid = true;
        options.put(dkwxx_option.getKey(), dkwxx_option);

        // The NONE entry has a null drawing and levelType -1, the only negative level anywhere in
        // this class.
        Option main_none = newOption(context, 1, "NONE", resources.getString(StringRes2.stock_index_none), null, false);
        main_none.sort = (options.size() + 1) * 100;
        main_none.setAuth(true);
        main_none.levelType = -1;
        options.put(main_none.getKey(), main_none);

        // The volume bars take a formatting string and a secondary text color from resources;
        // every builder except buildVolumeOptions rebuilds this same VOL entry with its own
        // drawing instance.
        final Option vol = newOption(context, 2, "VOL", "成交量", new KLineVolumeBars(
                resources.getString(StringRes2.stock_index_vol_format),
                ColorUtils.getColor(context, ChartIndexDrawableIds.text_sub)
        ), false);
        vol.sort = (options.size() + 1) * 100;
        vol.setAuth(true);
        vol.setValid(true);
        vol.levelType = 1;
        options.put(vol.getKey(), vol);

        Option macd = newOption(context, 2, "MACD", "MACD", new MACDDrawing(), false);
        macd.sort = (options.size() + 1) * 100;
        macd.setAuth(true);
        macd.setValid(true);
        macd.levelType = 1;
        options.put(macd.getKey(), macd);

        Option kdj = newOption(context, 2, "KDJ", "KDJ", new KDJDrawing(), false);
        kdj.sort = (options.size() + 1) * 100;
        kdj.setAuth(true);
        kdj.setValid(true);
        kdj.levelType = 1;
        options.put(kdj.getKey(), kdj);

        Option rsi = newOption(context, 2, "RSI", "RSI", new RSIDrawing(), false);
        rsi.sort = (options.size() + 1) * 100;
        rsi.setAuth(true);
        rsi.setValid(true);
        rsi.levelType = 1;
        options.put(rsi.getKey(), rsi);

        return options;
    }

    /**
     * Returns a list holding a single VOL entry in group 2; because the list is empty before the
     * add, its sort is (0 + 1) * 100 = 100.
     */
    public static List<IndexOption> buildVolumeOptions(Context context) {

        Resources resources = context.getResources();
        final List options = new ArrayList<>();

        Option vol = newOption(context, 2, "VOL", "成交量", new KLineVolumeBars(
                resources.getString(StringRes2.stock_index_vol_format),
                ColorUtils.getColor(context, ChartIndexDrawableIds.text_sub)
        ), false);
        vol.sort = (options.size() + 1) * 100;
        vol.setAuth(true);
        vol.levelType = 1;
        options.add(vol);

        return options;
    }

    /**
     * The fallback answers by group number: group 0 gives {"1"}, group 1 gives {"MA"}, and group 2
     * gives {"QSGZ", "QSJY"} when authorized, otherwise {"VOL"}. Each call builds a new array, so
     * callers may change the result without affecting later calls.
     */
    public static OptionStore.OptionsFallback createGroupRule() {
        return new OptionStore.OptionsFallback() {
            @Override
            public String[] fetchOptions(boolean authorized, int group) {
                switch (group) {
                    case 0: return new String[] {
                        String.valueOf(1)
                    };
                    case 1: return new String[] {
                        "MA"
                    };
                    case 2: return authorized ? new String[] {
                        "QSGZ", "QSJY"
                    } : new String[] {
                        "VOL"
                    };
                }
                // Any group other than 0, 1 or 2 falls through the switch to null, so callers must
                // handle a null array.
                return null;
            }
        };
    }

    /**
     * Ignores the authorized flag: group 1 always gives {"MA"} and group 2 always gives {"VOL",
     * "ZLFS"}. Group 0 has no case here, so unlike createGroupRule it returns null for group 0 as
     * well as for every unknown group.
     */
    public static OptionStore.OptionsFallback createMaVolGroupRule() {
        return new OptionStore.OptionsFallback() {
            @Override
            public String[] fetchOptions(boolean authorized, int group) {
                switch (group) {
                    case 1: return new String[] {
                        "MA"
                    };
                    case 2: return new String[] {
                        "VOL", "ZLFS"
                    };
                }
                return null;
            }
        };
    }

    /**
     * @param context 上下文环境
     * @return 获取指标集合
     */
    public static Map<String, IndexOption> buildIndexOptions(Context context) {
        // All four cache loaders run before any option is built, so the bitmap, icon, group and
        // XLJ caches are filled by the time this map exists. Each loader skips work already done,
        // so repeated calls do not decode the images again.
        loadIndexBitmaps(context);
        loadYzmxIcons(context);
        loadGroupDrawables(context);
        loadXljIcon(context);

        Resources resources = context.getResources();
        // Holds 42 entries by the end, well past the capacity hint of 17, so the map resizes while
        // the options are being added.
        final Map options = new HashMap<>(17);

        Option ma = newOption(context, 1, "MA", "MA", new MADrawing(), false);
        ma.sort = (options.size() + 1) * 100;
        ma.setAuth(true);
        ma.levelType = 1;
        options.put(ma.getKey(), ma);

        Option boll = newOption(context, 1, "BOLL", "BOLL", new BollDrawing(), false);
        boll.sort = (options.size() + 1) * 100;
        boll.setAuth(true);
        boll.levelType = 1;
        options.put(boll.getKey(), boll);

        // BDNX is given the d-style "118", the same string that loadIndexBitmaps uses as a bitmap
        // cache key.
        DZIndexMainDrawing bdnx = new DZIndexMainDrawing(context, "BDNX");
        String bdnx_name = resources.getString(StringRes2.stock_index_bdnx);
        bdnx.setUrl(descriptionUrl(bdnx_name));
        bdnx.setDStyle("118");
        // 绘制蒙层
        bdnx.setMaskResIds(Color2.stock_quote_chart_index_bdnx_mask,StringRes2.stock_quote_chart_index_bdnx_desc);
        // The first DZ main drawing in this builder: it gets weight, k and type arrays of one
        // element each and levelType 4, and it sets no login or hide flags.
        Option bdnxOption = newOption(context,1,"BDNX",bdnx_name,bdnx,true);
        bdnxOption.sort = (options.size() + 1) * 100;
        bdnxOption.weight = new String[] {"1"};
        bdnxOption.k = new String[]{"1"};
        bdnxOption.type = new String[]{"0"};
        bdnxOption.levelType = 4;
        options.put(bdnxOption.getKey(),bdnxOption);

        // YZMX follows the BDNX pattern but with d-style "116", which is also a key
        // loadIndexBitmaps fills.
        DZIndexMainDrawing yzmx = new DZIndexMainDrawing(context, "YZMX");
        String yzmx_name = resources.getString(StringRes2.stock_index_yzmx);
        yzmx.setUrl(descriptionUrl(yzmx_name));
        yzmx.setDStyle("116");
        // 绘制蒙层
        yzmx.setMaskResIds(Color2.stock_quote_chart_index_yzmx_mask,StringRes2.stock_quote_chart_index_yzmx_desc);
        Option yzmx_option = newOption(context,1,"YZMX",yzmx_name,yzmx,true);
        yzmx_option.sort = (options.size() + 1) * 100;
        yzmx_option.weight = new String[] {"1"};
        yzmx_option.k = new String[]{"1"};
        yzmx_option.type = new String[]{"0"};
        yzmx_option.levelType = 4;
        options.put(yzmx_option.getKey(),yzmx_option);

        DZIndexMainDrawing xlj_drawing = new DZIndexMainDrawing(context, "XLJ");
        String xlj_name = resources.getString(StringRes2.stock_index_xlj);
        xlj_drawing.setUrl(descriptionUrl(xlj_name));
        //设置蒙层背景
        xlj_drawing.setMaskResIds(Color2.stock_quote_chart_index_xlj_mask,StringRes2.stock_quote_chart_index_xlj_desc);
        // XLJ has the same level and arrays as BDNX and YZMX, but it also sets the three hide
        // flags that BDNX and YZMX leave unset.
        Option xlj = newOption(context, 1, "XLJ", xlj_name, xlj_drawing, true);
        xlj.sort = (options.size() + 1) * 100;
        xlj.weight = new String[] {"1"};
        xlj.k = new String[]{"1"};
        xlj.type = new String[]{"0"};
        xlj.levelType = 4;
        xlj.hideWithoutAuth = 1;
        xlj.hideWithoutLogin = 1;
        xlj.hideWithoutVip = 1;
        options.put(xlj.getKey(), xlj);

        // ZLZS uses its own ZlzsChartIndex rather than a DZ drawing, so it gets no description
        // link or mask. It has three k values and sets no weight or type.
        Option zlzs = newOption(context, 1, "ZLZS", resources
                .getString(StringRes2.stock_index_zlzs), new ZlzsChartIndex(context), true);
        zlzs.sort = (options.size() + 1) * 100;
        zlzs.k = new String[]{"1","2","3"};
        zlzs.hideWithoutAuth = 1;
        zlzs.hideWithoutLogin = 1;
        zlzs.hideWithoutVip = 1;
        zlzs.levelType = 4;
        options.put(zlzs.getKey(), zlzs);

        // EGDWX has a description link but no mask resources, and it drops to levelType 3 while
        // keeping all three hide flags.
        BaseIndexDrawing egdwx = new DZIndexMainDrawing(context, "EGDWX");
        String egdwx_name = resources.getString(StringRes2.stock_index_egdwx);
        egdwx.setUrl(descriptionUrl(egdwx_name));
        Option egdwx_option = newOption(context, 1, "EGDWX", egdwx_name, egdwx, true);
        egdwx_option.sort = (options.size() + 1) * 100;
        egdwx_option.weight = new String[] {"1"};
        egdwx_option.k = new String[]{"1"};
        egdwx_option.type = new String[]{"0"};
        egdwx_option.levelType = 3;
        egdwx_option.hideWithoutLogin = 1;
        egdwx_option.hideWithoutAuth = 1;
        egdwx_option.hideWithoutVip = 1;
        options.put(egdwx_option.getKey(), egdwx_option);

        // SDX reuses the QLZZ mask color and description ids rather than resources of its own.
        DZIndexMainDrawing sdx = new DZIndexMainDrawing(context, "SDX");
        String sdx_name = resources.getString(StringRes2.stock_index_sdx);
        sdx.setUrl(descriptionUrl(sdx_name));
        //设置蒙层背景
        sdx.setMaskResIds(Color2.stock_quote_chart_index_no_qlzz,StringRes2.stock_quote_chart_index_qlzz_desc);
        Option sdx_option = newOption(context, 1, "SDX", sdx_name, sdx, true);
        sdx_option.sort = (options.size() + 1) * 100;
        sdx_option.weight = new String[] {"1"};
        sdx_option.k = new String[]{"1"};
        sdx_option.type = new String[]{"0"};
        sdx_option.levelType = 3;
        sdx_option.hideWithoutLogin = 1;
        sdx_option.hideWithoutAuth = 1;
        sdx_option.hideWithoutVip = 1;
        options.put(sdx_option.getKey(), sdx_option);

        // QLZZ shares its mask with SDX and keeps levelType 3, but it sets none of the hide flags,
        // so it differs from SDX only in its key, title and drawing type string.
        DZIndexMainDrawing qlzz = new DZIndexMainDrawing(context, "QLZZ");
        String qlzz_name = resources.getString(StringRes2.stock_index_qlzz);
        qlzz.setUrl(descriptionUrl(qlzz_name));
        qlzz.setMaskResIds(Color2.stock_quote_chart_index_no_qlzz,StringRes2.stock_quote_chart_index_qlzz_desc);
        Option qlzz_option = newOption(context, 1, "QLZZ", qlzz_name, qlzz, true);
        qlzz_option.sort = (options.size() + 1) * 100;
        qlzz_option.weight = new String[] {"1"};
        qlzz_option.k = new String[]{"1"};
        qlzz_option.type = new String[]{"0"};
        qlzz_option.levelType = 3;
        options.put(qlzz_option.getKey(), qlzz_option);

        // ZSTJ is the only group 1 DZ entry here that calls setAuth(true) and setValid(true)
        // directly. It also sets login and data with levelType 2, and it sets no authWithLogin.
        BaseIndexDrawing zstj = new DZIndexMainDrawing(context, "ZSTJ");
        String zstj_name = resources.getString(StringRes2.stock_index_zstj);
        zstj.setUrl(descriptionUrl(zstj_name));
        Option zstj_option = newOption(context, 1, "ZSTJ", zstj_name, zstj, false);
        zstj_option.sort = (options.size() + 1) * 100;
        zstj_option.weight = new String[] {"1"};
        zstj_option.k = new String[]{"1"};
        zstj_option.type = new String[]{"0"};
        zstj_option.data = true;
        zstj_option.setAuth(true);
        zstj_option.setValid(true);
        zstj_option.login = true;
        zstj_option.levelType = 2;
        options.put(zstj_option.getKey(), zstj_option);

        // DYBP starts the login-gated pattern shared by DYBP, DKDLZ, JCX, ZLTY and SXNZ: last
        // argument false, login and data true, authWithLogin 1, levelType 2, and no setAuth call.
        BaseIndexDrawing dybp = new DZIndexMainDrawing(context, "DYBP");
        String dybp_name = resources.getString(StringRes2.stock_index_dybp);
        dybp.setUrl(descriptionUrl(dybp_name));
        Option dybp_option = newOption(context, 1, "DYBP", dybp_name, dybp, false);
        dybp_option.sort = (options.size() + 1) * 100;
        dybp_option.weight = new String[] {"1"};
        dybp_option.k = new String[]{"1"};
        dybp_option.type = new String[]{"0"};
        dybp_option.login = true;
        dybp_option.data = true;
        // 免费仅登陆用户可用
        dybp_option.authWithLogin = 1;
        dybp_option.levelType = 2;
        options.put(dybp_option.getKey(), dybp_option);

        BaseIndexDrawing dkdlz = new DZIndexMainDrawing(context, "DKDLZ");
        String dkdlz_name = resources.getString(StringRes2.stock_index_dkdlz);
        dkdlz.setUrl(descriptionUrl(dkdlz_name));
        Option dkdlz_option = newOption(context, 1, "DKDLZ", dkdlz_name, dkdlz, false);
        dkdlz_option.sort = (options.size() + 1) * 100;
        dkdlz_option.weight = new String[] {"1"};
        dkdlz_option.k = new String[]{"1"};
        dkdlz_option.type = new String[]{"0"};
        dkdlz_option.login = true;
        dkdlz_option.data = true;
        // 免费仅登陆用户可用
        dkdlz_option.authWithLogin = 1;
        dkdlz_option.levelType = 2;
        options.put(dkdlz_option.getKey(), dkdlz_option);

        // The key and drawing type are "JCX", but the title comes from the string resource
        // stock_index_jzt; lookups by key must use "JCX".
        BaseIndexDrawing jcx = new DZIndexMainDrawing(context, "JCX");
        String jcx_name = resources.getString(StringRes2.stock_index_jzt);
        jcx.setUrl(descriptionUrl(jcx_name));
        Option jcx_option = newOption(context, 1, "JCX", jcx_name, jcx, false);
        jcx_option.sort = (options.size() + 1) * 100;
        jcx_option.weight = new String[] {"1"};
        jcx_option.k = new String[]{"1"};
        jcx_option.type = new String[]{"0"};
        jcx_option.login = true;
        jcx_option.data = true;
        // 免费仅登陆用户可用
        jcx_option.authWithLogin = 1;
        jcx_option.levelType = 2;
        options.put(jcx_option.getKey(), jcx_option);

        BaseIndexDrawing zlty = new DZIndexMainDrawing(context, "ZLTY");
        String zlty_name = resources.getString(StringRes2.stock_index_zlty);
        zlty.setUrl(descriptionUrl(zlty_name));
        Option zlty_option = newOption(context, 1, "ZLTY", zlty_name, zlty, false);
        zlty_option.sort = (options.size() + 1) * 100;
        zlty_option.weight = new String[] {"1"};
        zlty_option.k = new String[]{"1"};
        zlty_option.type = new String[]{"0"};
        zlty_option.login = true;
        zlty_option.data = true;
        // 免费仅登陆用户可用
        zlty_option.authWithLogin = 1;
        zlty_option.levelType = 2;
        options.put(zlty_option.getKey(), zlty_option);

        BaseIndexDrawing sxnz = new DZIndexMainDrawing(context, "SXNZ");
        String sxnz_name = resources.getString(StringRes2.stock_index_sxnz);
        sxnz.setUrl(descriptionUrl(sxnz_name));
        Option sxnz_option = newOption(context, 1, "SXNZ", sxnz_name, sxnz, false);
        sxnz_option.sort = (options.size() + 1) * 100;
        sxnz_option.weight = new String[] {"1"};
        sxnz_option.k = new String[]{"1"};
        sxnz_option.type = new String[]{"0"};
        sxnz_option.login = true;
        sxnz_option.data = true;
        // 免费仅登陆用户可用
        sxnz_option.authWithLogin = 1;
        sxnz_option.levelType = 2;
        options.put(sxnz_option.getKey(), sxnz_option);

        // Fifteen group 1 entries come before NONE, so its sort is (15 + 1) * 100 = 1600, which
        // places it after every group 1 indicator and before VOL at 1700.
        Option main_none = newOption(context, 1, "NONE", resources.getString(StringRes2.stock_index_none), null, false);
        main_none.sort = (options.size() + 1) * 100;
        main_none.setAuth(true);
        main_none.levelType = -1;
        options.put(main_none.getKey(), main_none);

        // This VOL calls setAuth but not setValid, unlike the VOL in buildDkwxxOptions.
        final Option vol = newOption(context, 2, "VOL", "成交量", new KLineVolumeBars(
                resources.getString(StringRes2.stock_index_vol_format),
                ColorUtils.getColor(context, ChartIndexDrawableIds.text_sub)
        ), false);
        vol.sort = (options.size() + 1) * 100;
        vol.setAuth(true);
        vol.levelType = 1;
        options.put(vol.getKey(), vol);

        // From here the group 2 DZ entries use DZIndexChartRenderer instead of DZIndexMainDrawing.
        // JJCC, LHDL, LNYD, XWZJ and JGZJ all pass true as the last argument, have single k and
        // type values, no weight, and levelType 4.
        BaseIndexDrawing jjcc = new DZIndexChartRenderer(context, "JJCC");
        String jjcc_name = resources.getString(StringRes2.stock_index_jjcc);
        jjcc.setUrl(descriptionUrl(jjcc_name));
        Option jjcc_option = newOption(context, 2, "JJCC", jjcc_name, jjcc, true);
        jjcc_option.sort = (options.size() + 1) * 100;
        jjcc_option.k = new String[]{"1"};
        jjcc_option.type = new String[]{"0"};
        jjcc_option.levelType = 4;
        options.put(jjcc_option.getKey(), jjcc_option);

        // Declared with its concrete type because setLandscapeScale is called on it; 1.6f is given
        // to LHDL, JGZJ and ZLDX only.
        DZIndexChartRenderer lhdl_drawing = new DZIndexChartRenderer(context, "LHDL");
        String lhdl_name = resources.getString(StringRes2.stock_index_lhdl);
        lhdl_drawing.setLandscapeScale(1.6f);
        lhdl_drawing.setUrl(descriptionUrl(lhdl_name));
        Option lhdl_option = newOption(context, 2, "LHDL", lhdl_name, lhdl_drawing, true);
        lhdl_option.sort = (options.size() + 1) * 100;
        lhdl_option.k = new String[]{"1"};
        lhdl_option.type = new String[]{"0"};
        lhdl_option.levelType = 4;
        options.put(lhdl_option.getKey(), lhdl_option);

        BaseIndexDrawing lnyd = new DZIndexChartRenderer(context, "LNYD");
        String lnyd_name = resources.getString(StringRes2.stock_index_lnyd);
        lnyd.setUrl(descriptionUrl(lnyd_name));
        Option lnyd_option = newOption(context, 2, "LNYD", lnyd_name, lnyd, true);
        lnyd_option.sort = (options.size() + 1) * 100;
        lnyd_option.k = new String[]{"1"};
        lnyd_option.type = new String[]{"0"};
        lnyd_option.levelType = 4;
        options.put(lnyd_option.getKey(), lnyd_option);

        BaseIndexDrawing xwzj = new DZIndexChartRenderer(context, "XWZJ");
        String xwzj_name = resources.getString(StringRes2.stock_index_xwzj);
        xwzj.setUrl(descriptionUrl(xwzj_name));
        Option xwzj_option = newOption(context, 2, "XWZJ", xwzj_name, xwzj, true);
        xwzj_option.sort = (options.size() + 1) * 100;
        xwzj_option.k = new String[]{"1"};
        xwzj_option.type = new String[]{"0"};
        xwzj_option.levelType = 4;
        options.put(xwzj_option.getKey(), xwzj_option);

        DZIndexChartRenderer jgzj = new DZIndexChartRenderer(context, "JGZJ");
        String jgzj_name = resources.getString(StringRes2.stock_index_jgzj);
        jgzj.setLandscapeScale(1.6f);
        jgzj.setUrl(descriptionUrl(jgzj_name));
        Option jgzj_option = newOption(context, 2, "JGZJ", jgzj_name, jgzj, true);
        jgzj_option.sort = (options.size() + 1) * 100;
        jgzj_option.k = new String[]{"1"};
        jgzj_option.type = new String[]{"0"};
        jgzj_option.levelType = 4;
        options.put(jgzj_option.getKey(), jgzj_option);

        // QDXF and ZLJC use their own renderers with three k values and levelType 4, and they set
        // all three hide flags, matching ZLZS in group 1.
        Option qdxf = newOption(context, 2, "QDXF", resources
                .getString(StringRes2.stock_index_qdxf), new TrendIndexRender(context),
                true);
        qdxf.sort = (options.size() + 1) * 100;
        qdxf.k = new String[]{"1","2","3"};
        qdxf.levelType = 4;
        qdxf.hideWithoutAuth = 1;
        qdxf.hideWithoutLogin = 1;
        qdxf.hideWithoutVip = 1;
        options.put(qdxf.getKey(), qdxf);

        Option zljc = newOption(context, 2, "ZLJC", resources
                .getString(StringRes2.stock_index_zljc), new MainForceMonitorIndexRender(context),
                true);
        zljc.sort = (options.size() + 1) * 100;
        zljc.k = new String[]{"1","2","3"};
        zljc.levelType = 4;
        zljc.hideWithoutAuth = 1;
        zljc.hideWithoutLogin = 1;
        zljc.hideWithoutVip = 1;
        options.put(zljc.getKey(), zljc);

        // QSGZ and QSJY are the two keys that createGroupRule selects for group 2 when the user is
        // authorized, so both keys must stay in this map for that default to resolve.
        BaseIndexDrawing qsgz = new DZIndexChartRenderer(context, "QSGZ");
        String qsgz_name = resources.getString(StringRes2.stock_index_qsgz);
        qsgz.setUrl(descriptionUrl(qsgz_name));
        Option qsgz_option = newOption(context, 2, "QSGZ", qsgz_name, qsgz, false);
        qsgz_option.sort = (options.size() + 1) * 100;
        qsgz_option.k = new String[]{"1"};
        qsgz_option.type = new String[]{"0"};
        qsgz_option.data = true;
        qsgz_option.login = true;
        // 免费仅登陆用户可用
        qsgz_option.authWithLogin = 1;
        qsgz_option.levelType = 2;
        options.put(qsgz_option.getKey(), qsgz_option);

        BaseIndexDrawing qsjy = new DZIndexChartRenderer(context, "QSJY");
        String qsjy_name = resources.getString(StringRes2.stock_index_qsjy);
        qsjy.setUrl(descriptionUrl(qsjy_name));
        Option qsjy_option = newOption(context, 2, "QSJY", qsjy_name, qsjy, false);
        qsjy_option.sort = (options.size() + 1) * 100;
        qsjy_option.k = new String[]{"1"};
        qsjy_option.type = new String[]{"0"};
        qsjy_option.data = true;
        qsjy_option.login = true;
        // 免费仅登陆用户可用
        qsjy_option.authWithLogin = 1;
        qsjy_option.levelType = 2;
        options.put(qsjy_option.getKey(), qsjy_option);

        // ZJDN passes true as the last argument with levelType 3 and sets no hide, login or VIP
        // flag.
        BaseIndexDrawing zjdn = new DZIndexChartRenderer(context, "ZJDN");
        String zjdn_name = resources.getString(StringRes2.stock_index_zjdn);
        zjdn.setUrl(descriptionUrl(zjdn_name));
        Option zjdn_option = newOption(context, 2, "ZJDN", zjdn_name, zjdn, true);
        zjdn_option.sort = (options.size() + 1) * 100;
        zjdn_option.k = new String[]{"1"};
        zjdn_option.type = new String[]{"0"};
        zjdn_option.levelType = 3;
        options.put(zjdn_option.getKey(), zjdn_option);

        // ZLXF, QXQJ and ZJBY form the VIP set: their own renderers, three k values, authWithVip 1
        // and levelType 3, with no login or hide flags.
        Option zlxf = newOption(context, 2, "ZLXF", resources
                .getString(StringRes2.stock_index_zlxf), new ZlxfChartIndex(context),
                true);
        zlxf.sort = (options.size() + 1) * 100;
        zlxf.k = new String[]{"1","2","3"};
        zlxf.authWithVip = 1;
        zlxf.levelType = 3;
        options.put(zlxf.getKey(), zlxf);

        Option qxqj = newOption(context, 2, "QXQJ", resources
                .getString(StringRes2.stock_index_qxqj), new SentimentZoneIndexRender(context),
                true);
        qxqj.sort = (options.size() + 1) * 100;
        qxqj.k = new String[]{"1","2","3"};
        qxqj.authWithVip = 1;
        qxqj.levelType = 3;
        options.put(qxqj.getKey(), qxqj);

        Option zjby = newOption(context, 2, "ZJBY", resources
                .getString(StringRes2.stock_index_zjby), new FundDivergenceIndexRender(context),
                true);
        zjby.sort = (options.size() + 1) * 100;
        zjby.k = new String[]{"1","2","3"};
        zjby.authWithVip = 1;
        zjby.levelType = 3;
        options.put(zjby.getKey(), zjby);

        // BDJM through SXJD repeat the login-gated pattern from DYBP for group 2: data and login
        // true, authWithLogin 1, levelType 2, last argument false.
        BaseIndexDrawing bdjm = new DZIndexChartRenderer(context, "BDJM");
        String bdjm_name = resources.getString(StringRes2.stock_index_bdjm);
        bdjm.setUrl(descriptionUrl(bdjm_name));
        Option bdjm_option = newOption(context, 2, "BDJM", bdjm_name, bdjm, false);
        bdjm_option.sort = (options.size() + 1) * 100;
        bdjm_option.k = new String[]{"1"};
        bdjm_option.type = new String[]{"0"};
        bdjm_option.data = true;
        bdjm_option.login = true;
        // 免费仅登陆用户可用
        bdjm_option.authWithLogin = 1;
        bdjm_option.levelType = 2;
        options.put(bdjm_option.getKey(), bdjm_option);

        // The local variable is spelled ljhq, but the drawing type, the option key and the string
        // resource all use "LJQH"; the key is what ends up in the map.
        BaseIndexDrawing ljhq = new DZIndexChartRenderer(context, "LJQH");
        String ljhq_name = resources.getString(StringRes2.stock_index_ljqh);
        ljhq.setUrl(descriptionUrl(ljhq_name));
        Option ljhq_option = newOption(context, 2, "LJQH", ljhq_name, ljhq, false);
        ljhq_option.sort = (options.size() + 1) * 100;
        ljhq_option.k = new String[]{"1"};
        ljhq_option.type = new String[]{"0"};
        ljhq_option.data = true;
        ljhq_option.login = true;
        // 免费仅登陆用户可用
        ljhq_option.authWithLogin = 1;
        ljhq_option.levelType = 2;
        options.put(ljhq_option.getKey(), ljhq_option);

        BaseIndexDrawing hys = new DZIndexChartRenderer(context, "HYS");
        String hys_name = resources.getString(StringRes2.stock_index_hys);
        hys.setUrl(descriptionUrl(hys_name));
        Option hys_option = newOption(context, 2, "HYS", hys_name, hys, false);
        hys_option.sort = (options.size() + 1) * 100;
        hys_option.k = new String[]{"1"};
        hys_option.type = new String[]{"0"};
        hys_option.data = true;
        hys_option.login = true;
        // 免费仅登陆用户可用
        hys_option.authWithLogin = 1;
        hys_option.levelType = 2;
        options.put(hys_option.getKey(), hys_option);

        BaseIndexDrawing ccf = new DZIndexChartRenderer(context, "CCF");
        String ccf_name = resources.getString(StringRes2.stock_index_ccf);
        ccf.setUrl(descriptionUrl(ccf_name));
        Option ccf_option = newOption(context, 2, "CCF", ccf_name, ccf, false);
        ccf_option.sort = (options.size() + 1) * 100;
        ccf_option.k = new String[]{"1"};
        ccf_option.type = new String[]{"0"};
        ccf_option.data = true;
        ccf_option.login = true;
        // 免费仅登陆用户可用
        ccf_option.authWithLogin = 1;
        ccf_option.levelType = 2;
        options.put(ccf_option.getKey(), ccf_option);

        BaseIndexDrawing dbxf = new DZIndexChartRenderer(context, "DBXF");
        String dbxf_name = resources.getString(StringRes2.stock_index_dbxf);
        dbxf.setUrl(descriptionUrl(dbxf_name));
        Option dbxf_option = newOption(context, 2, "DBXF", dbxf_name, dbxf, false);
        dbxf_option.sort = (options.size() + 1) * 100;
        dbxf_option.k = new String[]{"1"};
        dbxf_option.type = new String[]{"0"};
        dbxf_option.data = true;
        dbxf_option.login = true;
        // 免费仅登陆用户可用
        dbxf_option.authWithLogin = 1;
        dbxf_option.levelType = 2;
        options.put(dbxf_option.getKey(), dbxf_option);

        // ZLDX is the only login-gated entry that also gets a landscape scale, which is why it is
        // declared as a DZIndexChartRenderer.
        DZIndexChartRenderer zldx = new DZIndexChartRenderer(context, "ZLDX");
        String zldx_name = resources.getString(StringRes2.stock_index_zldx);
        zldx.setUrl(descriptionUrl(zldx_name));
        zldx.setLandscapeScale(1.6f);
        Option zldx_option = newOption(context, 2, "ZLDX", zldx_name, zldx, false);
        zldx_option.sort = (options.size() + 1) * 100;
        zldx_option.k = new String[]{"1"};
        zldx_option.type = new String[]{"0"};
        zldx_option.data = true;
        zldx_option.login = true;
        // 免费仅登陆用户可用
        zldx_option.authWithLogin = 1;
        zldx_option.levelType = 2;
        options.put(zldx_option.getKey(), zldx_option);

        BaseIndexDrawing zllh = new DZIndexChartRenderer(context, "ZLLH");
        String zllh_name = resources.getString(StringRes2.stock_index_zllh);
        zllh.setUrl(descriptionUrl(zllh_name));
        Option zllh_option = newOption(context, 2, "ZLLH", zllh_name, zllh, false);
        zllh_option.sort = (options.size() + 1) * 100;
        zllh_option.k = new String[]{"1"};
        zllh_option.type = new String[]{"0"};
        zllh_option.login = true;
        zllh_option.data = true;
        // 免费仅登陆用户可用
        zllh_option.authWithLogin = 1;
        zllh_option.levelType = 2;
        options.put(zllh_option.getKey(), zllh_option);

        BaseIndexDrawing zlzz = new DZIndexChartRenderer(context, "ZLZZ");
        String zlzz_name = resources.getString(StringRes2.stock_index_zlzz);
        zlzz.setUrl(descriptionUrl(zlzz_name));
        Option zlzz_option = newOption(context, 2, "ZLZZ", zlzz_name, zlzz, false);
        zlzz_option.sort = (options.size() + 1) * 100;
        zlzz_option.k = new String[]{"1"};
        zlzz_option.type = new String[]{"0"};
        zlzz_option.login = true;
        zlzz_option.data = true;
        // 免费仅登陆用户可用
        zlzz_option.authWithLogin = 1;
        zlzz_option.levelType = 2;
        options.put(zlzz_option.getKey(), zlzz_option);

        BaseIndexDrawing jgqd = new DZIndexChartRenderer(context, "JGQD");
        String jgqd_name = resources.getString(StringRes2.stock_index_jgqd);
        jgqd.setUrl(descriptionUrl(jgqd_name));
        Option jgqd_option = newOption(context, 2, "JGQD", jgqd_name, jgqd, false);
        jgqd_option.sort = (options.size() + 1) * 100;
        jgqd_option.k = new String[]{"1"};
        jgqd_option.type = new String[]{"0"};
        jgqd_option.login = true;
        jgqd_option.data = true;
        // 免费仅登陆用户可用
        jgqd_option.authWithLogin = 1;
        jgqd_option.levelType = 2;
        options.put(jgqd_option.getKey(), jgqd_option);

        BaseIndexDrawing sxjd = new DZIndexChartRenderer(context, "SXJD");
        String sxjd_name = resources.getString(StringRes2.stock_index_sxjd);
        sxjd.setUrl(descriptionUrl(sxjd_name));
        Option sxjd_option = newOption(context, 2, "SXJD", sxjd_name, sxjd, false);
        sxjd_option.sort = (options.size() + 1) * 100;
        sxjd_option.k = new String[]{"1"};
        sxjd_option.type = new String[]{"0"};
        sxjd_option.login = true;
        sxjd_option.data = true;
        // 免费仅登陆用户可用
        sxjd_option.authWithLogin = 1;
        sxjd_option.levelType = 2;
        options.put(sxjd_option.getKey(), sxjd_option);

        // The plain MACD, KDJ and RSI drawings come last, so if all keys are distinct they get the
        // three largest sorts: 4000, 4100 and 4200.
        Option macd = newOption(context, 2, "MACD", "MACD", new MACDDrawing(), false);
        macd.sort = (options.size() + 1) * 100;
        macd.setAuth(true);
        macd.levelType = 1;
        options.put(macd.getKey(), macd);

        Option kdj = newOption(context, 2, "KDJ", "KDJ", new KDJDrawing(), false);
        kdj.sort = (options.size() + 1) * 100;
        kdj.setAuth(true);
        kdj.levelType = 1;
        options.put(kdj.getKey(), kdj);

        Option rsi = newOption(context, 2, "RSI", "RSI", new RSIDrawing(), false);
        rsi.sort = (options.size() + 1) * 100;
        rsi.setAuth(true);
        rsi.levelType = 1;
        options.put(rsi.getKey(), rsi);

        return options;
    }

    /**
     * When authorized, group 1 gives {"SJNX"} and group 2 gives {"HXFK", "LTGD", "ZQXY"}, which
     * are the keys buildSjnxOptions creates. When not authorized, it falls back to MA and VOL.
     * Group 0 gives {"1"}, and any other group gives null.
     */
    public static OptionStore.OptionsFallback createLoginGroupRule() {
        return new OptionStore.OptionsFallback() {
            @Override
            public String[] fetchOptions(boolean authorized, int group) {
                switch (group) {
                    case 0: return new String[] {
                        String.valueOf(1)
                    };
                    case 1: return new String[] {
                        authorized ? "SJNX" : "MA"
                    };
                    case 2:
                        return authorized ? new String[] {"HXFK", "LTGD", "ZQXY"} : new String[] {"VOL"};
                }
                return null;
            }
        };
    }

    /**
     * Returns eleven entries: MA, BOLL, SJNX and NONE in group 1, then VOL, HXFK, LTGD, ZQXY,
     * MACD, KDJ and RSI in group 2, with sorts 100 through 1100 when keys are distinct. Like
     * buildDkwxxOptions, it loads none of the caches.
     */
    public static Map<String, IndexOption> buildSjnxOptions(Context context) {
        Resources resources = context.getResources();
        final Map options = new HashMap<>(17);

        Option ma = newOption(context, 1, "MA", "MA", new MADrawing(), false);
        ma.sort = (options.size() + 1) * 100;
        ma.setAuth(true);
        ma.levelType = 1;
        options.put(ma.getKey(), ma);

        Option boll = newOption(context, 1, "BOLL", "BOLL", new BollDrawing(), false);
        boll.sort = (options.size() + 1) * 100;
        boll.setAuth(true);
        boll.levelType = 1;
        options.put(boll.getKey(), boll);

        // SJNX uses type "1" and the EXTRA_QLHJ extra. It also combines setAuth(true) and
        // setValid(true) with authWithLogin 1, where the login-gated entries in buildIndexOptions
        // set only authWithLogin.
        BaseIndexDrawing sjnx = new DZIndexMainDrawing(context, "SJNX");
        String sjnx_name = resources.getString(StringRes2.stock_index_sjnx);
        sjnx.setUrl(descriptionUrl(sjnx_name));
        Option sjnx_option = newOption(context, 1, "SJNX", sjnx_name, sjnx, false);
        sjnx_option.sort = (options.size() + 1) * 100;
        sjnx_option.weight = new String[] {"1"};
        sjnx_option.k = new String[]{"1"};
        sjnx_option.type = new String[]{"1"};
        sjnx_option.login = true;
        sjnx_option.data = true;
        sjnx_option.extra = EXTRA_QLHJ;
        sjnx_option.setAuth(true);
        sjnx_option.setValid(true);
        sjnx_option.authWithLogin = 1;
        sjnx_option.levelType = 2;
        options.put(sjnx_option.getKey(), sjnx_option);

        Option main_none = newOption(context, 1, "NONE", resources.getString(StringRes2.stock_index_none), null, false);
        main_none.sort = (options.size() + 1) * 100;
        main_none.setAuth(true);
        main_none.levelType = -1;
        options.put(main_none.getKey(), main_none);

        final Option vol = newOption(context, 2, "VOL", "成交量", new KLineVolumeBars(
                resources.getString(StringRes2.stock_index_vol_format),
                ColorUtils.getColor(context, ChartIndexDrawableIds.text_sub)
        ), false);
        vol.sort = (options.size() + 1) * 100;
        vol.setAuth(true);
        vol.levelType = 1;
        options.put(vol.getKey(), vol);

        // HXFK, LTGD and ZQXY share one setup: type "1", EXTRA_QLHJ extra, data and login true,
        // auth and valid set directly, authWithLogin 1 and levelType 2.
        BaseIndexDrawing hxfk = new DZIndexChartRenderer(context, "HXFK");
        String hxfk_name = resources.getString(StringRes2.stock_index_hxfk);
        hxfk.setUrl(descriptionUrl(hxfk_name));
        Option hxfk_option = newOption(context, 2, "HXFK", hxfk_name, hxfk, false);
        hxfk_option.sort = (options.size() + 1) * 100;
        hxfk_option.k = new String[]{"1"};
        hxfk_option.extra = EXTRA_QLHJ;
        hxfk_option.type = new String[]{"1"};
        hxfk_option.data = true;
        hxfk_option.login = true;
        hxfk_option.setAuth(true);
        hxfk_option.setValid(true);
        hxfk_option.authWithLogin = 1;
        hxfk_option.levelType = 2;
        options.put(hxfk_option.getKey(), hxfk_option);

        BaseIndexDrawing ltgd = new DZIndexChartRenderer(context, "LTGD");
        String ltgd_name = resources.getString(StringRes2.stock_index_ltgd);
        ltgd.setUrl(descriptionUrl(ltgd_name));
        Option ltgd_option = newOption(context, 2, "LTGD", ltgd_name, ltgd, false);
        ltgd_option.sort = (options.size() + 1) * 100;
        ltgd_option.k = new String[]{"1"};
        ltgd_option.extra = EXTRA_QLHJ;
        ltgd_option.type = new String[]{"1"};
        ltgd_option.data = true;
        ltgd_option.login = true;
        ltgd_option.setAuth(true);
        ltgd_option.setValid(true);
        ltgd_option.authWithLogin = 1;
        ltgd_option.levelType = 2;
        options.put(ltgd_option.getKey(), ltgd_option);

        BaseIndexDrawing zqxy = new DZIndexChartRenderer(context, "ZQXY");
        String zqxy_name = resources.getString(StringRes2.stock_index_zqxy);
        zqxy.setUrl(descriptionUrl(zqxy_name));
        Option zqxy_option = newOption(context, 2, "ZQXY", zqxy_name, zqxy, false);
        zqxy_option.sort = (options.size() + 1) * 100;
        zqxy_option.k = new String[]{"1"};
        zqxy_option.extra = EXTRA_QLHJ;
        zqxy_option.type = new String[]{"1"};
        zqxy_option.data = true;
        zqxy_option.login = true;
        zqxy_option.setAuth(true);
        zqxy_option.setValid(true);
        zqxy_option.authWithLogin = 1;
        zqxy_option.levelType = 2;
        options.put(zqxy_option.getKey(), zqxy_option);

        Option macd = newOption(context, 2, "MACD", "MACD", new MACDDrawing(), false);
        macd.sort = (options.size() + 1) * 100;
        macd.setAuth(true);
        macd.levelType = 1;
        options.put(macd.getKey(), macd);

        Option kdj = newOption(context, 2, "KDJ", "KDJ", new KDJDrawing(), false);
        kdj.sort = (options.size() + 1) * 100;
        kdj.setAuth(true);
        kdj.levelType = 1;
        options.put(kdj.getKey(), kdj);

        Option rsi = newOption(context, 2, "RSI", "RSI", new RSIDrawing(), false);
        rsi.sort = (options.size() + 1) * 100;
        rsi.setAuth(true);
        rsi.levelType = 1;
        options.put(rsi.getKey(), rsi);

        return options;
    }

    /**
     * Creates the map on first use, then checks every key on its own and decodes only the missing
     * ones. Unlike the drawable loaders, there is no early return once the map is non-empty, so a
     * key added to this list is still filled on the next call even after an earlier load.
     */
    private static void loadIndexBitmaps(Context context) {
        if (bitmapCache == null) {
            bitmapCache = new HashMap<>();
        }
        // The pairs "jcx_01" and "190" and the pairs "jcx_02" and "191" are filled from the same
        // resource ids, but each key makes its own decode call.
        putBitmapIfAbsent(bitmapCache, "jcx_01", context, Color2.stock_quote_chart_index_jcx1);
        putBitmapIfAbsent(bitmapCache, "jcx_02", context, Color2.stock_quote_chart_index_jcx0);
        putBitmapIfAbsent(bitmapCache, "01", context, Color2.stock_quote_chart_index_ljqh1);
        putBitmapIfAbsent(bitmapCache, "02", context, Color2.stock_quote_chart_index_ljqh2);
        putBitmapIfAbsent(bitmapCache, "05", context, Color2.stock_quote_chart_index_zldhqb5);
        putBitmapIfAbsent(bitmapCache, "09", context, Color2.stock_quote_chart_zldhqb_index_09);
        // The keys "38" and "39" both decode the same resource, stock_quote_chart_icon_38.
        putBitmapIfAbsent(bitmapCache, "38", context, Color2.stock_quote_chart_icon_38);
        putBitmapIfAbsent(bitmapCache, "39", context, Color2.stock_quote_chart_icon_38);
        putBitmapIfAbsent(bitmapCache, "101", context, Color2.stock_quote_chart_sxnz_index_101);
        putBitmapIfAbsent(bitmapCache, "103", context, Color2.stock_quote_chart_sxnz_index_103);
        putBitmapIfAbsent(bitmapCache, "108", context, Color2.stock_quote_chart_qlzz_index_108);
        putBitmapIfAbsent(bitmapCache, "109", context, Color2.stock_quote_chart_qlzz_index_109);
        putBitmapIfAbsent(bitmapCache, "110", context, Color2.stock_quote_chart_qlzz_index_110);
        putBitmapIfAbsent(bitmapCache, "111", context, Color2.stock_quote_chart_qlzz_index_111);
        putBitmapIfAbsent(bitmapCache, "112", context, Color2.stock_quote_chart_qlzz_index_112);
        putBitmapIfAbsent(bitmapCache, "113", context, Color2.stock_quote_chart_qlzz_index_113);
        putBitmapIfAbsent(bitmapCache, "114", context, Color2.stock_quote_chart_qlzz_index_114);
        putBitmapIfAbsent(bitmapCache, "115", context, Color2.stock_quote_chart_yzmx_index_115);
        putBitmapIfAbsent(bitmapCache, "116", context, Color2.stock_quote_chart_yzmx_index_116);
        putBitmapIfAbsent(bitmapCache, "117", context, Color2.stock_quote_chart_bdnx_index_117);
        putBitmapIfAbsent(bitmapCache, "118", context, Color2.stock_quote_chart_bdnx_index_118);
        putBitmapIfAbsent(bitmapCache, "190", context, Color2.stock_quote_chart_index_jcx1);
        putBitmapIfAbsent(bitmapCache, "191", context, Color2.stock_quote_chart_index_jcx0);
        putBitmapIfAbsent(bitmapCache, "193", context, Color2.stock_quote_chart_fszj_index_193);
    }

    /**
     * The context parameter is not used. The method returns an IndexOption, and the callers store
     * it in Option variables, so IndexOption must be assignable to Option.
     */
    private static IndexOption newOption(Context context, int group, String type, String title, ChartDrawing drawing, boolean ditto) {
        return new IndexOption(group, type, title, drawing, ditto);
    }

    /**
     * Null until loadIndexBitmaps first runs; getBitmapCache returns this same map, so callers see
     * later additions and can change its contents.
     */
    private static Map<String, Bitmap> bitmapCache;

    public static Map<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    /**
     * A key is decoded only when its current value is null. If decoding gives null, the null is
     * stored, so the next call sees null again and retries that key.
     */
    private static void putBitmapIfAbsent(Map<String, Bitmap> bitmaps, String key, Context context, int resId) {
        Bitmap bitmap = bitmaps.get(key);
        if (bitmap == null) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
            bitmaps.put(key, bitmap);
        }
    }

    /**
     * Builds the description link with an empty code, so the query ends in "code=" with no value
     * after it.
     */
    private static String descriptionUrl(String indexCName) {
        return descriptionUrlWithCode(indexCName,"");
    }

    /**
     * The name and code go into the query string unchanged through String.format, and
     * Webs.concatBaseUrl then joins the relative path with its base. For example, the name "MA"
     * with an empty code produces the path ending in "name=MA&code=".
     */
    private static String descriptionUrlWithCode(String indexCName,String code) {
        String url = String.format("/ldx/stock/indicators-description?name=%s&code=%s",indexCName,code);
        return Webs.concatBaseUrl(url);
    }

    /**
     * The only key loadXljIcon stores into xljIcons.
     */
    public static final String XLJ_ICON_KEY = "xlj_icon";

    /**
     * Created when the class loads and never replaced, so unlike the other caches it is never
     * null; it is public and can be changed from outside.
     */
    public static final Map<String, Drawable> xljIcons = new HashMap<>();

    /**
     * Returns as soon as the map holds any entry, so the icon is fetched once per process unless
     * the map is cleared.
     */
    public static void loadXljIcon(Context context) {
        final Map<String, Drawable> icons = xljIcons;
        if (!icons.isEmpty()) {
            return;
        }
        putDrawableIfAbsent(icons, XLJ_ICON_KEY, ColorUtils.getDrawable(context,Color2.stock_quote_chart_icon_xlj));
    }
    /**
     * 分时图多指标
     * @param context 上下文环境
     */
    @SuppressWarnings("unchecked")
    public static List<IndexOption> buildMinuteOptions(Context context) {
        // Only the bitmap cache is loaded here; the icon, group and XLJ drawable caches keep
        // whatever state earlier calls left them in.
        loadIndexBitmaps(context);
        List options = new ArrayList<>();
        Resources resources = context.getResources();

        BaseIndexDrawing jgyy = new DZIndexMainDrawing(context, "JGYY");
        String jgyy_name = resources.getString(StringRes2.stock_index_jgyy);
        jgyy.setUrl(descriptionUrl(jgyy_name));
        // JGYY and FSZJ set no sort, so they keep whatever default Option gives them, while NONE
        // and VOL below get computed sorts.
        Option jgyy_option = newOption(context, 1, "JGYY", jgyy_name, jgyy, false);
        jgyy_option.weight = new String[] {"1"};
        jgyy_option.data = true;
        jgyy_option.setAuth(true);
        jgyy_option.setValid(true);
        jgyy_option.levelType = 2;
        options.add(jgyy_option);

        BaseIndexDrawing fszj = new DZIndexMainDrawing(context, "FSZJ");
        String fszj_name = resources.getString(StringRes2.stock_index_fszj);
        fszj.setUrl(descriptionUrl(fszj_name));
        Option fszj_option = newOption(context, 1, "FSZJ", fszj_name, fszj, false);
        fszj_option.weight = new String[] {"1"};
        fszj_option.data = true;
        fszj_option.setAuth(true);
        fszj_option.setValid(true);
        fszj_option.levelType = 2;
        options.add(fszj_option);

        Option main_none = newOption(context, 1, "NONE", resources.getString(StringRes2.stock_index_none), null, false);
        // Two entries already sit in the list, so NONE gets (2 + 1) * 100 = 300.
        main_none.sort = (options.size() + 1) * 100;
        main_none.setAuth(true);
        main_none.levelType = -1;
        options.add(main_none);

        final Option vol = newOption(context, 2, "VOL", "成交量", new KLineVolumeBars(
                resources.getString(StringRes2.stock_index_vol_format),
                ColorUtils.getColor(context, ChartIndexDrawableIds.text_sub)
        ), false);
        // VOL follows three entries and gets (3 + 1) * 100 = 400.
        vol.sort = (options.size() + 1) * 100;
        vol.setAuth(true);
        vol.levelType = 1;
        options.add(vol);

        BaseIndexDrawing zlfs = new DZIndexChartRenderer(context, "ZLFS");
        String zlfs_name = resources.getString(StringRes2.stock_index_zlfs);
        zlfs.setUrl(descriptionUrl(zlfs_name));
        // ZLFS, which createMaVolGroupRule names for group 2, sets no sort, the same as
        // ZLZZ_MINUTES below.
        Option zlfs_option = newOption(context, 2, "ZLFS", zlfs_name, zlfs, false);
        zlfs_option.data = true;
        zlfs_option.setAuth(true);
        zlfs_option.setValid(true);
        zlfs_option.levelType = 2;
        options.add(zlfs_option);

        // The title comes from stock_index_zlzz, but the link name comes from
        // stock_index_zlzz_minutes and the code from the repository's index code map. If that map
        // has no "ZLZZ_MINUTES" entry, get returns null and String.format writes it as the text
        // null.
        BaseIndexDrawing zlzz = new DZIndexChartRenderer(context, "ZLZZ_MINUTES");
        String zlzz_name = resources.getString(StringRes2.stock_index_zlzz);
        zlzz.setUrl(descriptionUrlWithCode(resources.getString(StringRes2.stock_index_zlzz_minutes),DZRepository.Companion.getIndexCodes().get("ZLZZ_MINUTES")));
        Option zlzz_option = newOption(context, 2, "ZLZZ_MINUTES", zlzz_name, zlzz, false);
        zlzz_option.data = true;
        zlzz_option.setAuth(true);
        zlzz_option.setValid(true);
        zlzz_option.levelType = 2;
        options.add(zlzz_option);

        // The order of the list is the order of the adds: JGYY, FSZJ, NONE, VOL, ZLFS,
        // ZLZZ_MINUTES.
        return options;
    }

    /**
     * Null until loadGroupDrawables first runs; getGroupDrawables returns this same map.
     */
    private static Map<String, Drawable> groupDrawables;

    public static Map<String, Drawable> getGroupDrawables() {
        return groupDrawables;
    }

    public static final String ETF_DETAIL_KEY = "ETF_DETAIL";

    /**
     * Creates the map on first use and then returns early whenever it already holds an entry, so
     * only the first successful call stores the "SP_GROUP_LJS" drawable.
     */
    public static void loadGroupDrawables(Context context) {
        if (groupDrawables == null) {
            groupDrawables = new HashMap<>();
        }
        if (!groupDrawables.isEmpty()) {
            return;
        }
        putDrawableIfAbsent(groupDrawables, "SP_GROUP_LJS", ColorUtils.getDrawable(context,Color2.stock_quote_long_jia_su));
    }

    public static Map<String, Drawable> getIconCache() {
        return iconCache;
    }

    /**
     * Uses the same check as loadGroupDrawables: if any icon is present, nothing is reloaded, so
     * the keys are added only by the first call that finds the map empty.
     */
    public static void loadYzmxIcons(Context context) {
        if (iconCache == null) {
            iconCache = new HashMap<>();
        }
        if (!iconCache.isEmpty()) {
            return;
        }
        putDrawableIfAbsent(iconCache, "-1", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_bang));
        putDrawableIfAbsent(iconCache, "3", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_3));
        putDrawableIfAbsent(iconCache, "4", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_4));
        putDrawableIfAbsent(iconCache, "5", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_5));
        putDrawableIfAbsent(iconCache, "6", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_6));
        putDrawableIfAbsent(iconCache, "7", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_7));
        putDrawableIfAbsent(iconCache, "8", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_8));
        putDrawableIfAbsent(iconCache, "9", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_9));
        putDrawableIfAbsent(iconCache, "10", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_10));
        putDrawableIfAbsent(iconCache, "11", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_11));
        putDrawableIfAbsent(iconCache, "12", ColorUtils.getDrawable(context, Color2.stock_quote_chart_yzmx_12));
    }

    /**
     * A null map is ignored. An existing non-null value is kept, but a stored null counts as
     * absent and is replaced. A null drawable is stored as given, so the map still becomes
     * non-empty, and the loaders that return early on a non-empty map will not retry it.
     */
    private static void putDrawableIfAbsent(Map<String, Drawable> icons, String key, Drawable drawable) {
        if (icons == null) {
            return;
        }
        Drawable icon = icons.get(key);
        if (icon == null) {
            icons.put(key, drawable);
        }
    }
}

/*
 * Turns the JSON reply of an index calculation into a CustomIndexSource with one float row per
 * bar, picking the row layout by the index name held on the IndexTokenFunction it was built with.
 * Each case pulls its series from outData. PPItem and ZJBYItem readers fill pairs of slots, while
 * plain "points" arrays fill single slots through the repository's float helpers. The row count is
 * the smaller of the requested count and the length of one lead series, and every other series in
 * that case is read at the same positions.
 */
package com.telrobex.stock.repository.yourui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrobex.stock.index.CustomIndexSource;

import io.reactivex.functions.Function;

/**
 * Runs as the last map step of the chain built in IndexTokenFunction, taking the JsonObject that
 * YRHttpResultTransformer emits.
 */
class IndexResponseMapper implements Function<JsonObject, CustomIndexSource> {

    /**
     * Gives access to the source function's name, count and repository; the repository is also the
     * outer instance needed to create PPItem and ZJBYItem.
     */
    final IndexTokenFunction tokenFunction;

    IndexResponseMapper(IndexTokenFunction tokenFunction) {
        this.tokenFunction = tokenFunction;
    }

    @Override
    public CustomIndexSource apply(JsonObject response) throws Exception {
        CustomIndexSource index = new CustomIndexSource();
        // Every named case looks its series up inside outData, so a reply without it throws a
        // NullPointerException at the first lookup and the stream fails; the default case reads
        // nothing.
        JsonObject outData = response.getAsJsonObject("outData");
        // Any name other than the six listed falls to default and yields an empty list.
        switch (tokenFunction.sourceFunction.name) {

            case "ZLZS":
                // Both readers are built with the zero rule on, so a zero price becomes NaN, and
                // so does a missing one.
                YouRuiRepository.PPItem rishengxia = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0032", true);
                YouRuiRepository.PPItem rihuixian = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0033", true);
                JsonArray caopanxian = outData.getAsJsonObject("操盘线").getAsJsonArray("points");

                // min is declared here and shared with the later cases through the switch's single
                // scope; each case assigns it before its loop. Example: count 200 with 150
                // conditions gives 150 rows. The "points" array is read at the same indexes, so if
                // it is shorter, get throws IndexOutOfBoundsException.
                int min = Math.min(tokenFunction.sourceFunction.count, rishengxia.size());
                for (int i=0; i<min; i++) {
                    // Row layout: slots 0-1 come from the first reader, 2-3 from the second, and 4
                    // from the "points" series.
                    float[] elements = new float[5];
                    rishengxia.apply(0, elements, i);
                    rihuixian.apply(1, elements, i);
                    // Unlike the toFloat calls in the other cases, a zero here becomes NaN as well
                    // as a missing value.
                    elements[4] = tokenFunction.sourceFunction.repository.toFloatZeroAsNaN(caopanxian.get(i), true);
                    index.list.add(elements);
                }
                break;

            case "ZLXF":
                // These readers use the two-argument constructor, so zero and missing prices both
                // read as 0, and only a non-positive condition gives NaN.
                YouRuiRepository.PPItem duanheiduanhong = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0035");
                YouRuiRepository.PPItem duanhuangduanlan = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0036");
                YouRuiRepository.PPItem jiehuangjielan = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0031\u0034");
                YouRuiRepository.PPItem jiehuijiehong = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0031\u0035");
                JsonArray duangao = outData.getAsJsonObject("短高").getAsJsonArray("points");
                JsonArray gaodi = outData.getAsJsonObject("高抛").getAsJsonArray("points");
                JsonArray didi = outData.getAsJsonObject("低吸").getAsJsonArray("points");
                JsonArray duandi = outData.getAsJsonObject("短底").getAsJsonArray("points");
                JsonArray zhongzhi = outData.getAsJsonObject("中值").getAsJsonArray("points");
                JsonArray duanzhi = outData.getAsJsonObject("短值").getAsJsonArray("points");

                // Here the row count follows the first "points" array rather than a reader; the
                // four readers and the other five arrays must hold at least that many entries.
                min = Math.min(tokenFunction.sourceFunction.count, duangao.size());
                for (int i=0; i<min; i++) {
                    // Slots 0-7 hold four reader pairs (reader k writes 2k and 2k+1); slots 8-13
                    // hold the six arrays in declaration order, each NaN when the point is null.
                    float[] elements = new float[14];
                    duanheiduanhong.apply(0, elements, i);
                    duanhuangduanlan.apply(1, elements, i);
                    jiehuangjielan.apply(2, elements, i);
                    jiehuijiehong.apply(3, elements, i);
                    elements[8] = tokenFunction.sourceFunction.repository.toFloat(duangao.get(i));
                    elements[9] = tokenFunction.sourceFunction.repository.toFloat(gaodi.get(i));
                    elements[10] = tokenFunction.sourceFunction.repository.toFloat(didi.get(i));
                    elements[11] = tokenFunction.sourceFunction.repository.toFloat(duandi.get(i));
                    elements[12] = tokenFunction.sourceFunction.repository.toFloat(zhongzhi.get(i));
                    elements[13] = tokenFunction.sourceFunction.repository.toFloat(duanzhi.get(i));

                    index.list.add(elements);
                }
                break;

            case "ZJBY":
                // Each ZJBYItem pairs a red and a green keyed entry. Six of them fill all twelve
                // slots, with item k writing slots 2k and 2k+1; for example, the fourth item
                // writes 6 and 7.
                YouRuiRepository.ZJBYItem zong = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0032", "\u0024\u0033");
                YouRuiRepository.ZJBYItem loke = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0037", "\u0024\u0038");
                YouRuiRepository.ZJBYItem tian = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0031\u0032", "\u0024\u0031\u0033");
                YouRuiRepository.ZJBYItem yongheng = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0031\u0037", "\u0024\u0031\u0038");
                YouRuiRepository.ZJBYItem ning = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0032\u0030", "\u0024\u0032\u0031");
                YouRuiRepository.ZJBYItem ying = tokenFunction.sourceFunction.repository.new ZJBYItem(outData, "\u0024\u0032\u0035", "\u0024\u0032\u0036");

                // The first item's red condition length bounds the rows, and the other five items
                // are read at the same positions.
                min = Math.min(tokenFunction.sourceFunction.count, zong.size());
                for (int i=0; i<min; i++) {
                    float[] elements = new float[12];
                    zong.apply(0, elements, i);
                    loke.apply(1, elements, i);
                    tian.apply(2, elements, i);
                    yongheng.apply(3, elements, i);
                    ning.apply(4, elements, i);
                    ying.apply(5, elements, i);

                    index.list.add(elements);
                }

                break;

            case "ZLJC":
                YouRuiRepository.PPItem duanjiejian = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0031\u0030");
                YouRuiRepository.PPItem zhongjiejian = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0033\u0030");
                YouRuiRepository.PPItem changlei = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0034\u0038");
                YouRuiRepository.PPItem changlv = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0036\u0034");

                JsonArray zhulibili = outData.getAsJsonObject("主力比例").getAsJsonArray("points");
                JsonArray youzibili = outData.getAsJsonObject("游资比例").getAsJsonArray("points");
                JsonArray dahubili = outData.getAsJsonObject("大户比例").getAsJsonArray("points");
                JsonArray sanhubili = outData.getAsJsonObject("散户比例").getAsJsonArray("points");
                JsonArray jinggaoxian = outData.getAsJsonObject("警戒线").getAsJsonArray("points");

                // Bounded by the first reader's condition length; the other readers and the five
                // arrays are read at those positions and must be no shorter.
                min = Math.min(tokenFunction.sourceFunction.count, duanjiejian.size());
                for (int i=0; i<min; i++) {
                    // 13 slots: four reader pairs in 0-7, then the five arrays in 8-12, so no slot
                    // is left unwritten.
                    float[] elements = new float[13];

                    duanjiejian.apply(0, elements, i);
                    zhongjiejian.apply(1, elements, i);
                    changlei.apply(2, elements, i);
                    changlv.apply(3, elements, i);

                    elements[8] = tokenFunction.sourceFunction.repository.toFloat(zhulibili.get(i));
                    elements[9] = tokenFunction.sourceFunction.repository.toFloat(youzibili.get(i));
                    elements[10] = tokenFunction.sourceFunction.repository.toFloat(dahubili.get(i));
                    elements[11] = tokenFunction.sourceFunction.repository.toFloat(sanhubili.get(i));
                    elements[12] = tokenFunction.sourceFunction.repository.toFloat(jinggaoxian.get(i));

                    index.list.add(elements);
                }
                break;

            case "QDXF":
                // A single reader fills slots 0-1 and the three arrays fill 2-4, so the 5-slot row
                // has no unset slot.
                YouRuiRepository.PPItem qidong = tokenFunction.sourceFunction.repository.new PPItem(outData, "\u0024\u0031\u0031");
                JsonArray zhuli = outData.getAsJsonObject("主力吸货").getAsJsonArray("points");
                JsonArray fengxian = outData.getAsJsonObject("风险").getAsJsonArray("points");
                JsonArray zhangdie = outData.getAsJsonObject("涨跌").getAsJsonArray("points");

                min = Math.min(tokenFunction.sourceFunction.count, qidong.size());
                for (int i=0; i<min; i++) {
                    float[] elements = new float[5];

                    qidong.apply(0, elements, i);
                    elements[2] = tokenFunction.sourceFunction.repository.toFloat(zhuli.get(i));
                    elements[3] = tokenFunction.sourceFunction.repository.toFloat(fengxian.get(i));
                    elements[4] = tokenFunction.sourceFunction.repository.toFloat(zhangdie.get(i));

                    index.list.add(elements);
                }
                break;

            case "QXQJ":
                JsonArray yali = outData.getAsJsonObject("压力区").getAsJsonArray("points");
                JsonArray chicang = outData.getAsJsonObject("持仓区").getAsJsonArray("points");
                JsonArray guanwang = outData.getAsJsonObject("观望区").getAsJsonArray("points");
                JsonArray zhicheng = outData.getAsJsonObject("支撑区").getAsJsonArray("points");

                JsonArray qingyaodu = outData.getAsJsonObject("情绪度").getAsJsonArray("points");

                // Here the row count follows the last-listed array, which also supplies slot 0;
                // the other four arrays follow in slots 1-4 in declaration order.
                min = Math.min(tokenFunction.sourceFunction.count, qingyaodu.size());
                for (int i=0; i<min; i++) {
                    float[] elements = {
                            tokenFunction.sourceFunction.repository.toFloat(qingyaodu.get(i)),
                            tokenFunction.sourceFunction.repository.toFloat(yali.get(i)),
                            tokenFunction.sourceFunction.repository.toFloat(chicang.get(i)),
                            tokenFunction.sourceFunction.repository.toFloat(guanwang.get(i)),
                            tokenFunction.sourceFunction.repository.toFloat(zhicheng.get(i)),
                    };
                    index.list.add(elements);
                }
                break;

            default:
                break;
        }
        // Returned even when no case matched or min is zero, so callers get an empty but non-null
        // source.
        return index;
    }
}

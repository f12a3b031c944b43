package com.lorleto.proto;

import com.google.protobuf.GeneratedMessage;
import java.util.List;

// Holds the TongJiAppOrBuilder interface and the LingZhangGuShuJuOrBuilder interface
// nested in TongJiApp, which describe the accessors of the TongJiApp message and its sub-messages.
public final class LorletoBlockstatistics {

  /**
   * Each optional field pairs a has method with a getter, and the getter's value counts only when
   * the has method returns true.
   */
  public interface TongJiAppOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    boolean hasJunJia();
    long getJunJia();

    boolean hasJiaQuanJunJia();
    long getJiaQuanJunJia();

    boolean hasZhangDiePing();
    TongJiApp.ZhangDiePingShuJu getZhangDiePing();

    /**
     * Returns the sub-message or its builder as a read-only view, so callers on a builder can read
     * it without building it.
     */
    TongJiApp.ZhangDiePingShuJuOrBuilder getZhangDiePingOrBuilder();

    boolean hasLingZhangGu();
    TongJiApp.LingZhangGuShuJu getLingZhangGu();

    TongJiApp.LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder();

    /**
     * Repeated field: the list, index and count accessors all read the same entries, so index runs
     * from 0 to count minus one.
     */
    List<TongJiApp.ZiJinLiuXiangShuJu> 
        getZiJinLiuXiangList();
    TongJiApp.ZiJinLiuXiangShuJu getZiJinLiuXiang(int index);
    int getZiJinLiuXiangCount();
    List<? extends TongJiApp.ZiJinLiuXiangShuJuOrBuilder> 
        getZiJinLiuXiangOrBuilderList();
    TongJiApp.ZiJinLiuXiangShuJuOrBuilder getZiJinLiuXiangOrBuilder(
        int index);

    boolean hasBlockName();
    String getBlockName();
    /**
     * Bytes form of the same string field, encoded as UTF-8.
     */
    com.google.protobuf.ByteString
        getBlockNameBytes();

    boolean hasBlockObj();
    String getBlockObj();
    com.google.protobuf.ByteString
        getBlockObjBytes();

    boolean hasAvgZhangfu();
    long getAvgZhangfu();

    boolean hasZhangTingDieTing();
    TongJiApp.ZhangTingDieTingShuJu getZhangTingDieTing();

    TongJiApp.ZhangTingDieTingShuJuOrBuilder getZhangTingDieTingOrBuilder();

    boolean hasZongShiZhi();
    long getZongShiZhi();

    boolean hasLiuTongShiZhi();
    long getLiuTongShiZhi();

    boolean hasGuPiaoGeShu();
    long getGuPiaoGeShu();

    boolean hasHuanShouLv();
    long getHuanShouLv();

    boolean hasPingJunJingTaiShiYingLv();
    long getPingJunJingTaiShiYingLv();

    boolean hasZiJinJingE();
    long getZiJinJingE();

    boolean hasChengJiaoE();
    long getChengJiaoE();

    boolean hasTingPaiJiaShu();
    long getTingPaiJiaShu();
  }
  public static final class TongJiApp extends
      GeneratedMessage implements TongJiAppOrBuilder {
    /**
     * Accessors of the LingZhangGuShuJu sub-message, held by the LingZhangGu field above.
     */
    public interface LingZhangGuShuJuOrBuilder
        extends com.google.protobuf.MessageOrBuilder {

      boolean hasZhangFu();
      long getZhangFu();

      boolean hasObj();
      String getObj();
      com.google.protobuf.ByteString
          getObjBytes();

      boolean hasZhongWenJianCheng();
      String getZhongWenJianCheng();
      com.google.protobuf.ByteString
          getZhongWenJianChengBytes();

      boolean hasZuiXinJia();
      long getZuiXinJia();
    }

  }
}

package com.lorleto.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class LorletoBlockstatistics {
  private static final Descriptors.Descriptor tongJiAppDescriptor;
  private static final GeneratedMessage.FieldAccessorTable tongJiAppFieldAccessorTable;
  private static final Descriptors.Descriptor otherMessageDescriptor;

  /**
   * Immutable message with optional int64, string and submessage fields and one repeated
   * submessage list; presence of each singular field is tracked separately from its value.
   */
  public static final class TongJiApp extends
      GeneratedMessage implements
      TongJiAppOrBuilder {
    private static final TongJiApp DEFAULT_INSTANCE;
    private static final Parser<TongJiApp> PARSER;

    public interface ZiJinLiuXiangShuJuOrBuilder extends MessageOrBuilder {
      long getShiJian();

      long getZiJinJingE();

      boolean hasShiJian();

      boolean hasZiJinJingE();
    }

    public interface ZhangTingDieTingShuJuOrBuilder extends MessageOrBuilder {
      long getDieTingJiaShu();

      long getZhangTingJiaShu();

      boolean hasDieTingJiaShu();

      boolean hasZhangTingJiaShu();
    }

    public interface ZhangDiePingShuJuOrBuilder extends MessageOrBuilder {
      long getPingPanJiaShu();

      long getShangZhangJiaShu();

      long getXiaDieJiaShu();

      boolean hasPingPanJiaShu();

      boolean hasShangZhangJiaShu();

      boolean hasXiaDieJiaShu();
    }

    public interface LingZhangGuShuJuOrBuilder extends MessageOrBuilder {
      String getObj();

      ByteString getObjBytes();

      long getZhangFu();

      String getZhongWenJianCheng();

      ByteString getZhongWenJianChengBytes();

      long getZuiXinJia();

      boolean hasObj();

      boolean hasZhangFu();

      boolean hasZhongWenJianCheng();

      boolean hasZuiXinJia();
    }

    /**
     * Instances are built only through a Builder; the builder supplies the field values and
     * presence bits.
     */
    private TongJiApp(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Lazily binds the reflection accessors to this class and its Builder the first time they are
     * needed.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LorletoBlockstatistics.tongJiAppFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TongJiApp.class, TongJiApp.Builder.class);
    }

    @Override
    public Parser<TongJiApp> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the optional singular fields, one bit per field in field-number order,
     * skipping the repeated list: 0x1 for field 1, up through 0x8000 for field 17.
     */
    private int bitField0_;
    /**
     * Fields start at their defaults; a default value alone does not mean the field was set, so
     * callers check the matching has method.
     */
    private long chengJiaoE_ = 0L;
    @Override
    public boolean hasChengJiaoE() {
      return (bitField0_ & 0x00000001) != 0;
    }
    @Override
    public long getChengJiaoE() {
      return chengJiaoE_;
    }

    private long liuTongShiZhi_ = 0L;
    @Override
    public boolean hasLiuTongShiZhi() {
      return (bitField0_ & 0x00000002) != 0;
    }
    @Override
    public long getLiuTongShiZhi() {
      return liuTongShiZhi_;
    }

    private long zongShiZhi_ = 0L;
    @Override
    public boolean hasZongShiZhi() {
      return (bitField0_ & 0x00000004) != 0;
    }
    @Override
    public long getZongShiZhi() {
      return zongShiZhi_;
    }

    private ZhangDiePingShuJu zhangDiePing_;
    @Override
    public boolean hasZhangDiePing() {
      return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * Never returns null: an unset submessage yields the shared default instance, so callers must
     * use hasZhangDiePing to tell unset from empty.
     */
    @Override
    public ZhangDiePingShuJu getZhangDiePing() {
      return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
    }
    @Override
    public ZhangDiePingShuJuOrBuilder getZhangDiePingOrBuilder() {
      return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
    }

    private LingZhangGuShuJu lingZhangGu_;
    @Override
    public boolean hasLingZhangGu() {
      return (bitField0_ & 0x00000010) != 0;
    }
    @Override
    public LingZhangGuShuJu getLingZhangGu() {
      return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
    }
    @Override
    public LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder() {
      return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
    }

    private long tingPaiJiaShu_ = 0L;
    @Override
    public boolean hasTingPaiJiaShu() {
      return (bitField0_ & 0x00000020) != 0;
    }
    @Override
    public long getTingPaiJiaShu() {
      return tingPaiJiaShu_;
    }

    private ZhangTingDieTingShuJu zhangTingDieTing_;
    @Override
    public boolean hasZhangTingDieTing() {
      return (bitField0_ & 0x00000040) != 0;
    }
    @Override
    public ZhangTingDieTingShuJu getZhangTingDieTing() {
      return zhangTingDieTing_ == null ? ZhangTingDieTingShuJu.getDefaultInstance() : zhangTingDieTing_;
    }
    @Override
    public ZhangTingDieTingShuJuOrBuilder getZhangTingDieTingOrBuilder() {
      return zhangTingDieTing_ == null ? ZhangTingDieTingShuJu.getDefaultInstance() : zhangTingDieTing_;
    }

    private long guPiaoGeShu_ = 0L;
    @Override
    public boolean hasGuPiaoGeShu() {
      return (bitField0_ & 0x00000080) != 0;
    }
    @Override
    public long getGuPiaoGeShu() {
      return guPiaoGeShu_;
    }

    private long pingJunJingTaiShiYingLv_ = 0L;
    @Override
    public boolean hasPingJunJingTaiShiYingLv() {
      return (bitField0_ & 0x00000100) != 0;
    }
    @Override
    public long getPingJunJingTaiShiYingLv() {
      return pingJunJingTaiShiYingLv_;
    }

    private long ziJinJingE_ = 0L;
    @Override
    public boolean hasZiJinJingE() {
      return (bitField0_ & 0x00000200) != 0;
    }
    @Override
    public long getZiJinJingE() {
      return ziJinJingE_;
    }

    /**
     * Repeated field with no presence bit; an empty list stands for "not set".
     */
    private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_;
    @Override
    public List<ZiJinLiuXiangShuJu> getZiJinLiuXiangList() {
      return ziJinLiuXiang_;
    }
    @Override
    public List<? extends ZiJinLiuXiangShuJuOrBuilder> 
        getZiJinLiuXiangOrBuilderList() {
      return ziJinLiuXiang_;
    }
    @Override
    public int getZiJinLiuXiangCount() {
      return ziJinLiuXiang_.size();
    }
    @Override
    public ZiJinLiuXiangShuJu getZiJinLiuXiang(int index) {
      return ziJinLiuXiang_.get(index);
    }
    @Override
    public ZiJinLiuXiangShuJuOrBuilder getZiJinLiuXiangOrBuilder(
        int index) {
      return ziJinLiuXiang_.get(index);
    }

    private long junJia_ = 0L;
    @Override
    public boolean hasJunJia() {
      return (bitField0_ & 0x00000400) != 0;
    }
    @Override
    public long getJunJia() {
      return junJia_;
    }

    private long jiaQuanJunJia_ = 0L;
    @Override
    public boolean hasJiaQuanJunJia() {
      return (bitField0_ & 0x00000800) != 0;
    }
    @Override
    public long getJiaQuanJunJia() {
      return jiaQuanJunJia_;
    }

    private long avgZhangfu_ = 0L;
    @Override
    public boolean hasAvgZhangfu() {
      return (bitField0_ & 0x00001000) != 0;
    }
    @Override
    public long getAvgZhangfu() {
      return avgZhangfu_;
    }

    // Holds either a String or the raw ByteString; converted lazily on access.
    private volatile Object blockName_ = "";
    @Override
    public boolean hasBlockName() {
      return (bitField0_ & 0x00002000) != 0;
    }
    /**
     * Returns the cached String when present; otherwise decodes the stored bytes as UTF-8 and
     * caches the String only if the bytes were valid UTF-8, so the original bytes are kept for
     * re-serialization when they are not.
     */
    @Override
    public String getBlockName() {
      Object ref = blockName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          blockName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes the cached String to UTF-8 once and replaces the field with the ByteString, so later
     * serialization and byte access reuse it without re-encoding.
     */
    @Override
    public com.google.protobuf.ByteString
        getBlockNameBytes() {
      Object ref = blockName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        blockName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // Holds either a String or the raw ByteString; converted lazily on access.
    private volatile Object blockObj_ = "";
    @Override
    public boolean hasBlockObj() {
      return (bitField0_ & 0x00004000) != 0;
    }
    @Override
    public String getBlockObj() {
      Object ref = blockObj_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          blockObj_ = s;
        }
        return s;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getBlockObjBytes() {
      Object ref = blockObj_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        blockObj_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private long huanShouLv_ = 0L;
    @Override
    public boolean hasHuanShouLv() {
      return (bitField0_ & 0x00008000) != 0;
    }
    @Override
    public long getHuanShouLv() {
      return huanShouLv_;
    }

    /**
     * Tri-state cache: -1 means not yet computed, 0 means a required field somewhere is missing, 1
     * means fully initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only the LingZhangGu submessage is checked, because it is the only nested field that can
      // be uninitialized; unset submessages are skipped and never make this false.
      if (hasLingZhangGu()) {
        if (!getLingZhangGu().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Each optional field is written only when its presence bit is set, in ascending
      // field-number order; a field holding 0 but with its bit clear is omitted entirely.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt64(1, chengJiaoE_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, liuTongShiZhi_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeInt64(3, zongShiZhi_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getZhangDiePing());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getLingZhangGu());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeInt64(6, tingPaiJiaShu_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(7, getZhangTingDieTing());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeInt64(8, guPiaoGeShu_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeInt64(9, pingJunJingTaiShiYingLv_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeInt64(10, ziJinJingE_);
      }
      // Repeated field: every element is written under the same tag 11, in list order, with no
      // presence bit; an empty list writes nothing.
      for (int i = 0; i < ziJinLiuXiang_.size(); i++) {
        output.writeMessage(11, ziJinLiuXiang_.get(i));
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeInt64(12, junJia_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeInt64(13, jiaQuanJunJia_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeInt64(14, avgZhangfu_);
      }
      // Writes either the cached String or the cached ByteString, whichever form the field
      // currently holds.
      if (((bitField0_ & 0x00002000) != 0)) {
        GeneratedMessage.writeString(output, 15, blockName_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        GeneratedMessage.writeString(output, 16, blockObj_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeInt64(17, huanShouLv_);
      }
      // Unknown fields are written last so fields read but not known to this schema survive a
      // parse-and-serialize round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * The result is cached in memoizedSize and only recomputed while it is -1, so this relies on
     * the message being immutable after construction.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      // Sums the same fields under the same presence conditions as writeTo, so the two must be
      // changed together or the size will not match the bytes written.
      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, chengJiaoE_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, liuTongShiZhi_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, zongShiZhi_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getZhangDiePing());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getLingZhangGu());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, tingPaiJiaShu_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getZhangTingDieTing());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, guPiaoGeShu_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, pingJunJingTaiShiYingLv_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, ziJinJingE_);
      }
      for (int i = 0; i < ziJinLiuXiang_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, ziJinLiuXiang_.get(i));
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(12, junJia_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(13, jiaQuanJunJia_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(14, avgZhangfu_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += GeneratedMessage.computeStringSize(15, blockName_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += GeneratedMessage.computeStringSize(16, blockObj_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(17, huanShouLv_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only when each field has the same presence and, when present, the
     * same value; a set field holding 0 differs from an unset one.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of other types fall through to the base comparison rather than returning false
      // directly.
      if (!(obj instanceof TongJiApp)) {
        return super.equals(obj);
      }
      TongJiApp other = (TongJiApp) obj;

      if (hasChengJiaoE() != other.hasChengJiaoE()) return false;
      if (hasChengJiaoE()) {
        if (getChengJiaoE()
            != other.getChengJiaoE()) return false;
      }
      if (hasLiuTongShiZhi() != other.hasLiuTongShiZhi()) return false;
      if (hasLiuTongShiZhi()) {
        if (getLiuTongShiZhi()
            != other.getLiuTongShiZhi()) return false;
      }
      if (hasZongShiZhi() != other.hasZongShiZhi()) return false;
      if (hasZongShiZhi()) {
        if (getZongShiZhi()
            != other.getZongShiZhi()) return false;
      }
      if (hasZhangDiePing() != other.hasZhangDiePing()) return false;
      if (hasZhangDiePing()) {
        if (!getZhangDiePing()
            .equals(other.getZhangDiePing())) return false;
      }
      if (hasLingZhangGu() != other.hasLingZhangGu()) return false;
      if (hasLingZhangGu()) {
        if (!getLingZhangGu()
            .equals(other.getLingZhangGu())) return false;
      }
      if (hasTingPaiJiaShu() != other.hasTingPaiJiaShu()) return false;
      if (hasTingPaiJiaShu()) {
        if (getTingPaiJiaShu()
            != other.getTingPaiJiaShu()) return false;
      }
      if (hasZhangTingDieTing() != other.hasZhangTingDieTing()) return false;
      if (hasZhangTingDieTing()) {
        if (!getZhangTingDieTing()
            .equals(other.getZhangTingDieTing())) return false;
      }
      if (hasGuPiaoGeShu() != other.hasGuPiaoGeShu()) return false;
      if (hasGuPiaoGeShu()) {
        if (getGuPiaoGeShu()
            != other.getGuPiaoGeShu()) return false;
      }
      if (hasPingJunJingTaiShiYingLv() != other.hasPingJunJingTaiShiYingLv()) return false;
      if (hasPingJunJingTaiShiYingLv()) {
        if (getPingJunJingTaiShiYingLv()
            != other.getPingJunJingTaiShiYingLv()) return false;
      }
      if (hasZiJinJingE() != other.hasZiJinJingE()) return false;
      if (hasZiJinJingE()) {
        if (getZiJinJingE()
            != other.getZiJinJingE()) return false;
      }
      // The repeated list is compared element by element in order, so the same elements in a
      // different order are not equal.
      if (!getZiJinLiuXiangList()
          .equals(other.getZiJinLiuXiangList())) return false;
      if (hasJunJia() != other.hasJunJia()) return false;
      if (hasJunJia()) {
        if (getJunJia()
            != other.getJunJia()) return false;
      }
      if (hasJiaQuanJunJia() != other.hasJiaQuanJunJia()) return false;
      if (hasJiaQuanJunJia()) {
        if (getJiaQuanJunJia()
            != other.getJiaQuanJunJia()) return false;
      }
      if (hasAvgZhangfu() != other.hasAvgZhangfu()) return false;
      if (hasAvgZhangfu()) {
        if (getAvgZhangfu()
            != other.getAvgZhangfu()) return false;
      }
      if (hasBlockName() != other.hasBlockName()) return false;
      if (hasBlockName()) {
        // String fields are compared as decoded text, so the String form and the ByteString form
        // of the same text compare equal.
        if (!getBlockName()
            .equals(other.getBlockName())) return false;
      }
      if (hasBlockObj() != other.hasBlockObj()) return false;
      if (hasBlockObj()) {
        if (!getBlockObj()
            .equals(other.getBlockObj())) return false;
      }
      if (hasHuanShouLv() != other.hasHuanShouLv()) return false;
      if (hasHuanShouLv()) {
        if (getHuanShouLv()
            != other.getHuanShouLv()) return false;
      }
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Uses 0 as the "not computed" marker, so a hash that really comes out to 0 is recomputed on
     * every call; the result is still consistent.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps messages of different types with the same field values from
      // hashing alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasChengJiaoE()) {
        // Each present field adds its field number and then its value, so the same value in a
        // different field gives a different hash.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(
            getChengJiaoE());
      }
      if (hasLiuTongShiZhi()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(
            getLiuTongShiZhi());
      }
      if (hasZongShiZhi()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashLong(
            getZongShiZhi());
      }
      if (hasZhangDiePing()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getZhangDiePing().hashCode();
      }
      if (hasLingZhangGu()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getLingZhangGu().hashCode();
      }
      if (hasTingPaiJiaShu()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + Internal.hashLong(
            getTingPaiJiaShu());
      }
      if (hasZhangTingDieTing()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getZhangTingDieTing().hashCode();
      }
      if (hasGuPiaoGeShu()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + Internal.hashLong(
            getGuPiaoGeShu());
      }
      if (hasPingJunJingTaiShiYingLv()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + Internal.hashLong(
            getPingJunJingTaiShiYingLv());
      }
      if (hasZiJinJingE()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + Internal.hashLong(
            getZiJinJingE());
      }
      // Only a non-empty list contributes, matching equals, where an empty list and an unset list
      // are the same.
      if (getZiJinLiuXiangCount() > 0) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getZiJinLiuXiangList().hashCode();
      }
      if (hasJunJia()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + Internal.hashLong(
            getJunJia());
      }
      if (hasJiaQuanJunJia()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + Internal.hashLong(
            getJiaQuanJunJia());
      }
      if (hasAvgZhangfu()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + Internal.hashLong(
            getAvgZhangfu());
      }
      if (hasBlockName()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + getBlockName().hashCode();
      }
      if (hasBlockObj()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getBlockObj().hashCode();
      }
      if (hasHuanShouLv()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + Internal.hashLong(
            getHuanShouLv());
      }
      // Unknown fields are hashed too, in line with their part in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses with the shared PARSER; malformed input throws InvalidProtocolBufferException rather
     * than returning a partial message.
     */
    public static TongJiApp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Starts from the default instance and merges the prototype in, so set fields are copied and
     * repeated elements are appended to an empty list.
     */
    public static TongJiApp.Builder newBuilder(TongJiApp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
  }

}

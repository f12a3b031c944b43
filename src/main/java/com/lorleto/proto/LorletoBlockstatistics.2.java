package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class LorletoBlockstatistics {
  private static com.google.protobuf.Descriptors.FileDescriptor
    descriptor;
  private static final com.google.protobuf.Descriptors.Descriptor
    tongJiAppDescriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      tongJiAppFieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    ziJinLiuXiangShuJuDescriptor;
  private static final com.google.protobuf.Descriptors.Descriptor
    lingZhangGuShuJuDescriptor;
  private static final com.google.protobuf.Descriptors.Descriptor
    zhangTingDieTingShuJuDescriptor;
  private static final com.google.protobuf.Descriptors.Descriptor
    zdStatisticsDescriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      zdStatisticsFieldAccessorTable;

  public interface ZdStatisticsOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional string block = 1;</code>
     */
    boolean hasBlock();
    /**
     * <code>optional string block = 1;</code>
     */
    String getBlock();
    /**
     * <code>optional string block = 1;</code>
     */
    ByteString
        getBlockBytes();

    /**
     * <pre>
     * 日期
     * </pre>
     *
     * <code>optional string date = 2;</code>
     */
    boolean hasDate();
    /**
     * <pre>
     * 日期
     * </pre>
     *
     * <code>optional string date = 2;</code>
     */
    String getDate();
    /**
     * <pre>
     * 日期
     * </pre>
     *
     * <code>optional string date = 2;</code>
     */
    ByteString
        getDateBytes();

    /**
     * <pre>
     * 涨停个数
     * </pre>
     *
     * <code>optional uint64 zhangTingShu = 3;</code>
     */
    boolean hasZhangTingShu();
    /**
     * <pre>
     * 涨停个数
     * </pre>
     *
     * <code>optional uint64 zhangTingShu = 3;</code>
     */
    long getZhangTingShu();

    /**
     * <pre>
     * 跌停个数
     * </pre>
     *
     * <code>optional uint64 dieTingShu = 4;</code>
     */
    boolean hasDieTingShu();
    /**
     * <pre>
     * 跌停个数
     * </pre>
     *
     * <code>optional uint64 dieTingShu = 4;</code>
     */
    long getDieTingShu();

    /**
     * <pre>
     * 上涨个数
     * </pre>
     *
     * <code>optional uint64 shangZhangShu = 5;</code>
     */
    boolean hasShangZhangShu();
    /**
     * <pre>
     * 上涨个数
     * </pre>
     *
     * <code>optional uint64 shangZhangShu = 5;</code>
     */
    long getShangZhangShu();

    /**
     * <pre>
     * 下跌个数
     * </pre>
     *
     * <code>optional uint64 xiaDieShu = 6;</code>
     */
    boolean hasXiaDieShu();
    /**
     * <pre>
     * 下跌个数
     * </pre>
     *
     * <code>optional uint64 xiaDieShu = 6;</code>
     */
    long getXiaDieShu();

    /**
     * <pre>
     * 平盘个数
     * </pre>
     *
     * <code>optional uint64 pingPanShu = 7;</code>
     */
    boolean hasPingPanShu();
    /**
     * <pre>
     * 平盘个数
     * </pre>
     *
     * <code>optional uint64 pingPanShu = 7;</code>
     */
    long getPingPanShu();

    /**
     * <pre>
     * 一字涨停个数
     * </pre>
     *
     * <code>optional uint64 yzZhangTingShu = 8;</code>
     */
    boolean hasYzZhangTingShu();
    /**
     * <pre>
     * 一字涨停个数
     * </pre>
     *
     * <code>optional uint64 yzZhangTingShu = 8;</code>
     */
    long getYzZhangTingShu();

    /**
     * <pre>
     * 一字跌停个数
     * </pre>
     *
     * <code>optional uint64 yzDieTingShu = 9;</code>
     */
    boolean hasYzDieTingShu();
    /**
     * <pre>
     * 一字跌停个数
     * </pre>
     *
     * <code>optional uint64 yzDieTingShu = 9;</code>
     */
    long getYzDieTingShu();

    /**
     * <code>repeated uint64 data = 10;</code>
     */
    List<Long> getDataList();
    /**
     * <code>repeated uint64 data = 10;</code>
     */
    int getDataCount();
    /**
     * <code>repeated uint64 data = 10;</code>
     */
    long getData(int index);

    /**
     * <code>optional uint64 tingPaiJiaShu = 11;</code>
     */
    boolean hasTingPaiJiaShu();
    /**
     * <code>optional uint64 tingPaiJiaShu = 11;</code>
     */
    long getTingPaiJiaShu();
  }
  /**
   * Protobuf type {@code ZdStatistics}
   */
  public  static final class ZdStatistics extends
      com.google.protobuf.GeneratedMessage implements
      ZdStatisticsOrBuilder {
    private static final Parser<ZdStatistics> PARSER;
    private volatile Object block_ = "";
    private volatile Object date_ = "";
    private long zhangTingShu_ = 0L;
    private long dieTingShu_ = 0L;
    private long shangZhangShu_ = 0L;
    private long xiaDieShu_ = 0L;
    private long pingPanShu_ = 0L;
    private long yzZhangTingShu_ = 0L;
    private long yzDieTingShu_ = 0L;
    private Internal.LongList data_ = GeneratedMessage.emptyLongList();
    private long tingPaiJiaShu_ = 0L;

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<ZdStatistics.Builder> implements
        ZdStatisticsOrBuilder {
      private int bitField0_;
      private long zhangTingShu_;
      private long dieTingShu_;
      private long shangZhangShu_;
      private long xiaDieShu_;
      private long pingPanShu_;
      private long yzZhangTingShu_;
      private long yzDieTingShu_;
      private long tingPaiJiaShu_;
      private Object block_ = "";
      private Object date_ = "";
      private Internal.LongList data_ = GeneratedMessage.emptyLongList();

      // Copies the set fields into the message; the message has no presence bit for data,
      // so tingPaiJiaShu moves from builder bit 0x400 to message bit 0x200.
      private void buildPartial0(ZdStatistics result) {
        int fromBitField0_ = bitField0_;
        int toBitField0_;
        if ((fromBitField0_ & 1) != 0) {
          result.block_ = block_;
          toBitField0_ = 1;
        } else {
          toBitField0_ = 0;
        }
        if ((fromBitField0_ & 2) != 0) {
          result.date_ = date_;
          toBitField0_ |= 2;
        }
        if ((fromBitField0_ & 4) != 0) {
          result.zhangTingShu_ = zhangTingShu_;
          toBitField0_ |= 4;
        }
        if ((fromBitField0_ & 8) != 0) {
          result.dieTingShu_ = dieTingShu_;
          toBitField0_ |= 8;
        }
        if ((fromBitField0_ & 0x10) != 0) {
          result.shangZhangShu_ = shangZhangShu_;
          toBitField0_ |= 0x10;
        }
        if ((fromBitField0_ & 0x20) != 0) {
          result.xiaDieShu_ = xiaDieShu_;
          toBitField0_ |= 0x20;
        }
        if ((fromBitField0_ & 0x40) != 0) {
          result.pingPanShu_ = pingPanShu_;
          toBitField0_ |= 0x40;
        }
        if ((fromBitField0_ & 0x80) != 0) {
          result.yzZhangTingShu_ = this.yzZhangTingShu_;
          toBitField0_ |= 0x80;
        }
        if ((fromBitField0_ & 0x100) != 0) {
          result.yzDieTingShu_ = yzDieTingShu_;
          toBitField0_ |= 0x100;
        }
        if ((fromBitField0_ & 0x200) != 0) {
          data_.makeImmutable();
          result.data_ = data_;
        }
        if ((fromBitField0_ & 0x400) != 0) {
          result.tingPaiJiaShu_ = this.tingPaiJiaShu_;
          toBitField0_ |= 0x200;
        }
        result.bitField0_ |= toBitField0_;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return zdStatisticsDescriptor;
      }

      // Replaces a shared immutable list with a private mutable copy before it is changed.
      private void ensureDataIsMutable() {
        if (!data_.isModifiable()) {
          data_ = GeneratedMessage.makeMutableCopy(data_);
        }
        bitField0_ |= 0x200;
      }

      public ZdStatistics.Builder setDate(String value) {
        Objects.requireNonNull(value);
        date_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setDateBytes(ByteString value) {
        Objects.requireNonNull(value);
        date_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setDieTingShu(long value) {
        dieTingShu_ = value;
        bitField0_ |= 8;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setPingPanShu(long value) {
        pingPanShu_ = value;
        bitField0_ |= 0x40;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setShangZhangShu(long value) {
        shangZhangShu_ = value;
        bitField0_ |= 0x10;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setTingPaiJiaShu(long value) {
        tingPaiJiaShu_ = value;
        bitField0_ |= 0x400;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setXiaDieShu(long value) {
        xiaDieShu_ = value;
        bitField0_ |= 0x20;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setYzDieTingShu(long value) {
        yzDieTingShu_ = value;
        bitField0_ |= 0x100;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setYzZhangTingShu(long value) {
        yzZhangTingShu_ = value;
        bitField0_ |= 0x80;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setZhangTingShu(long value) {
        zhangTingShu_ = value;
        bitField0_ |= 4;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder addAllData(Iterable<? extends Long> values) {
        ensureDataIsMutable();
        AbstractMessageLite.Builder.addAll(values, data_);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder addData(long value) {
        ensureDataIsMutable();
        data_.addLong(value);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics build() {
        ZdStatistics statistics = buildPartial();
        if (!statistics.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(statistics);
        }
        return statistics;
      }

      @Override
      public ZdStatistics buildPartial() {
        ZdStatistics statistics = new ZdStatistics(this);
        if (bitField0_ != 0) {
          buildPartial0(statistics);
        }
        onBuilt();
        return statistics;
      }

      @Override
      public ZdStatistics.Builder clear() {
        super.clear();
        bitField0_ = 0;
        block_ = "";
        date_ = "";
        zhangTingShu_ = 0L;
        dieTingShu_ = 0L;
        shangZhangShu_ = 0L;
        xiaDieShu_ = 0L;
        pingPanShu_ = 0L;
        yzZhangTingShu_ = 0L;
        yzDieTingShu_ = 0L;
        data_ = GeneratedMessage.emptyLongList();
        tingPaiJiaShu_ = 0L;
        return this;
      }

      @Override
      public String getBlock() {
        Object ref = this.block_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.block_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getBlockBytes() {
        Object ref = this.block_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.block_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      @Override
      public long getData(int index) {
        return data_.getLong(index);
      }

      @Override
      public int getDataCount() {
        return data_.size();
      }

      @Override
      public List<Long> getDataList() {
        data_.makeImmutable();
        return data_;
      }

      @Override
      public String getDate() {
        Object ref = this.date_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.date_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getDateBytes() {
        Object ref = this.date_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.date_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return zdStatisticsDescriptor;
      }

      @Override
      public long getDieTingShu() {
        return dieTingShu_;
      }

      @Override
      public long getPingPanShu() {
        return pingPanShu_;
      }

      @Override
      public long getShangZhangShu() {
        return shangZhangShu_;
      }

      @Override
      public long getTingPaiJiaShu() {
        return tingPaiJiaShu_;
      }

      @Override
      public long getXiaDieShu() {
        return xiaDieShu_;
      }

      @Override
      public long getYzDieTingShu() {
        return yzDieTingShu_;
      }

      @Override
      public long getYzZhangTingShu() {
        return yzZhangTingShu_;
      }

      @Override
      public long getZhangTingShu() {
        return zhangTingShu_;
      }

      public ZdStatistics.Builder clearBlock() {
        block_ = ZdStatistics.getDefaultInstance().getBlock();
        bitField0_ &= ~1;
        onChanged();
        return this;
      }

      @Override
      public boolean hasBlock() {
        return (bitField0_ & 1) != 0;
      }

      @Override
      public boolean hasDate() {
        return (bitField0_ & 2) != 0;
      }

      @Override
      public boolean hasDieTingShu() {
        return (bitField0_ & 8) != 0;
      }

      @Override
      public boolean hasPingPanShu() {
        return (bitField0_ & 0x40) != 0;
      }

      @Override
      public boolean hasShangZhangShu() {
        return (bitField0_ & 0x10) != 0;
      }

      @Override
      public boolean hasTingPaiJiaShu() {
        return (bitField0_ & 0x400) != 0;
      }

      @Override
      public boolean hasXiaDieShu() {
        return (bitField0_ & 0x20) != 0;
      }

      @Override
      public boolean hasYzDieTingShu() {
        return (bitField0_ & 0x100) != 0;
      }

      @Override
      public boolean hasYzZhangTingShu() {
        return (bitField0_ & 0x80) != 0;
      }

      @Override
      public boolean hasZhangTingShu() {
        return (bitField0_ & 4) != 0;
      }

      public ZdStatistics.Builder clearData() {
        data_ = GeneratedMessage.emptyLongList();
        bitField0_ &= ~0x200;
        onChanged();
        return this;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return zdStatisticsFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ZdStatistics.class, ZdStatistics.Builder.class);
      }

      public ZdStatistics.Builder clearDate() {
        date_ = ZdStatistics.getDefaultInstance().getDate();
        bitField0_ &= ~2;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearDieTingShu() {
        bitField0_ &= ~8;
        dieTingShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearPingPanShu() {
        bitField0_ &= ~0x40;
        pingPanShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearShangZhangShu() {
        bitField0_ &= ~0x10;
        shangZhangShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearTingPaiJiaShu() {
        bitField0_ &= ~0x400;
        tingPaiJiaShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearXiaDieShu() {
        bitField0_ &= ~0x20;
        xiaDieShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearYzDieTingShu() {
        bitField0_ &= ~0x100;
        yzDieTingShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearYzZhangTingShu() {
        bitField0_ &= ~0x80;
        yzZhangTingShu_ = 0L;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder clearZhangTingShu() {
        bitField0_ &= ~4;
        zhangTingShu_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics getDefaultInstanceForType() {
        return ZdStatistics.getDefaultInstance();
      }

      public ZdStatistics.Builder mergeFrom(ZdStatistics other) {
        if (other == ZdStatistics.getDefaultInstance()) {
          return this;
        }
        if (other.hasBlock()) {
          block_ = other.block_;
          bitField0_ |= 1;
          onChanged();
        }
        if (other.hasDate()) {
          date_ = other.date_;
          bitField0_ |= 2;
          onChanged();
        }
        if (other.hasZhangTingShu()) {
          setZhangTingShu(other.getZhangTingShu());
        }
        if (other.hasDieTingShu()) {
          setDieTingShu(other.getDieTingShu());
        }
        if (other.hasShangZhangShu()) {
          setShangZhangShu(other.getShangZhangShu());
        }
        if (other.hasXiaDieShu()) {
          setXiaDieShu(other.getXiaDieShu());
        }
        if (other.hasPingPanShu()) {
          setPingPanShu(other.getPingPanShu());
        }
        if (other.hasYzZhangTingShu()) {
          setYzZhangTingShu(other.getYzZhangTingShu());
        }
        if (other.hasYzDieTingShu()) {
          setYzDieTingShu(other.getYzDieTingShu());
        }
        if (!other.data_.isEmpty()) {
          if (data_.isEmpty()) {
            (data_ = other.data_).makeImmutable();
            bitField0_ |= 0x200;
          } else {
            ensureDataIsMutable();
            data_.addAll(other.data_);
          }
          onChanged();
        }
        if (other.hasTingPaiJiaShu()) {
          setTingPaiJiaShu(other.getTingPaiJiaShu());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Objects.requireNonNull(extensionRegistry);
        int done = 0;
        while (done == 0) {
          try {
            try {
              int readTag = input.readTag();
              switch (readTag) {
                case 0:
                  break;
                case 10:
                  block_ = input.readBytes();
                  bitField0_ |= 1;
                  continue;
                case 18:
                  date_ = input.readBytes();
                  bitField0_ |= 2;
                  continue;
                case 24:
                  zhangTingShu_ = input.readUInt64();
                  bitField0_ |= 4;
                  continue;
                case 32:
                  this.dieTingShu_ = input.readUInt64();
                  bitField0_ |= 8;
                  continue;
                case 40:
                  shangZhangShu_ = input.readUInt64();
                  bitField0_ |= 0x10;
                  continue;
                case 48:
                  xiaDieShu_ = input.readUInt64();
                  bitField0_ |= 0x20;
                  continue;
                case 56:
                  pingPanShu_ = input.readUInt64();
                  bitField0_ |= 0x40;
                  continue;
                case 64:
                  this.yzZhangTingShu_ = input.readUInt64();
                  bitField0_ |= 0x80;
                  continue;
                case 72:
                  yzDieTingShu_ = input.readUInt64();
                  bitField0_ |= 0x100;
                  continue;
                case 80:
                  {
                    long readUInt64 = input.readUInt64();
                    ensureDataIsMutable();
                    data_.addLong(readUInt64);
                    continue;
                  }
                case 82:
                  {
                    // packed encoding of data
                    int pushLimit = input.pushLimit(input.readRawVarint32());
                    ensureDataIsMutable();
                    while (input.getBytesUntilLimit() > 0) {
                      data_.addLong(input.readUInt64());
                    }
                    input.popLimit(pushLimit);
                    continue;
                  }
                case 88:
                  tingPaiJiaShu_ = input.readUInt64();
                  bitField0_ |= 0x400;
                  continue;
                default:
                  if (!super.parseUnknownField(input, extensionRegistry, readTag)) {
                    break;
                  }
                  continue;
              }
              done = 1;
            } catch (InvalidProtocolBufferException e) {
              throw e.unwrapIOException();
            }
          } catch (Throwable e) {
            onChanged();
            throw e;
          }
        }
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics.Builder mergeFrom(Message other) {
        if (other instanceof ZdStatistics) {
          return mergeFrom((ZdStatistics) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public ZdStatistics.Builder setBlock(String value) {
        Objects.requireNonNull(value);
        block_ = value;
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setBlockBytes(ByteString value) {
        Objects.requireNonNull(value);
        block_ = value;
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public ZdStatistics.Builder setData(int index, long value) {
        ensureDataIsMutable();
        data_.setLong(index, value);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      private Builder() {
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  public static final class TongJiApp extends
      com.google.protobuf.GeneratedMessage implements
      TongJiAppOrBuilder {
    public static final int AVGZHANGFU_FIELD_NUMBER = 14;
    public static final int BLOCKNAME_FIELD_NUMBER = 15;
    public static final int BLOCKOBJ_FIELD_NUMBER = 16;
    public static final int CHENGJIAOE_FIELD_NUMBER = 1;
    public static final int GUPIAOGESHU_FIELD_NUMBER = 8;
    public static final int HUANSHOULV_FIELD_NUMBER = 17;
    public static final int JIAQUANJUNJIA_FIELD_NUMBER = 13;
    public static final int JUNJIA_FIELD_NUMBER = 12;
    public static final int LINGZHANGGU_FIELD_NUMBER = 5;
    public static final int LIUTONGSHIZHI_FIELD_NUMBER = 2;
    public static final int PINGJUNJINGTAISHIYINGLV_FIELD_NUMBER = 9;
    public static final int TINGPAIJIASHU_FIELD_NUMBER = 6;
    public static final int ZHANGDIEPING_FIELD_NUMBER = 4;
    public static final int ZHANGTINGDIETING_FIELD_NUMBER = 7;
    public static final int ZIJINJINGE_FIELD_NUMBER = 10;
    public static final int ZIJINLIUXIANG_FIELD_NUMBER = 11;
    public static final int ZONGSHIZHI_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    private static final TongJiApp DEFAULT_INSTANCE;
    private static final Parser<TongJiApp> PARSER;
    private int bitField0_;
    private LingZhangGuShuJu lingZhangGu_;
    private ZhangDiePingShuJu zhangDiePing_;
    private ZhangTingDieTingShuJu zhangTingDieTing_;
    private long chengJiaoE_ = 0L;
    private long liuTongShiZhi_ = 0L;
    private long zongShiZhi_ = 0L;
    private long tingPaiJiaShu_ = 0L;
    private long guPiaoGeShu_ = 0L;
    private long pingJunJingTaiShiYingLv_ = 0L;
    private long ziJinJingE_ = 0L;
    private long junJia_ = 0L;
    private long jiaQuanJunJia_ = 0L;
    private long avgZhangfu_ = 0L;
    private volatile Object blockName_ = "";
    private volatile Object blockObj_ = "";
    private long huanShouLv_ = 0L;
    private byte memoizedIsInitialized = -1;
    private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          TongJiApp.class.getName());
      DEFAULT_INSTANCE = new TongJiApp();
      PARSER = new AbstractParser<TongJiApp>() {
        @Override
        public TongJiApp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          TongJiApp.Builder builder = TongJiApp.newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    public static TongJiApp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return tongJiAppDescriptor;
    }

    public static TongJiApp.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static TongJiApp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TongJiApp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Parser<TongJiApp> parser() {
      return PARSER;
    }
  }

}

package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LorletoBlockstatistics {
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_Lorleto_BlockStatistics_TongJiApp_descriptor;
  private static final GeneratedMessage.FieldAccessorTable internal_static_Lorleto_BlockStatistics_TongJiApp_fieldAccessorTable;
  private static final Descriptors.Descriptor secondDescriptor;
  private static final GeneratedMessage.FieldAccessorTable secondFieldAccessorTable;
  private static final Descriptors.Descriptor thirdDescriptor;
  private static final GeneratedMessage.FieldAccessorTable thirdFieldAccessorTable;
  private static final Descriptors.Descriptor fourthDescriptor;
  private static final GeneratedMessage.FieldAccessorTable fourthFieldAccessorTable;
  private static final Descriptors.Descriptor fifthDescriptor;
  private static final GeneratedMessage.FieldAccessorTable fifthFieldAccessorTable;
  private static final Descriptors.Descriptor sixthDescriptor;
  private static final GeneratedMessage.FieldAccessorTable sixthFieldAccessorTable;

  public static final class TongJiApp extends
      GeneratedMessage implements
      TongJiAppOrBuilder {
    private static final TongJiApp defaultInstance;
    private static final Parser<TongJiApp> PARSER;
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
    private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_;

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

    public static TongJiApp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow one another on one stream.
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TongJiApp parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    public TongJiApp getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public TongJiApp.Builder toBuilder() {
      // The default instance has nothing to copy, so an empty builder is returned instead of
      // merging.
      return this == defaultInstance ? new TongJiApp.Builder() : new TongJiApp.Builder().mergeFrom(this);
    }

    public static TongJiApp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public TongJiApp.Builder newBuilderForType() {
      return newBuilder();
    }

    public static TongJiApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    protected TongJiApp.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new TongJiApp.Builder(parent);
    }

    public static TongJiApp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TongJiApp parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TongJiApp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TongJiApp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TongJiApp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Used only for the default instance and for parsing. The repeated field starts as the shared
     * immutable empty list.
     */
    private TongJiApp() {
      ziJinLiuXiang_ =
          Collections.emptyList();
      blockName_ = "";
      blockObj_ = "";
    }

    public static final class Builder extends GeneratedMessage.Builder<TongJiApp.Builder>
        implements TongJiAppOrBuilder {
      private int bitField0_;
      private long chengJiaoE;
      private long liuTongShiZhi;
      private long zongShiZhi;
      private ZhangDiePingShuJu zhangDiePing;
      private SingleFieldBuilder<
              ZhangDiePingShuJu, ZhangDiePingShuJu.Builder, ZhangDiePingShuJuOrBuilder> zhangDiePingBuilder;
      private LingZhangGuShuJu lingZhangGu;
      private SingleFieldBuilder<
              LingZhangGuShuJu, LingZhangGuShuJu.Builder, LingZhangGuShuJuOrBuilder> lingZhangGuBuilder;
      private long tingPaiJiaShu;
      private ZhangTingDieTingShuJu zhangTingDieTing;
      private SingleFieldBuilder<
              ZhangTingDieTingShuJu, ZhangTingDieTingShuJu.Builder, ZhangTingDieTingShuJuOrBuilder> zhangTingDieTingBuilder;
      private long guPiaoGeShu;
      private long pingJunJingTaiShiYingLv;
      private long ziJinJingE;
      private RepeatedFieldBuilder<
              ZiJinLiuXiangShuJu, ZiJinLiuXiangShuJu.Builder, ZiJinLiuXiangShuJuOrBuilder> ziJinLiuXiangBuilder;
      private long junJia;
      private long jiaQuanJunJia;
      private long avgZhangfu;
      private long huanShouLv;
      private List<ZiJinLiuXiangShuJu> ziJinLiuXiang = Collections.emptyList();
      private Object blockName = "";
      private Object blockObj = "";

      /**
       * The list may be shared with a built message or be Collections.emptyList(). Bit 0x400 marks
       * that this builder owns a private ArrayList. Without it, add() would fail or change another
       * message's list.
       */
      private void ensureZiJinLiuXiangIsMutable() {
        if ((bitField0_ & 0x00000400) == 0) {
          ziJinLiuXiang = new ArrayList<>(ziJinLiuXiang);
          bitField0_ |= 0x00000400;
        }
      }

      private SingleFieldBuilder<
              LingZhangGuShuJu, LingZhangGuShuJu.Builder, LingZhangGuShuJuOrBuilder>
          getLingZhangGuFieldBuilder() {
        // Once the field builder exists it owns the value. The plain field is nulled so there is a
        // single source of truth. Every reader must check lingZhangGuBuilder before lingZhangGu.
        if (lingZhangGuBuilder == null) {
          lingZhangGuBuilder = new SingleFieldBuilder<>(
                  getLingZhangGu(),
                  getParentForChildren(),
                  isClean());
          lingZhangGu = null;
        }
        return lingZhangGuBuilder;
      }

      private SingleFieldBuilder<
              ZhangDiePingShuJu, ZhangDiePingShuJu.Builder, ZhangDiePingShuJuOrBuilder>
          getZhangDiePingFieldBuilder() {
        if (zhangDiePingBuilder == null) {
          zhangDiePingBuilder = new SingleFieldBuilder<>(
                  getZhangDiePing(),
                  getParentForChildren(),
                  isClean());
          zhangDiePing = null;
        }
        return zhangDiePingBuilder;
      }

      private SingleFieldBuilder<
              ZhangTingDieTingShuJu, ZhangTingDieTingShuJu.Builder, ZhangTingDieTingShuJuOrBuilder>
          getZhangTingDieTingFieldBuilder() {
        if (zhangTingDieTingBuilder == null) {
          zhangTingDieTingBuilder = new SingleFieldBuilder<>(
                  getZhangTingDieTing(),
                  getParentForChildren(),
                  isClean());
          zhangTingDieTing = null;
        }
        return zhangTingDieTingBuilder;
      }

      private RepeatedFieldBuilder<
              ZiJinLiuXiangShuJu, ZiJinLiuXiangShuJu.Builder, ZiJinLiuXiangShuJuOrBuilder>
          getZiJinLiuXiangFieldBuilder() {
        if (ziJinLiuXiangBuilder == null) {
          // Passing the mutability bit lets the repeated builder know whether it already owns the
          // list or must copy it before editing.
          ziJinLiuXiangBuilder = new RepeatedFieldBuilder<>(
                  ziJinLiuXiang,
                  ((bitField0_ & 0x00000400) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on, only ziJinLiuXiangBuilder holds the elements. Code that reads
          // ziJinLiuXiang directly must first check that the builder is null.
          ziJinLiuXiang = null;
        }
        return ziJinLiuXiangBuilder;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return LorletoBlockstatistics.internal_static_Lorleto_BlockStatistics_TongJiApp_descriptor;
      }

      // Builder bits from 0x800 upwards sit one position lower in the message,
      // because the builder's 0x400 only marks the repeated list as mutable.
      private void buildPartialFields(TongJiApp result) {
        // Only fields whose has-bit is set are copied. The message keeps its default value, 0 or
        // "", for the rest. The bits are OR-ed into result.bitField0_ so bits set elsewhere are
        // kept.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.chengJiaoE_ = chengJiaoE;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.liuTongShiZhi_ = liuTongShiZhi;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.zongShiZhi_ = zongShiZhi;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.zhangDiePing_ = zhangDiePingBuilder == null
            ? zhangDiePing
            : zhangDiePingBuilder.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.lingZhangGu_ = lingZhangGuBuilder == null
            ? lingZhangGu
            : lingZhangGuBuilder.build();
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.tingPaiJiaShu_ = tingPaiJiaShu;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.zhangTingDieTing_ = zhangTingDieTingBuilder == null
            ? zhangTingDieTing
            : zhangTingDieTingBuilder.build();
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.guPiaoGeShu_ = guPiaoGeShu;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.pingJunJingTaiShiYingLv_ = pingJunJingTaiShiYingLv;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.ziJinJingE_ = ziJinJingE;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.junJia_ = junJia;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.jiaQuanJunJia_ = jiaQuanJunJia;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.avgZhangfu_ = avgZhangfu;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.blockName_ = blockName;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.blockObj_ = blockObj;
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.huanShouLv_ = huanShouLv;
          to_bitField0_ |= 0x00008000;
        }
        result.bitField0_ |= to_bitField0_;
      }

      private void buildPartialRepeatedFields(TongJiApp result) {
        // Without a repeated field builder, the list is frozen and bit 0x400 is cleared. The built
        // message then shares this same list, and any later edit through this builder copies it
        // again first.
        if (ziJinLiuXiangBuilder == null) {
          if (((bitField0_ & 0x00000400) != 0)) {
            ziJinLiuXiang = Collections.unmodifiableList(ziJinLiuXiang);
            bitField0_ = (bitField0_ & ~0x00000400);
          }
          result.ziJinLiuXiang_ = ziJinLiuXiang;
        } else {
          result.ziJinLiuXiang_ = ziJinLiuXiangBuilder.build();
        }
      }

      /**
       * Builders are created eagerly only when alwaysUseFieldBuilders is set. Otherwise they are
       * created lazily on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getZhangDiePingFieldBuilder();
          getLingZhangGuFieldBuilder();
          getZhangTingDieTingFieldBuilder();
          getZiJinLiuXiangFieldBuilder();
        }
      }

      /**
       * Both the plain value and any field builder are dropped. dispose() detaches the builder so
       * later changes to it no longer reach this parent.
       */
      public TongJiApp.Builder clearZhangTingDieTing() {
        bitField0_ = (bitField0_ & ~0x00000040);
        zhangTingDieTing = null;
        if (zhangTingDieTingBuilder != null) {
          zhangTingDieTingBuilder.dispose();
          zhangTingDieTingBuilder = null;
        }
        onChanged();
        return this;
      }

      public TongJiApp.Builder clearZiJinJingE() {
        bitField0_ = (bitField0_ & ~0x00000200);
        ziJinJingE = 0L;
        onChanged();
        return this;
      }

      /**
       * With a field builder present, the clear is delegated to it, and the builder does its own
       * change notification.
       */
      public TongJiApp.Builder clearZiJinLiuXiang() {
        if (ziJinLiuXiangBuilder == null) {
          ziJinLiuXiang = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000400);
          onChanged();
        } else {
          ziJinLiuXiangBuilder.clear();
        }
        return this;
      }

      public TongJiApp.Builder clearZongShiZhi() {
        bitField0_ = (bitField0_ & ~0x00000004);
        zongShiZhi = 0L;
        onChanged();
        return this;
      }

      @Override
      public TongJiApp getDefaultInstanceForType() {
        return TongJiApp.getDefaultInstance();
      }

      /**
       * Asking for the nested builder marks the field as present even if nothing is set on it. The
       * message will then report hasLingZhangGu() as true with default contents.
       */
      public LingZhangGuShuJu.Builder getLingZhangGuBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getLingZhangGuFieldBuilder().getBuilder();
      }

      /**
       * Asking for the nested builder marks the field as present even if nothing is set on it.
       */
      public ZhangDiePingShuJu.Builder getZhangDiePingBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getZhangDiePingFieldBuilder().getBuilder();
      }

      /**
       * Asking for the nested builder marks the field as present even if nothing is set on it.
       */
      public ZhangTingDieTingShuJu.Builder getZhangTingDieTingBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getZhangTingDieTingFieldBuilder().getBuilder();
      }

      public ZiJinLiuXiangShuJu.Builder getZiJinLiuXiangBuilder(
          int index) {
        return getZiJinLiuXiangFieldBuilder().getBuilder(index);
      }

      public List<ZiJinLiuXiangShuJu.Builder>
          getZiJinLiuXiangBuilderList() {
        return getZiJinLiuXiangFieldBuilder().getBuilderList();
      }

      public TongJiApp.Builder mergeFrom(TongJiApp other) {
        // Merging the shared default instance can change nothing, so it returns at once.
        if (other == TongJiApp.getDefaultInstance()) {
          return this;
        }
        if (other.hasChengJiaoE()) {
          setChengJiaoE(other.getChengJiaoE());
        }
        if (other.hasLiuTongShiZhi()) {
          setLiuTongShiZhi(other.getLiuTongShiZhi());
        }
        if (other.hasZongShiZhi()) {
          setZongShiZhi(other.getZongShiZhi());
        }
        if (other.hasZhangDiePing()) {
          mergeZhangDiePing(other.getZhangDiePing());
        }
        if (other.hasLingZhangGu()) {
          mergeLingZhangGu(other.getLingZhangGu());
        }
        if (other.hasTingPaiJiaShu()) {
          setTingPaiJiaShu(other.getTingPaiJiaShu());
        }
        if (other.hasZhangTingDieTing()) {
          mergeZhangTingDieTing(other.getZhangTingDieTing());
        }
        if (other.hasGuPiaoGeShu()) {
          setGuPiaoGeShu(other.getGuPiaoGeShu());
        }
        if (other.hasPingJunJingTaiShiYingLv()) {
          setPingJunJingTaiShiYingLv(other.getPingJunJingTaiShiYingLv());
        }
        if (other.hasZiJinJingE()) {
          setZiJinJingE(other.getZiJinJingE());
        }
        // If this builder's list is empty, it adopts the other message's immutable list without
        // copying, and 0x400 stays clear. Otherwise the list is made mutable and the elements are
        // appended, so merging keeps existing entries and adds the new ones after them.
        if (ziJinLiuXiangBuilder == null) {
          if (!other.ziJinLiuXiang_.isEmpty()) {
            if (ziJinLiuXiang.isEmpty()) {
              ziJinLiuXiang = other.ziJinLiuXiang_;
              bitField0_ = (bitField0_ & ~0x00000400);
            } else {
              ensureZiJinLiuXiangIsMutable();
              ziJinLiuXiang.addAll(other.ziJinLiuXiang_);
            }
            onChanged();
          }
        } else if (!other.ziJinLiuXiang_.isEmpty()) {
          // An empty repeated builder is dropped so the other list can be shared directly. A new
          // builder is recreated only when alwaysUseFieldBuilders is set.
          if (ziJinLiuXiangBuilder.isEmpty()) {
            ziJinLiuXiangBuilder.dispose();
            ziJinLiuXiangBuilder = null;
            ziJinLiuXiang = other.ziJinLiuXiang_;
            bitField0_ = (bitField0_ & ~0x00000400);
            ziJinLiuXiangBuilder = GeneratedMessage.alwaysUseFieldBuilders ? getZiJinLiuXiangFieldBuilder() : null;
          } else {
            ziJinLiuXiangBuilder.addAllMessages(other.ziJinLiuXiang_);
          }
        }
        if (other.hasJunJia()) {
          setJunJia(other.getJunJia());
        }
        if (other.hasJiaQuanJunJia()) {
          setJiaQuanJunJia(other.getJiaQuanJunJia());
        }
        if (other.hasAvgZhangfu()) {
          setAvgZhangfu(other.getAvgZhangfu());
        }
        // The stored object, String or ByteString, is copied as is, which avoids decoding it here.
        if (other.hasBlockName()) {
          blockName = other.blockName_;
          bitField0_ |= 0x00004000;
          onChanged();
        }
        if (other.hasBlockObj()) {
          blockObj = other.blockObj_;
          bitField0_ |= 0x00008000;
          onChanged();
        }
        if (other.hasHuanShouLv()) {
          setHuanShouLv(other.getHuanShouLv());
        }
        // Unknown fields from the other message are kept, so data from newer schemas survives a
        // merge.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public TongJiApp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 means end of input, or a zero tag, so the loop stops there.
            int tag = input.readTag();
            switch (tag) {
              // Each tag is the field number shifted left by three, plus the wire type. For
              // example, 8 = 1<<3|0 is field 1 as a varint, 34 = 4<<3|2 is field 4
              // length-delimited, 130 = 16<<3|2 and 136 = 17<<3|0.
              case 0:
                done = true;
                break;
              case 8:
                chengJiaoE = input.readInt64();
                bitField0_ |= 0x00000001;
                break;
              case 16:
                liuTongShiZhi = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              case 24:
                zongShiZhi = input.readInt64();
                bitField0_ |= 0x00000004;
                break;
              case 34:
                // Nested messages read into the field builder, so a repeated occurrence of tag 34
                // merges into the value already held instead of replacing it.
                input.readMessage(getZhangDiePingFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              case 42:
                input.readMessage(getLingZhangGuFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              case 48:
                tingPaiJiaShu = input.readInt64();
                bitField0_ |= 0x00000020;
                break;
              case 58:
                input.readMessage(getZhangTingDieTingFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000040;
                break;
              case 64:
                guPiaoGeShu = input.readInt64();
                bitField0_ |= 0x00000080;
                break;
              case 72:
                pingJunJingTaiShiYingLv = input.readInt64();
                bitField0_ |= 0x00000100;
                break;
              case 80:
                ziJinJingE = input.readInt64();
                bitField0_ |= 0x00000200;
                break;
              case 90: {
                // Each occurrence of tag 90 appends one element. The list is copied first if it is
                // still shared or immutable.
                ZiJinLiuXiangShuJu message = input.readMessage(ZiJinLiuXiangShuJu.parser(),
                    extensionRegistry);
                if (ziJinLiuXiangBuilder == null) {
                  ensureZiJinLiuXiangIsMutable();
                  ziJinLiuXiang.add(message);
                } else {
                  ziJinLiuXiangBuilder.addMessage(message);
                }
                break;
              }
              case 96:
                junJia = input.readInt64();
                bitField0_ |= 0x00000800;
                break;
              case 104:
                jiaQuanJunJia = input.readInt64();
                bitField0_ |= 0x00001000;
                break;
              case 112:
                avgZhangfu = input.readInt64();
                bitField0_ |= 0x00002000;
                break;
              case 122:
                // The raw bytes are stored as they are. They are only turned into a String when
                // read through the accessor, which then caches the String.
                blockName = input.readBytes();
                bitField0_ |= 0x00004000;
                break;
              case 130:
                blockObj = input.readBytes();
                bitField0_ |= 0x00008000;
                break;
              case 136:
                huanShouLv = input.readInt64();
                bitField0_ |= 0x00010000;
                break;
              default:
                // When parseUnknownField returns false, for example on an end-group tag, parsing
                // stops, just as it does at end of input.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // IOExceptions wrapped during parsing are rethrown as the original IOException type.
          throw e.unwrapIOException();
        } finally {
          // This runs on failure as well, so fields read before an error stay in the builder and
          // listeners are still notified.
          onChanged();
        }
        return this;
      }

      @Override
      public TongJiApp.Builder mergeFrom(Message other) {
        // Any other Message type goes through the reflective merge in the superclass, which
        // matches fields by descriptor.
        if (other instanceof TongJiApp) {
          return mergeFrom((TongJiApp) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public TongJiApp.Builder mergeLingZhangGu(
          LingZhangGuShuJu value) {
        // If a non-default value is already present, the two messages are merged field by field.
        // Otherwise the incoming value simply replaces the current one.
        if (lingZhangGuBuilder == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            lingZhangGu != null &&
            lingZhangGu != LingZhangGuShuJu.getDefaultInstance()) {
            getLingZhangGuBuilder().mergeFrom(value);
          } else {
            lingZhangGu = value;
          }
        } else {
          lingZhangGuBuilder.mergeFrom(value);
        }
        if (lingZhangGu != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }

      public TongJiApp.Builder mergeZhangDiePing(
          ZhangDiePingShuJu value) {
        // If a non-default value is already present, the two messages are merged field by field.
        // Otherwise the incoming value simply replaces the current one.
        if (zhangDiePingBuilder == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            zhangDiePing != null &&
            zhangDiePing != ZhangDiePingShuJu.getDefaultInstance()) {
            getZhangDiePingBuilder().mergeFrom(value);
          } else {
            zhangDiePing = value;
          }
        } else {
          zhangDiePingBuilder.mergeFrom(value);
        }
        if (zhangDiePing != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }

      public TongJiApp.Builder mergeZhangTingDieTing(
          ZhangTingDieTingShuJu value) {
        // If a non-default value is already present, the two messages are merged field by field.
        // Otherwise the incoming value simply replaces the current one.
        if (zhangTingDieTingBuilder == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            zhangTingDieTing != null &&
            zhangTingDieTing != ZhangTingDieTingShuJu.getDefaultInstance()) {
            getZhangTingDieTingBuilder().mergeFrom(value);
          } else {
            zhangTingDieTing = value;
          }
        } else {
          zhangTingDieTingBuilder.mergeFrom(value);
        }
        if (zhangTingDieTing != null) {
          bitField0_ |= 0x00000040;
          onChanged();
        }
        return this;
      }
    }
  }
}

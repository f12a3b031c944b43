package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 板块统计
 */
public final class LorletoBlockstatistics {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor tongJiAppDescriptor;
    private static final GeneratedMessage.FieldAccessorTable tongJiAppFieldAccessorTable;
    private static final Descriptors.Descriptor ziJinLiuXiangShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable ziJinLiuXiangShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor zhangTingDieTingShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zhangTingDieTingShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor zhangDiePingShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zhangDiePingShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor lingZhangGuShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable lingZhangGuShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor zdStatisticsDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zdStatisticsFieldAccessorTable;

    public static final class TongJiApp extends GeneratedMessage implements TongJiAppOrBuilder {
        private static final TongJiApp defaultInstance;
        private static final Parser<TongJiApp> PARSER;

        /**
         * Read view shared by ZiJinLiuXiangShuJu messages and their builders; has* reports
         * presence, since get* returns 0 when unset.
         */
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

        /**
         * Read view of LingZhangGuShuJu; string fields are also exposed as UTF-8 bytes.
         */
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
         * Mutable builder for TongJiApp. Each optional field is marked present by a bit in
         * bitField0_, and sub-messages live either in a plain field or in a nested field builder,
         * but not both at once.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<TongJiApp.Builder> implements
                TongJiAppOrBuilder {
            // presence bits of the optional fields
            private int bitField0_;
            private long chengJiaoE_;
            private long liuTongShiZhi_;
            private long zongShiZhi_;
            private ZhangDiePingShuJu zhangDiePing_;
            private SingleFieldBuilder<ZhangDiePingShuJu, ZhangDiePingShuJu.Builder, ZhangDiePingShuJuOrBuilder> zhangDiePingBuilder_;
            private LingZhangGuShuJu lingZhangGu_;
            private SingleFieldBuilder<LingZhangGuShuJu, LingZhangGuShuJu.Builder, LingZhangGuShuJuOrBuilder> lingZhangGuBuilder_;
            private long tingPaiJiaShu_;
            private ZhangTingDieTingShuJu zhangTingDieTing_;
            private SingleFieldBuilder<ZhangTingDieTingShuJu, ZhangTingDieTingShuJu.Builder, ZhangTingDieTingShuJuOrBuilder> zhangTingDieTingBuilder_;
            private long guPiaoGeShu_;
            private long pingJunJingTaiShiYingLv_;
            private long ziJinJingE_;
            private RepeatedFieldBuilder<ZiJinLiuXiangShuJu, ZiJinLiuXiangShuJu.Builder, ZiJinLiuXiangShuJuOrBuilder> ziJinLiuXiangBuilder_;
            private long junJia_;
            private long jiaQuanJunJia_;
            private long avgZhangfu_;
            private long huanShouLv_;
            private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_ = Collections.emptyList();
            private Object blockName_ = "";
            private Object blockObj_ = "";

            public TongJiApp.Builder removeZiJinLiuXiang(int index) {
                if (ziJinLiuXiangBuilder_ == null) {
                    // The list may still be the shared empty list or a list taken from a message;
                    // it is copied before any in-place change. An index out of range throws from
                    // List.remove.
                    ensureZiJinLiuXiangIsMutable();
                    ziJinLiuXiang_.remove(index);
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.remove(index);
                }
                return this;
            }

            public TongJiApp.Builder setAvgZhangfu(long value) {
                avgZhangfu_ = value;
                // Each scalar setter sets its own bit in bitField0_. A value of 0 still counts as
                // present, because presence is tracked by the bit and not by the value.
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setBlockName(String value) {
                // A null name is rejected before any state changes, so a failed call leaves the
                // builder untouched.
                Objects.requireNonNull(value);
                blockName_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            /**
             * Bytes are kept as given and checked for UTF-8 only when read as a String.
             */
            public TongJiApp.Builder setBlockNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                blockName_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setBlockObj(String value) {
                Objects.requireNonNull(value);
                blockObj_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder addAllZiJinLiuXiang(Iterable<? extends ZiJinLiuXiangShuJu> values) {
                if (ziJinLiuXiangBuilder_ == null) {
                    ensureZiJinLiuXiangIsMutable();
                    // addAll checks each element and the iterable for null before adding them.
                    AbstractMessageLite.Builder.addAll(values, ziJinLiuXiang_);
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.addAllMessages(values);
                }
                return this;
            }

            public TongJiApp.Builder setBlockObjBytes(ByteString value) {
                Objects.requireNonNull(value);
                blockObj_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder addZiJinLiuXiang(int index, ZiJinLiuXiangShuJu.Builder builderForValue) {
                if (ziJinLiuXiangBuilder_ == null) {
                    ensureZiJinLiuXiangIsMutable();
                    // The nested builder is built right away, so later changes to builderForValue
                    // are not reflected in this list.
                    ziJinLiuXiang_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public TongJiApp.Builder setChengJiaoE(long value) {
                chengJiaoE_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setGuPiaoGeShu(long value) {
                guPiaoGeShu_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public TongJiApp.Builder addZiJinLiuXiang(int index, ZiJinLiuXiangShuJu value) {
                if (ziJinLiuXiangBuilder_ == null) {
                    // The null check runs only on the plain-list path; on the builder path
                    // addMessage does the checking.
                    Objects.requireNonNull(value);
                    ensureZiJinLiuXiangIsMutable();
                    ziJinLiuXiang_.add(index, value);
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.addMessage(index, value);
                }
                return this;
            }

            public TongJiApp.Builder setHuanShouLv(long value) {
                huanShouLv_ = value;
                bitField0_ |= 0x00010000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder addZiJinLiuXiang(ZiJinLiuXiangShuJu.Builder builderForValue) {
                if (ziJinLiuXiangBuilder_ == null) {
                    ensureZiJinLiuXiangIsMutable();
                    ziJinLiuXiang_.add(builderForValue.build());
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public TongJiApp.Builder setJiaQuanJunJia(long value) {
                jiaQuanJunJia_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder addZiJinLiuXiang(ZiJinLiuXiangShuJu value) {
                if (ziJinLiuXiangBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureZiJinLiuXiangIsMutable();
                    ziJinLiuXiang_.add(value);
                    onChanged();
                } else {
                    ziJinLiuXiangBuilder_.addMessage(value);
                }
                return this;
            }

            public TongJiApp.Builder setJunJia(long value) {
                junJia_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * Adding by builder forces the RepeatedFieldBuilder into use, and all later list
             * access goes through it.
             */
            public ZiJinLiuXiangShuJu.Builder addZiJinLiuXiangBuilder() {
                return getZiJinLiuXiangFieldBuilder().addBuilder(ZiJinLiuXiangShuJu.getDefaultInstance());
            }

            public TongJiApp.Builder setLingZhangGu(LingZhangGuShuJu.Builder builderForValue) {
                if (lingZhangGuBuilder_ == null) {
                    // Snapshot of builderForValue; editing it afterwards does not change this
                    // field. The presence bit is set on both paths.
                    lingZhangGu_ = builderForValue.build();
                } else {
                    lingZhangGuBuilder_.setMessage(builderForValue.build());
                }
                // 0x00000010 is the presence bit of lingZhangGu that hasLingZhangGu() tests.
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public long getAvgZhangfu() {
                return avgZhangfu_;
            }

            @Override
            public String getBlockName() {
                Object ref = blockName_;
                // blockName_ holds either a String or a UTF-8 ByteString. Bytes are decoded on
                // demand and cached as a String only if they are valid UTF-8, so invalid bytes are
                // never replaced by a lossy decode and the raw bytes still serialize unchanged.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        blockName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getBlockNameBytes() {
                Object ref = blockName_;
                // The reverse conversion is cached too, so repeated serialization of the same name
                // encodes it only once.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    blockName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public String getBlockObj() {
                Object ref = blockObj_;
                // Same lazy String/ByteString caching as blockName_; invalid UTF-8 stays as bytes
                // and is decoded again on every call.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        blockObj_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getBlockObjBytes() {
                Object ref = blockObj_;
                // Caches the UTF-8 encoding so later byte reads reuse it.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    blockObj_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public long getChengJiaoE() {
                return chengJiaoE_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LorletoBlockstatistics.tongJiAppDescriptor;
            }

            @Override
            public long getGuPiaoGeShu() {
                return guPiaoGeShu_;
            }

            @Override
            public long getHuanShouLv() {
                return huanShouLv_;
            }

            @Override
            public long getJiaQuanJunJia() {
                return jiaQuanJunJia_;
            }

            @Override
            public long getJunJia() {
                return junJia_;
            }

            @Override
            public LingZhangGuShuJu getLingZhangGu() {
                if (lingZhangGuBuilder_ == null) {
                    // An unset sub-message reads as the shared default instance, never null; use
                    // hasLingZhangGu() to tell unset from set-to-default.
                    return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
                }
                return lingZhangGuBuilder_.getMessage();
            }

            @Override
            public LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder() {
                // Once a nested builder exists it is the only source of truth and lingZhangGu_ is
                // no longer read.
                if (lingZhangGuBuilder_ != null) {
                    return lingZhangGuBuilder_.getMessageOrBuilder();
                }
                return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
            }

            @Override
            public long getLiuTongShiZhi() {
                return liuTongShiZhi_;
            }

            @Override
            public long getPingJunJingTaiShiYingLv() {
                return pingJunJingTaiShiYingLv_;
            }

            @Override
            public long getTingPaiJiaShu() {
                return tingPaiJiaShu_;
            }

            @Override
            public ZhangDiePingShuJu getZhangDiePing() {
                if (zhangDiePingBuilder_ == null) {
                    // Same rule as lingZhangGu: null means unset and reads as the default instance
                    // unless a nested builder has taken over.
                    return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
                }
                return zhangDiePingBuilder_.getMessage();
            }

            @Override
            public ZhangDiePingShuJuOrBuilder getZhangDiePingOrBuilder() {
                if (zhangDiePingBuilder_ != null) {
                    return zhangDiePingBuilder_.getMessageOrBuilder();
                }
                return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
            }

            @Override
            public ZhangTingDieTingShuJu getZhangTingDieTing() {
                // Same rule as the other single sub-messages: the default instance stands in for
                // null, and a live builder overrides the field.
                if (zhangTingDieTingBuilder_ == null) {
                    return zhangTingDieTing_ == null ? ZhangTingDieTingShuJu.getDefaultInstance() : zhangTingDieTing_;
                }
                return zhangTingDieTingBuilder_.getMessage();
            }

            @Override
            public ZhangTingDieTingShuJuOrBuilder getZhangTingDieTingOrBuilder() {
                if (zhangTingDieTingBuilder_ != null) {
                    return zhangTingDieTingBuilder_.getMessageOrBuilder();
                }
                return zhangTingDieTing_ == null ? ZhangTingDieTingShuJu.getDefaultInstance() : zhangTingDieTing_;
            }

            @Override
            public long getZiJinJingE() {
                return ziJinJingE_;
            }

            @Override
            public ZiJinLiuXiangShuJu getZiJinLiuXiang(int index) {
                // Every list accessor branches the same way: the plain list is used until a
                // RepeatedFieldBuilder is created, and the builder is used after that.
                if (ziJinLiuXiangBuilder_ == null) {
                    return ziJinLiuXiang_.get(index);
                }
                return ziJinLiuXiangBuilder_.getMessage(index);
            }

            @Override
            public int getZiJinLiuXiangCount() {
                if (ziJinLiuXiangBuilder_ == null) {
                    return ziJinLiuXiang_.size();
                }
                return ziJinLiuXiangBuilder_.getCount();
            }

            @Override
            public List<ZiJinLiuXiangShuJu> getZiJinLiuXiangList() {
                if (ziJinLiuXiangBuilder_ == null) {
                    // Callers get a read-only view, so they cannot change the builder's list
                    // without going through onChanged().
                    return Collections.unmodifiableList(ziJinLiuXiang_);
                }
                return ziJinLiuXiangBuilder_.getMessageList();
            }

            @Override
            public ZiJinLiuXiangShuJuOrBuilder getZiJinLiuXiangOrBuilder(int index) {
                if (ziJinLiuXiangBuilder_ == null) {
                    return ziJinLiuXiang_.get(index);
                }
                return ziJinLiuXiangBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ZiJinLiuXiangShuJuOrBuilder> getZiJinLiuXiangOrBuilderList() {
                if (ziJinLiuXiangBuilder_ != null) {
                    return ziJinLiuXiangBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(ziJinLiuXiang_);
            }

            @Override
            public long getZongShiZhi() {
                return zongShiZhi_;
            }

            public ZiJinLiuXiangShuJu.Builder addZiJinLiuXiangBuilder(int index) {
                return getZiJinLiuXiangFieldBuilder().addBuilder(index, ZiJinLiuXiangShuJu.getDefaultInstance());
            }

            public TongJiApp.Builder setLingZhangGu(LingZhangGuShuJu value) {
                if (lingZhangGuBuilder_ == null) {
                    // The null check is needed only on this path; setMessage rejects null on its
                    // own.
                    Objects.requireNonNull(value);
                    lingZhangGu_ = value;
                } else {
                    lingZhangGuBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAvgZhangfu() {
                return (bitField0_ & 0x00002000) != 0;
            }

            @Override
            public boolean hasBlockName() {
                return (bitField0_ & 0x00004000) != 0;
            }

            @Override
            public boolean hasBlockObj() {
                return (bitField0_ & 0x00008000) != 0;
            }

            @Override
            public boolean hasChengJiaoE() {
                return (bitField0_ & 0x00000001) != 0;
            }

            @Override
            public boolean hasGuPiaoGeShu() {
                return (bitField0_ & 0x00000080) != 0;
            }

            @Override
            public boolean hasHuanShouLv() {
                return (bitField0_ & 0x00010000) != 0;
            }

            @Override
            public boolean hasJiaQuanJunJia() {
                return (bitField0_ & 0x00001000) != 0;
            }

            @Override
            public boolean hasJunJia() {
                return (bitField0_ & 0x00000800) != 0;
            }

            @Override
            public boolean hasLingZhangGu() {
                return (bitField0_ & 0x00000010) != 0;
            }

            @Override
            public boolean hasLiuTongShiZhi() {
                return (bitField0_ & 0x00000002) != 0;
            }

            @Override
            public boolean hasPingJunJingTaiShiYingLv() {
                return (bitField0_ & 0x00000100) != 0;
            }

            @Override
            public boolean hasTingPaiJiaShu() {
                return (bitField0_ & 0x00000020) != 0;
            }

            @Override
            public boolean hasZhangDiePing() {
                return (bitField0_ & 0x00000008) != 0;
            }

            @Override
            public boolean hasZhangTingDieTing() {
                return (bitField0_ & 0x00000040) != 0;
            }

            @Override
            public boolean hasZiJinJingE() {
                return (bitField0_ & 0x00000200) != 0;
            }

            @Override
            public boolean hasZongShiZhi() {
                return (bitField0_ & 0x00000004) != 0;
            }

            @Override
            public TongJiApp build() {
                TongJiApp result = buildPartial();
                // build() rejects a message with missing required fields; buildPartial() returns
                // it as is for callers who need partial data.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public TongJiApp.Builder setLiuTongShiZhi(long value) {
                liuTongShiZhi_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // The accessor table is filled in lazily on first reflective use; this call makes
                // sure it is ready before it is returned.
                return LorletoBlockstatistics.tongJiAppFieldAccessorTable
                        .ensureFieldAccessorsInitialized(TongJiApp.class, TongJiApp.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Only lingZhangGu is checked: it is the one sub-message whose own required fields
                // can leave the whole message uninitialized, and only when it is present.
                return !hasLingZhangGu() || getLingZhangGu().isInitialized();
            }

            @Override
            public TongJiApp buildPartial() {
                TongJiApp result = new TongJiApp(this);
                // Repeated fields are finished before the presence bits are copied, so the message
                // gets the list while bitField0_ still describes it.
                buildPartialRepeatedFields(result);
                // With no presence bit set there is nothing to copy, so the per-field transfer is
                // skipped and the message keeps its defaults.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            public TongJiApp.Builder setPingJunJingTaiShiYingLv(long value) {
                pingJunJingTaiShiYingLv_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setTingPaiJiaShu(long value) {
                tingPaiJiaShu_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setZhangDiePing(ZhangDiePingShuJu.Builder builderForValue) {
                if (zhangDiePingBuilder_ == null) {
                    zhangDiePing_ = builderForValue.build();
                } else {
                    zhangDiePingBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            @Override
            public TongJiApp.Builder clear() {
                // super.clear() resets state kept in the base builder, and the fields below return
                // each value to its proto default.
                super.clear();
                bitField0_ = 0;
                chengJiaoE_ = 0L;
                liuTongShiZhi_ = 0L;
                zongShiZhi_ = 0L;
                zhangDiePing_ = null;
                if (zhangDiePingBuilder_ != null) {
                    // Nested builders are disposed so they stop notifying this builder, then
                    // dropped so getters fall back to the plain fields.
                    zhangDiePingBuilder_.dispose();
                    zhangDiePingBuilder_ = null;
                }
                lingZhangGu_ = null;
                if (lingZhangGuBuilder_ != null) {
                    lingZhangGuBuilder_.dispose();
                    lingZhangGuBuilder_ = null;
                }
                tingPaiJiaShu_ = 0L;
                zhangTingDieTing_ = null;
                if (zhangTingDieTingBuilder_ != null) {
                    zhangTingDieTingBuilder_.dispose();
                    zhangTingDieTingBuilder_ = null;
                }
                guPiaoGeShu_ = 0L;
                pingJunJingTaiShiYingLv_ = 0L;
                ziJinJingE_ = 0L;
                if (ziJinLiuXiangBuilder_ == null) {
                    ziJinLiuXiang_ = Collections.emptyList();
                } else {
                    // When a RepeatedFieldBuilder exists it owns the list, so the plain field is
                    // dropped and the builder is emptied instead.
                    ziJinLiuXiang_ = null;
                    ziJinLiuXiangBuilder_.clear();
                }
                // Bit 0x00000400 marks that ziJinLiuXiang_ is a private mutable copy; clearing it
                // makes the next add copy the shared empty list before writing.
                bitField0_ &= ~0x00000400;
                junJia_ = 0L;
                jiaQuanJunJia_ = 0L;
                avgZhangfu_ = 0L;
                blockName_ = "";
                blockObj_ = "";
                huanShouLv_ = 0L;
                return this;
            }

            public TongJiApp.Builder setZhangDiePing(ZhangDiePingShuJu value) {
                if (zhangDiePingBuilder_ == null) {
                    Objects.requireNonNull(value);
                    zhangDiePing_ = value;
                } else {
                    zhangDiePingBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public TongJiApp.Builder clearAvgZhangfu() {
                // The presence bit is cleared as well as the value, so hasAvgZhangfu() turns false
                // rather than reporting a present 0.
                bitField0_ &= ~0x00002000;
                avgZhangfu_ = 0L;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setZhangTingDieTing(ZhangTingDieTingShuJu.Builder builderForValue) {
                if (zhangTingDieTingBuilder_ == null) {
                    zhangTingDieTing_ = builderForValue.build();
                } else {
                    zhangTingDieTingBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public TongJiApp.Builder clearBlockName() {
                // The default comes from the default instance and not a literal, so it always
                // matches what an unset message reports.
                blockName_ = TongJiApp.getDefaultInstance().getBlockName();
                bitField0_ &= ~0x00004000;
                onChanged();
                return this;
            }

            public TongJiApp.Builder setZhangTingDieTing(ZhangTingDieTingShuJu value) {
                if (zhangTingDieTingBuilder_ == null) {
                    Objects.requireNonNull(value);
                    zhangTingDieTing_ = value;
                } else {
                    zhangTingDieTingBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public TongJiApp.Builder clearBlockObj() {
                // Resets to the default instance's value and clears bit 0x00008000 so
                // hasBlockObj() turns false.
                blockObj_ = TongJiApp.getDefaultInstance().getBlockObj();
                bitField0_ &= ~0x00008000;
                onChanged();
                return this;
            }
        }
    }
}

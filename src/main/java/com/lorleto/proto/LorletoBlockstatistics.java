/*
 * Defines protobuf message types for block statistics: a flat ZdStatistics record, a larger
 * TongJiApp aggregate with three optional sub-records and a repeated list of ZiJinLiuXiangShuJu
 * records, and the outer holder that builds all their descriptors. Each message is an immutable
 * value whose optional fields are tracked by a presence bit mask. Callers fill a Builder through
 * setters, typed merges or a CodedInputStream, then call build or buildPartial, which copy the set
 * fields and their bits into a new message. Each class parses through its static PARSER, which
 * fills a fresh Builder, returns buildPartial, and attaches the partial result to any error. The
 * outer class's static initializer builds the descriptors and field accessor tables that every
 * getDescriptor and reflective accessor reads, so it runs before any message type is first used.
 */
package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds only shared static state: the file descriptor, one descriptor and one reflective field
 * accessor table per message type, and the message classes nested inside it. The private
 * constructor means no instance of the holder itself is ever created; everything is reached
 * statically.
 */
public final class LorletoBlockstatistics {
    private LorletoBlockstatistics() {
    }

    /**
     * Registers nothing, because none of the messages here declares extensions. Calling it leaves
     * the given registry unchanged, so callers can run it for every message file they load without
     * special cases.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so this overload only upcasts and
     * forwards to the lite variant, which also adds nothing.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Read view shared by ZdStatistics and its Builder, so code that only reads values can accept
     * a finished message or a builder still being filled. Each optional field pairs a has method
     * with a getter. The getter returns the default, an empty string or 0, when has is false, so
     * only has tells an explicit 0 from an absent field. The string fields also expose their raw
     * UTF-8 bytes.
     */
    public interface ZdStatisticsOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /** <code>optional string Block = 1;</code> */
        boolean hasBlock();
        /** <code>optional string Block = 1;</code> */
        String getBlock();
        /** <code>optional string Block = 1;</code> */
        com.google.protobuf.ByteString
        getBlockBytes();

        /** <code>optional string Date = 2;</code> */
        boolean hasDate();
        /** <code>optional string Date = 2;</code> */
        String getDate();
        /** <code>optional string Date = 2;</code> */
        com.google.protobuf.ByteString
        getDateBytes();

        /** <code>optional uint64 ZhangTingShu = 3;</code> */
        boolean hasZhangTingShu();
        /** <code>optional uint64 ZhangTingShu = 3;</code> */
        long getZhangTingShu();

        /** <code>optional uint64 DieTingShu = 4;</code> */
        boolean hasDieTingShu();
        /** <code>optional uint64 DieTingShu = 4;</code> */
        long getDieTingShu();

        /** <code>optional uint64 ShangZhangShu = 5;</code> */
        boolean hasShangZhangShu();
        /** <code>optional uint64 ShangZhangShu = 5;</code> */
        long getShangZhangShu();

        /** <code>optional uint64 XiaDieShu = 6;</code> */
        boolean hasXiaDieShu();
        /** <code>optional uint64 XiaDieShu = 6;</code> */
        long getXiaDieShu();

        /** <code>optional uint64 PingPanShu = 7;</code> */
        boolean hasPingPanShu();
        /** <code>optional uint64 PingPanShu = 7;</code> */
        long getPingPanShu();

        /** <code>optional uint64 YzZhangTingShu = 8;</code> */
        boolean hasYzZhangTingShu();
        /** <code>optional uint64 YzZhangTingShu = 8;</code> */
        long getYzZhangTingShu();

        /** <code>optional uint64 YzDieTingShu = 9;</code> */
        boolean hasYzDieTingShu();
        /** <code>optional uint64 YzDieTingShu = 9;</code> */
        long getYzDieTingShu();

        /** <code>repeated uint64 Data = 10;</code> */
        java.util.List<Long> getDataList();
        /** <code>repeated uint64 Data = 10;</code> */
        int getDataCount();
        /** <code>repeated uint64 Data = 10;</code> */
        long getData(int index);

        /** <code>optional uint64 TingPaiJiaShu = 11;</code> */
        boolean hasTingPaiJiaShu();
        /** <code>optional uint64 TingPaiJiaShu = 11;</code> */
        long getTingPaiJiaShu();
    }
    /** Protobuf type {@code lorleto.ZdStatistics} */
    public static final class ZdStatistics extends GeneratedMessage implements
            ZdStatisticsOrBuilder {

        /**
         * Returns the descriptor stored by the outer class. Reading that static field first forces
         * the outer class's static initializer to run, which builds the descriptors of every type
         * in the file at once.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LorletoBlockstatistics.zdStatisticsDescriptor;
        }

        /**
         * Shared instance with no field set. newBuilder and toBuilder compare against it by
         * reference, so they can skip copying, and typed merges return at once when given it.
         */
        public static ZdStatistics getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Message presence bits in field order: 0x1 for Block up to 0x100 for YzDieTingShu, then
         * 0x200 for TingPaiJiaShu. The repeated Data list has no bit in the message; an empty list
         * counts as absent.
         */
        private int bitField0_;
        public static final int BLOCK_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsing stores the raw ByteString, and the
         * getters below replace it with the other form on first request and keep that replacement,
         * so the field cannot be final. volatile makes the replaced reference visible to other
         * threads reading the same message.
         */
        private volatile Object block_ = "";
        /** <code>optional string Block = 1;</code> */
        public boolean hasBlock() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /** <code>optional string Block = 1;</code> */
        public String getBlock() {
            Object ref = block_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    block_ = s;
                }
                return s;
            }
        }
        /** <code>optional string Block = 1;</code> */
        public com.google.protobuf.ByteString
        getBlockBytes() {
            Object ref = block_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                block_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int DATE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString dual storage as block_, converted lazily by getDate and
         * getDateBytes in the same way.
         */
        private volatile Object date_ = "";
        /** <code>optional string Date = 2;</code> */
        public boolean hasDate() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /** <code>optional string Date = 2;</code> */
        public String getDate() {
            Object ref = date_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    date_ = s;
                }
                return s;
            }
        }
        /** <code>optional string Date = 2;</code> */
        public com.google.protobuf.ByteString
        getDateBytes() {
            Object ref = date_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                date_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ZHANGTINGSHU_FIELD_NUMBER = 3;
        /**
         * A uint64 held in a signed Java long. Values above Long.MAX_VALUE read back negative; for
         * example 2^64 - 1 on the wire appears here as -1. The same holds for every uint64 field
         * of this type, including the Data elements.
         */
        private long zhangTingShu_ = 0L;
        /** <code>optional uint64 ZhangTingShu = 3;</code> */
        public boolean hasZhangTingShu() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /** <code>optional uint64 ZhangTingShu = 3;</code> */
        public long getZhangTingShu() {
            return zhangTingShu_;
        }

        public static final int DIETINGSHU_FIELD_NUMBER = 4;
        private long dieTingShu_ = 0L;
        /** <code>optional uint64 DieTingShu = 4;</code> */
        public boolean hasDieTingShu() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /** <code>optional uint64 DieTingShu = 4;</code> */
        public long getDieTingShu() {
            return dieTingShu_;
        }

        public static final int SHANGZHANGSHU_FIELD_NUMBER = 5;
        private long shangZhangShu_ = 0L;
        /** <code>optional uint64 ShangZhangShu = 5;</code> */
        public boolean hasShangZhangShu() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /** <code>optional uint64 ShangZhangShu = 5;</code> */
        public long getShangZhangShu() {
            return shangZhangShu_;
        }

        public static final int XIADIESHU_FIELD_NUMBER = 6;
        private long xiaDieShu_ = 0L;
        /** <code>optional uint64 XiaDieShu = 6;</code> */
        public boolean hasXiaDieShu() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /** <code>optional uint64 XiaDieShu = 6;</code> */
        public long getXiaDieShu() {
            return xiaDieShu_;
        }

        public static final int PINGPANSHU_FIELD_NUMBER = 7;
        private long pingPanShu_ = 0L;
        /** <code>optional uint64 PingPanShu = 7;</code> */
        public boolean hasPingPanShu() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /** <code>optional uint64 PingPanShu = 7;</code> */
        public long getPingPanShu() {
            return pingPanShu_;
        }

        public static final int YZZHANGTINGSHU_FIELD_NUMBER = 8;
        private long yzZhangTingShu_ = 0L;
        /** <code>optional uint64 YzZhangTingShu = 8;</code> */
        public boolean hasYzZhangTingShu() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /** <code>optional uint64 YzZhangTingShu = 8;</code> */
        public long getYzZhangTingShu() {
            return yzZhangTingShu_;
        }

        public static final int YZDIETINGSHU_FIELD_NUMBER = 9;
        private long yzDieTingShu_ = 0L;
        /** <code>optional uint64 YzDieTingShu = 9;</code> */
        public boolean hasYzDieTingShu() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /** <code>optional uint64 YzDieTingShu = 9;</code> */
        public long getYzDieTingShu() {
            return yzDieTingShu_;
        }

        public static final int DATA_FIELD_NUMBER = 10;
        /**
         * Starts as the library's shared empty list. buildPartial0 replaces it with the builder's
         * list, which has been made immutable before the hand-over, so the message never holds a
         * list that can still change.
         */
        private Internal.LongList data_ = emptyLongList();
        /** <code>repeated uint64 Data = 10;</code> */
        public java.util.List<Long>
        getDataList() {
            // Returns the stored list itself, which is immutable, so callers cannot alter the
            // message through it.
            return data_;
        }
        /** <code>repeated uint64 Data = 10;</code> */
        public int getDataCount() {
            return data_.size();
        }
        /** <code>repeated uint64 Data = 10;</code> */
        public long getData(int index) {
            // Reads by position with no boxing; an index outside 0 to getDataCount() - 1 throws
            // IndexOutOfBoundsException.
            return data_.getLong(index);
        }

        public static final int TINGPAIJIASHU_FIELD_NUMBER = 11;
        private long tingPaiJiaShu_ = 0L;
        /** <code>optional uint64 TingPaiJiaShu = 11;</code> */
        public boolean hasTingPaiJiaShu() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /** <code>optional uint64 TingPaiJiaShu = 11;</code> */
        public long getTingPaiJiaShu() {
            return tingPaiJiaShu_;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true.
         */
        private byte memoizedIsInitialized = -1;

        public int getSerializedSize() {
            // memoizedSize stays -1 until the first computation. The message is immutable, so the
            // size is computed once and later calls return the cached value at once.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Only fields whose presence bit is set are counted, matching writeTo. An optional
            // field explicitly set to 0 still costs its tag byte and one value byte.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessage.computeStringSize(1, block_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += GeneratedMessage.computeStringSize(2, date_);
            }
            // Worked example: ZhangTingShu = 5 adds 2 bytes, one tag byte for field 3 and one
            // varint byte for the value. A value of 300 needs two varint bytes, so it adds 3.
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(3, zhangTingShu_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(4, dieTingShu_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(5, shangZhangShu_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(6, xiaDieShu_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(7, pingPanShu_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(8, yzZhangTingShu_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(9, yzDieTingShu_);
            }
            // Data is written unpacked, so its cost is the sum of its element varints plus one tag
            // per element. The tag for field 10 with wire type 0 is 80, which fits in one byte.
            // Example: [1, 300] gives 1 + 2 = 3 value bytes here and 2 tag bytes below, 5 bytes in
            // all.
            int dataSize = 0;
            for (int i = 0; i < data_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeUInt64SizeNoTag(data_.getLong(i));
            }
            size += dataSize;
            // one tag byte per unpacked element
            size += 1 * getDataList().size();
            if (((bitField0_ & 0x00000200) != 0)) {
                size += CodedOutputStream
                        .computeUInt64Size(11, tingPaiJiaShu_);
            }
            // Unknown fields kept from parsing are written back out by writeTo, so their bytes
            // count as well.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field, presence first. A message with ZhangTingShu set to 0 differs
         * from one where it is unset, even though both getters return 0. Data is compared as a
         * list with order included, and unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ZdStatistics)) {
                // Objects of another class fall back to AbstractMessage's comparison, which
                // requires a Message with the same descriptor and equal field values.
                return super.equals(obj);
            }
            ZdStatistics other = (ZdStatistics) obj;

            if (hasBlock() != other.hasBlock()) return false;
            if (hasBlock()) {
                if (!getBlock().equals(other.getBlock())) return false;
            }
            if (hasDate() != other.hasDate()) return false;
            if (hasDate()) {
                if (!getDate().equals(other.getDate())) return false;
            }
            if (hasZhangTingShu() != other.hasZhangTingShu()) return false;
            if (hasZhangTingShu()) {
                if (getZhangTingShu() != other.getZhangTingShu()) return false;
            }
            if (hasDieTingShu() != other.hasDieTingShu()) return false;
            if (hasDieTingShu()) {
                if (getDieTingShu() != other.getDieTingShu()) return false;
            }
            if (hasShangZhangShu() != other.hasShangZhangShu()) return false;
            if (hasShangZhangShu()) {
                if (getShangZhangShu() != other.getShangZhangShu()) return false;
            }
            if (hasXiaDieShu() != other.hasXiaDieShu()) return false;
            if (hasXiaDieShu()) {
                if (getXiaDieShu() != other.getXiaDieShu()) return false;
            }
            if (hasPingPanShu() != other.hasPingPanShu()) return false;
            if (hasPingPanShu()) {
                if (getPingPanShu() != other.getPingPanShu()) return false;
            }
            if (hasYzZhangTingShu() != other.hasYzZhangTingShu()) return false;
            if (hasYzZhangTingShu()) {
                if (getYzZhangTingShu() != other.getYzZhangTingShu()) return false;
            }
            if (hasYzDieTingShu() != other.hasYzDieTingShu()) return false;
            if (hasYzDieTingShu()) {
                if (getYzDieTingShu() != other.getYzDieTingShu()) return false;
            }
            // List equality on the elements, in order: [1, 2] and [2, 1] differ, and an empty list
            // equals another empty list.
            if (!getDataList().equals(other.getDataList())) return false;
            if (hasTingPaiJiaShu() != other.hasTingPaiJiaShu()) return false;
            if (hasTingPaiJiaShu()) {
                if (getTingPaiJiaShu() != other.getTingPaiJiaShu()) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Parses the remaining bytes of the buffer as one message. PARSER.parseFrom checks
         * initialization after parsing and throws InvalidProtocolBufferException for malformed
         * input.
         */
        public static ZdStatistics parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can be
         * read from one stream in turn. Returns null when the stream is already at its end before
         * the prefix.
         */
        public static ZdStatistics parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        private static final long serialVersionUID = 0L;

        /**
         * Same parser instance as getParserForType; it is created once in the static block.
         */
        public static Parser<ZdStatistics> parser() {
            return PARSER;
        }

        @Override
        public Parser<ZdStatistics> getParserForType() {
            return PARSER;
        }

        /**
         * Goes through toBuilder on the default instance, which for that instance is simply a
         * fresh empty Builder.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        private static final ZdStatistics defaultInstance;

        private static final Parser<ZdStatistics> PARSER;

        static {
            // Runs when the class first loads. It checks that the protobuf runtime present is
            // compatible with the version this class declares, and fails class initialization
            // otherwise, before any instance exists.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    ZdStatistics.class.getName());
            // The default instance is created before the parser, and both before any Builder is
            // used, since newBuilder and toBuilder compare against it.
            defaultInstance = new ZdStatistics();
            PARSER = new AbstractParser<ZdStatistics>() {
                @Override
                public ZdStatistics parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Every parse starts from a fresh Builder and ends with buildPartial, so the
                    // required-field check is left to the calling parseFrom. On failure, the
                    // fields read so far are attached to the exception as the unfinished message.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // UninitializedMessageException and plain IOException are converted, so
                        // callers of the parser only see InvalidProtocolBufferException, still
                        // carrying the partial message.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

    /**
     * Mutable counterpart of ZdStatistics. Values live in plain fields and bitField0_ records
     * which ones were set; build and buildPartial copy them into a new message. The builder may be
     * reused after building, because the Data list it shares with the result is frozen and copied
     * again before the next change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<ZdStatistics.Builder> implements
        ZdStatisticsOrBuilder {
      /**
       * Builder presence bits: 0x1 to 0x100 as in the message, 0x200 marks that the Data list was
       * touched and must be copied into the result, and 0x400 is TingPaiJiaShu. buildPartial0 maps
       * these to the message's bits.
       */
      private int bitField0_;
      private long zhangTingShu_;
      private long dieTingShu_;
      private long shangZhangShu_;
      private long xiaDieShu_;
      private long pingPanShu_;
      private long yzZhangTingShu_;
      private long yzDieTingShu_;
      private long tingPaiJiaShu_;
      /**
       * Same String-or-ByteString storage as the message's field; the builder getters convert it
       * lazily too.
       */
      private Object block_ = "";
      private Object date_ = "";
      /**
       * Begins as the shared empty list. ensureDataIsMutable swaps in a private modifiable copy
       * before the first write.
       */
      private Internal.LongList data_ = GeneratedMessage.emptyLongList();

      // Copies the set fields into the message; the message has no presence bit for data,
      // so tingPaiJiaShu moves from builder bit 0x400 to message bit 0x200.
      private void buildPartial0(ZdStatistics result) {
        // Translation starts with the Block bit; every later field ORs its own bit into
        // toBitField0_ only when the builder has it set.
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
        // The list is frozen before it is shared with the result. A later addData or setData on
        // this builder therefore copies it first instead of altering the message already built.
        if ((fromBitField0_ & 0x200) != 0) {
          data_.makeImmutable();
          result.data_ = data_;
        }
        // TingPaiJiaShu's builder bit 0x400 is written to the result as 0x200; the wire form is
        // unaffected, only the mask position changes.
        if ((fromBitField0_ & 0x400) != 0) {
          result.tingPaiJiaShu_ = this.tingPaiJiaShu_;
          toBitField0_ |= 0x200;
        }
        // OR rather than assignment, so bits already on the result are kept. The result was
        // created just before with no bits, so this sets exactly the translated bits.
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
        // Sets the Data bit as well, so every path that writes through this method also marks Data
        // for copying in buildPartial0.
        bitField0_ |= 0x200;
      }

      /**
       * Rejects null with NullPointerException before any change. The String is kept as given and
       * only encoded to UTF-8 at serialization or on getDateBytes.
       */
      public ZdStatistics.Builder setDate(String value) {
        Objects.requireNonNull(value);
        date_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Stores the bytes unchecked. If they are not valid UTF-8, getDate decodes them afresh on
       * each call, while serialization writes them unchanged.
       */
      public ZdStatistics.Builder setDateBytes(ByteString value) {
        Objects.requireNonNull(value);
        date_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Each numeric setter stores the value, sets its presence bit and calls onChanged, which
       * notifies a parent builder, if there is one, that this builder changed. Setting 0 still
       * marks the field present, so it is written.
       */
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

      /**
       * TingPaiJiaShu uses builder bit 0x400, not its message bit 0x200; buildPartial0 translates
       * it when building.
       */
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

      /**
       * Bit 0x80 is YzZhangTingShu in both the builder and the message.
       */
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

      /**
       * Appends each element in iteration order to the builder's private list, after
       * ensureDataIsMutable has copied a frozen list if needed.
       */
      public ZdStatistics.Builder addAllData(Iterable<? extends Long> values) {
        ensureDataIsMutable();
        AbstractMessageLite.Builder.addAll(values, data_);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      /**
       * Appends one value. If an earlier getDataList or build froze the list, the copy made first
       * leaves that earlier list unchanged.
       */
      public ZdStatistics.Builder addData(long value) {
        ensureDataIsMutable();
        data_.addLong(value);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics build() {
        // buildPartial followed by the initialization check. ZdStatistics has no required fields
        // and its isInitialized always returns true, so this never throws.
        ZdStatistics statistics = buildPartial();
        if (!statistics.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(statistics);
        }
        return statistics;
      }

      @Override
      public ZdStatistics buildPartial() {
        // The message constructor takes the builder's unknown fields. When no bit is set,
        // buildPartial0 is skipped and the result keeps its defaults, including the shared empty
        // Data list.
        ZdStatistics statistics = new ZdStatistics(this);
        if (bitField0_ != 0) {
          buildPartial0(statistics);
        }
        // Tells the library the builder's current state has been built, so a later change notifies
        // the parent again.
        onBuilt();
        return statistics;
      }

      @Override
      public ZdStatistics.Builder clear() {
        // Resetting through super.clear also discards unknown fields; afterwards every field is at
        // its default and no bit is set.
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
        // Drops the list instead of emptying it, so a list already shared with a built message
        // stays intact.
        data_ = GeneratedMessage.emptyLongList();
        tingPaiJiaShu_ = 0L;
        return this;
      }

      @Override
      public String getBlock() {
        // Builder copy of the lazy decode: valid UTF-8 bytes are replaced by the decoded String,
        // invalid bytes are decoded afresh on each call and kept as they are.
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
        // A String value is encoded once and the ByteString kept in its place, as in the message
        // getter.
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
        // Reads by index; out-of-range indexes throw IndexOutOfBoundsException.
        return data_.getLong(index);
      }

      @Override
      public int getDataCount() {
        return data_.size();
      }

      @Override
      public List<Long> getDataList() {
        // Freezes the list before returning it, so the caller cannot change the builder through
        // this view. The next addData or setData then works on a fresh copy, leaving the returned
        // list as it was.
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
        // Resets to the default instance's value and drops the Block bit, so the field is neither
        // reported by hasBlock nor written.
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
        // Replaces the list rather than emptying it, so any list already handed to a built message
        // or returned by getDataList stays intact. Clearing bit 0x200 means buildPartial0 leaves
        // the result's list at its default.
        data_ = GeneratedMessage.emptyLongList();
        bitField0_ &= ~0x200;
        onChanged();
        return this;
      }

      /**
       * Reflection support: ensureFieldAccessorsInitialized binds the field names listed in the
       * outer static block to this class's accessor methods on first use.
       */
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
        // Each numeric clear drops the presence bit and resets the value to 0, so the field
        // disappears from the wire form and its has method turns false.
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
        // TingPaiJiaShu's builder bit is 0x400, so that bit is the one cleared here.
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
        // Set fields of other overwrite this builder's fields; unset ones leave them untouched.
        // Data is appended rather than replaced: merging [3] into a builder holding [1, 2] gives
        // [1, 2, 3]. Merging the default instance changes nothing.
        if (other == ZdStatistics.getDefaultInstance()) {
          return this;
        }
        if (other.hasBlock()) {
          // Copies the stored form, String or ByteString, as is, so no decoding or encoding
          // happens during the merge.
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
          // Numeric fields go through the setters, which also set the presence bit and call
          // onChanged.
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
        // When this builder's list is empty, the other message's list is shared instead of copied,
        // after being frozen; the first later write copies it.
        if (!other.data_.isEmpty()) {
          if (data_.isEmpty()) {
            (data_ = other.data_).makeImmutable();
            bitField0_ |= 0x200;
          } else {
            ensureDataIsMutable();
            // Both lists hold elements here, so the merged list is a private copy of this
            // builder's list followed by every element of other, in order.
            data_.addAll(other.data_);
          }
          onChanged();
        }
        if (other.hasTingPaiJiaShu()) {
          setTingPaiJiaShu(other.getTingPaiJiaShu());
        }
        // Unknown fields from other are merged into this builder's unknown fields, so they survive
        // re-serialization.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is consumed.
        Objects.requireNonNull(extensionRegistry);
        // Tags are matched as whole values: field number shifted left by 3, plus the wire type.
        // For instance 10 is field 1 length-delimited, 24 field 3 varint and 88 field 11 varint. A
        // singular field that appears twice keeps the last value read.
        int done = 0;
        // done is an int flag set to 1 after the switch; every field case uses continue, which
        // skips that assignment and reads the next tag.
        while (done == 0) {
          try {
            try {
              int readTag = input.readTag();
              switch (readTag) {
                // Tag 0 means the input is exhausted. The break leaves the switch and reaches done
                // = 1, which ends the loop.
                case 0:
                  break;
                case 10:
                  // Strings are stored as raw bytes; UTF-8 validity is not checked until a getter
                  // decodes them.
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
                    // Unpacked element: one varint per tag 80. ensureDataIsMutable sets the Data
                    // bit, so this case needs no bit of its own.
                    long readUInt64 = input.readUInt64();
                    ensureDataIsMutable();
                    data_.addLong(readUInt64);
                    continue;
                  }
                // Tag 82 is field 10 with wire type 2. The length prefix bounds the loop below:
                // for a length of 3 covering the values 1 and 300, two elements are appended. The
                // reader takes both packed and unpacked forms, while writeTo emits only the
                // unpacked one.
                case 82:
                  {
                    // packed encoding of data
                    int pushLimit = input.pushLimit(input.readRawVarint32());
                    ensureDataIsMutable();
                    while (input.getBytesUntilLimit() > 0) {
                      data_.addLong(input.readUInt64());
                    }
                    // popLimit restores the outer limit, so reading resumes right after the packed
                    // block.
                    input.popLimit(pushLimit);
                    continue;
                  }
                case 88:
                  tingPaiJiaShu_ = input.readUInt64();
                  bitField0_ |= 0x400;
                  continue;
                default:
                  // Unrecognised tags go to parseUnknownField, which keeps them as unknown fields.
                  // It returns false for an end-group tag, which ends this message.
                  if (!super.parseUnknownField(input, extensionRegistry, readTag)) {
                    break;
                  }
                  continue;
              }
              done = 1;
            } catch (InvalidProtocolBufferException e) {
              // unwrapIOException turns an InvalidProtocolBufferException that only wraps an
              // underlying IOException back into that IOException.
              throw e.unwrapIOException();
            }
          } catch (Throwable e) {
            // Whatever fails, onChanged still runs before rethrowing, so a parent builder learns
            // about the fields merged before the error.
            onChanged();
            throw e;
          }
        }
        onChanged();
        return this;
      }

      @Override
      public ZdStatistics.Builder mergeFrom(Message other) {
        // Same type merges directly. Any other Message goes through the library's reflective
        // merge, which requires a matching descriptor.
        if (other instanceof ZdStatistics) {
          return mergeFrom((ZdStatistics) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public ZdStatistics.Builder setBlock(String value) {
        // null is rejected with NullPointerException before the field is touched.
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
        // Replaces the value at index after making the list private. An index outside 0 to
        // getDataCount() - 1 throws IndexOutOfBoundsException.
        ensureDataIsMutable();
        data_.setLong(index, value);
        bitField0_ |= 0x200;
        onChanged();
        return this;
      }

      private Builder() {
      }

      /**
       * Reached through newBuilderForType(parent); the parent receives onChanged notifications
       * from this builder.
       */
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public final boolean isInitialized() {
        // Always true: no field of this type is required.
        return true;
      }
    }
    
        /**
         * Used by buildPartial. The library constructor copies the builder's unknown fields, and
         * buildPartial0 fills the rest afterwards.
         */
        private ZdStatistics(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Only for the default instance; every field keeps its declared default.
         */
        private ZdStatistics() {
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return LorletoBlockstatistics.zdStatisticsFieldAccessorTable.ensureFieldAccessorsInitialized(
                    ZdStatistics.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the first call records 1 in memoizedIsInitialized and every
            // call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields in field-number order, each only when its bit is set, then Data as one
            // tag and one varint per element, then unknown fields. The byte count matches
            // getSerializedSize.
            if (((bitField0_ & 0x00000001) != 0)) {
                // writeString accepts either stored form: a ByteString is written directly and a
                // String is encoded first.
                GeneratedMessage.writeString(output, 1, block_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                GeneratedMessage.writeString(output, 2, date_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeUInt64(3, zhangTingShu_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeUInt64(4, dieTingShu_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeUInt64(5, shangZhangShu_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeUInt64(6, xiaDieShu_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeUInt64(7, pingPanShu_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                output.writeUInt64(8, yzZhangTingShu_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                output.writeUInt64(9, yzDieTingShu_);
            }
            // Elements are written unpacked under tag 80 even though the reader also accepts the
            // packed form.
            for (int i = 0; i < data_.size(); i++) {
                output.writeUInt64(10, data_.getLong(i));
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                output.writeUInt64(11, tingPaiJiaShu_);
            }
            // Unknown fields kept from parsing are appended after the known fields.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int hashCode() {
            // A cached value of 0 counts as not yet computed, so a message whose hash really is 0
            // recomputes it on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (53 * hash) + getBlock().hashCode();
            hash = (53 * hash) + getDate().hashCode();
            hash = (53 * hash) + Internal.hashLong(getShangZhangShu());
            hash = (53 * hash) + Internal.hashLong(getXiaDieShu());
            hash = (53 * hash) + Internal.hashLong(getPingPanShu());
            hash = (53 * hash) + getDataList().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Starts from an empty builder and merges the prototype, so the result holds every set
         * field of it, with Data shared until changed.
         */
        public static Builder newBuilder(ZdStatistics prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy. Any other message is merged into a fresh
            // builder, which shares its Data list until the builder changes it.
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public ZdStatistics getDefaultInstanceForType() {
            return defaultInstance;
        }
}

    /**
     * One descriptor and one accessor table per message type, all assigned once in the static
     * block below and read by the nested classes.
     */
    private static final com.google.protobuf.Descriptors.Descriptor tongJiAppDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable tongJiAppFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor lingZhangGuShuJuDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable lingZhangGuShuJuFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor zhangDiePingShuJuDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable zhangDiePingShuJuFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor zhangTingDieTingShuJuDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable zhangTingDieTingShuJuFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor ziJinLiuXiangShuJuDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable ziJinLiuXiangShuJuFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor zdStatisticsDescriptor;
    private static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            zdStatisticsFieldAccessorTable;

    /**
     * Returns the file descriptor built in the static block; each message's own getDescriptor
     * picks its entry from it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // Checks runtime compatibility first, then builds the file descriptor from serialized
        // descriptor data and takes each message's descriptor from it by position.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                LorletoBlockstatistics.class.getName());
        // Serialized descriptor of the whole file, split into string pieces;
        // internalBuildGeneratedFileFrom parses it into a FileDescriptor.
        String[] descriptorData = {
                "\n\034dzhyun.blockstatistics.proto\022\006dzhyun\"\323\006\n" +
                        "\tTongJiApp\022\022\n" +
                        "\nChengJiaoE\030\001 \001(\003\022\025\n" +
                        "\rLiuTongShiZhi\030\002 \001(\003\022\022\n" +
                        "\nZongShiZhi\030\003 \001(\003\0229\n" +
                        "\014ZhangDiePing\030\004 \001(\0132#.dzhyun.TongJiApp." +
                        "ZhangDiePingShuJu\0227\n" +
                        "\013LingZhangGu\030\005 \001(\0132\".dzhyun.TongJiApp.L" +
                        "ingZhangGuShuJu\022\025\n\r" +
                        "TingPaiJiaShu\030\006 \001(\003\022A\n" +
                        "\020ZhangTingDieTing\030\007 \001(\0132\'.dzhyun.TongJiA" +
                        "pp.ZhangTingDieTingShuJu\022\023\n" +
                        "\013GuPiaoGeShu\030\010 \001(\003\022\037\n" +
                        "\027PingJunJingTaiShiYingLv\030\t" +
                        " \001(\003\022\022\n\n" +
                        "ZiJinJingE\030\n" +
                        " \001(\003\022;\n\r" +
                        "ZiJinLiuXiang\030\013" +
                        " \003(\0132$.dzhyun.TongJiApp.ZiJinLiuXiangShuJu\022\016\n\006" +
                        "JunJia\030\f" +
                        " \001(\003\022\025\n\r" +
                        "JiaQuanJunJia\030\r" +
                        " \001(\003\022\022\n\n" +
                        "AvgZhangfu\030\016 \001(\003\022\021\n" +
                        "\tBlockName\030\017 \001(\t\022\020\n" +
                        "\bBlockObj\030\020 \001(\t\022\022\n\n" +
                        "HuanShouLv\030\021 \001(\003\032^\n" +
                        "\020LingZhangGuShuJu\022\013\n" +
                        "\003Obj\030\001 \002(\t\022\031\n" +
                        "\021ZhongWenJianCheng\030\002 \001(\t\022\021\n" +
                        "\tZuiXinJia\030\003 \001(\003\022\017\n" +
                        "\007ZhangFu\030\004 \001(\003\032Z\n" +
                        "\021ZhangDiePingShuJu\022\030\n" +
                        "\020ShangZhangJiaShu\030\001 \001(\003\022\024\n" +
                        "\fXiaDieJiaShu\030\002 \001(\003\022\025\n\r" +
                        "PingPanJiaShu\030\003 \001(\003\032G\n" +
                        "\025ZhangTingDieTingShuJu\022\027\n" +
                        "\017ZhangTingJiaShu\030\001 \001(\003\022\025\n\r" +
                        "DieTingJiaShu\030\002 \001(\003\0329\n" +
                        "\022ZiJinLiuXiangShuJu\022\017\n" +
                        "\007ShiJian\030\001 \001(\003\022\022\n\n" +
                        "ZiJinJingE\030\002 \001(\003\"\346\001\n" +
                        "\014ZdStatistics\022\r\n" +
                        "\005Block\030\001 \001(\t\022\f\n" +
                        "\004Date\030\002 \001(\t\022\024\n" +
                        "\fZhangTingShu\030\003 \001(\004\022\022\n\n" +
                        "DieTingShu\030\004 \001(\004\022\025\n\r" +
                        "ShangZhangShu\030\005 \001(\004\022\021\n" +
                        "\tXiaDieShu\030\006 \001(\004\022\022\n\n" +
                        "PingPanShu\030\007 \001(\004\022\026\n" +
                        "\016YzZhangTingShu\030\010 \001(\004\022\024\n" +
                        "\fYzDieTingShu\030\t \001(\004\022\014\n" +
                        "\004Data\030\n" +
                        " \003(\004\022\025\n\r" +
                        "TingPaiJiaShu\030\013" +
                        " \001(\004B\023\n" +
                        "\021com.lorleto.proto"
        };
        // The empty array means the file depends on no other descriptor files.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // Index 0 of the top-level types is TongJiApp and index 1 is ZdStatistics; the four record
        // types are TongJiApp's nested types 0 to 3. Reordering types in the descriptor data would
        // pair accessor names with the wrong type.
        tongJiAppDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names follow field-number order and must match the accessor methods, such as
        // getChengJiaoE and hasChengJiaoE, because the table resolves them by reflection on first
        // use.
        tongJiAppFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                tongJiAppDescriptor,
                new String[] { "ChengJiaoE", "LiuTongShiZhi", "ZongShiZhi", "ZhangDiePing", "LingZhangGu", "TingPaiJiaShu", "ZhangTingDieTing", "GuPiaoGeShu", "PingJunJingTaiShiYingLv", "ZiJinJingE", "ZiJinLiuXiang", "JunJia", "JiaQuanJunJia", "AvgZhangfu", "BlockName", "BlockObj", "HuanShouLv", });
        lingZhangGuShuJuDescriptor =
                tongJiAppDescriptor.getNestedTypes().get(0);
        lingZhangGuShuJuFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                lingZhangGuShuJuDescriptor,
                new String[] { "Obj", "ZhongWenJianCheng", "ZuiXinJia", "ZhangFu", });
        zhangDiePingShuJuDescriptor =
                tongJiAppDescriptor.getNestedTypes().get(1);
        zhangDiePingShuJuFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                zhangDiePingShuJuDescriptor,
                new String[] { "ShangZhangJiaShu", "XiaDieJiaShu", "PingPanJiaShu", });
        zhangTingDieTingShuJuDescriptor =
                tongJiAppDescriptor.getNestedTypes().get(2);
        zhangTingDieTingShuJuFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                zhangTingDieTingShuJuDescriptor,
                new String[] { "ZhangTingJiaShu", "DieTingJiaShu", });
        ziJinLiuXiangShuJuDescriptor =
                tongJiAppDescriptor.getNestedTypes().get(3);
        ziJinLiuXiangShuJuFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                ziJinLiuXiangShuJuDescriptor,
                new String[] { "ShiJian", "ZiJinJingE", });
        zdStatisticsDescriptor =
                getDescriptor().getMessageTypes().get(1);
        zdStatisticsFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                zdStatisticsDescriptor,
                new String[] { "Block", "Date", "ZhangTingShu", "DieTingShu", "ShangZhangShu", "XiaDieShu", "PingPanShu", "YzZhangTingShu", "YzDieTingShu", "Data", "TingPaiJiaShu", });
        // Resolves the feature settings of every descriptor once all tables exist, which completes
        // the file's initialization.
        fileDescriptor.resolveAllFeaturesImmutable();
    }

  /**
   * Aggregate statistics message: int64 scalars, three optional sub-records, a repeated list of
   * ZiJinLiuXiangShuJu records and two strings. It is immutable once built and caches its size,
   * hash and initialization state. Values enter only through its Builder or its parser.
   */
  public static final class TongJiApp extends
      com.google.protobuf.GeneratedMessage implements
      TongJiAppOrBuilder {
    /**
     * Field numbers as written on the wire; hashCode mixes the number of each set field in before
     * its value.
     */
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
    private static final TongJiApp defaultInstance;
    private static final Parser<TongJiApp> PARSER;
    /**
     * Message presence bits, one per singular field in field order: 0x1 for ChengJiaoE up to
     * 0x8000 for HuanShouLv. The repeated records list has no bit.
     */
    private int bitField0_;
    /**
     * Sub-record fields are null when unset; the getters substitute the type's default instance,
     * so callers never receive null.
     */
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
    /**
     * Same String-or-ByteString dual storage as the ZdStatistics strings, converted lazily by the
     * getters.
     */
    private volatile Object blockName_ = "";
    private volatile Object blockObj_ = "";
    private long huanShouLv_ = 0L;
    private byte memoizedIsInitialized = -1;
    /**
     * Set to an empty list by the private constructor and replaced only by
     * buildPartialRepeatedFields; the message never adds to it.
     */
    private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_;

    static {
      // Same class-load sequence as ZdStatistics: runtime check, then default instance, then
      // parser.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          TongJiApp.class.getName());
      defaultInstance = new TongJiApp();
      PARSER = new AbstractParser<TongJiApp>() {
        @Override
        public TongJiApp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Sub-records are read into this builder's nested builders as their tags appear; the
          // records list grows one element per tag 90.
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
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return tongJiAppDescriptor;
    }

    public static TongJiApp.Builder newBuilder() {
      return defaultInstance.toBuilder();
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

    /**
     * Read views of the four nested record types, each implemented by the record and by its
     * Builder. As elsewhere, a getter returns 0 or the default string when its has method is
     * false.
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
     * Obj is the only required field in the file; LingZhangGuShuJu and its builder report
     * initialized only when hasObj is true.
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
     * Used by buildPartial; buildPartialRepeatedFields and buildPartial0 fill the fields
     * afterwards.
     */
    private TongJiApp(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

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
    @Override
    public boolean hasChengJiaoE() {
      return (bitField0_ & 0x00000001) != 0;
    }
    @Override
    public long getChengJiaoE() {
      return chengJiaoE_;
    }
    @Override
    public boolean hasLiuTongShiZhi() {
      return (bitField0_ & 0x00000002) != 0;
    }
    @Override
    public long getLiuTongShiZhi() {
      return liuTongShiZhi_;
    }
    @Override
    public boolean hasZongShiZhi() {
      return (bitField0_ & 0x00000004) != 0;
    }
    @Override
    public long getZongShiZhi() {
      return zongShiZhi_;
    }
    @Override
    public boolean hasZhangDiePing() {
      return (bitField0_ & 0x00000008) != 0;
    }
    @Override
    public ZhangDiePingShuJu getZhangDiePing() {
      // An unset sub-record reads as the default instance, so a chain such as
      // getZhangDiePing().getPingPanJiaShu() returns 0 instead of failing; hasZhangDiePing tells
      // the two cases apart.
      return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
    }
    @Override
    public ZhangDiePingShuJuOrBuilder getZhangDiePingOrBuilder() {
      // A built message has no nested builders, so the OrBuilder view is the same object as
      // getZhangDiePing.
      return zhangDiePing_ == null ? ZhangDiePingShuJu.getDefaultInstance() : zhangDiePing_;
    }
    @Override
    public boolean hasLingZhangGu() {
      return (bitField0_ & 0x00000010) != 0;
    }
    @Override
    public LingZhangGuShuJu getLingZhangGu() {
      // Same null-to-default rule as getZhangDiePing; the presence bit 0x10 is the only way to
      // tell an unset record.
      return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
    }
    @Override
    public LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder() {
      return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
    }
    @Override
    public boolean hasTingPaiJiaShu() {
      return (bitField0_ & 0x00000020) != 0;
    }
    @Override
    public long getTingPaiJiaShu() {
      return tingPaiJiaShu_;
    }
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
    @Override
    public boolean hasGuPiaoGeShu() {
      return (bitField0_ & 0x00000080) != 0;
    }
    @Override
    public long getGuPiaoGeShu() {
      return guPiaoGeShu_;
    }
    @Override
    public boolean hasPingJunJingTaiShiYingLv() {
      return (bitField0_ & 0x00000100) != 0;
    }
    @Override
    public long getPingJunJingTaiShiYingLv() {
      return pingJunJingTaiShiYingLv_;
    }
    @Override
    public boolean hasZiJinJingE() {
      return (bitField0_ & 0x00000200) != 0;
    }
    @Override
    public long getZiJinJingE() {
      return ziJinJingE_;
    }
    @Override
    public List<ZiJinLiuXiangShuJu> getZiJinLiuXiangList() {
      // Returns the stored list without copying; the builder wraps or freezes it before the
      // hand-over.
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
      // An index outside 0 to getZiJinLiuXiangCount() - 1 throws IndexOutOfBoundsException from
      // the list.
      return ziJinLiuXiang_.get(index);
    }
    @Override
    public ZiJinLiuXiangShuJuOrBuilder getZiJinLiuXiangOrBuilder(
        int index) {
      return ziJinLiuXiang_.get(index);
    }
    @Override
    public boolean hasJunJia() {
      return (bitField0_ & 0x00000400) != 0;
    }
    @Override
    public long getJunJia() {
      return junJia_;
    }
    @Override
    public boolean hasJiaQuanJunJia() {
      return (bitField0_ & 0x00000800) != 0;
    }
    @Override
    public long getJiaQuanJunJia() {
      return jiaQuanJunJia_;
    }
    @Override
    public boolean hasAvgZhangfu() {
      return (bitField0_ & 0x00001000) != 0;
    }
    @Override
    public long getAvgZhangfu() {
      return avgZhangfu_;
    }
    @Override
    public boolean hasBlockName() {
      return (bitField0_ & 0x00002000) != 0;
    }
    @Override
    public String getBlockName() {
      // Same lazy conversion as ZdStatistics.getBlock: valid UTF-8 bytes are replaced by their
      // String, invalid bytes are decoded afresh each time.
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
    @Override
    public boolean hasHuanShouLv() {
      return (bitField0_ & 0x00008000) != 0;
    }
    @Override
    public long getHuanShouLv() {
      return huanShouLv_;
    }
    @Override
    public final boolean isInitialized() {
      // Only LingZhangGu can make this false: when it is present, its Obj must be set. Both
      // outcomes are cached. Example: a message whose LingZhangGu lacks field 1 reports false, so
      // build on its builder throws and parseFrom rejects the input.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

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
      // int64 values are varints, so a negative value always takes ten bytes after its tag.
      // Sub-records are written length-delimited, and the ZiJinLiuXiang records one per tag, in
      // list order, between fields 10 and 12.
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
        // Writes through getZhangDiePing, so the sub-record's own writeTo and cached size are
        // used.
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
      // Each record gets its own tag and length prefix; an empty list writes nothing.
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
      // Field 15 still fits a one-byte tag; fields 16 and 17 below need two tag bytes.
      if (((bitField0_ & 0x00002000) != 0)) {
        GeneratedMessage.writeString(output, 15, blockName_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        GeneratedMessage.writeString(output, 16, blockObj_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeInt64(17, huanShouLv_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached like ZdStatistics: -1 means not computed, and the immutable message computes its
      // size once.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: ChengJiaoE = 100 adds 2 bytes, a tag byte for field 1 and one varint byte.
      // ChengJiaoE = -1 adds 11, because a negative int64 becomes a ten-byte varint.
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
        // computeMessageSize counts the tag, a varint length prefix and the sub-record's own
        // serialized size. For a ZhangDiePingShuJu with only PingPanJiaShu = 1, that is 1 + 1 + 2
        // = 4 bytes.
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
      // Each record is counted with its own tag and length prefix, so a list of n records costs at
      // least 2n bytes even when every record is empty.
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
      // Field 16 has a two-byte tag, so a BlockObj of n encoded bytes, with n below 128, adds n +
      // 3.
      if (((bitField0_ & 0x00004000) != 0)) {
        size += GeneratedMessage.computeStringSize(16, blockObj_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(17, huanShouLv_);
      }
      // Unknown fields kept from parsing add their exact byte count.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Presence and value for each singular field, the records list element by element, then
      // unknown fields. Sub-records and strings compare with their own equals; integers compare by
      // value.
      if (obj == this) {
       return true;
      }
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
      // List equality: same length, same records in the same order. Merging records in a different
      // order therefore yields unequal messages.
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
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached 0 counts as not computed, so a message whose hash truly is 0 recomputes on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each set field contributes its field number and then its value, so the same value in two
      // different fields gives different hashes. Unset fields contribute nothing, which keeps
      // equal messages hashing equally.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasChengJiaoE()) {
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
      // The list is mixed in only when it is non-empty, consistent with equals, where no records
      // and an empty list are the same.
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
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads differ only in their input type; those taking a registry pass it to
     * the builder, whose mergeFrom rejects null.
     */
    public static TongJiApp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Copies every set field of prototype into a fresh builder; nested records are shared until
     * the builder changes them.
     */
    public static TongJiApp.Builder newBuilder(TongJiApp prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    public static TongJiApp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Reads a varint length prefix and then one message of that length; returns null if the
      // stream is already at its end.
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
      // The default instance yields an empty builder; any other message is merged into a fresh
      // one, sharing its records list until the builder changes it.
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
      // parseWithIOException lets IOExceptions from the stream propagate as they are rather than
      // wrapping them.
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
     * Default-instance constructor. Only the list and the strings need explicit defaults; numbers
     * are already 0 and sub-records null.
     */
    private TongJiApp() {
      ziJinLiuXiang_ =
          Collections.emptyList();
      blockName_ = "";
      blockObj_ = "";
    }

    /**
     * Mutable counterpart of TongJiApp. Each sub-record lives either in a plain field or, once its
     * nested builder has been requested, inside a SingleFieldBuilder; the records list likewise
     * moves from a plain list to a RepeatedFieldBuilder on first builder access. Getters, setters
     * and buildPartial0 each check which of the two holds the value.
     */
    public static final class Builder extends GeneratedMessage.Builder<TongJiApp.Builder>
        implements TongJiAppOrBuilder {
      /**
       * Builder bits: 0x1 to 0x200 match the message, 0x400 marks ziJinLiuXiang_ as this builder's
       * own ArrayList, and 0x800 to 0x10000 hold JunJia through HuanShouLv, one position above
       * their message bits.
       */
      private int bitField0_;
      private long chengJiaoE_;
      private long liuTongShiZhi_;
      private long zongShiZhi_;
      /**
       * The plain sub-record fields are null both when unset and when the matching field builder
       * owns the value.
       */
      private ZhangDiePingShuJu zhangDiePing_;
      private SingleFieldBuilder<
              ZhangDiePingShuJu, ZhangDiePingShuJu.Builder, ZhangDiePingShuJuOrBuilder> zhangDiePingBuilder_;
      private LingZhangGuShuJu lingZhangGu_;
      private SingleFieldBuilder<
              LingZhangGuShuJu, LingZhangGuShuJu.Builder, LingZhangGuShuJuOrBuilder> lingZhangGuBuilder_;
      private long tingPaiJiaShu_;
      private ZhangTingDieTingShuJu zhangTingDieTing_;
      private SingleFieldBuilder<
              ZhangTingDieTingShuJu, ZhangTingDieTingShuJu.Builder, ZhangTingDieTingShuJuOrBuilder> zhangTingDieTingBuilder_;
      private long guPiaoGeShu_;
      private long pingJunJingTaiShiYingLv_;
      private long ziJinJingE_;
      private RepeatedFieldBuilder<
              ZiJinLiuXiangShuJu, ZiJinLiuXiangShuJu.Builder, ZiJinLiuXiangShuJuOrBuilder> ziJinLiuXiangBuilder_;
      private long junJia_;
      private long jiaQuanJunJia_;
      private long avgZhangfu_;
      private long huanShouLv_;
      /**
       * Starts as the shared immutable empty list, and is null while ziJinLiuXiangBuilder_ exists.
       */
      private List<ZiJinLiuXiangShuJu> ziJinLiuXiang_ = Collections.emptyList();
      private Object blockName_ = "";
      private Object blockObj_ = "";

      /**
       * Copies the list into a new ArrayList the first time it is about to change and sets 0x400,
       * so later edits reuse that copy. Without the copy an add would fail on the unmodifiable
       * list this builder may share with a message.
       */
      private void ensureZiJinLiuXiangIsMutable() {
        if ((bitField0_ & 0x00000400) == 0) {
          ziJinLiuXiang_ = new ArrayList<>(ziJinLiuXiang_);
          bitField0_ |= 0x00000400;
        }
      }

      private SingleFieldBuilder<
              LingZhangGuShuJu, LingZhangGuShuJu.Builder, LingZhangGuShuJuOrBuilder>
          getLingZhangGuFieldBuilder() {
        // Once the field builder exists it owns the value. The plain field is nulled so there is a
        // single source of truth. Every reader must check lingZhangGuBuilder_ before lingZhangGu_.
        if (lingZhangGuBuilder_ == null) {
          // The nested builder starts from the current value, or the default instance when the
          // field is null, reports changes to this builder, and inherits whether this builder is
          // clean.
          lingZhangGuBuilder_ = new SingleFieldBuilder<>(
                  getLingZhangGu(),
                  getParentForChildren(),
                  isClean());
          lingZhangGu_ = null;
        }
        return lingZhangGuBuilder_;
      }

      private SingleFieldBuilder<
              ZhangDiePingShuJu, ZhangDiePingShuJu.Builder, ZhangDiePingShuJuOrBuilder>
          getZhangDiePingFieldBuilder() {
        // Same hand-over as for LingZhangGu: after this call zhangDiePing_ stays null and the
        // SingleFieldBuilder owns the value.
        if (zhangDiePingBuilder_ == null) {
          zhangDiePingBuilder_ = new SingleFieldBuilder<>(
                  getZhangDiePing(),
                  getParentForChildren(),
                  isClean());
          zhangDiePing_ = null;
        }
        return zhangDiePingBuilder_;
      }

      private SingleFieldBuilder<
              ZhangTingDieTingShuJu, ZhangTingDieTingShuJu.Builder, ZhangTingDieTingShuJuOrBuilder>
          getZhangTingDieTingFieldBuilder() {
        // Same hand-over for ZhangTingDieTing: once created, the field builder holds the value and
        // zhangTingDieTing_ stays null.
        if (zhangTingDieTingBuilder_ == null) {
          zhangTingDieTingBuilder_ = new SingleFieldBuilder<>(
                  getZhangTingDieTing(),
                  getParentForChildren(),
                  isClean());
          zhangTingDieTing_ = null;
        }
        return zhangTingDieTingBuilder_;
      }

      private RepeatedFieldBuilder<
              ZiJinLiuXiangShuJu, ZiJinLiuXiangShuJu.Builder, ZiJinLiuXiangShuJuOrBuilder>
          getZiJinLiuXiangFieldBuilder() {
        if (ziJinLiuXiangBuilder_ == null) {
          // The second argument tells the RepeatedFieldBuilder whether the list is already this
          // builder's own copy; if it is not, the field builder copies it before its first change.
          ziJinLiuXiangBuilder_ = new RepeatedFieldBuilder<>(
                  ziJinLiuXiang_,
                  ((bitField0_ & 0x00000400) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on, only ziJinLiuXiangBuilder_ holds the elements. Code that reads
          // ziJinLiuXiang_ directly must first check that the builder is null.
          ziJinLiuXiang_ = null;
        }
        return ziJinLiuXiangBuilder_;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return LorletoBlockstatistics.tongJiAppDescriptor;
      }

      // Builder bits from 0x800 upwards sit one position lower in the message,
      // because the builder's 0x400 only marks the repeated list as mutable.
      private void buildPartial0(TongJiApp result) {
        // from_bitField0_ is read once, so the checks below see one consistent snapshot of the
        // builder's bits.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.chengJiaoE_ = chengJiaoE_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.liuTongShiZhi_ = liuTongShiZhi_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.zongShiZhi_ = zongShiZhi_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // A nested builder, when present, is built here, so edits made through
          // getZhangDiePingBuilder reach the result.
          result.zhangDiePing_ = zhangDiePingBuilder_ == null
            ? zhangDiePing_
            : zhangDiePingBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.lingZhangGu_ = lingZhangGuBuilder_ == null
            ? lingZhangGu_
            : lingZhangGuBuilder_.build();
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.tingPaiJiaShu_ = tingPaiJiaShu_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.zhangTingDieTing_ = zhangTingDieTingBuilder_ == null
            ? zhangTingDieTing_
            : zhangTingDieTingBuilder_.build();
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.guPiaoGeShu_ = guPiaoGeShu_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.pingJunJingTaiShiYingLv_ = pingJunJingTaiShiYingLv_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.ziJinJingE_ = ziJinJingE_;
          to_bitField0_ |= 0x00000200;
        }
        // Builder bit 0x800 becomes message bit 0x400; the same one-step shift applies to the next
        // five fields, ending with 0x10000 becoming 0x8000.
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.junJia_ = junJia_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.jiaQuanJunJia_ = jiaQuanJunJia_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.avgZhangfu_ = avgZhangfu_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.blockName_ = blockName_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.blockObj_ = blockObj_;
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.huanShouLv_ = huanShouLv_;
          to_bitField0_ |= 0x00008000;
        }
        // OR rather than assignment keeps any bits already on the result; for a fresh result this
        // simply sets the translated bits.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Hands the records list to the result. A private ArrayList is wrapped unmodifiable and its
       * 0x400 bit cleared, so the next builder edit copies again instead of changing the built
       * message's list. With a RepeatedFieldBuilder, its build supplies the list.
       */
      private void buildPartialRepeatedFields(TongJiApp result) {
        if (ziJinLiuXiangBuilder_ == null) {
          if (((bitField0_ & 0x00000400) != 0)) {
            ziJinLiuXiang_ = Collections.unmodifiableList(ziJinLiuXiang_);
            bitField0_ = (bitField0_ & ~0x00000400);
          }
          result.ziJinLiuXiang_ = ziJinLiuXiang_;
        } else {
          result.ziJinLiuXiang_ = ziJinLiuXiangBuilder_.build();
        }
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getZhangDiePingFieldBuilder();
          getLingZhangGuFieldBuilder();
          getZhangTingDieTingFieldBuilder();
          getZiJinLiuXiangFieldBuilder();
        }
      }

      public TongJiApp.Builder clearZhangTingDieTing() {
        // Dropping the nested builder as well means a ZhangTingDieTingShuJu.Builder returned
        // earlier is detached by dispose and no longer affects this builder.
        bitField0_ = (bitField0_ & ~0x00000040);
        zhangTingDieTing_ = null;
        if (zhangTingDieTingBuilder_ != null) {
          zhangTingDieTingBuilder_.dispose();
          zhangTingDieTingBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public TongJiApp.Builder clearZiJinJingE() {
        bitField0_ = (bitField0_ & ~0x00000200);
        ziJinJingE_ = 0L;
        onChanged();
        return this;
      }

      public TongJiApp.Builder clearZiJinLiuXiang() {
        // Without a field builder, the list is reset to the shared empty list and 0x400 cleared,
        // so the next add copies from empty. With one, the records are removed through it and it
        // stays the owner.
        if (ziJinLiuXiangBuilder_ == null) {
          ziJinLiuXiang_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000400);
          onChanged();
        } else {
          ziJinLiuXiangBuilder_.clear();
        }
        return this;
      }

      public TongJiApp.Builder clearZongShiZhi() {
        bitField0_ = (bitField0_ & ~0x00000004);
        zongShiZhi_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public TongJiApp getDefaultInstanceForType() {
        return TongJiApp.getDefaultInstance();
      }

      public LingZhangGuShuJu.Builder getLingZhangGuBuilder() {
        // Marks LingZhangGu present even if nothing is then set on the returned builder. The next
        // build then carries a record without Obj, which fails isInitialized, so build throws.
        bitField0_ |= 0x00000010;
        onChanged();
        return getLingZhangGuFieldBuilder().getBuilder();
      }

      public ZhangDiePingShuJu.Builder getZhangDiePingBuilder() {
        // Marks ZhangDiePing present even if the returned builder is never changed; the result
        // then carries an empty record, written as a tag and a zero length.
        bitField0_ |= 0x00000008;
        onChanged();
        return getZhangDiePingFieldBuilder().getBuilder();
      }

      public ZhangTingDieTingShuJu.Builder getZhangTingDieTingBuilder() {
        // Same as getZhangDiePingBuilder: ZhangTingDieTing counts as present from this call on,
        // whether or not anything is set on the nested builder.
        bitField0_ |= 0x00000040;
        onChanged();
        return getZhangTingDieTingFieldBuilder().getBuilder();
      }

      public ZiJinLiuXiangShuJu.Builder getZiJinLiuXiangBuilder(
          int index) {
        // Moves the records into a RepeatedFieldBuilder for good and returns the builder of the
        // element at index; edits through it appear in the next build.
        return getZiJinLiuXiangFieldBuilder().getBuilder(index);
      }

      public List<ZiJinLiuXiangShuJu.Builder>
          getZiJinLiuXiangBuilderList() {
        // Also moves the records into the field builder; the returned list gives one builder per
        // record, in order.
        return getZiJinLiuXiangFieldBuilder().getBuilderList();
      }

      public TongJiApp.Builder mergeFrom(TongJiApp other) {
        // Scalars and strings set in other overwrite; sub-records are merged field by field
        // through the mergeX methods; records are appended after the existing ones; unknown fields
        // are merged too.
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
        // Four cases. Without a field builder and with an empty list, other's list is shared
        // outright and 0x400 cleared, so the first later edit copies. Without a field builder and
        // with records, they are appended to a private copy. An empty field builder is discarded
        // in favour of the shared list. Otherwise the records are appended through the field
        // builder.
        if (ziJinLiuXiangBuilder_ == null) {
          if (!other.ziJinLiuXiang_.isEmpty()) {
            if (ziJinLiuXiang_.isEmpty()) {
              ziJinLiuXiang_ = other.ziJinLiuXiang_;
              bitField0_ = (bitField0_ & ~0x00000400);
            } else {
              ensureZiJinLiuXiangIsMutable();
              ziJinLiuXiang_.addAll(other.ziJinLiuXiang_);
            }
            onChanged();
          }
        } else if (!other.ziJinLiuXiang_.isEmpty()) {
          if (ziJinLiuXiangBuilder_.isEmpty()) {
            ziJinLiuXiangBuilder_.dispose();
            ziJinLiuXiangBuilder_ = null;
            ziJinLiuXiang_ = other.ziJinLiuXiang_;
            bitField0_ = (bitField0_ & ~0x00000400);
            // Recreated at once only under the library's alwaysUseFieldBuilders setting; otherwise
            // the plain list stays in charge.
            ziJinLiuXiangBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getZiJinLiuXiangFieldBuilder() : null;
          } else {
            ziJinLiuXiangBuilder_.addAllMessages(other.ziJinLiuXiang_);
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
        if (other.hasBlockName()) {
          // Copies the stored form as is; BlockName is builder bit 0x4000 here and message bit
          // 0x2000.
          blockName_ = other.blockName_;
          bitField0_ |= 0x00004000;
          onChanged();
        }
        if (other.hasBlockObj()) {
          blockObj_ = other.blockObj_;
          bitField0_ |= 0x00008000;
          onChanged();
        }
        if (other.hasHuanShouLv()) {
          setHuanShouLv(other.getHuanShouLv());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public TongJiApp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        Objects.requireNonNull(extensionRegistry);
        try {
          boolean done = false;
          while (!done) {
            // Tags are (field number << 3) | wire type: 8 is field 1 varint, 34 field 4
            // length-delimited, 90 field 11 length-delimited, and 130 field 16 length-delimited,
            // which needs a two-byte tag. The loop ends on tag 0 or an end-group tag, and
            // onChanged runs in finally on success and on failure.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                chengJiaoE_ = input.readInt64();
                bitField0_ |= 0x00000001;
                break;
              case 16:
                liuTongShiZhi_ = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              case 24:
                zongShiZhi_ = input.readInt64();
                bitField0_ |= 0x00000004;
                break;
              case 34:
                // The sub-record is read into the field builder and merged with any value already
                // there, so a sub-record that appears twice in the input is merged rather than
                // replaced.
                input.readMessage(getZhangDiePingFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              case 42:
                input.readMessage(getLingZhangGuFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              case 48:
                tingPaiJiaShu_ = input.readInt64();
                bitField0_ |= 0x00000020;
                break;
              case 58:
                input.readMessage(getZhangTingDieTingFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000040;
                break;
              case 64:
                guPiaoGeShu_ = input.readInt64();
                bitField0_ |= 0x00000080;
                break;
              case 72:
                pingJunJingTaiShiYingLv_ = input.readInt64();
                bitField0_ |= 0x00000100;
                break;
              case 80:
                ziJinJingE_ = input.readInt64();
                bitField0_ |= 0x00000200;
                break;
              case 90: {
                // Each record is parsed as a complete message by its own parser and appended, so
                // records keep their order of arrival wherever they appear in the stream.
                ZiJinLiuXiangShuJu message = input.readMessage(ZiJinLiuXiangShuJu.parser(),
                    extensionRegistry);
                if (ziJinLiuXiangBuilder_ == null) {
                  ensureZiJinLiuXiangIsMutable();
                  ziJinLiuXiang_.add(message);
                } else {
                  ziJinLiuXiangBuilder_.addMessage(message);
                }
                break;
              }
              case 96:
                junJia_ = input.readInt64();
                bitField0_ |= 0x00000800;
                break;
              case 104:
                jiaQuanJunJia_ = input.readInt64();
                bitField0_ |= 0x00001000;
                break;
              case 112:
                avgZhangfu_ = input.readInt64();
                bitField0_ |= 0x00002000;
                break;
              case 122:
                blockName_ = input.readBytes();
                bitField0_ |= 0x00004000;
                break;
              case 130:
                blockObj_ = input.readBytes();
                bitField0_ |= 0x00008000;
                break;
              case 136:
                huanShouLv_ = input.readInt64();
                bitField0_ |= 0x00010000;
                break;
              default:
                // Unrecognised tags are kept as unknown fields; false, returned for an end-group
                // tag, ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // An InvalidProtocolBufferException that only wraps an IOException is rethrown as that
          // IOException.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        }
        return this;
      }

      @Override
      public TongJiApp.Builder mergeFrom(Message other) {
        if (other instanceof TongJiApp) {
          return mergeFrom((TongJiApp) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public TongJiApp.Builder mergeLingZhangGu(
          LingZhangGuShuJu value) {
        // When a non-default record is already present, the incoming record is merged into it
        // field by field; otherwise the incoming record replaces the field as is. With a field
        // builder in place, the merge goes through it.
        if (lingZhangGuBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            lingZhangGu_ != null &&
            lingZhangGu_ != LingZhangGuShuJu.getDefaultInstance()) {
            getLingZhangGuBuilder().mergeFrom(value);
          } else {
            lingZhangGu_ = value;
          }
        } else {
          lingZhangGuBuilder_.mergeFrom(value);
        }
        if (lingZhangGu_ != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }

      public TongJiApp.Builder mergeZhangDiePing(
          ZhangDiePingShuJu value) {
        // Same merge rule for ZhangDiePing: a non-default existing record is merged into field by
        // field, otherwise replaced.
        if (zhangDiePingBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            zhangDiePing_ != null &&
            zhangDiePing_ != ZhangDiePingShuJu.getDefaultInstance()) {
            getZhangDiePingBuilder().mergeFrom(value);
          } else {
            zhangDiePing_ = value;
          }
        } else {
          zhangDiePingBuilder_.mergeFrom(value);
        }
        if (zhangDiePing_ != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }

      public TongJiApp.Builder mergeZhangTingDieTing(
          ZhangTingDieTingShuJu value) {
        // Same merge rule for ZhangTingDieTing.
        if (zhangTingDieTingBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            zhangTingDieTing_ != null &&
            zhangTingDieTing_ != ZhangTingDieTingShuJu.getDefaultInstance()) {
            getZhangTingDieTingBuilder().mergeFrom(value);
          } else {
            zhangTingDieTing_ = value;
          }
        } else {
          zhangTingDieTingBuilder_.mergeFrom(value);
        }
        if (zhangTingDieTing_ != null) {
          bitField0_ |= 0x00000040;
          onChanged();
        }
        return this;
      }

            public TongJiApp.Builder removeZiJinLiuXiang(int index) {
                // Removing shifts later records down by one; an index outside the list throws
                // IndexOutOfBoundsException.
                if (ziJinLiuXiangBuilder_ == null) {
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
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            /**
             * null is rejected before anything changes; the String is encoded only on
             * serialization or getBlockNameBytes.
             */
            public TongJiApp.Builder setBlockName(String value) {
                Objects.requireNonNull(value);
                blockName_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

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

            /**
             * Appends each record in iteration order, either to a private copy of the list or
             * through the field builder.
             */
            public TongJiApp.Builder addAllZiJinLiuXiang(Iterable<? extends ZiJinLiuXiangShuJu> values) {
                if (ziJinLiuXiangBuilder_ == null) {
                    ensureZiJinLiuXiangIsMutable();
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

            /**
             * Builds the given builder now, so later changes to it are not reflected in this list.
             * Inserting shifts the records at and after index up by one.
             */
            public TongJiApp.Builder addZiJinLiuXiang(int index, ZiJinLiuXiangShuJu.Builder builderForValue) {
                if (ziJinLiuXiangBuilder_ == null) {
                    ensureZiJinLiuXiangIsMutable();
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

            /**
             * Inserts at index and shifts later records up; on the plain-list path null is
             * rejected at once.
             */
            public TongJiApp.Builder addZiJinLiuXiang(int index, ZiJinLiuXiangShuJu value) {
                if (ziJinLiuXiangBuilder_ == null) {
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

            /**
             * Builds the given builder at call time and appends the result; ZiJinLiuXiangShuJu has
             * no required fields, so this build does not fail on missing values.
             */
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

            /**
             * Appends one record; on the plain-list path null is rejected before the list is
             * copied.
             */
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
             * Appends an empty record and returns its builder; like every builder-list access,
             * this moves the records into a RepeatedFieldBuilder for good.
             */
            public ZiJinLiuXiangShuJu.Builder addZiJinLiuXiangBuilder() {
                return getZiJinLiuXiangFieldBuilder().addBuilder(ZiJinLiuXiangShuJu.getDefaultInstance());
            }

            /**
             * Builds the record now; build throws UninitializedMessageException if Obj is unset in
             * the given builder.
             */
            public TongJiApp.Builder setLingZhangGu(LingZhangGuShuJu.Builder builderForValue) {
                if (lingZhangGuBuilder_ == null) {
                    lingZhangGu_ = builderForValue.build();
                } else {
                    lingZhangGuBuilder_.setMessage(builderForValue.build());
                }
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
                // Same lazy decode as the message getter: valid UTF-8 bytes are replaced by their
                // String, invalid bytes are decoded afresh each time.
                Object ref = blockName_;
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
                // With a field builder present, getMessage builds the nested builder's current
                // state, so the returned record reflects edits made so far.
                if (lingZhangGuBuilder_ == null) {
                    return lingZhangGu_ == null ? LingZhangGuShuJu.getDefaultInstance() : lingZhangGu_;
                }
                return lingZhangGuBuilder_.getMessage();
            }

            @Override
            public LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder() {
                // Returns the live nested builder when there is one, so reading through it does
                // not build a record.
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
                // Reads from whichever of the plain list or the field builder currently holds the
                // records.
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
                // On the plain-list path the caller gets a read-only view of the list, not a copy;
                // on the field-builder path, the library's message list.
                if (ziJinLiuXiangBuilder_ == null) {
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
                // Inserts an empty record at index and returns its builder, moving the records
                // into the field builder for good.
                return getZiJinLiuXiangFieldBuilder().addBuilder(index, ZiJinLiuXiangShuJu.getDefaultInstance());
            }

            public TongJiApp.Builder setLingZhangGu(LingZhangGuShuJu value) {
                // Replaces any earlier record, including one held in a field builder; on the plain
                // path null is rejected.
                if (lingZhangGuBuilder_ == null) {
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
                // Throws UninitializedMessageException when LingZhangGu is present without Obj;
                // buildPartial never checks this.
                TongJiApp result = buildPartial();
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
                return LorletoBlockstatistics.tongJiAppFieldAccessorTable
                        .ensureFieldAccessorsInitialized(TongJiApp.class, TongJiApp.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Reads through getLingZhangGu, so a record held in a field builder is built for
                // the check.
                return !hasLingZhangGu() || getLingZhangGu().isInitialized();
            }

            @Override
            public TongJiApp buildPartial() {
                // Records are transferred every time, since no message bit tracks them; singular
                // fields follow only when some builder bit is set.
                TongJiApp result = new TongJiApp(this);
                buildPartialRepeatedFields(result);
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
                // Nested builders are disposed so they stop reporting to this builder; super.clear
                // also drops unknown fields.
                super.clear();
                bitField0_ = 0;
                chengJiaoE_ = 0L;
                liuTongShiZhi_ = 0L;
                zongShiZhi_ = 0L;
                zhangDiePing_ = null;
                if (zhangDiePingBuilder_ != null) {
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
                    // While a RepeatedFieldBuilder exists the plain list must stay null, so the
                    // field builder is emptied instead.
                    ziJinLiuXiang_ = null;
                    ziJinLiuXiangBuilder_.clear();
                }
                // Cleared after the list reset, so the next add copies from the empty list rather
                // than writing into a shared one.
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
                // Reads the default from the default instance and drops bit 0x4000, so BlockName
                // is neither reported by hasBlockName nor written.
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
                // Same as clearBlockName, for BlockObj and builder bit 0x8000.
                blockObj_ = TongJiApp.getDefaultInstance().getBlockObj();
                bitField0_ &= ~0x00008000;
                onChanged();
                return this;
            }
    
      private Builder() {
      }

      /**
       * Used through newBuilderForType(parent); the parent receives this builder's onChanged
       * notifications.
       */
      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      public TongJiApp.Builder setZongShiZhi(long value) {
        zongShiZhi_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      public TongJiApp.Builder setZiJinJingE(long value) {
        ziJinJingE_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
}

        /**
         * Record with two optional int64 counts, fields 1 and 2, no required fields, and the same
         * builder, parser and presence-bit scheme as the other messages.
         */
        public static final class ZhangTingDieTingShuJu extends GeneratedMessage
                implements ZhangTingDieTingShuJuOrBuilder {
            public static final int DIETINGJIASHU_FIELD_NUMBER = 2;
            public static final int ZHANGTINGJIASHU_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            private static final ZhangTingDieTingShuJu DEFAULT_INSTANCE;
            private static final Parser<ZhangTingDieTingShuJu> PARSER;
            /**
             * Presence bits: 0x1 for ZhangTingJiaShu, 0x2 for DieTingJiaShu, the same in the
             * message and its builder.
             */
            private int bitField0_;
            private long zhangTingJiaShu_;
            private long dieTingJiaShu_;
            private byte memoizedIsInitialized = -1;

            static {
                // Runtime check, then default instance, then parser, at class load.
                RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                        ZhangTingDieTingShuJu.class.getName());
                DEFAULT_INSTANCE = new ZhangTingDieTingShuJu();
                PARSER = new AbstractParser<ZhangTingDieTingShuJu>() {
                    @Override
                    public ZhangTingDieTingShuJu parsePartialFrom(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        // Each parse fills a fresh builder and returns buildPartial; on failure
                        // the fields read so far travel with the exception.
                        ZhangTingDieTingShuJu.Builder builder = ZhangTingDieTingShuJu.newBuilder();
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

            private ZhangTingDieTingShuJu(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
                super(builder);
            }

            /**
             * Default-instance constructor: both counts 0 and no bit set.
             */
            private ZhangTingDieTingShuJu() {
                zhangTingJiaShu_ = 0L;
                dieTingJiaShu_ = 0L;
            }

            public static ZhangTingDieTingShuJu getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LorletoBlockstatistics.zhangTingDieTingShuJuDescriptor;
            }

            public static ZhangTingDieTingShuJu.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static ZhangTingDieTingShuJu.Builder newBuilder(ZhangTingDieTingShuJu prototype) {
                // Copies every set field of prototype into a fresh builder.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Parser<ZhangTingDieTingShuJu> parser() {
                return PARSER;
            }

            public static ZhangTingDieTingShuJu parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
            }

            public static ZhangTingDieTingShuJu parseDelimitedFrom(InputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static ZhangTingDieTingShuJu parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZhangTingDieTingShuJu parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZhangTingDieTingShuJu parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZhangTingDieTingShuJu parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZhangTingDieTingShuJu parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZhangTingDieTingShuJu parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZhangTingDieTingShuJu parseFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static ZhangTingDieTingShuJu parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static ZhangTingDieTingShuJu parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static ZhangTingDieTingShuJu parseFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return LorletoBlockstatistics.zhangTingDieTingShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(
                        ZhangTingDieTingShuJu.class, ZhangTingDieTingShuJu.Builder.class);
            }

            @Override
            public Parser<ZhangTingDieTingShuJu> getParserForType() {
                return PARSER;
            }

            @Override
            public ZhangTingDieTingShuJu getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ZhangTingDieTingShuJu.Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            protected ZhangTingDieTingShuJu.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
                return new ZhangTingDieTingShuJu.Builder(parent);
            }

            @Override
            public ZhangTingDieTingShuJu.Builder toBuilder() {
                // The default instance yields an empty builder; any other record is copied into a
                // fresh one.
                return this == DEFAULT_INSTANCE ? new ZhangTingDieTingShuJu.Builder()
                        : new ZhangTingDieTingShuJu.Builder().mergeFrom(this);
            }

            @Override
            public boolean hasZhangTingJiaShu() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public long getZhangTingJiaShu() {
                return zhangTingJiaShu_;
            }

            @Override
            public boolean hasDieTingJiaShu() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public long getDieTingJiaShu() {
                return dieTingJiaShu_;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields: the first call records 1 and every call returns true.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Field 1, then field 2, each only if present, then unknown fields; a negative
                // count costs ten varint bytes.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt64(1, zhangTingJiaShu_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt64(2, dieTingJiaShu_);
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Example: ZhangTingJiaShu = 3 with DieTingJiaShu unset gives 2 bytes, one tag
                // byte and one value byte.
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputStream.computeInt64Size(1, zhangTingJiaShu_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputStream.computeInt64Size(2, dieTingJiaShu_);
                }
                size += getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ZhangTingDieTingShuJu)) {
                    return super.equals(obj);
                }
                ZhangTingDieTingShuJu other = (ZhangTingDieTingShuJu) obj;
                // Presence must match before values are compared, so an explicit 0 differs from an
                // unset field.
                if (hasZhangTingJiaShu() != other.hasZhangTingJiaShu()) {
                    return false;
                }
                if (hasZhangTingJiaShu() && getZhangTingJiaShu() != other.getZhangTingJiaShu()) {
                    return false;
                }
                if (hasDieTingJiaShu() != other.hasDieTingJiaShu()) {
                    return false;
                }
                if (hasDieTingJiaShu() && getDieTingJiaShu() != other.getDieTingJiaShu()) {
                    return false;
                }
                return getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Each set field adds its field number and then its value, so equal records hash
                // equally.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasZhangTingJiaShu()) {
                    hash = (37 * hash) + ZHANGTINGJIASHU_FIELD_NUMBER;
                    hash = (53 * hash) + Internal.hashLong(getZhangTingJiaShu());
                }
                if (hasDieTingJiaShu()) {
                    hash = (37 * hash) + DIETINGJIASHU_FIELD_NUMBER;
                    hash = (53 * hash) + Internal.hashLong(getDieTingJiaShu());
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Mutable counterpart of ZhangTingDieTingShuJu: two values and their presence bits,
             * copied into a new record by buildPartial.
             */
            public static final class Builder extends GeneratedMessage.Builder<ZhangTingDieTingShuJu.Builder>
                    implements ZhangTingDieTingShuJuOrBuilder {
                private int bitField0_;
                private long zhangTingJiaShu_;
                private long dieTingJiaShu_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return LorletoBlockstatistics.zhangTingDieTingShuJuDescriptor;
                }

                @Override
                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return LorletoBlockstatistics.zhangTingDieTingShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(
                            ZhangTingDieTingShuJu.class, ZhangTingDieTingShuJu.Builder.class);
                }

                private Builder() {
                }

                private Builder(AbstractMessage.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public ZhangTingDieTingShuJu.Builder clear() {
                    super.clear();
                    bitField0_ = 0;
                    zhangTingJiaShu_ = 0L;
                    dieTingJiaShu_ = 0L;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return LorletoBlockstatistics.zhangTingDieTingShuJuDescriptor;
                }

                @Override
                public ZhangTingDieTingShuJu getDefaultInstanceForType() {
                    return ZhangTingDieTingShuJu.getDefaultInstance();
                }

                @Override
                public ZhangTingDieTingShuJu build() {
                    // The record has no required fields, so build behaves like buildPartial here.
                    ZhangTingDieTingShuJu result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public ZhangTingDieTingShuJu buildPartial() {
                    // The record constructor takes the builder's unknown fields; buildPartial0
                    // copies the values only when some bit is set.
                    ZhangTingDieTingShuJu result = new ZhangTingDieTingShuJu(this);
                    if (bitField0_ != 0) {
                        buildPartial0(result);
                    }
                    onBuilt();
                    return result;
                }

                // Copies the fields that are set, together with their presence bits, into the message.
                private void buildPartial0(ZhangTingDieTingShuJu result) {
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        result.zhangTingJiaShu_ = zhangTingJiaShu_;
                        to_bitField0_ |= 0x00000001;
                    }
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        result.dieTingJiaShu_ = dieTingJiaShu_;
                        to_bitField0_ |= 0x00000002;
                    }
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public ZhangTingDieTingShuJu.Builder mergeFrom(Message other) {
                    if (other instanceof ZhangTingDieTingShuJu) {
                        return mergeFrom((ZhangTingDieTingShuJu) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public ZhangTingDieTingShuJu.Builder mergeFrom(ZhangTingDieTingShuJu other) {
                    // Only fields set in other overwrite. Example: merging {DieTingJiaShu = 2}
                    // into {ZhangTingJiaShu = 5} leaves both set.
                    if (other == ZhangTingDieTingShuJu.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasZhangTingJiaShu()) {
                        setZhangTingJiaShu(other.getZhangTingJiaShu());
                    }
                    if (other.hasDieTingJiaShu()) {
                        setDieTingJiaShu(other.getDieTingJiaShu());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public ZhangTingDieTingShuJu.Builder mergeFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) throws IOException {
                    // Reads until tag 0 or an end-group tag; a field repeated in the input keeps
                    // its last value.
                    Objects.requireNonNull(extensionRegistry);
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // field 1, varint
                                case 8:
                                    zhangTingJiaShu_ = input.readInt64();
                                    bitField0_ |= 0x00000001;
                                    break;
                                // field 2, varint
                                case 16:
                                    dieTingJiaShu_ = input.readInt64();
                                    bitField0_ |= 0x00000002;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        onChanged();
                    }
                    return this;
                }

                @Override
                public boolean hasZhangTingJiaShu() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                @Override
                public long getZhangTingJiaShu() {
                    return zhangTingJiaShu_;
                }

                /**
                 * Stores the value and sets bit 0x1, so it is written even when it is 0.
                 */
                public ZhangTingDieTingShuJu.Builder setZhangTingJiaShu(long value) {
                    zhangTingJiaShu_ = value;
                    bitField0_ |= 0x00000001;
                    onChanged();
                    return this;
                }

                public ZhangTingDieTingShuJu.Builder clearZhangTingJiaShu() {
                    // Drops bit 0x1 and resets the value, so the field is no longer written.
                    bitField0_ &= ~0x00000001;
                    zhangTingJiaShu_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasDieTingJiaShu() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                @Override
                public long getDieTingJiaShu() {
                    return dieTingJiaShu_;
                }

                public ZhangTingDieTingShuJu.Builder setDieTingJiaShu(long value) {
                    dieTingJiaShu_ = value;
                    bitField0_ |= 0x00000002;
                    onChanged();
                    return this;
                }

                public ZhangTingDieTingShuJu.Builder clearDieTingJiaShu() {
                    bitField0_ &= ~0x00000002;
                    dieTingJiaShu_ = 0L;
                    onChanged();
                    return this;
                }
            }
        }
    /**
     * Record of three optional int64 counts, fields 1 to 3. Its builder names the copy step
     * copyFieldsTo and the typed merge mergeFromOther, but these work like buildPartial0 and
     * mergeFrom in the other types.
     */
    public  static final class ZhangDiePingShuJu extends
            GeneratedMessage implements
            ZhangDiePingShuJuOrBuilder {

        private static final ZhangDiePingShuJu defaultInstance;

        private static final Parser<ZhangDiePingShuJu> PARSER;
        private static final long serialVersionUID = 0L;
        public static final int SHANGZHANGJIASHU_FIELD_NUMBER = 1;
        public static final int XIADIEJIASHU_FIELD_NUMBER = 2;
        public static final int PINGPANJIASHU_FIELD_NUMBER = 3;

        static {
            // Runtime check first, then default instance, then parser, at class load.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    ZhangDiePingShuJu.class.getName());
            defaultInstance = new ZhangDiePingShuJu();
            PARSER = new AbstractParser<ZhangDiePingShuJu>() {
                @Override
                public ZhangDiePingShuJu parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Fresh builder per parse; any failure carries the fields read so far.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Presence bits: 0x1 ShangZhangJiaShu, 0x2 XiaDieJiaShu, 0x4 PingPanJiaShu, the same in
         * the builder.
         */
        private int bitField0_;
        private long shangZhangJiaShu_ = 0L;
        private long xiaDieJiaShu_ = 0L;
        private long pingPanJiaShu_ = 0L;

        // Use ZhangDiePingShuJu.newBuilder() to construct.
        private ZhangDiePingShuJu(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ZhangDiePingShuJu() {
        }

        private byte memoizedIsInitialized = -1;
        public final static Descriptors.Descriptor
        getDescriptor() {
            return LorletoBlockstatistics.zhangDiePingShuJuDescriptor;
        }

        public static ZhangDiePingShuJu getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ZhangDiePingShuJu parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ZhangDiePingShuJu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ZhangDiePingShuJu parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then one record; returns null if the stream is
            // already at its end.
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static ZhangDiePingShuJu parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ZhangDiePingShuJu parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ZhangDiePingShuJu parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ZhangDiePingShuJu parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ZhangDiePingShuJu parseFrom(InputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static ZhangDiePingShuJu parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ZhangDiePingShuJu parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ZhangDiePingShuJu parseFrom(CodedInputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static ZhangDiePingShuJu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder(ZhangDiePingShuJu prototype) {
            // Copies every set field of prototype through mergeFromOther.
            return defaultInstance.toBuilder().mergeFromOther(prototype);
        }

        @Override
        public final boolean isInitialized() {
            // No required fields: the first call records 1 and every call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder toBuilder() {
            // The default instance yields an empty builder; any other record is copied through
            // mergeFromOther.
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFromOther(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Parser<ZhangDiePingShuJu> getParserForType() {
            return PARSER;
        }

        /**
         * <code>optional int64 shangZhangJiaShu = 1;</code>
         */
        @Override
        public boolean hasShangZhangJiaShu() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int64 shangZhangJiaShu = 1;</code>
         */
        @Override
        public long getShangZhangJiaShu() {
            return shangZhangJiaShu_;
        }

        /**
         * <code>optional int64 xiaDieJiaShu = 2;</code>
         */
        @Override
        public boolean hasXiaDieJiaShu() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int64 xiaDieJiaShu = 2;</code>
         */
        @Override
        public long getXiaDieJiaShu() {
            return xiaDieJiaShu_;
        }

        /**
         * <code>optional int64 pingPanJiaShu = 3;</code>
         */
        @Override
        public boolean hasPingPanJiaShu() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional int64 pingPanJiaShu = 3;</code>
         */
        @Override
        public long getPingPanJiaShu() {
            return pingPanJiaShu_;
        }

        @Override
        public ZhangDiePingShuJu getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call. Example: all three fields set to 1 gives 6 bytes, a tag
            // byte and a value byte per field.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeInt64Size(1, shangZhangJiaShu_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeInt64Size(2, xiaDieJiaShu_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeInt64Size(3, pingPanJiaShu_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields 1 to 3 in order, each only if present, then unknown fields.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeInt64(1, shangZhangJiaShu_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeInt64(2, xiaDieJiaShu_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeInt64(3, pingPanJiaShu_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ZhangDiePingShuJu)) {
                return super.equals(obj);
            }
            ZhangDiePingShuJu other = (ZhangDiePingShuJu) obj;

            // Presence is compared before values, so an explicit 0 differs from an unset field.
            if (hasShangZhangJiaShu() != other.hasShangZhangJiaShu()) return false;
            if (hasShangZhangJiaShu()) {
                if (getShangZhangJiaShu()
                        != other.getShangZhangJiaShu()) return false;
            }
            if (hasXiaDieJiaShu() != other.hasXiaDieJiaShu()) return false;
            if (hasXiaDieJiaShu()) {
                if (getXiaDieJiaShu()
                        != other.getXiaDieJiaShu()) return false;
            }
            if (hasPingPanJiaShu() != other.hasPingPanJiaShu()) return false;
            if (hasPingPanJiaShu()) {
                if (getPingPanJiaShu()
                        != other.getPingPanJiaShu()) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each set field adds its field number and then its value; unset fields add nothing.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasShangZhangJiaShu()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Internal.hashLong(
                        getShangZhangJiaShu());
            }
            if (hasXiaDieJiaShu()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + Internal.hashLong(
                        getXiaDieJiaShu());
            }
            if (hasPingPanJiaShu()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + Internal.hashLong(
                        getPingPanJiaShu());
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LorletoBlockstatistics.zhangDiePingShuJuFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ZhangDiePingShuJu.class, Builder.class);
        }

        /**
         * Mutable counterpart of ZhangDiePingShuJu with the same three values and presence bits.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                ZhangDiePingShuJuOrBuilder {
            private int bitField0_;

            private long shangZhangJiaShu_;

            private long xiaDieJiaShu_;

            private long pingPanJiaShu_;

            // Construct using com.lorleto.proto.LorletoBlockstatistics.TongJiApp.ZhangDiePingShuJu.newBuilder()
            private Builder() {

            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);

            }

            /**
             * Copies each set field and its bit. buildPartial calls it only when some bit is set,
             * so an empty builder yields a record with all defaults.
             */
            private void copyFieldsTo(ZhangDiePingShuJu result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.shangZhangJiaShu_ = shangZhangJiaShu_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.xiaDieJiaShu_ = xiaDieJiaShu_;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.pingPanJiaShu_ = pingPanJiaShu_;
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LorletoBlockstatistics.zhangDiePingShuJuDescriptor;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoBlockstatistics.zhangDiePingShuJuDescriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LorletoBlockstatistics.zhangDiePingShuJuFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ZhangDiePingShuJu.class, Builder.class);
            }

            @Override
            public ZhangDiePingShuJu build() {
                // No required fields, so this never throws here.
                ZhangDiePingShuJu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ZhangDiePingShuJu buildPartial() {
                // The record constructor takes the builder's unknown fields; copyFieldsTo fills in
                // the values.
                ZhangDiePingShuJu result = new ZhangDiePingShuJu(this);
                if (bitField0_ != 0) {
                    copyFieldsTo(result);
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // super.clear also discards unknown fields; afterwards no bit is set.
                super.clear();
                bitField0_ = 0;
                shangZhangJiaShu_ = 0L;
                xiaDieJiaShu_ = 0L;
                pingPanJiaShu_ = 0L;
                return this;
            }

            /**
             * <code>optional int64 shangZhangJiaShu = 1;</code>
             */
            @Override
            public boolean hasShangZhangJiaShu() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * <code>optional int64 shangZhangJiaShu = 1;</code>
             */
            @Override
            public long getShangZhangJiaShu() {
                return shangZhangJiaShu_;
            }

            /**
             * <code>optional int64 shangZhangJiaShu = 1;</code>
             */
            public Builder setShangZhangJiaShu(long value) {
                // Sets the bit before storing the value; both happen before onChanged, so the
                // order makes no difference to callers.
                bitField0_ |= 0x00000001;
                shangZhangJiaShu_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 shangZhangJiaShu = 1;</code>
             */
            public Builder clearShangZhangJiaShu() {
                // Drops bit 0x1 and resets the value to 0, so the field is no longer written.
                bitField0_ = (bitField0_ & ~0x00000001);
                shangZhangJiaShu_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 xiaDieJiaShu = 2;</code>
             */
            @Override
            public boolean hasXiaDieJiaShu() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * <code>optional int64 xiaDieJiaShu = 2;</code>
             */
            @Override
            public long getXiaDieJiaShu() {
                return xiaDieJiaShu_;
            }

            /**
             * <code>optional int64 xiaDieJiaShu = 2;</code>
             */
            public Builder setXiaDieJiaShu(long value) {
                bitField0_ |= 0x00000002;
                xiaDieJiaShu_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 xiaDieJiaShu = 2;</code>
             */
            public Builder clearXiaDieJiaShu() {
                bitField0_ = (bitField0_ & ~0x00000002);
                xiaDieJiaShu_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 pingPanJiaShu = 3;</code>
             */
            @Override
            public boolean hasPingPanJiaShu() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * <code>optional int64 pingPanJiaShu = 3;</code>
             */
            @Override
            public long getPingPanJiaShu() {
                return pingPanJiaShu_;
            }

            /**
             * <code>optional int64 pingPanJiaShu = 3;</code>
             */
            public Builder setPingPanJiaShu(long value) {
                bitField0_ |= 0x00000004;
                pingPanJiaShu_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 pingPanJiaShu = 3;</code>
             */
            public Builder clearPingPanJiaShu() {
                bitField0_ = (bitField0_ & ~0x00000004);
                pingPanJiaShu_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public ZhangDiePingShuJu getDefaultInstanceForType() {
                return ZhangDiePingShuJu.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Reads until tag 0 or an end-group tag: 8, 16 and 24 are fields 1 to 3 as
                // varints; anything else is kept as an unknown field.
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                shangZhangJiaShu_ = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                xiaDieJiaShu_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 24: {
                                pingPanJiaShu_ = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An InvalidProtocolBufferException that only wraps an IOException is rethrown
                    // as that IOException; onChanged still runs in finally.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same type goes to mergeFromOther; any other Message uses the reflective merge,
                // which needs a matching descriptor.
                if (other instanceof ZhangDiePingShuJu) {
                    return mergeFromOther((ZhangDiePingShuJu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromOther(ZhangDiePingShuJu other) {
                // Only fields set in other overwrite; merging the default instance changes
                // nothing.
                if (other == ZhangDiePingShuJu.getDefaultInstance()) return this;
                if (other.hasShangZhangJiaShu()) {
                    setShangZhangJiaShu(other.getShangZhangJiaShu());
                }
                if (other.hasXiaDieJiaShu()) {
                    setXiaDieJiaShu(other.getXiaDieJiaShu());
                }
                if (other.hasPingPanJiaShu()) {
                    setPingPanJiaShu(other.getPingPanJiaShu());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        }

    }

        /**
         * Record with a required string Obj (field 1), an optional string and two optional int64
         * values. A record without Obj is not initialized, so build and parseFrom reject it, and a
         * TongJiApp holding such a record is not initialized either.
         */
        public static final class LingZhangGuShuJu extends GeneratedMessage implements LingZhangGuShuJuOrBuilder {
            private static final long serialVersionUID = 0;
            private static final LingZhangGuShuJu defaultInstance;
            /**
             * Presence bits: 1 Obj, 2 ZhongWenJianCheng, 4 ZuiXinJia, 8 ZhangFu, the same in the
             * builder.
             */
            private int bitField0_;
            public static final int OBJ_FIELD_NUMBER = 1;
            /**
             * Same String-or-ByteString dual storage as the other string fields, converted lazily
             * by the getters.
             */
            private volatile Object obj_ = "";
            public static final int ZHONGWENJIANCHENG_FIELD_NUMBER = 2;
            private volatile Object zhongWenJianCheng_ = "";
            public static final int ZUIXINJIA_FIELD_NUMBER = 3;
            private long zuiXinJia_ = 0L;
            public static final int ZHANGFU_FIELD_NUMBER = 4;
            private long zhangFu_ = 0L;
            private byte memoizedIsInitialized = -1;
            /**
             * Created by the field initializer, before the static block below sets
             * defaultInstance. Parsing still works, because newBuilder is only called when a parse
             * runs after class initialization.
             */
            private static final Parser<LingZhangGuShuJu> PARSER = new AbstractParser<LingZhangGuShuJu>() {
                public LorletoBlockstatistics.TongJiApp.LingZhangGuShuJu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = LingZhangGuShuJu.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };

            private LingZhangGuShuJu(GeneratedMessage.Builder<?> builder) {
                super(builder);
            }

            private LingZhangGuShuJu() {
                // Default-instance constructor: both strings reset explicitly, the numbers are
                // already 0, and no bit is set.
                this.obj_ = "";
                this.zhongWenJianCheng_ = "";
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LorletoBlockstatistics.lingZhangGuShuJuDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return LorletoBlockstatistics.lingZhangGuShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(LingZhangGuShuJu.class, Builder.class);
            }

            public boolean hasObj() {
                return (this.bitField0_ & 1) != 0;
            }

            public String getObj() {
                // Valid UTF-8 bytes are replaced by their String; invalid bytes are decoded afresh
                // on each call.
                Object ref = this.obj_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.obj_ = s;
                    }

                    return s;
                }
            }

            public ByteString getObjBytes() {
                Object ref = this.obj_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.obj_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public boolean hasZhongWenJianCheng() {
                return (this.bitField0_ & 2) != 0;
            }

            public String getZhongWenJianCheng() {
                Object ref = this.zhongWenJianCheng_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.zhongWenJianCheng_ = s;
                    }

                    return s;
                }
            }

            public ByteString getZhongWenJianChengBytes() {
                Object ref = this.zhongWenJianCheng_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.zhongWenJianCheng_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public boolean hasZuiXinJia() {
                return (this.bitField0_ & 4) != 0;
            }

            public long getZuiXinJia() {
                return this.zuiXinJia_;
            }

            public boolean hasZhangFu() {
                return (this.bitField0_ & 8) != 0;
            }

            public long getZhangFu() {
                return this.zhangFu_;
            }

            public final boolean isInitialized() {
                // A missing Obj caches 0, so the answer stays false for this immutable record; a
                // present Obj caches 1.
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                } else if (isInitialized == 0) {
                    return false;
                } else if (!this.hasObj()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            public void writeTo(CodedOutputStream output) throws IOException {
                // Fields in number order, each only when present; strings go through writeString,
                // which accepts either stored form.
                if ((this.bitField0_ & 1) != 0) {
                    writeString(output, 1, this.obj_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    writeString(output, 2, this.zhongWenJianCheng_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt64(3, this.zuiXinJia_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt64(4, this.zhangFu_);
                }

                this.getUnknownFields().writeTo(output);
            }

            public int getSerializedSize() {
                // Cached after the first call. Example: an Obj of 6 UTF-8 bytes adds 8: a one-byte
                // tag, a one-byte length and the 6 bytes.
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if ((this.bitField0_ & 1) != 0) {
                        size += computeStringSize(1, this.obj_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        size += computeStringSize(2, this.zhongWenJianCheng_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputStream.computeInt64Size(3, this.zuiXinJia_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        size += CodedOutputStream.computeInt64Size(4, this.zhangFu_);
                    }

                    size += this.getUnknownFields().getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            public boolean equals(Object obj) {
                // Same rule as the other types as a chain of else-ifs: presence first, then value,
                // then unknown fields.
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof LingZhangGuShuJu)) {
                    return super.equals(obj);
                } else {
                    LingZhangGuShuJu other = (LingZhangGuShuJu)obj;
                    if (this.hasObj() != other.hasObj()) {
                        return false;
                    } else if (this.hasObj() && !this.getObj().equals(other.getObj())) {
                        return false;
                    } else if (this.hasZhongWenJianCheng() != other.hasZhongWenJianCheng()) {
                        return false;
                    } else if (this.hasZhongWenJianCheng() && !this.getZhongWenJianCheng().equals(other.getZhongWenJianCheng())) {
                        return false;
                    } else if (this.hasZuiXinJia() != other.hasZuiXinJia()) {
                        return false;
                    } else if (this.hasZuiXinJia() && this.getZuiXinJia() != other.getZuiXinJia()) {
                        return false;
                    } else if (this.hasZhangFu() != other.hasZhangFu()) {
                        return false;
                    } else if (this.hasZhangFu() && this.getZhangFu() != other.getZhangFu()) {
                        return false;
                    } else {
                        return this.getUnknownFields().equals(other.getUnknownFields());
                    }
                }
            }

            public int hashCode() {
                int h = this.memoizedHashCode;
                if (h != 0) {
                    return h;
                } else {
                    // 779 is 19 × 41, the same starting point the other types reach in two steps;
                    // each set field then adds its number and its value.
                    h = 779 + getDescriptor().hashCode();
                    if (this.hasObj()) {
                        h = 37 * h + 1;
                        h = 53 * h + this.getObj().hashCode();
                    }

                    if (this.hasZhongWenJianCheng()) {
                        h = 37 * h + 2;
                        h = 53 * h + this.getZhongWenJianCheng().hashCode();
                    }

                    if (this.hasZuiXinJia()) {
                        h = 37 * h + 3;
                        h = 53 * h + Internal.hashLong(this.getZuiXinJia());
                    }

                    if (this.hasZhangFu()) {
                        h = 37 * h + 4;
                        h = 53 * h + Internal.hashLong(this.getZhangFu());
                    }

                    h = 29 * h + this.getUnknownFields().hashCode();
                    this.memoizedHashCode = h;
                    return h;
                }
            }

            public static LingZhangGuShuJu parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static LingZhangGuShuJu parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static LingZhangGuShuJu parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static LingZhangGuShuJu parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static LingZhangGuShuJu parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static LingZhangGuShuJu parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static LingZhangGuShuJu parseFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static LingZhangGuShuJu parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static LingZhangGuShuJu parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
            }

            public static LingZhangGuShuJu parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static LingZhangGuShuJu parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static LingZhangGuShuJu parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return defaultInstance.toBuilder();
            }

            public static Builder newBuilder(LingZhangGuShuJu prototype) {
                // Copies the prototype's set fields; an absent Obj stays absent, so the builder is
                // not initialized.
                return defaultInstance.toBuilder().mergeFromOther(prototype);
            }

            public Builder toBuilder() {
                // The default instance yields an empty builder; any other record is copied through
                // mergeFromOther.
                return this == defaultInstance ? new Builder() : (new Builder()).mergeFromOther(this);
            }

            protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
                return new Builder(parent);
            }

            public static LingZhangGuShuJu getDefaultInstance() {
                return defaultInstance;
            }

            public LingZhangGuShuJu getDefaultInstanceForType() {
                return defaultInstance;
            }

            public static Parser<LingZhangGuShuJu> parser() {
                return PARSER;
            }

            public Parser<LingZhangGuShuJu> getParserForType() {
                return PARSER;
            }

            static {
                // Runs after the PARSER initializer above, since static initializers run in
                // textual order; the runtime check happens before the default instance exists.
                RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "", LingZhangGuShuJu.class.getName());
                defaultInstance = new LingZhangGuShuJu();
            }

            /**
             * Mutable counterpart of LingZhangGuShuJu; until Obj is set, build throws while
             * buildPartial still returns a record.
             */
            public static final class Builder extends GeneratedMessage.Builder<Builder> implements LingZhangGuShuJuOrBuilder {
                private int bitField0_;
                private Object obj_ = "";
                private Object zhongWenJianCheng_ = "";
                private long zuiXinJia_;
                private long zhangFu_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return LorletoBlockstatistics.lingZhangGuShuJuDescriptor;
                }

                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return LorletoBlockstatistics.lingZhangGuShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(LingZhangGuShuJu.class, Builder.class);
                }

                private Builder() {
                }

                private Builder(AbstractMessage.BuilderParent parent) {
                    super(parent);
                }

                public Builder clear() {
                    // super.clear also drops unknown fields; after this Obj is unset, so the
                    // builder is not initialized.
                    super.clear();
                    this.bitField0_ = 0;
                    this.obj_ = "";
                    this.zhongWenJianCheng_ = "";
                    this.zuiXinJia_ = 0L;
                    this.zhangFu_ = 0L;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return LorletoBlockstatistics.lingZhangGuShuJuDescriptor;
                }

                public LingZhangGuShuJu getDefaultInstanceForType() {
                    return LingZhangGuShuJu.getDefaultInstance();
                }

                public LingZhangGuShuJu build() {
                    // Throws UninitializedMessageException while Obj is unset.
                    LingZhangGuShuJu result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                public LingZhangGuShuJu buildPartial() {
                    // Never checks Obj; the result may be uninitialized.
                    LingZhangGuShuJu result = new LingZhangGuShuJu(this);
                    if (this.bitField0_ != 0) {
                        this.copyFieldsInto(result);
                    }

                    this.onBuilt();
                    return result;
                }

                private void copyFieldsInto(LingZhangGuShuJu result) {
                    // Copies each set field and its bit into the result; string fields keep their
                    // stored form.
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        result.obj_ = this.obj_;
                        to_bitField0_ |= 1;
                    }

                    if ((from_bitField0_ & 2) != 0) {
                        result.zhongWenJianCheng_ = this.zhongWenJianCheng_;
                        to_bitField0_ |= 2;
                    }

                    if ((from_bitField0_ & 4) != 0) {
                        result.zuiXinJia_ = this.zuiXinJia_;
                        to_bitField0_ |= 4;
                    }

                    if ((from_bitField0_ & 8) != 0) {
                        result.zhangFu_ = this.zhangFu_;
                        to_bitField0_ |= 8;
                    }

                    result.bitField0_ |= to_bitField0_;
                }

                public Builder mergeFrom(Message other) {
                    // Same type goes to mergeFromOther; any other Message uses the reflective
                    // merge.
                    if (other instanceof LingZhangGuShuJu) {
                        return this.mergeFromOther((LingZhangGuShuJu)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFromOther(LingZhangGuShuJu other) {
                    // String fields are copied in their stored form; numeric ones go through the
                    // setters, which also set their bits and call onChanged.
                    if (other == LingZhangGuShuJu.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasObj()) {
                            this.obj_ = other.obj_;
                            this.bitField0_ |= 1;
                            this.onChanged();
                        }

                        if (other.hasZhongWenJianCheng()) {
                            this.zhongWenJianCheng_ = other.zhongWenJianCheng_;
                            this.bitField0_ |= 2;
                            this.onChanged();
                        }

                        if (other.hasZuiXinJia()) {
                            this.setZuiXinJia(other.getZuiXinJia());
                        }

                        if (other.hasZhangFu()) {
                            this.setZhangFu(other.getZhangFu());
                        }

                        this.mergeUnknownFields(other.getUnknownFields());
                        this.onChanged();
                        return this;
                    }
                }

                public final boolean isInitialized() {
                    // The builder is initialized only once Obj is set, so build throws until
                    // setObj or setObjBytes has been called.
                    return this.hasObj();
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    // Tag 10 is field 1 (Obj) length-delimited, 18 is field 2, and 24 and 32 are
                    // the int64 fields. The default branch needs no break because it is the last
                    // case.
                    Objects.requireNonNull(extensionRegistry);
                    boolean done = false;

                    try {
                        while(!done) {
                            int tag;
                            switch(tag = input.readTag()) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.obj_ = input.readBytes();
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    this.zhongWenJianCheng_ = input.readBytes();
                                    this.bitField0_ |= 2;
                                    break;
                                case 24:
                                    this.zuiXinJia_ = input.readInt64();
                                    this.bitField0_ |= 4;
                                    break;
                                case 32:
                                    this.zhangFu_ = input.readInt64();
                                    this.bitField0_ |= 8;
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // An InvalidProtocolBufferException that only wraps an IOException is
                        // rethrown as that IOException; onChanged runs in finally either way.
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }

                public boolean hasObj() {
                    return (this.bitField0_ & 1) != 0;
                }

                public String getObj() {
                    Object ref = this.obj_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            this.obj_ = s;
                        }

                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getObjBytes() {
                    Object ref = this.obj_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.obj_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public Builder setObj(String value) {
                    // null throws NullPointerException before anything changes.
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.obj_ = value;
                        this.bitField0_ |= 1;
                        this.onChanged();
                        return this;
                    }
                }

                public Builder clearObj() {
                    // -2 is ~1 in two's complement, so only the Obj bit is cleared; afterwards the
                    // builder is no longer initialized.
                    this.obj_ = LingZhangGuShuJu.getDefaultInstance().getObj();
                    this.bitField0_ &= -2;
                    this.onChanged();
                    return this;
                }

                public Builder setObjBytes(ByteString value) {
                    // Bytes are stored unchecked; invalid UTF-8 is decoded afresh by each getObj
                    // call and serialized unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.obj_ = value;
                        this.bitField0_ |= 1;
                        this.onChanged();
                        return this;
                    }
                }

                public boolean hasZhongWenJianCheng() {
                    return (this.bitField0_ & 2) != 0;
                }

                public String getZhongWenJianCheng() {
                    Object ref = this.zhongWenJianCheng_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString)ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            this.zhongWenJianCheng_ = s;
                        }

                        return s;
                    } else {
                        return (String)ref;
                    }
                }

                public ByteString getZhongWenJianChengBytes() {
                    Object ref = this.zhongWenJianCheng_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String)ref);
                        this.zhongWenJianCheng_ = b;
                        return b;
                    } else {
                        return (ByteString)ref;
                    }
                }

                public Builder setZhongWenJianCheng(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.zhongWenJianCheng_ = value;
                        this.bitField0_ |= 2;
                        this.onChanged();
                        return this;
                    }
                }

                public Builder clearZhongWenJianCheng() {
                    this.zhongWenJianCheng_ = LingZhangGuShuJu.getDefaultInstance().getZhongWenJianCheng();
                    // -3 is ~2, so only the ZhongWenJianCheng bit is cleared.
                    this.bitField0_ &= -3;
                    this.onChanged();
                    return this;
                }

                public Builder setZhongWenJianChengBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.zhongWenJianCheng_ = value;
                        this.bitField0_ |= 2;
                        this.onChanged();
                        return this;
                    }
                }

                public boolean hasZuiXinJia() {
                    return (this.bitField0_ & 4) != 0;
                }

                public long getZuiXinJia() {
                    return this.zuiXinJia_;
                }

                public Builder setZuiXinJia(long value) {
                    this.zuiXinJia_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }

                public Builder clearZuiXinJia() {
                    // -5 is ~4, clearing only the ZuiXinJia bit.
                    this.bitField0_ &= -5;
                    this.zuiXinJia_ = 0L;
                    this.onChanged();
                    return this;
                }

                public boolean hasZhangFu() {
                    return (this.bitField0_ & 8) != 0;
                }

                public long getZhangFu() {
                    return this.zhangFu_;
                }

                public Builder setZhangFu(long value) {
                    this.zhangFu_ = value;
                    this.bitField0_ |= 8;
                    this.onChanged();
                    return this;
                }

                public Builder clearZhangFu() {
                    // -9 is ~8, clearing only the ZhangFu bit.
                    this.bitField0_ &= -9;
                    this.zhangFu_ = 0L;
                    this.onChanged();
                    return this;
                }
            }
        }
  
        /**
         * Element type of TongJiApp's repeated records: two optional int64 values, fields 1 and 2,
         * with no required fields.
         */
        public static final class ZiJinLiuXiangShuJu extends GeneratedMessage
                implements ZiJinLiuXiangShuJuOrBuilder {
            public static final int ZIJINJINGE_FIELD_NUMBER = 2;
            public static final int SHIJIAN_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            private static final ZiJinLiuXiangShuJu DEFAULT_INSTANCE;
            private static final Parser<ZiJinLiuXiangShuJu> PARSER;
            /**
             * Presence bits: 0x1 ShiJian, 0x2 ZiJinJingE, the same in the builder.
             */
            private int bitField0_;
            private long shiJian_;
            private long ziJinJingE_;
            private byte memoizedIsInitialized = -1;

            static {
                // Runtime check, then default instance, then parser, at class load.
                RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                        ZiJinLiuXiangShuJu.class.getName());
                DEFAULT_INSTANCE = new ZiJinLiuXiangShuJu();
                PARSER = new AbstractParser<ZiJinLiuXiangShuJu>() {
                    @Override
                    public ZiJinLiuXiangShuJu parsePartialFrom(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        // Fresh builder per parse; any failure carries the fields read so far.
                        ZiJinLiuXiangShuJu.Builder builder = ZiJinLiuXiangShuJu.newBuilder();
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

            private ZiJinLiuXiangShuJu(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
                super(builder);
            }

            private ZiJinLiuXiangShuJu() {
                shiJian_ = 0L;
                ziJinJingE_ = 0L;
            }

            public static ZiJinLiuXiangShuJu getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LorletoBlockstatistics.ziJinLiuXiangShuJuDescriptor;
            }

            public static ZiJinLiuXiangShuJu.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static ZiJinLiuXiangShuJu.Builder newBuilder(ZiJinLiuXiangShuJu prototype) {
                // Copies every set field of prototype into a fresh builder.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Parser<ZiJinLiuXiangShuJu> parser() {
                return PARSER;
            }
            public static ZiJinLiuXiangShuJu parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
            }

            public static ZiJinLiuXiangShuJu parseDelimitedFrom(InputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static ZiJinLiuXiangShuJu parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZiJinLiuXiangShuJu parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZiJinLiuXiangShuJu parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZiJinLiuXiangShuJu parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZiJinLiuXiangShuJu parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ZiJinLiuXiangShuJu parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ZiJinLiuXiangShuJu parseFrom(InputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static ZiJinLiuXiangShuJu parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static ZiJinLiuXiangShuJu parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input);
            }

            public static ZiJinLiuXiangShuJu parseFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return LorletoBlockstatistics.ziJinLiuXiangShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(
                        ZiJinLiuXiangShuJu.class, ZiJinLiuXiangShuJu.Builder.class);
            }

            @Override
            public Parser<ZiJinLiuXiangShuJu> getParserForType() {
                return PARSER;
            }

            @Override
            public ZiJinLiuXiangShuJu getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ZiJinLiuXiangShuJu.Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            protected ZiJinLiuXiangShuJu.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
                return new ZiJinLiuXiangShuJu.Builder(parent);
            }

            @Override
            public ZiJinLiuXiangShuJu.Builder toBuilder() {
                // The default instance yields an empty builder; any other record is copied into a
                // fresh one.
                return this == DEFAULT_INSTANCE ? new ZiJinLiuXiangShuJu.Builder()
                        : new ZiJinLiuXiangShuJu.Builder().mergeFrom(this);
            }

            @Override
            public boolean hasShiJian() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public long getShiJian() {
                return shiJian_;
            }

            @Override
            public boolean hasZiJinJingE() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public long getZiJinJingE() {
                return ziJinJingE_;
            }
            @Override
            public final boolean isInitialized() {
                // No required fields: the first call records 1 and every call returns true.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Field 1, then field 2, each only if present, then unknown fields.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt64(1, shiJian_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt64(2, ziJinJingE_);
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Cached after the first call. Example: ShiJian = 1 and ZiJinJingE = -1 give 2 +
                // 11 = 13 bytes, since a negative int64 is a ten-byte varint.
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputStream.computeInt64Size(1, shiJian_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputStream.computeInt64Size(2, ziJinJingE_);
                }
                size += getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ZiJinLiuXiangShuJu)) {
                    return super.equals(obj);
                }
                ZiJinLiuXiangShuJu other = (ZiJinLiuXiangShuJu) obj;
                // Presence is compared before values, so an explicit 0 differs from an unset
                // field.
                if (hasShiJian() != other.hasShiJian()) {
                    return false;
                }
                if (hasShiJian() && getShiJian() != other.getShiJian()) {
                    return false;
                }
                if (hasZiJinJingE() != other.hasZiJinJingE()) {
                    return false;
                }
                if (hasZiJinJingE() && getZiJinJingE() != other.getZiJinJingE()) {
                    return false;
                }
                return getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Each set field adds its field number and then its value; unset fields add
                // nothing.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasShiJian()) {
                    hash = (37 * hash) + SHIJIAN_FIELD_NUMBER;
                    hash = (53 * hash) + Internal.hashLong(getShiJian());
                }
                if (hasZiJinJingE()) {
                    hash = (37 * hash) + ZIJINJINGE_FIELD_NUMBER;
                    hash = (53 * hash) + Internal.hashLong(getZiJinJingE());
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Mutable counterpart of ZiJinLiuXiangShuJu; TongJiApp's builder uses it through
             * addZiJinLiuXiang and the builder-list methods.
             */
            public static final class Builder extends GeneratedMessage.Builder<ZiJinLiuXiangShuJu.Builder>
                    implements ZiJinLiuXiangShuJuOrBuilder {
                private int bitField0_;
                private long shiJian_;
                private long ziJinJingE_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return LorletoBlockstatistics.ziJinLiuXiangShuJuDescriptor;
                }

                @Override
                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return LorletoBlockstatistics.ziJinLiuXiangShuJuFieldAccessorTable.ensureFieldAccessorsInitialized(
                            ZiJinLiuXiangShuJu.class, ZiJinLiuXiangShuJu.Builder.class);
                }

                private Builder() {
                }

                private Builder(AbstractMessage.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public ZiJinLiuXiangShuJu.Builder clear() {
                    super.clear();
                    bitField0_ = 0;
                    shiJian_ = 0L;
                    ziJinJingE_ = 0L;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return LorletoBlockstatistics.ziJinLiuXiangShuJuDescriptor;
                }

                @Override
                public ZiJinLiuXiangShuJu getDefaultInstanceForType() {
                    return ZiJinLiuXiangShuJu.getDefaultInstance();
                }

                @Override
                public ZiJinLiuXiangShuJu build() {
                    ZiJinLiuXiangShuJu result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public ZiJinLiuXiangShuJu buildPartial() {
                    // The record constructor takes the builder's unknown fields; buildPartial0
                    // copies the values only when some bit is set.
                    ZiJinLiuXiangShuJu result = new ZiJinLiuXiangShuJu(this);
                    if (bitField0_ != 0) {
                        buildPartial0(result);
                    }
                    onBuilt();
                    return result;
                }
                private void buildPartial0(ZiJinLiuXiangShuJu result) {
                    // Copies each set value and its bit into the result; unset values stay at the
                    // result's default of 0.
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        result.shiJian_ = shiJian_;
                        to_bitField0_ |= 0x00000001;
                    }
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        result.ziJinJingE_ = ziJinJingE_;
                        to_bitField0_ |= 0x00000002;
                    }
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public ZiJinLiuXiangShuJu.Builder mergeFrom(Message other) {
                    if (other instanceof ZiJinLiuXiangShuJu) {
                        return mergeFrom((ZiJinLiuXiangShuJu) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public ZiJinLiuXiangShuJu.Builder mergeFrom(ZiJinLiuXiangShuJu other) {
                    // Only fields set in other overwrite; merging the default instance changes
                    // nothing.
                    if (other == ZiJinLiuXiangShuJu.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasShiJian()) {
                        setShiJian(other.getShiJian());
                    }
                    if (other.hasZiJinJingE()) {
                        setZiJinJingE(other.getZiJinJingE());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public ZiJinLiuXiangShuJu.Builder mergeFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) throws IOException {
                    // Reads until tag 0 or an end-group tag; a field repeated in the input keeps
                    // its last value, and unknown tags are kept.
                    Objects.requireNonNull(extensionRegistry);
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    shiJian_ = input.readInt64();
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 16:
                                    ziJinJingE_ = input.readInt64();
                                    bitField0_ |= 0x00000002;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        onChanged();
                    }
                    return this;
                }

                @Override
                public boolean hasShiJian() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                @Override
                public long getShiJian() {
                    return shiJian_;
                }

                public ZiJinLiuXiangShuJu.Builder setShiJian(long value) {
                    // Stores the value and sets bit 0x1, so it is written even when it is 0.
                    shiJian_ = value;
                    bitField0_ |= 0x00000001;
                    onChanged();
                    return this;
                }

                public ZiJinLiuXiangShuJu.Builder clearShiJian() {
                    // Drops bit 0x1 and resets the value, so the field is no longer written.
                    bitField0_ &= ~0x00000001;
                    shiJian_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasZiJinJingE() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                @Override
                public long getZiJinJingE() {
                    return ziJinJingE_;
                }

                public ZiJinLiuXiangShuJu.Builder setZiJinJingE(long value) {
                    ziJinJingE_ = value;
                    bitField0_ |= 0x00000002;
                    onChanged();
                    return this;
                }

                public ZiJinLiuXiangShuJu.Builder clearZiJinJingE() {
                    bitField0_ &= ~0x00000002;
                    ziJinJingE_ = 0L;
                    onChanged();
                    return this;
                }
            }
        }
}

  /**
   * Read view shared by TongJiApp and its Builder. Each sub-record has a getter returning a
   * finished record and an OrBuilder getter that, on a builder holding a nested builder, returns
   * that live builder instead of building it.
   */
  public interface TongJiAppOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    boolean hasJunJia();
    long getJunJia();

    boolean hasJiaQuanJunJia();
    long getJiaQuanJunJia();

    boolean hasZhangDiePing();
    TongJiApp.ZhangDiePingShuJu getZhangDiePing();

    TongJiApp.ZhangDiePingShuJuOrBuilder getZhangDiePingOrBuilder();

    boolean hasLingZhangGu();
    TongJiApp.LingZhangGuShuJu getLingZhangGu();

    TongJiApp.LingZhangGuShuJuOrBuilder getLingZhangGuOrBuilder();

    /**
     * The list getters return read-only lists; getZiJinLiuXiang(index) throws
     * IndexOutOfBoundsException outside 0 to getZiJinLiuXiangCount() - 1.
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
    /**
     * Returns the decoded String; invalid UTF-8 is decoded afresh on each call, while
     * getBlockNameBytes returns the stored bytes.
     */
    String getBlockName();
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
}

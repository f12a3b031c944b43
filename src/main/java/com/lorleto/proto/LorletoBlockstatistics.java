package com.lorleto.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LorletoBlockstatistics {
    private LorletoBlockstatistics() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Delegates to the lite overload, which registers nothing because the file declares no
     * extensions.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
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

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LorletoBlockstatistics.zdStatisticsDescriptor;
        }

        public static ZdStatistics getDefaultInstance() {
            return defaultInstance;
        }

        private int bitField0_;
        public static final int BLOCK_FIELD_NUMBER = 1;
        private volatile Object block_ = "";
        /** <code>optional string Block = 1;</code> */
        public boolean hasBlock() {
            // Each optional field owns one bit of bitField0_ in declaration order, Block at bit 0
            // up to TingPaiJiaShu at bit 9 (0x200). Has-checks and getSerializedSize rely on this
            // mapping, so it must stay fixed.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /** <code>optional string Block = 1;</code> */
        public String getBlock() {
            // A string field holds either a String or a ByteString. Parsed bytes are decoded
            // lazily on first read.
            Object ref = block_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8. Invalid
                // bytes are decoded again on every call, so the original bytes are still there to
                // write back unchanged.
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
            // After this call the field holds the UTF-8 bytes, so serialising does not encode the
            // string again. A later getBlock() decodes those bytes a second time.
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
        private volatile Object date_ = "";
        /** <code>optional string Date = 2;</code> */
        public boolean hasDate() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /** <code>optional string Date = 2;</code> */
        public String getDate() {
            // Same lazy decode and caching as getBlock(): invalid UTF-8 is never cached as a
            // String.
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
            // Same byte caching as getBlockBytes().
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
         * Unset numeric fields read as 0. Use the has-method to tell an absent field from an
         * explicit 0.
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
         * Starts as the shared empty list, so a message with no Data never holds a mutable list of
         * its own.
         */
        private Internal.LongList data_ = emptyLongList();
        /** <code>repeated uint64 Data = 10;</code> */
        public java.util.List<Long>
        getDataList() {
            return data_;
        }
        /** <code>repeated uint64 Data = 10;</code> */
        public int getDataCount() {
            return data_.size();
        }
        /** <code>repeated uint64 Data = 10;</code> */
        public long getData(int index) {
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
         * -1 means not yet checked. This type has no required fields.
         */
        private byte memoizedIsInitialized = -1;

        public int getSerializedSize() {
            // The size is cached after the first call, with -1 meaning not yet computed. The
            // message is never changed after it is built, so the cached value holds for its
            // lifetime.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessage.computeStringSize(1, block_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += GeneratedMessage.computeStringSize(2, date_);
            }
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
            // Each element is sized as an unsigned varint, so a value that reads negative as a
            // Java long still takes the full ten bytes.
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
            // Fields the parser did not recognise are kept and counted here, so re-serialising a
            // message never drops them.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // For other types this defers to the generic descriptor-based comparison in the base
            // class.
            if (!(obj instanceof ZdStatistics)) {
                return super.equals(obj);
            }
            ZdStatistics other = (ZdStatistics) obj;

            // Presence is compared before value, so an unset field and a field explicitly set to
            // its default are not equal.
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
            // Data has no presence bit. Lists compare element by element in order, and two empty
            // lists are equal.
            if (!getDataList().equals(other.getDataList())) return false;
            if (hasTingPaiJiaShu() != other.hasTingPaiJiaShu()) return false;
            if (hasTingPaiJiaShu()) {
                if (getTingPaiJiaShu() != other.getTingPaiJiaShu()) return false;
            }
            // Unknown fields take part in equality, so two messages that differ only in
            // unrecognised data are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        /**
         * Throws InvalidProtocolBufferException on malformed input.
         */
        public static ZdStatistics parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. Returns null when the
         * stream is already at EOF before the prefix.
         */
        public static ZdStatistics parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        private static final long serialVersionUID = 0L;

        public static Parser<ZdStatistics> parser() {
            return PARSER;
        }

        @Override
        public Parser<ZdStatistics> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            // Every builder starts from the shared default instance, so unset fields begin at
            // their defaults.
            return defaultInstance.toBuilder();
        }

        private static final ZdStatistics defaultInstance;

        private static final Parser<ZdStatistics> PARSER;

        static {
            // The check runs during class initialisation and fails fast if the protobuf runtime on
            // the classpath is incompatible with this generated code.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    ZdStatistics.class.getName());
            // defaultInstance must be assigned before PARSER is used, since parsing calls
            // newBuilder() and so reads defaultInstance.
            defaultInstance = new ZdStatistics();
            PARSER = new AbstractParser<ZdStatistics>() {
                @Override
                public ZdStatistics parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Parsing goes through a builder. On every failure path the fields read so far
                    // are attached to the exception as the unfinished message, so callers can
                    // inspect what was parsed.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Missing required fields are reported in the same way as malformed bytes,
                        // as InvalidProtocolBufferException.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped, so parsePartialFrom only ever throws
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the required-field check. Any caller that needs validated
                    // messages must check them itself.
                    return builder.buildPartial();
                }
            };
        }
    }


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

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;
    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                LorletoBlockstatistics.class.getName());
        // Serialized file descriptor for the schema, split across string literals. The bytes must
        // stay exactly as written, because the descriptors and accessor tables below are looked up
        // from it by position.
        String[] descriptorData = {
                "\n\034dzhyun.blockstatistics.proto\022\006dzhyun\"\323\006\n" +
                        "\tTongJiApp\022\022\n" +
                        "\nChengJiaoE\030\001 \001(\003\022\025\n" +
                        "\rLiuTongShiZhi\030\002 \001(\003\022\022\n" +
                        "\nZongShiZhi\030\003 \001(\003\0229\n" +
                        "\014ZhangDiePing\030\004 \001(\0132#.lorleto.TongJiApp." +
                        "ZhangDiePingShuJu\0227\n" +
                        "\013LingZhangGu\030\005 \001(\0132\".lorleto.TongJiApp.L" +
                        "ingZhangGuShuJu\022\025\n\r" +
                        "TingPaiJiaShu\030\006 \001(\003\022A\n" +
                        "\020ZhangTingDieTing\030\007 \001(\0132\'.lorleto.TongJiA" +
                        "pp.ZhangTingDieTingShuJu\022\023\n" +
                        "\013GuPiaoGeShu\030\010 \001(\003\022\037\n" +
                        "\027PingJunJingTaiShiYingLv\030\t" +
                        " \001(\003\022\022\n\n" +
                        "ZiJinJingE\030\n" +
                        " \001(\003\022;\n\r" +
                        "ZiJinLiuXiang\030\013" +
                        " \003(\0132$.lorleto.TongJiApp.ZiJinLiuXiangShuJu\022\016\n\006" +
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
                        " \001(\004B\022\n" +
                        "\020com.lorleto.proto"
        };
        // The file has no dependencies, so the dependency array is empty.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // Top-level message index 0 is TongJiApp and index 1 is ZdStatistics, following their
        // order in the descriptor data.
        tongJiAppDescriptor =
                getDescriptor().getMessageTypes().get(0);
        tongJiAppFieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                tongJiAppDescriptor,
                new String[] { "ChengJiaoE", "LiuTongShiZhi", "ZongShiZhi", "ZhangDiePing", "LingZhangGu", "TingPaiJiaShu", "ZhangTingDieTing", "GuPiaoGeShu", "PingJunJingTaiShiYingLv", "ZiJinJingE", "ZiJinLiuXiang", "JunJia", "JiaQuanJunJia", "AvgZhangfu", "BlockName", "BlockObj", "HuanShouLv", });
        // Nested type indices 0 to 3 follow declaration order inside TongJiApp: LingZhangGuShuJu,
        // ZhangDiePingShuJu, ZhangTingDieTingShuJu, ZiJinLiuXiangShuJu.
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
        // This runs last so that features are resolved once every descriptor above has been built.
        fileDescriptor.resolveAllFeaturesImmutable();
    }
}

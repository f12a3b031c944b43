package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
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
import java.util.Objects;

public final class LorletoDxspirit {

    private LorletoDxspirit() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface DXSpiritOrBuilder extends
            MessageOrBuilder {
        long getShiJian();
        boolean hasShiJian();

        String getObj();
        boolean hasObj();
        ByteString
        getObjBytes();

        String getTongZhi();
        boolean hasTongZhi();
        ByteString
        getTongZhiBytes();

        long getShuJu();
        boolean hasShuJu();

        String getObjName();
        boolean hasObjName();
        ByteString
        getObjNameBytes();

        int getXuHao();
        boolean hasXuHao();
    }
    public static final class DXSpirit extends
            GeneratedMessage implements
            DXSpiritOrBuilder {
        private DXSpirit(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private DXSpirit() {
            obj_ = "";
            tongZhi_ = "";
            objName_ = "";
        }

        private static final DXSpirit defaultInstance;
        public static DXSpirit getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public DXSpirit getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LorletoDxspirit.spiritDescriptor;
        }
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LorletoDxspirit.spiritFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LorletoDxspirit.DXSpirit.class, LorletoDxspirit.DXSpirit.Builder.class);
        }

        private int bitField0_;
        // required int64 ShiJian = 1;
        public static final int SHIJIAN_FIELD_NUMBER = 1;
        private long shiJian_ = 0L;
        @Override
        public boolean hasShiJian() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public long getShiJian() {
            return shiJian_;
        }

        // optional string Obj = 2;
        public static final int OBJ_FIELD_NUMBER = 2;
        private volatile java.lang.Object obj_ = "";
        @Override
        public boolean hasObj() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public String getObj() {
            java.lang.Object ref = obj_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    obj_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getObjBytes() {
            java.lang.Object ref = obj_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                obj_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string TongZhi = 3;
        public static final int TONGZHI_FIELD_NUMBER = 3;
        private volatile java.lang.Object tongZhi_ = "";
        @Override
        public boolean hasTongZhi() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public String getTongZhi() {
            java.lang.Object ref = tongZhi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    tongZhi_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getTongZhiBytes() {
            java.lang.Object ref = tongZhi_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tongZhi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int64 ShuJu = 4;
        public static final int SHUJU_FIELD_NUMBER = 4;
        private long shuJu_ = 0L;
        @Override
        public boolean hasShuJu() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
        public long getShuJu() {
            return shuJu_;
        }

        // optional string ObjName = 5;
        public static final int OBJNAME_FIELD_NUMBER = 5;
        private volatile java.lang.Object objName_ = "";
        @Override
        public boolean hasObjName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public String getObjName() {
            java.lang.Object ref = objName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    objName_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getObjNameBytes() {
            java.lang.Object ref = objName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                objName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int32 XuHao = 6;
        public static final int XUHAO_FIELD_NUMBER = 6;
        private int xuHao_ = 0;
        @Override
        public boolean hasXuHao() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public int getXuHao() {
            return xuHao_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasShiJian()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, shiJian_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessage.writeString(output, 2, obj_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessage.writeString(output, 3, tongZhi_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, shuJu_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessage.writeString(output, 5, objName_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, xuHao_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, shiJian_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessage
                        .computeStringSize(2, obj_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessage
                        .computeStringSize(3, tongZhi_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt64Size(4, shuJu_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessage
                        .computeStringSize(5, objName_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, xuHao_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DXSpirit)) {
                return super.equals(obj);
            }
            DXSpirit other = (DXSpirit) obj;

            if (hasShiJian() != other.hasShiJian()) return false;
            if (hasShiJian() && getShiJian() != other.getShiJian()) return false;
            if (hasObj() != other.hasObj()) return false;
            if (hasObj() && !getObj().equals(other.getObj())) return false;
            if (hasTongZhi() != other.hasTongZhi()) return false;
            if (hasTongZhi() && !getTongZhi().equals(other.getTongZhi())) return false;
            if (hasShuJu() != other.hasShuJu()) return false;
            if (hasShuJu() && getShuJu() != other.getShuJu()) return false;
            if (hasObjName() != other.hasObjName()) return false;
            if (hasObjName() && !getObjName().equals(other.getObjName())) return false;
            if (hasXuHao() != other.hasXuHao()) return false;
            if (hasXuHao() && getXuHao() != other.getXuHao()) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasShiJian()) {
                hash = (37 * hash + SHIJIAN_FIELD_NUMBER) * 53 + Internal.hashLong(getShiJian());
            }
            if (hasObj()) {
                hash = (37 * hash + OBJ_FIELD_NUMBER) * 53 + getObj().hashCode();
            }
            if (hasTongZhi()) {
                hash = (37 * hash + TONGZHI_FIELD_NUMBER) * 53 + getTongZhi().hashCode();
            }
            if (hasShuJu()) {
                hash = (37 * hash + SHUJU_FIELD_NUMBER) * 53 + Internal.hashLong(getShuJu());
            }
            if (hasObjName()) {
                hash = (37 * hash + OBJNAME_FIELD_NUMBER) * 53 + getObjName().hashCode();
            }
            if (hasXuHao()) {
                hash = (37 * hash + XUHAO_FIELD_NUMBER) * 53 + getXuHao();
            }
            hash = 29 * hash + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static DXSpirit parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpirit parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpirit parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpirit parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpirit parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpirit parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpirit parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static DXSpirit parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static DXSpirit parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static DXSpirit parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DXSpirit parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static DXSpirit parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() { return defaultInstance.toBuilder(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(LorletoDxspirit.DXSpirit prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements LorletoDxspirit.DXSpiritOrBuilder {
            private int bitField0_;
            private long shiJian_;
            private java.lang.Object obj_ = "";
            private java.lang.Object tongZhi_ = "";
            private long shuJu_;
            private java.lang.Object objName_ = "";
            private int xuHao_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return LorletoDxspirit.spiritDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LorletoDxspirit.spiritFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LorletoDxspirit.DXSpirit.class, LorletoDxspirit.DXSpirit.Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                shiJian_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                obj_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                tongZhi_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                shuJu_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                objName_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                xuHao_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoDxspirit.spiritDescriptor;
            }

            @Override
            public LorletoDxspirit.DXSpirit getDefaultInstanceForType() {
                return LorletoDxspirit.DXSpirit.getDefaultInstance();
            }

            @Override
            public LorletoDxspirit.DXSpirit build() {
                LorletoDxspirit.DXSpirit result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LorletoDxspirit.DXSpirit buildPartial() {
                LorletoDxspirit.DXSpirit result = new LorletoDxspirit.DXSpirit(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields whose presence bits are set
            private void buildPartial0(LorletoDxspirit.DXSpirit result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    result.shiJian_ = shiJian_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    result.obj_ = obj_;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    result.tongZhi_ = tongZhi_;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    result.shuJu_ = shuJu_;
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    result.objName_ = objName_;
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    result.xuHao_ = xuHao_;
                    to_bitField0_ |= 0x00000020;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DXSpirit) {
                    return mergeFrom((DXSpirit) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DXSpirit other) {
                if (other == DXSpirit.getDefaultInstance()) {
                    return this;
                }
                if (other.hasShiJian()) {
                    setShiJian(other.getShiJian());
                }
                if (other.hasObj()) {
                    obj_ = other.obj_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (other.hasTongZhi()) {
                    tongZhi_ = other.tongZhi_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (other.hasShuJu()) {
                    setShuJu(other.getShuJu());
                }
                if (other.hasObjName()) {
                    objName_ = other.objName_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (other.hasXuHao()) {
                    setXuHao(other.getXuHao());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasShiJian()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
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
                            case 18:
                                obj_ = input.readBytes();
                                bitField0_ |= 0x00000002;
                                break;
                            case 26:
                                tongZhi_ = input.readBytes();
                                bitField0_ |= 0x00000004;
                                break;
                            case 32:
                                shuJu_ = input.readInt64();
                                bitField0_ |= 0x00000008;
                                break;
                            case 42:
                                objName_ = input.readBytes();
                                bitField0_ |= 0x00000010;
                                break;
                            case 48:
                                xuHao_ = input.readInt32();
                                bitField0_ |= 0x00000020;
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
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public long getShiJian() {
                return shiJian_;
            }
            public Builder setShiJian(long value) {
                shiJian_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            public Builder clearShiJian() {
                bitField0_ = (bitField0_ & ~0x00000001);
                shiJian_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasObj() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public String getObj() {
                java.lang.Object ref = obj_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        obj_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }
            @Override
            public ByteString getObjBytes() {
                java.lang.Object ref = obj_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    obj_ = b;
                    return b;
                }
                return (ByteString) ref;
            }
            public Builder setObj(String value) {
                Objects.requireNonNull(value);
                obj_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            public Builder clearObj() {
                obj_ = getDefaultInstance().getObj();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
            public Builder setObjBytes(ByteString value) {
                Objects.requireNonNull(value);
                obj_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTongZhi() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            @Override
            public String getTongZhi() {
                java.lang.Object ref = tongZhi_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        tongZhi_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }
            @Override
            public ByteString getTongZhiBytes() {
                java.lang.Object ref = tongZhi_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    tongZhi_ = b;
                    return b;
                }
                return (ByteString) ref;
            }
            public Builder setTongZhi(String value) {
                Objects.requireNonNull(value);
                tongZhi_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            public Builder clearTongZhi() {
                tongZhi_ = getDefaultInstance().getTongZhi();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }
            public Builder setTongZhiBytes(ByteString value) {
                Objects.requireNonNull(value);
                tongZhi_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShuJu() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            @Override
            public long getShuJu() {
                return shuJu_;
            }
            public Builder setShuJu(long value) {
                shuJu_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
            public Builder clearShuJu() {
                bitField0_ = (bitField0_ & ~0x00000008);
                shuJu_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasObjName() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @Override
            public String getObjName() {
                java.lang.Object ref = objName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        objName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }
            @Override
            public ByteString getObjNameBytes() {
                java.lang.Object ref = objName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    objName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }
            public Builder setObjName(String value) {
                Objects.requireNonNull(value);
                objName_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            public Builder clearObjName() {
                objName_ = getDefaultInstance().getObjName();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }
            public Builder setObjNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                objName_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            @Override
            public boolean hasXuHao() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @Override
            public int getXuHao() {
                return xuHao_;
            }
            public Builder setXuHao(int value) {
                xuHao_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            public Builder clearXuHao() {
                bitField0_ = (bitField0_ & ~0x00000020);
                xuHao_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    DXSpirit.class.getName());
            defaultInstance = new DXSpirit();
        }

        private static final Parser<DXSpirit> PARSER =
                new AbstractParser<DXSpirit>() {
                    @Override
                    public DXSpirit parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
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

        public static Parser<DXSpirit> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<DXSpirit> getParserForType() {
            return PARSER;
        }

    }

    public interface DXSpiritStatOrBuilder extends
            MessageOrBuilder {
        // optional string Obj = 1;
        boolean hasObj();
        String getObj();
        ByteString getObjBytes();

        // optional int64 HjfsTotal = 2;
        boolean hasHjfsTotal();
        long getHjfsTotal();

        // optional int64 KsftTotal = 3;
        boolean hasKsftTotal();
        long getKsftTotal();

        // optional int64 GttsTotal = 4;
        boolean hasGttsTotal();
        long getGttsTotal();

        // optional int64 JsxdTotal = 5;
        boolean hasJsxdTotal();
        long getJsxdTotal();

        // optional int64 DbmrTotal = 6;
        boolean hasDbmrTotal();
        long getDbmrTotal();

        // optional int64 DbmrStatistics = 7;
        boolean hasDbmrStatistics();
        long getDbmrStatistics();

        // optional int64 DbmcTotal = 8;
        boolean hasDbmcTotal();
        long getDbmcTotal();

        // optional int64 DbmcStatistics = 9;
        boolean hasDbmcStatistics();
        long getDbmcStatistics();

        // optional int64 FztbTotal = 10;
        boolean hasFztbTotal();
        long getFztbTotal();

        // optional int64 FdtbTotal = 11;
        boolean hasFdtbTotal();
        long getFdtbTotal();

        // optional int64 DkztTotal = 12;
        boolean hasDkztTotal();
        long getDkztTotal();

        // optional int64 DkdtTotal = 13;
        boolean hasDkdtTotal();
        long getDkdtTotal();

        // optional int64 YdmcPTotal = 14;
        boolean hasYdmcPTotal();
        long getYdmcPTotal();

        // optional int64 YdmrPTotal = 15;
        boolean hasYdmrPTotal();
        long getYdmrPTotal();

        // optional int64 LszsTotal = 16;
        boolean hasLszsTotal();
        long getLszsTotal();

        // optional int64 DyzsTotal = 17;
        boolean hasDyzsTotal();
        long getDyzsTotal();

        // optional int64 JgmrgdTotal = 18;
        boolean hasJgmrgdTotal();
        long getJgmrgdTotal();

        // optional int64 JgmcgdTotal = 19;
        boolean hasJgmcgdTotal();
        long getJgmcgdTotal();

        // optional int64 DcjmrdTotal = 20;
        boolean hasDcjmrdTotal();
        long getDcjmrdTotal();

        // optional int64 DcjmcdTotal = 21;
        boolean hasDcjmcdTotal();
        long getDcjmcdTotal();

        // optional int64 FdmrgdTotal = 22;
        boolean hasFdmrgdTotal();
        long getFdmrgdTotal();

        // optional int64 FdmcgdTotal = 23;
        boolean hasFdmcgdTotal();
        long getFdmcgdTotal();

        // optional int64 MrcdTotal = 24;
        boolean hasMrcdTotal();
        long getMrcdTotal();

        // optional int64 MccdTotal = 25;
        boolean hasMccdTotal();
        long getMccdTotal();

        // optional int64 MrxdTotal = 26;
        boolean hasMrxdTotal();
        long getMrxdTotal();

        // optional int64 McxdTotal = 27;
        boolean hasMcxdTotal();
        long getMcxdTotal();
    }
    public static final class DXSpiritStat extends
            GeneratedMessage implements
            DXSpiritStatOrBuilder {
        // Use DXSpiritStat.newBuilder() to construct.
        private DXSpiritStat(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private DXSpiritStat() {
            obj_ = "";
        }

        private static final DXSpiritStat defaultInstance;
        public static DXSpiritStat getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public DXSpiritStat getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LorletoDxspirit.statDescriptor;
        }
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LorletoDxspirit.statFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LorletoDxspirit.DXSpiritStat.class, LorletoDxspirit.DXSpiritStat.Builder.class);
        }

        private int bitField0_;
        // optional string Obj = 1;
        public static final int OBJ_FIELD_NUMBER = 1;
        private volatile java.lang.Object obj_ = "";
        @Override
        public boolean hasObj() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public String getObj() {
            java.lang.Object ref = obj_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    obj_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getObjBytes() {
            java.lang.Object ref = obj_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                obj_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int64 HjfsTotal = 2;
        public static final int HJFSTOTAL_FIELD_NUMBER = 2;
        private long hjfsTotal_ = 0L;
        @Override
        public boolean hasHjfsTotal() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public long getHjfsTotal() {
            return hjfsTotal_;
        }

        // optional int64 KsftTotal = 3;
        public static final int KSFTTOTAL_FIELD_NUMBER = 3;
        private long ksftTotal_ = 0L;
        @Override
        public boolean hasKsftTotal() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public long getKsftTotal() {
            return ksftTotal_;
        }

        // optional int64 GttsTotal = 4;
        public static final int GTTSTOTAL_FIELD_NUMBER = 4;
        private long gttsTotal_ = 0L;
        @Override
        public boolean hasGttsTotal() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
        public long getGttsTotal() {
            return gttsTotal_;
        }

        // optional int64 JsxdTotal = 5;
        public static final int JSXDTOTAL_FIELD_NUMBER = 5;
        private long jsxdTotal_ = 0L;
        @Override
        public boolean hasJsxdTotal() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public long getJsxdTotal() {
            return jsxdTotal_;
        }

        // optional int64 DbmrTotal = 6;
        public static final int DBMRTOTAL_FIELD_NUMBER = 6;
        private long dbmrTotal_ = 0L;
        @Override
        public boolean hasDbmrTotal() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public long getDbmrTotal() {
            return dbmrTotal_;
        }

        // optional int64 DbmrStatistics = 7;
        public static final int DBMRSTATISTICS_FIELD_NUMBER = 7;
        private long dbmrStatistics_ = 0L;
        @Override
        public boolean hasDbmrStatistics() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public long getDbmrStatistics() {
            return dbmrStatistics_;
        }

        // optional int64 DbmcTotal = 8;
        public static final int DBMCTOTAL_FIELD_NUMBER = 8;
        private long dbmcTotal_ = 0L;
        @Override
        public boolean hasDbmcTotal() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public long getDbmcTotal() {
            return dbmcTotal_;
        }

        // optional int64 DbmcStatistics = 9;
        public static final int DBMCSTATISTICS_FIELD_NUMBER = 9;
        private long dbmcStatistics_ = 0L;
        @Override
        public boolean hasDbmcStatistics() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public long getDbmcStatistics() {
            return dbmcStatistics_;
        }

        // optional int64 FztbTotal = 10;
        public static final int FZTBTOTAL_FIELD_NUMBER = 10;
        private long fztbTotal_ = 0L;
        @Override
        public boolean hasFztbTotal() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        @Override
        public long getFztbTotal() {
            return fztbTotal_;
        }

        // optional int64 FdtbTotal = 11;
        public static final int FDTBTOTAL_FIELD_NUMBER = 11;
        private long fdtbTotal_ = 0L;
        @Override
        public boolean hasFdtbTotal() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        @Override
        public long getFdtbTotal() {
            return fdtbTotal_;
        }

        // optional int64 DkztTotal = 12;
        public static final int DKZTTOTAL_FIELD_NUMBER = 12;
        private long dkztTotal_ = 0L;
        @Override
        public boolean hasDkztTotal() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        @Override
        public long getDkztTotal() {
            return dkztTotal_;
        }

        // optional int64 DkdtTotal = 13;
        public static final int DKDTTOTAL_FIELD_NUMBER = 13;
        private long dkdtTotal_ = 0L;
        @Override
        public boolean hasDkdtTotal() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        @Override
        public long getDkdtTotal() {
            return dkdtTotal_;
        }

        // optional int64 YdmcPTotal = 14;
        public static final int YDMCPTOTAL_FIELD_NUMBER = 14;
        private long ydmcPTotal_ = 0L;
        @Override
        public boolean hasYdmcPTotal() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        @Override
        public long getYdmcPTotal() {
            return ydmcPTotal_;
        }

        // optional int64 YdmrPTotal = 15;
        public static final int YDMRPTOTAL_FIELD_NUMBER = 15;
        private long ydmrPTotal_ = 0L;
        @Override
        public boolean hasYdmrPTotal() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        @Override
        public long getYdmrPTotal() {
            return ydmrPTotal_;
        }

        // optional int64 LszsTotal = 16;
        public static final int LSZSTOTAL_FIELD_NUMBER = 16;
        private long lszsTotal_ = 0L;
        @Override
        public boolean hasLszsTotal() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        @Override
        public long getLszsTotal() {
            return lszsTotal_;
        }

        // optional int64 DyzsTotal = 17;
        public static final int DYZSTOTAL_FIELD_NUMBER = 17;
        private long dyzsTotal_ = 0L;
        @Override
        public boolean hasDyzsTotal() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        @Override
        public long getDyzsTotal() {
            return dyzsTotal_;
        }

        // optional int64 JgmrgdTotal = 18;
        public static final int JGMRGDTOTAL_FIELD_NUMBER = 18;
        private long jgmrgdTotal_ = 0L;
        @Override
        public boolean hasJgmrgdTotal() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        @Override
        public long getJgmrgdTotal() {
            return jgmrgdTotal_;
        }

        // optional int64 JgmcgdTotal = 19;
        public static final int JGMCGDTOTAL_FIELD_NUMBER = 19;
        private long jgmcgdTotal_ = 0L;
        @Override
        public boolean hasJgmcgdTotal() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }
        @Override
        public long getJgmcgdTotal() {
            return jgmcgdTotal_;
        }

        // optional int64 DcjmrdTotal = 20;
        public static final int DCJMRDTOTAL_FIELD_NUMBER = 20;
        private long dcjmrdTotal_ = 0L;
        @Override
        public boolean hasDcjmrdTotal() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        @Override
        public long getDcjmrdTotal() {
            return dcjmrdTotal_;
        }

        // optional int64 DcjmcdTotal = 21;
        public static final int DCJMCDTOTAL_FIELD_NUMBER = 21;
        private long dcjmcdTotal_ = 0L;
        @Override
        public boolean hasDcjmcdTotal() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }
        @Override
        public long getDcjmcdTotal() {
            return dcjmcdTotal_;
        }

        // optional int64 FdmrgdTotal = 22;
        public static final int FDMRGDTOTAL_FIELD_NUMBER = 22;
        private long fdmrgdTotal_ = 0L;
        @Override
        public boolean hasFdmrgdTotal() {
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }
        @Override
        public long getFdmrgdTotal() {
            return fdmrgdTotal_;
        }

        // optional int64 FdmcgdTotal = 23;
        public static final int FDMCGDTOTAL_FIELD_NUMBER = 23;
        private long fdmcgdTotal_ = 0L;
        @Override
        public boolean hasFdmcgdTotal() {
            return ((bitField0_ & 0x00400000) == 0x00400000);
        }
        @Override
        public long getFdmcgdTotal() {
            return fdmcgdTotal_;
        }

        // optional int64 MrcdTotal = 24;
        public static final int MRCDTOTAL_FIELD_NUMBER = 24;
        private long mrcdTotal_ = 0L;
        @Override
        public boolean hasMrcdTotal() {
            return ((bitField0_ & 0x00800000) == 0x00800000);
        }
        @Override
        public long getMrcdTotal() {
            return mrcdTotal_;
        }

        // optional int64 MccdTotal = 25;
        public static final int MCCDTOTAL_FIELD_NUMBER = 25;
        private long mccdTotal_ = 0L;
        @Override
        public boolean hasMccdTotal() {
            return ((bitField0_ & 0x01000000) == 0x01000000);
        }
        @Override
        public long getMccdTotal() {
            return mccdTotal_;
        }

        // optional int64 MrxdTotal = 26;
        public static final int MRXDTOTAL_FIELD_NUMBER = 26;
        private long mrxdTotal_ = 0L;
        @Override
        public boolean hasMrxdTotal() {
            return ((bitField0_ & 0x02000000) == 0x02000000);
        }
        @Override
        public long getMrxdTotal() {
            return mrxdTotal_;
        }

        // optional int64 McxdTotal = 27;
        public static final int MCXDTOTAL_FIELD_NUMBER = 27;
        private long mcxdTotal_ = 0L;
        @Override
        public boolean hasMcxdTotal() {
            return ((bitField0_ & 0x04000000) == 0x04000000);
        }
        @Override
        public long getMcxdTotal() {
            return mcxdTotal_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                GeneratedMessage.writeString(output, 1, obj_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, hjfsTotal_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, ksftTotal_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, gttsTotal_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, jsxdTotal_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt64(6, dbmrTotal_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt64(7, dbmrStatistics_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt64(8, dbmcTotal_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt64(9, dbmcStatistics_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt64(10, fztbTotal_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt64(11, fdtbTotal_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt64(12, dkztTotal_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeInt64(13, dkdtTotal_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeInt64(14, ydmcPTotal_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt64(15, ydmrPTotal_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeInt64(16, lszsTotal_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeInt64(17, dyzsTotal_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeInt64(18, jgmrgdTotal_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeInt64(19, jgmcgdTotal_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeInt64(20, dcjmrdTotal_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeInt64(21, dcjmcdTotal_);
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeInt64(22, fdmrgdTotal_);
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeInt64(23, fdmcgdTotal_);
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeInt64(24, mrcdTotal_);
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeInt64(25, mccdTotal_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeInt64(26, mrxdTotal_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeInt64(27, mcxdTotal_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessage
                        .computeStringSize(1, obj_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, hjfsTotal_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(3, ksftTotal_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt64Size(4, gttsTotal_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt64Size(5, jsxdTotal_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt64Size(6, dbmrTotal_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt64Size(7, dbmrStatistics_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt64Size(8, dbmcTotal_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt64Size(9, dbmcStatistics_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeInt64Size(10, fztbTotal_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeInt64Size(11, fdtbTotal_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeInt64Size(12, dkztTotal_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeInt64Size(13, dkdtTotal_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeInt64Size(14, ydmcPTotal_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeInt64Size(15, ydmrPTotal_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                        .computeInt64Size(16, lszsTotal_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeInt64Size(17, dyzsTotal_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                        .computeInt64Size(18, jgmrgdTotal_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                        .computeInt64Size(19, jgmcgdTotal_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                        .computeInt64Size(20, dcjmrdTotal_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                        .computeInt64Size(21, dcjmcdTotal_);
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += CodedOutputStream
                        .computeInt64Size(22, fdmrgdTotal_);
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                size += CodedOutputStream
                        .computeInt64Size(23, fdmcgdTotal_);
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                size += CodedOutputStream
                        .computeInt64Size(24, mrcdTotal_);
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                size += CodedOutputStream
                        .computeInt64Size(25, mccdTotal_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                size += CodedOutputStream
                        .computeInt64Size(26, mrxdTotal_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                size += CodedOutputStream
                        .computeInt64Size(27, mcxdTotal_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DXSpiritStat)) {
                return super.equals(obj);
            }
            DXSpiritStat other = (DXSpiritStat) obj;

            if (hasObj() != other.hasObj()) return false;
            if (hasObj() && !getObj().equals(other.getObj())) return false;
            if (hasHjfsTotal() != other.hasHjfsTotal()) return false;
            if (hasHjfsTotal() && getHjfsTotal() != other.getHjfsTotal()) return false;
            if (hasKsftTotal() != other.hasKsftTotal()) return false;
            if (hasKsftTotal() && getKsftTotal() != other.getKsftTotal()) return false;
            if (hasGttsTotal() != other.hasGttsTotal()) return false;
            if (hasGttsTotal() && getGttsTotal() != other.getGttsTotal()) return false;
            if (hasJsxdTotal() != other.hasJsxdTotal()) return false;
            if (hasJsxdTotal() && getJsxdTotal() != other.getJsxdTotal()) return false;
            if (hasDbmrTotal() != other.hasDbmrTotal()) return false;
            if (hasDbmrTotal() && getDbmrTotal() != other.getDbmrTotal()) return false;
            if (hasDbmrStatistics() != other.hasDbmrStatistics()) return false;
            if (hasDbmrStatistics() && getDbmrStatistics() != other.getDbmrStatistics()) return false;
            if (hasDbmcTotal() != other.hasDbmcTotal()) return false;
            if (hasDbmcTotal() && getDbmcTotal() != other.getDbmcTotal()) return false;
            if (hasDbmcStatistics() != other.hasDbmcStatistics()) return false;
            if (hasDbmcStatistics() && getDbmcStatistics() != other.getDbmcStatistics()) return false;
            if (hasFztbTotal() != other.hasFztbTotal()) return false;
            if (hasFztbTotal() && getFztbTotal() != other.getFztbTotal()) return false;
            if (hasFdtbTotal() != other.hasFdtbTotal()) return false;
            if (hasFdtbTotal() && getFdtbTotal() != other.getFdtbTotal()) return false;
            if (hasDkztTotal() != other.hasDkztTotal()) return false;
            if (hasDkztTotal() && getDkztTotal() != other.getDkztTotal()) return false;
            if (hasDkdtTotal() != other.hasDkdtTotal()) return false;
            if (hasDkdtTotal() && getDkdtTotal() != other.getDkdtTotal()) return false;
            if (hasYdmcPTotal() != other.hasYdmcPTotal()) return false;
            if (hasYdmcPTotal() && getYdmcPTotal() != other.getYdmcPTotal()) return false;
            if (hasYdmrPTotal() != other.hasYdmrPTotal()) return false;
            if (hasYdmrPTotal() && getYdmrPTotal() != other.getYdmrPTotal()) return false;
            if (hasLszsTotal() != other.hasLszsTotal()) return false;
            if (hasLszsTotal() && getLszsTotal() != other.getLszsTotal()) return false;
            if (hasDyzsTotal() != other.hasDyzsTotal()) return false;
            if (hasDyzsTotal() && getDyzsTotal() != other.getDyzsTotal()) return false;
            if (hasJgmrgdTotal() != other.hasJgmrgdTotal()) return false;
            if (hasJgmrgdTotal() && getJgmrgdTotal() != other.getJgmrgdTotal()) return false;
            if (hasJgmcgdTotal() != other.hasJgmcgdTotal()) return false;
            if (hasJgmcgdTotal() && getJgmcgdTotal() != other.getJgmcgdTotal()) return false;
            if (hasDcjmrdTotal() != other.hasDcjmrdTotal()) return false;
            if (hasDcjmrdTotal() && getDcjmrdTotal() != other.getDcjmrdTotal()) return false;
            if (hasDcjmcdTotal() != other.hasDcjmcdTotal()) return false;
            if (hasDcjmcdTotal() && getDcjmcdTotal() != other.getDcjmcdTotal()) return false;
            if (hasFdmrgdTotal() != other.hasFdmrgdTotal()) return false;
            if (hasFdmrgdTotal() && getFdmrgdTotal() != other.getFdmrgdTotal()) return false;
            if (hasFdmcgdTotal() != other.hasFdmcgdTotal()) return false;
            if (hasFdmcgdTotal() && getFdmcgdTotal() != other.getFdmcgdTotal()) return false;
            if (hasMrcdTotal() != other.hasMrcdTotal()) return false;
            if (hasMrcdTotal() && getMrcdTotal() != other.getMrcdTotal()) return false;
            if (hasMccdTotal() != other.hasMccdTotal()) return false;
            if (hasMccdTotal() && getMccdTotal() != other.getMccdTotal()) return false;
            if (hasMrxdTotal() != other.hasMrxdTotal()) return false;
            if (hasMrxdTotal() && getMrxdTotal() != other.getMrxdTotal()) return false;
            if (hasMcxdTotal() != other.hasMcxdTotal()) return false;
            if (hasMcxdTotal() && getMcxdTotal() != other.getMcxdTotal()) return false;
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasObj()) {
                hash = (37 * hash + OBJ_FIELD_NUMBER) * 53 + getObj().hashCode();
            }
            if (hasHjfsTotal()) {
                hash = (37 * hash + HJFSTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getHjfsTotal());
            }
            if (hasKsftTotal()) {
                hash = (37 * hash + KSFTTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getKsftTotal());
            }
            if (hasGttsTotal()) {
                hash = (37 * hash + GTTSTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getGttsTotal());
            }
            if (hasJsxdTotal()) {
                hash = (37 * hash + JSXDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getJsxdTotal());
            }
            if (hasDbmrTotal()) {
                hash = (37 * hash + DBMRTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDbmrTotal());
            }
            if (hasDbmrStatistics()) {
                hash = (37 * hash + DBMRSTATISTICS_FIELD_NUMBER) * 53 + Internal.hashLong(getDbmrStatistics());
            }
            if (hasDbmcTotal()) {
                hash = (37 * hash + DBMCTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDbmcTotal());
            }
            if (hasDbmcStatistics()) {
                hash = (37 * hash + DBMCSTATISTICS_FIELD_NUMBER) * 53 + Internal.hashLong(getDbmcStatistics());
            }
            if (hasFztbTotal()) {
                hash = (37 * hash + FZTBTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getFztbTotal());
            }
            if (hasFdtbTotal()) {
                hash = (37 * hash + FDTBTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getFdtbTotal());
            }
            if (hasDkztTotal()) {
                hash = (37 * hash + DKZTTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDkztTotal());
            }
            if (hasDkdtTotal()) {
                hash = (37 * hash + DKDTTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDkdtTotal());
            }
            if (hasYdmcPTotal()) {
                hash = (37 * hash + YDMCPTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getYdmcPTotal());
            }
            if (hasYdmrPTotal()) {
                hash = (37 * hash + YDMRPTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getYdmrPTotal());
            }
            if (hasLszsTotal()) {
                hash = (37 * hash + LSZSTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getLszsTotal());
            }
            if (hasDyzsTotal()) {
                hash = (37 * hash + DYZSTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDyzsTotal());
            }
            if (hasJgmrgdTotal()) {
                hash = (37 * hash + JGMRGDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getJgmrgdTotal());
            }
            if (hasJgmcgdTotal()) {
                hash = (37 * hash + JGMCGDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getJgmcgdTotal());
            }
            if (hasDcjmrdTotal()) {
                hash = (37 * hash + DCJMRDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDcjmrdTotal());
            }
            if (hasDcjmcdTotal()) {
                hash = (37 * hash + DCJMCDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getDcjmcdTotal());
            }
            if (hasFdmrgdTotal()) {
                hash = (37 * hash + FDMRGDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getFdmrgdTotal());
            }
            if (hasFdmcgdTotal()) {
                hash = (37 * hash + FDMCGDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getFdmcgdTotal());
            }
            if (hasMrcdTotal()) {
                hash = (37 * hash + MRCDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getMrcdTotal());
            }
            if (hasMccdTotal()) {
                hash = (37 * hash + MCCDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getMccdTotal());
            }
            if (hasMrxdTotal()) {
                hash = (37 * hash + MRXDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getMrxdTotal());
            }
            if (hasMcxdTotal()) {
                hash = (37 * hash + MCXDTOTAL_FIELD_NUMBER) * 53 + Internal.hashLong(getMcxdTotal());
            }
            hash = 29 * hash + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static DXSpiritStat parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpiritStat parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpiritStat parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpiritStat parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpiritStat parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DXSpiritStat parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DXSpiritStat parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static DXSpiritStat parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static DXSpiritStat parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static DXSpiritStat parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DXSpiritStat parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static DXSpiritStat parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() { return defaultInstance.toBuilder(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(LorletoDxspirit.DXSpiritStat prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements LorletoDxspirit.DXSpiritStatOrBuilder {
            private int bitField0_;
            private java.lang.Object obj_ = "";
            private long hjfsTotal_;
            private long ksftTotal_;
            private long gttsTotal_;
            private long jsxdTotal_;
            private long dbmrTotal_;
            private long dbmrStatistics_;
            private long dbmcTotal_;
            private long dbmcStatistics_;
            private long fztbTotal_;
            private long fdtbTotal_;
            private long dkztTotal_;
            private long dkdtTotal_;
            private long ydmcPTotal_;
            private long ydmrPTotal_;
            private long lszsTotal_;
            private long dyzsTotal_;
            private long jgmrgdTotal_;
            private long jgmcgdTotal_;
            private long dcjmrdTotal_;
            private long dcjmcdTotal_;
            private long fdmrgdTotal_;
            private long fdmcgdTotal_;
            private long mrcdTotal_;
            private long mccdTotal_;
            private long mrxdTotal_;
            private long mcxdTotal_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return LorletoDxspirit.statDescriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LorletoDxspirit.statFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LorletoDxspirit.DXSpiritStat.class, LorletoDxspirit.DXSpiritStat.Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                obj_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                hjfsTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                ksftTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                gttsTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                jsxdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000010);
                dbmrTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                dbmrStatistics_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                dbmcTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                dbmcStatistics_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000100);
                fztbTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000200);
                fdtbTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000400);
                dkztTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000800);
                dkdtTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00001000);
                ydmcPTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00002000);
                ydmrPTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00004000);
                lszsTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00008000);
                dyzsTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00010000);
                jgmrgdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00020000);
                jgmcgdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00040000);
                dcjmrdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00080000);
                dcjmcdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00100000);
                fdmrgdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00200000);
                fdmcgdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00400000);
                mrcdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x00800000);
                mccdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x01000000);
                mrxdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x02000000);
                mcxdTotal_ = 0L;
                bitField0_ = (bitField0_ & ~0x04000000);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoDxspirit.statDescriptor;
            }

            @Override
            public LorletoDxspirit.DXSpiritStat getDefaultInstanceForType() {
                return LorletoDxspirit.DXSpiritStat.getDefaultInstance();
            }

            @Override
            public LorletoDxspirit.DXSpiritStat build() {
                LorletoDxspirit.DXSpiritStat result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LorletoDxspirit.DXSpiritStat buildPartial() {
                LorletoDxspirit.DXSpiritStat result = new LorletoDxspirit.DXSpiritStat(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields whose presence bits are set
            private void buildPartial0(LorletoDxspirit.DXSpiritStat result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    result.obj_ = obj_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    result.hjfsTotal_ = hjfsTotal_;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    result.ksftTotal_ = ksftTotal_;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    result.gttsTotal_ = gttsTotal_;
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    result.jsxdTotal_ = jsxdTotal_;
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    result.dbmrTotal_ = dbmrTotal_;
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    result.dbmrStatistics_ = dbmrStatistics_;
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    result.dbmcTotal_ = dbmcTotal_;
                    to_bitField0_ |= 0x00000080;
                }
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    result.dbmcStatistics_ = dbmcStatistics_;
                    to_bitField0_ |= 0x00000100;
                }
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    result.fztbTotal_ = fztbTotal_;
                    to_bitField0_ |= 0x00000200;
                }
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    result.fdtbTotal_ = fdtbTotal_;
                    to_bitField0_ |= 0x00000400;
                }
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    result.dkztTotal_ = dkztTotal_;
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    result.dkdtTotal_ = dkdtTotal_;
                    to_bitField0_ |= 0x00001000;
                }
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    result.ydmcPTotal_ = ydmcPTotal_;
                    to_bitField0_ |= 0x00002000;
                }
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    result.ydmrPTotal_ = ydmrPTotal_;
                    to_bitField0_ |= 0x00004000;
                }
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    result.lszsTotal_ = lszsTotal_;
                    to_bitField0_ |= 0x00008000;
                }
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    result.dyzsTotal_ = dyzsTotal_;
                    to_bitField0_ |= 0x00010000;
                }
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    result.jgmrgdTotal_ = jgmrgdTotal_;
                    to_bitField0_ |= 0x00020000;
                }
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    result.jgmcgdTotal_ = jgmcgdTotal_;
                    to_bitField0_ |= 0x00040000;
                }
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    result.dcjmrdTotal_ = dcjmrdTotal_;
                    to_bitField0_ |= 0x00080000;
                }
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    result.dcjmcdTotal_ = dcjmcdTotal_;
                    to_bitField0_ |= 0x00100000;
                }
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    result.fdmrgdTotal_ = fdmrgdTotal_;
                    to_bitField0_ |= 0x00200000;
                }
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    result.fdmcgdTotal_ = fdmcgdTotal_;
                    to_bitField0_ |= 0x00400000;
                }
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    result.mrcdTotal_ = mrcdTotal_;
                    to_bitField0_ |= 0x00800000;
                }
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    result.mccdTotal_ = mccdTotal_;
                    to_bitField0_ |= 0x01000000;
                }
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    result.mrxdTotal_ = mrxdTotal_;
                    to_bitField0_ |= 0x02000000;
                }
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    result.mcxdTotal_ = mcxdTotal_;
                    to_bitField0_ |= 0x04000000;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DXSpiritStat) {
                    return mergeFrom((DXSpiritStat) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DXSpiritStat other) {
                if (other == DXSpiritStat.getDefaultInstance()) {
                    return this;
                }
                if (other.hasObj()) {
                    obj_ = other.obj_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (other.hasHjfsTotal()) {
                    setHjfsTotal(other.getHjfsTotal());
                }
                if (other.hasKsftTotal()) {
                    setKsftTotal(other.getKsftTotal());
                }
                if (other.hasGttsTotal()) {
                    setGttsTotal(other.getGttsTotal());
                }
                if (other.hasJsxdTotal()) {
                    setJsxdTotal(other.getJsxdTotal());
                }
                if (other.hasDbmrTotal()) {
                    setDbmrTotal(other.getDbmrTotal());
                }
                if (other.hasDbmrStatistics()) {
                    setDbmrStatistics(other.getDbmrStatistics());
                }
                if (other.hasDbmcTotal()) {
                    setDbmcTotal(other.getDbmcTotal());
                }
                if (other.hasDbmcStatistics()) {
                    setDbmcStatistics(other.getDbmcStatistics());
                }
                if (other.hasFztbTotal()) {
                    setFztbTotal(other.getFztbTotal());
                }
                if (other.hasFdtbTotal()) {
                    setFdtbTotal(other.getFdtbTotal());
                }
                if (other.hasDkztTotal()) {
                    setDkztTotal(other.getDkztTotal());
                }
                if (other.hasDkdtTotal()) {
                    setDkdtTotal(other.getDkdtTotal());
                }
                if (other.hasYdmcPTotal()) {
                    setYdmcPTotal(other.getYdmcPTotal());
                }
                if (other.hasYdmrPTotal()) {
                    setYdmrPTotal(other.getYdmrPTotal());
                }
                if (other.hasLszsTotal()) {
                    setLszsTotal(other.getLszsTotal());
                }
                if (other.hasDyzsTotal()) {
                    setDyzsTotal(other.getDyzsTotal());
                }
                if (other.hasJgmrgdTotal()) {
                    setJgmrgdTotal(other.getJgmrgdTotal());
                }
                if (other.hasJgmcgdTotal()) {
                    setJgmcgdTotal(other.getJgmcgdTotal());
                }
                if (other.hasDcjmrdTotal()) {
                    setDcjmrdTotal(other.getDcjmrdTotal());
                }
                if (other.hasDcjmcdTotal()) {
                    setDcjmcdTotal(other.getDcjmcdTotal());
                }
                if (other.hasFdmrgdTotal()) {
                    setFdmrgdTotal(other.getFdmrgdTotal());
                }
                if (other.hasFdmcgdTotal()) {
                    setFdmcgdTotal(other.getFdmcgdTotal());
                }
                if (other.hasMrcdTotal()) {
                    setMrcdTotal(other.getMrcdTotal());
                }
                if (other.hasMccdTotal()) {
                    setMccdTotal(other.getMccdTotal());
                }
                if (other.hasMrxdTotal()) {
                    setMrxdTotal(other.getMrxdTotal());
                }
                if (other.hasMcxdTotal()) {
                    setMcxdTotal(other.getMcxdTotal());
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
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                obj_ = input.readBytes();
                                bitField0_ |= 0x00000001;
                                break;
                            case 16:
                                hjfsTotal_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            case 24:
                                ksftTotal_ = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            case 32:
                                gttsTotal_ = input.readInt64();
                                bitField0_ |= 0x00000008;
                                break;
                            case 40:
                                jsxdTotal_ = input.readInt64();
                                bitField0_ |= 0x00000010;
                                break;
                            case 48:
                                dbmrTotal_ = input.readInt64();
                                bitField0_ |= 0x00000020;
                                break;
                            case 56:
                                dbmrStatistics_ = input.readInt64();
                                bitField0_ |= 0x00000040;
                                break;
                            case 64:
                                dbmcTotal_ = input.readInt64();
                                bitField0_ |= 0x00000080;
                                break;
                            case 72:
                                dbmcStatistics_ = input.readInt64();
                                bitField0_ |= 0x00000100;
                                break;
                            case 80:
                                fztbTotal_ = input.readInt64();
                                bitField0_ |= 0x00000200;
                                break;
                            case 88:
                                fdtbTotal_ = input.readInt64();
                                bitField0_ |= 0x00000400;
                                break;
                            case 96:
                                dkztTotal_ = input.readInt64();
                                bitField0_ |= 0x00000800;
                                break;
                            case 104:
                                dkdtTotal_ = input.readInt64();
                                bitField0_ |= 0x00001000;
                                break;
                            case 112:
                                ydmcPTotal_ = input.readInt64();
                                bitField0_ |= 0x00002000;
                                break;
                            case 120:
                                ydmrPTotal_ = input.readInt64();
                                bitField0_ |= 0x00004000;
                                break;
                            case 128:
                                lszsTotal_ = input.readInt64();
                                bitField0_ |= 0x00008000;
                                break;
                            case 136:
                                dyzsTotal_ = input.readInt64();
                                bitField0_ |= 0x00010000;
                                break;
                            case 144:
                                jgmrgdTotal_ = input.readInt64();
                                bitField0_ |= 0x00020000;
                                break;
                            case 152:
                                jgmcgdTotal_ = input.readInt64();
                                bitField0_ |= 0x00040000;
                                break;
                            case 160:
                                dcjmrdTotal_ = input.readInt64();
                                bitField0_ |= 0x00080000;
                                break;
                            case 168:
                                dcjmcdTotal_ = input.readInt64();
                                bitField0_ |= 0x00100000;
                                break;
                            case 176:
                                fdmrgdTotal_ = input.readInt64();
                                bitField0_ |= 0x00200000;
                                break;
                            case 184:
                                fdmcgdTotal_ = input.readInt64();
                                bitField0_ |= 0x00400000;
                                break;
                            case 192:
                                mrcdTotal_ = input.readInt64();
                                bitField0_ |= 0x00800000;
                                break;
                            case 200:
                                mccdTotal_ = input.readInt64();
                                bitField0_ |= 0x01000000;
                                break;
                            case 208:
                                mrxdTotal_ = input.readInt64();
                                bitField0_ |= 0x02000000;
                                break;
                            case 216:
                                mcxdTotal_ = input.readInt64();
                                bitField0_ |= 0x04000000;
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
            public boolean hasObj() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public String getObj() {
                java.lang.Object ref = obj_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        obj_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }
            @Override
            public ByteString getObjBytes() {
                java.lang.Object ref = obj_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    obj_ = b;
                    return b;
                }
                return (ByteString) ref;
            }
            public Builder setObj(String value) {
                Objects.requireNonNull(value);
                obj_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            public Builder clearObj() {
                obj_ = getDefaultInstance().getObj();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
            public Builder setObjBytes(ByteString value) {
                Objects.requireNonNull(value);
                obj_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHjfsTotal() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public long getHjfsTotal() {
                return hjfsTotal_;
            }
            public Builder setHjfsTotal(long value) {
                hjfsTotal_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            public Builder clearHjfsTotal() {
                bitField0_ = (bitField0_ & ~0x00000002);
                hjfsTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasKsftTotal() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            @Override
            public long getKsftTotal() {
                return ksftTotal_;
            }
            public Builder setKsftTotal(long value) {
                ksftTotal_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            public Builder clearKsftTotal() {
                bitField0_ = (bitField0_ & ~0x00000004);
                ksftTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasGttsTotal() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            @Override
            public long getGttsTotal() {
                return gttsTotal_;
            }
            public Builder setGttsTotal(long value) {
                gttsTotal_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
            public Builder clearGttsTotal() {
                bitField0_ = (bitField0_ & ~0x00000008);
                gttsTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasJsxdTotal() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @Override
            public long getJsxdTotal() {
                return jsxdTotal_;
            }
            public Builder setJsxdTotal(long value) {
                jsxdTotal_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            public Builder clearJsxdTotal() {
                bitField0_ = (bitField0_ & ~0x00000010);
                jsxdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDbmrTotal() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @Override
            public long getDbmrTotal() {
                return dbmrTotal_;
            }
            public Builder setDbmrTotal(long value) {
                dbmrTotal_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            public Builder clearDbmrTotal() {
                bitField0_ = (bitField0_ & ~0x00000020);
                dbmrTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDbmrStatistics() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public long getDbmrStatistics() {
                return dbmrStatistics_;
            }
            public Builder setDbmrStatistics(long value) {
                dbmrStatistics_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }
            public Builder clearDbmrStatistics() {
                bitField0_ = (bitField0_ & ~0x00000040);
                dbmrStatistics_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDbmcTotal() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public long getDbmcTotal() {
                return dbmcTotal_;
            }
            public Builder setDbmcTotal(long value) {
                dbmcTotal_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }
            public Builder clearDbmcTotal() {
                bitField0_ = (bitField0_ & ~0x00000080);
                dbmcTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDbmcStatistics() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            @Override
            public long getDbmcStatistics() {
                return dbmcStatistics_;
            }
            public Builder setDbmcStatistics(long value) {
                dbmcStatistics_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }
            public Builder clearDbmcStatistics() {
                bitField0_ = (bitField0_ & ~0x00000100);
                dbmcStatistics_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFztbTotal() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public long getFztbTotal() {
                return fztbTotal_;
            }
            public Builder setFztbTotal(long value) {
                fztbTotal_ = value;
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }
            public Builder clearFztbTotal() {
                bitField0_ = (bitField0_ & ~0x00000200);
                fztbTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFdtbTotal() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public long getFdtbTotal() {
                return fdtbTotal_;
            }
            public Builder setFdtbTotal(long value) {
                fdtbTotal_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }
            public Builder clearFdtbTotal() {
                bitField0_ = (bitField0_ & ~0x00000400);
                fdtbTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDkztTotal() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public long getDkztTotal() {
                return dkztTotal_;
            }
            public Builder setDkztTotal(long value) {
                dkztTotal_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }
            public Builder clearDkztTotal() {
                bitField0_ = (bitField0_ & ~0x00000800);
                dkztTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDkdtTotal() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            @Override
            public long getDkdtTotal() {
                return dkdtTotal_;
            }
            public Builder setDkdtTotal(long value) {
                dkdtTotal_ = value;
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }
            public Builder clearDkdtTotal() {
                bitField0_ = (bitField0_ & ~0x00001000);
                dkdtTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasYdmcPTotal() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            @Override
            public long getYdmcPTotal() {
                return ydmcPTotal_;
            }
            public Builder setYdmcPTotal(long value) {
                ydmcPTotal_ = value;
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }
            public Builder clearYdmcPTotal() {
                bitField0_ = (bitField0_ & ~0x00002000);
                ydmcPTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasYdmrPTotal() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }
            @Override
            public long getYdmrPTotal() {
                return ydmrPTotal_;
            }
            public Builder setYdmrPTotal(long value) {
                ydmrPTotal_ = value;
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }
            public Builder clearYdmrPTotal() {
                bitField0_ = (bitField0_ & ~0x00004000);
                ydmrPTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLszsTotal() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }
            @Override
            public long getLszsTotal() {
                return lszsTotal_;
            }
            public Builder setLszsTotal(long value) {
                lszsTotal_ = value;
                bitField0_ |= 0x00008000;
                onChanged();
                return this;
            }
            public Builder clearLszsTotal() {
                bitField0_ = (bitField0_ & ~0x00008000);
                lszsTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDyzsTotal() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }
            @Override
            public long getDyzsTotal() {
                return dyzsTotal_;
            }
            public Builder setDyzsTotal(long value) {
                dyzsTotal_ = value;
                bitField0_ |= 0x00010000;
                onChanged();
                return this;
            }
            public Builder clearDyzsTotal() {
                bitField0_ = (bitField0_ & ~0x00010000);
                dyzsTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasJgmrgdTotal() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }
            @Override
            public long getJgmrgdTotal() {
                return jgmrgdTotal_;
            }
            public Builder setJgmrgdTotal(long value) {
                jgmrgdTotal_ = value;
                bitField0_ |= 0x00020000;
                onChanged();
                return this;
            }
            public Builder clearJgmrgdTotal() {
                bitField0_ = (bitField0_ & ~0x00020000);
                jgmrgdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasJgmcgdTotal() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }
            @Override
            public long getJgmcgdTotal() {
                return jgmcgdTotal_;
            }
            public Builder setJgmcgdTotal(long value) {
                jgmcgdTotal_ = value;
                bitField0_ |= 0x00040000;
                onChanged();
                return this;
            }
            public Builder clearJgmcgdTotal() {
                bitField0_ = (bitField0_ & ~0x00040000);
                jgmcgdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDcjmrdTotal() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }
            @Override
            public long getDcjmrdTotal() {
                return dcjmrdTotal_;
            }
            public Builder setDcjmrdTotal(long value) {
                dcjmrdTotal_ = value;
                bitField0_ |= 0x00080000;
                onChanged();
                return this;
            }
            public Builder clearDcjmrdTotal() {
                bitField0_ = (bitField0_ & ~0x00080000);
                dcjmrdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDcjmcdTotal() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }
            @Override
            public long getDcjmcdTotal() {
                return dcjmcdTotal_;
            }
            public Builder setDcjmcdTotal(long value) {
                dcjmcdTotal_ = value;
                bitField0_ |= 0x00100000;
                onChanged();
                return this;
            }
            public Builder clearDcjmcdTotal() {
                bitField0_ = (bitField0_ & ~0x00100000);
                dcjmcdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFdmrgdTotal() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }
            @Override
            public long getFdmrgdTotal() {
                return fdmrgdTotal_;
            }
            public Builder setFdmrgdTotal(long value) {
                fdmrgdTotal_ = value;
                bitField0_ |= 0x00200000;
                onChanged();
                return this;
            }
            public Builder clearFdmrgdTotal() {
                bitField0_ = (bitField0_ & ~0x00200000);
                fdmrgdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFdmcgdTotal() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }
            @Override
            public long getFdmcgdTotal() {
                return fdmcgdTotal_;
            }
            public Builder setFdmcgdTotal(long value) {
                fdmcgdTotal_ = value;
                bitField0_ |= 0x00400000;
                onChanged();
                return this;
            }
            public Builder clearFdmcgdTotal() {
                bitField0_ = (bitField0_ & ~0x00400000);
                fdmcgdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMrcdTotal() {
                return ((bitField0_ & 0x00800000) == 0x00800000);
            }
            @Override
            public long getMrcdTotal() {
                return mrcdTotal_;
            }
            public Builder setMrcdTotal(long value) {
                mrcdTotal_ = value;
                bitField0_ |= 0x00800000;
                onChanged();
                return this;
            }
            public Builder clearMrcdTotal() {
                bitField0_ = (bitField0_ & ~0x00800000);
                mrcdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMccdTotal() {
                return ((bitField0_ & 0x01000000) == 0x01000000);
            }
            @Override
            public long getMccdTotal() {
                return mccdTotal_;
            }
            public Builder setMccdTotal(long value) {
                mccdTotal_ = value;
                bitField0_ |= 0x01000000;
                onChanged();
                return this;
            }
            public Builder clearMccdTotal() {
                bitField0_ = (bitField0_ & ~0x01000000);
                mccdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMrxdTotal() {
                return ((bitField0_ & 0x02000000) == 0x02000000);
            }
            @Override
            public long getMrxdTotal() {
                return mrxdTotal_;
            }
            public Builder setMrxdTotal(long value) {
                mrxdTotal_ = value;
                bitField0_ |= 0x02000000;
                onChanged();
                return this;
            }
            public Builder clearMrxdTotal() {
                bitField0_ = (bitField0_ & ~0x02000000);
                mrxdTotal_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMcxdTotal() {
                return ((bitField0_ & 0x04000000) == 0x04000000);
            }
            @Override
            public long getMcxdTotal() {
                return mcxdTotal_;
            }
            public Builder setMcxdTotal(long value) {
                mcxdTotal_ = value;
                bitField0_ |= 0x04000000;
                onChanged();
                return this;
            }
            public Builder clearMcxdTotal() {
                bitField0_ = (bitField0_ & ~0x04000000);
                mcxdTotal_ = 0L;
                onChanged();
                return this;
            }
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    DXSpiritStat.class.getName());
            defaultInstance = new DXSpiritStat();
        }

        private static final Parser<DXSpiritStat> PARSER =
                new AbstractParser<DXSpiritStat>() {
                    @Override
                    public DXSpiritStat parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        Builder builder = newBuilder();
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

        public static Parser<DXSpiritStat> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<DXSpiritStat> getParserForType() {
            return PARSER;
        }

    }

    private static final Descriptors.Descriptor
            spiritDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            spiritFieldAccessorTable;
    private static final Descriptors.Descriptor
            statDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            statFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    private static Descriptors.FileDescriptor
            fileDescriptor;
    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                LorletoDxspirit.class.getName());
        String[] descriptorData = {
                "\n\u0015dzhyun.dxspirit.proto\u0012\u0006dzhyun\"h\n\bDXSpirit\u0012\u000f\n\u0007ShiJian\u0018\u0001 \u0002(\u0003\u0012\u000b\n\u0003Obj\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007TongZhi\u0018\u0003 \u0001(\t\u0012\r\n\u0005ShuJu\u0018\u0004 \u0001(\u0003\u0012\u000f\n\u0007ObjName\u0018\u0005 \u0001(\t\u0012\r\n\u0005XuHao\u0018\u0006 \u0001(\u0005\"\u00a1\u0004\n\fDXSpiritStat\u0012\u000b\n\u0003Obj\u0018\u0001 \u0001(\t\u0012\u0011\n\tHjfsTotal\u0018\u0002 \u0001(\u0003\u0012\u0011\n\tKsftTotal\u0018\u0003 \u0001(\u0003\u0012\u0011\n\tGttsTotal\u0018\u0004 \u0001(\u0003\u0012\u0011\n\tJsxdTotal\u0018\u0005 \u0001(\u0003\u0012\u0011\n\tDbmrTotal\u0018\u0006 \u0001(\u0003\u0012\u0016\n\u000eDbmrStatistics\u0018\u0007 \u0001(\u0003\u0012\u0011\n\tDbmcTotal\u0018\b \u0001(\u0003\u0012\u0016\n\u000eDbmcStatistics\u0018\t \u0001(\u0003\u0012\u0011\n\tFztbTotal\u0018\n \u0001(\u0003\u0012\u0011\n\tFdtbTotal\u0018\u000b \u0001(\u0003\u0012\u0011\n\tDkztTotal\u0018\f \u0001(\u0003\u0012\u0011\n\tDkdtTotal\u0018\r \u0001(\u0003\u0012\u0012\n\nYdmcPTotal\u0018\u000e \u0001(\u0003\u0012\u0012\n\nYdmrPTotal\u0018\u000f \u0001(\u0003\u0012\u0011\n\tLszsTotal\u0018\u0010 \u0001(\u0003\u0012\u0011\n\tDyzsTotal\u0018\u0011 \u0001(\u0003\u0012\u0013\n\u000bJgmrgdTotal\u0018\u0012 \u0001(\u0003\u0012\u0013\n\u000bJgmcgdTotal\u0018\u0013 \u0001(\u0003\u0012\u0013\n\u000bDcjmrdTotal\u0018\u0014 \u0001(\u0003\u0012\u0013\n\u000bDcjmcdTotal\u0018\u0015 \u0001(\u0003\u0012\u0013\n\u000bFdmrgdTotal\u0018\u0016 \u0001(\u0003\u0012\u0013\n\u000bFdmcgdTotal\u0018\u0017 \u0001(\u0003\u0012\u0011\n\tMrcdTotal\u0018\u0018 \u0001(\u0003\u0012\u0011\n\tMccdTotal\u0018\u0019 \u0001(\u0003\u0012\u0011\n\tMrxdTotal\u0018\u001a \u0001(\u0003\u0012\u0011\n\tMcxdTotal\u0018\u001b \u0001(\u0003B\u0012\n\u0010com.dzhyun.proto"
        };
        fileDescriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        spiritDescriptor = getDescriptor().getMessageTypes().get(0);
        spiritFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(spiritDescriptor,
                new String[] {"ShiJian", "Obj", "TongZhi", "ShuJu", "ObjName", "XuHao"});
        statDescriptor = getDescriptor().getMessageTypes().get(1);
        statFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(statDescriptor,
                new String[] {"Obj", "HjfsTotal", "KsftTotal", "GttsTotal", "JsxdTotal", "DbmrTotal", "DbmrStatistics",
                        "DbmcTotal", "DbmcStatistics", "FztbTotal", "FdtbTotal", "DkztTotal", "DkdtTotal", "YdmcPTotal",
                        "YdmrPTotal", "LszsTotal", "DyzsTotal", "JgmrgdTotal", "JgmcgdTotal", "DcjmrdTotal", "DcjmcdTotal",
                        "FdmrgdTotal", "FdmcgdTotal", "MrcdTotal", "MccdTotal", "MrxdTotal", "McxdTotal"});
        fileDescriptor.resolveAllFeaturesImmutable();
    }
}

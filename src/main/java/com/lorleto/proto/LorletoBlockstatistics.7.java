package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class LorletoBlockstatistics {
  private static Descriptors.FileDescriptor fileDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      tongJiAppFieldAccessorTable;
  private static final Descriptors.Descriptor secondMessageDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      secondMessageFieldAccessorTable;
  private static final Descriptors.Descriptor zhangDiePingShuJuDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      zhangDiePingShuJuFieldAccessorTable;
  private static final Descriptors.Descriptor fourthMessageDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      fourthMessageFieldAccessorTable;
  private static final Descriptors.Descriptor fifthMessageDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      fifthMessageFieldAccessorTable;

  public  static final class TongJiApp extends
      GeneratedMessage implements
      TongJiAppOrBuilder {

    private static final Parser<TongJiApp> PARSER;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;

    public interface ZhangDiePingShuJuOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional int64 shangZhangJiaShu = 1;</code>
         */
        boolean hasShangZhangJiaShu();

        /**
         * <code>optional int64 shangZhangJiaShu = 1;</code>
         */
        long getShangZhangJiaShu();

        /**
         * <code>optional int64 xiaDieJiaShu = 2;</code>
         */
        boolean hasXiaDieJiaShu();

        /**
         * <code>optional int64 xiaDieJiaShu = 2;</code>
         */
        long getXiaDieJiaShu();

        /**
         * <code>optional int64 pingPanJiaShu = 3;</code>
         */
        boolean hasPingPanJiaShu();

        /**
         * <code>optional int64 pingPanJiaShu = 3;</code>
         */
        long getPingPanJiaShu();
    }
    public  static final class ZhangDiePingShuJu extends
            GeneratedMessage implements
            ZhangDiePingShuJuOrBuilder {

        /**
         * Shared empty instance. Code compares against it by identity in toBuilder and
         * mergeFromOther.
         */
        private static final ZhangDiePingShuJu defaultInstance;

        private static final Parser<ZhangDiePingShuJu> PARSER;
        private static final long serialVersionUID = 0L;
        public static final int SHANGZHANGJIASHU_FIELD_NUMBER = 1;
        public static final int XIADIEJIASHU_FIELD_NUMBER = 2;
        public static final int PINGPANJIASHU_FIELD_NUMBER = 3;

        static {
            // Runs before defaultInstance and PARSER are created, so a protobuf runtime that does
            // not match 4.30.0 fails class loading rather than misbehaving later.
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
                    // Parsing always begins from an empty builder, and the message is returned
                    // through buildPartial, so no initialization check is made here.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Each failure path attaches the fields decoded so far, so callers can
                        // inspect the partial message from the exception.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O errors are rewrapped, so every failure from this parser
                        // surfaces as InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Bit 0x1 marks field 1, 0x2 field 2, and 0x4 field 3. A field's value is meaningful only
         * when its bit is set.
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
            // Both the message and its builder read this shared descriptor, which must be assigned
            // before either is used reflectively.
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
            // Starts from an empty builder, then copies only the fields the prototype has set,
            // plus its unknown fields.
            return defaultInstance.toBuilder().mergeFromOther(prototype);
        }

        @Override
        public final boolean isInitialized() {
            // Caches the check as -1 unknown, 0 false, 1 true. No field of this message is
            // required, so the result is always true once computed.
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
            // The default instance has no set fields, so an empty builder is equivalent to it and
            // skips the merge.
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
            // memoizedSize is -1 until first computed. The message is immutable after build, so
            // the cached value stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Only fields whose presence bit is set are counted. A field explicitly set to 0 still
            // costs its tag plus one byte. For example, field 1 holding 5 takes 2 bytes.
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
            // Unknown fields kept from parsing are re-emitted, so their size must be included to
            // match what writeTo produces.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, and only when present, mirroring
            // getSerializedSize exactly.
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
            // Other Message types fall back to the generic descriptor-based comparison in the
            // superclass.
            if (!(obj instanceof ZhangDiePingShuJu)) {
                return super.equals(obj);
            }
            ZhangDiePingShuJu other = (ZhangDiePingShuJu) obj;

            // Presence is compared before value, so an unset field and a field explicitly set to 0
            // are not equal.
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
            // A hash that happens to compute to 0 is recomputed on each call, because 0 also marks
            // the cache as empty.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // The descriptor is mixed in so messages of different types with the same field values
            // tend to hash differently. Each present field adds its field number and then its
            // value.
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
            // Unknown fields take part in the hash, consistent with equals comparing them.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Accessors are bound lazily on first reflective use. The message and its builder
            // share one table.
            return LorletoBlockstatistics.zhangDiePingShuJuFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ZhangDiePingShuJu.class, Builder.class);
        }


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
             * Copies only fields whose bit is set in the builder. The result's bits are OR-ed in,
             * so bits already set on the result are left unchanged.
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
                ZhangDiePingShuJu result = buildPartial();
                // Never throws for this type, since isInitialized is always true. It is kept to
                // follow the Message.Builder contract.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ZhangDiePingShuJu buildPartial() {
                ZhangDiePingShuJu result = new ZhangDiePingShuJu(this);
                // With no bits set, every field keeps its zero default, so the copy is skipped.
                if (bitField0_ != 0) {
                    copyFieldsTo(result);
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // Presence bits and values are reset together. Resetting only the values would
                // leave has*() true for fields that now read 0.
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
                // Setting a field always marks it present, even when the value equals the 0
                // default.
                bitField0_ |= 0x00000001;
                shangZhangJiaShu_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 shangZhangJiaShu = 1;</code>
             */
            public Builder clearShangZhangJiaShu() {
                // Clears the presence bit as well as the value, so the field is omitted from
                // serialization.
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
                // A null registry fails here, before any bytes are read, rather than partway
                // through parsing an unknown field.
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag is (field number << 3) | wire type, so field 1 varint is 1<<3|0 = 8,
                        // field 2 is 16, field 3 is 24. Tag 0 means end of input.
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
                            // Unrecognized tags, including a known field number sent with a
                            // different wire type, are kept as unknown fields. The loop stops when
                            // the superclass reports an end-group tag.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Restores the underlying IOException when the parse error only wraps one, so
                    // stream failures are not reported as malformed data.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing throws, so a parent builder is notified of whatever
                    // fields were merged before the failure.
                    onChanged();
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // The same-type path copies fields directly. Other messages go through the
                // reflective merge in the superclass.
                if (other instanceof ZhangDiePingShuJu) {
                    return mergeFromOther((ZhangDiePingShuJu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromOther(ZhangDiePingShuJu other) {
                // Merging the default instance is a no-op, since it has no set fields or unknown
                // fields.
                if (other == ZhangDiePingShuJu.getDefaultInstance()) return this;
                // Only set fields overwrite this builder, so values already set here survive when
                // the other message lacks that field.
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

  }

}

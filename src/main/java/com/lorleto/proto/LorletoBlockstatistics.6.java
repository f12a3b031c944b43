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
    private static final GeneratedMessage.FieldAccessorTable firstAccessorTable;
    private static final Descriptors.Descriptor secondDescriptor;
    private static final GeneratedMessage.FieldAccessorTable secondAccessorTable;
    private static final Descriptors.Descriptor thirdDescriptor;
    private static final GeneratedMessage.FieldAccessorTable thirdAccessorTable;
    private static final Descriptors.Descriptor zhangTingDieTingShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zhangTingDieTingShuJuAccessorTable;
    private static final Descriptors.Descriptor fifthDescriptor;
    private static final GeneratedMessage.FieldAccessorTable fifthAccessorTable;

    public static final class TongJiApp extends GeneratedMessage implements TongJiAppOrBuilder {
        private static final Parser<TongJiApp> PARSER;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;

        public static final class ZhangTingDieTingShuJu extends GeneratedMessage
                implements ZhangTingDieTingShuJuOrBuilder {
            public static final int DIETINGJIASHU_FIELD_NUMBER = 2;
            public static final int ZHANGTINGJIASHU_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            private static final ZhangTingDieTingShuJu DEFAULT_INSTANCE;
            private static final Parser<ZhangTingDieTingShuJu> PARSER;
            private int bitField0_;
            private long zhangTingJiaShu_;
            private long dieTingJiaShu_;
            private byte memoizedIsInitialized = -1;

            static {
                // Fails class loading when the protobuf runtime on the classpath does not accept
                // this generated code's version, instead of failing later with odd behavior.
                RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                        ZhangTingDieTingShuJu.class.getName());
                DEFAULT_INSTANCE = new ZhangTingDieTingShuJu();
                PARSER = new AbstractParser<ZhangTingDieTingShuJu>() {
                    @Override
                    public ZhangTingDieTingShuJu parsePartialFrom(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        ZhangTingDieTingShuJu.Builder builder = ZhangTingDieTingShuJu.newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // Every failure path attaches what was read so far, letting callers
                            // inspect a partial message through the exception.
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (UninitializedMessageException e) {
                            // No field is required, so this branch is not expected to run; it is
                            // kept so that every failure type is reported the same way.
                            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                        }
                        // buildPartial is enough here because isInitialized always returns true
                        // for this type.
                        return builder.buildPartial();
                    }
                };
            }

            private ZhangTingDieTingShuJu(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
                super(builder);
            }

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
                // Every new builder starts from the default instance, so it begins with all fields
                // unset.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static ZhangTingDieTingShuJu.Builder newBuilder(ZhangTingDieTingShuJu prototype) {
                // The prototype's set fields and unknown fields are copied in; its unset fields
                // stay unset in the builder.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Parser<ZhangTingDieTingShuJu> parser() {
                return PARSER;
            }

            /**
             * Reads a varint length prefix and then that many bytes. It returns null on a clean
             * end of stream, which lets a caller read messages in a loop.
             */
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
                // The accessor table is filled lazily on first reflective use; the call is
                // repeated on each access and is idempotent.
                return LorletoBlockstatistics.zhangTingDieTingShuJuAccessorTable.ensureFieldAccessorsInitialized(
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
                // The default instance is shared and immutable, so building from it starts an
                // empty builder instead of merging, which would only copy unset fields and no
                // unknown fields.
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

            /**
             * The result is cached in memoizedIsInitialized, with -1 meaning not yet computed.
             * With no required fields the answer is always true, and the 0 branch is never taken
             * for this type.
             */
            @Override
            public final boolean isInitialized() {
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
                // A field is written only when its presence bit is set, so an explicit 0 is
                // written but an unset field is not. Values go out in field-number order, followed
                // by the unknown fields.
                if ((bitField0_ & 0x00000001) != 0) {
                    // writeInt64 encodes negative values as ten-byte varints, so a value of -1
                    // costs 11 bytes including its one-byte tag.
                    output.writeInt64(1, zhangTingJiaShu_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt64(2, dieTingJiaShu_);
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // memoizedSize caches the size, with -1 meaning not computed. Caching works only
                // because a built message never changes.
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0_ & 0x00000001) != 0) {
                    // For example, a field 1 value of 300 takes 1 tag byte plus 2 varint bytes,
                    // which is 3 bytes.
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
                // A message of another type is handed to the superclass's generic comparison, not
                // simply treated as unequal.
                if (!(obj instanceof ZhangTingDieTingShuJu)) {
                    return super.equals(obj);
                }
                ZhangTingDieTingShuJu other = (ZhangTingDieTingShuJu) obj;
                // Presence is part of equality, so an explicitly set 0 does not equal an unset
                // field, even though both getters return 0.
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
                // Two messages with the same known fields but different unknown fields are not
                // equal.
                return getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public int hashCode() {
                // A zero hash is treated as not computed, so a message whose hash really is 0 is
                // recomputed on every call; the result is still correct.
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                // The descriptor hash is mixed in so that messages of different types with the
                // same field values hash apart.
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasZhangTingJiaShu()) {
                    // The field number is mixed in before the value, so the same value in field 1
                    // or in field 2 gives different hashes.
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
                    return LorletoBlockstatistics.zhangTingDieTingShuJuAccessorTable.ensureFieldAccessorsInitialized(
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
                    // Clearing the bits, and not only the values, is what makes the has-methods
                    // report false again.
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
                    ZhangTingDieTingShuJu result = buildPartial();
                    // For this type the check always passes, because no field is required.
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public ZhangTingDieTingShuJu buildPartial() {
                    ZhangTingDieTingShuJu result = new ZhangTingDieTingShuJu(this);
                    // The copy is skipped when no presence bit is set, so a builder with nothing
                    // set yields a message whose fields keep the zero defaults from the private
                    // constructor and whose has-methods all return false.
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
                    // The bits are OR-ed into the message rather than assigned, so any presence
                    // bits already on the result survive; a fresh result starts at zero, so the
                    // outcome equals the builder's bits.
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public ZhangTingDieTingShuJu.Builder mergeFrom(Message other) {
                    // A message of this exact type takes the typed path. Any other message goes
                    // through the generic, descriptor-based merge.
                    if (other instanceof ZhangTingDieTingShuJu) {
                        return mergeFrom((ZhangTingDieTingShuJu) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public ZhangTingDieTingShuJu.Builder mergeFrom(ZhangTingDieTingShuJu other) {
                    // Identity check against the shared default instance: merging it would change
                    // nothing, so it returns early and also skips onChanged.
                    if (other == ZhangTingDieTingShuJu.getDefaultInstance()) {
                        return this;
                    }
                    // Only fields whose presence bit is set in the other message overwrite this
                    // builder. A field explicitly set to 0 still counts as present and overwrites,
                    // while an unset field leaves the current value alone.
                    if (other.hasZhangTingJiaShu()) {
                        setZhangTingJiaShu(other.getZhangTingJiaShu());
                    }
                    if (other.hasDieTingJiaShu()) {
                        setDieTingJiaShu(other.getDieTingJiaShu());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    // onChanged is called even when nothing was copied, so a parent builder is
                    // always marked dirty after a merge.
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
                    // A null registry fails fast, before any input is read.
                    Objects.requireNonNull(extensionRegistry);
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                // A zero tag means end of input, or a zero tag inside the data;
                                // either way reading stops here.
                                case 0:
                                    done = true;
                                    break;
                                // field 1, varint
                                case 8:
                                    // Field 1 is a varint. A value repeated in the input replaces
                                    // the earlier one, so the last one read wins.
                                    zhangTingJiaShu_ = input.readInt64();
                                    bitField0_ |= 0x00000001;
                                    break;
                                // field 2, varint
                                case 16:
                                    dieTingJiaShu_ = input.readInt64();
                                    bitField0_ |= 0x00000002;
                                    break;
                                default:
                                    // Tags other than 8 and 16 are kept as unknown fields, so they
                                    // survive a re-serialization. A false return marks an
                                    // end-group tag, which ends this message.
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Unwrapping rethrows the underlying IOException when the parse error came
                        // from the stream, so callers see the I/O failure itself.
                        throw e.unwrapIOException();
                    } finally {
                        // Runs on both success and failure, so listeners are told about the fields
                        // read before an error stopped the parse.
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

                public ZhangTingDieTingShuJu.Builder setZhangTingJiaShu(long value) {
                    zhangTingJiaShu_ = value;
                    // Setting a value marks the field present, even when the value is 0.
                    bitField0_ |= 0x00000001;
                    onChanged();
                    return this;
                }

                public ZhangTingDieTingShuJu.Builder clearZhangTingJiaShu() {
                    // Clearing drops presence and resets the value to 0, so the getter keeps
                    // returning 0 afterwards.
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
                    // Clearing drops presence and resets the value to 0, so the field is omitted
                    // from the next serialization.
                    bitField0_ &= ~0x00000002;
                    dieTingJiaShu_ = 0L;
                    onChanged();
                    return this;
                }
            }
        }

        public interface ZhangTingDieTingShuJuOrBuilder extends MessageOrBuilder {
            long getDieTingJiaShu();

            long getZhangTingJiaShu();

            boolean hasDieTingJiaShu();

            boolean hasZhangTingJiaShu();
        }
    }
}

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
    private static final GeneratedMessage.FieldAccessorTable tongJiAppFieldAccessorTable;
    private static final Descriptors.Descriptor lingZhangGuShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable lingZhangGuShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor zhangDiePingShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zhangDiePingShuJuFieldAccessorTable;
    private static final Descriptors.Descriptor zdStatisticsDescriptor;
    private static final GeneratedMessage.FieldAccessorTable zdStatisticsFieldAccessorTable;
    private static final Descriptors.Descriptor tongJiAppDescriptor;
    private static final Descriptors.Descriptor blockStatisticsDescriptor;


    public static final class TongJiApp extends GeneratedMessage implements TongJiAppOrBuilder {
        private static final Parser<TongJiApp> PARSER;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;

        public interface LingZhangGuShuJuOrBuilder extends MessageOrBuilder {
            boolean hasZhongWenJianCheng();
            long getZuiXinJia();
            boolean hasZuiXinJia();
            boolean hasZhangFu();
            ByteString getZhongWenJianChengBytes();
            String getObj();
            String getZhongWenJianCheng();
            ByteString getObjBytes();
            long getZhangFu();
            boolean hasObj();
        }

        public static final class LingZhangGuShuJu extends GeneratedMessage implements LingZhangGuShuJuOrBuilder {
            private static final long serialVersionUID = 0;
            private static final LingZhangGuShuJu defaultInstance;
            private int bitField0_;
            public static final int OBJ_FIELD_NUMBER = 1;
            /**
             * Holds either a String or a ByteString. The getters swap one form for the other and
             * cache the result, which is why the field is volatile. Two threads converting at once
             * can only store equal values.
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
             * A failed parse attaches whatever was read so far to the exception, and callers can
             * recover it with getUnfinishedMessage. buildPartial skips the required-field check,
             * so this parser can return a message without obj. The library's parseFrom methods add
             * that check.
             */
            private static final Parser<LingZhangGuShuJu> PARSER = new AbstractParser<LingZhangGuShuJu>() {
                public LorletoBlockstatistics.TongJiApp.LingZhangGuShuJu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = LingZhangGuShuJu.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // A missing required field is reported as the same checked exception type
                        // as malformed bytes, so callers handle a single type.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // A plain I/O failure is wrapped so that the partial message travels with
                        // it as well.
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };

            private LingZhangGuShuJu(GeneratedMessage.Builder<?> builder) {
                super(builder);
            }

            /**
             * This is used only for the default instance. Both strings start empty and every
             * presence bit is clear.
             */
            private LingZhangGuShuJu() {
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
                // Bit 1 marks obj, 2 zhongWenJianCheng, 4 zuiXinJia and 8 zhangFu. Every has, set,
                // clear, copy and parse path relies on this mapping.
                return (this.bitField0_ & 1) != 0;
            }

            public String getObj() {
                Object ref = this.obj_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    // The decoded String is cached only when the bytes are valid UTF-8. Otherwise
                    // obj_ keeps the original ByteString, so writeTo sends the exact received
                    // bytes rather than the lossy decoded form.
                    if (bs.isValidUtf8()) {
                        this.obj_ = s;
                    }

                    return s;
                }
            }

            public ByteString getObjBytes() {
                Object ref = this.obj_;
                if (ref instanceof String) {
                    // The encoded bytes replace the String as the cached form, so later
                    // serialisation does not encode again.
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

            /**
             * When the field is unset this returns 0. Use hasZuiXinJia to tell 0 apart from
             * absent.
             */
            public long getZuiXinJia() {
                return this.zuiXinJia_;
            }

            public boolean hasZhangFu() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * When the field is unset this returns 0. Use hasZhangFu to tell 0 apart from absent.
             */
            public long getZhangFu() {
                return this.zhangFu_;
            }

            /**
             * The cache has three states: -1 means not yet checked, 0 means missing obj, 1 means
             * complete. obj is the only required field. A message built from parsePartialFrom or
             * buildPartial may lack it and then answers false here.
             */
            public final boolean isInitialized() {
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
                // Fields are written in field-number order, and only when their presence bit is
                // set. A value set to 0 or "" is still written if its bit is set.
                if ((this.bitField0_ & 1) != 0) {
                    writeString(output, 1, this.obj_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    writeString(output, 2, this.zhongWenJianCheng_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    // An int64 is written as a varint. A negative value always takes ten bytes on
                    // the wire.
                    output.writeInt64(3, this.zuiXinJia_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt64(4, this.zhangFu_);
                }

                // Unknown fields captured during parsing are written last, so data from a newer
                // schema is not dropped on re-serialisation.
                this.getUnknownFields().writeTo(output);
            }

            public int getSerializedSize() {
                // The size is computed once and cached, with -1 meaning not yet computed. This is
                // sound only because a built message never changes its fields.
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

            /**
             * Presence is compared before values. A field set to 0 or "" is therefore not equal to
             * the same field left unset, even though both getters return the same value.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof LingZhangGuShuJu)) {
                    // A non-matching type is handed to the superclass, which compares through
                    // descriptors instead of returning false outright.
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

            /**
             * The hash is cached, and 0 means "not computed". A message whose hash really is 0
             * recomputes it on every call, which is correct but slower.
             */
            public int hashCode() {
                int h = this.memoizedHashCode;
                if (h != 0) {
                    return h;
                } else {
                    // Each present field mixes in its field number and then its value, so the same
                    // value in different fields gives different hashes. The hash uses the same
                    // presence rules as equals, so the two stay consistent.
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
                // The builder starts empty and takes on every field that is present in prototype.
                return defaultInstance.toBuilder().mergeFromOther(prototype);
            }

            public Builder toBuilder() {
                // The default instance has nothing to copy, so it gets a fresh builder instead of
                // a merge.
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
                // This check must run before defaultInstance is created, so a protobuf runtime
                // that does not match fails when the class loads rather than later.
                RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "", LingZhangGuShuJu.class.getName());
                defaultInstance = new LingZhangGuShuJu();
            }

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

                /**
                 * This resets every field and presence bit to the state of a new builder. Unknown
                 * fields are cleared by super.clear.
                 */
                public Builder clear() {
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
                    // build enforces the required obj field. Use buildPartial to get a message
                    // without that check.
                    LingZhangGuShuJu result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                public LingZhangGuShuJu buildPartial() {
                    LingZhangGuShuJu result = new LingZhangGuShuJu(this);
                    // When no presence bit is set, every field stays at its default, so the copy
                    // is skipped.
                    if (this.bitField0_ != 0) {
                        this.copyFieldsInto(result);
                    }

                    this.onBuilt();
                    return result;
                }

                private void copyFieldsInto(LingZhangGuShuJu result) {
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        // The stored form, String or ByteString, is shared as it is. No UTF-8
                        // conversion happens while building.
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

                    // Bits are ORed into the result so that only present fields are marked,
                    // matching the values copied above.
                    result.bitField0_ |= to_bitField0_;
                }

                public Builder mergeFrom(Message other) {
                    // A message of this exact type is merged field by field. Any other Message
                    // goes through the superclass's descriptor-based merge.
                    if (other instanceof LingZhangGuShuJu) {
                        return this.mergeFromOther((LingZhangGuShuJu)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFromOther(LingZhangGuShuJu other) {
                    // Merging the default instance changes nothing, so the identity check skips
                    // the work entirely.
                    if (other == LingZhangGuShuJu.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasObj()) {
                            // A present field from other overwrites this builder's value. A field
                            // absent in other leaves this builder untouched.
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
                            // The setters are reused for the int64 fields because they also set
                            // the presence bit and call onChanged.
                            this.setZuiXinJia(other.getZuiXinJia());
                        }

                        if (other.hasZhangFu()) {
                            this.setZhangFu(other.getZhangFu());
                        }

                        // Unknown fields are merged, not replaced, so unknown fields from both
                        // sides are kept.
                        this.mergeUnknownFields(other.getUnknownFields());
                        this.onChanged();
                        return this;
                    }
                }

                /**
                 * Unlike the message's version this is not cached, because a builder's fields can
                 * still change.
                 */
                public final boolean isInitialized() {
                    return this.hasObj();
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    // A null registry fails fast here instead of partway through the parse, when
                    // an unknown field would need it.
                    Objects.requireNonNull(extensionRegistry);
                    boolean done = false;

                    try {
                        while(!done) {
                            int tag;
                            // Each tag is the field number shifted left by three, ORed with the
                            // wire type. 10 is field 1 with wire type 2 (length-delimited), 18 is
                            // field 2 with wire type 2, 24 is field 3 with wire type 0 (varint),
                            // and 32 is field 4 with wire type 0. If a field number or type
                            // changes, these cases must change with it, or the data falls through
                            // to the unknown-field branch.
                            switch(tag = input.readTag()) {
                                // readTag returns 0 only at the end of input or at the limit of an
                                // enclosing length, so that is the normal way out of the loop.
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The raw bytes are stored unchecked here. UTF-8 decoding
                                    // waits until a getter asks for a String, so invalid text does
                                    // not fail the parse.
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
                                    // parseUnknownField keeps fields this type does not know, so
                                    // they survive a round trip. It returns false on an end-group
                                    // tag, and this loop treats that as the end of the message.
                                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // An I/O error that was wrapped during reading is thrown again as the
                        // original IOException.
                        throw e.unwrapIOException();
                    } finally {
                        // onChanged runs even on failure, because fields read before the error
                        // have already changed this builder.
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
                    // Null is rejected because presence is tracked by the bit, not by null. A null
                    // here would later break getObj and writeTo.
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
                    // This restores the default value "" and drops the presence bit. After that,
                    // the field is not written and hasObj returns false.
                    this.obj_ = LingZhangGuShuJu.getDefaultInstance().getObj();
                    // -2 is ~1. It clears only the bit for obj and keeps the other presence bits.
                    this.bitField0_ &= -2;
                    this.onChanged();
                    return this;
                }

                /**
                 * The bytes are stored without any UTF-8 check. Invalid text set here is only
                 * found when getObj decodes it.
                 */
                public Builder setObjBytes(ByteString value) {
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
                    // -3 is ~2. It clears only the bit for zhongWenJianCheng.
                    this.bitField0_ &= -3;
                    this.onChanged();
                    return this;
                }

                /**
                 * As with setObjBytes, the bytes are not checked as UTF-8 when stored.
                 */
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
                    // -5 is ~4. It clears only the bit for zuiXinJia. Resetting the value to 0
                    // keeps getZuiXinJia consistent with an unset field.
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
                    // -9 is ~8. It clears only the bit for zhangFu.
                    this.bitField0_ &= -9;
                    this.zhangFu_ = 0L;
                    this.onChanged();
                    return this;
                }
            }
        }
    }
}

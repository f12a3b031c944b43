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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Dzhpbtable {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor tableDescriptor;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable;
    private static final Descriptors.Descriptor arrayDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cArrayFieldAccessorTable;
    private static final Descriptors.Descriptor cDataDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataFieldAccessorTable;
    private static final Descriptors.Descriptor cDataXDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataXFieldAccessorTable;
    private static final Descriptors.Descriptor tableDescriptor2;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable2;

    public static final class CInfo extends GeneratedMessage implements CInfoOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int RATIO_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final CInfo defaultInstance;
        private static final Parser<CInfo> infoParser;
        private int bitField0_;
        private volatile Object name_;
        private int type_;
        private int ratio_;
        private byte memoizedIsInitialized;

        static {
            // Checks at class load that the protobuf runtime matches the 4.30.0 API this class is
            // written against, so a mismatch fails here and not on some later call.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "", CInfo.class.getName());
            defaultInstance = new CInfo();
            infoParser = new AbstractParser<CInfo>() {
                @Override
                public CInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    // Parsing merges into a fresh builder. On any failure, whatever was read so
                    // far is attached to the exception as the unfinished message, so callers can
                    // inspect partial data.
                    Builder builder = CInfo.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped so that every failure from this parser
                        // reaches the caller as InvalidProtocolBufferException.
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    // buildPartial is used because this message has no required fields, so there
                    // is nothing left to validate.
                    return builder.buildPartial();
                }
            };
        }

        private CInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Defaults match the proto defaults, so a field with no presence bit reads back as ""
            // or 0.
            this.name_ = "";
            this.type_ = 0;
            this.ratio_ = 0;
            this.memoizedIsInitialized = -1;
        }

        private CInfo() {
            this.name_ = "";
            this.type_ = 0;
            this.ratio_ = 0;
            this.memoizedIsInitialized = -1;
            // name_ is set to "" again at the end of this constructor; the value is the same, so
            // the default instance ends up with an empty name.
            this.name_ = "";
        }

        public static CInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Dzhpbtable.tableDescriptor;
        }

        public static Builder newBuilder(CInfo prototype) {
            // The prototype's present fields are merged into a blank builder, so only fields the
            // prototype actually has set are carried over.
            return defaultInstance.toBuilder().mergeInfo(prototype);
        }

        public static CInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data);
        }

        public static CInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data, extensionRegistry);
        }

        public static Parser<CInfo> parser() {
            return infoParser;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CInfo)) {
                // Non-CInfo objects go to the superclass comparison and are not simply rejected
                // here.
                return super.equals(obj);
            } else {
                CInfo other = (CInfo) obj;
                // Presence is compared before value, so an unset name is not equal to a name
                // explicitly set to "", even though both read back as "".
                if (this.hasName() != other.hasName()) {
                    return false;
                } else if (this.hasName() && !this.getName().equals(other.getName())) {
                    return false;
                } else if (this.hasType() != other.hasType()) {
                    return false;
                } else if (this.hasType() && this.getType() != other.getType()) {
                    return false;
                } else if (this.hasRatio() != other.hasRatio()) {
                    return false;
                } else if (this.hasRatio() && this.getRatio() != other.getRatio()) {
                    return false;
                } else {
                    // Two messages whose known fields match are still unequal if their preserved
                    // unknown fields differ.
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        @Override
        public String getName() {
            // name_ holds either a String or a ByteString. Values set by callers arrive as String;
            // values parsed from the wire arrive as ByteString and are decoded only when first
            // read.
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Only valid UTF-8 is cached as a String. Invalid bytes are decoded again on every
                // call, so the original bytes are kept and still serialized unchanged.
                if (bs.isValidUtf8()) {
                    this.name_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getNameBytes() {
            // This is the reverse of getName: a String is encoded once and the ByteString is
            // cached in its place, so writeTo and getSerializedSize do not encode it again.
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<CInfo> getParserForType() {
            return infoParser;
        }

        @Override
        public int getRatio() {
            return this.ratio_;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The message is immutable, so the first
            // result stays valid and is reused.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // Bits 1, 2 and 4 of bitField0_ mark name, type and ratio as present. Only present
                // fields count toward the size, so a field set to 0 or "" still costs bytes while
                // an unset one costs none.
                if ((this.bitField0_ & 1) != 0) {
                    size += GeneratedMessage.computeStringSize(1, this.name_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    // type_ and ratio_ are int32. A negative value takes the full 10-byte varint
                    // on the wire; for example -1 with tag 16 takes 11 bytes.
                    size += CodedOutputStream.computeInt32Size(2, this.type_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.ratio_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasRatio() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            // 0 stands for "not yet computed". A message whose hash really comes out as 0 is
            // recomputed on each call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                // Each present field mixes in its field number before its value, so the same
                // number in type and in ratio gives different hashes. Absent fields add nothing,
                // which keeps the hash consistent with equals.
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasName()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getName().hashCode();
                }

                if (this.hasType()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getType();
                }

                if (this.hasRatio()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getRatio();
                }

                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Field accessors for reflection are set up on first use and refer to CInfo and its
            // Builder.
            return Dzhpbtable.tableFieldAccessorTable.ensureFieldAccessorsInitialized(CInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // The memoized byte is -1 when unchecked, 1 when valid and 0 when invalid. Nothing in
            // this message can make it invalid, so the first check stores 1.
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, using the same presence bits as
            // getSerializedSize. Both methods must change together, or the memoized size will not
            // match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessage.writeString(output, 1, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.type_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.ratio_);
            }

            // Unknown fields kept from parsing are written back, so a round trip through this
            // class does not drop data it cannot read.
            this.getUnknownFields().writeTo(output);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static CInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(infoParser, input);
        }

        public static CInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(infoParser, input, extensionRegistry);
        }

        public static CInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data);
        }

        public static CInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data, extensionRegistry);
        }

        public static CInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data);
        }

        public static CInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return infoParser.parseFrom(data, extensionRegistry);
        }

        public static CInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(infoParser, input);
        }

        public static CInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(infoParser, input, extensionRegistry);
        }

        public static CInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(infoParser, input);
        }

        public static CInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(infoParser, input, extensionRegistry);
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
            // The default instance holds nothing to copy, so it returns a blank builder and skips
            // the merge.
            return this == defaultInstance ? new Builder() : (new Builder()).mergeInfo(this);
        }

        @Override
        public CInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CInfoOrBuilder {
            private int bitField0;
            private Object name;
            private int type;
            private int ratio;

            private Builder() {
                this.name = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.name = "";
            }

            // Copies the fields set on this builder into the message and marks them present.
            private void copyFieldsTo(CInfo result) {
                // Only fields whose bit is set on the builder are copied. The bits are OR-ed into
                // the message's own bits and never cleared, because the message starts with none
                // set.
                int bitField_ = this.bitField0;
                int to_bitField_ = 0;
                if ((bitField_ & 1) != 0) {
                    result.name_ = this.name;
                    to_bitField_ |= 1;
                }

                if ((bitField_ & 2) != 0) {
                    result.type_ = this.type;
                    to_bitField_ |= 2;
                }

                if ((bitField_ & 4) != 0) {
                    result.ratio_ = this.ratio;
                    to_bitField_ |= 4;
                }

                result.bitField0_ |= to_bitField_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Dzhpbtable.tableDescriptor;
            }

            @Override
            public CInfo build() {
                CInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    // This never throws for CInfo, since isInitialized always returns true; build
                    // and buildPartial give the same result.
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public CInfo buildPartial() {
                CInfo result = new CInfo(this);
                // When no field was set, the message keeps its constructor defaults and the copy
                // is skipped.
                if (this.bitField0 != 0) {
                    this.copyFieldsTo(result);
                }

                // onBuilt lets a parent builder know that this one has produced a message.
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0 = 0;
                this.name = "";
                this.type = 0;
                this.ratio = 0;
                return this;
            }

            public Builder clearName() {
                // This restores "" from the default instance and clears presence, so hasName
                // becomes false again.
                this.name = CInfo.getDefaultInstance().getName();
                // -2 is ~1: it clears only the name bit. Likewise, -5 (~4) clears ratio and -3
                // (~2) clears type.
                this.bitField0 &= -2;
                this.onChanged();
                return this;
            }

            public Builder clearRatio() {
                this.bitField0 &= -5;
                this.ratio = 0;
                this.onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Dzhpbtable.tableDescriptor;
            }

            @Override
            public String getName() {
                Object ref = this.name;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.name = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getNameBytes() {
                Object ref = this.name;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public int getRatio() {
                return this.ratio;
            }

            @Override
            public int getType() {
                return this.type;
            }

            public Builder clearType() {
                this.bitField0 &= -3;
                this.type = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0 & 1) != 0;
            }

            @Override
            public boolean hasRatio() {
                return (this.bitField0 & 4) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0 & 2) != 0;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public CInfo getDefaultInstanceForType() {
                return CInfo.getDefaultInstance();
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Dzhpbtable.tableFieldAccessorTable.ensureFieldAccessorsInitialized(CInfo.class, Builder.class);
            }

            public Builder mergeInfo(CInfo other) {
                // Merging the shared default instance is a no-op, since it has no fields set and
                // no unknown fields.
                if (other == CInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasName()) {
                        // The raw name_ object is copied, String or ByteString, so the merge does
                        // not force a UTF-8 conversion.
                        this.name = other.name_;
                        this.bitField0 |= 1;
                        this.onChanged();
                    }

                    // Presence in the source wins: a field set to 0 in other overwrites this
                    // builder's value, while an absent field leaves it as is.
                    if (other.hasType()) {
                        this.setType(other.getType());
                    }

                    if (other.hasRatio()) {
                        this.setRatio(other.getRatio());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    // onChanged runs even when only unknown fields were merged, so a parent
                    // builder always sees the merge.
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected even though this message declares no extensions.
                Objects.requireNonNull(extensionRegistry);
                boolean done = false;

                try {
                    while (!done) {
                        // A tag is (field number << 3) | wire type. Here 10 is field 1
                        // length-delimited, 16 is field 2 varint and 24 is field 3 varint. Tag 0
                        // means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // The name is stored as raw bytes and not checked for UTF-8 here;
                                // getName decodes it later.
                                this.name = input.readBytes();
                                // A repeated field number keeps the last value read, which gives
                                // the usual protobuf last-one-wins merge.
                                this.bitField0 |= 1;
                                break;
                            case 16:
                                this.type = input.readInt32();
                                this.bitField0 |= 2;
                                break;
                            case 24:
                                this.ratio = input.readInt32();
                                this.bitField0 |= 4;
                                break;
                            default:
                                // Unrecognized tags go into the unknown-field set. A false result
                                // means an end-group tag was reached, which also ends this
                                // message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Fields read before a failure stay set on this builder, and the finally block
                    // still reports the change to any parent builder.
                    throw e.unwrapIOException();
                } finally {
                    this.onChanged();
                }

                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A CInfo goes through the field-by-field merge; any other message type uses the
                // generic descriptor-based merge.
                if (other instanceof CInfo) {
                    return this.mergeInfo((CInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder setName(String value) {
                // Null is rejected for the name, since absence is expressed by clearName and not
                // by null.
                Objects.requireNonNull(value);
                this.name = value;
                this.bitField0 |= 1;
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                // These bytes are not checked for UTF-8, so invalid text can be stored and will be
                // serialized as given.
                Objects.requireNonNull(value);
                this.name = value;
                this.bitField0 |= 1;
                this.onChanged();
                return this;
            }

            public Builder setRatio(int value) {
                this.ratio = value;
                this.bitField0 |= 4;
                this.onChanged();
                return this;
            }

            public Builder setType(int value) {
                this.type = value;
                this.bitField0 |= 2;
                this.onChanged();
                return this;
            }
        }
    }

    public interface CInfoOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        int getType();

        int getRatio();

        boolean hasName();

        boolean hasType();

        boolean hasRatio();
    }

    public enum InfoType implements ProtocolMessageEnum {
        /**
         * The numbers are wire values and are not contiguous, so lookups go through forNumber and
         * never through the ordinal.
         */
        Type_Unknow(0),
        Type_Int(105),
        Type_SInt(120),
        Type_Float(102),
        Type_Double(100),
        Type_String(115),
        Type_Binary(98),
        Type_Table(116),
        Type_Array(128),
        Type_ArrayInt(233),
        Type_ArraySInt(248),
        Type_ArrayFloat(230),
        Type_ArrayDouble(228),
        Type_ArrayString(243);

        public static final int Type_ArrayDouble_VALUE = 228;
        public static final int Type_ArrayFloat_VALUE = 230;
        public static final int Type_ArrayInt_VALUE = 233;
        public static final int Type_ArraySInt_VALUE = 248;
        public static final int Type_ArrayString_VALUE = 243;
        public static final int Type_Array_VALUE = 128;
        public static final int Type_Binary_VALUE = 98;
        public static final int Type_Double_VALUE = 100;
        public static final int Type_Float_VALUE = 102;
        public static final int Type_Int_VALUE = 105;
        public static final int Type_SInt_VALUE = 120;
        public static final int Type_String_VALUE = 115;
        public static final int Type_Table_VALUE = 116;
        public static final int Type_Unknow_VALUE = 0;
        private static final Internal.EnumLiteMap<InfoType> valueMap;
        private static final InfoType[] valueArray;
        private final int value;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "", InfoType.class.getName());
            valueMap = new Internal.EnumLiteMap<InfoType>() {
                @Override
                public InfoType findValueByNumber(int number) {
                    return InfoType.forNumber(number);
                }
            };
            // values() is cached once because each call returns a new array.
            valueArray = values();
        }

        private InfoType(final int value) {
            this.value = value;
        }

        /**
         * An unlisted number gives null and not an exception, so callers must handle null for
         * values they do not recognize.
         */
        public static InfoType forNumber(final int value) {
            switch (value) {
                case 0:
                    return Type_Unknow;
                case 98:
                    return Type_Binary;
                case 100:
                    return Type_Double;
                case 102:
                    return Type_Float;
                case 105:
                    return Type_Int;
                case 115:
                    return Type_String;
                case 116:
                    return Type_Table;
                case 120:
                    return Type_SInt;
                case 128:
                    return Type_Array;
                case 228:
                    return Type_ArrayDouble;
                case 230:
                    return Type_ArrayFloat;
                case 233:
                    return Type_ArrayInt;
                case 243:
                    return Type_ArrayString;
                case 248:
                    return Type_ArraySInt;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // InfoType is the first enum type in the file descriptor, so it is looked up at index
            // 0.
            return (Descriptors.EnumDescriptor)Dzhpbtable.getFileDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<InfoType> internalGetValueMap() {
            return valueMap;
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // This indexes the descriptor's values by ordinal, so the declaration order of the
            // constants must match the value order in the file descriptor.
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        @Deprecated
        public static InfoType valueOf(int value) {
            return forNumber(value);
        }

        public static InfoType valueOf(Descriptors.EnumValueDescriptor desc) {
            // Only descriptors of this enum type are accepted, since the index below is meaningful
            // only within it.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                // The descriptor index equals the ordinal, which is the position in valueArray
                // taken from values().
                return valueArray[desc.getIndex()];
            }
        }
    }
}

package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Dzhpbtable {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor tableDescriptor;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable;
    private static final GeneratedMessage.FieldAccessorTable cArrayFieldAccessorTable;
    private static final Descriptors.Descriptor cDataDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataFieldAccessorTable;
    private static final Descriptors.Descriptor cDataXDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataXFieldAccessorTable;
    private static final Descriptors.Descriptor tableDescriptor2;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable2;

    public interface TableOrBuilder extends MessageOrBuilder {
        CData getData(int p0);

        int getDataCount();

        List<CData> getDataList();

        CDataOrBuilder getDataOrBuilder(int p0);

        List<? extends CDataOrBuilder> getDataOrBuilderList();

        CDataX getDataX(int p0);

        int getDataXCount();

        List<CDataX> getDataXList();

        CDataXOrBuilder getDataXOrBuilder(int p0);

        List<? extends CDataXOrBuilder> getDataXOrBuilderList();

        CInfo getInfo(int p0);

        int getInfoCount();

        List<CInfo> getInfoList();

        CInfoOrBuilder getInfoOrBuilder(int p0);

        List<? extends CInfoOrBuilder> getInfoOrBuilderList();

        String getMemo();

        ByteString getMemoBytes();

        String getName();

        ByteString getNameBytes();

        int getTiid();

        boolean hasMemo();

        boolean hasName();

        boolean hasTiid();
    }

    public interface CArrayOrBuilder extends MessageOrBuilder {
        double getDValues(int p0);

        int getDValuesCount();

        List<Double> getDValuesList();

        float getFValues(int p0);

        int getFValuesCount();

        List<Float> getFValuesList();

        long getIValues(int p0);

        int getIValuesCount();

        List<Long> getIValuesList();

        String getSValues(int p0);

        ByteString getSValuesBytes(int p0);

        int getSValuesCount();

        List<String> getSValuesList();
    }

    /**
     * Message with a required index and optional scalar, string, bytes, nested Table and CArray
     * values. Presence of each field is tracked by a bit in bitField0_.
     */
    public static final class CDataX extends GeneratedMessage implements CDataXOrBuilder {

        private static final CDataX DEFAULT_INSTANCE;

        private static final Parser<CDataX> PARSER;

        private int bitField0_;

        private int index_ = 0;

        private long iValue_ = 0L;

        private float fValue_ = 0.0F;

        private double dValue_ = 0.0D;

        private volatile Object sValue_ = "";

        private ByteString bValues_ = ByteString.EMPTY;

        private Table tValue_;

        private CArray aValues_;
        private byte memoizedIsInitialized = -1;
        /**
         * Defaults give empty strings and bytes instead of null, so the getters never return null
         * for unset fields.
         */
        private CDataX() {
            bValues_ = ByteString.EMPTY;
            sValue_ = "";
            bValues_ = ByteString.EMPTY;
            return;
        }

        private CDataX(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * The prototype's present fields are merged into an empty builder, so the builder starts
         * as a copy of it.
         */
        public static Builder newBuilder(CDataX prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromCDataX(prototype);
        }

        public static CDataX parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads a length-prefixed message, so several messages can share one stream.
         */
        public static CDataX parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static CDataX parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static CDataX parseFrom(CodedInputStream codedInputStream) throws IOException {
            return parseWithIOException(PARSER, codedInputStream);
        }

        public static CDataX parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(InputStream inputStream) throws IOException {
            return parseWithIOException(PARSER, inputStream);
        }

        public static CDataX parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static CDataX parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        @Override
        public CDataX getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has no fields to copy, so a fresh empty builder is enough.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromCDataX(this);
        }

        /**
         * Fields are written in field-number order, and only when their presence bit is set.
         * Unknown fields come last.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Presence bits: 1 index, 2 iValue, 4 fValue, 8 dValue, 16 sValue, 32 bValues, 64
            // tValue, 128 aValues.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, index_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeInt64(2, iValue_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeFloat(3, fValue_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeDouble(4, dValue_);
            }
            if ((bitField0_ & 16) != 0) {
                GeneratedMessage.writeString(output, 5, sValue_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeBytes(6, bValues_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeMessage(7, getTValue());
            }
            if ((bitField0_ & 128) != 0) {
                output.writeMessage(8, getAValues());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Mutable builder for CDataX. Nested messages are held either as a plain value or by a
         * lazily created field builder, but never both at once.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CDataXOrBuilder {
            private int bitField0_;
            private CArray aValues_;
            private SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aValuesBuilder_;
            private ByteString bValues_;
            private double dValue_;
            private float fValue_;
            private long iValue_;
            private int index_;
            private Object sValue_;
            private Table tValue_;
            private SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> tValueBuilder_;

            private Builder() {
                sValue_ = "";
                bValues_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(AbstractMessage.BuilderParent builderParent) {
                super(builderParent);
                sValue_ = "";
                bValues_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            // Copies the fields set in this builder into the message and marks them as present there.
            private void copyFieldsTo(CDataX result) {
                int fromBitField0 = bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    result.index_ = index_;
                    toBitField0 |= 1;
                }
                if ((fromBitField0 & 2) != 0) {
                    result.iValue_ = iValue_;
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 4) != 0) {
                    result.fValue_ = fValue_;
                    toBitField0 |= 4;
                }
                if ((fromBitField0 & 8) != 0) {
                    result.dValue_ = dValue_;
                    toBitField0 |= 8;
                }
                if ((fromBitField0 & 16) != 0) {
                    result.sValue_ = sValue_;
                    toBitField0 |= 16;
                }
                if ((fromBitField0 & 32) != 0) {
                    result.bValues_ = bValues_;
                    toBitField0 |= 32;
                }
                if ((fromBitField0 & 64) != 0) {
                    SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                    // Once a field builder exists it owns the value and tValue_ has been nulled,
                    // so the built message must come from the builder.
                    result.tValue_ = singleFieldBuilder == null ? tValue_ : singleFieldBuilder.build();
                    toBitField0 |= 64;
                }
                if ((fromBitField0 & 128) != 0) {
                    SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                    result.aValues_ = singleFieldBuilder == null ? aValues_ : singleFieldBuilder.build();
                    toBitField0 |= 128;
                }
                // The bits are OR'd into the result's own field rather than assigned to it, so
                // presence already recorded on the new message is kept.
                result.bitField0_ |= toBitField0;
            }

            /**
             * When the library asks for field builders up front, both nested builders are created
             * at construction time instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getTValueFieldBuilder();
                    getAValuesFieldBuilder();
                }
            }

            /**
             * Only a CDataX takes the typed fast path. Any other Message falls back to the
             * reflective merge of the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (!(other instanceof CDataX)) {
                    return super.mergeFrom(other);
                }
                return mergeFromCDataX((CDataX) other);
            }

            /**
             * Merging the shared default instance is a no-op. Only fields present in other are
             * copied, and nested messages are merged rather than overwritten.
             */
            public Builder mergeFromCDataX(CDataX other) {
                if (other == CDataX.getDefaultInstance()) {
                    return this;
                }
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                if (other.hasIValue()) {
                    setIValue(other.getIValue());
                }
                if (other.hasFValue()) {
                    setFValue(other.getFValue());
                }
                if (other.hasDValue()) {
                    setDValue(other.getDValue());
                }
                // The stored object is copied directly, whether it is a String or ByteString, so
                // the value is not decoded or re-encoded.
                if (other.hasSValue()) {
                    sValue_ = other.sValue_;
                    bitField0_ |= 16;
                    onChanged();
                }
                if (other.hasBValues()) {
                    setBValues(other.getBValues());
                }
                if (other.hasTValue()) {
                    mergeTValue(other.getTValue());
                }
                if (other.hasAValues()) {
                    mergeAValues(other.getAValues());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Dzhpbtable.cDataXDescriptor;
            }

            /**
             * The builder is created lazily from the current value. After that, aValues_ is set to
             * null and every read and write goes through aValuesBuilder_.
             */
            private SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> getAValuesFieldBuilder() {
                if (aValuesBuilder_ == null) {
                    aValuesBuilder_ = new SingleFieldBuilder<>(getAValues(), getParentForChildren(), isClean());
                    aValues_ = null;
                }
                return aValuesBuilder_;
            }

            /**
             * Same hand-over as for aValues: from here on, tValueBuilder_ is the only holder of
             * the nested Table.
             */
            private SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> getTValueFieldBuilder() {
                if (tValueBuilder_ == null) {
                    tValueBuilder_ = new SingleFieldBuilder<>(getTValue(), getParentForChildren(), isClean());
                    tValue_ = null;
                }
                return tValueBuilder_;
            }

            public Builder setDValue(double dValue) {
                dValue_ = dValue;
                bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setFValue(float fValue) {
                fValue_ = fValue;
                bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setIValue(long iValue) {
                iValue_ = iValue;
                bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setIndex(int index) {
                index_ = index;
                bitField0_ |= 1;
                onChanged();
                return this;
            }

            /**
             * A null value throws a NullPointerException, and the field is left unchanged.
             */
            public Builder setSValue(String value) {
                if (value == null) {
                    throw null;
                }
                sValue_ = value;
                bitField0_ |= 16;
                onChanged();
                return this;
            }

            /**
             * The bytes are stored as given, without a UTF-8 check. getSValue checks them when it
             * reads them.
             */
            public Builder setSValueBytes(ByteString value) {
                if (value == null) {
                    throw null;
                }
                sValue_ = value;
                bitField0_ |= 16;
                onChanged();
                return this;
            }

            /**
             * The given builder is built right away. Later changes to it do not reach this field.
             */
            public Builder setTValueFromBuilder(Table.Builder builder) {
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder == null) {
                    tValue_ = builder.build();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                bitField0_ |= 64;
                onChanged();
                return this;
            }

            /**
             * The null check applies only before a field builder exists. After that, the value
             * goes to setMessage.
             */
            public Builder setTValue(Table value) {
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder == null) {
                    if (value == null) {
                        throw null;
                    } else {
                        tValue_ = value;
                    }
                } else {
                    singleFieldBuilder.setMessage(value);
                }
                bitField0_ |= 64;
                onChanged();
                return this;
            }

            /**
             * build refuses a message that lacks required fields. Use buildPartial to get one
             * anyway.
             */
            @Override
            public CDataX build() {
                CDataX result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public CDataX buildPartial() {
                CDataX cDataX = new CDataX(this);
                // When no presence bits are set, nothing is copied, and the message keeps its
                // constructor defaults and a zero bit field.
                if (this.bitField0_ != 0) {
                    copyFieldsTo(cDataX);
                }
                onBuilt();
                return cDataX;
            }

            /**
             * All fields return to their defaults and both nested builders are disposed. A later
             * access creates fresh ones.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                index_ = 0;
                iValue_ = 0L;
                fValue_ = 0.0f;
                dValue_ = 0.0d;
                sValue_ = "";
                bValues_ = ByteString.EMPTY;
                tValue_ = null;
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> tableFieldBuilder = tValueBuilder_;
                if (tableFieldBuilder != null) {
                    tableFieldBuilder.dispose();
                    tValueBuilder_ = null;
                }
                aValues_ = null;
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> arrayFieldBuilder = aValuesBuilder_;
                if (arrayFieldBuilder != null) {
                    arrayFieldBuilder.dispose();
                    aValuesBuilder_ = null;
                }
                return this;
            }

            /**
             * -129 is ~128, so only the aValues bit is cleared. Any nested builder is disposed so
             * that it stops reporting changes to this builder.
             */
            public Builder clearAValues() {
                bitField0_ &= -129;
                aValues_ = null;
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    aValuesBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * -33 is ~32, so only the bValues bit is cleared and the bytes go back to the default.
             */
            public Builder clearBValues() {
                bitField0_ &= -33;
                bValues_ = CDataX.getDefaultInstance().getBValues();
                onChanged();
                return this;
            }

            /**
             * -9 is ~8, so only the dValue bit is cleared.
             */
            public Builder clearDValue() {
                bitField0_ &= -9;
                dValue_ = 0.0d;
                onChanged();
                return this;
            }

            /**
             * -5 is ~4, so only the fValue bit is cleared.
             */
            public Builder clearFValue() {
                bitField0_ &= -5;
                fValue_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * -3 is ~2, so only the iValue bit is cleared.
             */
            public Builder clearIValue() {
                bitField0_ &= -3;
                iValue_ = 0L;
                onChanged();
                return this;
            }

            /**
             * -2 is ~1, so only the index bit is cleared. This makes the builder uninitialized
             * again.
             */
            public Builder clearIndex() {
                bitField0_ &= -2;
                index_ = 0;
                onChanged();
                return this;
            }

            /**
             * -17 is ~16, so only the sValue bit is cleared.
             */
            public Builder clearSValue() {
                sValue_ = CDataX.getDefaultInstance().getSValue();
                bitField0_ &= -17;
                onChanged();
                return this;
            }

            /**
             * -65 is ~64, so only the tValue bit is cleared, and the nested builder is dropped.
             */
            public Builder clearTValue() {
                bitField0_ &= -65;
                tValue_ = null;
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    tValueBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * Without a builder, an unset field reads as the CArray default instance, never null.
             */
            @Override
            public CArray getAValues() {
                CArray aValues;
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder == null) {
                    aValues = aValues_;
                    if (aValues == null) {
                        aValues = CArray.getDefaultInstance();
                    }
                    return aValues;
                }
                return singleFieldBuilder.getMessage();
            }

            /**
             * Asking for the nested builder marks the field as present, even if nothing is then
             * set on it.
             */
            public CArray.Builder getAValuesBuilder() {
                bitField0_ |= 128;
                onChanged();
                return getAValuesFieldBuilder().getBuilder();
            }

            @Override
            public CArrayOrBuilder getAValuesOrBuilder() {
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return aValues_ == null ? CArray.getDefaultInstance() : aValues_;
            }

            @Override
            public ByteString getBValues() {
                return bValues_;
            }

            @Override
            public CDataX getDefaultInstanceForType() {
                return CDataX.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Dzhpbtable.cDataXDescriptor;
            }

            @Override
            public double getDValue() {
                return dValue_;
            }

            @Override
            public float getFValue() {
                return fValue_;
            }

            @Override
            public long getIValue() {
                return iValue_;
            }

            @Override
            public int getIndex() {
                return index_;
            }

            /**
             * sValue_ holds either a String or a ByteString. Invalid UTF-8 is not cached, so it is
             * decoded again on every call.
             */
            @Override
            public String getSValue() {
                String stringUtf8;
                Object obj = sValue_;
                if (obj instanceof String) {
                    stringUtf8 = (String) obj;
                } else {
                    ByteString byteString = (ByteString) obj;
                    stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        sValue_ = stringUtf8;
                    }
                }
                return stringUtf8;
            }

            /**
             * The UTF-8 encoding is cached by swapping the String for the ByteString, so later
             * byte reads need no new encoding.
             */
            @Override
            public ByteString getSValueBytes() {
                Object obj = sValue_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                sValue_ = byteString;
                return byteString;
            }

            /**
             * An unset Table reads as the default instance. With a builder, the value is built
             * from the builder's current state.
             */
            @Override
            public Table getTValue() {
                Table table;
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder == null) {
                    table = tValue_;
                    if (table == null) {
                        table = Table.getDefaultInstance();
                    }
                    return table;
                }
                return singleFieldBuilder.getMessage();
            }

            /**
             * Taking this builder sets the tValue bit, so the field is serialized even when left
             * empty.
             */
            public Table.Builder getTValueBuilder() {
                bitField0_ |= 64;
                onChanged();
                return getTValueFieldBuilder().getBuilder();
            }

            @Override
            public TableOrBuilder getTValueOrBuilder() {
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return tValue_ == null ? Table.getDefaultInstance() : tValue_;
            }

            @Override
            public boolean hasAValues() {
                return (bitField0_ & 128) != 0;
            }

            @Override
            public boolean hasBValues() {
                return (bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasDValue() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasFValue() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasIValue() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasIndex() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasSValue() {
                return (bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasTValue() {
                return (bitField0_ & 64) != 0;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Dzhpbtable.cDataXFieldAccessorTable.ensureFieldAccessorsInitialized(CDataX.class, Builder.class);
            }

            /**
             * The message is incomplete until index (field 1) is set. A present tValue must itself
             * be complete. aValues is not checked.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasIndex()) {
                    return false;
                }
                return !hasTValue() || getTValue().isInitialized();
            }

            /**
             * When a non-default value is already present, the incoming message is merged field by
             * field into it. Otherwise the incoming message simply becomes the value.
             */
            public Builder mergeAValues(CArray value) {
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder == null) {
                    if ((bitField0_ & 128) != 0) {
                        CArray aValues = aValues_;
                        if (aValues != null && aValues != CArray.getDefaultInstance()) {
                            getAValuesBuilder().mergeFromArray(value);
                        } else {
                            aValues_ = value;
                        }
                    } else {
                        aValues_ = value;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(value);
                }
                if (aValues_ != null) {
                    bitField0_ |= 128;
                    onChanged();
                }
                return this;
            }

            /**
             * Merge rules match mergeAValues: an existing non-default Table absorbs the incoming
             * one field by field, and an absent or default Table is replaced outright.
             */
            public Builder mergeTValue(Table value) {
                SingleFieldBuilder<Table, Table.Builder, TableOrBuilder> singleFieldBuilder = tValueBuilder_;
                if (singleFieldBuilder == null) {
                    if ((bitField0_ & 64) != 0) {
                        Table tValue = tValue_;
                        if (tValue != null && tValue != Table.getDefaultInstance()) {
                            getTValueBuilder().mergeFromTable(value);
                        } else {
                            tValue_ = value;
                        }
                    } else {
                        tValue_ = value;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(value);
                }
                if (tValue_ != null) {
                    bitField0_ |= 64;
                    onChanged();
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected at once with a NullPointerException (throw null),
                // before any input is consumed.
                if (extensionRegistry == null) {
                    throw null;
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left by three, OR'd with the wire
                        // type. For example, 8 is field 1 as a varint (1<<3|0), 29 is field 3 as a
                        // 32-bit fixed value (3<<3|5), and 58 is field 7 as a length-delimited
                        // value (7<<3|2).
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 means the end of input, so parsing stops without error.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                index_ = input.readInt32();
                                bitField0_ |= 1;
                                break;
                            case 16:
                                iValue_ = input.readInt64();
                                bitField0_ |= 2;
                                break;
                            // Float is encoded as fixed 32 bits, so its tag uses wire type 5
                            // rather than the varint type.
                            case 29:
                                fValue_ = input.readFloat();
                                bitField0_ |= 4;
                                break;
                            // Double is encoded as fixed 64 bits: 4<<3|1 gives 33.
                            case 33:
                                dValue_ = input.readDouble();
                                bitField0_ |= 8;
                                break;
                            // The raw bytes are stored without UTF-8 decoding. getSValue decodes
                            // them lazily and caches the String only when the bytes are valid
                            // UTF-8.
                            case 42:
                                sValue_ = input.readBytes();
                                bitField0_ |= 16;
                                break;
                            case 50:
                                bValues_ = input.readBytes();
                                bitField0_ |= 32;
                                break;
                            // Nested messages are read straight into the field builder, so a
                            // repeated tag 7 merges into the existing value instead of replacing
                            // it.
                            case 58:
                                input.readMessage(getTValueFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 64;
                                break;
                            case 66:
                                input.readMessage(getAValuesFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 128;
                                break;
                            // Unrecognised fields are kept in the unknown-field set and written
                            // back out by writeTo. Parsing stops only when the superclass reports
                            // an end-group tag.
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

            public Builder setAValues(CArray value) {
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder == null) {
                    if (value == null) {
                        throw null;
                    } else {
                        aValues_ = value;
                    }
                } else {
                    singleFieldBuilder.setMessage(value);
                }
                bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder setAValuesFromBuilder(CArray.Builder builderForValue) {
                SingleFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> singleFieldBuilder = aValuesBuilder_;
                if (singleFieldBuilder == null) {
                    aValues_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder setBValues(ByteString value) {
                if (value == null) {
                    throw null;
                }
                bValues_ = value;
                bitField0_ |= 32;
                onChanged();
                return this;
            }
        }
    }

    public interface CDataXOrBuilder extends MessageOrBuilder {
        CArray getAValues();

        CArrayOrBuilder getAValuesOrBuilder();

        ByteString getBValues();

        double getDValue();

        float getFValue();

        long getIValue();

        int getIndex();

        String getSValue();

        ByteString getSValueBytes();

        Table getTValue();

        TableOrBuilder getTValueOrBuilder();

        boolean hasAValues();

        boolean hasBValues();

        boolean hasDValue();

        boolean hasFValue();

        boolean hasIValue();

        boolean hasIndex();

        boolean hasSValue();

        boolean hasTValue();
    }
}

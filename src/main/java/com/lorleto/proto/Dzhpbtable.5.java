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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Dzhpbtable {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor tableDescriptor;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable;
    private static final Descriptors.Descriptor cDataDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataFieldAccessorTable;
    private static final Descriptors.Descriptor tableDescriptor2;

    public interface TableOrBuilder extends MessageOrBuilder {
        CData getData(int i);

        int getDataCount();

        List<CData> getDataList();

        CDataOrBuilder getDataOrBuilder(int i);

        List<? extends CDataOrBuilder> getDataOrBuilderList();

        CDataX getDataX(int i);

        int getDataXCount();

        List<CDataX> getDataXList();

        CDataXOrBuilder getDataXOrBuilder(int i);

        List<? extends CDataXOrBuilder> getDataXOrBuilderList();

        CInfo getInfo(int i);

        int getInfoCount();

        List<CInfo> getInfoList();

        CInfoOrBuilder getInfoOrBuilder(int i);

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
        double getDValues(int i);

        int getDValuesCount();

        List<Double> getDValuesList();

        float getFValues(int i);

        int getFValuesCount();

        List<Float> getFValuesList();

        long getIValues(int i);

        int getIValuesCount();

        List<Long> getIValuesList();

        String getSValues(int i);

        ByteString getSValuesBytes(int i);

        int getSValuesCount();

        List<String> getSValuesList();
    }

    /**
     * Immutable row message: an index that must be set plus typed repeated value lists, including
     * nested Table and CArray messages.
     */
    public static final class CData extends GeneratedMessage implements CDataOrBuilder {
        public static final int AVALUES_FIELD_NUMBER = 8;
        public static final int BVALUES_FIELD_NUMBER = 6;
        public static final int DVALUES_FIELD_NUMBER = 4;
        public static final int FVALUES_FIELD_NUMBER = 3;
        public static final int INDEX_FIELD_NUMBER = 1;
        public static final int IVALUES_FIELD_NUMBER = 2;
        public static final int SVALUES_FIELD_NUMBER = 5;
        public static final int TVALUES_FIELD_NUMBER = 7;
        public static final int XVALUES_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0;
        private static final CData defaultInstance;
        private static final Parser<CData> PARSER;
        private int bitField0_;
        private int index_ = 0;
        private Internal.LongList iValues_ = emptyLongList();
        private int iValuesMemoizedSerializedSize = -1;
        private Internal.FloatList fValues_ = emptyFloatList();
        private int fValuesMemoizedSerializedSize = -1;
        private Internal.DoubleList dValues_ = emptyDoubleList();
        private int dValuesMemoizedSerializedSize = -1;
        private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();
        private Internal.ProtobufList<ByteString> bValues_ = emptyList(ByteString.class);
        private List<Table> tValues_;
        private List<CArray> aValues_;
        private Internal.LongList xValues_ = emptyLongList();
        private int xValuesMemoizedSerializedSize = -1;
        private byte memoizedIsInitialized = -1;

        // Checks the protobuf runtime version, then creates the shared default instance and parser.
        static {
            // Fails class loading when the protobuf runtime is older than the version this code
            // needs.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    CData.class.getName());
            defaultInstance = new CData();
            PARSER = new AbstractParser<CData>() {
                @Override
                public CData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    CData.Builder builder = CData.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Whatever was merged before the failure is attached to the exception, so
                        // callers can inspect the partial message.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the required-field check; the callers of parsePartialFrom
                    // decide whether a missing index is an error.
                    return builder.buildPartial();
                }
            };
        }

        private CData(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every repeated field starts as an empty list so the getters never return null.
         */
        private CData() {
            iValues_ = emptyLongList();
            fValues_ = emptyFloatList();
            dValues_ = emptyDoubleList();
            sValues_ = LazyStringArrayList.emptyList();
            bValues_ = emptyList(ByteString.class);
            tValues_ = Collections.emptyList();
            aValues_ = Collections.emptyList();
            xValues_ = emptyLongList();
        }

        public static CData getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return cDataDescriptor;
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every new builder begins with all fields empty.
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(CData cData) {
            // Copies the given message into a fresh builder; the argument itself is left
            // unchanged.
            return defaultInstance.toBuilder().mergeFrom(cData);
        }

        public static CData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static CData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static CData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static CData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, codedInputStream);
        }

        public static CData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static CData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, inputStream);
        }

        public static CData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static CData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static Parser<CData> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CData)) {
                // A non-CData argument falls back to the generic descriptor-based comparison
                // rather than returning false.
                return super.equals(obj);
            }
            CData cData = (CData) obj;
            if (hasIndex() != cData.hasIndex()) {
                return false;
            }
            if (hasIndex() && getIndex() != cData.getIndex()) {
                return false;
            }
            if (!getIValuesList().equals(cData.getIValuesList())) {
                return false;
            }
            if (!getFValuesList().equals(cData.getFValuesList())) {
                return false;
            }
            if (!getDValuesList().equals(cData.getDValuesList())) {
                return false;
            }
            if (!getSValuesList().equals(cData.getSValuesList())) {
                return false;
            }
            if (!getBValuesList().equals(cData.getBValuesList())) {
                return false;
            }
            if (!getTValuesList().equals(cData.getTValuesList())) {
                return false;
            }
            if (!getAValuesList().equals(cData.getAValuesList())) {
                return false;
            }
            if (!getXValuesList().equals(cData.getXValuesList())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages parsed from different extra
            // bytes are not equal.
            return getUnknownFields().equals(cData.getUnknownFields());
        }

        @Override
        public CArray getAValues(int i) {
            return this.aValues_.get(i);
        }

        @Override
        public int getAValuesCount() {
            return this.aValues_.size();
        }

        @Override
        public List<CArray> getAValuesList() {
            return this.aValues_;
        }

        @Override
        public CArrayOrBuilder getAValuesOrBuilder(int i) {
            return this.aValues_.get(i);
        }

        @Override
        public List<? extends CArrayOrBuilder> getAValuesOrBuilderList() {
            return this.aValues_;
        }

        @Override
        public ByteString getBValues(int i) {
            return this.bValues_.get(i);
        }

        @Override
        public int getBValuesCount() {
            return this.bValues_.size();
        }

        @Override
        public List<ByteString> getBValuesList() {
            return this.bValues_;
        }

        @Override
        public CData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public double getDValues(int i) {
            return this.dValues_.getDouble(i);
        }

        @Override
        public int getDValuesCount() {
            return this.dValues_.size();
        }

        @Override
        public List<Double> getDValuesList() {
            return this.dValues_;
        }

        @Override
        public float getFValues(int i) {
            return this.fValues_.getFloat(i);
        }

        @Override
        public int getFValuesCount() {
            return this.fValues_.size();
        }

        @Override
        public List<Float> getFValuesList() {
            return this.fValues_;
        }

        @Override
        public int getIndex() {
            return this.index_;
        }

        @Override
        public long getIValues(int i) {
            return this.iValues_.getLong(i);
        }

        @Override
        public int getIValuesCount() {
            return this.iValues_.size();
        }

        @Override
        public List<Long> getIValuesList() {
            return this.iValues_;
        }

        @Override
        public Parser<CData> getParserForType() {
            return PARSER;
        }

        @Override
        public String getSValues(int i) {
            return this.sValues_.get(i);
        }

        @Override
        public ByteString getSValuesBytes(int i) {
            return this.sValues_.getByteString(i);
        }

        @Override
        public int getSValuesCount() {
            return this.sValues_.size();
        }

        @Override
        public ProtocolStringList getSValuesList() {
            return this.sValues_;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet; the result is cached because the
            // message does not change after it is built.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // Bit 0 of bitField0_ marks index as present; it is only written, hashed and compared
            // when set, so an unset index and an index of 0 differ.
            int i2 = this.bitField0_ & 1;
            int i3 = 0;
            if (i2 != 0) {
                i3 = 0 + CodedOutputStream.computeInt32Size(1, this.index_);
            }
            int i4 = 0;
            for (int i5 = 0; i5 < this.iValues_.size(); i5++) {
                i4 += CodedOutputStream.computeInt64SizeNoTag(this.iValues_.getLong(i5));
            }
            int i6 = i3 + i4;
            if (!getIValuesList().isEmpty()) {
                // A packed field costs one tag byte plus a varint length, and only when the list
                // is non-empty; an empty packed list writes nothing at all.
                i6 = i6 + 1 + CodedOutputStream.computeInt32SizeNoTag(i4);
            }
            // Cached because writeTo emits it as the length prefix of the packed iValues run;
            // getSerializedSize must run before writeTo so this holds the current value, not -1.
            this.iValuesMemoizedSerializedSize = i4;
            // Floats pack at a fixed 4 bytes each, so three values give a 12-byte payload plus a
            // 1-byte tag and a 1-byte length, 14 bytes in total.
            int size = getFValuesList().size() * 4;
            int i7 = i6 + size;
            if (!getFValuesList().isEmpty()) {
                i7 = i7 + 1 + CodedOutputStream.computeInt32SizeNoTag(size);
            }
            this.fValuesMemoizedSerializedSize = size;
            // Doubles pack at a fixed 8 bytes each, so two values give a 16-byte payload plus tag
            // and length, 18 bytes in total.
            int size2 = getDValuesList().size() * 8;
            int i8 = i7 + size2;
            if (!getDValuesList().isEmpty()) {
                i8 = i8 + 1 + CodedOutputStream.computeInt32SizeNoTag(size2);
            }
            this.dValuesMemoizedSerializedSize = size2;
            int i9 = 0;
            for (int i10 = 0; i10 < this.sValues_.size(); i10++) {
                i9 += GeneratedMessage.computeStringSizeNoTag(this.sValues_.getRaw(i10));
            }
            // Strings are not packed: each element carries its own 1-byte tag next to its
            // length-prefixed bytes.
            int size3 = i8 + i9 + (getSValuesList().size() * 1);
            int i11 = 0;
            for (int i12 = 0; i12 < this.bValues_.size(); i12++) {
                i11 += CodedOutputStream.computeBytesSizeNoTag(this.bValues_.get(i12));
            }
            // Byte strings are also unpacked, with one tag byte per element, the same as the
            // strings above.
            int size4 = size3 + i11 + (getBValuesList().size() * 1);
            for (int i13 = 0; i13 < this.tValues_.size(); i13++) {
                size4 += CodedOutputStream.computeMessageSize(7, this.tValues_.get(i13));
            }
            for (int i14 = 0; i14 < this.aValues_.size(); i14++) {
                size4 += CodedOutputStream.computeMessageSize(8, this.aValues_.get(i14));
            }
            int i15 = 0;
            for (int i16 = 0; i16 < this.xValues_.size(); i16++) {
                // xValues are sized with the zigzag rule, so small negative numbers stay short: -1
                // encodes in 1 byte where an int64 would take 10.
                i15 += CodedOutputStream.computeSInt64SizeNoTag(this.xValues_.getLong(i16));
            }
            int i17 = size4 + i15;
            if (!getXValuesList().isEmpty()) {
                i17 = i17 + 1 + CodedOutputStream.computeInt32SizeNoTag(i15);
            }
            this.xValuesMemoizedSerializedSize = i15;
            // Unknown fields kept from parsing count toward the size, so they round-trip
            // unchanged.
            int serializedSize = i17 + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public Table getTValues(int i) {
            return this.tValues_.get(i);
        }

        @Override
        public int getTValuesCount() {
            return this.tValues_.size();
        }

        @Override
        public List<Table> getTValuesList() {
            return this.tValues_;
        }

        @Override
        public TableOrBuilder getTValuesOrBuilder(int i) {
            return this.tValues_.get(i);
        }

        @Override
        public List<? extends TableOrBuilder> getTValuesOrBuilderList() {
            return this.tValues_;
        }

        @Override
        public long getXValues(int i) {
            return this.xValues_.getLong(i);
        }

        @Override
        public int getXValuesCount() {
            return this.xValues_.size();
        }

        @Override
        public List<Long> getXValuesList() {
            return this.xValues_;
        }

        @Override
        public boolean hasIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // A hashCode of 0 counts as not yet computed, so a message whose real hash is 0 is
            // recomputed on every call.
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasIndex()) {
                // Each present field mixes in its field number before its value, so equal values
                // in different fields hash differently.
                hashCode = (((hashCode * 37) + 1) * 53) + getIndex();
            }
            if (getIValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 2) * 53) + getIValuesList().hashCode();
            }
            if (getFValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 3) * 53) + getFValuesList().hashCode();
            }
            if (getDValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 4) * 53) + getDValuesList().hashCode();
            }
            if (getSValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 5) * 53) + getSValuesList().hashCode();
            }
            if (getBValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 6) * 53) + getBValuesList().hashCode();
            }
            if (getTValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 7) * 53) + getTValuesList().hashCode();
            }
            if (getAValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 8) * 53) + getAValuesList().hashCode();
            }
            if (getXValuesCount() > 0) {
                hashCode = (((hashCode * 37) + 9) * 53) + getXValuesList().hashCode();
            }
            // The hash is cached without any locking; this works because the message is immutable
            // once built.
            int hashCode2 = getUnknownFields().hashCode() + (hashCode * 29);
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return cDataFieldAccessorTable.ensureFieldAccessorsInitialized(CData.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // The check result is cached: 1 means initialized, 0 means not, and -1 means it has
            // not been computed yet.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // index is a required field, so a message without it is never initialized, even if
            // every other field is set.
            if (!hasIndex()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // Nested tables must be initialized as well; aValues entries are not checked here.
            for (int i = 0; i < getTValuesCount(); i++) {
                if (!getTValues(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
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
            // The default instance has no content to copy, so a fresh builder is enough.
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the memoized packed payload sizes that are written below as length prefixes;
            // without this call a fresh message would write -1.
            getSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeInt32(1, this.index_);
            }
            if (getIValuesList().size() > 0) {
                // 18 is the wire tag for field 2 with the length-delimited type, (2 << 3) | 2; the
                // packed length follows it.
                codedOutputStream.writeUInt32NoTag(18);
                codedOutputStream.writeUInt32NoTag(this.iValuesMemoizedSerializedSize);
            }
            for (int i = 0; i < this.iValues_.size(); i++) {
                codedOutputStream.writeInt64NoTag(this.iValues_.getLong(i));
            }
            if (getFValuesList().size() > 0) {
                // 26 is field 3 with the length-delimited type, (3 << 3) | 2.
                codedOutputStream.writeUInt32NoTag(26);
                codedOutputStream.writeUInt32NoTag(this.fValuesMemoizedSerializedSize);
            }
            for (int i2 = 0; i2 < this.fValues_.size(); i2++) {
                codedOutputStream.writeFloatNoTag(this.fValues_.getFloat(i2));
            }
            if (getDValuesList().size() > 0) {
                // 34 is field 4 with the length-delimited type, (4 << 3) | 2.
                codedOutputStream.writeUInt32NoTag(34);
                codedOutputStream.writeUInt32NoTag(this.dValuesMemoizedSerializedSize);
            }
            for (int i3 = 0; i3 < this.dValues_.size(); i3++) {
                codedOutputStream.writeDoubleNoTag(this.dValues_.getDouble(i3));
            }
            for (int i4 = 0; i4 < this.sValues_.size(); i4++) {
                GeneratedMessage.writeString(codedOutputStream, 5, this.sValues_.getRaw(i4));
            }
            for (int i5 = 0; i5 < this.bValues_.size(); i5++) {
                codedOutputStream.writeBytes(6, this.bValues_.get(i5));
            }
            for (int i6 = 0; i6 < this.tValues_.size(); i6++) {
                codedOutputStream.writeMessage(7, this.tValues_.get(i6));
            }
            for (int i7 = 0; i7 < this.aValues_.size(); i7++) {
                codedOutputStream.writeMessage(8, this.aValues_.get(i7));
            }
            if (getXValuesList().size() > 0) {
                // 74 is field 9 with the length-delimited type, (9 << 3) | 2; the values that
                // follow must be zigzag-encoded to match the size computed earlier.
                codedOutputStream.writeUInt32NoTag(74);
                codedOutputStream.writeUInt32NoTag(this.xValuesMemoizedSerializedSize);
            }
            for (int i8 = 0; i8 < this.xValues_.size(); i8++) {
                codedOutputStream.writeSInt64NoTag(this.xValues_.getLong(i8));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CDataOrBuilder {
            private RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aValuesBuilder_;
            private int bitField0_;
            private int builderBitField1_;
            private Internal.LongList iValues_ = CData.emptyLongList();
            private Internal.FloatList fValues_ = CData.emptyFloatList();
            private RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tValuesBuilder_;
        }
    }
}

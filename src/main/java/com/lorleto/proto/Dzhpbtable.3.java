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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Dzhpbtable {
    private static Descriptors.FileDescriptor
            fileDescriptor;
    private static final Descriptors.Descriptor cInfoDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            cInfoFieldAccessorTable;
    private static final Descriptors.Descriptor arrayDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            cArrayFieldAccessorTable;
    private static final Descriptors.Descriptor cDataDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            cDataFieldAccessorTable;
    private static final Descriptors.Descriptor cDataXDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            cDataXFieldAccessorTable;
    private static final Descriptors.Descriptor tableDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            tableFieldAccessorTable;

    public interface CDataXOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>required int32 index = 1;</code>
         * @return Whether the index field is set.
         */
        boolean hasIndex();
        /**
         * <code>required int32 index = 1;</code>
         * @return The index.
         */
        int getIndex();

        /**
         * <code>optional int64 iValue = 2;</code>
         * @return Whether the iValue field is set.
         */
        boolean hasIValue();
        /**
         * <code>optional int64 iValue = 2;</code>
         * @return The iValue.
         */
        long getIValue();

        /**
         * <code>optional float fValue = 3;</code>
         * @return Whether the fValue field is set.
         */
        boolean hasFValue();
        /**
         * <code>optional float fValue = 3;</code>
         * @return The fValue.
         */
        float getFValue();

        /**
         * <code>optional double dValue = 4;</code>
         * @return Whether the dValue field is set.
         */
        boolean hasDValue();
        /**
         * <code>optional double dValue = 4;</code>
         * @return The dValue.
         */
        double getDValue();

        /**
         * <code>optional string sValue = 5;</code>
         * @return Whether the sValue field is set.
         */
        boolean hasSValue();
        /**
         * <code>optional string sValue = 5;</code>
         * @return The sValue.
         */
        String getSValue();
        /**
         * <code>optional string sValue = 5;</code>
         * @return The bytes for sValue.
         */
        ByteString
        getSValueBytes();

        /**
         * <code>optional bytes bValues = 6;</code>
         * @return Whether the bValues field is set.
         */
        boolean hasBValues();
        /**
         * <code>optional bytes bValues = 6;</code>
         * @return The bValues.
         */
        ByteString getBValues();

        /**
         * <code>optional Table tValue = 7;</code>
         * @return Whether the tValue field is set.
         */
        boolean hasTValue();
        /**
         * <code>optional Table tValue = 7;</code>
         * @return The tValue.
         */
        Table getTValue();
        /**
         * <code>optional Table tValue = 7;</code>
         */
        TableOrBuilder getTValueOrBuilder();

        /**
         * <code>optional CArray aValues = 8;</code>
         * @return Whether the aValues field is set.
         */
        boolean hasAValues();
        /**
         * <code>optional CArray aValues = 8;</code>
         * @return The aValues.
         */
        CArray getAValues();
        /**
         * <code>optional CArray aValues = 8;</code>
         */
        CArrayOrBuilder getAValuesOrBuilder();
    }

    public interface CArrayOrBuilder extends MessageOrBuilder {
        double getDValues(int index);

        int getDValuesCount();

        List<Double> getDValuesList();

        float getFValues(int index);

        int getFValuesCount();

        List<Float> getFValuesList();

        long getIValues(int index);

        int getIValuesCount();

        List<Long> getIValuesList();

        String getSValues(int index);

        ByteString getSValuesBytes(int index);

        int getSValuesCount();

        List<String> getSValuesList();
    }

    public interface CInfoOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        int getRatio();

        int getType();

        boolean hasName();

        boolean hasRatio();

        boolean hasType();
    }

    public static final class Table extends GeneratedMessage implements TableOrBuilder {
        private static final Table DEFAULT_INSTANCE;
        private static final Parser<Table> PARSER;

        public static final class Builder extends GeneratedMessage.Builder<Table.Builder> implements TableOrBuilder {
            private int bitField0_;
            private int tiid_;
            private RepeatedFieldBuilder<CInfo, CInfo.Builder, CInfoOrBuilder> infoBuilder_;
            private RepeatedFieldBuilder<CData, CData.Builder, CDataOrBuilder> dataBuilder_;
            private RepeatedFieldBuilder<CDataX, CDataX.Builder, CDataXOrBuilder> dataXBuilder_;
            private List<CInfo> info_ = Collections.emptyList();
            private List<CData> data_ = Collections.emptyList();
            private List<CDataX> dataX_ = Collections.emptyList();
            private Object name_ = "";
            private Object memo_ = "";

            @Override
            public CInfoOrBuilder getInfoOrBuilder(int index) {
                // While no RepeatedFieldBuilder exists the plain list holds the elements; once one
                // is created it owns them, so every accessor must check which store is live.
                if (infoBuilder_ == null) {
                    return info_.get(index);
                }
                return infoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CInfoOrBuilder> getInfoOrBuilderList() {
                if (infoBuilder_ != null) {
                    return infoBuilder_.getMessageOrBuilderList();
                }
                // Wrapped so callers cannot add to the builder's list and skip ensureInfoIsMutable
                // and onChanged.
                return Collections.unmodifiableList(info_);
            }

            @Override
            public String getMemo() {
                Object ref = memo_;
                // A ByteString that is not valid UTF-8 is decoded with replacement characters but
                // left stored as bytes, so getMemoBytes still returns the exact original bytes;
                // only valid input is cached as a String.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        memo_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getMemoBytes() {
                Object ref = memo_;
                // Caches the UTF-8 encoding in place of the String, so repeated calls return the
                // same ByteString without re-encoding; the field then holds bytes until getMemo
                // converts it back.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    memo_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public String getName() {
                Object ref = name_;
                // Same lazy conversion as getMemo: invalid UTF-8 is decoded for the caller but
                // never replaces the stored bytes, so the raw value survives a round trip.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getNameBytes() {
                Object ref = name_;
                // Swaps the String for its UTF-8 bytes so later serialization and repeated calls
                // reuse one encoding.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public int getTiid() {
                return tiid_;
            }

            public Table.Builder addData(CData value) {
                if (dataBuilder_ == null) {
                    // The null check only runs on the plain-list path; on the builder path
                    // addMessage is relied on to reject null.
                    Objects.requireNonNull(value);
                    // data_ starts as the shared immutable empty list, so it must be replaced with
                    // a private mutable copy before the first add.
                    ensureDataIsMutable();
                    data_.add(value);
                    onChanged();
                } else {
                    dataBuilder_.addMessage(value);
                }
                return this;
            }

            public Table.Builder setMemoBytes(ByteString value) {
                Objects.requireNonNull(value);
                memo_ = value;
                // Bit 0x20 marks memo as present; hasMemo reads the same bit, so an empty string
                // set here still counts as set.
                bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMemo() {
                return (bitField0_ & 0x20) != 0;
            }

            @Override
            public boolean hasName() {
                return (bitField0_ & 0x10) != 0;
            }

            @Override
            public boolean hasTiid() {
                return (bitField0_ & 1) != 0;
            }

            public CData.Builder addDataBuilder() {
                return (CData.Builder) getDataFieldBuilder().addBuilder(CData.getDefaultInstance());
            }

            public Table.Builder setName(String value) {
                Objects.requireNonNull(value);
                name_ = value;
                // Bit 0x10 is the presence bit for name, shared with setNameBytes and hasName.
                bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Dzhpbtable.tableFieldAccessorTable.ensureFieldAccessorsInitialized(Table.class, Table.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Only data and dataX elements are checked; info elements and tiid, name and memo
                // never make a Table uninitialized.
                for (int i = 0; i < getDataCount(); i++) {
                    if (!getData(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getDataXCount(); i++) {
                    if (!getDataX(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public CData.Builder addDataBuilder(int index) {
                return (CData.Builder) getDataFieldBuilder().addBuilder(index, CData.getDefaultInstance());
            }

            public Table.Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                name_ = value;
                bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Table.Builder addDataX(int index, CDataX.Builder builderForValue) {
                if (dataXBuilder_ == null) {
                    ensureDataXIsMutable();
                    // builderForValue.build() throws if that element lacks required fields, so a
                    // bad element is rejected here rather than at Table.build().
                    dataX_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    dataXBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Table.Builder setTiid(int value) {
                tiid_ = value;
                // Bit 1 is the presence bit for tiid, so setTiid(0) still makes hasTiid true.
                bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Table.Builder addDataX(int index, CDataX value) {
                if (dataXBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureDataXIsMutable();
                    dataX_.add(index, value);
                    onChanged();
                } else {
                    dataXBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Table.Builder addDataX(CDataX.Builder builderForValue) {
                if (dataXBuilder_ == null) {
                    ensureDataXIsMutable();
                    dataX_.add(builderForValue.build());
                    onChanged();
                } else {
                    dataXBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Table.Builder addDataX(CDataX value) {
                if (dataXBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureDataXIsMutable();
                    dataX_.add(value);
                    onChanged();
                } else {
                    dataXBuilder_.addMessage(value);
                }
                return this;
            }

            public CDataX.Builder addDataXBuilder() {
                return (CDataX.Builder) getDataXFieldBuilder().addBuilder(CDataX.getDefaultInstance());
            }

            public CDataX.Builder addDataXBuilder(int index) {
                return (CDataX.Builder) getDataXFieldBuilder().addBuilder(index, CDataX.getDefaultInstance());
            }

            public Table.Builder addInfo(int index, CInfo.Builder builderForValue) {
                if (infoBuilder_ == null) {
                    ensureInfoIsMutable();
                    info_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    infoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Table.Builder addInfo(int index, CInfo value) {
                if (infoBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureInfoIsMutable();
                    info_.add(index, value);
                    onChanged();
                } else {
                    infoBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Table.Builder addInfo(CInfo.Builder builderForValue) {
                if (infoBuilder_ == null) {
                    ensureInfoIsMutable();
                    info_.add(builderForValue.build());
                    onChanged();
                } else {
                    infoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Table.Builder addInfo(CInfo value) {
                if (infoBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureInfoIsMutable();
                    info_.add(value);
                    onChanged();
                } else {
                    infoBuilder_.addMessage(value);
                }
                return this;
            }

            public CInfo.Builder addInfoBuilder() {
                return (CInfo.Builder) getInfoFieldBuilder().addBuilder(CInfo.getDefaultInstance());
            }

            public CInfo.Builder addInfoBuilder(int index) {
                return (CInfo.Builder) getInfoFieldBuilder().addBuilder(index, CInfo.getDefaultInstance());
            }

            @Override
            public Table build() {
                Table result = buildPartial();
                // build() refuses a Table whose data or dataX elements lack required fields; use
                // buildPartial() to get the incomplete message anyway.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Table buildPartial() {
                Table result = new Table(this);
                // Repeated fields are copied before the singular ones; buildPartial0 is skipped
                // when no presence bit is set, leaving the defaults the constructor gave.
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // Lets a parent builder know this nested builder has produced a message, so later
                // changes notify it again.
                onBuilt();
                return result;
            }

            private Builder() {}

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }
        }
    }

    public interface TableOrBuilder extends MessageOrBuilder {
        CData getData(int index);

        int getDataCount();

        List<CData> getDataList();

        CDataOrBuilder getDataOrBuilder(int index);

        List<? extends CDataOrBuilder> getDataOrBuilderList();

        CDataX getDataX(int index);

        int getDataXCount();

        List<CDataX> getDataXList();

        CDataXOrBuilder getDataXOrBuilder(int index);

        List<? extends CDataXOrBuilder> getDataXOrBuilderList();

        CInfo getInfo(int index);

        int getInfoCount();

        List<CInfo> getInfoList();

        CInfoOrBuilder getInfoOrBuilder(int index);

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

    /**
     * A single cell value: index is required, and each optional value field has its own presence
     * bit in bitField0_, so zero, empty string or empty bytes are distinguishable from absent.
     */
    public static final class CDataX extends
            GeneratedMessage
            implements CDataXOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CDataX DEFAULT_INSTANCE;
        private static final Parser<CDataX> PARSER;
        private int bitField0_;

        static {
            // Fails class loading if the protobuf runtime on the classpath is older than the
            // 4.30.0 generated code expects.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    CDataX.class.getName());
            // DEFAULT_INSTANCE is created before PARSER and before any newBuilder call, since
            // newBuilder copies from it.
            DEFAULT_INSTANCE = new CDataX();
            PARSER = new AbstractParser<CDataX>() {
                @Override
                public CDataX parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    CDataX.Builder builder = CDataX.newBuilder();
                    try {
                        // Parses into a builder so that on any failure the fields read so far can
                        // be attached to the exception via buildPartial().
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // A missing required field is reported as InvalidProtocolBufferException,
                        // the only checked type callers of the parser expect.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped the same way so every failure carries the
                        // partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial, not build: the required-field check is left to the parseFrom
                    // wrappers of AbstractParser.
                    return builder.buildPartial();
                }
            };
        }

        public static CDataX getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Dzhpbtable.cDataXDescriptor;
        }

        public static CDataX.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<CDataX> parser() {
            return PARSER;
        }

        @Override
        public Parser<CDataX> getParserForType() {
            return PARSER;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Dzhpbtable.cDataXFieldAccessorTable.ensureFieldAccessorsInitialized(CDataX.class, CDataX.Builder.class);
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_ = 0;
        /**
         * <code>required int32 index = 1;</code>
         * @return Whether the index field is set.
         */
        @Override
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>required int32 index = 1;</code>
         * @return The index.
         */
        @Override
        public int getIndex() {
            return index_;
        }

        public static final int IVALUE_FIELD_NUMBER = 2;
        private long iValue_ = 0L;
        /**
         * <code>optional int64 iValue = 2;</code>
         * @return Whether the iValue field is set.
         */
        @Override
        public boolean hasIValue() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int64 iValue = 2;</code>
         * @return The iValue.
         */
        @Override
        public long getIValue() {
            return iValue_;
        }

        public static final int FVALUE_FIELD_NUMBER = 3;
        private float fValue_ = 0F;
        /**
         * <code>optional float fValue = 3;</code>
         * @return Whether the fValue field is set.
         */
        @Override
        public boolean hasFValue() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional float fValue = 3;</code>
         * @return The fValue.
         */
        @Override
        public float getFValue() {
            return fValue_;
        }

        public static final int DVALUE_FIELD_NUMBER = 4;
        private double dValue_ = 0D;
        /**
         * <code>optional double dValue = 4;</code>
         * @return Whether the dValue field is set.
         */
        @Override
        public boolean hasDValue() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional double dValue = 4;</code>
         * @return The dValue.
         */
        @Override
        public double getDValue() {
            return dValue_;
        }

        public static final int SVALUE_FIELD_NUMBER = 5;
        /**
         * volatile because the getters below replace a String with a ByteString or back on read,
         * and other threads must see a complete object.
         */
        private volatile Object sValue_ = "";
        /**
         * <code>optional string sValue = 5;</code>
         * @return Whether the sValue field is set.
         */
        @Override
        public boolean hasSValue() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional string sValue = 5;</code>
         * @return The sValue.
         */
        @Override
        public String getSValue() {
            Object ref = sValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Invalid UTF-8 is decoded with replacement characters for the caller but the
                // original bytes stay stored, so re-serializing keeps them unchanged.
                if (bs.isValidUtf8()) {
                    sValue_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string sValue = 5;</code>
         * @return The bytes for sValue.
         */
        @Override
        public ByteString
        getSValueBytes() {
            Object ref = sValue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Caches the encoding so serialization and later calls reuse it instead of
                // re-encoding.
                sValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BVALUES_FIELD_NUMBER = 6;
        private ByteString bValues_;
        /**
         * <code>optional bytes bValues = 6;</code>
         * @return Whether the bValues field is set.
         */
        @Override
        public boolean hasBValues() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional bytes bValues = 6;</code>
         * @return The bValues.
         */
        @Override
        public ByteString getBValues() {
            return bValues_;
        }

        public static final int TVALUE_FIELD_NUMBER = 7;
        private Table tValue_;
        /**
         * <code>optional Table tValue = 7;</code>
         * @return Whether the tValue field is set.
         */
        @Override
        public boolean hasTValue() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>optional Table tValue = 7;</code>
         * @return The tValue.
         */
        @Override
        public Table getTValue() {
            // An unset message field returns the shared empty Table, never null; use hasTValue to
            // tell absent from empty.
            return tValue_ == null ? Table.getDefaultInstance() : tValue_;
        }

        /**
         * <code>optional Table tValue = 7;</code>
         */
        @Override
        public TableOrBuilder getTValueOrBuilder() {
            return tValue_ == null ? Table.getDefaultInstance() : tValue_;
        }

        public static final int AVALUES_FIELD_NUMBER = 8;
        private CArray aValues_;
        /**
         * <code>optional CArray aValues = 8;</code>
         * @return Whether the aValues field is set.
         */
        @Override
        public boolean hasAValues() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>optional CArray aValues = 8;</code>
         * @return The aValues.
         */
        @Override
        public CArray getAValues() {
            // Never null: an unset aValues reads as the empty CArray.
            return aValues_ == null ? CArray.getDefaultInstance() : aValues_;
        }

        /**
         * <code>optional CArray aValues = 8;</code>
         */
        @Override
        public CArrayOrBuilder getAValuesOrBuilder() {
            return aValues_ == null ? CArray.getDefaultInstance() : aValues_;
        }

        /**
         * 1 means initialized, 0 means not, and any other value means not yet computed; the
         * default 0 reads as not initialized only if set by the code below, since the field starts
         * at its Java default.
         */
        private byte memoizedIsInitialized;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // index is the only required field of CDataX; a missing index makes the whole message,
            // and any Table holding it, uninitialized.
            if (!hasIndex()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Only a present tValue is checked, and it is checked deeply; aValues has no required
            // fields to check.
            if (hasTValue()) {
                if (!getTValue().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; the message is immutable, so the cached
            // size stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Only fields whose presence bit is set are written, so an explicit 0 still costs its
            // tag and value while an unset field costs nothing.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeInt32Size(1, index_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeInt64Size(2, iValue_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeFloatSize(3, fValue_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeDoubleSize(4, dValue_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += GeneratedMessage.computeStringSize(5, sValue_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream
                        .computeBytesSize(6, bValues_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(7, getTValue());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(8, getAValues());
            }
            // Unknown fields read during parsing are kept and written back, so their size is
            // counted too.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CDataX)) {
                // A non-CDataX argument is left to the superclass comparison instead of returning
                // false outright.
                return super.equals(obj);
            }
            CDataX other = (CDataX) obj;

            // Presence is compared first, so a field set to 0 does not equal the same field left
            // unset.
            if (hasIndex() != other.hasIndex()) {
                return false;
            }
            if (hasIndex()) {
                if (getIndex()
                        != other.getIndex()) {
                    return false;
                }
            }
            if (hasIValue() != other.hasIValue()) {
                return false;
            }
            if (hasIValue()) {
                if (getIValue()
                        != other.getIValue()) {
                    return false;
                }
            }
            if (hasFValue() != other.hasFValue()) {
                return false;
            }
            if (hasFValue()) {
                // Floats are compared by bit pattern: NaN equals NaN, and 0.0 differs from -0.0,
                // matching hashCode.
                if (Float.floatToIntBits(getFValue())
                        != Float.floatToIntBits(
                        other.getFValue())) {
                    return false;
                }
            }
            if (hasDValue() != other.hasDValue()) {
                return false;
            }
            if (hasDValue()) {
                // Same bit-pattern rule as fValue, for doubles.
                if (Double.doubleToLongBits(getDValue())
                        != Double.doubleToLongBits(
                        other.getDValue())) {
                    return false;
                }
            }
            if (hasSValue() != other.hasSValue()) {
                return false;
            }
            if (hasSValue()) {
                if (!getSValue()
                        .equals(other.getSValue())) {
                    return false;
                }
            }
            if (hasBValues() != other.hasBValues()) {
                return false;
            }
            if (hasBValues()) {
                if (!getBValues()
                        .equals(other.getBValues())) {
                    return false;
                }
            }
            if (hasTValue() != other.hasTValue()) {
                return false;
            }
            if (hasTValue()) {
                if (!getTValue()
                        .equals(other.getTValue())) {
                    return false;
                }
            }
            if (hasAValues() != other.hasAValues()) {
                return false;
            }
            if (hasAValues()) {
                if (!getAValues()
                        .equals(other.getAValues())) {
                    return false;
                }
            }
            // Messages that differ only in unknown fields are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that really works out to 0 is recomputed on each
            // call but is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor keeps messages of different types with the same fields from
            // hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasIndex()) {
                // The field number is folded in before the value, so equal values in different
                // fields give different hashes.
                hash = (37 * hash) + INDEX_FIELD_NUMBER;
                hash = (53 * hash) + getIndex();
            }
            if (hasIValue()) {
                hash = (37 * hash) + IVALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getIValue());
            }
            if (hasFValue()) {
                hash = (37 * hash) + FVALUE_FIELD_NUMBER;
                // Hashes the same bit pattern that equals compares, so equal messages always hash
                // equally.
                hash = (53 * hash) + Float.floatToIntBits(
                        getFValue());
            }
            if (hasDValue()) {
                hash = (37 * hash) + DVALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        Double.doubleToLongBits(getDValue()));
            }
            if (hasSValue()) {
                hash = (37 * hash) + SVALUE_FIELD_NUMBER;
                hash = (53 * hash) + getSValue().hashCode();
            }
            if (hasBValues()) {
                hash = (37 * hash) + BVALUES_FIELD_NUMBER;
                hash = (53 * hash) + getBValues().hashCode();
            }
            if (hasTValue()) {
                hash = (37 * hash) + TVALUE_FIELD_NUMBER;
                hash = (53 * hash) + getTValue().hashCode();
            }
            if (hasAValues()) {
                hash = (37 * hash) + AVALUES_FIELD_NUMBER;
                hash = (53 * hash) + getAValues().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static CDataX parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parser().parseFrom(data);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream.
         */
        public static CDataX parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(parser(), input);
        }
    }
}

package com.lorleto.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the descriptors and field accessor tables of the table messages. Each pair is final
 * and set once, so all of them must be filled during class initialisation before any message is
 * used.
 */
public final class Dzhpbtable {
    private static final Descriptors.Descriptor cDataDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataFieldAccessorTable;
    private static final Descriptors.Descriptor cArrayDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cArrayFieldAccessorTable;
    private static final Descriptors.Descriptor cDataXDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cDataXFieldAccessorTable;
    private static final Descriptors.Descriptor cInfoDescriptor;
    private static final GeneratedMessage.FieldAccessorTable cInfoFieldAccessorTable;
    private static final Descriptors.Descriptor tableDescriptor2;
    private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable2;

    public interface TableOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional int32 tiid = 1;</code>
         *
         * @return Whether the tiid field is set.
         */
        boolean hasTiid();

        /**
         * <code>optional int32 tiid = 1;</code>
         *
         * @return The tiid.
         */
        int getTiid();

        /**
         * <code>repeated .CInfo info = 2;</code>
         */
        java.util.List<CInfo> getInfoList();

        /**
         * <code>repeated .CInfo info = 2;</code>
         */
        CInfo getInfo(int index);

        /**
         * <code>repeated .CInfo info = 2;</code>
         */
        int getInfoCount();

        /**
         * <code>repeated .CInfo info = 2;</code>
         */
        java.util.List<? extends CInfoOrBuilder>
        getInfoOrBuilderList();

        /**
         * <code>repeated .CInfo info = 2;</code>
         */
        CInfoOrBuilder getInfoOrBuilder(
                int index);

        /**
         * <code>repeated .CData data = 3;</code>
         */
        java.util.List<CData>
        getDataList();

        /**
         * <code>repeated .CData data = 3;</code>
         */
        CData getData(int index);

        /**
         * <code>repeated .CData data = 3;</code>
         */
        int getDataCount();

        /**
         * <code>repeated .CData data = 3;</code>
         */
        java.util.List<? extends CDataOrBuilder>
        getDataOrBuilderList();

        /**
         * <code>repeated .CData data = 3;</code>
         */
        CDataOrBuilder getDataOrBuilder(
                int index);

        /**
         * <code>repeated .CDataX dataX = 4;</code>
         */
        java.util.List<CDataX>
        getDataXList();

        /**
         * <code>repeated .CDataX dataX = 4;</code>
         */
        CDataX getDataX(int index);

        /**
         * <code>repeated .CDataX dataX = 4;</code>
         */
        int getDataXCount();

        /**
         * <code>repeated .CDataX dataX = 4;</code>
         */
        java.util.List<? extends CDataXOrBuilder>
        getDataXOrBuilderList();

        /**
         * <code>repeated .CDataX dataX = 4;</code>
         */
        CDataXOrBuilder getDataXOrBuilder(
                int index);

        /**
         * <code>optional string name = 5;</code>
         *
         * @return Whether the name field is set.
         */
        boolean hasName();

        /**
         * <code>optional string name = 5;</code>
         *
         * @return The name.
         */
        String getName();

        /**
         * <code>optional string name = 5;</code>
         *
         * @return The bytes for name.
         */
        com.google.protobuf.ByteString
        getNameBytes();

        /**
         * <code>optional string memo = 6;</code>
         *
         * @return Whether the memo field is set.
         */
        boolean hasMemo();

        /**
         * <code>optional string memo = 6;</code>
         *
         * @return The memo.
         */
        String getMemo();

        /**
         * <code>optional string memo = 6;</code>
         *
         * @return The bytes for memo.
         */
        com.google.protobuf.ByteString
        getMemoBytes();
    }
    /**
     * Read access to a CDataX value. Each value kind has its own presence check, so callers should
     * test has... before trusting a get... result.
     */
    public interface CDataXOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasIndex();

        int getIndex();

        boolean hasIValue();

        long getIValue();

        boolean hasDValue();

        double getDValue();

        boolean hasSValue();

        String getSValue();

        com.google.protobuf.ByteString
        getSValueBytes();

        boolean hasBValues();

        com.google.protobuf.ByteString getBValues();

        boolean hasAValues();

        CArray getAValues();

        CArrayOrBuilder getAValuesOrBuilder();

        boolean hasTValue();

        Table getTValue();

        TableOrBuilder getTValueOrBuilder();

        boolean hasFValue();

        float getFValue();
    }
    public interface CInfoOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasType();

        int getType();

        boolean hasRatio();

        int getRatio();

        boolean hasName();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();
    }
    public static final class Table extends
            com.google.protobuf.GeneratedMessage implements
            TableOrBuilder {

        private static final Table DEFAULT_INSTANCE;
        private static final Parser<Table> PARSER;

        private int tiid_;
        /**
         * Holds either a String or the raw ByteString read from the wire. Volatile so that a value
         * replaced in one thread is seen by others.
         */
        private volatile Object name_ = "";
        private volatile Object memo_ = "";
        /**
         * Set only from the builder, which hands over a read-only or shared list. The message does
         * not change it afterwards.
         */
        private List<CInfo> info_;
        private List<CData> data_;
        private List<CDataX> dataX_;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                TableOrBuilder {
            /**
             * Builder bit layout: 0x1 tiid set, 0x2/0x4/0x8 mean info_/data_/dataX_ is a private
             * mutable ArrayList this builder owns (not presence), 0x10 name set, 0x20 memo set.
             * The message uses a different, packed layout; buildPartial0 translates between them.
             */
            private int bitField0_;

            private int tiid_;

            private List<CInfo> info_ =
                    java.util.Collections.emptyList();

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    CInfo, CInfo.Builder, CInfoOrBuilder> infoBuilder;
            private List<CData> data_ =
                    java.util.Collections.emptyList();

            private com.google.protobuf.RepeatedFieldBuilder<
                    CData, CData.Builder, CDataOrBuilder> dataBuilder;

            private List<CDataX> dataX_ =
                    java.util.Collections.emptyList();

            private com.google.protobuf.RepeatedFieldBuilder<
                    CDataX, CDataX.Builder, CDataXOrBuilder> dataXBuilder;

            private Object name_ = "";

            private Object memo_ = "";

            /**
             * <code>optional int32 tiid = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTiid() {
                // Clearing drops the presence bit as well as the value. A later build leaves tiid
                // unset rather than sending 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                tiid_ = 0;
                onChanged();
                return this;
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Dzhpbtable.tableDescriptor2;
            }

            @Override
            public Builder clear() {
                super.clear();
                // Clears every bit at once, including name and memo presence. The later per-field
                // bit clears then leave it at zero.
                bitField0_ = 0;
                tiid_ = 0;
                // In builder mode info_ is set to null, not to an empty list, because the field
                // builder stays the only holder.
                if (infoBuilder == null) {
                    info_ = java.util.Collections.emptyList();
                } else {
                    info_ = null;
                    infoBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (dataBuilder == null) {
                    data_ = Collections.emptyList();
                } else {
                    data_ = null;
                    dataBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (dataXBuilder == null) {
                    dataX_ = java.util.Collections.emptyList();
                } else {
                    dataX_ = null;
                    dataXBuilder.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resetting the values alone is enough, since the presence bits were already
                // cleared above.
                name_ = "";
                memo_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Dzhpbtable.tableDescriptor2;
            }

            @Override
            public Table getDefaultInstanceForType() {
                return Table.getDefaultInstance();
            }

            // Builder bits 0x10 (name) and 0x20 (memo) become message bits 0x2 and 0x4.
            private void buildPartial0(Table result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.tiid_ = tiid_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.name_ = name_;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.memo_ = memo_;
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ |= to_bitField0_;
            }

            /**
             * Hands each repeated list to the message. Without a field builder, a list the builder
             * owns (bit set) is first wrapped unmodifiable and the ownership bit cleared. The
             * message and builder then share one read-only list, and the builder's next edit
             * copies it through the ensure...Mutable helper instead of changing the built message.
             */
            private void buildPartialRepeatedFields(Table result) {
                if (infoBuilder == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        info_ = Collections.unmodifiableList(info_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.info_ = info_;
                } else {
                    result.info_ = infoBuilder.build();
                }
                if (dataBuilder == null) {
                    if (((bitField0_ & 0x00000004) != 0)) {
                        data_ = Collections.unmodifiableList(data_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder.build();
                }
                if (dataXBuilder == null) {
                    if (((bitField0_ & 0x00000008) != 0)) {
                        dataX_ = Collections.unmodifiableList(dataX_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.dataX_ = dataX_;
                } else {
                    result.dataX_ = dataXBuilder.build();
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Another Table takes the typed merge path. Any other message goes through the
                // generic merge.
                if (other instanceof Table) {
                    return mergeFrom((Table) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Table other) {
                // Merging the default instance cannot change anything, so it returns before any
                // onChanged.
                if (other == Table.getDefaultInstance()) return this;
                if (other.hasTiid()) {
                    setTiid(other.getTiid());
                }
                if (infoBuilder == null) {
                    // An empty incoming list changes nothing and skips onChanged.
                    if (!other.info_.isEmpty()) {
                        // With nothing local, the other message's immutable list is shared rather
                        // than copied. The ownership bit is cleared so a later add copies it first
                        // and the other message is never changed.
                        if (info_.isEmpty()) {
                            info_ = other.info_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureInfoMutable();
                            info_.addAll(other.info_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.info_.isEmpty()) {
                        // An empty field builder is dropped and the other list is shared as in the
                        // plain-list case. A new field builder is made at once only when
                        // alwaysUseFieldBuilders is on; otherwise the field stays in plain-list
                        // mode.
                        if (infoBuilder.isEmpty()) {
                            infoBuilder.dispose();
                            infoBuilder = null;
                            info_ = other.info_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            infoBuilder =
                                    Table.alwaysUseFieldBuilders ?
                                            getInfoFieldBuilder() : null;
                        } else {
                            // Appends after the existing entries, keeping local entries first.
                            infoBuilder.addAllMessages(other.info_);
                        }
                    }
                }
                if (dataBuilder == null) {
                    if (!other.data_.isEmpty()) {
                        if (data_.isEmpty()) {
                            data_ = other.data_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureDataMutable();
                            data_.addAll(other.data_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.data_.isEmpty()) {
                        if (dataBuilder.isEmpty()) {
                            dataBuilder.dispose();
                            dataBuilder = null;
                            data_ = other.data_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            dataBuilder =
                                    Table.alwaysUseFieldBuilders ?
                                            getDataFieldBuilder() : null;
                        } else {
                            dataBuilder.addAllMessages(other.data_);
                        }
                    }
                }
                if (dataXBuilder == null) {
                    if (!other.dataX_.isEmpty()) {
                        if (dataX_.isEmpty()) {
                            dataX_ = other.dataX_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureDataXMutable();
                            dataX_.addAll(other.dataX_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.dataX_.isEmpty()) {
                        if (dataXBuilder.isEmpty()) {
                            dataXBuilder.dispose();
                            dataXBuilder = null;
                            dataX_ = other.dataX_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            dataXBuilder =
                                    Table.alwaysUseFieldBuilders ?
                                            getDataXFieldBuilder() : null;
                        } else {
                            dataXBuilder.addAllMessages(other.dataX_);
                        }
                    }
                }
                // Strings are merged as last writer wins. The stored object (String or ByteString)
                // is taken as is, so no decoding happens here.
                if (other.hasName()) {
                    name_ = other.name_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (other.hasMemo()) {
                    memo_ = other.memo_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                // Unknown fields from the other message are kept, so data this schema does not
                // name survives a merge.
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The registry is checked up front so a null fails before any input is consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type. Example: name is field 5,
                        // length-delimited type 2, so (5 << 3) | 2 = 42. Tiid is (1 << 3) | 0 = 8.
                        // Tag 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A repeated tiid on the wire overwrites the earlier value, so the
                                // last one read wins.
                                tiid_ = input.readInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            case 18: {
                                // Each tag-18 record is one CInfo, appended in wire order. Parsing
                                // adds to what the builder already holds and never replaces it.
                                CInfo m =
                                        input.readMessage(
                                                CInfo.parser(),
                                                extensionRegistry);
                                if (infoBuilder == null) {
                                    ensureInfoMutable();
                                    info_.add(m);
                                } else {
                                    infoBuilder.addMessage(m);
                                }
                                break;
                            } // case 18
                            case 26: {
                                CData m =
                                        input.readMessage(
                                                CData.parser(),
                                                extensionRegistry);
                                if (dataBuilder == null) {
                                    ensureDataMutable();
                                    data_.add(m);
                                } else {
                                    dataBuilder.addMessage(m);
                                }
                                break;
                            } // case 26
                            case 34: {
                                CDataX m =
                                        input.readMessage(
                                                CDataX.parser(),
                                                extensionRegistry);
                                if (dataXBuilder == null) {
                                    ensureDataXMutable();
                                    dataX_.add(m);
                                } else {
                                    dataXBuilder.addMessage(m);
                                }
                                break;
                            } // case 34
                            case 42: {
                                // Kept as raw bytes in the Object-typed field. Turning them into a
                                // String happens only when the string is read.
                                name_ = input.readBytes();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                memo_ = input.readBytes();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            // Unrecognised tags are kept as unknown fields. A false return means
                            // an end-group tag closed this message, so parsing stops without
                            // reading further.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors that wrap an IOException are rethrown as that IOException, so
                    // callers see the underlying I/O failure.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails. Fields read before the error stay in the
                    // builder, and listeners are still notified.
                    onChanged();
                } // finally
                return this;
            }

            private void ensureInfoMutable() {
                // A clear bit means info_ may be shared: the empty singleton, another message's
                // list, or a list already given to a built message. Copying into a new ArrayList
                // before the first edit keeps those untouched.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    info_ = new ArrayList<CInfo>(info_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            @Override
            public java.util.List<CInfo> getInfoList() {
                // Read-only view of the current list. It follows later edits to info_ until that
                // list is replaced.
                if (infoBuilder == null) {
                    return java.util.Collections.unmodifiableList(info_);
                } else {
                    return infoBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            @Override
            public int getInfoCount() {
                // Counts whichever store is active. The two modes never hold data at the same
                // time.
                if (infoBuilder == null) {
                    return info_.size();
                } else {
                    return infoBuilder.getCount();
                }
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            @Override
            public CInfo getInfo(int index) {
                if (infoBuilder == null) {
                    return info_.get(index);
                } else {
                    return infoBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public Builder setInfo(
                    int index, CInfo value) {
                // In list mode a null element is rejected before ownership is taken, so a failed
                // call leaves the list unchanged.
                if (infoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInfoMutable();
                    // Replaces an existing element only. An index outside 0..size-1 throws, and
                    // the size never changes.
                    info_.set(index, value);
                    onChanged();
                } else {
                    infoBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public Builder setInfo(
                    int index, CInfo.Builder builderForValue) {
                if (infoBuilder == null) {
                    ensureInfoMutable();
                    // The builder is built at once. Later changes to builderForValue do not reach
                    // the list.
                    info_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    infoBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public Builder addAllInfo(
                    Iterable<? extends CInfo> values) {
                if (infoBuilder == null) {
                    ensureInfoMutable();
                    // Takes ownership first so the shared list is never appended to.
                    AbstractMessageLite.Builder.addAll(
                            values, info_);
                    onChanged();
                } else {
                    infoBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public Builder clearInfo() {
                if (infoBuilder == null) {
                    // Goes back to the shared empty list and drops ownership, rather than clearing
                    // a list another message may share.
                    info_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    infoBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public Builder removeInfo(int index) {
                if (infoBuilder == null) {
                    ensureInfoMutable();
                    // Removing shifts later elements down by one. An index outside the list
                    // throws.
                    info_.remove(index);
                    onChanged();
                } else {
                    infoBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public CInfo.Builder getInfoBuilder(
                    int index) {
                // Forces builder mode for the whole info list, even for a single index. An
                // out-of-range index fails here.
                return getInfoFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .CInfo info = 2;</code>
             */
            public java.util.List<CInfo.Builder>
            getInfoBuilderList() {
                // Forces builder mode. Edits made through the returned builders show up in this
                // builder's info list.
                return getInfoFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    CInfo, CInfo.Builder, CInfoOrBuilder>
            getInfoFieldBuilder() {
                // Switches this field to builder mode on first use. The current list and whether
                // this builder owns it are passed on. info_ is then nulled so the field builder is
                // the only holder, and every accessor must branch on infoBuilder.
                if (infoBuilder == null) {
                    infoBuilder = new com.google.protobuf.RepeatedFieldBuilder<
                            CInfo, CInfo.Builder, CInfoOrBuilder>(
                            info_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    info_ = null;
                }
                return infoBuilder;
            }

            private void ensureDataMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    data_ = new ArrayList<CData>(data_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            @Override
            public java.util.List<CData> getDataList() {
                if (dataBuilder == null) {
                    return Collections.unmodifiableList(data_);
                } else {
                    return dataBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            @Override
            public int getDataCount() {
                if (dataBuilder == null) {
                    return data_.size();
                } else {
                    return dataBuilder.getCount();
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            @Override
            public CData getData(int index) {
                if (dataBuilder == null) {
                    return data_.get(index);
                } else {
                    return dataBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder setData(
                    int index, CData value) {
                if (dataBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDataMutable();
                    data_.set(index, value);
                    onChanged();
                } else {
                    dataBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder setData(
                    int index, CData.Builder builderForValue) {
                if (dataBuilder == null) {
                    ensureDataMutable();
                    data_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    dataBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder addData(
                    int index, CData value) {
                // Inserts at index, shifting later elements up. index may equal size to append at
                // the end.
                if (dataBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDataMutable();
                    data_.add(index, value);
                    onChanged();
                } else {
                    dataBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder addData(
                    CData.Builder builderForValue) {
                // Appends a snapshot built now. Later changes to builderForValue are not seen.
                if (dataBuilder == null) {
                    ensureDataMutable();
                    data_.add(builderForValue.build());
                    onChanged();
                } else {
                    dataBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder addData(
                    int index, CData.Builder builderForValue) {
                if (dataBuilder == null) {
                    ensureDataMutable();
                    data_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    dataBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder addAllData(
                    Iterable<? extends CData> values) {
                if (dataBuilder == null) {
                    ensureDataMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, data_);
                    onChanged();
                } else {
                    dataBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder clearData() {
                if (dataBuilder == null) {
                    // Drops the list rather than clearing it in place, since it may be shared with
                    // a built message.
                    data_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    dataBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public Builder removeData(int index) {
                if (dataBuilder == null) {
                    ensureDataMutable();
                    data_.remove(index);
                    onChanged();
                } else {
                    dataBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public CData.Builder getDataBuilder(
                    int index) {
                return getDataFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            @Override
            public CDataOrBuilder getDataOrBuilder(
                    int index) {
                // Plain-list mode returns the stored message itself as the read-only view.
                if (dataBuilder == null) {
                    return data_.get(index);
                } else {
                    return dataBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            @Override
            public java.util.List<? extends CDataOrBuilder>
            getDataOrBuilderList() {
                // Read-only in both modes. Builder mode may return live builders, so values can
                // change after this call.
                if (dataBuilder != null) {
                    return dataBuilder.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(data_);
                }
            }

            /**
             * <code>repeated .CData data = 3;</code>
             */
            public java.util.List<CData.Builder>
            getDataBuilderList() {
                return getDataFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    CData, CData.Builder, CDataOrBuilder>
            getDataFieldBuilder() {
                // Switches data to builder mode on first use. data_ is nulled afterwards, so from
                // here on all reads and edits go through dataBuilder.
                if (dataBuilder == null) {
                    dataBuilder = new com.google.protobuf.RepeatedFieldBuilder<
                            CData, CData.Builder, CDataOrBuilder>(
                            data_,
                            ((bitField0_ & 0x00000004) != 0),
                            getParentForChildren(),
                            isClean());
                    data_ = null;
                }
                return dataBuilder;
            }

            private void ensureDataXMutable() {
                if (!((bitField0_ & 0x00000008) != 0)) {
                    dataX_ = new ArrayList<CDataX>(dataX_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            @Override
            public java.util.List<CDataX> getDataXList() {
                if (dataXBuilder == null) {
                    return java.util.Collections.unmodifiableList(dataX_);
                } else {
                    return dataXBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            @Override
            public int getDataXCount() {
                if (dataXBuilder == null) {
                    return dataX_.size();
                } else {
                    return dataXBuilder.getCount();
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            @Override
            public CDataX getDataX(int index) {
                if (dataXBuilder == null) {
                    return dataX_.get(index);
                } else {
                    return dataXBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public Builder setDataX(
                    int index, CDataX value) {
                // Null is rejected in list mode before ownership is taken, so a failed call leaves
                // dataX unchanged.
                if (dataXBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDataXMutable();
                    dataX_.set(index, value);
                    onChanged();
                } else {
                    dataXBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public Builder setDataX(
                    int index, CDataX.Builder builderForValue) {
                if (dataXBuilder == null) {
                    ensureDataXMutable();
                    dataX_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    dataXBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public Builder addAllDataX(
                    Iterable<? extends CDataX> values) {
                if (dataXBuilder == null) {
                    ensureDataXMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, dataX_);
                    onChanged();
                } else {
                    dataXBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public Builder clearDataX() {
                if (dataXBuilder == null) {
                    // Goes back to the shared empty list and drops ownership of dataX.
                    dataX_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    dataXBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public Builder removeDataX(int index) {
                if (dataXBuilder == null) {
                    ensureDataXMutable();
                    dataX_.remove(index);
                    onChanged();
                } else {
                    dataXBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public CDataX.Builder getDataXBuilder(
                    int index) {
                // Forces builder mode for the whole dataX list. An out-of-range index fails here.
                return getDataXFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            @Override
            public CDataXOrBuilder getDataXOrBuilder(
                    int index) {
                if (dataXBuilder == null) {
                    return dataX_.get(index);
                } else {
                    return dataXBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            @Override
            public java.util.List<? extends CDataXOrBuilder>
            getDataXOrBuilderList() {
                if (dataXBuilder != null) {
                    return dataXBuilder.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(dataX_);
                }
            }

            /**
             * <code>repeated .CDataX dataX = 4;</code>
             */
            public java.util.List<CDataX.Builder>
            getDataXBuilderList() {
                return getDataXFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    CDataX, CDataX.Builder, CDataXOrBuilder>
            getDataXFieldBuilder() {
                // Switches dataX to builder mode on first use. dataX_ is nulled afterwards, so
                // from here on all reads and edits go through dataXBuilder.
                if (dataXBuilder == null) {
                    dataXBuilder = new com.google.protobuf.RepeatedFieldBuilder<
                            CDataX, CDataX.Builder, CDataXOrBuilder>(
                            dataX_,
                            ((bitField0_ & 0x00000008) != 0),
                            getParentForChildren(),
                            isClean());
                    dataX_ = null;
                }
                return dataXBuilder;
            }

            /**
             * <code>optional string name = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                // Takes the default from the default instance, so a cleared name reads the same as
                // one never set. The presence bit is also cleared, so the field is left out of the
                // built message.
                name_ = getDefaultInstance().getName();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <code>optional string memo = 6;</code>
             *
             * @param value The memo to set.
             * @return This builder for chaining.
             */
            public Builder setMemo(
                    String value) {
                // Null is rejected before anything changes. An empty string is accepted and counts
                // as set.
                if (value == null) {
                    throw new NullPointerException();
                }
                memo_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>optional string memo = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMemo() {
                // Clearing resets both the value and the presence bit, so hasMemo is false
                // afterwards.
                memo_ = getDefaultInstance().getMemo();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }
        }

    }
}

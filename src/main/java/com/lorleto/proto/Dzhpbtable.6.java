package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    public static final class CData extends GeneratedMessage implements CDataOrBuilder {
        private static final CData DEFAULT_INSTANCE;
        private static final Parser<CData> PARSER;
        private int index_ = 0;
        private Internal.LongList iValues_ = GeneratedMessage.emptyLongList();
        private Internal.FloatList fValues_ = GeneratedMessage.emptyFloatList();
        private Internal.DoubleList dValues_ = GeneratedMessage.emptyDoubleList();
        private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();
        private Internal.ProtobufList<ByteString> bValues_ = GeneratedMessage.emptyList(ByteString.class);
        private Internal.LongList xValues_ = GeneratedMessage.emptyLongList();
        private List<Table> tValues_;
        private List<CArray> aValues_;

        public static final class Builder extends GeneratedMessage.Builder<CData.Builder> implements CDataOrBuilder {
            // Bit 0: index set; bits 1-8: the matching repeated list is owned and mutable.
            private int bitField0_;
            private int index_;
            private RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tValuesBuilder_;
            private RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aValuesBuilder_;
            private Internal.LongList iValues_ = CData.access$5400();
            private Internal.FloatList fValues_ = CData.access$5700();
            private Internal.DoubleList dValues_ = CData.access$6100();
            private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();
            private Internal.ProtobufList<ByteString> bValues_ = CData.access$6500(ByteString.class);
            private List<Table> tValues_ = Collections.emptyList();
            private List<CArray> aValues_ = Collections.emptyList();
            private Internal.LongList xValues_ = CData.access$6800();

            /**
             * Copies the index and the scalar lists into the result. Each list is frozen before it
             * is shared, so the built message and this builder point at the same list. Any later
             * edit through an ensure*IsMutable method then copies it first, because isModifiable()
             * is false.
             */
            private void buildPartial0(CData result) {
                int from_bitField0_ = this.bitField0_;
                // Only the index presence bit is carried over to the message. List fields need no
                // presence bit there.
                int to_bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.index_ = this.index_;
                    to_bitField0_ = 1;
                } else {
                    to_bitField0_ = 0;
                }
                // Bit 2 stays set after building even though the list is now frozen. The ensure
                // method checks isModifiable(), not the bit, so a later add still copies.
                if ((from_bitField0_ & 2) != 0) {
                    this.iValues_.makeImmutable();
                    result.iValues_ = this.iValues_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    this.fValues_.makeImmutable();
                    result.fValues_ = this.fValues_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    this.dValues_.makeImmutable();
                    result.dValues_ = this.dValues_;
                }
                if ((from_bitField0_ & 16) != 0) {
                    this.sValues_.makeImmutable();
                    result.sValues_ = this.sValues_;
                }
                if ((from_bitField0_ & 32) != 0) {
                    this.bValues_.makeImmutable();
                    result.bValues_ = this.bValues_;
                }
                if ((from_bitField0_ & 256) != 0) {
                    this.xValues_.makeImmutable();
                    result.xValues_ = this.xValues_;
                }
                // Merges the index presence bit into the result's own bit field rather than
                // overwriting it.
                CData.access$5176(result, to_bitField0_);
            }

            /**
             * With no field builder, the plain list is wrapped as unmodifiable and shared with the
             * result. Its ownership bit is cleared so the next add copies it into a fresh
             * ArrayList. With a field builder, the builder produces the result's list.
             */
            private void buildPartialRepeatedFields(CData result) {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    if ((this.bitField0_ & 64) != 0) {
                        this.tValues_ = Collections.unmodifiableList(this.tValues_);
                        this.bitField0_ &= -65;
                    }
                    result.tValues_ = this.tValues_;
                } else {
                    result.tValues_ = tBuilder.build();
                }
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    if ((this.bitField0_ & 128) != 0) {
                        this.aValues_ = Collections.unmodifiableList(this.aValues_);
                        this.bitField0_ &= -129;
                    }
                    result.aValues_ = this.aValues_;
                } else {
                    result.aValues_ = aBuilder.build();
                }
            }

            /**
             * Plain java.util lists have no isModifiable(), so ownership of aValues is tracked by
             * bit 128. Without the copy, an add would write into a list shared with a built
             * message or another builder.
             */
            private void ensureAValuesIsMutable() {
                if ((this.bitField0_ & 128) == 0) {
                    this.aValues_ = new ArrayList<>(this.aValues_);
                    this.bitField0_ |= 128;
                }
            }

            /**
             * The byte-string list reports its own mutability. A frozen or shared list is replaced
             * by a copy before any write. Bit 32 is set either way.
             */
            private void ensureBValuesIsMutable() {
                if (!this.bValues_.isModifiable()) {
                    this.bValues_ = CData.access$6600(this.bValues_);
                }
                this.bitField0_ |= 32;
            }

            private void ensureDValuesIsMutable() {
                if (!this.dValues_.isModifiable()) {
                    this.dValues_ = (Internal.DoubleList) CData.access$6200(this.dValues_);
                }
                this.bitField0_ |= 8;
            }

            /**
             * Same as the no-argument form, but a copy made here is sized for the given capacity.
             */
            private void ensureDValuesIsMutable(int capacity) {
                if (!this.dValues_.isModifiable()) {
                    this.dValues_ = (Internal.DoubleList) CData.access$6300(this.dValues_, capacity);
                }
                this.bitField0_ |= 8;
            }

            private void ensureFValuesIsMutable() {
                if (!this.fValues_.isModifiable()) {
                    this.fValues_ = (Internal.FloatList) CData.access$5800(this.fValues_);
                }
                this.bitField0_ |= 4;
            }

            private void ensureFValuesIsMutable(int capacity) {
                if (!this.fValues_.isModifiable()) {
                    this.fValues_ = (Internal.FloatList) CData.access$5900(this.fValues_, capacity);
                }
                this.bitField0_ |= 4;
            }

            private void ensureIValuesIsMutable() {
                if (!this.iValues_.isModifiable()) {
                    this.iValues_ = (Internal.LongList) CData.access$5500(this.iValues_);
                }
                this.bitField0_ |= 2;
            }

            /**
             * A frozen sValues list is copied into a new LazyStringArrayList before it is changed.
             */
            private void ensureSValuesIsMutable() {
                if (!this.sValues_.isModifiable()) {
                    this.sValues_ = new LazyStringArrayList(this.sValues_);
                }
                this.bitField0_ |= 16;
            }

            /**
             * Same ownership rule as aValues, with bit 64. The copy happens at most once until the
             * bit is cleared by a build, a clear or a merge that adopts another list.
             */
            private void ensureTValuesIsMutable() {
                if ((this.bitField0_ & 64) == 0) {
                    this.tValues_ = new ArrayList<>(this.tValues_);
                    this.bitField0_ |= 64;
                }
            }

            private void ensureXValuesIsMutable() {
                if (!this.xValues_.isModifiable()) {
                    this.xValues_ = (Internal.LongList) CData.access$6900(this.xValues_);
                }
                this.bitField0_ |= 256;
            }

            /**
             * Switches aValues to field-builder mode on first use. The current list and its
             * ownership flag are handed to the RepeatedFieldBuilder, and the plain field is
             * nulled. From then on every aValues accessor must go through aValuesBuilder_. Only
             * mergeFrom and nothing else drops the builder again.
             */
            private RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> getAValuesFieldBuilder() {
                if (this.aValuesBuilder_ == null) {
                    this.aValuesBuilder_ = new RepeatedFieldBuilder<>(this.aValues_, (this.bitField0_ & 128) != 0, getParentForChildren(), isClean());
                    this.aValues_ = null;
                }
                return this.aValuesBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Dzhpbtable.cDataDescriptor;
            }

            /**
             * Same switch for tValues. After this call tValues_ is null and tValuesBuilder_ is the
             * only source of the list.
             */
            private RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> getTValuesFieldBuilder() {
                if (this.tValuesBuilder_ == null) {
                    this.tValuesBuilder_ = new RepeatedFieldBuilder<>(this.tValues_, (this.bitField0_ & 64) != 0, getParentForChildren(), isClean());
                    this.tValues_ = null;
                }
                return this.tValuesBuilder_;
            }

            /**
             * Inserts a default Table builder at the index and returns it for in-place editing.
             * The index must be within 0..count.
             */
            public Table.Builder addTValuesBuilder(int index) {
                return (Table.Builder) getTValuesFieldBuilder().addBuilder(index, Table.getDefaultInstance());
            }

            /**
             * Setting bit 256 again after ensureXValuesIsMutable leaves the state unchanged.
             */
            public CData.Builder addXValues(long value) {
                ensureXValuesIsMutable();
                this.xValues_.addLong(value);
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            /**
             * Fails when isInitialized() is false: a missing index or an uninitialized tValues
             * entry. Use buildPartial to get the message regardless.
             */
            @Override
            public CData build() {
                CData result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Repeated message fields are handled on every build. Index and scalar lists are only
             * copied when some bit is set. With bitField0_ at 0, every scalar list is still the
             * one assigned at field setup or by clear, so nothing needs to be carried.
             */
            @Override
            public CData buildPartial() {
                CData result = new CData(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Resets every field and drops all ownership bits. Existing field builders are kept
             * but emptied, so once a builder mode has been entered it stays in use after clear.
             */
            @Override
            public CData.Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.index_ = 0;
                this.iValues_ = CData.access$3600();
                this.fValues_ = CData.access$3700();
                this.dValues_ = CData.access$3800();
                this.sValues_ = LazyStringArrayList.emptyList();
                this.bValues_ = CData.access$3900(ByteString.class);
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    this.tValues_ = Collections.emptyList();
                } else {
                    this.tValues_ = null;
                    tBuilder.clear();
                }
                this.bitField0_ &= -65;
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    this.aValues_ = Collections.emptyList();
                } else {
                    this.aValues_ = null;
                    aBuilder.clear();
                }
                this.bitField0_ &= -129;
                this.xValues_ = CData.access$4000();
                return this;
            }

            /**
             * In builder mode only the builder is emptied. Bit 128 is left as is because the plain
             * list is not in use then.
             */
            public CData.Builder clearAValues() {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    this.aValues_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                    onChanged();
                } else {
                    aBuilder.clear();
                }
                return this;
            }

            /**
             * Replaces the list rather than clearing it in place. The old list may be shared with
             * a built message.
             */
            public CData.Builder clearBValues() {
                this.bValues_ = CData.access$6700(ByteString.class);
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public CData.Builder clearDValues() {
                this.dValues_ = CData.access$6400();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public CData.Builder clearFValues() {
                this.fValues_ = CData.access$6000();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public CData.Builder clearIValues() {
                this.iValues_ = CData.access$5600();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            /**
             * Clears the presence bit as well as the value. After this, build() fails until
             * setIndex is called again.
             */
            public CData.Builder clearIndex() {
                this.bitField0_ &= -2;
                this.index_ = 0;
                onChanged();
                return this;
            }

            public CData.Builder clearSValues() {
                this.sValues_ = LazyStringArrayList.emptyList();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            /**
             * Same pattern as clearAValues: in builder mode the builder is emptied and bit 64 is
             * not touched.
             */
            public CData.Builder clearTValues() {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    this.tValues_ = Collections.emptyList();
                    this.bitField0_ &= -65;
                    onChanged();
                } else {
                    tBuilder.clear();
                }
                return this;
            }

            public CData.Builder clearXValues() {
                this.xValues_ = CData.access$7000();
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            /**
             * The supplied builder is built at call time. Later edits to builderForValue do not
             * reach the stored entry. List.add throws IndexOutOfBoundsException for an index
             * outside 0..size.
             */
            public CData.Builder addAValues(int index, CArray.Builder builderForValue) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    ensureAValuesIsMutable();
                    this.aValues_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    aBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Forces builder mode for aValues. The returned builder edits the entry in place.
             */
            public CArray.Builder getAValuesBuilder(int index) {
                return (CArray.Builder) getAValuesFieldBuilder().getBuilder(index);
            }

            /**
             * A null value is rejected here only on the plain-list path. In builder mode the check
             * is left to addMessage.
             */
            public CData.Builder addAValues(int index, CArray value) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureAValuesIsMutable();
                    this.aValues_.add(index, value);
                    onChanged();
                } else {
                    aBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * Forces builder mode for aValues, even when the list is only read.
             */
            public List<CArray.Builder> getAValuesBuilderList() {
                return getAValuesFieldBuilder().getBuilderList();
            }

            @Override
            public CData getDefaultInstanceForType() {
                return CData.getDefaultInstance();
            }

            /**
             * Appends a snapshot built from builderForValue. Changes to that builder after this
             * call are not seen.
             */
            public CData.Builder addAValues(CArray.Builder builderForValue) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    ensureAValuesIsMutable();
                    this.aValues_.add(builderForValue.build());
                    onChanged();
                } else {
                    aBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Freezes the builder's own list before returning it, so callers cannot change it. The
             * next add through this builder copies the list.
             */
            @Override
            public ProtocolStringList getSValuesList() {
                this.sValues_.makeImmutable();
                return this.sValues_;
            }

            public CData.Builder addAValues(CArray value) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureAValuesIsMutable();
                    this.aValues_.add(value);
                    onChanged();
                } else {
                    aBuilder.addMessage(value);
                }
                return this;
            }

            public Table.Builder getTValuesBuilder(int index) {
                return (Table.Builder) getTValuesFieldBuilder().getBuilder(index);
            }

            /**
             * Appends a default CArray and returns its builder. Forces builder mode.
             */
            public CArray.Builder addAValuesBuilder() {
                return (CArray.Builder) getAValuesFieldBuilder().addBuilder(CArray.getDefaultInstance());
            }

            /**
             * Forces builder mode for tValues.
             */
            public List<Table.Builder> getTValuesBuilderList() {
                return getTValuesFieldBuilder().getBuilderList();
            }

            public CArray.Builder addAValuesBuilder(int index) {
                return (CArray.Builder) getAValuesFieldBuilder().addBuilder(index, CArray.getDefaultInstance());
            }

            /**
             * Reads from whichever store is active: the plain list before builder mode, the field
             * builder after.
             */
            @Override
            public CArray getAValues(int index) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    return this.aValues_.get(index);
                }
                return aBuilder.getMessage(index);
            }

            @Override
            public int getAValuesCount() {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    return this.aValues_.size();
                }
                return aBuilder.getCount();
            }

            /**
             * The plain list is wrapped unmodifiable, so writes must go through the add and clear
             * methods.
             */
            @Override
            public List<CArray> getAValuesList() {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    return Collections.unmodifiableList(this.aValues_);
                }
                return aBuilder.getMessageList();
            }

            @Override
            public CArrayOrBuilder getAValuesOrBuilder(int index) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    return this.aValues_.get(index);
                }
                return aBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CArrayOrBuilder> getAValuesOrBuilderList() {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder != null) {
                    return aBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.aValues_);
            }

            @Override
            public ByteString getBValues(int index) {
                return this.bValues_.get(index);
            }

            @Override
            public int getBValuesCount() {
                return this.bValues_.size();
            }

            /**
             * Freezes the list like getSValuesList. A later add copies it before writing.
             */
            @Override
            public List<ByteString> getBValuesList() {
                this.bValues_.makeImmutable();
                return this.bValues_;
            }

            @Override
            public double getDValues(int index) {
                return this.dValues_.getDouble(index);
            }

            @Override
            public int getDValuesCount() {
                return this.dValues_.size();
            }

            /**
             * Returns the frozen list itself, not a copy. The next add copies it.
             */
            @Override
            public List<Double> getDValuesList() {
                this.dValues_.makeImmutable();
                return this.dValues_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Dzhpbtable.cDataDescriptor;
            }

            @Override
            public float getFValues(int index) {
                return this.fValues_.getFloat(index);
            }

            @Override
            public int getFValuesCount() {
                return this.fValues_.size();
            }

            @Override
            public List<Float> getFValuesList() {
                this.fValues_.makeImmutable();
                return this.fValues_;
            }

            @Override
            public long getIValues(int index) {
                return this.iValues_.getLong(index);
            }

            @Override
            public int getIValuesCount() {
                return this.iValues_.size();
            }

            /**
             * Returns the frozen list itself, not a copy. The next add copies it.
             */
            @Override
            public List<Long> getIValuesList() {
                this.iValues_.makeImmutable();
                return this.iValues_;
            }

            @Override
            public int getIndex() {
                return this.index_;
            }

            @Override
            public String getSValues(int index) {
                return this.sValues_.get(index);
            }

            @Override
            public ByteString getSValuesBytes(int index) {
                return this.sValues_.getByteString(index);
            }

            @Override
            public int getSValuesCount() {
                return this.sValues_.size();
            }

            @Override
            public Table getTValues(int index) {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    return this.tValues_.get(index);
                }
                return tBuilder.getMessage(index);
            }

            @Override
            public int getTValuesCount() {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    return this.tValues_.size();
                }
                return tBuilder.getCount();
            }

            @Override
            public List<Table> getTValuesList() {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    return Collections.unmodifiableList(this.tValues_);
                }
                return tBuilder.getMessageList();
            }

            @Override
            public TableOrBuilder getTValuesOrBuilder(int index) {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder == null) {
                    return this.tValues_.get(index);
                }
                return tBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends TableOrBuilder> getTValuesOrBuilderList() {
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                if (tBuilder != null) {
                    return tBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.tValues_);
            }

            @Override
            public long getXValues(int index) {
                return this.xValues_.getLong(index);
            }

            @Override
            public int getXValuesCount() {
                return this.xValues_.size();
            }

            /**
             * Returns the frozen list itself, not a copy. The next add copies it.
             */
            @Override
            public List<Long> getXValuesList() {
                this.xValues_.makeImmutable();
                return this.xValues_;
            }

            /**
             * AbstractMessageLite.Builder.addAll appends the elements to the owned list. In
             * builder mode the field builder takes them instead.
             */
            public CData.Builder addAllAValues(Iterable<? extends CArray> values) {
                RepeatedFieldBuilder<CArray, CArray.Builder, CArrayOrBuilder> aBuilder = this.aValuesBuilder_;
                if (aBuilder == null) {
                    ensureAValuesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.aValues_);
                    onChanged();
                } else {
                    aBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Presence comes only from bit 0, so an index explicitly set to 0 still counts as
             * present.
             */
            @Override
            public boolean hasIndex() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Bit 32 is already set by ensureBValuesIsMutable; setting it again changes nothing.
             */
            public CData.Builder addAllBValues(Iterable<? extends ByteString> values) {
                ensureBValuesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.bValues_);
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            /**
             * Merging the shared default instance is a no-op. For every other source, list fields
             * are appended and the index is taken only when the source has one.
             */
            public CData.Builder mergeFrom(CData other) {
                if (other == CData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                // When this list is empty, the source's list is adopted without copying and frozen
                // first. Its bit is set, but the list is still unmodifiable, so the next add
                // copies it.
                if (!other.iValues_.isEmpty()) {
                    if (this.iValues_.isEmpty()) {
                        (this.iValues_ = other.iValues_).makeImmutable();
                        this.bitField0_ |= 2;
                    } else {
                        ensureIValuesIsMutable();
                        this.iValues_.addAll(other.iValues_);
                    }
                    onChanged();
                }
                if (!other.fValues_.isEmpty()) {
                    if (this.fValues_.isEmpty()) {
                        (this.fValues_ = other.fValues_).makeImmutable();
                        this.bitField0_ |= 4;
                    } else {
                        ensureFValuesIsMutable();
                        this.fValues_.addAll(other.fValues_);
                    }
                    onChanged();
                }
                if (!other.dValues_.isEmpty()) {
                    if (this.dValues_.isEmpty()) {
                        (this.dValues_ = other.dValues_).makeImmutable();
                        this.bitField0_ |= 8;
                    } else {
                        ensureDValuesIsMutable();
                        this.dValues_.addAll(other.dValues_);
                    }
                    onChanged();
                }
                // sValues is adopted as is, without a makeImmutable call, unlike the other scalar
                // lists.
                if (!other.sValues_.isEmpty()) {
                    if (this.sValues_.isEmpty()) {
                        this.sValues_ = other.sValues_;
                        this.bitField0_ |= 16;
                    } else {
                        ensureSValuesIsMutable();
                        this.sValues_.addAll(other.sValues_);
                    }
                    onChanged();
                }
                if (!other.bValues_.isEmpty()) {
                    if (this.bValues_.isEmpty()) {
                        (this.bValues_ = other.bValues_).makeImmutable();
                        this.bitField0_ |= 32;
                    } else {
                        ensureBValuesIsMutable();
                        this.bValues_.addAll(other.bValues_);
                    }
                    onChanged();
                }
                RepeatedFieldBuilder<Table, Table.Builder, TableOrBuilder> tBuilder = this.tValuesBuilder_;
                RepeatedFieldBuilder builder = null;
                if (tBuilder == null) {
                    // An empty local tValues list adopts the source's list directly. Bit 64 is
                    // cleared because that list belongs to the source message and must be copied
                    // before any add.
                    if (!other.tValues_.isEmpty()) {
                        if (this.tValues_.isEmpty()) {
                            this.tValues_ = other.tValues_;
                            this.bitField0_ &= -65;
                        } else {
                            ensureTValuesIsMutable();
                            this.tValues_.addAll(other.tValues_);
                        }
                        onChanged();
                    }
                } else if (!other.tValues_.isEmpty()) {
                    // An empty field builder is discarded so the source's list can be shared
                    // instead of copied entry by entry. Builder mode is re-entered only when
                    // CData.access$5200() is true. Otherwise tValues stays in plain-list mode with
                    // the adopted list.
                    if (this.tValuesBuilder_.isEmpty()) {
                        this.tValuesBuilder_.dispose();
                        this.tValuesBuilder_ = null;
                        this.tValues_ = other.tValues_;
                        this.bitField0_ &= -65;
                        this.tValuesBuilder_ = CData.access$5200() ? getTValuesFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the source's messages to its own
                        // entries.
                        this.tValuesBuilder_.addAllMessages(other.tValues_);
                    }
                }
                // Same adoption and append rules as tValues, with bit 128. Builder mode is
                // restored only when CData.access$5300() is true.
                if (this.aValuesBuilder_ == null) {
                    if (!other.aValues_.isEmpty()) {
                        if (this.aValues_.isEmpty()) {
                            this.aValues_ = other.aValues_;
                            this.bitField0_ &= -129;
                        } else {
                            ensureAValuesIsMutable();
                            this.aValues_.addAll(other.aValues_);
                        }
                        onChanged();
                    }
                } else if (!other.aValues_.isEmpty()) {
                    if (this.aValuesBuilder_.isEmpty()) {
                        this.aValuesBuilder_.dispose();
                        this.aValuesBuilder_ = null;
                        this.aValues_ = other.aValues_;
                        this.bitField0_ &= -129;
                        this.aValuesBuilder_ = CData.access$5300() ? getAValuesFieldBuilder() : builder;
                    } else {
                        this.aValuesBuilder_.addAllMessages(other.aValues_);
                    }
                }
                if (!other.xValues_.isEmpty()) {
                    if (this.xValues_.isEmpty()) {
                        (this.xValues_ = other.xValues_).makeImmutable();
                        this.bitField0_ |= 256;
                    } else {
                        ensureXValuesIsMutable();
                        this.xValues_.addAll(other.xValues_);
                    }
                    onChanged();
                }
                // Unknown fields from the source are merged too. onChanged runs once more even if
                // no known field changed.
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Dzhpbtable.cDataFieldAccessorTable.ensureFieldAccessorsInitialized(CData.class, CData.Builder.class);
            }

            /**
             * A builder is complete only when the index is set and every tValues entry is itself
             * initialized. aValues entries and the scalar lists are not checked.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasIndex()) {
                    return false;
                }
                for (int i = 0; i < getTValuesCount(); i++) {
                    if (!getTValues(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Adds every value in order to the owned dValues list, copying a frozen list first.
             */
            public CData.Builder addAllDValues(Iterable<? extends Double> values) {
                ensureDValuesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.dValues_);
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }
        }
    }
}

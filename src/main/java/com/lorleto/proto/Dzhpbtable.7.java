package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class Dzhpbtable {

  private static final com.google.protobuf.Descriptors.Descriptor 
    internal_static_dzh_proto_Table_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dzh_proto_Table_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor 
    internal_static_dzh_proto_CArray_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dzh_proto_CArray_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor 
    internal_static_dzh_proto_CData_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dzh_proto_CData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor 
    internal_static_dzh_proto_CDataX_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dzh_proto_CDataX_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor 
    internal_static_dzh_proto_Table_DataEntry_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dzh_proto_Table_DataEntry_fieldAccessorTable;
  public interface CArrayOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    java.util.List<Long> getIValuesList();

    int getIValuesCount();

    long getIValues(int index);

    java.util.List<Float> getFValuesList();

    int getFValuesCount();

    float getFValues(int index);

    java.util.List<Double> getDValuesList();

    int getDValuesCount();

    double getDValues(int index);

    java.util.List<String>
        getSValuesList();

    int getSValuesCount();

    String getSValues(int index);

    com.google.protobuf.ByteString
        getSValuesBytes(int index);
  }

  public  static final class CArray extends
      GeneratedMessage implements
      CArrayOrBuilder {
    private static final CArray defaultInstance;
    private static final Parser<CArray> parser;

    // Use CArray.newBuilder() to construct.
    private CArray(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The default instance starts with shared, frozen empty lists. buildPartial replaces them only
     * for the lists the builder touched.
     */
    private CArray() {
      iValues_ = emptyLongList();
      fValues_ = emptyFloatList();
      dValues_ = emptyDoubleList();
      sValues_ = LazyStringArrayList.emptyList();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Dzhpbtable.internal_static_dzh_proto_CArray_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CArray.class, CArray.Builder.class);
    }

    /**
     * Cached packed payload sizes. They are -1 until getSerializedSize fills them in.
     */
    private Internal.LongList iValues_ = emptyLongList();
    private int iValuesMemoizedSerializedSize = -1;

    private Internal.FloatList fValues_ = emptyFloatList();
    private int fValuesMemoizedSerializedSize = -1;

    private Internal.DoubleList dValues_ = emptyDoubleList();
    private int dValuesMemoizedSerializedSize = -1;

    private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();

    @Override
    public com.google.protobuf.ProtocolStringList
    getSValuesList() {
      return sValues_;
    }

    public static CArray parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static CArray parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static CArray parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static CArray parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static CArray parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static CArray parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(parser, input);
    }
    public static CArray parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseWithIOException(parser, input, extensionRegistry);
    }
    public static CArray parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }
    public static CArray parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(parser, input);
    }
    public static CArray parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(parser, input, extensionRegistry);
    }

    public static CArray.Builder newBuilder(CArray prototype) {
      // The builder starts empty and merges the prototype. Its lists are shared until the first
      // edit.
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public CArray.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public CArray.Builder toBuilder() {
      // The default instance builds from an empty builder, which skips a pointless merge.
      return this == defaultInstance
          ? new CArray.Builder() : new CArray.Builder().mergeFrom(this);
    }

    @Override
    protected CArray.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new CArray.Builder(parent);
    }

    @Override
    public CArray getDefaultInstanceForType() {
      return defaultInstance;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // The result is memoized as 1 or 0, with -1 meaning not yet computed. This message has no
      // required fields, so the check always ends with true.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the packed-length caches used below.
      getSerializedSize();
      if (getIValuesList().size() > 0) {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(iValuesMemoizedSerializedSize);
      }
      for (int i = 0; i < iValues_.size(); i++) {
        output.writeInt64NoTag(iValues_.getLong(i));
      }
      if (getFValuesList().size() > 0) {
        output.writeUInt32NoTag(18);
        output.writeUInt32NoTag(fValuesMemoizedSerializedSize);
      }
      for (int i = 0; i < fValues_.size(); i++) {
        output.writeFloatNoTag(fValues_.getFloat(i));
      }
      if (getDValuesList().size() > 0) {
        output.writeUInt32NoTag(26);
        output.writeUInt32NoTag(dValuesMemoizedSerializedSize);
      }
      for (int i = 0; i < dValues_.size(); i++) {
        output.writeDoubleNoTag(dValues_.getDouble(i));
      }
      for (int i = 0; i < sValues_.size(); i++) {
        // Strings are never packed: each element gets its own tag 34 (field 4, wire type 2) and
        // its own length prefix.
        writeString(output, 4, sValues_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is memoized once. A message is immutable after build, so the cached value, and
      // the per-list payload sizes it fills, stay valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        // Int64 values are varints, so each element's size depends on its value. A negative value
        // always takes 10 bytes because it is sign-extended to 64 bits.
        for (int i = 0; i < iValues_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(iValues_.getLong(i));
        }
        size += dataSize;
        // An empty list writes nothing at all, neither tag nor length. This must match the size()
        // > 0 checks in writeTo, or the declared size and the written bytes disagree.
        if (!getIValuesList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // writeTo reads these cached payload sizes as the packed length prefixes, so they are only
        // meaningful after getSerializedSize has run.
        iValuesMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        // Floats are fixed 4 bytes each, so the payload size needs no loop. For example, 3 floats
        // give 12 payload bytes, plus 1 tag byte and 1 length byte, 14 in all.
        dataSize = 4 * getFValuesList().size();
        size += dataSize;
        if (!getFValuesList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        fValuesMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        // Doubles are fixed 8 bytes each. For example, 2 doubles give 16 payload bytes, and 18
        // bytes with tag and length.
        dataSize = 8 * getDValuesList().size();
        size += dataSize;
        if (!getDValuesList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        dValuesMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sValues_.size(); i++) {
          dataSize += computeStringSizeNoTag(sValues_.getRaw(i));
        }
        size += dataSize;
        // One tag byte per string, since tag 34 fits in a single varint byte. The length prefixes
        // are already counted by computeStringSizeNoTag.
        size += 1 * getSValuesList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      // 0 marks "not yet computed". A hash that really comes out as 0 is recomputed on every call,
      // but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each list counts only when it is non-empty, and is mixed with its field number. So an
      // empty list and an absent list hash the same, and equal elements in different fields hash
      // differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getIValuesCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getIValuesList().hashCode();
      }
      if (getFValuesCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getFValuesList().hashCode();
      }
      if (getDValuesCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDValuesList().hashCode();
      }
      if (getSValuesCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getSValuesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static final class Builder extends
        GeneratedMessage.Builder<CArray.Builder> implements
        CArrayOrBuilder {
      // One bit per list that holds builder-owned data: 1 iValues, 2 fValues, 4 dValues, 8 sValues.
      private int bitField0_;
      private Internal.LongList iValues_ = emptyLongList();
      private Internal.FloatList fValues_ = emptyFloatList();
      private Internal.DoubleList dValues_ = emptyDoubleList();
      private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();

      public static final Descriptors.Descriptor
      getDescriptor() {
        return Dzhpbtable.internal_static_dzh_proto_CArray_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Dzhpbtable.internal_static_dzh_proto_CArray_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CArray.class, CArray.Builder.class);
      }

      private Builder() {
      }

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public CArray.Builder clear() {
        super.clear();
        bitField0_ = 0;
        iValues_ = emptyLongList();
        fValues_ = emptyFloatList();
        dValues_ = emptyDoubleList();
        sValues_ = LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return Dzhpbtable.internal_static_dzh_proto_CArray_descriptor;
      }

      @Override
      public CArray getDefaultInstanceForType() {
        return CArray.getDefaultInstance();
      }

      @Override
      public CArray build() {
        CArray result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CArray buildPartial() {
        CArray result = new CArray(this);
        // With no bits set, every list is still empty, and the message keeps the defaults from its
        // constructor.
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      // Hands the lists this builder has touched over to the message, frozen.
      private void buildPartial0(CArray result) {
        int from_bitField0_ = bitField0_;
        // A bit set here means the builder replaced or touched that list. Unset lists keep the
        // message's empty defaults. The list is frozen before it is handed over, so the builder
        // and the message can share it, and the builder copies it before its next edit.
        if ((from_bitField0_ & 1) != 0) {
          iValues_.makeImmutable();
          result.iValues_ = iValues_;
        }
        if ((from_bitField0_ & 2) != 0) {
          fValues_.makeImmutable();
          result.fValues_ = fValues_;
        }
        if ((from_bitField0_ & 4) != 0) {
          dValues_.makeImmutable();
          result.dValues_ = dValues_;
        }
        if ((from_bitField0_ & 8) != 0) {
          sValues_.makeImmutable();
          result.sValues_ = sValues_;
        }
      }

      @Override
      public CArray.Builder mergeFrom(Message other) {
        if (other instanceof CArray) {
          return mergeFrom((CArray) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public CArray.Builder mergeFrom(CArray other) {
        // Merging the default instance is a no-op, and it skips even the unknown-field merge and
        // change notification.
        if (other == CArray.getDefaultInstance()) return this;
        if (!other.iValues_.isEmpty()) {
          // While this builder's list is empty, it shares the other message's list instead of
          // copying it. The list is frozen first, so a later edit goes through ensure...IsMutable
          // and copies it, and the other message is never changed.
          if (iValues_.isEmpty()) {
            iValues_ = other.iValues_;
            iValues_.makeImmutable();
            bitField0_ |= 1;
          } else {
            ensureIValuesIsMutable();
            iValues_.addAll(other.iValues_);
          }
          onChanged();
        }
        if (!other.fValues_.isEmpty()) {
          if (fValues_.isEmpty()) {
            fValues_ = other.fValues_;
            fValues_.makeImmutable();
            bitField0_ |= 2;
          } else {
            ensureFValuesIsMutable();
            fValues_.addAll(other.fValues_);
          }
          onChanged();
        }
        if (!other.dValues_.isEmpty()) {
          if (dValues_.isEmpty()) {
            dValues_ = other.dValues_;
            dValues_.makeImmutable();
            bitField0_ |= 4;
          } else {
            ensureDValuesIsMutable();
            dValues_.addAll(other.dValues_);
          }
          onChanged();
        }
        if (!other.sValues_.isEmpty()) {
          if (sValues_.isEmpty()) {
            // The string list is shared the same way. Sharing is safe because
            // ensureSValuesIsMutable copies it before any change, provided the list was frozen
            // when its message was built.
            sValues_ = other.sValues_;
            bitField0_ |= 8;
          } else {
            ensureSValuesIsMutable();
            sValues_.addAll(other.sValues_);
          }
          onChanged();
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
      public CArray.Builder mergeFrom(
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
              case 8: {
                long value = input.readInt64();
                ensureIValuesIsMutable();
                iValues_.addLong(value);
                break;
              }
              case 10: {
                // Packed int64 (tag 10): the length bounds a sub-stream, and varints are read
                // until it is used up. Both packed and unpacked (tag 8) encodings are accepted for
                // the same field.
                int limit = input.pushLimit(input.readRawVarint32());
                ensureIValuesIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  iValues_.addLong(input.readInt64());
                }
                input.popLimit(limit);
                break;
              }
              case 18: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                // The preallocation is capped at 4096 bytes, so a huge declared length cannot
                // force a large allocation before any data is actually read. For example, a length
                // of 40000 reserves room for only 1024 floats, and the list then grows as elements
                // are read.
                int alloc = length > 4096 ? 4096 : length;
                ensureFValuesIsMutable(alloc / 4);
                while (input.getBytesUntilLimit() > 0) {
                  fValues_.addFloat(input.readFloat());
                }
                input.popLimit(limit);
                break;
              }
              // Tag 21 is field 2 as a single unpacked fixed32, and tag 25 below is field 3 as a
              // single fixed64. Both sit next to their packed forms (18 and 26).
              case 21: {
                float value = input.readFloat();
                ensureFValuesIsMutable();
                fValues_.addFloat(value);
                break;
              }
              case 25: {
                double value = input.readDouble();
                ensureDValuesIsMutable();
                dValues_.addDouble(value);
                break;
              }
              case 26: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                int alloc = length > 4096 ? 4096 : length;
                ensureDValuesIsMutable(alloc / 8);
                while (input.getBytesUntilLimit() > 0) {
                  dValues_.addDouble(input.readDouble());
                }
                input.popLimit(limit);
                break;
              }
              case 34: {
                ByteString bytes = input.readBytes();
                ensureSValuesIsMutable();
                sValues_.add(bytes);
                break;
              }
              default: {
                // An unknown tag is kept in the unknown fields and re-emitted by writeTo. A false
                // return means an end-group tag, which stops parsing.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are rethrown as the IOException they wrap, if any, so stream failures
          // reach the caller as I/O errors.
          throw e.unwrapIOException();
        } finally {
          // This runs even when parsing fails, so anything merged before the error is still
          // reported as a change.
          onChanged();
        }
        return this;
      }

      private void ensureIValuesIsMutable() {
        // The copy happens only when the current list is frozen or shared. A list already owned by
        // the builder is changed in place.
        if (!iValues_.isModifiable()) {
          iValues_ = makeMutableCopy(iValues_);
        }
        bitField0_ |= 1;
      }

      @Override
      public java.util.List<Long>
          getIValuesList() {
        // The list is frozen before it is returned, so callers cannot change builder state through
        // it. The next set or add through the builder then makes a private copy.
        iValues_.makeImmutable();
        return iValues_;
      }

      @Override
      public int getIValuesCount() {
        return iValues_.size();
      }

      @Override
      public long getIValues(int index) {
        return iValues_.getLong(index);
      }

      public CArray.Builder setIValues(
          int index, long value) {
        ensureIValuesIsMutable();
        iValues_.setLong(index, value);
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public CArray.Builder addIValues(long value) {
        ensureIValuesIsMutable();
        iValues_.addLong(value);
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public CArray.Builder addAllIValues(
          Iterable<? extends Long> values) {
        ensureIValuesIsMutable();
        AbstractMessageLite.Builder.addAll(values, iValues_);
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public CArray.Builder clearIValues() {
        iValues_ = emptyLongList();
        // Clearing swaps in the shared empty list and drops the ownership bit, so buildPartial
        // leaves the message's default list in place.
        bitField0_ &= ~1;
        onChanged();
        return this;
      }

      private void ensureFValuesIsMutable() {
        if (!fValues_.isModifiable()) {
          fValues_ = makeMutableCopy(fValues_);
        }
        bitField0_ |= 2;
      }

      private void ensureFValuesIsMutable(int capacity) {
        if (!fValues_.isModifiable()) {
          fValues_ = makeMutableCopy(fValues_, capacity);
        }
        bitField0_ |= 2;
      }

      @Override
      public java.util.List<Float>
          getFValuesList() {
        fValues_.makeImmutable();
        return fValues_;
      }

      @Override
      public int getFValuesCount() {
        return fValues_.size();
      }

      @Override
      public float getFValues(int index) {
        return fValues_.getFloat(index);
      }

      public CArray.Builder setFValues(
          int index, float value) {
        ensureFValuesIsMutable();
        fValues_.setFloat(index, value);
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public CArray.Builder addFValues(float value) {
        ensureFValuesIsMutable();
        fValues_.addFloat(value);
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public CArray.Builder addAllFValues(
          Iterable<? extends Float> values) {
        ensureFValuesIsMutable();
        AbstractMessageLite.Builder.addAll(values, fValues_);
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public CArray.Builder clearFValues() {
        fValues_ = emptyFloatList();
        bitField0_ &= ~2;
        onChanged();
        return this;
      }

      private void ensureDValuesIsMutable() {
        if (!dValues_.isModifiable()) {
          dValues_ = makeMutableCopy(dValues_);
        }
        bitField0_ |= 4;
      }

      private void ensureDValuesIsMutable(int capacity) {
        if (!dValues_.isModifiable()) {
          dValues_ = makeMutableCopy(dValues_, capacity);
        }
        bitField0_ |= 4;
      }

      @Override
      public java.util.List<Double>
          getDValuesList() {
        dValues_.makeImmutable();
        return dValues_;
      }

      @Override
      public int getDValuesCount() {
        return dValues_.size();
      }

      @Override
      public double getDValues(int index) {
        return dValues_.getDouble(index);
      }

      public CArray.Builder setDValues(
          int index, double value) {
        ensureDValuesIsMutable();
        dValues_.setDouble(index, value);
        bitField0_ |= 4;
        onChanged();
        return this;
      }

      public CArray.Builder addDValues(double value) {
        ensureDValuesIsMutable();
        dValues_.addDouble(value);
        bitField0_ |= 4;
        onChanged();
        return this;
      }

      public CArray.Builder addAllDValues(
          Iterable<? extends Double> values) {
        ensureDValuesIsMutable();
        AbstractMessageLite.Builder.addAll(values, dValues_);
        bitField0_ |= 4;
        onChanged();
        return this;
      }

      public CArray.Builder clearDValues() {
        dValues_ = emptyDoubleList();
        bitField0_ &= ~4;
        onChanged();
        return this;
      }

      private void ensureSValuesIsMutable() {
        if (!sValues_.isModifiable()) {
          // Copying into a new LazyStringArrayList keeps elements stored as ByteString undecoded
          // until they are read as String.
          sValues_ = new LazyStringArrayList(sValues_);
        }
        bitField0_ |= 8;
      }

      @Override
      public ProtocolStringList
          getSValuesList() {
        sValues_.makeImmutable();
        return sValues_;
      }

      @Override
      public int getSValuesCount() {
        return sValues_.size();
      }

      @Override
      public String getSValues(int index) {
        return sValues_.get(index);
      }

      @Override
      public ByteString
          getSValuesBytes(int index) {
        return sValues_.getByteString(index);
      }

      public CArray.Builder setSValues(
          int index, String value) {
        // Null elements are rejected here. addAllSValues relies on
        // AbstractMessageLite.Builder.addAll for the same check on each element.
        Objects.requireNonNull(value);
        ensureSValuesIsMutable();
        sValues_.set(index, value);
        bitField0_ |= 8;
        onChanged();
        return this;
      }

      public CArray.Builder addSValues(
          String value) {
        Objects.requireNonNull(value);
        ensureSValuesIsMutable();
        sValues_.add(value);
        bitField0_ |= 8;
        onChanged();
        return this;
      }

      public CArray.Builder addAllSValues(
          Iterable<String> values) {
        ensureSValuesIsMutable();
        AbstractMessageLite.Builder.addAll(values, sValues_);
        bitField0_ |= 8;
        onChanged();
        return this;
      }

      public CArray.Builder clearSValues() {
        sValues_ = LazyStringArrayList.emptyList();
        bitField0_ &= ~8;
        onChanged();
        return this;
      }

      public CArray.Builder addSValuesBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        ensureSValuesIsMutable();
        sValues_.add(value);
        bitField0_ |= 8;
        onChanged();
        return this;
      }
    }
  }

}

/*
 * Defines two protocol buffer message types, MarketList and TypeSummary, each with an immutable
 * message class, a mutable Builder, a Parser and a read-only OrBuilder interface that both the
 * message and its builder implement. A MarketList carries a required string code, an optional
 * name, two optional int32 values and a repeated list of TypeSummary entries; a TypeSummary
 * carries two optional int32 values and an optional string. Bytes come in through the static
 * parseFrom methods, which hand them to PARSER; PARSER runs Builder.mergeFrom one tag at a time
 * and returns buildPartial. Data goes out through writeTo, whose length getSerializedSize computes
 * and caches. Each object tracks field presence in a private bit mask that the copy and merge
 * methods carry between builders and messages, and the static block at the bottom of the outer
 * class sets up the descriptors and accessor tables that reflection relies on.
 */
package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the two message types and their shared descriptor state; it has no instance state of
 * its own.
 */
public final class LorletoMarketlist {
  /**
   * Private so the holder cannot be instantiated; everything on it is static.
   */
  private LorletoMarketlist() {
  }

  /**
   * Returns the descriptor that the static initializer built; both message descriptors are taken
   * from its message type list by position.
   */
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  /**
   * The schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Casts the full registry to its lite supertype so that both overloads share the single empty
   * body above.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read-only accessors shared by MarketList and MarketList.Builder, so callers can read a
   * finished message or a builder in progress through the same type.
   */
  public interface MarketListOrBuilder extends com.google.protobuf.MessageOrBuilder {

    // required string MarketCode = 1;
    boolean hasMarketCode();
    /**
     * String fields can be read either as a Java String or as the raw UTF-8 bytes held behind it;
     * the implementations convert lazily between the two forms.
     */
    String getMarketCode();
    com.google.protobuf.ByteString
        getMarketCodeBytes();

    // optional string MarketName = 2;
    boolean hasMarketName();
    String getMarketName();
    com.google.protobuf.ByteString
        getMarketNameBytes();

    // optional int32 MarketStatus = 3;
    boolean hasMarketStatus();
    int getMarketStatus();

    // optional int32 TradeDate = 4;
    boolean hasTradeDate();
    int getTradeDate();

    // repeated .lorleto.TypeSummary TypeList = 5;
    List<TypeSummary> 
        getTypeListList();
    /**
     * Index must lie in 0..getTypeListCount()-1; the implementations pass it straight to List.get.
     */
    TypeSummary getTypeList(int index);
    int getTypeListCount();
    List<? extends TypeSummaryOrBuilder> 
        getTypeListOrBuilderList();
    TypeSummaryOrBuilder getTypeListOrBuilder(
        int index);
  }

  /**
   * Immutable once built: no setters exist, and the builder hands its list over in an unmodifiable
   * form.
   */
  public static final class MarketList extends
      GeneratedMessage
      implements MarketListOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial; the field values are copied in after construction by the builder.
     */
    private MarketList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE; the empty string and empty list mean getters on an unset
     * field return "" or an empty list rather than null.
     */
    private MarketList() {
      marketCode_ = "";
      marketName_ = "";
      typeList_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return LorletoMarketlist.marketListDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table binds its reflective getters to this class and its Builder the first
      // time it is asked, then reuses them.
      return LorletoMarketlist.marketListFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MarketList.class, MarketList.Builder.class);
    }

    // A bitfield indicating which fields are potentially set in this object.
    // If a field does not have its bit set in "bitField_", then it is
    // guaranteed to be unset in this object.
    private int bitField0_;
    // required string MarketCode = 1;
  public static final int MARKETCODE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString, depending on which form was last asked for; volatile so
   * a conversion cached by one thread is published whole to the others.
   */
  private volatile Object marketCode_ = "";
    public boolean hasMarketCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * Parsed messages store the raw bytes, and this decodes them on first use. The decoded String
     * is cached only if the bytes are valid UTF-8; otherwise the bytes are kept,
     * getMarketCodeBytes still returns them unchanged, and each call decodes again, giving a
     * String with replacement characters.
     */
    public String getMarketCode() {
      Object ref = marketCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          marketCode_ = s;
        }
        return s;
      }
    }
    /**
     * Mirror of getMarketCode: a stored String is encoded once and the ByteString is cached in its
     * place, so writeTo and repeated byte reads do not re-encode.
     */
    public com.google.protobuf.ByteString
        getMarketCodeBytes() {
      Object ref = marketCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        marketCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string MarketName = 2;
  public static final int MARKETNAME_FIELD_NUMBER = 2;
  private volatile Object marketName_ = "";
    public boolean hasMarketName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * Same lazy decoding as getMarketCode, with caching only for valid UTF-8.
     */
    public String getMarketName() {
      Object ref = marketName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          marketName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMarketNameBytes() {
      Object ref = marketName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        marketName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 MarketStatus = 3;
  public static final int MARKETSTATUS_FIELD_NUMBER = 3;
  /**
   * Reads 0 when the field is absent; only hasMarketStatus tells an absent field apart from one
   * explicitly set to 0.
   */
  private int marketStatus_;
    public boolean hasMarketStatus() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public int getMarketStatus() {
      return marketStatus_;
    }

    // optional int32 TradeDate = 4;
  public static final int TRADEDATE_FIELD_NUMBER = 4;
  /**
   * Defaults to 0 in the same way, with hasTradeDate giving presence.
   */
  private int tradeDate_;
    public boolean hasTradeDate() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public int getTradeDate() {
      return tradeDate_;
    }

    // repeated .lorleto.TypeSummary TypeList = 5;
  public static final int TYPELIST_FIELD_NUMBER = 5;
  /**
   * Set by buildPartial either to the builder's list wrapped as unmodifiable, to the nested field
   * builder's output, or to an empty list; the getters below return this list itself and do not
   * copy it.
   */
  private List<TypeSummary> typeList_;
    public List<TypeSummary> getTypeListList() {
      return typeList_;
    }
    public List<? extends TypeSummaryOrBuilder> 
        getTypeListOrBuilderList() {
      return typeList_;
    }
    public int getTypeListCount() {
      return typeList_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getTypeListCount()-1.
     */
    public TypeSummary getTypeList(int index) {
      return typeList_.get(index);
    }
    public TypeSummaryOrBuilder getTypeListOrBuilder(
        int index) {
      return typeList_.get(index);
    }

    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 missing a required field, 1
     * complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // MarketCode is the only required field here; TypeSummary declares none, so the list
      // elements need no check.
      if (!hasMarketCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then each list element as a length-delimited
     * field 5, then any unknown fields kept from parsing, so unrecognized data survives a parse
     * and re-serialize round trip.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessage.writeString(output, 1, marketCode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessage.writeString(output, 2, marketName_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeInt32(3, marketStatus_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeInt32(4, tradeDate_);
      }
      for (int i = 0; i < typeList_.size(); i++) {
        output.writeMessage(5, typeList_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and is never reset after it is filled, which depends on the
     * message not changing once built.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessage.computeStringSize(1, marketCode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessage.computeStringSize(2, marketName_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, marketStatus_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, tradeDate_);
      }
      // computeMessageSize counts each element's tag, its length prefix and its body, so every
      // element adds at least two bytes even when it is empty.
      for (int i = 0; i < typeList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, typeList_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence must match before values are compared, so a message with MarketStatus explicitly
     * set to 0 does not equal one where MarketStatus was never set, even though both getters
     * return 0.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MarketList)) {
        // Objects that are not a MarketList fall back to the base class comparison rather than
        // returning false at once.
        return super.equals(obj);
      }
      MarketList other = (MarketList) obj;

      if (hasMarketCode() != other.hasMarketCode()) return false;
      if (hasMarketCode()) {
        if (!getMarketCode()
            .equals(other.getMarketCode())) return false;
      }
      if (hasMarketName() != other.hasMarketName()) return false;
      if (hasMarketName()) {
        if (!getMarketName()
            .equals(other.getMarketName())) return false;
      }
      if (hasMarketStatus() != other.hasMarketStatus()) return false;
      if (hasMarketStatus()) {
        if (getMarketStatus()
            != other.getMarketStatus()) return false;
      }
      if (hasTradeDate() != other.hasTradeDate()) return false;
      if (hasTradeDate()) {
        if (getTradeDate()
            != other.getTradeDate()) return false;
      }
      // List equality is order-sensitive and compares the elements with TypeSummary.equals.
      if (!getTypeListList()
          .equals(other.getTypeListList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * The result is cached in memoizedHashCode, with 0 meaning not yet computed; a hash that
     * happens to come out as 0 is therefore recomputed on every call.
     */
    @Override
    public int hashCode() {
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      // Each present field mixes in its field number and then its value, and absent fields add
      // nothing, so the hash agrees with equals, which likewise ignores absent fields.
      hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMarketCode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMarketCode().hashCode();
      }
      if (hasMarketName()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getMarketName().hashCode();
      }
      if (hasMarketStatus()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getMarketStatus();
      }
      if (hasTradeDate()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getTradeDate();
      }
      // An empty list contributes nothing, which matches equals treating any two empty lists as
      // equal.
      if (getTypeListCount() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getTypeListList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Through AbstractParser, these overloads reject input lacking MarketCode by throwing
     * InvalidProtocolBufferException; use parser().parsePartialFrom to accept incomplete data.
     */
    public static MarketList parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MarketList parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MarketList parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MarketList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MarketList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MarketList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException so that a read failure is thrown as the
     * underlying IOException and not wrapped.
     */
    public static MarketList parseFrom(InputStream input)
        throws IOException {
      return parseWithIOException(PARSER, input);
    }
    public static MarketList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static MarketList parseFrom(CodedInputStream input)
        throws IOException {
      return parseWithIOException(PARSER, input);
    }
    public static MarketList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at a clean end of stream AbstractParser returns null instead of throwing.
     */
    public static MarketList parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedWithIOException(PARSER, input);
    }
    public static MarketList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which on the default instance yields a fresh empty
     * Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype in, copying its present fields, its
     * list and its unknown fields.
     */
    public static Builder newBuilder(MarketList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeMarketList(prototype);
    }
    /**
     * Skips the merge for the default instance, since it holds nothing to copy.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeMarketList(this);
    }

    /**
     * A builder created with a parent reports every change to that parent through onChanged, so an
     * enclosing builder knows its nested content has changed.
     */
    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code lorleto.MarketList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        MarketListOrBuilder {
      /**
       * Bits 0x1 to 0x8 record presence of the four scalar fields; bit 0x10 is not a presence bit
       * but records that typeList_ is a mutable ArrayList owned by this builder.
       */
      private int bitField0_;
      // required string MarketCode = 1;
      private Object marketCode_ = "";
      public boolean hasMarketCode() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * Same lazy decoding as the message getter; the UTF-8 check is made here, not when the bytes
       * are set.
       */
      public String getMarketCode() {
        Object ref = marketCode_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            marketCode_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMarketCodeBytes() {
        Object ref = marketCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          marketCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException; an empty string still sets the presence bit, so
       * hasMarketCode becomes true and build will succeed.
       */
      public Builder setMarketCode(
          String value) {
        Objects.requireNonNull(value);
        marketCode_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Restores the default value "" and clears presence, after which build fails until a code is
       * set again.
       */
      public Builder clearMarketCode() {
        marketCode_ = MarketList.getDefaultInstance().getMarketCode();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; they are decoded only when getMarketCode is
       * called.
       */
      public Builder setMarketCodeBytes(
          com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        marketCode_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      // optional string MarketName = 2;
      private Object marketName_ = "";
      public boolean hasMarketName() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public String getMarketName() {
        Object ref = marketName_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            marketName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMarketNameBytes() {
        Object ref = marketName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          marketName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same rules as setMarketCode: null rejected, empty string counts as present.
       */
      public Builder setMarketName(
          String value) {
        Objects.requireNonNull(value);
        marketName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      public Builder clearMarketName() {
        marketName_ = MarketList.getDefaultInstance().getMarketName();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      public Builder setMarketNameBytes(
          com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        marketName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      // optional int32 MarketStatus = 3;
      private int marketStatus_;
      public boolean hasMarketStatus() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      public int getMarketStatus() {
        return marketStatus_;
      }
      /**
       * Any int value is accepted, including 0 and negatives, and all of them mark the field
       * present.
       */
      public Builder setMarketStatus(int value) {
        marketStatus_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * Clears the bit before zeroing the value; afterwards hasMarketStatus is false and
       * getMarketStatus returns 0.
       */
      public Builder clearMarketStatus() {
        bitField0_ = (bitField0_ & ~0x00000004);
        marketStatus_ = 0;
        onChanged();
        return this;
      }

      // optional int32 TradeDate = 4;
      private int tradeDate_;
      public boolean hasTradeDate() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      public int getTradeDate() {
        return tradeDate_;
      }
      /**
       * Stores the value as given with no range check and marks TradeDate present.
       */
      public Builder setTradeDate(int value) {
        tradeDate_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      public Builder clearTradeDate() {
        bitField0_ = (bitField0_ & ~0x00000008);
        tradeDate_ = 0;
        onChanged();
        return this;
      }

      // repeated .lorleto.TypeSummary TypeList = 5;
      private List<TypeSummary> typeList_ =
        Collections.emptyList();
      /**
       * Copy-on-write: typeList_ may be the shared empty list or a list adopted from another
       * message, so the first mutation copies it into a new ArrayList and sets 0x10; later
       * mutations reuse that copy until buildPartial hands it off.
       */
      private void ensureTypeListIsMutable() {
        if (!((bitField0_ & 0x00000010) != 0)) {
          typeList_ = new ArrayList<TypeSummary>(typeList_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Null until nested builders are requested; once created it holds the list and typeList_ is
       * set to null, so every list method below checks which of the two modes it is in.
       */
      private RepeatedFieldBuilder<
          TypeSummary, TypeSummary.Builder, TypeSummaryOrBuilder> typeListBuilder_;

      /**
       * Wrapped as unmodifiable so callers cannot alter the builder's list without going through
       * the copy-on-write path.
       */
      public List<TypeSummary> getTypeListList() {
        if (typeListBuilder_ == null) {
          return Collections.unmodifiableList(typeList_);
        } else {
          return typeListBuilder_.getMessageList();
        }
      }
      public int getTypeListCount() {
        if (typeListBuilder_ == null) {
          return typeList_.size();
        } else {
          return typeListBuilder_.getCount();
        }
      }
      public TypeSummary getTypeList(int index) {
        if (typeListBuilder_ == null) {
          return typeList_.get(index);
        } else {
          return typeListBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the element at an existing index; an index equal to or beyond the count throws
       * rather than appending.
       */
      public Builder setTypeList(
          int index, TypeSummary value) {
        if (typeListBuilder_ == null) {
          Objects.requireNonNull(value);
          ensureTypeListIsMutable();
          typeList_.set(index, value);
          onChanged();
        } else {
          typeListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given builder immediately, so later changes to that builder are not reflected
       * in this list.
       */
      public Builder setTypeList(
          int index, TypeSummary.Builder builderForValue) {
        if (typeListBuilder_ == null) {
          ensureTypeListIsMutable();
          typeList_.set(index, builderForValue.build());
          onChanged();
        } else {
          typeListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Rejects a null element up front in list mode, before the list is copied or changed.
       */
      public Builder addTypeList(TypeSummary value) {
        if (typeListBuilder_ == null) {
          Objects.requireNonNull(value);
          ensureTypeListIsMutable();
          typeList_.add(value);
          onChanged();
        } else {
          typeListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later elements right; index may equal the count to append.
       */
      public Builder addTypeList(
          int index, TypeSummary value) {
        if (typeListBuilder_ == null) {
          Objects.requireNonNull(value);
          ensureTypeListIsMutable();
          typeList_.add(index, value);
          onChanged();
        } else {
          typeListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTypeList(
          TypeSummary.Builder builderForValue) {
        if (typeListBuilder_ == null) {
          ensureTypeListIsMutable();
          typeList_.add(builderForValue.build());
          onChanged();
        } else {
          typeListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTypeList(
          int index, TypeSummary.Builder builderForValue) {
        if (typeListBuilder_ == null) {
          ensureTypeListIsMutable();
          typeList_.add(index, builderForValue.build());
          onChanged();
        } else {
          typeListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends the elements in iteration order after the existing ones.
       */
      public Builder addAllTypeList(
          Iterable<? extends TypeSummary> values) {
        if (typeListBuilder_ == null) {
          ensureTypeListIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, typeList_);
          onChanged();
        } else {
          typeListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In list mode it drops back to the shared empty list and clears 0x10, so the next add makes
       * a fresh copy.
       */
      public Builder clearTypeList() {
        if (typeListBuilder_ == null) {
          typeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          typeListBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the element at index and shifts later elements left.
       */
      public Builder removeTypeList(int index) {
        if (typeListBuilder_ == null) {
          ensureTypeListIsMutable();
          typeList_.remove(index);
          onChanged();
        } else {
          typeListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches this builder into nested-builder mode for good; edits made through the returned
       * builder appear when this builder is built.
       */
      public TypeSummary.Builder getTypeListBuilder(
          int index) {
        return getTypeListFieldBuilder().getBuilder(index);
      }
      public TypeSummaryOrBuilder getTypeListOrBuilder(
          int index) {
        if (typeListBuilder_ == null) {
          return typeList_.get(index);
        } else {
          return typeListBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends TypeSummaryOrBuilder> 
           getTypeListOrBuilderList() {
        if (typeListBuilder_ != null) {
          return typeListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(typeList_);
        }
      }
      /**
       * Appends a new element seeded from the empty TypeSummary and returns its builder for
       * in-place editing.
       */
      public TypeSummary.Builder addTypeListBuilder() {
        return getTypeListFieldBuilder().addBuilder(
            TypeSummary.getDefaultInstance());
      }
      public TypeSummary.Builder addTypeListBuilder(
          int index) {
        return getTypeListFieldBuilder().addBuilder(
            index, TypeSummary.getDefaultInstance());
      }
      public List<TypeSummary.Builder> 
           getTypeListBuilderList() {
        return getTypeListFieldBuilder().getBuilderList();
      }
      /**
       * The RepeatedFieldBuilder receives the current list together with the 0x10 flag, which
       * tells it whether the list is already private or must be copied before editing; typeList_
       * is then nulled so the list has a single owner.
       */
      private RepeatedFieldBuilder<
          TypeSummary, TypeSummary.Builder, TypeSummaryOrBuilder> 
          getTypeListFieldBuilder() {
        if (typeListBuilder_ == null) {
          typeListBuilder_ = new RepeatedFieldBuilder<
              TypeSummary, TypeSummary.Builder, TypeSummaryOrBuilder>(
                  typeList_,
                  ((bitField0_ & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
          typeList_ = null;
        }
        return typeListBuilder_;
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return LorletoMarketlist.marketListDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LorletoMarketlist.marketListFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MarketList.class, MarketList.Builder.class);
      }

      /**
       * Fields start at their initializers: empty strings, zeros and the shared empty list.
       */
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * In nested-builder mode the field builder is kept but emptied, and typeList_ stays null so
       * the builder remains the single owner of the list.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        marketCode_ = "";
        marketName_ = "";
        marketStatus_ = 0;
        tradeDate_ = 0;
        if (typeListBuilder_ == null) {
          typeList_ = Collections.emptyList();
        } else {
          typeList_ = null;
          typeListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return LorletoMarketlist.marketListDescriptor;
      }

      public MarketList getDefaultInstanceForType() {
        return MarketList.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when MarketCode has not been set; buildPartial gives
       * the same result without that check.
       */
      public MarketList build() {
        MarketList result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * In list mode the builder's own list is wrapped as unmodifiable and 0x10 cleared, so the
       * built message shares the list and any further edit through this builder copies it first
       * instead of changing the built message.
       */
      public MarketList buildPartial() {
        MarketList result = new MarketList(this);
        if (typeListBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0)) {
            typeList_ = Collections.unmodifiableList(typeList_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.typeList_ = typeList_;
        } else {
          result.typeList_ = typeListBuilder_.build();
        }
        // Skips the scalar copy when no bit is set, leaving the result with its field initializer
        // defaults and no presence bits.
        if (bitField0_ != 0) {
          copyScalarFieldsTo(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Copies only fields whose bit is set. For example, builder bits 0x5 (MarketCode and
       * MarketStatus) give the result marketCode_ and marketStatus_ with bits 0x5, while
       * marketName_ keeps its initializer "".
       */
      private void copyScalarFieldsTo(MarketList result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.marketCode_ = marketCode_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.marketName_ = marketName_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.marketStatus_ = marketStatus_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.tradeDate_ = tradeDate_;
          to_bitField0_ |= 0x00000008;
        }
        // OR-ed in rather than assigned, which keeps whatever bits the result already carries.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Takes the typed fast path for a MarketList; any other Message goes through the base class
       * merge, which matches fields by descriptor.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof MarketList) {
          return mergeMarketList((MarketList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present scalar fields of other overwrite this builder's values, list elements are
       * appended, and unknown fields are merged. For example, list [A] merged with [B, C] gives
       * [A, B, C]. The default instance is skipped because it holds nothing.
       */
      public Builder mergeMarketList(MarketList other) {
        if (other == MarketList.getDefaultInstance()) return this;
        if (other.hasMarketCode()) {
          // The raw field is copied, so whichever form other holds, String or ByteString, carries
          // over without conversion.
          marketCode_ = other.marketCode_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasMarketName()) {
          marketName_ = other.marketName_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.hasMarketStatus()) {
          setMarketStatus(other.getMarketStatus());
        }
        if (other.hasTradeDate()) {
          setTradeDate(other.getTradeDate());
        }
        if (typeListBuilder_ == null) {
          if (!other.typeList_.isEmpty()) {
            // When this list is empty, other's list object is adopted without a copy and 0x10
            // cleared, so the next mutation copies it rather than touching other's data.
            if (typeList_.isEmpty()) {
              typeList_ = other.typeList_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureTypeListIsMutable();
              typeList_.addAll(other.typeList_);
            }
            onChanged();
          }
        } else {
          if (!other.typeList_.isEmpty()) {
            // An empty field builder is discarded so that other's list can be adopted without
            // copying; a field builder is recreated only when alwaysUseFieldBuilders is set.
            if (typeListBuilder_.isEmpty()) {
              typeListBuilder_.dispose();
              typeListBuilder_ = null;
              typeList_ = other.typeList_;
              bitField0_ = (bitField0_ & ~0x00000010);
              typeListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ? getTypeListFieldBuilder() : null;
            } else {
              typeListBuilder_.addAllMessages(other.typeList_);
            }
          }
        }
        // Unknown fields are merged as well, so data from unrecognized field numbers carries
        // through.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Mirrors the message check without memoizing, since the builder's fields can still change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasMarketCode()) {
          return false;
        }
        return true;
      }

      /**
       * Each tag is the field number shifted left 3 bits ORed with the wire type: 10 is field 1
       * length-delimited (1<<3|2), 24 is field 3 varint (3<<3|0) and 42 is field 5
       * length-delimited (5<<3|2). A later occurrence of a scalar field overwrites an earlier one,
       * each field-5 occurrence appends a new element, and tag 0 marks the end of input.
       */
      public Builder mergeFrom(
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
              case 10: {
                // Strings are kept as raw bytes with no UTF-8 check at this point; the getters
                // decode them later.
                marketCode_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                marketName_ = input.readBytes();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 24: {
                marketStatus_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                tradeDate_ = input.readInt32();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 42: {
                TypeSummary m =
                    input.readMessage(
                        TypeSummary.parser(),
                        extensionRegistry);
                if (typeListBuilder_ == null) {
                  ensureTypeListIsMutable();
                  typeList_.add(m);
                } else {
                  typeListBuilder_.addMessage(m);
                }
                break;
              } // case 42
              default: {
                // Fields with other numbers, or matching numbers with an unexpected wire type, are
                // kept in the unknown field set; parseUnknownField returns false on an end-group
                // tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parse exception was only wrapping one.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder is told about the fields already
          // read, which stay in this builder.
          onChanged();
        } // finally
        return this;
      }

    }

    private static final MarketList DEFAULT_INSTANCE;
    static {
      // Checks at class load that the protobuf runtime on the classpath is compatible with this
      // code, and throws if it is not.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          MarketList.class.getName());
      // The default instance has no presence bits set; builders compare against it by identity to
      // skip work.
      DEFAULT_INSTANCE = new MarketList();
    }

    public static MarketList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom does not enforce the required MarketCode; parseFrom, inherited from
     * AbstractParser, adds that check. Every failure path attaches whatever was read so far as the
     * unfinished message, and a plain IOException is wrapped into InvalidProtocolBufferException.
     */
    private static final Parser<MarketList>
        PARSER = new AbstractParser<MarketList>() {
      @Override
      public MarketList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = MarketList.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<MarketList> parser() {
      return PARSER;
    }

    @Override
    public Parser<MarketList> getParserForType() {
      return PARSER;
    }

    public MarketList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only accessors shared by TypeSummary and its Builder.
   */
  public interface TypeSummaryOrBuilder extends com.google.protobuf.MessageOrBuilder {

    // optional int32 TypeCode = 1;
    boolean hasTypeCode();
    int getTypeCode();

    // optional string TypeName = 2;
    boolean hasTypeName();
    String getTypeName();
    com.google.protobuf.ByteString
        getTypeNameBytes();

    // optional int32 ComponentCount = 3;
    boolean hasComponentCount();
    int getComponentCount();
  }

  /**
   * Element type of MarketList's repeated TypeList field; it has no required fields.
   */
  public static final class TypeSummary extends
      GeneratedMessage
      implements TypeSummaryOrBuilder {
    private static final long serialVersionUID = 0L;
    private TypeSummary(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE; sets TypeName to "" so the getter never returns null.
     */
    private TypeSummary() {
      typeName_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return LorletoMarketlist.typeSummaryDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LorletoMarketlist.typeSummaryFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TypeSummary.class, TypeSummary.Builder.class);
    }

    // A bitfield indicating which fields are potentially set in this object.
    // If a field does not have its bit set in "bitField_", then it is
    // guaranteed to be unset in this object.
    private int bitField0_;
    // optional int32 TypeCode = 1;
  public static final int TYPECODE_FIELD_NUMBER = 1;
  /**
   * Reads 0 when absent; hasTypeCode gives presence.
   */
  private int typeCode_;
    public boolean hasTypeCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getTypeCode() {
      return typeCode_;
    }

    // optional string TypeName = 2;
  public static final int TYPENAME_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString, converted lazily and published through volatile, as with
   * MarketList's string fields.
   */
  private volatile Object typeName_ = "";
    public boolean hasTypeName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8; otherwise each call decodes
     * again and the original bytes are kept.
     */
    public String getTypeName() {
      Object ref = typeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          typeName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and caches the bytes in its place.
     */
    public com.google.protobuf.ByteString
        getTypeNameBytes() {
      Object ref = typeName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        typeName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 ComponentCount = 3;
  public static final int COMPONENTCOUNT_FIELD_NUMBER = 3;
  /**
   * Reads 0 when absent, with hasComponentCount giving presence.
   */
  private int componentCount_;
    public boolean hasComponentCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public int getComponentCount() {
      return componentCount_;
    }

    /**
     * With no required fields the check always succeeds, so the first call caches 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then preserved unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt32(1, typeCode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessage.writeString(output, 2, typeName_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeInt32(3, componentCount_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached in memoizedSize after the first call, with -1 meaning not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, typeCode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessage.computeStringSize(2, typeName_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, componentCount_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence and value must both match, so an explicit 0 differs from an absent field; unknown
     * fields are compared as well.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof TypeSummary)) {
        return super.equals(obj);
      }
      TypeSummary other = (TypeSummary) obj;

      if (hasTypeCode() != other.hasTypeCode()) return false;
      if (hasTypeCode()) {
        if (getTypeCode()
            != other.getTypeCode()) return false;
      }
      if (hasTypeName() != other.hasTypeName()) return false;
      if (hasTypeName()) {
        if (!getTypeName()
            .equals(other.getTypeName())) return false;
      }
      if (hasComponentCount() != other.hasComponentCount()) return false;
      if (hasComponentCount()) {
        if (getComponentCount()
            != other.getComponentCount()) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Mixes in the field number and value of each present field; a computed hash of 0 is not
     * cached and is recomputed on every call.
     */
    @Override
    public int hashCode() {
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTypeCode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTypeCode();
      }
      if (hasTypeName()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTypeName().hashCode();
      }
      if (hasComponentCount()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getComponentCount();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Since no field is required, these throw only on malformed input such as a truncated varint
     * or a bad length.
     */
    public static TypeSummary parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TypeSummary parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TypeSummary parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TypeSummary parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TypeSummary parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TypeSummary parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TypeSummary parseFrom(InputStream input)
        throws IOException {
      return parseWithIOException(PARSER, input);
    }
    public static TypeSummary parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static TypeSummary parseFrom(CodedInputStream input)
        throws IOException {
      return parseWithIOException(PARSER, input);
    }
    public static TypeSummary parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed TypeSummary and returns null at a clean end of stream.
     */
    public static TypeSummary parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedWithIOException(PARSER, input);
    }
    public static TypeSummary parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a fresh empty builder through the default instance's toBuilder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TypeSummary prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeTypeSummary(prototype);
    }
    /**
     * Skips the merge for the default instance, which has nothing to copy.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeTypeSummary(this);
    }

    /**
     * The parent is notified through onChanged, which lets MarketList's field builder track edits
     * made through getTypeListBuilder.
     */
    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code lorleto.TypeSummary}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        TypeSummaryOrBuilder {
      /**
       * Three presence bits, 0x1 TypeCode, 0x2 TypeName and 0x4 ComponentCount; there is no list,
       * so no ownership bit.
       */
      private int bitField0_;
      // optional int32 TypeCode = 1;
      private int typeCode_;
      public boolean hasTypeCode() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public int getTypeCode() {
        return typeCode_;
      }
      /**
       * Any int is accepted, and 0 still counts as present.
       */
      public Builder setTypeCode(int value) {
        typeCode_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Clears presence and resets the value to 0.
       */
      public Builder clearTypeCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        typeCode_ = 0;
        onChanged();
        return this;
      }

      // optional string TypeName = 2;
      private Object typeName_ = "";
      public boolean hasTypeName() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * Decodes stored bytes lazily and caches them only when valid UTF-8.
       */
      public String getTypeName() {
        Object ref = typeName_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            typeName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeNameBytes() {
        Object ref = typeName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          typeName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null; an empty string still counts as present.
       */
      public Builder setTypeName(
          String value) {
        Objects.requireNonNull(value);
        typeName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Restores "" from the default instance and clears presence.
       */
      public Builder clearTypeName() {
        typeName_ = TypeSummary.getDefaultInstance().getTypeName();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check; they are decoded on read.
       */
      public Builder setTypeNameBytes(
          com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        typeName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      // optional int32 ComponentCount = 3;
      private int componentCount_;
      public boolean hasComponentCount() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      public int getComponentCount() {
        return componentCount_;
      }
      /**
       * Stores the value as given; no range check is made, so negative counts pass through.
       */
      public Builder setComponentCount(int value) {
        componentCount_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      public Builder clearComponentCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        componentCount_ = 0;
        onChanged();
        return this;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return LorletoMarketlist.typeSummaryDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LorletoMarketlist.typeSummaryFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TypeSummary.class, TypeSummary.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets all three fields and their presence bits, leaving the builder equal to a fresh one
       * apart from any parent link.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        typeCode_ = 0;
        typeName_ = "";
        componentCount_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return LorletoMarketlist.typeSummaryDescriptor;
      }

      public TypeSummary getDefaultInstanceForType() {
        return TypeSummary.getDefaultInstance();
      }

      /**
       * isInitialized on TypeSummary is always true, so this never throws and behaves like
       * buildPartial.
       */
      public TypeSummary build() {
        TypeSummary result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Skips the copy when no bit is set, leaving the result with default values and no presence.
       */
      public TypeSummary buildPartial() {
        TypeSummary result = new TypeSummary(this);
        if (bitField0_ != 0) { copyFieldsTo(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies only fields whose bit is set; for example, bits 0x6 copy typeName_ and
       * componentCount_ and leave typeCode_ at 0 with hasTypeCode false.
       */
      private void copyFieldsTo(TypeSummary result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.typeCode_ = typeCode_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.typeName_ = typeName_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.componentCount_ = componentCount_;
          to_bitField0_ |= 0x00000004;
        }
        // OR-ed in, keeping any bits the result already carries.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Typed fast path for a TypeSummary; any other Message uses the descriptor-based base merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TypeSummary) {
          return mergeTypeSummary((TypeSummary)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields of other overwrite this builder's values and unknown fields are merged; the
       * default instance is skipped.
       */
      public Builder mergeTypeSummary(TypeSummary other) {
        if (other == TypeSummary.getDefaultInstance()) return this;
        if (other.hasTypeCode()) {
          setTypeCode(other.getTypeCode());
        }
        if (other.hasTypeName()) {
          // Copies the raw String or ByteString without converting it.
          typeName_ = other.typeName_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (other.hasComponentCount()) {
          setComponentCount(other.getComponentCount());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Always true, since TypeSummary declares no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tag 8 is field 1 varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2) and 24 is field
       * 3 varint (3<<3|0). A repeated occurrence of a field overwrites the earlier value, and tag
       * 0 ends the message.
       */
      public Builder mergeFrom(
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
                typeCode_ = input.readInt32();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                typeName_ = input.readBytes();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 24: {
                componentCount_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              default: {
                // Unrecognized tags go into the unknown field set; an end-group tag returns false
                // and stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows a wrapped IOException as itself.
          throw e.unwrapIOException();
        } finally {
          // Notifies any parent builder even when parsing fails part way, so the fields already
          // read are accounted for.
          onChanged();
        } // finally
        return this;
      }

    }

    private static final TypeSummary DEFAULT_INSTANCE;
    static {
      // Verifies at class load that the protobuf runtime is compatible, and throws if it is not.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          TypeSummary.class.getName());
      DEFAULT_INSTANCE = new TypeSummary();
    }

    public static TypeSummary getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builds partially and never checks initialization; each error path attaches the fields read
     * so far, and a plain IOException is wrapped into InvalidProtocolBufferException.
     */
    private static final Parser<TypeSummary>
        PARSER = new AbstractParser<TypeSummary>() {
      @Override
      public TypeSummary parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = TypeSummary.newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    /**
     * Shared stateless parser; it is also what MarketList.Builder uses for each TypeList element.
     */
    public static Parser<TypeSummary> parser() {
      return PARSER;
    }

    @Override
    public Parser<TypeSummary> getParserForType() {
      return PARSER;
    }

    public TypeSummary getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below and read by both message classes and their builders
   * for reflection.
   */
  private static final Descriptors.Descriptor
    typeSummaryDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      typeSummaryFieldAccessorTable;
  private static final Descriptors.Descriptor
    marketListDescriptor;
  private static final GeneratedMessage.FieldAccessorTable
      marketListFieldAccessorTable;

  /**
   * Not final, because the static block assigns it after building it from the serialized schema.
   */
  private static Descriptors.FileDescriptor fileDescriptor;
  static {
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
        LorletoMarketlist.class.getName());
    // Serialized schema handed to internalBuildGeneratedFileFrom; the accessor tables below refer
    // to its fields by name, so those names and this schema need to agree.
    String[] descriptorData = {
      "\n\027dzhyun.marketlist.proto\022\006dzhyun\"I\n\013Type" +
      "Summary\022\020\n\010TypeCode\030\001 \001(\005\022\020\n\010TypeName\030\002 " +
      "\001(\t\022\026\n\016ComponentCount\030\003 \001(\005\"\204\001\n\nMarketLi" +
      "st\022\022\n\nMarketCode\030\001 \002(\t\022\022\n\nMarketName\030\002 \001" +
      "(\t\022\024\n\014MarketStatus\030\003 \001(\005\022\021\n\tTradeDate\030\004 " +
      "\001(\005\022%\n\010TypeList\030\005 \003(\0132\023.lorleto.TypeSumma" +
      "ryB\022\n\020com.lorleto.proto"
    };
    // The empty array means the schema imports no other files.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are taken by position in the schema's declaration order, so index 0 is
    // TypeSummary and index 1 is MarketList.
    typeSummaryDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // Each name is resolved reflectively to matching get, set, has and clear methods on the
    // message and builder classes, so renaming an accessor without changing its name here breaks
    // reflection.
    typeSummaryFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(typeSummaryDescriptor,
        new String[] { "TypeCode", "TypeName", "ComponentCount", });
    marketListDescriptor =
      getFileDescriptor().getMessageTypes().get(1);
    // Names must follow the same order and spelling as the MarketList fields for the reflective
    // lookup to find them.
    marketListFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(marketListDescriptor,
        new String[] { "MarketCode", "MarketName", "MarketStatus", "TradeDate", "TypeList", });
    // Finalizes the resolved descriptor features; runs last, after every descriptor and accessor
    // table above is assigned.
    fileDescriptor.resolveAllFeaturesImmutable();
  }

}

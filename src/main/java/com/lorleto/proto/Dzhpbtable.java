package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Dzhpbtable {
  public interface TableOrBuilder extends MessageOrBuilder {
    int getTiid();
    boolean hasTiid();

    List<Dzhpbtable.CInfo> getInfoList();

    Dzhpbtable.CInfo getInfo(int index);

    int getInfoCount();
    List<? extends CInfoOrBuilder> getInfoOrBuilderList();

    Dzhpbtable.CInfoOrBuilder getInfoOrBuilder(int index);

    int getDataCount();
    List<Dzhpbtable.CData> getDataList();

    Dzhpbtable.CData getData(int index);

    List<? extends CDataOrBuilder> getDataOrBuilderList();

    Dzhpbtable.CDataOrBuilder getDataOrBuilder(int index);

    int getDataXCount();
    List<Dzhpbtable.CDataX> getDataXList();

    Dzhpbtable.CDataX getDataX(int index);

    List<? extends CDataXOrBuilder> getDataXOrBuilderList();

    Dzhpbtable.CDataXOrBuilder getDataXOrBuilder(int index);

    String getName();
    ByteString getNameBytes();
    boolean hasName();

    String getMemo();
    ByteString getMemoBytes();
    boolean hasMemo();
  }

  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor cInfoDescriptor;
  private static final GeneratedMessage.FieldAccessorTable cInfoFieldAccessorTable;
  private static final Descriptors.Descriptor cArrayDescriptor;
  private static final GeneratedMessage.FieldAccessorTable cArrayFieldAccessorTable;
  private static final Descriptors.Descriptor cDataDescriptor;
  private static final GeneratedMessage.FieldAccessorTable cDataFieldAccessorTable;
  private static final Descriptors.Descriptor cDataXDescriptor;
  private static final GeneratedMessage.FieldAccessorTable cDataXFieldAccessorTable;
  private static final Descriptors.Descriptor tableDescriptor2;
  private static final GeneratedMessage.FieldAccessorTable tableFieldAccessorTable;

  // Builds the file descriptor from the serialized proto definition and binds the message accessors.
  static {
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
        Dzhpbtable.class.getName());
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0010dzhpbtable.proto\u0012\u0006dzhyun\"2\n\u0005CInfo\u0012\f\n\u0004Name\u0018\u0001 \u0001(\t\u0012\f\n\u0004Type\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005Ratio\u0018\u0003 \u0001(\u0005\"X\n\u0006CArray\u0012\u0013\n\u0007iValues\u0018\u0001 \u0003(\u0003B\u0002\u0010\u0001\u0012\u0013\n\u0007fValues\u0018\u0002 \u0003(\u0002B\u0002\u0010\u0001\u0012\u0013\n\u0007dValues\u0018\u0003 \u0003(\u0001B\u0002\u0010\u0001\u0012\u000f\n\u0007sValues\u0018\u0004 \u0003(\t\"\u00cd\u0001\n\u0005CData\u0012\r\n\u0005Index\u0018\u0001 \u0002(\u0005\u0012\u0013\n\u0007iValues\u0018\u0002 \u0003(\u0003B\u0002\u0010\u0001\u0012\u0013\n\u0007fValues\u0018\u0003 \u0003(\u0002B\u0002\u0010\u0001\u0012\u0013\n\u0007dValues\u0018\u0004 \u0003(\u0001B\u0002\u0010\u0001\u0012\u000f\n\u0007sValues\u0018\u0005 \u0003(\t\u0012\u000f\n\u0007bValues\u0018\u0006 \u0003(\f\u0012\u001e\n\u0007tValues\u0018\u0007 \u0003(\u000b2\r.dzhyun.Table\u0012\u001f\n\u0007aValues\u0018\b \u0003(\u000b2\u000e.dzhyun.CArray\u0012\u0013\n\u0007xValues\u0018\t \u0003(\u0012B\u0002\u0010\u0001\"\u00a8\u0001\n\u0006CDataX\u0012\r\n\u0005Index\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006iValue\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006fValue\u0018\u0003 \u0001(\u0002\u0012\u000e\n\u0006dValue\u0018\u0004 \u0001(\u0001\u0012\u000e\n\u0006sValue\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007bValues\u0018\u0006 \u0001(\f\u0012\u001d\n\u0006tValue\u0018\u0007 \u0001(\u000b2\r.dzhyun.Table\u0012\u001f\n\u0007aValues\u0018\b \u0001(\u000b2\u000e.dzhyun.CArray\"\u008a\u0001\n\u0005Table\u0012\f\n\u0004Tiid\u0018\u0001 \u0001(\u0005\u0012\u001b\n\u0004Info\u0018\u0002 \u0003(\u000b2\r.dzhyun.CInfo\u0012\u001b\n\u0004Data\u0018\u0003 \u0003(\u000b2\r.dzhyun.CData\u0012\u001d\n\u0005DataX\u0018\u0004 \u0003(\u000b2\u000e.dzhyun.CDataX\u0012\f\n\u0004Name\u0018\u0005 \u0001(\t\u0012\f\n\u0004Memo\u0018\u0006 \u0001(\t*\u0089\u0002\n\bInfoType\u0012\u000f\n\u000bType_Unknow\u0010\0\u0012\f\n\bType_Int\u0010i\u0012\r\n\tType_SInt\u0010x\u0012\u000e\n\nType_Float\u0010f\u0012\u000f\n\u000bType_Double\u0010d\u0012\u000f\n\u000bType_String\u0010s\u0012\u000f\n\u000bType_Binary\u0010b\u0012\u000e\n\nType_Table\u0010t\u0012\u000f\n\nType_Array\u0010\u0080\u0001\u0012\u0012\n\rType_ArrayInt\u0010\u00e9\u0001\u0012\u0013\n\u000eType_ArraySInt\u0010\u00f8\u0001\u0012\u0014\n\u000fType_ArrayFloat\u0010\u00e6\u0001\u0012\u0015\n\u0010Type_ArrayDouble\u0010\u00e4\u0001\u0012\u0015\n\u0010Type_ArrayString\u0010\u00f3\u0001B\u0012\n\u0010com.dzhyun.proto"},
        new Descriptors.FileDescriptor[0]);
    cInfoDescriptor = getDescriptor().getMessageTypes().get(0);
    cInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(cInfoDescriptor,
        new String[]{"Name", "Type", "Ratio"});
    cArrayDescriptor = getDescriptor().getMessageTypes().get(1);
    cArrayFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(cArrayDescriptor,
        new String[]{"IValues", "FValues", "DValues", "SValues"});
    cDataDescriptor = getDescriptor().getMessageTypes().get(2);
    cDataFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(cDataDescriptor,
        new String[]{"Index", "IValues", "FValues", "DValues", "SValues", "BValues", "TValues", "AValues", "XValues"});
    cDataXDescriptor = getDescriptor().getMessageTypes().get(3);
    cDataXFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(cDataXDescriptor,
        new String[]{"Index", "IValue", "FValue", "DValue", "SValue", "BValues", "TValue", "AValues"});
    tableDescriptor2 = getDescriptor().getMessageTypes().get(4);
    tableFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(tableDescriptor2,
        new String[]{"Tiid", "Info", "Data", "DataX", "Name", "Memo"});
    descriptor.resolveAllFeaturesImmutable();
  }

  private Dzhpbtable() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static final class Table
      extends GeneratedMessage
      implements TableOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Table defaultInstance;
    private static final Parser<Table> parser;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          Table.class.getName());
      defaultInstance = new Table();
      parser = new AbstractParser<Table>() {
        @Override
        public Table parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Table.Builder builder = Table.newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    private Table(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private Table() {
      info_ = Collections.emptyList();
      data_ = Collections.emptyList();
      dataX_ = Collections.emptyList();
      name_ = "";
      memo_ = "";
    }

    public static Table getDefaultInstance() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Dzhpbtable.tableDescriptor2;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return Dzhpbtable.tableFieldAccessorTable.ensureFieldAccessorsInitialized(Table.class, Table.Builder.class);
    }

    private int bitField0_;
    public static final int TIID_FIELD_NUMBER = 1;
    private int tiid_ = 0;
    @Override
    public boolean hasTiid() { return ((bitField0_ & 0x00000001) != 0); } @Override
    public int getTiid() { return tiid_; }

    public static final int INFO_FIELD_NUMBER = 2;
    private List<CInfo> info_;
    @Override
    public List<CInfo> getInfoList() { return info_; }

    @Override
    public List<? extends CInfoOrBuilder> getInfoOrBuilderList() { return info_; }

    @Override
    public int getInfoCount() { return info_.size(); }

    @Override
    public CInfo getInfo(int index) { return info_.get(index); }

    @Override
    public CInfoOrBuilder getInfoOrBuilder(int index) { return info_.get(index); }

    public static final int DATA_FIELD_NUMBER = 3;
    private List<CData> data_;
    @Override
    public List<CData> getDataList() { return data_; }

    @Override
    public List<? extends CDataOrBuilder> getDataOrBuilderList() { return data_; }

    @Override
    public int getDataCount() { return data_.size(); }

    @Override
    public CData getData(int index) { return data_.get(index); }

    @Override
    public CDataOrBuilder getDataOrBuilder(int index) { return data_.get(index); }

    public static final int DATAX_FIELD_NUMBER = 4;
    private List<CDataX> dataX_;
    @Override
    public List<CDataX> getDataXList() { return dataX_; }

    @Override
    public List<? extends CDataXOrBuilder> getDataXOrBuilderList() { return dataX_; }

    @Override
    public int getDataXCount() { return dataX_.size(); }

    @Override
    public CDataX getDataX(int index) { return dataX_.get(index); }

    @Override
    public CDataXOrBuilder getDataXOrBuilder(int index) { return dataX_.get(index); }

    public static final int NAME_FIELD_NUMBER = 5;
    private volatile Object name_ = "";
    @Override
    public boolean hasName() { return ((bitField0_ & 0x00000002) != 0); } @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MEMO_FIELD_NUMBER = 6;
    private volatile Object memo_ = "";
    @Override
    public boolean hasMemo() { return ((bitField0_ & 0x00000004) != 0); } @Override
    public String getMemo() {
      Object ref = memo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          memo_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getMemoBytes() {
      Object ref = memo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        memo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getDataCount(); i++) {
        if (!getData(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getDataXCount(); i++) {
        if (!getDataX(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt32(1, tiid_);
      }
      for (int i = 0; i < info_.size(); i++) {
        output.writeMessage(2, info_.get(i));
      }
      for (int i = 0; i < data_.size(); i++) {
        output.writeMessage(3, data_.get(i));
      }
      for (int i = 0; i < dataX_.size(); i++) {
        output.writeMessage(4, dataX_.get(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessage.writeString(output, 5, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessage.writeString(output, 6, memo_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeInt32Size(1, tiid_);
      }
      for (int i = 0; i < info_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, info_.get(i));
      }
      for (int i = 0; i < data_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, data_.get(i));
      }
      for (int i = 0; i < dataX_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(4, dataX_.get(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessage.computeStringSize(5, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessage.computeStringSize(6, memo_);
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
      if (!(obj instanceof Table)) {
        return super.equals(obj);
      }
      Table other = (Table) obj;

      if (hasTiid() != other.hasTiid()) return false;
      if (hasTiid()) {
        if (getTiid()
            != other.getTiid()) return false;
      }
      if (!getInfoList()
          .equals(other.getInfoList())) return false;
      if (!getDataList()
          .equals(other.getDataList())) return false;
      if (!getDataXList()
          .equals(other.getDataXList())) return false;
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasMemo() != other.hasMemo()) return false;
      if (hasMemo()) {
        if (!getMemo()
            .equals(other.getMemo())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTiid()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTiid();
      }
      if (getInfoCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getInfoList().hashCode();
      }
      if (getDataCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDataList().hashCode();
      }
      if (getDataXCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDataXList().hashCode();
      }
      if (hasName()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasMemo()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getMemo().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Table parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static Table parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static Table parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static Table parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static Table parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }
    public static Table parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }
    public static Table parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(parser, input);
    }
    public static Table parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(parser, input, extensionRegistry);
    }
    public static Table parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(parser, input);
    }
    public static Table parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(parser, input, extensionRegistry);
    }
    public static Table parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(parser, input);
    }
    public static Table parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(parser, input, extensionRegistry);
    }

    public static Parser<Table> parser() {
      return parser;
    }

    @Override
    public Parser<Table> getParserForType() {
      return parser;
    }

    @Override
    public Table getDefaultInstanceForType() { return defaultInstance; }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public static Builder newBuilder(Table prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
        implements TableOrBuilder {
      private int bitField0_;

      private int tiid_ ;

      private RepeatedFieldBuilder<CInfo, CInfo.Builder, CInfoOrBuilder> infoBuilder;

      private RepeatedFieldBuilder<CData, CData.Builder, CDataOrBuilder> dataBuilder;

      private RepeatedFieldBuilder<CDataX, CDataX.Builder, CDataXOrBuilder> dataXBuilder;
            private List<CInfo> info_ = Collections.emptyList();
            private List<CData> data_ = Collections.emptyList();
            private List<CDataX> dataX_ = Collections.emptyList();
            private Object name_ = "";
            private Object memo_ = "";

            @Override
            public CInfoOrBuilder getInfoOrBuilder(int index) {
                // While no RepeatedFieldBuilder exists the plain list holds the elements; once one
                // is created it owns them, so every accessor must check which store is live.
                if (infoBuilder == null) {
                    return info_.get(index);
                }
                return infoBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CInfoOrBuilder> getInfoOrBuilderList() {
                if (infoBuilder != null) {
                    return infoBuilder.getMessageOrBuilderList();
                }
                // Wrapped so callers cannot add to the builder's list and skip ensureInfoMutable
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
                if (dataBuilder == null) {
                    // The null check only runs on the plain-list path; on the builder path
                    // addMessage is relied on to reject null.
                    Objects.requireNonNull(value);
                    // data_ starts as the shared immutable empty list, so it must be replaced with
                    // a private mutable copy before the first add.
                    ensureDataMutable();
                    data_.add(value);
                    onChanged();
                } else {
                    dataBuilder.addMessage(value);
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
                if (dataXBuilder == null) {
                    ensureDataXMutable();
                    // builderForValue.build() throws if that element lacks required fields, so a
                    // bad element is rejected here rather than at Table.build().
                    dataX_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    dataXBuilder.addMessage(index, builderForValue.build());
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
                if (dataXBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureDataXMutable();
                    dataX_.add(index, value);
                    onChanged();
                } else {
                    dataXBuilder.addMessage(index, value);
                }
                return this;
            }

            public Table.Builder addDataX(CDataX.Builder builderForValue) {
                if (dataXBuilder == null) {
                    ensureDataXMutable();
                    dataX_.add(builderForValue.build());
                    onChanged();
                } else {
                    dataXBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Table.Builder addDataX(CDataX value) {
                if (dataXBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureDataXMutable();
                    dataX_.add(value);
                    onChanged();
                } else {
                    dataXBuilder.addMessage(value);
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
                if (infoBuilder == null) {
                    ensureInfoMutable();
                    info_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    infoBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Table.Builder addInfo(int index, CInfo value) {
                if (infoBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureInfoMutable();
                    info_.add(index, value);
                    onChanged();
                } else {
                    infoBuilder.addMessage(index, value);
                }
                return this;
            }

            public Table.Builder addInfo(CInfo.Builder builderForValue) {
                if (infoBuilder == null) {
                    ensureInfoMutable();
                    info_.add(builderForValue.build());
                    onChanged();
                } else {
                    infoBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Table.Builder addInfo(CInfo value) {
                if (infoBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureInfoMutable();
                    info_.add(value);
                    onChanged();
                } else {
                    infoBuilder.addMessage(value);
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

  public interface CInfoOrBuilder extends MessageOrBuilder {
    String getName();
    ByteString getNameBytes();
    boolean hasName();

    int getType();
    boolean hasType();

    int getRatio();
    boolean hasRatio();
  }

  public interface CDataXOrBuilder extends MessageOrBuilder {
    int getIndex();
    boolean hasIndex();

    long getIValue();
    boolean hasIValue();

    float getFValue();
    boolean hasFValue();

    double getDValue();
    boolean hasDValue();

    String getSValue();
    ByteString getSValueBytes();
    boolean hasSValue();

    ByteString getBValues();
    boolean hasBValues();

    Dzhpbtable.Table getTValue();
    boolean hasTValue();
    Dzhpbtable.TableOrBuilder getTValueOrBuilder();

    Dzhpbtable.CArray getAValues();
    boolean hasAValues();
    Dzhpbtable.CArrayOrBuilder getAValuesOrBuilder();
  }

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
            return Dzhpbtable.cInfoDescriptor;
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
            return Dzhpbtable.cInfoFieldAccessorTable.ensureFieldAccessorsInitialized(CInfo.class, Builder.class);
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
                return Dzhpbtable.cInfoDescriptor;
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
                return Dzhpbtable.cInfoDescriptor;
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
                return Dzhpbtable.cInfoFieldAccessorTable.ensureFieldAccessorsInitialized(CInfo.class, Builder.class);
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
            return (Descriptors.EnumDescriptor)Dzhpbtable.getDescriptor().getEnumTypes().get(0);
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
      return Dzhpbtable.cArrayFieldAccessorTable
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
        return Dzhpbtable.cArrayDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Dzhpbtable.cArrayFieldAccessorTable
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
        return Dzhpbtable.cArrayDescriptor;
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
  
    public static CArray getDefaultInstance() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Dzhpbtable.cArrayDescriptor;
    }

    @Override
    public List<Long> getIValuesList() {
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

    @Override
    public List<Float> getFValuesList() {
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

    @Override
    public List<Double> getDValuesList() {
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

    @Override
    public int getSValuesCount() {
      return sValues_.size();
    }

    @Override
    public String getSValues(int index) {
      return sValues_.get(index);
    }

    @Override
    public ByteString getSValuesBytes(int index) {
      return sValues_.getByteString(index);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof CArray)) {
        return super.equals(obj);
      }
      CArray other = (CArray) obj;
      if (!getIValuesList().equals(other.getIValuesList())) return false;
      if (!getFValuesList().equals(other.getFValuesList())) return false;
      if (!getDValuesList().equals(other.getDValuesList())) return false;
      if (!getSValuesList().equals(other.getSValuesList())) return false;
      return getUnknownFields().equals(other.getUnknownFields());
    }

    public static CArray parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static CArray parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(parser, input);
    }

    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Parser<CArray> parser() {
      return parser;
    }

    @Override
    public Parser<CArray> getParserForType() {
      return parser;
    }

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          CArray.class.getName());
      defaultInstance = new CArray();
      parser = new AbstractParser<CArray>() {
        @Override
        public CArray parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }
}

    public static final class CData extends GeneratedMessage implements CDataOrBuilder {
        private static final CData defaultInstance;
        private static final Parser<CData> parser;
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
            private Internal.LongList iValues_ = emptyLongList();
            private Internal.FloatList fValues_ = emptyFloatList();
            private Internal.DoubleList dValues_ = emptyDoubleList();
            private LazyStringArrayList sValues_ = LazyStringArrayList.emptyList();
            private Internal.ProtobufList<ByteString> bValues_ = emptyList(ByteString.class);
            private List<Table> tValues_ = Collections.emptyList();
            private List<CArray> aValues_ = Collections.emptyList();
            private Internal.LongList xValues_ = emptyLongList();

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
                result.bitField0_ |= to_bitField0_;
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
                    this.bValues_ = makeMutableCopy(this.bValues_);
                }
                this.bitField0_ |= 32;
            }

            private void ensureDValuesIsMutable() {
                if (!this.dValues_.isModifiable()) {
                    this.dValues_ = (Internal.DoubleList) makeMutableCopy(this.dValues_);
                }
                this.bitField0_ |= 8;
            }

            /**
             * Same as the no-argument form, but a copy made here is sized for the given capacity.
             */
            private void ensureDValuesIsMutable(int capacity) {
                if (!this.dValues_.isModifiable()) {
                    this.dValues_ = (Internal.DoubleList) makeMutableCopy(this.dValues_, capacity);
                }
                this.bitField0_ |= 8;
            }

            private void ensureFValuesIsMutable() {
                if (!this.fValues_.isModifiable()) {
                    this.fValues_ = (Internal.FloatList) makeMutableCopy(this.fValues_);
                }
                this.bitField0_ |= 4;
            }

            private void ensureFValuesIsMutable(int capacity) {
                if (!this.fValues_.isModifiable()) {
                    this.fValues_ = (Internal.FloatList) makeMutableCopy(this.fValues_, capacity);
                }
                this.bitField0_ |= 4;
            }

            private void ensureIValuesIsMutable() {
                if (!this.iValues_.isModifiable()) {
                    this.iValues_ = (Internal.LongList) makeMutableCopy(this.iValues_);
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
                    this.xValues_ = (Internal.LongList) makeMutableCopy(this.xValues_);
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
                this.iValues_ = emptyLongList();
                this.fValues_ = emptyFloatList();
                this.dValues_ = emptyDoubleList();
                this.sValues_ = LazyStringArrayList.emptyList();
                this.bValues_ = emptyList(ByteString.class);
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
                this.xValues_ = emptyLongList();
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
                this.bValues_ = emptyList(ByteString.class);
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public CData.Builder clearDValues() {
                this.dValues_ = emptyDoubleList();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public CData.Builder clearFValues() {
                this.fValues_ = emptyFloatList();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public CData.Builder clearIValues() {
                this.iValues_ = emptyLongList();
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
                this.xValues_ = emptyLongList();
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
                    // alwaysUseFieldBuilders is true. Otherwise tValues stays in plain-list mode with
                    // the adopted list.
                    if (this.tValuesBuilder_.isEmpty()) {
                        this.tValuesBuilder_.dispose();
                        this.tValuesBuilder_ = null;
                        this.tValues_ = other.tValues_;
                        this.bitField0_ &= -65;
                        this.tValuesBuilder_ = alwaysUseFieldBuilders ? getTValuesFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the source's messages to its own
                        // entries.
                        this.tValuesBuilder_.addAllMessages(other.tValues_);
                    }
                }
                // Same adoption and append rules as tValues, with bit 128. Builder mode is
                // restored only when alwaysUseFieldBuilders is true.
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
                        this.aValuesBuilder_ = alwaysUseFieldBuilders ? getAValuesFieldBuilder() : builder;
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
            private int builderBitField1_;
        
            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            public Builder setIndex(int value) {
                this.index_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            @Override
            public CData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                            case 8:
                                this.index_ = input.readInt32();
                                this.bitField0_ |= 1;
                                break;
                            case 16: {
                                long value = input.readInt64();
                                ensureIValuesIsMutable();
                                this.iValues_.addLong(value);
                                break;
                            }
                            case 18: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                ensureIValuesIsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    this.iValues_.addLong(input.readInt64());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 29: {
                                float value = input.readFloat();
                                ensureFValuesIsMutable();
                                this.fValues_.addFloat(value);
                                break;
                            }
                            case 26: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureFValuesIsMutable(alloc / 4);
                                while (input.getBytesUntilLimit() > 0) {
                                    this.fValues_.addFloat(input.readFloat());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 33: {
                                double value = input.readDouble();
                                ensureDValuesIsMutable();
                                this.dValues_.addDouble(value);
                                break;
                            }
                            case 34: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int alloc = length > 4096 ? 4096 : length;
                                ensureDValuesIsMutable(alloc / 8);
                                while (input.getBytesUntilLimit() > 0) {
                                    this.dValues_.addDouble(input.readDouble());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 42: {
                                ByteString bytes = input.readBytes();
                                ensureSValuesIsMutable();
                                this.sValues_.add(bytes);
                                break;
                            }
                            case 50: {
                                ByteString bytes = input.readBytes();
                                ensureBValuesIsMutable();
                                this.bValues_.add(bytes);
                                break;
                            }
                            case 58: {
                                Table m = input.readMessage(Table.parser(), extensionRegistry);
                                if (this.tValuesBuilder_ == null) {
                                    ensureTValuesIsMutable();
                                    this.tValues_.add(m);
                                } else {
                                    this.tValuesBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 66: {
                                CArray m = input.readMessage(CArray.parser(), extensionRegistry);
                                if (this.aValuesBuilder_ == null) {
                                    ensureAValuesIsMutable();
                                    this.aValues_.add(m);
                                } else {
                                    this.aValuesBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 72: {
                                long value = input.readSInt64();
                                ensureXValuesIsMutable();
                                this.xValues_.addLong(value);
                                break;
                            }
                            case 74: {
                                int limit = input.pushLimit(input.readRawVarint32());
                                ensureXValuesIsMutable();
                                while (input.getBytesUntilLimit() > 0) {
                                    this.xValues_.addLong(input.readSInt64());
                                }
                                input.popLimit(limit);
                                break;
                            }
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
}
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
        private int bitField0_;
        private int iValuesMemoizedSerializedSize = -1;
        private int fValuesMemoizedSerializedSize = -1;
        private int dValuesMemoizedSerializedSize = -1;
        private int xValuesMemoizedSerializedSize = -1;
        private byte memoizedIsInitialized = -1;

        // Checks the protobuf runtime version, then creates the shared default instance and parser.
        static {
            // Fails class loading when the protobuf runtime is older than the version this code
            // needs.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
                    CData.class.getName());
            defaultInstance = new CData();
            parser = new AbstractParser<CData>() {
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
            return GeneratedMessage.parseDelimitedWithIOException(parser, inputStream);
        }

        public static CData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static CData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static CData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static CData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static CData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessage.parseWithIOException(parser, codedInputStream);
        }

        public static CData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        public static CData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessage.parseWithIOException(parser, inputStream);
        }

        public static CData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static CData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return parser.parseFrom(bArr);
        }

        public static CData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(bArr, extensionRegistryLite);
        }

        public static Parser<CData> parser() {
            return parser;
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
            return parser;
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
    }

    /**
     * Message with a required index and optional scalar, string, bytes, nested Table and CArray
     * values. Presence of each field is tracked by a bit in bitField0_.
     */
    public static final class CDataX extends GeneratedMessage implements CDataXOrBuilder {

        private static final CDataX defaultInstance;

        private static final Parser<CDataX> parser;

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
            return defaultInstance.toBuilder().mergeFromCDataX(prototype);
        }

        public static CDataX parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads a length-prefixed message, so several messages can share one stream.
         */
        public static CDataX parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static CDataX parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static CDataX parseFrom(CodedInputStream codedInputStream) throws IOException {
            return parseWithIOException(parser, codedInputStream);
        }

        public static CDataX parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(InputStream inputStream) throws IOException {
            return parseWithIOException(parser, inputStream);
        }

        public static CDataX parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static CDataX parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return parser.parseFrom(bArr);
        }

        public static CDataX parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(bArr, extensionRegistryLite);
        }

        @Override
        public CDataX getDefaultInstanceForType() {
            return defaultInstance;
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
            if (this == defaultInstance) {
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
                            getAValuesBuilder().mergeFrom(value);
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
                            getTValueBuilder().mergeFrom(value);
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
        private static final long serialVersionUID = 0L;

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
            // defaultInstance is created before parser and before any newBuilder call, since
            // newBuilder copies from it.
            defaultInstance = new CDataX();
            parser = new AbstractParser<CDataX>() {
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
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Dzhpbtable.cDataXDescriptor;
        }

        public static CDataX.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Parser<CDataX> parser() {
            return parser;
        }

        @Override
        public Parser<CDataX> getParserForType() {
            return parser;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Dzhpbtable.cDataXFieldAccessorTable.ensureFieldAccessorsInitialized(CDataX.class, CDataX.Builder.class);
        }

        public static final int INDEX_FIELD_NUMBER = 1;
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

  public interface CDataOrBuilder extends MessageOrBuilder {
    boolean hasIndex();
    int getIndex();

    List<Long> getIValuesList();
    int getIValuesCount();
    long getIValues(int index);

    List<Float> getFValuesList();
    int getFValuesCount();
    float getFValues(int index);

    List<Double> getDValuesList();
    int getDValuesCount();
    double getDValues(int index);

    List<String> getSValuesList();
    int getSValuesCount();
    String getSValues(int index);
    ByteString getSValuesBytes(int index);

    List<ByteString> getBValuesList();
    int getBValuesCount();
    ByteString getBValues(int index);

    List<Table> getTValuesList();
    Table getTValues(int index);
    int getTValuesCount();
    List<? extends TableOrBuilder> getTValuesOrBuilderList();
    TableOrBuilder getTValuesOrBuilder(int index);

    List<CArray> getAValuesList();
    CArray getAValues(int index);
    int getAValuesCount();
    List<? extends CArrayOrBuilder> getAValuesOrBuilderList();
    CArrayOrBuilder getAValuesOrBuilder(int index);

    List<Long> getXValuesList();
    int getXValuesCount();
    long getXValues(int index);
  }
}

package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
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
      return defaultInstance.toBuilder().mergeFromTable(prototype);
    }
    @Override
    public Builder toBuilder() { return this == defaultInstance
        ? new Builder() : new Builder().mergeFromTable(this); }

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

}

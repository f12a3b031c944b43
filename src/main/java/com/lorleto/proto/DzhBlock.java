/*
 * Defines protocol buffer messages: BlockObjOutput, BlockPropOutput, IndustryBlock, and
 * ObjIndustryConcepts with its nested InnerBlock. All of them draw their descriptors from one file
 * descriptor that the outer class's static block builds once. Each message is a read-only value
 * with getters, and each is made through its Builder. Every parseFrom variant hands bytes to a
 * per-type PARSER, which merges tags into a fresh Builder and returns buildPartial. Builders
 * record field presence and list ownership in bitField0_. They copy shared lists before writing,
 * so a built message never sees later edits. Each message class reads a descriptor field of the
 * outer class while it initializes, so the outer static block must run first, and Java class
 * loading ensures that.
 */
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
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

/**
 * Holds the file descriptor, one descriptor per message type and one reflective accessor table per
 * message type, all as static state set once in the static block below; it has no instances and
 * only static lookups.
 */
public final class DzhBlock {
  /**
   * Left non-final but assigned only once, in the static block; getDescriptor returns it, so any
   * code that reads it before that assignment would see null.
   */
  private static Descriptors.FileDescriptor fileDescriptor;
  /**
   * Each descriptor and accessor-table pair serves one message class; the message and builder
   * classes read these fields directly through DzhBlock rather than looking them up by name.
   */
  private static final Descriptors.Descriptor blockObjOutputDescriptor;
  private static final GeneratedMessage.FieldAccessorTable blockObjOutputAccessorTable;
  private static final Descriptors.Descriptor blockPropOutputDescriptor;
  private static final GeneratedMessage.FieldAccessorTable blockPropOutputAccessorTable;
  private static final Descriptors.Descriptor industryBlockDescriptor;
  private static final GeneratedMessage.FieldAccessorTable industryBlockAccessorTable;
  private static final Descriptors.Descriptor objIndustryConceptsDescriptor;
  private static final GeneratedMessage.FieldAccessorTable objIndustryConceptsAccessorTable;
  private static final Descriptors.Descriptor innerBlockDescriptor;
  private static final GeneratedMessage.FieldAccessorTable innerBlockAccessorTable;

  static {
    // Throws while the class is initializing if the protobuf runtime on the classpath is
    // incompatible with the version numbers passed here, so a mismatched library fails at first
    // use rather than partway through a parse.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
        DzhBlock.class.getName());
    // Serialized descriptor of dzh.block.proto
    String[] descriptorData = {
        "\n\017dzh.block.proto\022\006dzhyun\"\035\n\016BlockObjOu" +
            "tput\022\013\n\003obj\030\001 \003(\t\"\037\n\017BlockPropOutput\022\014\n\004n" +
            "ame\030\001 \003(\t\"L\n\rIndustryBlock\022\020\n\010Industry\030\001" +
            " \002(\t\022\021\n\tBlockList\030\002 \003(\t\022\026\n\016BlockInterLis" +
            "t\030\003 \003(\t\"\302\001\n\023ObjIndustryConcepts\022\013\n\003Obj\030" +
            "\001 \001(\t\0228\n\010Industry\030\002 \001(\0132&.lorleto.ObjIndus" +
            "tryConcepts.InnerBlock\0228\n\010Concepts\030\003 \003(\0132" +
            "&.lorleto.ObjIndustryConcepts.InnerBlock\032" +
            "*\n\nInnerBlock\022\013\n\003Obj\030\001 \001(\t\022\017\n\007ObjName\030\002 " +
            "\001(\tB\022\n\020com.lorleto.proto"
    };
    // Builds the file descriptor from the serialized descriptor data, with an empty dependency
    // array because nothing is imported; this must come before the getDescriptor() calls below,
    // which return the field assigned here.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[0]);
    // Message types are picked by their position in the file: 0 is BlockObjOutput, 1
    // BlockPropOutput, 2 IndustryBlock, 3 ObjIndustryConcepts; reordering the message types in the
    // descriptor data would bind every class below to the wrong descriptor.
    blockObjOutputDescriptor = getDescriptor().getMessageTypes().get(0);
    // The names must follow the descriptor's field order; when ensureFieldAccessorsInitialized
    // first runs, each name X is resolved reflectively to methods such as getX, setX and hasX on
    // the message and builder classes.
    blockObjOutputAccessorTable = new GeneratedMessage.FieldAccessorTable(blockObjOutputDescriptor,
        new String[] {"Obj"});
    blockPropOutputDescriptor = getDescriptor().getMessageTypes().get(1);
    blockPropOutputAccessorTable = new GeneratedMessage.FieldAccessorTable(blockPropOutputDescriptor,
        new String[] {"Name"});
    // Three names for fields 1, 2 and 3 in order, matching the tag numbers that IndustryBlock
    // reads and writes.
    industryBlockDescriptor = getDescriptor().getMessageTypes().get(2);
    industryBlockAccessorTable = new GeneratedMessage.FieldAccessorTable(industryBlockDescriptor,
        new String[] {"Industry", "BlockList", "BlockInterList"});
    objIndustryConceptsDescriptor = getDescriptor().getMessageTypes().get(3);
    // The names Obj, Industry and Concepts map to fields 1, 2 and 3; the Industry and Concepts
    // accessors work through InnerBlock messages rather than strings.
    objIndustryConceptsAccessorTable = new GeneratedMessage.FieldAccessorTable(objIndustryConceptsDescriptor,
        new String[] {"Obj", "Industry", "Concepts"});
    // InnerBlock is declared inside ObjIndustryConcepts, so it comes from that type's nested list,
    // not from the file's top-level message list.
    innerBlockDescriptor = objIndustryConceptsDescriptor.getNestedTypes().get(0);
    innerBlockAccessorTable = new GeneratedMessage.FieldAccessorTable(innerBlockDescriptor,
        new String[] {"Obj", "ObjName"});
    // Called after every descriptor and table above is bound, so feature resolution sees the
    // complete, final descriptor graph.
    fileDescriptor.resolveAllFeaturesImmutable();
  }

  /**
   * Private so the holder cannot be instantiated; every member is static.
   */
  private DzhBlock() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * Widens to the lite overload, so both registry kinds take the same path.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling it registers nothing and leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by BlockObjOutput and its Builder, so code that only reads the Obj list
   * can take either a built message or a builder in progress.
   */
  public interface BlockObjOutputOrBuilder extends MessageOrBuilder {
    String getObj(int index);

    ByteString getObjBytes(int index);

    int getObjCount();

    List<String> getObjList();
  }

  /**
   * Message with one repeated string field, Obj, as field 1, and no required fields; built
   * instances are immutable apart from cached encodings and memoized size, hash and init flags.
   */
  public static final class BlockObjOutput extends GeneratedMessage implements BlockObjOutputOrBuilder {
    public static final int OBJ_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    private static final BlockObjOutput defaultInstance;
    private static final Parser<BlockObjOutput> PARSER;
    /**
     * Each element is kept either as a String or as raw UTF-8 bytes and converted on demand; in a
     * built message this list is never modified.
     */
    private LazyStringArrayList obj_ = LazyStringArrayList.emptyList();
    /**
     * Memo for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          BlockObjOutput.class.getName());
      // The default instance comes from the no-arg constructor, so its list is empty; toBuilder
      // and the typed mergeFrom compare against it by identity.
      defaultInstance = new BlockObjOutput();
      // The shared parser: parsePartialFrom reads the whole input into a fresh builder and returns
      // buildPartial; the library's parseFrom wrappers around it then check isInitialized.
      PARSER = new AbstractParser<BlockObjOutput>() {
        @Override
        public BlockObjOutput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Malformed input still leaves a partly filled builder; attaching its buildPartial
            // lets a caller inspect what was decoded before the error through
            // getUnfinishedMessage.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so the parser only ever throws InvalidProtocolBufferException, which is
            // the type its signature declares.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Any other I/O failure from the stream is wrapped in the same way and carries the
            // same partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };
    }

    /**
     * Used by buildPartial; the fields keep their initializer values here, and buildPartial0 then
     * replaces them with the builder's data.
     */
    private BlockObjOutput(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Only used for the default instance, which holds the shared empty list.
     */
    private BlockObjOutput() {
      obj_ = LazyStringArrayList.emptyList();
    }

    public static BlockObjOutput getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public BlockObjOutput getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return DzhBlock.blockObjOutputDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return DzhBlock.blockObjOutputAccessorTable.ensureFieldAccessorsInitialized(BlockObjOutput.class,
          Builder.class);
    }

    /**
     * Returns the internal list itself rather than a copy; this is possible because a built
     * message's list is immutable and rejects changes.
     */
    @Override
    public ProtocolStringList getObjList() {
      return obj_;
    }

    @Override
    public int getObjCount() {
      return obj_.size();
    }

    @Override
    public String getObj(int index) {
      // Returns a String, decoding stored bytes as UTF-8 when the element was read from the wire.
      return obj_.get(index);
    }

    @Override
    public ByteString getObjBytes(int index) {
      // Returns the UTF-8 bytes, encoding a String element when needed; useful for writing the
      // value on without a second decode.
      return obj_.getByteString(index);
    }

    @Override
    public final boolean isInitialized() {
      // Reads the memo once into a local, so each decision below is made on a single value.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // With no required fields, any instance is initialized, so the memo is always set to 1 on
      // the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each element becomes its own field-1 record, in list order; passing the raw form lets
      // bytes read from the wire be written out without decoding and re-encoding.
      for (int i = 0; i < obj_.size(); i++) {
        GeneratedMessage.writeString(output, 1, obj_.getRaw(i));
      }
      // Fields that came in with unknown tags are kept and written after the known ones, so a
      // parse and re-serialize round trip keeps them.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size that has not been computed yet; caching is possible because a built
      // message does not change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < obj_.size(); i++) {
          // Each element costs a length varint plus its UTF-8 bytes; for example, "abc" gives 1
          // length byte plus 3 data bytes, which is 4.
          dataSize += GeneratedMessage.computeStringSizeNoTag(obj_.getRaw(i));
        }
        size += dataSize;
        // Each element also needs one tag byte, because tag 10 (field 1, wire type 2) fits in a
        // single varint byte; for the list "abc","de" that is 4 + 3 + 2 tag bytes = 9.
        size += 1 * getObjList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity shortcut, which also covers the default instance compared with itself.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof BlockObjOutput)) {
        // For any other object, the library's equality decides: it compares descriptors and then
        // field values reflectively.
        return super.equals(obj);
      }
      BlockObjOutput other = (BlockObjOutput) obj;
      // The lists are compared in order, so ["a","b"] and ["b","a"] are not equal.
      if (!getObjList().equals(other.getObjList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero marks a hash not yet computed; if the real hash is 0, it is recomputed on each call,
      // and the result is the same each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeding with the descriptor's hash makes two message types with the same field contents
      // hash differently.
      int hash = 779 + getDescriptor().hashCode();
      // An empty list adds nothing to the hash, which matches equals, since an empty list and an
      // absent one are the same thing here.
      if (getObjCount() > 0) {
        hash = (37 * hash) + OBJ_FIELD_NUMBER;
        hash = (53 * hash) + getObjList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The in-memory variants (ByteBuffer, ByteString, byte[]) go straight to PARSER; they throw
     * InvalidProtocolBufferException on malformed input or when the result fails isInitialized.
     */
    public static BlockObjOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockObjOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockObjOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockObjOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockObjOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockObjOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException, so an IOException from the stream
     * reaches the caller as itself and not wrapped as a protocol error.
     */
    public static BlockObjOutput parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BlockObjOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * sent back to back on one stream; returns null when the stream is already at its end.
     */
    public static BlockObjOutput parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static BlockObjOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the coded stream until the end of input or an end-group tag, with no length
     * prefix.
     */
    public static BlockObjOutput parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BlockObjOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<BlockObjOutput> parser() {
      return PARSER;
    }

    @Override
    public Parser<BlockObjOutput> getParserForType() {
      return PARSER;
    }

    /**
     * The default instance's toBuilder takes its identity shortcut, so this always yields a fresh,
     * empty Builder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Starts from an empty builder and merges the prototype in; lists are taken over without
     * copying and are only copied when the builder first writes to them.
     */
    public static Builder newBuilder(BlockObjOutput prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance skips the merge, which would copy nothing; any other instance has all
      // its fields merged into a new Builder.
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited inside a parent message's builder; the parent is told of
     * changes through onChanged.
     */
    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable builder for BlockObjOutput; bit 0x1 of bitField0_ is set whenever obj_ holds a list
     * this builder owns or has taken over, so buildPartial0 knows to hand it to the result.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements BlockObjOutputOrBuilder {
      private int bitField0_;
      /**
       * Starts as the shared, unmodifiable empty list; ensureObjIsMutable swaps in a real list
       * before the first write.
       */
      private LazyStringArrayList obj_ = LazyStringArrayList.emptyList();

      private Builder() {}

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return DzhBlock.blockObjOutputDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DzhBlock.blockObjOutputAccessorTable.ensureFieldAccessorsInitialized(BlockObjOutput.class,
            Builder.class);
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        obj_ = LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return DzhBlock.blockObjOutputDescriptor;
      }

      @Override
      public BlockObjOutput getDefaultInstanceForType() {
        return BlockObjOutput.getDefaultInstance();
      }

      @Override
      public BlockObjOutput build() {
        BlockObjOutput result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public BlockObjOutput buildPartial() {
        BlockObjOutput result = new BlockObjOutput(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        // Tells the library that the builder's state has been captured, so the next change
        // notifies a parent builder again.
        onBuilt();
        return result;
      }

      /**
       * The list is frozen before it is shared with the result; the builder keeps a reference, but
       * its next write sees isModifiable false and copies first, so the built message never
       * changes.
       */
      private void buildPartial0(BlockObjOutput result) {
        if ((bitField0_ & 0x00000001) != 0) {
          obj_.makeImmutable();
          result.obj_ = obj_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof BlockObjOutput) {
          return mergeFrom((BlockObjOutput) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(BlockObjOutput other) {
        // The default instance holds no data, so merging it would change nothing.
        if (other == BlockObjOutput.getDefaultInstance()) return this;
        // Repeated fields append rather than replace: a builder holding ["a"] merged with
        // ["b","c"] ends up with ["a","b","c"].
        if (!other.obj_.isEmpty()) {
          if (obj_.isEmpty()) {
            // When this builder's list is empty, it takes over the other message's immutable list
            // without copying; the set bit marks it for handover, and any later write copies it
            // first.
            obj_ = other.obj_;
            bitField0_ |= 0x00000001;
          } else {
            ensureObjIsMutable();
            obj_.addAll(other.obj_);
          }
          onChanged();
        }
        // Unknown fields are merged as well, so data under unrecognized tags survives a merge.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 shifted left by 3, which is 8, plus wire type 2 for
              // length-delimited data.
              case 10: {
                // The bytes are stored raw, with no UTF-8 check at parse time; decoding waits
                // until getObj is called.
                ByteString bs = input.readBytes();
                ensureObjIsMutable();
                obj_.add(bs);
                break;
              }
              // Any other tag is kept as an unknown field; parseUnknownField returns false on an
              // end-group tag, and that ends this message.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // If the protocol exception only wraps a stream IOException, the original I/O error is
          // rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails partway, because fields may already have been appended
          // and a parent must still be told.
          onChanged();
        }
        return this;
      }

      private void ensureObjIsMutable() {
        // Copies only when the current list is frozen or is the shared empty list; a list the
        // builder already owns is written in place.
        if (!obj_.isModifiable()) {
          obj_ = new LazyStringArrayList(obj_);
        }
        // The bit is set even when no copy was needed, so buildPartial0 always hands the list
        // over.
        bitField0_ |= 0x00000001;
      }

      @Override
      public ProtocolStringList getObjList() {
        // Freezes the list before returning it, so the returned view cannot change; the next add
        // or set then copies, which costs one copy per edit that follows a call here.
        obj_.makeImmutable();
        return obj_;
      }

      @Override
      public int getObjCount() {
        return obj_.size();
      }

      @Override
      public String getObj(int index) {
        return obj_.get(index);
      }

      @Override
      public ByteString getObjBytes(int index) {
        return obj_.getByteString(index);
      }

      /**
       * Replaces the element at index; an index outside 0 to count-1 throws, and a null value is
       * rejected before the list is touched.
       */
      public Builder setObj(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureObjIsMutable();
        obj_.set(index, value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Appends one String; null is rejected with NullPointerException before the list is touched.
       */
      public Builder addObj(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureObjIsMutable();
        obj_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * The library helper rejects a null iterable or null elements with NullPointerException.
       */
      public Builder addAllObj(Iterable<String> values) {
        ensureObjIsMutable();
        AbstractMessageLite.Builder.addAll(values, obj_);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Goes back to the shared empty list and clears the bit, so the next build gives an empty
       * Obj list.
       */
      public Builder clearObj() {
        obj_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Appends raw bytes as given, with no UTF-8 check; getObj decodes them later.
       */
      public Builder addObj(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureObjIsMutable();
        obj_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view of BlockPropOutput, implemented by both the message and its Builder.
   */
  public interface BlockPropOutputOrBuilder extends MessageOrBuilder {
    String getName(int index);

    ByteString getNameBytes(int index);

    int getNameCount();

    List<String> getNameList();
  }

  /**
   * Message with one repeated string field, Name, as field 1, and no required fields; parsing,
   * sizing, equality and building work exactly as for BlockObjOutput.
   */
  public static final class BlockPropOutput extends GeneratedMessage implements BlockPropOutputOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    private static final BlockPropOutput defaultInstance;
    private static final Parser<BlockPropOutput> PARSER;
    /**
     * Holds each Name element as a String or raw bytes, converted on access; frozen in built
     * messages.
     */
    private LazyStringArrayList name_ = LazyStringArrayList.emptyList();
    /**
     * Memo for isInitialized, with -1 for not computed and 1 once checked.
     */
    private byte memoizedIsInitialized = -1;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          BlockPropOutput.class.getName());
      // Empty default instance, used as the identity sentinel in toBuilder and mergeFrom.
      defaultInstance = new BlockPropOutput();
      // Parser shared by every parseFrom variant; when reading fails, the exception carries what
      // was decoded so far through setUnfinishedMessage.
      PARSER = new AbstractParser<BlockPropOutput>() {
        @Override
        public BlockPropOutput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

    /**
     * Constructor used by buildPartial; buildPartial0 fills name_ afterwards when the builder has
     * data.
     */
    private BlockPropOutput(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Constructor for the default instance, leaving the Name list empty.
     */
    private BlockPropOutput() {
      name_ = LazyStringArrayList.emptyList();
    }

    public static BlockPropOutput getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public BlockPropOutput getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return DzhBlock.blockPropOutputDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return DzhBlock.blockPropOutputAccessorTable.ensureFieldAccessorsInitialized(BlockPropOutput.class,
          Builder.class);
    }

    /**
     * The internal immutable list is returned directly.
     */
    @Override
    public ProtocolStringList getNameList() {
      return name_;
    }

    @Override
    public int getNameCount() {
      return name_.size();
    }

    @Override
    public String getName(int index) {
      // Decodes the element as UTF-8 when it is held as bytes.
      return name_.get(index);
    }

    @Override
    public ByteString getNameBytes(int index) {
      return name_.getByteString(index);
    }

    @Override
    public final boolean isInitialized() {
      // Uses the memo; there is no required field, so the answer is always true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes each name as tag 10, a length and the bytes; for example, ["x","yz"] becomes 0x0A
      // 0x01 'x' 0x0A 0x02 'y' 'z', which is seven bytes.
      for (int i = 0; i < name_.size(); i++) {
        GeneratedMessage.writeString(output, 1, name_.getRaw(i));
      }
      // Unknown fields follow the known ones, which keeps them through a round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returned from the memo when already computed, since built messages do not change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < name_.size(); i++) {
          // Length varint plus payload per name: "x" costs 2 and "yz" costs 3.
          dataSize += GeneratedMessage.computeStringSizeNoTag(name_.getRaw(i));
        }
        size += dataSize;
        // Plus one tag byte per name, so ["x","yz"] totals 5 + 2 = 7, matching the bytes writeTo
        // produces.
        size += 1 * getNameList().size();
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
      if (!(obj instanceof BlockPropOutput)) {
        return super.equals(obj);
      }
      BlockPropOutput other = (BlockPropOutput) obj;
      // Order-sensitive list comparison, followed by a comparison of unknown fields.
      if (!getNameList().equals(other.getNameList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memo of 0 means not computed; the hash mixes in the field number only when names exist.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (getNameCount() > 0) {
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getNameList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Byte-array, ByteString and ByteBuffer inputs are parsed whole; malformed data throws
     * InvalidProtocolBufferException.
     */
    public static BlockPropOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockPropOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockPropOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockPropOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockPropOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static BlockPropOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end; stream I/O errors surface as IOException.
     */
    public static BlockPropOutput parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BlockPropOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Length-prefixed form for several messages on one stream; returns null at a clean end of
     * stream.
     */
    public static BlockPropOutput parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static BlockPropOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing coded stream until its end or an end-group tag.
     */
    public static BlockPropOutput parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BlockPropOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<BlockPropOutput> parser() {
      return PARSER;
    }

    @Override
    public Parser<BlockPropOutput> getParserForType() {
      return PARSER;
    }

    /**
     * Always a fresh, empty builder, through the default instance's toBuilder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * A fresh builder with the prototype's names and unknown fields merged in.
     */
    public static Builder newBuilder(BlockPropOutput prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // Identity check against the default instance avoids a pointless merge.
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, which hears about changes through onChanged.
     */
    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for BlockPropOutput; bit 0x1 marks name_ as owned or taken over, and therefore due
     * to be handed to the built message.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements BlockPropOutputOrBuilder {
      private int bitField0_;
      /**
       * Starts as the shared empty list, and ensureNameIsMutable replaces it before any write.
       */
      private LazyStringArrayList name_ = LazyStringArrayList.emptyList();

      private Builder() {}

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return DzhBlock.blockPropOutputDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DzhBlock.blockPropOutputAccessorTable.ensureFieldAccessorsInitialized(BlockPropOutput.class,
            Builder.class);
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        name_ = LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return DzhBlock.blockPropOutputDescriptor;
      }

      @Override
      public BlockPropOutput getDefaultInstanceForType() {
        return BlockPropOutput.getDefaultInstance();
      }

      @Override
      public BlockPropOutput build() {
        BlockPropOutput result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public BlockPropOutput buildPartial() {
        BlockPropOutput result = new BlockPropOutput(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Freezes the list so the builder and the result can share it; later builder writes copy
       * first.
       */
      private void buildPartial0(BlockPropOutput result) {
        if ((bitField0_ & 0x00000001) != 0) {
          name_.makeImmutable();
          result.name_ = name_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof BlockPropOutput) {
          return mergeFrom((BlockPropOutput) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance returns at once, because there is nothing to add.
       */
      public Builder mergeFrom(BlockPropOutput other) {
        if (other == BlockPropOutput.getDefaultInstance()) return this;
        // Names append: ["p"] merged with ["q"] gives ["p","q"].
        if (!other.name_.isEmpty()) {
          if (name_.isEmpty()) {
            // An empty builder takes over the other message's frozen list without copying.
            name_ = other.name_;
            bitField0_ |= 0x00000001;
          } else {
            ensureNameIsMutable();
            name_.addAll(other.name_);
          }
          onChanged();
        }
        // Unknown fields from the other message are merged too.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Rejects a null registry before reading.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 signals the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, a length-delimited field 1.
              case 10: {
                // Raw bytes are stored without validation and decoded lazily by getName.
                ByteString bs = input.readBytes();
                ensureNameIsMutable();
                name_.add(bs);
                break;
              }
              default: {
                // Unrecognized tags go to unknown fields; false from parseUnknownField (an
                // end-group tag) stops parsing.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the underlying stream IOException when the protocol exception only wraps one.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even after a partial parse.
          onChanged();
        }
        return this;
      }

      /**
       * Copy-on-write: the list is copied only when the current one is frozen or shared.
       */
      private void ensureNameIsMutable() {
        if (!name_.isModifiable()) {
          name_ = new LazyStringArrayList(name_);
        }
        bitField0_ |= 0x00000001;
      }

      @Override
      public ProtocolStringList getNameList() {
        // Freezes before returning, so the view stays stable and the next edit copies.
        name_.makeImmutable();
        return name_;
      }

      @Override
      public int getNameCount() {
        return name_.size();
      }

      @Override
      public String getName(int index) {
        return name_.get(index);
      }

      @Override
      public ByteString getNameBytes(int index) {
        return name_.getByteString(index);
      }

      /**
       * Replaces the name at index; out-of-range indexes throw and null is rejected.
       */
      public Builder setName(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNameIsMutable();
        name_.set(index, value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Appends one name and marks the list as owned.
       */
      public Builder addName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNameIsMutable();
        name_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Appends every value; null values are rejected by the library helper.
       */
      public Builder addAllName(Iterable<String> values) {
        ensureNameIsMutable();
        AbstractMessageLite.Builder.addAll(values, name_);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Resets to the shared empty list and clears the bit.
       */
      public Builder clearName() {
        name_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Appends raw bytes as given, with no UTF-8 check at this point.
       */
      public Builder addName(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNameIsMutable();
        name_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view of IndustryBlock shared by the message and its Builder, covering the required
   * Industry string and both string lists.
   */
  public interface IndustryBlockOrBuilder extends MessageOrBuilder {
    String getBlockInterList(int index);

    ByteString getBlockInterListBytes(int index);

    int getBlockInterListCount();

    List<String> getBlockInterListList();

    String getBlockList(int index);

    ByteString getBlockListBytes(int index);

    int getBlockListCount();

    List<String> getBlockListList();

    String getIndustry();

    ByteString getIndustryBytes();

    boolean hasIndustry();
  }

  /**
   * Message with a string Industry as field 1, which isInitialized requires, and two repeated
   * string fields, BlockList (2) and BlockInterList (3); a parse that lacks field 1 fails in
   * parseFrom.
   */
  public static final class IndustryBlock extends GeneratedMessage implements IndustryBlockOrBuilder {
    public static final int INDUSTRY_FIELD_NUMBER = 1;
    public static final int BLOCKLIST_FIELD_NUMBER = 2;
    public static final int BLOCKINTERLIST_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    private static final IndustryBlock defaultInstance;
    private static final Parser<IndustryBlock> PARSER;
    /**
     * Only bit 0x1 is used in the message, and it records whether Industry was set; the lists need
     * no bit, because an empty list and an absent one are the same.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the getters swap in the converted form, and volatile
     * makes that swap visible to other threads that read the same message.
     */
    private volatile Object industry_ = "";
    private LazyStringArrayList blockList_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList blockInterList_ = LazyStringArrayList.emptyList();
    /**
     * -1 not computed, 0 missing Industry, 1 initialized.
     */
    private byte memoizedIsInitialized = -1;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          IndustryBlock.class.getName());
      // The default instance has Industry unset, so it is itself not initialized.
      defaultInstance = new IndustryBlock();
      PARSER = new AbstractParser<IndustryBlock>() {
        @Override
        public IndustryBlock parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Parses partially: a missing Industry does not fail here, but the library's parseFrom
          // checks isInitialized afterwards and throws.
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

    private IndustryBlock(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Default-instance constructor: empty Industry and empty lists, presence bit clear.
     */
    private IndustryBlock() {
      industry_ = "";
      blockList_ = LazyStringArrayList.emptyList();
      blockInterList_ = LazyStringArrayList.emptyList();
    }

    public static IndustryBlock getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public IndustryBlock getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return DzhBlock.industryBlockDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return DzhBlock.industryBlockAccessorTable.ensureFieldAccessorsInitialized(IndustryBlock.class,
          Builder.class);
    }

    @Override
    public boolean hasIndustry() {
      // Presence comes from the bit, not the value, so an Industry explicitly set to "" still
      // counts as present.
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public String getIndustry() {
      // Decodes stored bytes and caches the String only when the bytes are valid UTF-8; invalid
      // bytes stay raw, so they are decoded again on each call but re-serialize exactly.
      Object ref = industry_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          industry_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString getIndustryBytes() {
      Object ref = industry_;
      if (ref instanceof String) {
        // Encodes the String once and caches the bytes; a later getIndustry then decodes them
        // again, and the cache swaps back to a String.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        industry_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public ProtocolStringList getBlockListList() {
      // Returns the frozen internal list of field 2.
      return blockList_;
    }

    @Override
    public int getBlockListCount() {
      return blockList_.size();
    }

    @Override
    public String getBlockList(int index) {
      return blockList_.get(index);
    }

    @Override
    public ByteString getBlockListBytes(int index) {
      return blockList_.getByteString(index);
    }

    @Override
    public ProtocolStringList getBlockInterListList() {
      // Returns the frozen internal list of field 3.
      return blockInterList_;
    }

    @Override
    public int getBlockInterListCount() {
      return blockInterList_.size();
    }

    @Override
    public String getBlockInterList(int index) {
      return blockInterList_.get(index);
    }

    @Override
    public ByteString getBlockInterListBytes(int index) {
      return blockInterList_.getByteString(index);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The only required-field check in these messages: without Industry the memo becomes 0, and
      // later calls return false at once.
      if (!hasIndustry()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Written only when present; a present empty string still costs 2 bytes, tag 10 plus a zero
      // length.
      if ((bitField0_ & 0x00000001) != 0) {
        GeneratedMessage.writeString(output, 1, industry_);
      }
      // Field 2 elements go out under tag 18 and field 3 elements under tag 26, after field 1, so
      // output follows field-number order.
      for (int i = 0; i < blockList_.size(); i++) {
        GeneratedMessage.writeString(output, 2, blockList_.getRaw(i));
      }
      for (int i = 0; i < blockInterList_.size(); i++) {
        GeneratedMessage.writeString(output, 3, blockInterList_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        // computeStringSize includes the tag byte: "Bank" costs 1 tag + 1 length + 4 bytes = 6.
        size += GeneratedMessage.computeStringSize(1, industry_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < blockList_.size(); i++) {
          dataSize += GeneratedMessage.computeStringSizeNoTag(blockList_.getRaw(i));
        }
        size += dataSize;
        // One tag byte per BlockList element, since tag 18 fits in one byte.
        size += 1 * getBlockListList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < blockInterList_.size(); i++) {
          dataSize += GeneratedMessage.computeStringSizeNoTag(blockInterList_.getRaw(i));
        }
        size += dataSize;
        // Likewise one tag byte per BlockInterList element; tag 26 is also a single byte.
        size += 1 * getBlockInterListList().size();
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
      if (!(obj instanceof IndustryBlock)) {
        return super.equals(obj);
      }
      IndustryBlock other = (IndustryBlock) obj;
      // Presence must match before values are compared, so an unset Industry and one set to "" are
      // not equal.
      if (hasIndustry() != other.hasIndustry()) return false;
      // Compares decoded Strings, so a String-held value and a bytes-held value with the same text
      // are equal.
      if (hasIndustry() && !getIndustry().equals(other.getIndustry())) return false;
      if (!getBlockListList().equals(other.getBlockListList())) return false;
      if (!getBlockInterListList().equals(other.getBlockInterListList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779 + getDescriptor().hashCode();
      // Each field present adds its number and value, so swapping the contents of the two lists
      // changes the hash.
      if (hasIndustry()) {
        hash = (37 * hash) + INDUSTRY_FIELD_NUMBER;
        hash = (53 * hash) + getIndustry().hashCode();
      }
      if (getBlockListCount() > 0) {
        hash = (37 * hash) + BLOCKLIST_FIELD_NUMBER;
        hash = (53 * hash) + getBlockListList().hashCode();
      }
      if (getBlockInterListCount() > 0) {
        hash = (37 * hash) + BLOCKINTERLIST_FIELD_NUMBER;
        hash = (53 * hash) + getBlockInterListList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like every parseFrom here, this throws InvalidProtocolBufferException when the data is
     * malformed or when Industry is missing.
     */
    public static IndustryBlock parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IndustryBlock parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IndustryBlock parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IndustryBlock parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IndustryBlock parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IndustryBlock parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream parse; a missing Industry also fails here once the stream has been read.
     */
    public static IndustryBlock parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static IndustryBlock parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited read; returns null at a clean end of stream and fails on a message without
     * Industry.
     */
    public static IndustryBlock parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static IndustryBlock parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IndustryBlock parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static IndustryBlock parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<IndustryBlock> parser() {
      return PARSER;
    }

    @Override
    public Parser<IndustryBlock> getParserForType() {
      return PARSER;
    }

    /**
     * Fresh empty builder, which is not initialized until setIndustry is called.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies the prototype's set fields into a fresh builder; Industry is carried over only if the
     * prototype has it.
     */
    public static Builder newBuilder(IndustryBlock prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for IndustryBlock; bit 0x1 marks Industry as set, while 0x2 and 0x4 mark blockList_
     * and blockInterList_ as owned lists that buildPartial0 hands over.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements IndustryBlockOrBuilder {
      private int bitField0_;
      /**
       * Plain Object without volatile, since a builder's getters swap the cached form only within
       * the builder itself.
       */
      private Object industry_ = "";
      private LazyStringArrayList blockList_ = LazyStringArrayList.emptyList();
      private LazyStringArrayList blockInterList_ = LazyStringArrayList.emptyList();

      private Builder() {}

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return DzhBlock.industryBlockDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DzhBlock.industryBlockAccessorTable.ensureFieldAccessorsInitialized(IndustryBlock.class,
            Builder.class);
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        industry_ = "";
        blockList_ = LazyStringArrayList.emptyList();
        blockInterList_ = LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return DzhBlock.industryBlockDescriptor;
      }

      @Override
      public IndustryBlock getDefaultInstanceForType() {
        return IndustryBlock.getDefaultInstance();
      }

      @Override
      public IndustryBlock build() {
        IndustryBlock result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IndustryBlock buildPartial() {
        IndustryBlock result = new IndustryBlock(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Only the presence bit 0x1 is copied into the result; 0x2 and 0x4 are ownership markers
       * that only make sense in the builder.
       */
      private void buildPartial0(IndustryBlock result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          result.industry_ = industry_;
          to_bitField0_ |= 0x00000001;
        }
        if ((from_bitField0_ & 0x00000002) != 0) {
          // Frozen before sharing; a later builder write copies through ensureBlockListIsMutable,
          // so the built message is unaffected.
          blockList_.makeImmutable();
          result.blockList_ = blockList_;
        }
        if ((from_bitField0_ & 0x00000004) != 0) {
          blockInterList_.makeImmutable();
          result.blockInterList_ = blockInterList_;
        }
        // OR works here because the result's bits start at 0 from its constructor.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof IndustryBlock) {
          return mergeFrom((IndustryBlock) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IndustryBlock other) {
        if (other == IndustryBlock.getDefaultInstance()) return this;
        // A singular field set in the other message overwrites this one: a builder holding "A"
        // merged with "B" ends up with "B"; the stored form, String or bytes, is shared as it is.
        if (other.hasIndustry()) {
          industry_ = other.industry_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        // BlockList appends, taking over the other's frozen list without a copy when this one is
        // empty.
        if (!other.blockList_.isEmpty()) {
          if (blockList_.isEmpty()) {
            blockList_ = other.blockList_;
            bitField0_ |= 0x00000002;
          } else {
            ensureBlockListIsMutable();
            blockList_.addAll(other.blockList_);
          }
          onChanged();
        }
        // BlockInterList follows the same rule as BlockList, under its own bit 0x4.
        if (!other.blockInterList_.isEmpty()) {
          if (blockInterList_.isEmpty()) {
            blockInterList_ = other.blockInterList_;
            bitField0_ |= 0x00000004;
          } else {
            ensureBlockInterListIsMutable();
            blockInterList_.addAll(other.blockInterList_);
          }
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!hasIndustry()) {
          return false;
        }
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1; when field 1 appears more than once in the input, the last
              // value read wins.
              case 10: {
                industry_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              }
              // Tag 18 is (2 << 3) | 2, a BlockList element.
              case 18: {
                ByteString bs = input.readBytes();
                ensureBlockListIsMutable();
                blockList_.add(bs);
                break;
              }
              // Tag 26 is (3 << 3) | 2, a BlockInterList element.
              case 26: {
                ByteString bs = input.readBytes();
                ensureBlockInterListIsMutable();
                blockInterList_.add(bs);
                break;
              }
              default: {
                // Unknown tags are preserved; an end-group tag stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Passes a wrapped stream IOException through unwrapped.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        }
        return this;
      }

      @Override
      public boolean hasIndustry() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public String getIndustry() {
        Object ref = industry_;
        // Same lazy decode as the message, caching the String only when the bytes are valid UTF-8.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            industry_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getIndustryBytes() {
        Object ref = industry_;
        // Encodes once and caches the bytes in the builder.
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          industry_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected; any other String, "" included, sets the presence bit and satisfies
       * isInitialized.
       */
      public Builder setIndustry(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        industry_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, "", and clears presence, so build() will fail
       * until Industry is set again.
       */
      public Builder clearIndustry() {
        industry_ = getDefaultInstance().getIndustry();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Stores raw bytes without a UTF-8 check; invalid bytes would later decode with replacement
       * characters.
       */
      public Builder setIndustry(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        industry_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Copies only a frozen or shared list, then marks blockList_ as owned.
       */
      private void ensureBlockListIsMutable() {
        if (!blockList_.isModifiable()) {
          blockList_ = new LazyStringArrayList(blockList_);
        }
        bitField0_ |= 0x00000002;
      }

      @Override
      public ProtocolStringList getBlockListList() {
        // Freezes and returns the list; the next edit copies.
        blockList_.makeImmutable();
        return blockList_;
      }

      @Override
      public int getBlockListCount() {
        return blockList_.size();
      }

      @Override
      public String getBlockList(int index) {
        return blockList_.get(index);
      }

      @Override
      public ByteString getBlockListBytes(int index) {
        return blockList_.getByteString(index);
      }

      /**
       * Replaces the element at index, which must be in range; null is rejected.
       */
      public Builder setBlockList(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockListIsMutable();
        blockList_.set(index, value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Appends one BlockList entry.
       */
      public Builder addBlockList(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockListIsMutable();
        blockList_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Appends each value; the library helper rejects null entries.
       */
      public Builder addAllBlockList(Iterable<String> values) {
        ensureBlockListIsMutable();
        AbstractMessageLite.Builder.addAll(values, blockList_);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Back to the shared empty list with bit 0x2 cleared.
       */
      public Builder clearBlockList() {
        blockList_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      /**
       * Appends raw bytes unchecked.
       */
      public Builder addBlockList(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockListIsMutable();
        blockList_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write for the second list, tracked by bit 0x4.
       */
      private void ensureBlockInterListIsMutable() {
        if (!blockInterList_.isModifiable()) {
          blockInterList_ = new LazyStringArrayList(blockInterList_);
        }
        bitField0_ |= 0x00000004;
      }

      @Override
      public ProtocolStringList getBlockInterListList() {
        // Freezes before returning, so the caller's view stays fixed.
        blockInterList_.makeImmutable();
        return blockInterList_;
      }

      @Override
      public int getBlockInterListCount() {
        return blockInterList_.size();
      }

      @Override
      public String getBlockInterList(int index) {
        return blockInterList_.get(index);
      }

      @Override
      public ByteString getBlockInterListBytes(int index) {
        return blockInterList_.getByteString(index);
      }

      /**
       * Replaces an in-range element; null is rejected.
       */
      public Builder setBlockInterList(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockInterListIsMutable();
        blockInterList_.set(index, value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Appends one BlockInterList entry.
       */
      public Builder addBlockInterList(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockInterListIsMutable();
        blockInterList_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Appends each value; a null entry is rejected by the helper.
       */
      public Builder addAllBlockInterList(Iterable<String> values) {
        ensureBlockInterListIsMutable();
        AbstractMessageLite.Builder.addAll(values, blockInterList_);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Resets the list and clears bit 0x4.
       */
      public Builder clearBlockInterList() {
        blockInterList_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      /**
       * Appends raw bytes without validation.
       */
      public Builder addBlockInterList(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockInterListIsMutable();
        blockInterList_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view of ObjIndustryConcepts, shared by the message and its builder; it exposes
   * InnerBlock values as messages or as OrBuilder views.
   */
  public interface ObjIndustryConceptsOrBuilder extends MessageOrBuilder {
    ObjIndustryConcepts.InnerBlock getConcepts(int index);

    int getConceptsCount();

    List<ObjIndustryConcepts.InnerBlock> getConceptsList();

    ObjIndustryConcepts.InnerBlockOrBuilder getConceptsOrBuilder(int index);

    List<? extends ObjIndustryConcepts.InnerBlockOrBuilder> getConceptsOrBuilderList();

    ObjIndustryConcepts.InnerBlock getIndustry();

    ObjIndustryConcepts.InnerBlockOrBuilder getIndustryOrBuilder();

    String getObj();

    ByteString getObjBytes();

    boolean hasIndustry();

    boolean hasObj();
  }

  /**
   * Message with an optional string Obj (1), a singular InnerBlock Industry (2) and a repeated
   * InnerBlock Concepts (3); there are no required fields, so isInitialized is always true.
   */
  public static final class ObjIndustryConcepts extends GeneratedMessage implements ObjIndustryConceptsOrBuilder {
    public static final int OBJ_FIELD_NUMBER = 1;
    public static final int INDUSTRY_FIELD_NUMBER = 2;
    public static final int CONCEPTS_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    private static final ObjIndustryConcepts defaultInstance;
    private static final Parser<ObjIndustryConcepts> PARSER;
    /**
     * Bit 0x1 records whether Obj was set and bit 0x2 whether Industry was set.
     */
    private int bitField0_;
    /**
     * Null when Industry was never set; the getters substitute the default InnerBlock, so callers
     * never see null.
     */
    private InnerBlock industry_;
    /**
     * Holds String or bytes, swapped by the getters; volatile publishes the swap between threads.
     */
    private volatile Object obj_ = "";
    private byte memoizedIsInitialized = -1;
    /**
     * Has no initializer: the default constructor sets an empty list, and
     * buildPartialRepeatedFields sets it for every built message.
     */
    private List<InnerBlock> concepts_;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
          ObjIndustryConcepts.class.getName());
      defaultInstance = new ObjIndustryConcepts();
      PARSER = new AbstractParser<ObjIndustryConcepts>() {
        @Override
        public ObjIndustryConcepts parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Parses partially; since there is no required field, the library's init check never
          // fails for this type.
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

    private ObjIndustryConcepts(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Default-instance constructor: Obj empty, Industry null, Concepts empty.
     */
    private ObjIndustryConcepts() {
      obj_ = "";
      concepts_ = Collections.emptyList();
    }

    public static ObjIndustryConcepts getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public ObjIndustryConcepts getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return DzhBlock.objIndustryConceptsDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return DzhBlock.objIndustryConceptsAccessorTable.ensureFieldAccessorsInitialized(ObjIndustryConcepts.class,
          Builder.class);
    }

    /**
     * Read-only view of InnerBlock, shared by the message and its builder.
     */
    public interface InnerBlockOrBuilder extends MessageOrBuilder {
      String getObj();

      ByteString getObjBytes();

      String getObjName();

      ByteString getObjNameBytes();

      boolean hasObj();

      boolean hasObjName();
    }

    /**
     * Message with two optional strings, Obj (1) and ObjName (2), and no required fields; used as
     * both the Industry value and each Concepts element.
     */
    public static final class InnerBlock extends GeneratedMessage implements InnerBlockOrBuilder {
      public static final int OBJ_FIELD_NUMBER = 1;
      public static final int OBJNAME_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      private static final InnerBlock defaultInstance;
      private static final Parser<InnerBlock> PARSER;
      /**
       * Bit 0x1 marks Obj as present and bit 0x2 marks ObjName as present.
       */
      private int bitField0_;
      /**
       * Both fields hold String or bytes and are converted lazily by the getters; volatile
       * publishes the cached form between threads.
       */
      private volatile Object obj_ = "";
      private volatile Object objName_ = "";
      private byte memoizedIsInitialized = -1;

      static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 0, "",
            InnerBlock.class.getName());
        defaultInstance = new InnerBlock();
        // Parser used by every InnerBlock parseFrom and, through InnerBlock.parser(), for each
        // Concepts element in ObjIndustryConcepts.
        PARSER = new AbstractParser<InnerBlock>() {
          @Override
          public InnerBlock parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

      private InnerBlock(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }

      /**
       * Both strings empty and both presence bits clear.
       */
      private InnerBlock() {
        obj_ = "";
        objName_ = "";
      }

      public static InnerBlock getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public InnerBlock getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return DzhBlock.innerBlockDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DzhBlock.innerBlockAccessorTable.ensureFieldAccessorsInitialized(InnerBlock.class, Builder.class);
      }

      @Override
      public boolean hasObj() {
        // Presence is tracked separately from the value, so an Obj set to "" still reports true.
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public String getObj() {
        // Decodes stored bytes and keeps the String only when they are valid UTF-8.
        Object ref = obj_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            obj_ = s;
          }
          return s;
        }
      }

      @Override
      public ByteString getObjBytes() {
        // Encodes once and caches the bytes for later serialization.
        Object ref = obj_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          obj_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public boolean hasObjName() {
        // Bit 0x2 records whether ObjName was set.
        return ((bitField0_ & 0x00000002) != 0);
      }

      @Override
      public String getObjName() {
        // Same lazy decode for ObjName.
        Object ref = objName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            objName_ = s;
          }
          return s;
        }
      }

      @Override
      public ByteString getObjNameBytes() {
        // Encodes and caches ObjName's bytes.
        Object ref = objName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          objName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public final boolean isInitialized() {
        // Memo check; with no required fields the answer is always true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when its bit is set; unset fields add no bytes at all.
        if ((bitField0_ & 0x00000001) != 0) {
          GeneratedMessage.writeString(output, 1, obj_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          GeneratedMessage.writeString(output, 2, objName_);
        }
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Obj "AB" costs 1 tag + 1 length + 2 bytes = 4; adding ObjName "C" adds 3, so the message
        // is 7 bytes.
        if ((bitField0_ & 0x00000001) != 0) {
          size += GeneratedMessage.computeStringSize(1, obj_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += GeneratedMessage.computeStringSize(2, objName_);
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
        if (!(obj instanceof InnerBlock)) {
          return super.equals(obj);
        }
        InnerBlock other = (InnerBlock) obj;
        // Presence is compared before value for both fields, so unset and "" are not equal.
        if (hasObj() != other.hasObj()) return false;
        if (hasObj() && !getObj().equals(other.getObj())) return false;
        if (hasObjName() != other.hasObjName()) return false;
        if (hasObjName() && !getObjName().equals(other.getObjName())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Only present fields affect the hash, which keeps it consistent with equals.
        int hash = 779 + getDescriptor().hashCode();
        if (hasObj()) {
          hash = (37 * hash) + OBJ_FIELD_NUMBER;
          hash = (53 * hash) + getObj().hashCode();
        }
        if (hasObjName()) {
          hash = (37 * hash) + OBJNAME_FIELD_NUMBER;
          hash = (53 * hash) + getObjName().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Whole-buffer parse; malformed input throws InvalidProtocolBufferException.
       */
      public static InnerBlock parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static InnerBlock parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static InnerBlock parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static InnerBlock parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static InnerBlock parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static InnerBlock parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream parse that surfaces I/O errors as IOException.
       */
      public static InnerBlock parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
      }

      public static InnerBlock parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Length-prefixed read; null at a clean end of stream.
       */
      public static InnerBlock parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
      }

      public static InnerBlock parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static InnerBlock parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
      }

      public static InnerBlock parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Parser<InnerBlock> parser() {
        return PARSER;
      }

      @Override
      public Parser<InnerBlock> getParserForType() {
        return PARSER;
      }

      /**
       * Fresh builder with neither field set.
       */
      public static Builder newBuilder() { return defaultInstance.toBuilder(); }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }

      /**
       * Builder preloaded with the prototype's present fields and its unknown fields.
       */
      public static Builder newBuilder(InnerBlock prototype) {
        return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
        // Skips the merge for the default instance, which has nothing to copy.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
      }

      /**
       * Builder for InnerBlock; bits 0x1 and 0x2 mark Obj and ObjName as set, and only marked
       * fields reach the built message.
       */
      public static final class Builder extends GeneratedMessage.Builder<Builder> implements InnerBlockOrBuilder {
        private int bitField0_;
        private Object obj_ = "";
        private Object objName_ = "";

        private Builder() {}

        private Builder(AbstractMessage.BuilderParent parent) {
          super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return DzhBlock.innerBlockDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return DzhBlock.innerBlockAccessorTable.ensureFieldAccessorsInitialized(InnerBlock.class, Builder.class);
        }

        @Override
        public Builder clear() {
          // Clears both values, both bits and any unknown fields.
          super.clear();
          bitField0_ = 0;
          obj_ = "";
          objName_ = "";
          return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return DzhBlock.innerBlockDescriptor;
        }

        @Override
        public InnerBlock getDefaultInstanceForType() {
          return InnerBlock.getDefaultInstance();
        }

        @Override
        public InnerBlock build() {
          InnerBlock result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public InnerBlock buildPartial() {
          InnerBlock result = new InnerBlock(this);
          if (bitField0_ != 0) {
            buildPartial0(result);
          }
          onBuilt();
          return result;
        }

        /**
         * Copies each marked field and its bit; unmarked fields keep the result's "" default.
         */
        private void buildPartial0(InnerBlock result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 0x00000001) != 0) {
            result.obj_ = obj_;
            to_bitField0_ |= 0x00000001;
          }
          if ((from_bitField0_ & 0x00000002) != 0) {
            result.objName_ = objName_;
            to_bitField0_ |= 0x00000002;
          }
          result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof InnerBlock) {
            return mergeFrom((InnerBlock) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(InnerBlock other) {
          if (other == InnerBlock.getDefaultInstance()) return this;
          // Each field set in the other message overwrites this one; unset fields there leave this
          // builder's values alone.
          if (other.hasObj()) {
            obj_ = other.obj_;
            bitField0_ |= 0x00000001;
            onChanged();
          }
          if (other.hasObjName()) {
            objName_ = other.objName_;
            bitField0_ |= 0x00000002;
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
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 sets Obj from raw bytes; a repeated occurrence replaces the earlier one.
                case 10: {
                  obj_ = input.readBytes();
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is (2 << 3) | 2, which sets ObjName.
                case 18: {
                  objName_ = input.readBytes();
                  bitField0_ |= 0x00000002;
                  break;
                }
                default: {
                  // Unknown tags are kept; an end-group tag ends this message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // A wrapped stream IOException is rethrown unwrapped.
            throw e.unwrapIOException();
          } finally {
            onChanged();
          }
          return this;
        }

        @Override
        public boolean hasObj() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getObj() {
          Object ref = obj_;
          // Lazily decodes bytes, caching the String only when valid.
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              obj_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        @Override
        public ByteString getObjBytes() {
          Object ref = obj_;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            obj_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Null is rejected; setting marks Obj as present.
         */
        public Builder setObj(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          obj_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Restores "" from the default instance and clears presence.
         */
        public Builder clearObj() {
          obj_ = getDefaultInstance().getObj();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }

        /**
         * Raw bytes are accepted without a UTF-8 check.
         */
        public Builder setObj(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          obj_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        @Override
        public boolean hasObjName() {
          return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * Same lazy decode for ObjName in the builder.
         */
        @Override
        public String getObjName() {
          Object ref = objName_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              objName_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        @Override
        public ByteString getObjNameBytes() {
          Object ref = objName_;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            objName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Null is rejected; the bit marks ObjName as present.
         */
        public Builder setObjName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          objName_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }

        /**
         * Resets ObjName to "" and clears its bit.
         */
        public Builder clearObjName() {
          objName_ = getDefaultInstance().getObjName();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }

        /**
         * Stores bytes as given.
         */
        public Builder setObjName(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          objName_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
      }
    }

    @Override
    public boolean hasObj() {
      // Bit 0x1 records whether Obj was set.
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public String getObj() {
      // Decodes the stored bytes and caches the String when they are valid UTF-8.
      Object ref = obj_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          obj_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString getObjBytes() {
      // Encodes a String value once and caches the bytes.
      Object ref = obj_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        obj_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasIndustry() {
      // Presence of Industry comes from bit 0x2, not from industry_ being non-null.
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public InnerBlock getIndustry() {
      // Returns the default InnerBlock when unset, so reads never need a null check; use
      // hasIndustry to tell unset from an empty value.
      return industry_ == null ? InnerBlock.getDefaultInstance() : industry_;
    }

    @Override
    public InnerBlockOrBuilder getIndustryOrBuilder() {
      return industry_ == null ? InnerBlock.getDefaultInstance() : industry_;
    }

    @Override
    public List<InnerBlock> getConceptsList() {
      // The list is either the empty list or one that the builder made unmodifiable or took from
      // another message.
      return concepts_;
    }

    @Override
    public List<? extends InnerBlockOrBuilder> getConceptsOrBuilderList() {
      return concepts_;
    }

    @Override
    public int getConceptsCount() {
      return concepts_.size();
    }

    @Override
    public InnerBlock getConcepts(int index) {
      return concepts_.get(index);
    }

    @Override
    public InnerBlockOrBuilder getConceptsOrBuilder(int index) {
      return concepts_.get(index);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields go out in number order: Obj, then Industry, then each concept.
      if ((bitField0_ & 0x00000001) != 0) {
        GeneratedMessage.writeString(output, 1, obj_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        // Writes tag 18, the nested size as a varint and then the nested bytes; getIndustry is
        // used so a null field is never passed.
        output.writeMessage(2, getIndustry());
      }
      // Each concept is its own field-3 record, in list order.
      for (int i = 0; i < concepts_.size(); i++) {
        output.writeMessage(3, concepts_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        size += GeneratedMessage.computeStringSize(1, obj_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        // Includes the tag and length prefix: an Industry with Obj "AB" (4 bytes) costs 1 + 1 + 4
        // = 6.
        size += CodedOutputStream.computeMessageSize(2, getIndustry());
      }
      for (int i = 0; i < concepts_.size(); i++) {
        // Each concept adds its own tag, length and body in the same way; two such 4-byte concepts
        // add 12.
        size += CodedOutputStream.computeMessageSize(3, concepts_.get(i));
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
      if (!(obj instanceof ObjIndustryConcepts)) {
        return super.equals(obj);
      }
      ObjIndustryConcepts other = (ObjIndustryConcepts) obj;
      if (hasObj() != other.hasObj()) return false;
      if (hasObj() && !getObj().equals(other.getObj())) return false;
      if (hasIndustry() != other.hasIndustry()) return false;
      // Industry values are compared with InnerBlock.equals, only when both sides have one.
      if (hasIndustry() && !getIndustry().equals(other.getIndustry())) return false;
      // Concepts are compared element by element in order, using InnerBlock equality.
      if (!getConceptsList().equals(other.getConceptsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in each present field; concepts contribute only when the list is not empty.
      int hash = 779 + getDescriptor().hashCode();
      if (hasObj()) {
        hash = (37 * hash) + OBJ_FIELD_NUMBER;
        hash = (53 * hash) + getObj().hashCode();
      }
      if (hasIndustry()) {
        hash = (37 * hash) + INDUSTRY_FIELD_NUMBER;
        hash = (53 * hash) + getIndustry().hashCode();
      }
      if (getConceptsCount() > 0) {
        hash = (37 * hash) + CONCEPTS_FIELD_NUMBER;
        hash = (53 * hash) + getConceptsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse; throws on malformed input.
     */
    public static ObjIndustryConcepts parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ObjIndustryConcepts parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ObjIndustryConcepts parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ObjIndustryConcepts parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ObjIndustryConcepts parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ObjIndustryConcepts parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream parse; I/O errors propagate as IOException.
     */
    public static ObjIndustryConcepts parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ObjIndustryConcepts parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited read; null at a clean end of stream.
     */
    public static ObjIndustryConcepts parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static ObjIndustryConcepts parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ObjIndustryConcepts parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ObjIndustryConcepts parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<ObjIndustryConcepts> parser() {
      return PARSER;
    }

    @Override
    public Parser<ObjIndustryConcepts> getParserForType() {
      return PARSER;
    }

    /**
     * Fresh empty builder, obtained through the default instance's toBuilder.
     */
    public static Builder newBuilder() { return defaultInstance.toBuilder(); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Fresh builder with the prototype merged in; Industry merges field by field, and Concepts are
     * appended.
     */
    public static Builder newBuilder(ObjIndustryConcepts prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // Identity check against the default instance avoids an empty merge.
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for ObjIndustryConcepts. Each message field works in one of two modes: plain storage
     * in industry_ or concepts_, or a field builder in industryBuilder_ or conceptsBuilder_. Once
     * a field builder exists, the plain field is nulled and all access goes through the builder.
     * Bits: 0x1 marks Obj as set, 0x2 marks Industry as set, and 0x4 means concepts_ is this
     * builder's own mutable ArrayList.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements ObjIndustryConceptsOrBuilder {
      private int bitField0_;
      private InnerBlock industry_;
      /**
       * Created on demand by getIndustryFieldBuilder; it lets the nested InnerBlock be edited in
       * place through getIndustryBuilder.
       */
      private SingleFieldBuilder<InnerBlock, InnerBlock.Builder, InnerBlockOrBuilder> industryBuilder_;
      /**
       * Created on demand by getConceptsFieldBuilder; it holds concepts as messages or live
       * builders and owns them in place of concepts_.
       */
      private RepeatedFieldBuilder<InnerBlock, InnerBlock.Builder, InnerBlockOrBuilder> conceptsBuilder_;
      /**
       * Holds String or bytes, converted lazily by the getters.
       */
      private Object obj_ = "";
      /**
       * Starts as the shared immutable empty list; ensureConceptsIsMutable copies it before the
       * first write.
       */
      private List<InnerBlock> concepts_ = Collections.emptyList();

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the library-wide alwaysUseFieldBuilders flag is set, both field builders are created
       * at once, so only the builder-backed paths are used.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getIndustryFieldBuilder();
          getConceptsFieldBuilder();
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return DzhBlock.objIndustryConceptsDescriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DzhBlock.objIndustryConceptsAccessorTable.ensureFieldAccessorsInitialized(ObjIndustryConcepts.class,
            Builder.class);
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        obj_ = "";
        industry_ = null;
        if (industryBuilder_ != null) {
          industryBuilder_.dispose();
          industryBuilder_ = null;
        }
        if (conceptsBuilder_ == null) {
          concepts_ = Collections.emptyList();
        } else {
          concepts_ = null;
          conceptsBuilder_.clear();
        }
        // Clears the ownership bit again, so the next plain-mode write to concepts_ copies into a
        // new list.
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return DzhBlock.objIndustryConceptsDescriptor;
      }

      @Override
      public ObjIndustryConcepts getDefaultInstanceForType() {
        return ObjIndustryConcepts.getDefaultInstance();
      }

      @Override
      public ObjIndustryConcepts build() {
        ObjIndustryConcepts result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ObjIndustryConcepts buildPartial() {
        ObjIndustryConcepts result = new ObjIndustryConcepts(this);
        // Concepts are assigned before the bit test, because the result must always receive a
        // list, even when no bits are set.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * In plain mode, an owned list is wrapped as unmodifiable and the ownership bit cleared, so
       * the result keeps that wrapper and a later builder write copies into a fresh list first; in
       * builder mode, the field builder builds every element.
       */
      private void buildPartialRepeatedFields(ObjIndustryConcepts result) {
        if (conceptsBuilder_ == null) {
          if ((bitField0_ & 0x00000004) != 0) {
            concepts_ = Collections.unmodifiableList(concepts_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.concepts_ = concepts_;
        } else {
          result.concepts_ = conceptsBuilder_.build();
        }
      }

      /**
       * Copies the Obj and Industry presence bits into the result; 0x4 is an ownership marker that
       * stays in the builder.
       */
      private void buildPartial0(ObjIndustryConcepts result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          result.obj_ = obj_;
          to_bitField0_ |= 0x00000001;
        }
        if ((from_bitField0_ & 0x00000002) != 0) {
          // Takes the stored message or builds it from the field builder, depending on which mode
          // Industry is in.
          result.industry_ = industryBuilder_ == null ? industry_ : industryBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ObjIndustryConcepts) {
          return mergeFrom((ObjIndustryConcepts) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ObjIndustryConcepts other) {
        if (other == ObjIndustryConcepts.getDefaultInstance()) return this;
        if (other.hasObj()) {
          // A set Obj overwrites this builder's value; an unset one leaves it alone.
          obj_ = other.obj_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasIndustry()) {
          // Industry merges field by field: a builder holding {Obj "A"} merged with {ObjName "B"}
          // ends up with both fields.
          mergeIndustry(other.getIndustry());
        }
        if (conceptsBuilder_ == null) {
          if (!other.concepts_.isEmpty()) {
            // Concepts append; an empty builder takes over the other message's immutable list and
            // clears bit 0x4, so a later write copies it first.
            if (concepts_.isEmpty()) {
              concepts_ = other.concepts_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureConceptsIsMutable();
              concepts_.addAll(other.concepts_);
            }
            onChanged();
          }
        } else {
          if (!other.concepts_.isEmpty()) {
            // An empty field builder is thrown away so the other message's list can be taken over
            // cheaply; it is recreated only when the library flag forces field builders.
            if (conceptsBuilder_.isEmpty()) {
              conceptsBuilder_.dispose();
              conceptsBuilder_ = null;
              concepts_ = other.concepts_;
              bitField0_ = (bitField0_ & ~0x00000004);
              conceptsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getConceptsFieldBuilder() : null;
            } else {
              // A non-empty field builder appends the other message's concepts after its own.
              conceptsBuilder_.addAllMessages(other.concepts_);
            }
          }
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
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Rejects a null registry before reading.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Tag 10 sets Obj from raw bytes; a later occurrence replaces an earlier one.
                obj_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                // Tag 18 reads into the Industry sub-builder, so repeated occurrences merge field
                // by field instead of the last one replacing the rest; this switches Industry to
                // builder mode.
                input.readMessage(getIndustryFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                // Tag 26 parses a complete InnerBlock and appends it through whichever mode
                // Concepts is in.
                InnerBlock message = input.readMessage(InnerBlock.parser(), extensionRegistry);
                if (conceptsBuilder_ == null) {
                  ensureConceptsIsMutable();
                  concepts_.add(message);
                } else {
                  conceptsBuilder_.addMessage(message);
                }
                break;
              }
              default: {
                // Unknown tags are kept; an end-group tag ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A wrapped stream IOException is rethrown as itself.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent even when parsing stops partway.
          onChanged();
        }
        return this;
      }

      @Override
      public boolean hasObj() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public String getObj() {
        // Decodes stored bytes and caches the String only when they are valid UTF-8.
        Object ref = obj_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            obj_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getObjBytes() {
        Object ref = obj_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          obj_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected; setting marks Obj as present.
       */
      public Builder setObj(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        obj_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Resets Obj to "" and clears its presence bit.
       */
      public Builder clearObj() {
        obj_ = getDefaultInstance().getObj();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Stores raw bytes without validation.
       */
      public Builder setObj(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        obj_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      @Override
      public boolean hasIndustry() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * Reads from whichever mode Industry is in, falling back to the default InnerBlock when
       * nothing is set.
       */
      @Override
      public InnerBlock getIndustry() {
        if (industryBuilder_ == null) {
          return industry_ == null ? InnerBlock.getDefaultInstance() : industry_;
        } else {
          return industryBuilder_.getMessage();
        }
      }

      /**
       * Replaces Industry outright; null is rejected in plain mode before anything changes.
       */
      public Builder setIndustry(InnerBlock value) {
        if (industryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          industry_ = value;
        } else {
          industryBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builds the given builder immediately, so later edits to that builder do not reach this
       * one.
       */
      public Builder setIndustry(InnerBlock.Builder builderForValue) {
        if (industryBuilder_ == null) {
          industry_ = builderForValue.build();
        } else {
          industryBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public Builder mergeIndustry(InnerBlock value) {
        if (industryBuilder_ == null) {
          // Merges into the existing value only when one is set and is not the default instance;
          // otherwise the given value is simply stored.
          if ((bitField0_ & 0x00000002) != 0 && industry_ != null
              && industry_ != InnerBlock.getDefaultInstance()) {
            getIndustryBuilder().mergeFrom(value);
          } else {
            industry_ = value;
          }
        } else {
          industryBuilder_.mergeFrom(value);
        }
        if (industry_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }

      /**
       * Clears presence and disposes of any field builder, returning Industry to plain mode with
       * no value.
       */
      public Builder clearIndustry() {
        bitField0_ = (bitField0_ & ~0x00000002);
        industry_ = null;
        if (industryBuilder_ != null) {
          industryBuilder_.dispose();
          industryBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Marks Industry as present even if the caller never edits the returned builder; building
       * then yields a present but empty InnerBlock.
       */
      public InnerBlock.Builder getIndustryBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getIndustryFieldBuilder().getBuilder();
      }

      @Override
      public InnerBlockOrBuilder getIndustryOrBuilder() {
        // Prefers the live field builder, so a view taken here reflects in-progress edits.
        if (industryBuilder_ != null) {
          return industryBuilder_.getMessageOrBuilder();
        } else {
          return industry_ == null ? InnerBlock.getDefaultInstance() : industry_;
        }
      }

      /**
       * Seeds the field builder with getIndustry() before nulling industry_; reversing these two
       * steps would lose the current value.
       */
      private SingleFieldBuilder<InnerBlock, InnerBlock.Builder, InnerBlockOrBuilder> getIndustryFieldBuilder() {
        if (industryBuilder_ == null) {
          // Registers this builder as parent, so edits to the nested builder propagate here
          // through onChanged.
          industryBuilder_ = new SingleFieldBuilder<>(getIndustry(), getParentForChildren(), isClean());
          industry_ = null;
        }
        return industryBuilder_;
      }

      /**
       * Copies into a new ArrayList whenever bit 0x4 is clear, which covers the shared empty list,
       * a list taken from another message and a list already frozen by a build.
       */
      private void ensureConceptsIsMutable() {
        if ((bitField0_ & 0x00000004) == 0) {
          concepts_ = new ArrayList<>(concepts_);
          bitField0_ |= 0x00000004;
        }
      }

      @Override
      public List<InnerBlock> getConceptsList() {
        if (conceptsBuilder_ == null) {
          // Returns an unmodifiable view in plain mode; later builder writes to this list can show
          // through that view.
          return Collections.unmodifiableList(concepts_);
        } else {
          return conceptsBuilder_.getMessageList();
        }
      }

      @Override
      public int getConceptsCount() {
        // Counts through whichever mode Concepts is in.
        if (conceptsBuilder_ == null) {
          return concepts_.size();
        } else {
          return conceptsBuilder_.getCount();
        }
      }

      @Override
      public InnerBlock getConcepts(int index) {
        if (conceptsBuilder_ == null) {
          return concepts_.get(index);
        } else {
          return conceptsBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces the concept at an in-range index; null is rejected in plain mode.
       */
      public Builder setConcepts(int index, InnerBlock value) {
        if (conceptsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureConceptsIsMutable();
          concepts_.set(index, value);
          onChanged();
        } else {
          conceptsBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * Builds the given builder now, storing a snapshot of it.
       */
      public Builder setConcepts(int index, InnerBlock.Builder builderForValue) {
        if (conceptsBuilder_ == null) {
          ensureConceptsIsMutable();
          concepts_.set(index, builderForValue.build());
          onChanged();
        } else {
          conceptsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Appends one concept; null is rejected in plain mode.
       */
      public Builder addConcepts(InnerBlock value) {
        if (conceptsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureConceptsIsMutable();
          concepts_.add(value);
          onChanged();
        } else {
          conceptsBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * Inserts at index, shifting later concepts right; index may equal the count to append.
       */
      public Builder addConcepts(int index, InnerBlock value) {
        if (conceptsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureConceptsIsMutable();
          concepts_.add(index, value);
          onChanged();
        } else {
          conceptsBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * Appends a snapshot built from the given builder.
       */
      public Builder addConcepts(InnerBlock.Builder builderForValue) {
        if (conceptsBuilder_ == null) {
          ensureConceptsIsMutable();
          concepts_.add(builderForValue.build());
          onChanged();
        } else {
          conceptsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * Inserts a snapshot at index, shifting later concepts right.
       */
      public Builder addConcepts(int index, InnerBlock.Builder builderForValue) {
        if (conceptsBuilder_ == null) {
          ensureConceptsIsMutable();
          concepts_.add(index, builderForValue.build());
          onChanged();
        } else {
          conceptsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Appends every value; in plain mode the library helper rejects null elements.
       */
      public Builder addAllConcepts(Iterable<? extends InnerBlock> values) {
        if (conceptsBuilder_ == null) {
          ensureConceptsIsMutable();
          AbstractMessageLite.Builder.addAll(values, concepts_);
          onChanged();
        } else {
          conceptsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * In plain mode, resets to the shared empty list; in builder mode, empties the field
       * builder, which stays in use.
       */
      public Builder clearConcepts() {
        if (conceptsBuilder_ == null) {
          concepts_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          conceptsBuilder_.clear();
        }
        return this;
      }

      /**
       * Removes the concept at index, shifting later ones left; an out-of-range index throws.
       */
      public Builder removeConcepts(int index) {
        if (conceptsBuilder_ == null) {
          ensureConceptsIsMutable();
          concepts_.remove(index);
          onChanged();
        } else {
          conceptsBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches Concepts to builder mode so the returned builder edits the element in place.
       */
      public InnerBlock.Builder getConceptsBuilder(int index) {
        return getConceptsFieldBuilder().getBuilder(index);
      }

      /**
       * Returns the stored message or a live view, depending on the mode.
       */
      @Override
      public InnerBlockOrBuilder getConceptsOrBuilder(int index) {
        if (conceptsBuilder_ == null) {
          return concepts_.get(index);
        } else {
          return conceptsBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public List<? extends InnerBlockOrBuilder> getConceptsOrBuilderList() {
        // In builder mode, the list reflects nested builders as they are edited.
        if (conceptsBuilder_ != null) {
          return conceptsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(concepts_);
        }
      }

      /**
       * Appends a default InnerBlock and returns its builder for filling in; this forces builder
       * mode.
       */
      public InnerBlock.Builder addConceptsBuilder() {
        return getConceptsFieldBuilder().addBuilder(InnerBlock.getDefaultInstance());
      }

      /**
       * Inserts a default InnerBlock at index and returns its builder.
       */
      public InnerBlock.Builder addConceptsBuilder(int index) {
        return getConceptsFieldBuilder().addBuilder(index, InnerBlock.getDefaultInstance());
      }

      /**
       * Returns a builder for every concept, switching to builder mode first.
       */
      public List<InnerBlock.Builder> getConceptsBuilderList() {
        return getConceptsFieldBuilder().getBuilderList();
      }

      /**
       * Hands concepts_ to the field builder, with bit 0x4 telling it whether the list is already
       * privately owned, then nulls concepts_ so the plain path is no longer used.
       */
      private RepeatedFieldBuilder<InnerBlock, InnerBlock.Builder, InnerBlockOrBuilder> getConceptsFieldBuilder() {
        if (conceptsBuilder_ == null) {
          conceptsBuilder_ = new RepeatedFieldBuilder<>(concepts_, (bitField0_ & 0x00000004) != 0,
              getParentForChildren(), isClean());
          concepts_ = null;
        }
        return conceptsBuilder_;
      }
    }
  }
}

/*
 * Defines two protocol buffer message types and the schema data that backs their reflection:
 * HKDynaInfo, with a required Obj string, an optional ShiJian int64 and two repeated lists of
 * nested HKBroker entries, and HKBroker, with four optional scalars and a repeated int64 list.
 * Built messages are immutable and come either from a Builder or from PARSER, which feeds a new
 * Builder through its stream-reading mergeFrom and returns buildPartial. Each object tracks which
 * singular fields are set in a bitField0_ mask, and writeTo, getSerializedSize, equals and
 * hashCode all read it, so a field explicitly set to its default still counts as present. Every
 * getDescriptor and accessor table reads static fields of the outer class, so the outer static
 * block runs before any descriptor or reflective lookup returns.
 */
package com.lorleto.proto;

/**
 * Holder type with a private constructor: it groups the message classes, the shared descriptors
 * and the registration hooks, and nothing in it creates an instance.
 */
public final class LorletoHkdyna {
  static {
    // Runs when the class loads and checks that the protobuf runtime on the classpath accepts code
    // built against the release numbers passed here; an incompatible runtime makes class
    // initialization fail before any message type can be used.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        30,
        0,
        "",
        LorletoHkdyna.class.getName());
  }
  private LorletoHkdyna() {}
  /**
   * Adds nothing to the given registry, because the body is empty, so calling it any number of
   * times or with any registry has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload; without it this call would resolve to
    // this same method and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both HKDynaInfo and its Builder, so code that only inspects Obj,
   * ShiJian or the two HKBroker lists can take either a finished message or one still being
   * assembled.
   */
  public interface HKDynaInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lorleto.HKDynaInfo)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>required string Obj = 1;</code>
     * @return Whether the obj field is set.
     */
    boolean hasObj();
    /**
     * <code>required string Obj = 1;</code>
     * @return The obj.
     */
    java.lang.String getObj();
    /**
     * <code>required string Obj = 1;</code>
     * @return The bytes for obj.
     */
    com.google.protobuf.ByteString
        getObjBytes();

    /**
     * <code>optional int64 ShiJian = 2;</code>
     * @return Whether the shiJian field is set.
     */
    boolean hasShiJian();
    /**
     * <code>optional int64 ShiJian = 2;</code>
     * @return The shiJian.
     */
    long getShiJian();

    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> 
        getMaiRuJingJiDuiLieList();
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiRuJingJiDuiLie(int index);
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    int getMaiRuJingJiDuiLieCount();
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
        getMaiRuJingJiDuiLieOrBuilderList();
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiRuJingJiDuiLieOrBuilder(
        int index);

    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> 
        getMaiChuJingJiDuiLieList();
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiChuJingJiDuiLie(int index);
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    int getMaiChuJingJiDuiLieCount();
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
        getMaiChuJingJiDuiLieOrBuilderList();
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiChuJingJiDuiLieOrBuilder(
        int index);
  }
  /**
   * <pre>
   * 港股盘口经纪队列数据
   * </pre>
   *
   * Protobuf type {@code lorleto.HKDynaInfo}
   */
  public static final class HKDynaInfo extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:lorleto.HKDynaInfo)
      HKDynaInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime compatibility check for this nested class, so loading HKDynaInfo on
      // its own still fails early on a mismatched runtime.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          4,
          30,
          0,
          "",
          HKDynaInfo.class.getName());
    }
    // Use HKDynaInfo.newBuilder() to construct.
    private HKDynaInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial. Field values are copied in afterwards by
      // buildPartialRepeatedFields and buildPartial0, so right after this call the two list fields
      // are still null, as they have no initializer.
      super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE. It fills every reference field with an empty value, so
     * the default instance never exposes null, while bitField0_ stays 0 and hasObj and hasShiJian
     * report false.
     */
    private HKDynaInfo() {
      obj_ = "";
      // Collections.emptyList is immutable and shared, so an add through the list returned by
      // getMaiRuJingJiDuiLieList on the default instance throws UnsupportedOperationException
      // instead of changing it.
      maiRuJingJiDuiLie_ = java.util.Collections.emptyList();
      maiChuJingJiDuiLie_ = java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reading a static field of the outer class triggers that class's initialization, so the
      // descriptor is built before the first value is returned here.
      return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
      // Builder on first use and returns the same table on later calls; descriptor-based field
      // access by the library goes through this table.
      return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.lorleto.proto.LorletoHkdyna.HKDynaInfo.class, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.Builder.class);
    }

    /**
     * Read-only view shared by HKBroker and its Builder; the repeated DuiLieShuJu accessors offer
     * primitive longs by index as well as a boxed list view.
     */
    public interface HKBrokerOrBuilder extends
        // @@protoc_insertion_point(interface_extends:lorleto.HKDynaInfo.HKBroker)
        com.google.protobuf.MessageOrBuilder {

      /**
       * <pre>
       * 队列号
       * </pre>
       *
       * <code>optional int64 DuiLieHao = 1;</code>
       * @return Whether the duiLieHao field is set.
       */
      boolean hasDuiLieHao();
      /**
       * <pre>
       * 队列号
       * </pre>
       *
       * <code>optional int64 DuiLieHao = 1;</code>
       * @return The duiLieHao.
       */
      long getDuiLieHao();

      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return Whether the leiXing field is set.
       */
      boolean hasLeiXing();
      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return The leiXing.
       */
      java.lang.String getLeiXing();
      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return The bytes for leiXing.
       */
      com.google.protobuf.ByteString
          getLeiXingBytes();

      /**
       * <code>optional int64 JiaGe = 3;</code>
       * @return Whether the jiaGe field is set.
       */
      boolean hasJiaGe();
      /**
       * <code>optional int64 JiaGe = 3;</code>
       * @return The jiaGe.
       */
      long getJiaGe();

      /**
       * <code>optional int64 Liang = 4;</code>
       * @return Whether the liang field is set.
       */
      boolean hasLiang();
      /**
       * <code>optional int64 Liang = 4;</code>
       * @return The liang.
       */
      long getLiang();

      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @return A list containing the duiLieShuJu.
       */
      java.util.List<java.lang.Long> getDuiLieShuJuList();
      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @return The count of duiLieShuJu.
       */
      int getDuiLieShuJuCount();
      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @param index The index of the element to return.
       * @return The duiLieShuJu at the given index.
       */
      long getDuiLieShuJu(int index);
    }
    /**
     * Protobuf type {@code lorleto.HKDynaInfo.HKBroker}
     */
    public static final class HKBroker extends
        com.google.protobuf.GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:lorleto.HKDynaInfo.HKBroker)
        HKBrokerOrBuilder {
      private static final long serialVersionUID = 0L;
      static {
        // Same runtime compatibility check for the nested HKBroker class, run when this class is
        // first loaded.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
            com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
            4,
            30,
            0,
            "",
            HKBroker.class.getName());
      }
      // Use HKBroker.newBuilder() to construct.
      private HKBroker(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial; the scalar fields keep their declared defaults until
        // buildPartial0 copies in the ones marked present.
        super(builder);
      }
      /**
       * Used only for DEFAULT_INSTANCE; it sets LeiXing and DuiLieShuJu to empty values while
       * every presence bit stays clear.
       */
      private HKBroker() {
        leiXing_ = "";
        duiLieShuJu_ =
            emptyLongList();
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // The nested descriptor is taken by the outer static block from the first nested type of
        // the HKDynaInfo descriptor.
        return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_HKBroker_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_HKBroker_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.class, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder.class);
      }

      /**
       * Presence mask for the four optional scalars: 0x1 DuiLieHao, 0x2 LeiXing, 0x4 JiaGe, 0x8
       * Liang. The repeated DuiLieShuJu has no bit here; for it presence simply means a non-empty
       * list. It is written only in buildPartial0, before the message is handed out.
       */
      private int bitField0_;
      public static final int DUILIEHAO_FIELD_NUMBER = 1;
      /**
       * Defaults to 0; hasDuiLieHao, not this value, tells an explicit 0 apart from an absent
       * field.
       */
      private long duiLieHao_ = 0L;
      /**
       * <pre>
       * 队列号
       * </pre>
       *
       * <code>optional int64 DuiLieHao = 1;</code>
       * @return Whether the duiLieHao field is set.
       */
      @java.lang.Override
      public boolean hasDuiLieHao() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * 队列号
       * </pre>
       *
       * <code>optional int64 DuiLieHao = 1;</code>
       * @return The duiLieHao.
       */
      @java.lang.Override
      public long getDuiLieHao() {
        return duiLieHao_;
      }

      public static final int LEIXING_FIELD_NUMBER = 2;
      /**
       * Holds either a String or a ByteString: parsing stores raw bytes, and the getters below
       * swap in the other form lazily. The field is volatile so that a converted value cached by
       * one thread is seen whole by other threads reading the same built message.
       */
      @SuppressWarnings("serial")
      private volatile java.lang.Object leiXing_ = "";
      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return Whether the leiXing field is set.
       */
      @java.lang.Override
      public boolean hasLeiXing() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return The leiXing.
       */
      @java.lang.Override
      public java.lang.String getLeiXing() {
        // The field is read once into a local so that the type test and the cast act on the same
        // object, even if another thread swaps in the other form in between.
        java.lang.Object ref = leiXing_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // The decoded String is cached only when the bytes are valid UTF-8. Otherwise every call
          // decodes again, with replacement characters for bad sequences, and the original bytes
          // stay stored, so writeTo still emits them unchanged.
          if (bs.isValidUtf8()) {
            leiXing_ = s;
          }
          return s;
        }
      }
      /**
       * <pre>
       * 经纪类型
       * </pre>
       *
       * <code>optional string LeiXing = 2;</code>
       * @return The bytes for leiXing.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLeiXingBytes() {
        java.lang.Object ref = leiXing_;
        if (ref instanceof java.lang.String) {
          // Encodes a String value as UTF-8 and caches the ByteString in its place, so later calls
          // and writeTo reuse the bytes; a following getLeiXing decodes them again, so alternating
          // the two getters converts back and forth each time.
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          leiXing_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int JIAGE_FIELD_NUMBER = 3;
      private long jiaGe_ = 0L;
      /**
       * <code>optional int64 JiaGe = 3;</code>
       * @return Whether the jiaGe field is set.
       */
      @java.lang.Override
      public boolean hasJiaGe() {
        // Same presence scheme as DuiLieHao, under bit 0x4; getJiaGe returns 0 whenever the bit is
        // clear.
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional int64 JiaGe = 3;</code>
       * @return The jiaGe.
       */
      @java.lang.Override
      public long getJiaGe() {
        return jiaGe_;
      }

      public static final int LIANG_FIELD_NUMBER = 4;
      private long liang_ = 0L;
      /**
       * <code>optional int64 Liang = 4;</code>
       * @return Whether the liang field is set.
       */
      @java.lang.Override
      public boolean hasLiang() {
        // Presence of Liang uses bit 0x8; as with the other scalars, an explicit 0 still sets the
        // bit and is still written.
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional int64 Liang = 4;</code>
       * @return The liang.
       */
      @java.lang.Override
      public long getLiang() {
        return liang_;
      }

      public static final int DUILIESHUJU_FIELD_NUMBER = 5;
      /**
       * Primitive long list, so elements are stored without boxing. In a built message it is
       * either the shared empty list or a list the Builder froze with makeImmutable before sharing
       * it.
       */
      @SuppressWarnings("serial")
      private com.google.protobuf.Internal.LongList duiLieShuJu_ =
          emptyLongList();
      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @return A list containing the duiLieShuJu.
       */
      @java.lang.Override
      public java.util.List<java.lang.Long>
          getDuiLieShuJuList() {
        // Returns the field itself rather than a copy; the list is frozen, so a caller cannot
        // change the message through it.
        return duiLieShuJu_;
      }
      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @return The count of duiLieShuJu.
       */
      public int getDuiLieShuJuCount() {
        return duiLieShuJu_.size();
      }
      /**
       * <pre>
       * 队列数据
       * </pre>
       *
       * <code>repeated int64 DuiLieShuJu = 5;</code>
       * @param index The index of the element to return.
       * @return The duiLieShuJu at the given index.
       */
      public long getDuiLieShuJu(int index) {
        // An index outside 0 to getDuiLieShuJuCount() - 1 throws IndexOutOfBoundsException.
        return duiLieShuJu_.getLong(index);
      }

      /**
       * -1 means not yet checked, 0 means false, 1 means true; caching works because a built
       * message never changes.
       */
      private byte memoizedIsInitialized = -1;
      @java.lang.Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // HKBroker declares no required fields, so the check always ends here with true and caches
        // 1.
        memoizedIsInitialized = 1;
        return true;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Emits fields in field-number order, each singular one only when its presence bit is set,
        // then the unknown fields kept from parsing, so parsing and writing again preserves data
        // this schema does not name.
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeInt64(1, duiLieHao_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          com.google.protobuf.GeneratedMessage.writeString(output, 2, leiXing_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeInt64(3, jiaGe_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          output.writeInt64(4, liang_);
        }
        // Each element is written with its own tag for field 5, one varint per value, in the
        // unpacked form; the parser below accepts both this and the packed form.
        for (int i = 0; i < duiLieShuJu_.size(); i++) {
          output.writeInt64(5, duiLieShuJu_.getLong(i));
        }
        getUnknownFields().writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSize stays -1 until the first computation; the cached size stays valid because
        // the fields never change after building.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(1, duiLieHao_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          // computeStringSize accepts either stored form of leiXing_, so measuring never forces a
          // conversion.
          size += com.google.protobuf.GeneratedMessage.computeStringSize(2, leiXing_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(3, jiaGe_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(4, liang_);
        }
        {
          // Unpacked repeated size: the varint bytes of every value plus one tag byte per value,
          // since the field 5 tag fits in one byte. For values 1, 300 and -1 that is 1 + 2 + 10 =
          // 13 data bytes plus 3 tag bytes, 16 in total; a negative int64 always takes 10 bytes.
          int dataSize = 0;
          for (int i = 0; i < duiLieShuJu_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
              .computeInt64SizeNoTag(duiLieShuJu_.getLong(i));
          }
          size += dataSize;
          size += 1 * getDuiLieShuJuList().size();
        }
        // Unknown fields count toward the size, matching writeTo, which writes them last.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @java.lang.Override
      public boolean equals(final java.lang.Object obj) {
        // Identity short-cut first; an object of another class is passed to the superclass equals
        // instead of being rejected here.
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker)) {
          return super.equals(obj);
        }
        com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker other = (com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker) obj;

        // Presence must match before values are compared, so a message with DuiLieHao explicitly
        // set to 0 is not equal to one where it is absent, although getDuiLieHao returns 0 for
        // both.
        if (hasDuiLieHao() != other.hasDuiLieHao()) return false;
        if (hasDuiLieHao()) {
          if (getDuiLieHao()
              != other.getDuiLieHao()) return false;
        }
        if (hasLeiXing() != other.hasLeiXing()) return false;
        if (hasLeiXing()) {
          // Compares decoded Strings, so two entries whose LeiXing bytes decode to the same text
          // compare equal.
          if (!getLeiXing()
              .equals(other.getLeiXing())) return false;
        }
        if (hasJiaGe() != other.hasJiaGe()) return false;
        if (hasJiaGe()) {
          if (getJiaGe()
              != other.getJiaGe()) return false;
        }
        if (hasLiang() != other.hasLiang()) return false;
        if (hasLiang()) {
          if (getLiang()
              != other.getLiang()) return false;
        }
        // Lists compare element by element in order, so the same values in another order make the
        // messages unequal.
        if (!getDuiLieShuJuList()
            .equals(other.getDuiLieShuJuList())) return false;
        // Unknown fields take part too, so two messages that differ only in fields this schema
        // does not name are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @java.lang.Override
      public int hashCode() {
        // memoizedHashCode 0 means not yet computed; a hash that happens to come out as 0 is
        // recomputed on every call but stays correct.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor is mixed in first, then each present field adds 37*hash + its field
        // number and 53*hash + its value's hash, so the same value in different fields hashes
        // differently. With only DuiLieHao = 5 set, after the descriptor step h the hash becomes
        // 53*(37*h + 1) + 5, as hashLong(5) is 5; int overflow wraps.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasDuiLieHao()) {
          hash = (37 * hash) + DUILIEHAO_FIELD_NUMBER;
          hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
              getDuiLieHao());
        }
        if (hasLeiXing()) {
          hash = (37 * hash) + LEIXING_FIELD_NUMBER;
          hash = (53 * hash) + getLeiXing().hashCode();
        }
        if (hasJiaGe()) {
          hash = (37 * hash) + JIAGE_FIELD_NUMBER;
          hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
              getJiaGe());
        }
        if (hasLiang()) {
          hash = (37 * hash) + LIANG_FIELD_NUMBER;
          hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
              getLiang());
        }
        // An empty list adds nothing, which keeps hashCode consistent with equals, where two empty
        // lists are equal.
        if (getDuiLieShuJuCount() > 0) {
          hash = (37 * hash) + DUILIESHUJU_FIELD_NUMBER;
          hash = (53 * hash) + getDuiLieShuJuList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              java.nio.ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte-array overloads parse the whole input as one message
        // and throw InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              java.nio.ByteBuffer data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              com.google.protobuf.ByteString data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              com.google.protobuf.ByteString data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              byte[] data,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(java.io.InputStream input)
              throws java.io.IOException {
        // Stream overloads go through parseWithIOException, so an IOException raised by the stream
        // itself reaches the caller as that IOException and not wrapped in a parse error.
        return com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseDelimitedFrom(java.io.InputStream input)
              throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can follow each other on one stream; it returns null when the stream is already
        // at its end.
        return com.google.protobuf.GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseDelimitedFrom(
              java.io.InputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              com.google.protobuf.CodedInputStream input)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker parseFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @java.lang.Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch of toBuilder, so this is a plain
        // new Builder with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker prototype) {
        // Copies the prototype's present fields and list contents into a fresh Builder through
        // mergeFrom; later edits to the Builder copy the shared list first, so the prototype is
        // not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @java.lang.Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it; any other
        // message is merged into a fresh Builder.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Creates a Builder attached to a parent, so its edits are reported to the parent through
        // onChanged; this hook is how a field builder of HKDynaInfo obtains nested builders.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code lorleto.HKDynaInfo.HKBroker}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:lorleto.HKDynaInfo.HKBroker)
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_HKBroker_descriptor;
        }

        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_HKBroker_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.class, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder.class);
        }

        // Construct using com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.newBuilder()
        private Builder() {

        }

        private Builder(
            com.google.protobuf.AbstractMessage.BuilderParent parent) {
          super(parent);

        }
        @java.lang.Override
        public Builder clear() {
          // Resets every field and every presence bit. The list is replaced with the shared empty
          // list rather than emptied, because the current list may already be shared with a built
          // message and must not change under it.
          super.clear();
          bitField0_ = 0;
          duiLieHao_ = 0L;
          leiXing_ = "";
          jiaGe_ = 0L;
          liang_ = 0L;
          duiLieShuJu_ = emptyLongList();
          return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_HKBroker_descriptor;
        }

        @java.lang.Override
        public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getDefaultInstanceForType() {
          return com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance();
        }

        @java.lang.Override
        public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker build() {
          // buildPartial followed by isInitialized; HKBroker's check always passes, so build and
          // buildPartial give the same result here.
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @java.lang.Override
        public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker buildPartial() {
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker result = new com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker(this);
          // When no bit is set nothing is copied, and the new message keeps the defaults from its
          // field initializers, including the empty DuiLieShuJu list.
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * Copies only fields whose builder bit is set and turns the builder mask into the message
         * mask. Builder bit 0x10, which marks DuiLieShuJu as assigned, is not carried over, as the
         * message has no presence bit for a repeated field.
         */
        private void buildPartial0(com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.duiLieHao_ = duiLieHao_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.leiXing_ = leiXing_;
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.jiaGe_ = jiaGe_;
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.liang_ = liang_;
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            // Freezing the list before sharing it lets message and builder hold the same object:
            // the builder's next edit finds it unmodifiable and copies it first, leaving the built
            // message unchanged.
            duiLieShuJu_.makeImmutable();
            result.duiLieShuJu_ = duiLieShuJu_;
          }
          result.bitField0_ |= to_bitField0_;
        }

        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          // A same-type message takes the field-by-field path below; any other Message goes to the
          // superclass merge.
          if (other instanceof com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker) {
            return mergeFrom((com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker other) {
          // Merging the default instance changes nothing, so it returns early without firing
          // onChanged.
          if (other == com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance()) return this;
          // Singular fields present in other overwrite this builder's values; absent ones leave
          // the current values untouched.
          if (other.hasDuiLieHao()) {
            setDuiLieHao(other.getDuiLieHao());
          }
          if (other.hasLeiXing()) {
            // Copies the stored object, String or ByteString, directly instead of calling
            // getLeiXing, so bytes that are not valid UTF-8 are kept byte for byte.
            leiXing_ = other.leiXing_;
            bitField0_ |= 0x00000002;
            onChanged();
          }
          if (other.hasJiaGe()) {
            setJiaGe(other.getJiaGe());
          }
          if (other.hasLiang()) {
            setLiang(other.getLiang());
          }
          // Lists concatenate, so [1, 2] merged with [3] gives [1, 2, 3]. When this builder's list
          // is empty it adopts other's list object after freezing it, which skips the copy until
          // the next edit.
          if (!other.duiLieShuJu_.isEmpty()) {
            if (duiLieShuJu_.isEmpty()) {
              duiLieShuJu_ = other.duiLieShuJu_;
              duiLieShuJu_.makeImmutable();
              bitField0_ |= 0x00000010;
            } else {
              ensureDuiLieShuJuIsMutable();
              duiLieShuJu_.addAll(other.duiLieShuJu_);
            }
            onChanged();
          }
          // Unknown fields from other are merged as well, so data this schema does not name
          // survives a merge.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
          // Always true, since HKBroker has no required fields.
          return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          if (extensionRegistry == null) {
            // A null registry is rejected at once, even for input that contains no extensions.
            throw new java.lang.NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // Each tag is (field number << 3) | wire type; 0 means the end of the input or of
              // the current length limit and stops the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 8 is field 1 as a varint: (1 << 3) | 0.
                case 8: {
                  duiLieHao_ = input.readInt64();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
                case 18: {
                  // 18 is field 2 length-delimited; the raw bytes are stored without UTF-8
                  // validation and decoded lazily by getLeiXing.
                  leiXing_ = input.readBytes();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                case 24: {
                  // 24 is field 3 as a varint; a repeated occurrence overwrites the earlier value,
                  // so the last one wins.
                  jiaGe_ = input.readInt64();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 24
                case 32: {
                  liang_ = input.readInt64();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32
                // 40 is field 5 as a single varint in the unpacked form. Each occurrence appends,
                // so values spread across the input are collected in the order read.
                case 40: {
                  long v = input.readInt64();
                  ensureDuiLieShuJuIsMutable();
                  duiLieShuJu_.addLong(v);
                  break;
                } // case 40
                // 42 is field 5 packed: a varint byte count followed by back-to-back varints.
                // pushLimit stops reads at that count so the inner loop ends at the block
                // boundary, and popLimit restores the outer limit. For bytes 2A 03 01 AC 02, the
                // length is 3 and the values are 1 and 300.
                case 42: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  ensureDuiLieShuJuIsMutable();
                  while (input.getBytesUntilLimit() > 0) {
                    duiLieShuJu_.addLong(input.readInt64());
                  }
                  input.popLimit(limit);
                  break;
                } // case 42
                default: {
                  // Any other tag, including a known field number with an unexpected wire type, is
                  // kept as an unknown field; parseUnknownField returns false only for an
                  // end-group tag, which stops the loop.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the parse error only
            // wrapped one, so stream failures keep their original type.
            throw e.unwrapIOException();
          } finally {
            // onChanged runs even when parsing fails, so a parent builder still learns that the
            // fields read before the error are stored here.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Builder mask: 0x1 to 0x8 mark the four scalars as set, as in the message, and 0x10 marks
         * that DuiLieShuJu was assigned or edited, which tells buildPartial0 to freeze and share
         * the list.
         */
        private int bitField0_;

        private long duiLieHao_ ;
        /**
         * <pre>
         * 队列号
         * </pre>
         *
         * <code>optional int64 DuiLieHao = 1;</code>
         * @return Whether the duiLieHao field is set.
         */
        @java.lang.Override
        public boolean hasDuiLieHao() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * 队列号
         * </pre>
         *
         * <code>optional int64 DuiLieHao = 1;</code>
         * @return The duiLieHao.
         */
        @java.lang.Override
        public long getDuiLieHao() {
          return duiLieHao_;
        }
        /**
         * <pre>
         * 队列号
         * </pre>
         *
         * <code>optional int64 DuiLieHao = 1;</code>
         * @param value The duiLieHao to set.
         * @return This builder for chaining.
         */
        public Builder setDuiLieHao(long value) {

          duiLieHao_ = value;
          // The presence bit is set even for 0, so an explicit zero is still written by writeTo
          // and counted by hasDuiLieHao.
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 队列号
         * </pre>
         *
         * <code>optional int64 DuiLieHao = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearDuiLieHao() {
          // Dropping the bit and restoring 0 makes hasDuiLieHao false and leaves the field out of
          // the output.
          bitField0_ = (bitField0_ & ~0x00000001);
          duiLieHao_ = 0L;
          onChanged();
          return this;
        }

        /**
         * Same String-or-ByteString storage as in the message; getLeiXing and getLeiXingBytes
         * convert and cache in the same way.
         */
        private java.lang.Object leiXing_ = "";
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @return Whether the leiXing field is set.
         */
        public boolean hasLeiXing() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @return The leiXing.
         */
        public java.lang.String getLeiXing() {
          java.lang.Object ref = leiXing_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              // Caches the decoded text only for valid UTF-8, so invalid input bytes stay as they
              // arrived and are carried into the built message unchanged.
              leiXing_ = s;
            }
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @return The bytes for leiXing.
         */
        public com.google.protobuf.ByteString
            getLeiXingBytes() {
          java.lang.Object ref = leiXing_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            leiXing_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @param value The leiXing to set.
         * @return This builder for chaining.
         */
        public Builder setLeiXing(
            java.lang.String value) {
          // null is rejected with NullPointerException; an empty string is accepted and counts as
          // present.
          if (value == null) { throw new NullPointerException(); }
          leiXing_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLeiXing() {
          // Restores the default instance's value and drops the presence bit, so the field is no
          // longer written.
          leiXing_ = getDefaultInstance().getLeiXing();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 经纪类型
         * </pre>
         *
         * <code>optional string LeiXing = 2;</code>
         * @param value The bytes for leiXing to set.
         * @return This builder for chaining.
         */
        public Builder setLeiXingBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Stores the bytes as given, without checking UTF-8; getLeiXing decodes them later and
          // substitutes replacement characters for bad sequences.
          leiXing_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }

        private long jiaGe_ ;
        /**
         * <code>optional int64 JiaGe = 3;</code>
         * @return Whether the jiaGe field is set.
         */
        @java.lang.Override
        public boolean hasJiaGe() {
          return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional int64 JiaGe = 3;</code>
         * @return The jiaGe.
         */
        @java.lang.Override
        public long getJiaGe() {
          return jiaGe_;
        }
        /**
         * <code>optional int64 JiaGe = 3;</code>
         * @param value The jiaGe to set.
         * @return This builder for chaining.
         */
        public Builder setJiaGe(long value) {

          jiaGe_ = value;
          // Setting JiaGe marks it present, so buildPartial0 copies it and the message writes it,
          // even when the value is 0.
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
        /**
         * <code>optional int64 JiaGe = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearJiaGe() {
          bitField0_ = (bitField0_ & ~0x00000004);
          jiaGe_ = 0L;
          onChanged();
          return this;
        }

        private long liang_ ;
        /**
         * <code>optional int64 Liang = 4;</code>
         * @return Whether the liang field is set.
         */
        @java.lang.Override
        public boolean hasLiang() {
          return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional int64 Liang = 4;</code>
         * @return The liang.
         */
        @java.lang.Override
        public long getLiang() {
          return liang_;
        }
        /**
         * <code>optional int64 Liang = 4;</code>
         * @param value The liang to set.
         * @return This builder for chaining.
         */
        public Builder setLiang(long value) {

          liang_ = value;
          // Marks Liang present under bit 0x8, like the other scalars.
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }
        /**
         * <code>optional int64 Liang = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearLiang() {
          bitField0_ = (bitField0_ & ~0x00000008);
          liang_ = 0L;
          onChanged();
          return this;
        }

        /**
         * Starts as the shared frozen empty list and becomes a private modifiable copy only on the
         * first edit.
         */
        private com.google.protobuf.Internal.LongList duiLieShuJu_ = emptyLongList();
        private void ensureDuiLieShuJuIsMutable() {
          // Copy-on-write: the list may be the shared empty list, one frozen and shared with a
          // built message, or one adopted from another message by mergeFrom, and any of these is
          // copied before the first write. The bit is set so buildPartial0 carries the list into
          // the result.
          if (!duiLieShuJu_.isModifiable()) {
            duiLieShuJu_ = makeMutableCopy(duiLieShuJu_);
          }
          bitField0_ |= 0x00000010;
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @return A list containing the duiLieShuJu.
         */
        public java.util.List<java.lang.Long>
            getDuiLieShuJuList() {
          // Freezes the list before returning it, so the caller keeps a stable snapshot: a later
          // add on this builder copies first and does not show up in the returned list.
          duiLieShuJu_.makeImmutable();
          return duiLieShuJu_;
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @return The count of duiLieShuJu.
         */
        public int getDuiLieShuJuCount() {
          return duiLieShuJu_.size();
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @param index The index of the element to return.
         * @return The duiLieShuJu at the given index.
         */
        public long getDuiLieShuJu(int index) {
          return duiLieShuJu_.getLong(index);
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @param index The index to set the value at.
         * @param value The duiLieShuJu to set.
         * @return This builder for chaining.
         */
        public Builder setDuiLieShuJu(
            int index, long value) {

          ensureDuiLieShuJuIsMutable();
          // setLong replaces the value at an existing index and does not grow the list; an index
          // at or past the size throws IndexOutOfBoundsException.
          duiLieShuJu_.setLong(index, value);
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @param value The duiLieShuJu to add.
         * @return This builder for chaining.
         */
        public Builder addDuiLieShuJu(long value) {

          ensureDuiLieShuJuIsMutable();
          // Appends after the existing values; ensureDuiLieShuJuIsMutable has already copied a
          // frozen list, so a list held by a built message is not changed.
          duiLieShuJu_.addLong(value);
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @param values The duiLieShuJu to add.
         * @return This builder for chaining.
         */
        public Builder addAllDuiLieShuJu(
            java.lang.Iterable<? extends java.lang.Long> values) {
          ensureDuiLieShuJuIsMutable();
          // Appends the values in iteration order and rejects null elements with
          // NullPointerException.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, duiLieShuJu_);
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 队列数据
         * </pre>
         *
         * <code>repeated int64 DuiLieShuJu = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDuiLieShuJu() {
          // The list is replaced rather than emptied, since it may be shared with a built message
          // or with the message it was merged from.
          duiLieShuJu_ = emptyLongList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:lorleto.HKDynaInfo.HKBroker)
      }

      // @@protoc_insertion_point(class_scope:lorleto.HKDynaInfo.HKBroker)
      private static final com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker DEFAULT_INSTANCE;
      static {
        // Created once when the class loads; newBuilder, toBuilder and mergeFrom all compare
        // against or start from this single object.
        DEFAULT_INSTANCE = new com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker();
      }

      public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final com.google.protobuf.Parser<HKBroker>
          PARSER = new com.google.protobuf.AbstractParser<HKBroker>() {
        @java.lang.Override
        public HKBroker parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Reads into a fresh Builder and returns buildPartial without checking required fields.
          // On any failure the thrown exception carries the fields read so far through
          // setUnfinishedMessage, so a caller can inspect the partial data.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            // An UninitializedMessageException is turned into an InvalidProtocolBufferException,
            // so callers of the parser handle one exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // A plain IOException from the input is wrapped the same way, again with the partial
            // message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      public static com.google.protobuf.Parser<HKBroker> parser() {
        // Shared parser with no state of its own; HKDynaInfo's stream parsing passes it to
        // readMessage for each nested entry.
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<HKBroker> getParserForType() {
        return PARSER;
      }

      @java.lang.Override
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Presence mask: 0x1 Obj, 0x2 ShiJian. The two lists have no bit here; in the Builder, bits
     * 0x4 and 0x8 have another meaning, namely that the builder owns a modifiable copy of a list.
     */
    private int bitField0_;
    public static final int OBJ_FIELD_NUMBER = 1;
    /**
     * Obj is stored as either a String or a ByteString and converted lazily by the getters below;
     * it is volatile so a form cached by one thread is fully visible to others reading the same
     * message.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object obj_ = "";
    /**
     * <code>required string Obj = 1;</code>
     * @return Whether the obj field is set.
     */
    @java.lang.Override
    public boolean hasObj() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string Obj = 1;</code>
     * @return The obj.
     */
    @java.lang.Override
    public java.lang.String getObj() {
      java.lang.Object ref = obj_;
      // For a message from buildPartial or the parser without Obj, this returns the default value
      // with no error, so check hasObj when absence matters.
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // As with LeiXing, only valid UTF-8 is cached as a String; invalid bytes are decoded again
        // on each call and kept unchanged for writing.
        if (bs.isValidUtf8()) {
          obj_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string Obj = 1;</code>
     * @return The bytes for obj.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getObjBytes() {
      java.lang.Object ref = obj_;
      if (ref instanceof java.lang.String) {
        // Converting to bytes here replaces a cached String, so later serialization of this
        // message reuses the encoded form.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        obj_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SHIJIAN_FIELD_NUMBER = 2;
    private long shiJian_ = 0L;
    /**
     * <code>optional int64 ShiJian = 2;</code>
     * @return Whether the shiJian field is set.
     */
    @java.lang.Override
    public boolean hasShiJian() {
      // ShiJian's presence is bit 0x2; an absent ShiJian reads as 0, so use hasShiJian to tell it
      // from an explicit 0.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 ShiJian = 2;</code>
     * @return The shiJian.
     */
    @java.lang.Override
    public long getShiJian() {
      return shiJian_;
    }

    public static final int MAIRUJINGJIDUILIE_FIELD_NUMBER = 3;
    /**
     * The field 3 entries, assigned by the Builder: the shared empty list, an unmodifiable wrapper
     * of the builder's list, a list shared from a merged message, or the list built by a field
     * builder. The getters return it directly, without copying.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> maiRuJingJiDuiLie_;
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> getMaiRuJingJiDuiLieList() {
      return maiRuJingJiDuiLie_;
    }
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    @java.lang.Override
    public java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
        getMaiRuJingJiDuiLieOrBuilderList() {
      // The same list object as getMaiRuJingJiDuiLieList, seen through the read-only interface
      // type.
      return maiRuJingJiDuiLie_;
    }
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    @java.lang.Override
    public int getMaiRuJingJiDuiLieCount() {
      return maiRuJingJiDuiLie_.size();
    }
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    @java.lang.Override
    public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiRuJingJiDuiLie(int index) {
      // An index outside 0 to getMaiRuJingJiDuiLieCount() - 1 throws IndexOutOfBoundsException.
      return maiRuJingJiDuiLie_.get(index);
    }
    /**
     * <pre>
     * 买入经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
     */
    @java.lang.Override
    public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiRuJingJiDuiLieOrBuilder(
        int index) {
      return maiRuJingJiDuiLie_.get(index);
    }

    public static final int MAICHUJINGJIDUILIE_FIELD_NUMBER = 4;
    /**
     * The field 4 counterpart of the field 3 list, built and shared the same way; both hold
     * HKBroker entries and differ only in field number.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> maiChuJingJiDuiLie_;
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> getMaiChuJingJiDuiLieList() {
      return maiChuJingJiDuiLie_;
    }
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    @java.lang.Override
    public java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
        getMaiChuJingJiDuiLieOrBuilderList() {
      // Returns the same object as getMaiChuJingJiDuiLieList, typed as the read-only interface.
      return maiChuJingJiDuiLie_;
    }
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    @java.lang.Override
    public int getMaiChuJingJiDuiLieCount() {
      return maiChuJingJiDuiLie_.size();
    }
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    @java.lang.Override
    public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiChuJingJiDuiLie(int index) {
      return maiChuJingJiDuiLie_.get(index);
    }
    /**
     * <pre>
     * 卖出经纪队列
     * </pre>
     *
     * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
     */
    @java.lang.Override
    public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiChuJingJiDuiLieOrBuilder(
        int index) {
      return maiChuJingJiDuiLie_.get(index);
    }

    /**
     * Cached outcome of the required-field check: -1 not yet checked, 0 missing Obj, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Obj is required: a message without it, for example one from buildPartial or
      // parsePartialFrom, reports false, and Builder.build throws for such content. The HKBroker
      // entries are not checked, since they have no required fields.
      if (!hasObj()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // writeTo does not call isInitialized, so a message without Obj still serializes, simply
      // without field 1.
      if (((bitField0_ & 0x00000001) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, obj_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, shiJian_);
      }
      // Each entry is written as the field 3 tag, its byte length and its body; the length comes
      // from the entry's own memoized getSerializedSize.
      for (int i = 0; i < maiRuJingJiDuiLie_.size(); i++) {
        output.writeMessage(3, maiRuJingJiDuiLie_.get(i));
      }
      for (int i = 0; i < maiChuJingJiDuiLie_.size(); i++) {
        output.writeMessage(4, maiChuJingJiDuiLie_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(1, obj_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, shiJian_);
      }
      // Each entry costs one tag byte, a varint of its length and the length itself, so an entry
      // with a 20-byte body adds 1 + 1 + 20 = 22.
      for (int i = 0; i < maiRuJingJiDuiLie_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, maiRuJingJiDuiLie_.get(i));
      }
      for (int i = 0; i < maiChuJingJiDuiLie_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, maiChuJingJiDuiLie_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.lorleto.proto.LorletoHkdyna.HKDynaInfo)) {
        return super.equals(obj);
      }
      com.lorleto.proto.LorletoHkdyna.HKDynaInfo other = (com.lorleto.proto.LorletoHkdyna.HKDynaInfo) obj;

      // As in HKBroker, presence must match before values are compared, so Obj set to the default
      // value differs from Obj absent.
      if (hasObj() != other.hasObj()) return false;
      if (hasObj()) {
        if (!getObj()
            .equals(other.getObj())) return false;
      }
      if (hasShiJian() != other.hasShiJian()) return false;
      if (hasShiJian()) {
        if (getShiJian()
            != other.getShiJian()) return false;
      }
      // Entry lists compare in order using HKBroker.equals, so the same entries in another order
      // make the messages unequal.
      if (!getMaiRuJingJiDuiLieList()
          .equals(other.getMaiRuJingJiDuiLieList())) return false;
      if (!getMaiChuJingJiDuiLieList()
          .equals(other.getMaiChuJingJiDuiLieList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as HKBroker.hashCode; the lists add their List.hashCode, which in turn
      // uses each HKBroker's memoized hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasObj()) {
        hash = (37 * hash) + OBJ_FIELD_NUMBER;
        hash = (53 * hash) + getObj().hashCode();
      }
      if (hasShiJian()) {
        hash = (37 * hash) + SHIJIAN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getShiJian());
      }
      if (getMaiRuJingJiDuiLieCount() > 0) {
        hash = (37 * hash) + MAIRUJINGJIDUILIE_FIELD_NUMBER;
        hash = (53 * hash) + getMaiRuJingJiDuiLieList().hashCode();
      }
      if (getMaiChuJingJiDuiLieCount() > 0) {
        hash = (37 * hash) + MAICHUJINGJIDUILIE_FIELD_NUMBER;
        hash = (53 * hash) + getMaiChuJingJiDuiLieList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // The byte-based overloads run through AbstractParser, which checks the result after parsing
      // and throws InvalidProtocolBufferException when Obj is missing.
      return PARSER.parseFrom(data);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      // Stream overloads return IOExceptions from the stream unwrapped, and also reject a message
      // that lacks Obj.
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      // Reads one length-prefixed message, leaving the stream positioned at the next one; it
      // returns null at end of stream.
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from a plain Builder: toBuilder takes its identity branch for DEFAULT_INSTANCE.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.lorleto.proto.LorletoHkdyna.HKDynaInfo prototype) {
      // Copies the prototype's Obj, ShiJian and both entry lists; the lists are shared until the
      // first edit copies them, so the prototype stays unchanged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh Builder, so the new builder shares the
      // message's lists until its first edit.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      // A parent-attached Builder, whose edits are reported to the parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 港股盘口经纪队列数据
     * </pre>
     *
     * Protobuf type {@code lorleto.HKDynaInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:lorleto.HKDynaInfo)
        com.lorleto.proto.LorletoHkdyna.HKDynaInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.lorleto.proto.LorletoHkdyna.HKDynaInfo.class, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.Builder.class);
      }

      // Construct using com.lorleto.proto.LorletoHkdyna.HKDynaInfo.newBuilder()
      private Builder() {

      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      @java.lang.Override
      public Builder clear() {
        // Scalars and presence bits go back to defaults. For each list, if a field builder has
        // taken over, the list field stays null and the field builder is emptied and kept in use;
        // otherwise the list returns to the shared empty list.
        super.clear();
        bitField0_ = 0;
        obj_ = "";
        shiJian_ = 0L;
        if (maiRuJingJiDuiLieBuilder_ == null) {
          maiRuJingJiDuiLie_ = java.util.Collections.emptyList();
        } else {
          maiRuJingJiDuiLie_ = null;
          maiRuJingJiDuiLieBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (maiChuJingJiDuiLieBuilder_ == null) {
          maiChuJingJiDuiLie_ = java.util.Collections.emptyList();
        } else {
          maiChuJingJiDuiLie_ = null;
          maiChuJingJiDuiLieBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.lorleto.proto.LorletoHkdyna.internal_static_lorleto_HKDynaInfo_descriptor;
      }

      @java.lang.Override
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo getDefaultInstanceForType() {
        return com.lorleto.proto.LorletoHkdyna.HKDynaInfo.getDefaultInstance();
      }

      @java.lang.Override
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo build() {
        // Throws UninitializedMessageException when Obj has not been set; use buildPartial to get
        // the message regardless.
        com.lorleto.proto.LorletoHkdyna.HKDynaInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo buildPartial() {
        com.lorleto.proto.LorletoHkdyna.HKDynaInfo result = new com.lorleto.proto.LorletoHkdyna.HKDynaInfo(this);
        // buildPartialRepeatedFields runs every time: the builder-taking constructor leaves both
        // list fields null, and lists have no bits in the mask checked on the next line, so
        // skipping it would leave null lists in the result.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(com.lorleto.proto.LorletoHkdyna.HKDynaInfo result) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            // The builder-owned ArrayList is wrapped unmodifiable and the ownership bit dropped,
            // so message and builder share one list and the builder's next edit copies it through
            // ensureMaiRuJingJiDuiLieIsMutable; with the bit still set, later adds would reach the
            // list inside the built message.
            maiRuJingJiDuiLie_ = java.util.Collections.unmodifiableList(maiRuJingJiDuiLie_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.maiRuJingJiDuiLie_ = maiRuJingJiDuiLie_;
        } else {
          // With a field builder active, the list comes from its build(), which builds every
          // nested entry builder.
          result.maiRuJingJiDuiLie_ = maiRuJingJiDuiLieBuilder_.build();
        }
        if (maiChuJingJiDuiLieBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            // Same freeze-and-share step for the field 4 list, under bit 0x8.
            maiChuJingJiDuiLie_ = java.util.Collections.unmodifiableList(maiChuJingJiDuiLie_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.maiChuJingJiDuiLie_ = maiChuJingJiDuiLie_;
        } else {
          result.maiChuJingJiDuiLie_ = maiChuJingJiDuiLieBuilder_.build();
        }
      }

      private void buildPartial0(com.lorleto.proto.LorletoHkdyna.HKDynaInfo result) {
        // Only bits 0x1 and 0x2 matter here; the list ownership bits 0x4 and 0x8 were already
        // handled, and cleared, by buildPartialRepeatedFields.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.obj_ = obj_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.shiJian_ = shiJian_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.lorleto.proto.LorletoHkdyna.HKDynaInfo) {
          return mergeFrom((com.lorleto.proto.LorletoHkdyna.HKDynaInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.lorleto.proto.LorletoHkdyna.HKDynaInfo other) {
        // Merging the default instance is a no-op and returns at once.
        if (other == com.lorleto.proto.LorletoHkdyna.HKDynaInfo.getDefaultInstance()) return this;
        if (other.hasObj()) {
          // The stored object is copied as-is, so an undecoded ByteString stays undecoded and
          // keeps its exact bytes.
          obj_ = other.obj_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasShiJian()) {
          setShiJian(other.getShiJian());
        }
        if (maiRuJingJiDuiLieBuilder_ == null) {
          if (!other.maiRuJingJiDuiLie_.isEmpty()) {
            // Entries append: local [a] merged with other [b, c] gives [a, b, c]. An empty local
            // list simply adopts other's unmodifiable list, with the ownership bit cleared so that
            // the first edit copies.
            if (maiRuJingJiDuiLie_.isEmpty()) {
              maiRuJingJiDuiLie_ = other.maiRuJingJiDuiLie_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureMaiRuJingJiDuiLieIsMutable();
              maiRuJingJiDuiLie_.addAll(other.maiRuJingJiDuiLie_);
            }
            onChanged();
          }
        } else {
          if (!other.maiRuJingJiDuiLie_.isEmpty()) {
            // An active but empty field builder is disposed and replaced by other's list, which
            // avoids wrapping each entry in a nested builder; a new field builder is created again
            // only when alwaysUseFieldBuilders is set.
            if (maiRuJingJiDuiLieBuilder_.isEmpty()) {
              maiRuJingJiDuiLieBuilder_.dispose();
              maiRuJingJiDuiLieBuilder_ = null;
              maiRuJingJiDuiLie_ = other.maiRuJingJiDuiLie_;
              bitField0_ = (bitField0_ & ~0x00000004);
              maiRuJingJiDuiLieBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMaiRuJingJiDuiLieFieldBuilder() : null;
            } else {
              // A non-empty field builder appends other's entries after its own.
              maiRuJingJiDuiLieBuilder_.addAllMessages(other.maiRuJingJiDuiLie_);
            }
          }
        }
        if (maiChuJingJiDuiLieBuilder_ == null) {
          if (!other.maiChuJingJiDuiLie_.isEmpty()) {
            // Field 4 follows the same append and adopt-when-empty rules as field 3.
            if (maiChuJingJiDuiLie_.isEmpty()) {
              maiChuJingJiDuiLie_ = other.maiChuJingJiDuiLie_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureMaiChuJingJiDuiLieIsMutable();
              maiChuJingJiDuiLie_.addAll(other.maiChuJingJiDuiLie_);
            }
            onChanged();
          }
        } else {
          if (!other.maiChuJingJiDuiLie_.isEmpty()) {
            if (maiChuJingJiDuiLieBuilder_.isEmpty()) {
              maiChuJingJiDuiLieBuilder_.dispose();
              maiChuJingJiDuiLieBuilder_ = null;
              maiChuJingJiDuiLie_ = other.maiChuJingJiDuiLie_;
              bitField0_ = (bitField0_ & ~0x00000008);
              maiChuJingJiDuiLieBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMaiChuJingJiDuiLieFieldBuilder() : null;
            } else {
              maiChuJingJiDuiLieBuilder_.addAllMessages(other.maiChuJingJiDuiLie_);
            }
          }
        }
        // Unknown fields from other are merged too, before the final change notification.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Only Obj is checked; the nested entries have no required fields.
        if (!hasObj()) {
          return false;
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
          // A null registry is rejected up front, even for input without extensions.
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tags combine field number and wire type: 10 is (1 << 3) | 2, 16 is (2 << 3) | 0, 26
            // and 34 are fields 3 and 4 length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Obj is kept as raw bytes and decoded lazily; a repeated occurrence overwrites
                // the earlier one.
                obj_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 16: {
                shiJian_ = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 26: {
                // readMessage reads the length prefix and parses the entry with HKBroker.parser
                // within that limit; the result is appended to whichever storage is active, the
                // plain list or the field builder.
                com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker m =
                    input.readMessage(
                        com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.parser(),
                        extensionRegistry);
                if (maiRuJingJiDuiLieBuilder_ == null) {
                  ensureMaiRuJingJiDuiLieIsMutable();
                  maiRuJingJiDuiLie_.add(m);
                } else {
                  maiRuJingJiDuiLieBuilder_.addMessage(m);
                }
                break;
              } // case 26
              case 34: {
                // Field 4 entries are read the same way and appended in the order they arrive.
                com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker m =
                    input.readMessage(
                        com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.parser(),
                        extensionRegistry);
                if (maiChuJingJiDuiLieBuilder_ == null) {
                  ensureMaiChuJingJiDuiLieIsMutable();
                  maiChuJingJiDuiLie_.add(m);
                } else {
                  maiChuJingJiDuiLieBuilder_.addMessage(m);
                }
                break;
              } // case 34
              default: {
                // Unknown tags are kept for re-serialization; only an end-group tag stops the loop
                // here.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Restores the original IOException when the parse error only wrapped one.
          throw e.unwrapIOException();
        } finally {
          // Runs on success and failure alike, so a parent builder is notified of the fields
          // stored before an error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder mask: 0x1 Obj set, 0x2 ShiJian set, 0x4 the field 3 list is a private ArrayList
       * this builder may modify, 0x8 the same for field 4. The last two are ownership flags, not
       * presence, and are cleared whenever the list is shared.
       */
      private int bitField0_;

      private java.lang.Object obj_ = "";
      /**
       * <code>required string Obj = 1;</code>
       * @return Whether the obj field is set.
       */
      public boolean hasObj() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required string Obj = 1;</code>
       * @return The obj.
       */
      public java.lang.String getObj() {
        java.lang.Object ref = obj_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            // Valid UTF-8 is cached as a String; invalid bytes stay as they are and are passed
            // unchanged to the built message.
            obj_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string Obj = 1;</code>
       * @return The bytes for obj.
       */
      public com.google.protobuf.ByteString
          getObjBytes() {
        java.lang.Object ref = obj_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          obj_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string Obj = 1;</code>
       * @param value The obj to set.
       * @return This builder for chaining.
       */
      public Builder setObj(
          java.lang.String value) {
        // null is rejected with NullPointerException; any non-null value, including an empty one,
        // marks Obj present and satisfies isInitialized.
        if (value == null) { throw new NullPointerException(); }
        obj_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>required string Obj = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearObj() {
        // Clearing Obj drops its bit, so build will throw again until setObj or setObjBytes is
        // called.
        obj_ = getDefaultInstance().getObj();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>required string Obj = 1;</code>
       * @param value The bytes for obj to set.
       * @return This builder for chaining.
       */
      public Builder setObjBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Stores the bytes without UTF-8 checking; getObj decodes them later.
        obj_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private long shiJian_ ;
      /**
       * <code>optional int64 ShiJian = 2;</code>
       * @return Whether the shiJian field is set.
       */
      @java.lang.Override
      public boolean hasShiJian() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional int64 ShiJian = 2;</code>
       * @return The shiJian.
       */
      @java.lang.Override
      public long getShiJian() {
        return shiJian_;
      }
      /**
       * <code>optional int64 ShiJian = 2;</code>
       * @param value The shiJian to set.
       * @return This builder for chaining.
       */
      public Builder setShiJian(long value) {

        shiJian_ = value;
        // Marks ShiJian present, so it is written even when the value is 0.
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 ShiJian = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearShiJian() {
        // Drops the presence bit and restores 0, so ShiJian is left out of the built message's
        // output.
        bitField0_ = (bitField0_ & ~0x00000002);
        shiJian_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Storage used while no field builder exists. It is set to null once
       * getMaiRuJingJiDuiLieFieldBuilder takes over, and every accessor below checks
       * maiRuJingJiDuiLieBuilder_ to pick the active storage.
       */
      private java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> maiRuJingJiDuiLie_ =
        java.util.Collections.emptyList();
      private void ensureMaiRuJingJiDuiLieIsMutable() {
        // Copies into a new ArrayList when the ownership bit is clear, since the current list may
        // be the shared empty list or one shared with a built or merged message; once the bit is
        // set, edits go straight to the list.
        if (!((bitField0_ & 0x00000004) != 0)) {
          maiRuJingJiDuiLie_ = new java.util.ArrayList<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker>(maiRuJingJiDuiLie_);
          bitField0_ |= 0x00000004;
        }
      }

      /**
       * Null until a caller asks for nested entry builders through getMaiRuJingJiDuiLieBuilder,
       * addMaiRuJingJiDuiLieBuilder or getMaiRuJingJiDuiLieBuilderList; from then on it holds the
       * entries and allows editing an entry in place.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> maiRuJingJiDuiLieBuilder_;

      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> getMaiRuJingJiDuiLieList() {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          // A view, not a copy: edits show through it while the builder keeps the same list
          // object, but an edit that triggers a copy leaves the view on the old contents.
          return java.util.Collections.unmodifiableList(maiRuJingJiDuiLie_);
        } else {
          return maiRuJingJiDuiLieBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public int getMaiRuJingJiDuiLieCount() {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          return maiRuJingJiDuiLie_.size();
        } else {
          return maiRuJingJiDuiLieBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiRuJingJiDuiLie(int index) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          return maiRuJingJiDuiLie_.get(index);
        } else {
          return maiRuJingJiDuiLieBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder setMaiRuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          // Null is rejected here only in list mode; in field-builder mode the value goes to
          // setMessage without a check in this method.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiRuJingJiDuiLieIsMutable();
          maiRuJingJiDuiLie_.set(index, value);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder setMaiRuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          ensureMaiRuJingJiDuiLieIsMutable();
          // builderForValue.build() takes a snapshot now, so later changes to that builder do not
          // reach this list.
          maiRuJingJiDuiLie_.set(index, builderForValue.build());
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder addMaiRuJingJiDuiLie(com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiRuJingJiDuiLieIsMutable();
          // Appends after the existing entries; ensureMaiRuJingJiDuiLieIsMutable has already
          // copied a shared list, so a built message keeps its own entries.
          maiRuJingJiDuiLie_.add(value);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder addMaiRuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiRuJingJiDuiLieIsMutable();
          // index may equal the current size to append at the end; anything beyond throws
          // IndexOutOfBoundsException.
          maiRuJingJiDuiLie_.add(index, value);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder addMaiRuJingJiDuiLie(
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          ensureMaiRuJingJiDuiLieIsMutable();
          maiRuJingJiDuiLie_.add(builderForValue.build());
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder addMaiRuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          ensureMaiRuJingJiDuiLieIsMutable();
          maiRuJingJiDuiLie_.add(index, builderForValue.build());
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder addAllMaiRuJingJiDuiLie(
          java.lang.Iterable<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> values) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          ensureMaiRuJingJiDuiLieIsMutable();
          // Appends in iteration order and rejects null elements with NullPointerException.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, maiRuJingJiDuiLie_);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder clearMaiRuJingJiDuiLie() {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          // Replaces the list and drops the ownership bit instead of emptying it, since the list
          // may be shared with a built message.
          maiRuJingJiDuiLie_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public Builder removeMaiRuJingJiDuiLie(int index) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          ensureMaiRuJingJiDuiLieIsMutable();
          // Removing shifts the later entries down by one, so indexes obtained earlier may then
          // point at different entries.
          maiRuJingJiDuiLie_.remove(index);
          onChanged();
        } else {
          maiRuJingJiDuiLieBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder getMaiRuJingJiDuiLieBuilder(
          int index) {
        // Switches this field to field-builder mode for the rest of this builder's life, since the
        // plain list is dropped, then returns the builder for the entry at index; its edits appear
        // when the parent is built.
        return getMaiRuJingJiDuiLieFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiRuJingJiDuiLieOrBuilder(
          int index) {
        if (maiRuJingJiDuiLieBuilder_ == null) {
          // In field-builder mode this may return the nested builder itself rather than a built
          // entry, so its contents can still change.
          return maiRuJingJiDuiLie_.get(index);  } else {
          return maiRuJingJiDuiLieBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
           getMaiRuJingJiDuiLieOrBuilderList() {
        if (maiRuJingJiDuiLieBuilder_ != null) {
          return maiRuJingJiDuiLieBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(maiRuJingJiDuiLie_);
        }
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder addMaiRuJingJiDuiLieBuilder() {
        // Appends a new entry that starts as HKBroker's default instance and returns its builder;
        // the entry holds whatever that builder contains when the parent is built.
        return getMaiRuJingJiDuiLieFieldBuilder().addBuilder(
            com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance());
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder addMaiRuJingJiDuiLieBuilder(
          int index) {
        return getMaiRuJingJiDuiLieFieldBuilder().addBuilder(
            index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance());
      }
      /**
       * <pre>
       * 买入经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiRuJingJiDuiLie = 3;</code>
       */
      public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder> 
           getMaiRuJingJiDuiLieBuilderList() {
        // Forces field-builder mode and returns the list of entry builders, one per entry.
        return getMaiRuJingJiDuiLieFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
          getMaiRuJingJiDuiLieFieldBuilder() {
        // The current list and its ownership bit go to the new field builder, which then knows
        // whether it must copy before writing; the list field is nulled so that no path reads the
        // old storage again.
        if (maiRuJingJiDuiLieBuilder_ == null) {
          maiRuJingJiDuiLieBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder>(
                  maiRuJingJiDuiLie_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          maiRuJingJiDuiLie_ = null;
        }
        return maiRuJingJiDuiLieBuilder_;
      }

      private java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> maiChuJingJiDuiLie_ =
        java.util.Collections.emptyList();
      private void ensureMaiChuJingJiDuiLieIsMutable() {
        // Same copy-on-first-write rule as for field 3, with ownership under bit 0x8.
        if (!((bitField0_ & 0x00000008) != 0)) {
          maiChuJingJiDuiLie_ = new java.util.ArrayList<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker>(maiChuJingJiDuiLie_);
          bitField0_ |= 0x00000008;
        }
      }

      /**
       * Field builder for field 4; null until entry builders are requested, after which it
       * replaces maiChuJingJiDuiLie_.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> maiChuJingJiDuiLieBuilder_;

      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> getMaiChuJingJiDuiLieList() {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          // An unmodifiable view of the live list, not a snapshot.
          return java.util.Collections.unmodifiableList(maiChuJingJiDuiLie_);
        } else {
          return maiChuJingJiDuiLieBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public int getMaiChuJingJiDuiLieCount() {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          return maiChuJingJiDuiLie_.size();
        } else {
          return maiChuJingJiDuiLieBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker getMaiChuJingJiDuiLie(int index) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          return maiChuJingJiDuiLie_.get(index);
        } else {
          return maiChuJingJiDuiLieBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder setMaiChuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          // Null is rejected in list mode; in field-builder mode the value goes to setMessage
          // directly.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiChuJingJiDuiLieIsMutable();
          maiChuJingJiDuiLie_.set(index, value);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder setMaiChuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          ensureMaiChuJingJiDuiLieIsMutable();
          // The entry is built immediately, so later edits to builderForValue are not reflected.
          maiChuJingJiDuiLie_.set(index, builderForValue.build());
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder addMaiChuJingJiDuiLie(com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiChuJingJiDuiLieIsMutable();
          // Appends after any existing field 4 entries, copying a shared list first.
          maiChuJingJiDuiLie_.add(value);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder addMaiChuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker value) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMaiChuJingJiDuiLieIsMutable();
          // index may range from 0 to the current size inclusive.
          maiChuJingJiDuiLie_.add(index, value);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder addMaiChuJingJiDuiLie(
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          ensureMaiChuJingJiDuiLieIsMutable();
          // Builds the entry now and appends it; the passed builder stays independent of this
          // list.
          maiChuJingJiDuiLie_.add(builderForValue.build());
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder addMaiChuJingJiDuiLie(
          int index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder builderForValue) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          ensureMaiChuJingJiDuiLieIsMutable();
          maiChuJingJiDuiLie_.add(index, builderForValue.build());
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder addAllMaiChuJingJiDuiLie(
          java.lang.Iterable<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker> values) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          ensureMaiChuJingJiDuiLieIsMutable();
          // Iteration order is kept; a null element raises NullPointerException.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, maiChuJingJiDuiLie_);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder clearMaiChuJingJiDuiLie() {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          // Replacing the list and dropping bit 0x8 leaves a later add to start a fresh ArrayList.
          maiChuJingJiDuiLie_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public Builder removeMaiChuJingJiDuiLie(int index) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          ensureMaiChuJingJiDuiLieIsMutable();
          // Later entries move down one position.
          maiChuJingJiDuiLie_.remove(index);
          onChanged();
        } else {
          maiChuJingJiDuiLieBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder getMaiChuJingJiDuiLieBuilder(
          int index) {
        // Enters field-builder mode for field 4 and returns an editable builder for that entry.
        return getMaiChuJingJiDuiLieFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder getMaiChuJingJiDuiLieOrBuilder(
          int index) {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          // May return a live nested builder while field-builder mode is active.
          return maiChuJingJiDuiLie_.get(index);  } else {
          return maiChuJingJiDuiLieBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public java.util.List<? extends com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
           getMaiChuJingJiDuiLieOrBuilderList() {
        if (maiChuJingJiDuiLieBuilder_ != null) {
          return maiChuJingJiDuiLieBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(maiChuJingJiDuiLie_);
        }
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder addMaiChuJingJiDuiLieBuilder() {
        // New entries start from HKBroker's default instance.
        return getMaiChuJingJiDuiLieFieldBuilder().addBuilder(
            com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance());
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder addMaiChuJingJiDuiLieBuilder(
          int index) {
        return getMaiChuJingJiDuiLieFieldBuilder().addBuilder(
            index, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.getDefaultInstance());
      }
      /**
       * <pre>
       * 卖出经纪队列
       * </pre>
       *
       * <code>repeated .lorleto.HKDynaInfo.HKBroker MaiChuJingJiDuiLie = 4;</code>
       */
      public java.util.List<com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder> 
           getMaiChuJingJiDuiLieBuilderList() {
        // Requesting the builder list also switches field 4 into field-builder mode.
        return getMaiChuJingJiDuiLieFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder> 
          getMaiChuJingJiDuiLieFieldBuilder() {
        if (maiChuJingJiDuiLieBuilder_ == null) {
          // Transfers the list and its ownership flag to the new field builder and nulls the list
          // so only the field builder is used from then on.
          maiChuJingJiDuiLieBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBroker.Builder, com.lorleto.proto.LorletoHkdyna.HKDynaInfo.HKBrokerOrBuilder>(
                  maiChuJingJiDuiLie_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          maiChuJingJiDuiLie_ = null;
        }
        return maiChuJingJiDuiLieBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:lorleto.HKDynaInfo)
    }

    // @@protoc_insertion_point(class_scope:lorleto.HKDynaInfo)
    private static final com.lorleto.proto.LorletoHkdyna.HKDynaInfo DEFAULT_INSTANCE;
    static {
      // The default instance has no Obj, so isInitialized on it returns false.
      DEFAULT_INSTANCE = new com.lorleto.proto.LorletoHkdyna.HKDynaInfo();
    }

    public static com.lorleto.proto.LorletoHkdyna.HKDynaInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<HKDynaInfo>
        PARSER = new com.google.protobuf.AbstractParser<HKDynaInfo>() {
      @java.lang.Override
      public HKDynaInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Returns the partial message without checking Obj; the parseFrom entry points that go
        // through AbstractParser check it afterwards.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The thrown exception carries the fields read before the error as its unfinished
          // message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<HKDynaInfo> parser() {
      // The same stateless parser serves every parseFrom and parseDelimitedFrom overload of this
      // class.
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<HKDynaInfo> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.lorleto.proto.LorletoHkdyna.HKDynaInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block below and read by the getDescriptor and
   * internalGetFieldAccessorTable methods of both message classes and their builders.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lorleto_HKDynaInfo_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_lorleto_HKDynaInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lorleto_HKDynaInfo_HKBroker_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_lorleto_HKDynaInfo_HKBroker_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block below and returned by getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema of this file, split across string literals; it is parsed into a
    // FileDescriptor at class load, and the message and field layout behind reflection comes from
    // it, so it must match the field numbers used by the parsing and writing code above.
    java.lang.String[] descriptorData = {
      "\n\023dzhyun.hkdyna.proto\022\006dzhyun\"\376\001\n\nHKDyna" +
      "Info\022\013\n\003Obj\030\001 \002(\t\022\017\n\007ShiJian\030\002 \001(\003\0226\n\021M" +
      "aiRuJingJiDuiLie\030\003 \003(\0132\033.lorleto.HKDynaIn" +
      "fo.HKBroker\0227\n\022MaiChuJingJiDuiLie\030\004 \003(\0132" +
      "\033.lorleto.HKDynaInfo.HKBroker\032a\n\010HKBroker" +
      "\022\021\n\tDuiLieHao\030\001 \001(\003\022\017\n\007LeiXing\030\002 \001(\t\022\r\n\005" +
      "JiaGe\030\003 \001(\003\022\r\n\005Liang\030\004 \001(\003\022\023\n\013DuiLieShuJ" +
      "u\030\005 \003(\003B\022\n\020com.lorleto.proto"
    };
    // The dependency array is empty, so every type this schema refers to has to be defined within
    // it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 of the top-level message types is used for HKDynaInfo; its first nested type is then
    // used for HKBroker below.
    internal_static_lorleto_HKDynaInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched in order with the descriptor's fields and used to find accessors such
    // as getObj and setObj by reflection, so renaming an accessor without updating this list
    // breaks reflective access.
    internal_static_lorleto_HKDynaInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_lorleto_HKDynaInfo_descriptor,
        new java.lang.String[] { "Obj", "ShiJian", "MaiRuJingJiDuiLie", "MaiChuJingJiDuiLie", });
    internal_static_lorleto_HKDynaInfo_HKBroker_descriptor =
      internal_static_lorleto_HKDynaInfo_descriptor.getNestedTypes().get(0);
    // The five names line up with HKBroker's fields 1 to 5 in order.
    internal_static_lorleto_HKDynaInfo_HKBroker_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_lorleto_HKDynaInfo_HKBroker_descriptor,
        new java.lang.String[] { "DuiLieHao", "LeiXing", "JiaGe", "Liang", "DuiLieShuJu", });
    // Finalizes the descriptor's resolved settings before any message code reads them.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}

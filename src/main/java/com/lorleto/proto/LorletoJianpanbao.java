/*
 * Defines three protobuf message types and one enum, together with their builders, parsers and the
 * shared descriptors used to reflect on them. JianPanBaoShuChu holds a required GuanJianZi string
 * and a list of JPBShuChu entries. Each JPBShuChu holds a required JPBLeiXing value and a list of
 * JPBShuJu records, and each record has two required and two optional strings. Messages never
 * change once built: they come from a Builder or from each type's PARSER, which fills a Builder
 * tag by tag and then builds it. The outer class's static block builds the file descriptor once,
 * and every message and builder reads its descriptor and field accessor table from those static
 * fields.
 */
package com.lorleto.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protobuf Java Version: 4.30.0
public final class LorletoJianpanbao {

    /**
     * An immutable record of four strings: DaiMa and MingCheng are required, ShuXing and KuoZhan
     * are optional, and bitField0 records which of them were set. Each string field holds either a
     * String or the raw ByteString taken from the wire, and the getters convert between the two on
     * demand. Instances come from Builder.buildPartial, either directly or through PARSER, or they
     * are the shared DEFAULT_INSTANCE. None of their values change afterwards; only the stored
     * representation of a string can be swapped.
     */
    public static final class JPBShuJu extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:lorleto.JPBShuJu)
            JPBShuJuOrBuilder {

        /**
         * Pins the Java serialization version of the class to a fixed value, instead of one the
         * JVM would compute from the class shape.
         */
        @java.io.Serial
        private static final long serialVersionUID = 0L;

        static {
            // Runs when the class is initialized and asks the protobuf runtime on the classpath
            // whether it supports code written for the 4.30.0 API level. An unsupported runtime
            // makes this check throw, so class initialization fails before any message can be
            // made.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    JPBShuJu.class.getName());
        }

        // Use JPBShuJu.newBuilder() to construct.
        private JPBShuJu(GeneratedMessage.Builder<?> builder) {
            // Lets the base class take over the builder's unknown fields. The four strings and the
            // presence bits are copied in afterwards by Builder.buildPartial0, so the message is
            // complete only once buildPartial returns it.
            super(builder);
        }

        /**
         * Used only to create DEFAULT_INSTANCE. All four strings are empty and bitField0 is zero,
         * so every has method of the default instance returns false.
         */
        private JPBShuJu() {
            daiMa = "";
            mingCheng = "";
            shuXing = "";
            kuoZhan = "";
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor built in the outer class's static block. Touching
            // LorletoJianpanbao here forces that block to have run first.
            return LorletoJianpanbao.jpbShuJuDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table maps descriptor fields to this class's accessor methods for reflective
            // access. ensureFieldAccessorsInitialized does the lookup on the first call and
            // returns the same table afterwards.
            return LorletoJianpanbao.jpbShuJuAccessorTable
                    .ensureFieldAccessorsInitialized(
                            JPBShuJu.class, Builder.class);
        }

        /**
         * Presence bits: 0x1 is DaiMa, 0x2 is MingCheng, 0x4 is ShuXing and 0x8 is KuoZhan. They
         * are needed because a string equal to its default cannot signal absence. For example, a
         * DaiMa explicitly set to "" has bit 0x1 and is still written, while an unset DaiMa is
         * skipped.
         */
        private int bitField0;
        /**
         * Wire field numbers of the four strings. They are public for callers and are used in
         * hashCode to tag each field's contribution.
         */
        public static final int DAIMA_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString for DaiMa. It is volatile because getDaiMa and
         * getDaiMaBytes replace it with the other form during a read. Each replacement is another
         * encoding of the value already stored, so later reads from any thread return the same
         * text.
         */
        @SuppressWarnings("serial")
        private volatile Object daiMa = "";

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return Whether the daiMa field is set.
         */
        @Override
        public boolean hasDaiMa() {
            // True only when bit 0x1 is set, which happens through the builder or through parsing,
            // never by reading a getter.
            return ((bitField0 & 0x00000001) != 0);
        }

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return The daiMa.
         */
        @Override
        public String getDaiMa() {
            // Returns a stored String as it is. A stored ByteString is decoded as UTF-8, and the
            // String is cached back into daiMa only if the bytes are valid UTF-8. Malformed bytes
            // therefore stay exactly as received for writeTo, but they are decoded again on every
            // call, and malformed sequences appear as replacement characters in the result.
            Object ref = daiMa;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    daiMa = s;
                }
                return s;
            }
        }

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return The bytes for daiMa.
         */
        @Override
        public ByteString
        getDaiMaBytes() {
            // Returns the UTF-8 bytes. A stored String is encoded once and the ByteString is
            // cached in its place. Calls to getDaiMa and getDaiMaBytes can therefore make the
            // field switch back and forth between the two forms; each form encodes the value that
            // was set.
            Object ref = daiMa;
            if (ref instanceof String) {
                ByteString b = com.google.protobuf.ByteString
                        .copyFromUtf8((String) ref);
                daiMa = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * MingCheng uses the same String-or-ByteString storage and lazy conversion as daiMa, with
         * presence bit 0x2.
         */
        public static final int MINGCHENG_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object mingCheng = "";

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return Whether the mingCheng field is set.
         */
        @Override
        public boolean hasMingCheng() {
            // Reads bit 0x2; isInitialized treats a clear bit here as a missing required field.
            return ((bitField0 & 0x00000002) != 0);
        }

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return The mingCheng.
         */
        @Override
        public String getMingCheng() {
            // Follows the same decode-and-cache rule as getDaiMa: only valid UTF-8 is replaced by
            // its String.
            Object ref = mingCheng;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mingCheng = s;
                }
                return s;
            }
        }

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return The bytes for mingCheng.
         */
        @Override
        public ByteString
        getMingChengBytes() {
            // Encodes and caches the bytes the same way getDaiMaBytes does.
            Object ref = mingCheng;
            if (ref instanceof String) {
                ByteString b = com.google.protobuf.ByteString
                        .copyFromUtf8((String) ref);
                mingCheng = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Optional field with presence bit 0x4. Leaving it unset does not affect isInitialized.
         */
        public static final int SHUXING_FIELD_NUMBER = 3;
        @SuppressWarnings("serial")
        private volatile Object shuXing = "";

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return Whether the shuXing field is set.
         */
        @Override
        public boolean hasShuXing() {
            return ((bitField0 & 0x00000004) != 0);
        }

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return The shuXing.
         */
        @Override
        public String getShuXing() {
            // Returns "" when the field is unset, because the field keeps its default. Use
            // hasShuXing to tell an empty value from an absent one.
            Object ref = shuXing;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shuXing = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return The bytes for shuXing.
         */
        @Override
        public ByteString
        getShuXingBytes() {
            // Encodes and caches the bytes as getDaiMaBytes does; for an unset field this yields
            // an empty ByteString.
            Object ref = shuXing;
            if (ref instanceof String) {
                ByteString b = com.google.protobuf.ByteString
                        .copyFromUtf8((String) ref);
                shuXing = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Optional field with presence bit 0x8, stored and converted the same way as the other
         * three strings.
         */
        public static final int KUOZHAN_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private volatile Object kuoZhan = "";

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return Whether the kuoZhan field is set.
         */
        @Override
        public boolean hasKuoZhan() {
            return ((bitField0 & 0x00000008) != 0);
        }

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return The kuoZhan.
         */
        @Override
        public String getKuoZhan() {
            // Same rule as getShuXing: "" when unset, with hasKuoZhan telling absence apart.
            Object ref = kuoZhan;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    kuoZhan = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return The bytes for kuoZhan.
         */
        @Override
        public ByteString
        getKuoZhanBytes() {
            Object ref = kuoZhan;
            if (ref instanceof String) {
                ByteString b = com.google.protobuf.ByteString
                        .copyFromUtf8((String) ref);
                kuoZhan = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. The cache never goes stale, because the fields it depends on are fixed once
         * buildPartial returns.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // Checks only the two required fields. For example, a message with DaiMa set and
            // MingCheng unset stores 0 and returns false. The optional ShuXing and KuoZhan never
            // take part.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasDaiMa()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMingCheng()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each set field in field-number order as a length-delimited entry. The tags are
         * 10, 18, 26 and 34, each being the field number times eight plus wire type 2. Any unknown
         * fields kept from parsing follow, so data this class does not recognize is passed on
         * unchanged. writeString accepts either stored form of a string.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                GeneratedMessage.writeString(output, 1, daiMa);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                GeneratedMessage.writeString(output, 2, mingCheng);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                GeneratedMessage.writeString(output, 3, shuXing);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                GeneratedMessage.writeString(output, 4, kuoZhan);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes, field for field. The total is cached in
         * memoizedSize, where -1 means not yet computed. Example: with only DaiMa = "AB" set,
         * there is one tag byte, one length byte and two data bytes, so the size is 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += GeneratedMessage.computeStringSize(1, daiMa);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += GeneratedMessage.computeStringSize(2, mingCheng);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += GeneratedMessage.computeStringSize(3, shuXing);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                size += GeneratedMessage.computeStringSize(4, kuoZhan);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two JPBShuJu objects are equal when each field has the same presence and, where present,
         * the same decoded text, and their unknown fields match. An absent field and an empty
         * field differ, because presence is compared first. Objects of other classes are handed to
         * the base class comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JPBShuJu)) {
                return super.equals(obj);
            }
            JPBShuJu other = (JPBShuJu) obj;

            if (hasDaiMa() != other.hasDaiMa()) {
                return false;
            }
            if (hasDaiMa()) {
                if (!getDaiMa()
                        .equals(other.getDaiMa())) {
                    return false;
                }
            }
            if (hasMingCheng() != other.hasMingCheng()) {
                return false;
            }
            if (hasMingCheng()) {
                if (!getMingCheng()
                        .equals(other.getMingCheng())) {
                    return false;
                }
            }
            if (hasShuXing() != other.hasShuXing()) {
                return false;
            }
            if (hasShuXing()) {
                if (!getShuXing()
                        .equals(other.getShuXing())) {
                    return false;
                }
            }
            if (hasKuoZhan() != other.hasKuoZhan()) {
                return false;
            }
            if (hasKuoZhan()) {
                if (!getKuoZhan()
                        .equals(other.getKuoZhan())) {
                    return false;
                }
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Combines the descriptor, then each present field's number and text hash, then the
         * unknown fields. The hash starts at 41 and becomes 19*41 plus the descriptor hash. Each
         * present field then applies 37*hash plus its number, followed by 53*hash plus its text
         * hash. The result is cached in memoizedHashCode, where 0 means not computed, so a hash
         * that really comes out as 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasDaiMa()) {
                hash = (37 * hash) + DAIMA_FIELD_NUMBER;
                hash = (53 * hash) + getDaiMa().hashCode();
            }
            if (hasMingCheng()) {
                hash = (37 * hash) + MINGCHENG_FIELD_NUMBER;
                hash = (53 * hash) + getMingCheng().hashCode();
            }
            if (hasShuXing()) {
                hash = (37 * hash) + SHUXING_FIELD_NUMBER;
                hash = (53 * hash) + getShuXing().hashCode();
            }
            if (hasKuoZhan()) {
                hash = (37 * hash) + KUOZHAN_FIELD_NUMBER;
                hash = (53 * hash) + getKuoZhan().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload goes through PARSER. AbstractParser.parseFrom checks the parsed
         * message with isInitialized, so input that lacks DaiMa or MingCheng is rejected with
         * InvalidProtocolBufferException instead of being returned.
         */
        public static JPBShuJu parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed on to Builder.mergeFrom, which throws NullPointerException when
         * it is null.
         */
        public static JPBShuJu parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JPBShuJu parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JPBShuJu parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JPBShuJu parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JPBShuJu parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so a read failure of the stream
         * surfaces as its own IOException instead of the protobuf wrapper exception. The message
         * is read up to the end of the stream.
         */
        public static JPBShuJu parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JPBShuJu parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can follow each other on one stream. Per AbstractParser, it returns null when
         * the stream is already at its end before the prefix.
         */
        public static JPBShuJu parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static JPBShuJu parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from the stream's current position up to its end or its current limit. The caller
         * keeps ownership of the stream.
         */
        public static JPBShuJu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JPBShuJu parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same as newBuilder(); this method satisfies the Message interface.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the identity branch of toBuilder, so it returns an
         * empty Builder without any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every field that prototype has set, plus its unknown fields, into a new builder
         * through mergeFrom(JPBShuJu).
         */
        public static Builder newBuilder(JPBShuJu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * For the default instance, an empty Builder already matches it, so the merge is skipped.
         * Any other instance is copied field by field into the new builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder owned by a parent builder. Its changes are reported to that parent
         * through onChanged, which is how nested editing through a field builder keeps the parent
         * up to date.
         */
        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code lorleto.JPBShuJu}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:lorleto.JPBShuJu)
                JPBShuJuOrBuilder {
            /**
             * The Builder keeps its own copies of the four fields and a bitField0 with the same
             * bit layout as the message; buildPartial copies them into a new message. Its static
             * getDescriptor returns the same descriptor as the message's.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return LorletoJianpanbao.jpbShuJuDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LorletoJianpanbao.jpbShuJuAccessorTable
                        .ensureFieldAccessorsInitialized(
                                JPBShuJu.class, Builder.class);
            }

            // Construct using LorletoJianpanbao.JPBShuJu.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                // A builder with a parent reports its changes to that parent; the no-argument
                // constructor above makes a free-standing builder.
                super(parent);

            }

            /**
             * Returns the builder to its default state. super.clear drops unknown fields, every
             * string goes back to "" and every presence bit is cleared, so build() fails until
             * both required fields are set again.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0 = 0;
                daiMa = "";
                mingCheng = "";
                shuXing = "";
                kuoZhan = "";
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoJianpanbao.jpbShuJuDescriptor;
            }

            @Override
            public JPBShuJu getDefaultInstanceForType() {
                return JPBShuJu.getDefaultInstance();
            }

            /**
             * Builds the message and then requires both DaiMa and MingCheng. If either is unset,
             * it throws UninitializedMessageException naming what is missing; buildPartial would
             * return the incomplete message instead.
             */
            @Override
            public JPBShuJu build() {
                JPBShuJu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The message constructor takes the unknown fields. The field copy is skipped when no
             * bit is set, because the message defaults already match. onBuilt then marks the
             * builder, so that its next change notifies a parent builder again.
             */
            @Override
            public JPBShuJu buildPartial() {
                JPBShuJu result = new JPBShuJu(this);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Copies each set field's stored object, String or ByteString, into the message
             * together with its bit. Unset fields keep the message's "" defaults. The references
             * are shared between builder and message, which works because both String and
             * ByteString are immutable.
             */
            private void buildPartial0(JPBShuJu result) {
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.daiMa = daiMa;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.mingCheng = mingCheng;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.shuXing = shuXing;
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.kuoZhan = kuoZhan;
                    to_bitField0_ |= 0x00000008;
                }
                result.bitField0 |= to_bitField0_;
            }

            /**
             * A JPBShuJu goes to the typed merge; any other Message is merged by the base class
             * through its descriptor.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof JPBShuJu) {
                    return mergeFrom((JPBShuJu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites this builder's fields with every field that other has set, leaves the
             * rest alone, and then merges unknown fields. Example: the builder has DaiMa "A" and
             * MingCheng "B", and other has only DaiMa "C"; the result has DaiMa "C" and MingCheng
             * "B". The default instance has nothing set, so merging it returns at once.
             */
            public Builder mergeFrom(JPBShuJu other) {
                if (other == JPBShuJu.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDaiMa()) {
                    daiMa = other.daiMa;
                    bitField0 |= 0x00000001;
                    onChanged();
                }
                if (other.hasMingCheng()) {
                    mingCheng = other.mingCheng;
                    bitField0 |= 0x00000002;
                    onChanged();
                }
                if (other.hasShuXing()) {
                    shuXing = other.shuXing;
                    bitField0 |= 0x00000004;
                    onChanged();
                }
                if (other.hasKuoZhan()) {
                    kuoZhan = other.kuoZhan;
                    bitField0 |= 0x00000008;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Applies the same required-field rule as the message's isInitialized, but recomputes
             * it on each call, since a builder's fields keep changing.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasDaiMa()) {
                    return false;
                }
                if (!hasMingCheng()) {
                    return false;
                }
                return true;
            }

            /**
             * Reads tags until the end of input. Each tag is the field number times eight plus the
             * wire type, so 10, 18, 26 and 34 are fields 1 to 4 as length-delimited data. Strings
             * are stored as raw ByteString with no UTF-8 check, which leaves decoding to the
             * getters. A field seen twice keeps the last value. Any other tag goes to the unknown
             * fields, and a null registry throws before anything is read.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, and case 0 takes that as the end
                        // of this message.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                daiMa = input.readBytes();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                mingCheng = input.readBytes();
                                bitField0 |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                shuXing = input.readBytes();
                                bitField0 |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                kuoZhan = input.readBytes();
                                bitField0 |= 0x00000008;
                                break;
                            } // case 34
                            default: {
                                // parseUnknownField stores the field in the builder's unknown
                                // fields. It returns false only for an end-group tag, which ends
                                // this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the protobuf
                    // exception only wraps one; otherwise it returns the exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so a parent builder learns that the fields
                    // read before the failure were stored.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Builder presence bits, with the same layout as the message's: 0x1 for DaiMa through
             * 0x8 for KuoZhan. buildPartial0 copies them into the message.
             */
            private int bitField0;

            /**
             * Holds a String or a ByteString, as in the message, but is not volatile. Parsing
             * stores a ByteString here and setDaiMa stores a String.
             */
            private Object daiMa = "";

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @return Whether the daiMa field is set.
             */
            public boolean hasDaiMa() {
                return ((bitField0 & 0x00000001) != 0);
            }

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @return The daiMa.
             */
            public String getDaiMa() {
                // Same conversion as the message getter, with the branches swapped: a ByteString
                // is decoded, and it is replaced by its String only if the bytes are valid UTF-8.
                Object ref = daiMa;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        daiMa = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @return The bytes for daiMa.
             */
            public ByteString
            getDaiMaBytes() {
                // Encodes a stored String once and keeps the bytes, so repeated writes of this
                // builder's value do not re-encode.
                Object ref = daiMa;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString
                                    .copyFromUtf8((String) ref);
                    daiMa = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @param value The daiMa to set.
             * @return This builder for chaining.
             */
            public Builder setDaiMa(
                    String value) {
                // Rejects null with NullPointerException, since null cannot be written. An empty
                // string is accepted and counts as set.
                if (value == null) {
                    throw new NullPointerException();
                }
                daiMa = value;
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDaiMa() {
                // Puts back the default instance's value, "", and clears bit 0x1, so hasDaiMa
                // turns false and build() fails until DaiMa is set again.
                daiMa = getDefaultInstance().getDaiMa();
                bitField0 = (bitField0 & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>required string DaiMa = 1;</code>
             *
             * @param value The bytes for daiMa to set.
             * @return This builder for chaining.
             */
            public Builder setDaiMaBytes(
                    ByteString value) {
                // Stores the bytes exactly as given, without checking UTF-8. writeTo sends them
                // unchanged, while getDaiMa decodes them on each call and caches only a valid
                // result.
                if (value == null) {
                    throw new NullPointerException();
                }
                daiMa = value;
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Builder copy of MingCheng, with bit 0x2 and the same storage rules as daiMa.
             */
            private Object mingCheng = "";

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @return Whether the mingCheng field is set.
             */
            public boolean hasMingCheng() {
                return ((bitField0 & 0x00000002) != 0);
            }

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @return The mingCheng.
             */
            public String getMingCheng() {
                Object ref = mingCheng;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        mingCheng = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @return The bytes for mingCheng.
             */
            public ByteString
            getMingChengBytes() {
                Object ref = mingCheng;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString
                                    .copyFromUtf8((String) ref);
                    mingCheng = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @param value The mingCheng to set.
             * @return This builder for chaining.
             */
            public Builder setMingCheng(
                    String value) {
                // Rejects null as setDaiMa does, and sets bit 0x2, one of the two bits build()
                // requires.
                if (value == null) {
                    throw new NullPointerException();
                }
                mingCheng = value;
                bitField0 |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMingCheng() {
                // Restores "" and clears bit 0x2, so the builder fails build() again.
                mingCheng = getDefaultInstance().getMingCheng();
                bitField0 = (bitField0 & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>required string MingCheng = 2;</code>
             *
             * @param value The bytes for mingCheng to set.
             * @return This builder for chaining.
             */
            public Builder setMingChengBytes(
                    ByteString value) {
                // Stores the bytes unchecked, like setDaiMaBytes, and marks MingCheng as set.
                if (value == null) {
                    throw new NullPointerException();
                }
                mingCheng = value;
                bitField0 |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the optional ShuXing, with bit 0x4; setting or clearing it never
             * affects build().
             */
            private Object shuXing = "";

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @return Whether the shuXing field is set.
             */
            public boolean hasShuXing() {
                return ((bitField0 & 0x00000004) != 0);
            }

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @return The shuXing.
             */
            public String getShuXing() {
                Object ref = shuXing;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        shuXing = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @return The bytes for shuXing.
             */
            public ByteString
            getShuXingBytes() {
                Object ref = shuXing;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString
                                    .copyFromUtf8((String) ref);
                    shuXing = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @param value The shuXing to set.
             * @return This builder for chaining.
             */
            public Builder setShuXing(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shuXing = value;
                bitField0 |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShuXing() {
                // Clears bit 0x4 and restores "", so writeTo will omit field 3.
                shuXing = getDefaultInstance().getShuXing();
                bitField0 = (bitField0 & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>optional string ShuXing = 3;</code>
             *
             * @param value The bytes for shuXing to set.
             * @return This builder for chaining.
             */
            public Builder setShuXingBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                shuXing = value;
                bitField0 |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Builder copy of the optional KuoZhan, with bit 0x8.
             */
            private Object kuoZhan = "";

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @return Whether the kuoZhan field is set.
             */
            public boolean hasKuoZhan() {
                return ((bitField0 & 0x00000008) != 0);
            }

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @return The kuoZhan.
             */
            public String getKuoZhan() {
                Object ref = kuoZhan;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        kuoZhan = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @return The bytes for kuoZhan.
             */
            public ByteString
            getKuoZhanBytes() {
                Object ref = kuoZhan;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString
                                    .copyFromUtf8((String) ref);
                    kuoZhan = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @param value The kuoZhan to set.
             * @return This builder for chaining.
             */
            public Builder setKuoZhan(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kuoZhan = value;
                bitField0 |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearKuoZhan() {
                // Clears bit 0x8 and restores "", so field 4 is no longer written.
                kuoZhan = getDefaultInstance().getKuoZhan();
                bitField0 = (bitField0 & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>optional string KuoZhan = 4;</code>
             *
             * @param value The bytes for kuoZhan to set.
             * @return This builder for chaining.
             */
            public Builder setKuoZhanBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kuoZhan = value;
                bitField0 |= 0x00000008;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:lorleto.JPBShuJu)
        }

        // @@protoc_insertion_point(class_scope:lorleto.JPBShuJu)
        private static final JPBShuJu DEFAULT_INSTANCE;

        static {
            // Created once when the class loads, after the version check above. mergeFrom and
            // toBuilder test identity with this object to skip work, and newBuilder starts from
            // it.
            DEFAULT_INSTANCE = new JPBShuJu();
        }

        public static JPBShuJu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses by filling a fresh Builder through mergeFrom and then calling buildPartial, so
         * required fields are not checked here; AbstractParser.parseFrom performs that check
         * afterwards. On any failure, the partly read message is attached to the thrown
         * InvalidProtocolBufferException, and a plain IOException is wrapped into one.
         */
        private static final com.google.protobuf.Parser<JPBShuJu>
                PARSER = new com.google.protobuf.AbstractParser<JPBShuJu>() {
            @Override
            public JPBShuJu parsePartialFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // A missing required field reported during the merge is turned into
                    // InvalidProtocolBufferException, so callers see a single exception type.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Also used by JPBShuChu.Builder to read each nested ShuJu element.
         */
        public static com.google.protobuf.Parser<JPBShuJu> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<JPBShuJu> getParserForType() {
            return PARSER;
        }

        @Override
        public JPBShuJu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by JPBShuJu and its Builder, so that methods such as getShuJuOrBuilder
     * can return either one without building a message.
     */
    public interface JPBShuJuOrBuilder extends
            // @@protoc_insertion_point(interface_extends:lorleto.JPBShuJu)
            MessageOrBuilder {

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return Whether the daiMa field is set.
         */
        boolean hasDaiMa();

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return The daiMa.
         */
        String getDaiMa();

        /**
         * <code>required string DaiMa = 1;</code>
         *
         * @return The bytes for daiMa.
         */
        ByteString
        getDaiMaBytes();

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return Whether the mingCheng field is set.
         */
        boolean hasMingCheng();

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return The mingCheng.
         */
        String getMingCheng();

        /**
         * <code>required string MingCheng = 2;</code>
         *
         * @return The bytes for mingCheng.
         */
        ByteString
        getMingChengBytes();

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return Whether the shuXing field is set.
         */
        boolean hasShuXing();

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return The shuXing.
         */
        String getShuXing();

        /**
         * <code>optional string ShuXing = 3;</code>
         *
         * @return The bytes for shuXing.
         */
        ByteString
        getShuXingBytes();

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return Whether the kuoZhan field is set.
         */
        boolean hasKuoZhan();

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return The kuoZhan.
         */
        String getKuoZhan();

        /**
         * <code>optional string KuoZhan = 4;</code>
         *
         * @return The bytes for kuoZhan.
         */
        ByteString
        getKuoZhanBytes();
    }

    /**
     * Pairs one required JPBLeiXing value, LeiXing, with a repeated list of JPBShuJu records,
     * ShuJu. The enum is stored as its wire number in an int, and the list is fixed when
     * buildPartial hands it over. Validity is recursive: isInitialized needs LeiXing and also
     * needs every ShuJu element to be initialized.
     */
    public static final class JPBShuChu extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:lorleto.JPBShuChu)
            JPBShuChuOrBuilder {

        @java.io.Serial
        private static final long serialVersionUID = 0L;

        static {
            // Same runtime version check as JPBShuJu's, for this class.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    JPBShuChu.class.getName());
        }

        // Use JPBShuChu.newBuilder() to construct.
        private JPBShuChu(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Default state for DEFAULT_INSTANCE: leiXing is 0 with no presence bit, and the list is
         * the immutable empty list.
         */
        private JPBShuChu() {
            leiXing = 0;
            shuJu = Collections.emptyList();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LorletoJianpanbao.jpbShuChuDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LorletoJianpanbao.jpbShuChuAccessorTable
                    .ensureFieldAccessorsInitialized(
                            JPBShuChu.class, Builder.class);
        }

        /**
         * Only bit 0x1 is used, for LeiXing. The list has no presence bit and counts as present
         * when it has elements.
         */
        private int bitField0;
        public static final int LEIXING_FIELD_NUMBER = 1;
        /**
         * Wire number of the JPBLeiXing value. Parsing and setLeiXing store only numbers that
         * forNumber recognizes.
         */
        private int leiXing = 0;

        /**
         * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
         *
         * @return Whether the leiXing field is set.
         */
        @Override
        public boolean hasLeiXing() {
            return ((bitField0 & 0x00000001) != 0);
        }

        /**
         * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
         *
         * @return The leiXing.
         */
        @Override
        public JPBLeiXing getLeiXing() {
            // Maps the stored number back to its constant and falls back to TYPE_OBJ when
            // forNumber returns null. With LeiXing unset, the stored 0 also yields TYPE_OBJ, so
            // use hasLeiXing to tell the two cases apart. Example: a stored 3 returns TYPE_LHB.
            JPBLeiXing result = JPBLeiXing.forNumber(leiXing);
            return result == null ? JPBLeiXing.TYPE_OBJ : result;
        }

        /**
         * Assigned once by the builder. It is an empty list, an unmodifiable wrapper over the
         * builder's list, a list taken over from another message by mergeFrom, or the field
         * builder's build result.
         */
        public static final int SHUJU_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private List<JPBShuJu> shuJu;

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        @Override
        public List<JPBShuJu> getShuJuList() {
            // Returns the stored list itself, without a copy. getShuJuOrBuilderList returns the
            // same object, typed as the read-only interface.
            return shuJu;
        }

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        @Override
        public List<? extends JPBShuJuOrBuilder>
        getShuJuOrBuilderList() {
            return shuJu;
        }

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        @Override
        public int getShuJuCount() {
            return shuJu.size();
        }

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        @Override
        public JPBShuJu getShuJu(int index) {
            // Indexes the stored list directly, so an index outside 0 to getShuJuCount()-1 throws
            // IndexOutOfBoundsException from the list.
            return shuJu.get(index);
        }

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        @Override
        public JPBShuJuOrBuilder getShuJuOrBuilder(
                int index) {
            return shuJu.get(index);
        }

        /**
         * Same -1/0/1 cache as in JPBShuJu.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Requires LeiXing, then checks each ShuJu element in order and stops at the first
            // incomplete one; each element answers from its own cache. Example: with LeiXing set
            // and two elements where the second lacks MingCheng, 0 is stored and false returned.
            // An empty list passes.
            if (!hasLeiXing()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getShuJuCount(); i++) {
                if (!getShuJu(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * LeiXing is written as a varint under tag 8 (field 1, wire type 0) only when it is set.
         * Each ShuJu element follows as length-delimited field 2 in list order, so the order
         * survives a round trip. Unknown fields come last.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeEnum(1, leiXing);
            }
            for (int i = 0; i < shuJu.size(); i++) {
                output.writeMessage(2, shuJu.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Adds the enum's tag and varint size, then for each element its tag, its length prefix
         * and its own cached size, then the unknown fields. Example: LeiXing TYPE_LHB and no
         * elements give 1 tag byte plus 1 value byte, for a total of 2.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, leiXing);
            }
            for (int i = 0; i < shuJu.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, shuJu.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares LeiXing by stored number only when both messages have it set. The two lists are
         * then compared with List.equals, which calls JPBShuJu.equals element by element, so the
         * same elements in a different order are unequal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JPBShuChu)) {
                return super.equals(obj);
            }
            JPBShuChu other = (JPBShuChu) obj;

            if (hasLeiXing() != other.hasLeiXing()) {
                return false;
            }
            if (hasLeiXing()) {
                if (leiXing != other.leiXing) {
                    return false;
                }
            }
            if (!getShuJuList()
                    .equals(other.getShuJuList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Works like JPBShuJu.hashCode, except that the enum contributes its number and the list
         * contributes only when it is not empty, through the list's hash of its elements.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasLeiXing()) {
                hash = (37 * hash) + LEIXING_FIELD_NUMBER;
                hash = (53 * hash) + leiXing;
            }
            if (getShuJuCount() > 0) {
                hash = (37 * hash) + SHUJU_FIELD_NUMBER;
                hash = (53 * hash) + getShuJuList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * As for JPBShuJu, every parse overload runs through PARSER. parseFrom rejects input where
         * LeiXing or any nested required field is missing.
         */
        public static JPBShuChu parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JPBShuChu parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JPBShuChu parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JPBShuChu parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JPBShuChu parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JPBShuChu parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JPBShuChu parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JPBShuChu parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static JPBShuChu parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static JPBShuChu parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static JPBShuChu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JPBShuChu parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns an empty builder through toBuilder on the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(JPBShuChu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Copies LeiXing and the list into a new builder, unless this is the default instance.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code lorleto.JPBShuChu}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:lorleto.JPBShuChu)
                JPBShuChuOrBuilder {
            /**
             * The Builder keeps the list either in shuJu or, once a field builder has been
             * requested, in shuJuBuilder. Exactly one of the two is non-null, and every list
             * method checks which one before acting.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return LorletoJianpanbao.jpbShuChuDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LorletoJianpanbao.jpbShuChuAccessorTable
                        .ensureFieldAccessorsInitialized(
                                JPBShuChu.class, Builder.class);
            }

            // Construct using LorletoJianpanbao.JPBShuChu.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);

            }

            /**
             * Resets LeiXing and the list. In plain-list mode the list becomes the shared empty
             * list. In field-builder mode the field builder is emptied and shuJu stays null, so
             * the mode itself is kept. super.clear drops unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0 = 0;
                leiXing = 0;
                if (shuJuBuilder == null) {
                    shuJu = Collections.emptyList();
                } else {
                    shuJu = null;
                    shuJuBuilder.clear();
                }
                bitField0 = (bitField0 & ~0x00000002);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoJianpanbao.jpbShuChuDescriptor;
            }

            @Override
            public JPBShuChu getDefaultInstanceForType() {
                return JPBShuChu.getDefaultInstance();
            }

            /**
             * Fails with UninitializedMessageException when LeiXing is unset or when any ShuJu
             * element lacks a required field; buildPartial does not check.
             */
            @Override
            public JPBShuChu build() {
                JPBShuChu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The list is handed over first, because buildPartialRepeatedFields clears bit 0x2;
             * the remaining bits then decide whether buildPartial0 runs. Example: a bitField0 of
             * 0x3 (LeiXing set, list owned) drops to 0x1, and LeiXing is copied. A bitField0 of
             * 0x2 alone drops to 0, and the copy is skipped.
             */
            @Override
            public JPBShuChu buildPartial() {
                JPBShuChu result = new JPBShuChu(this);
                buildPartialRepeatedFields(result);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Freezes the owned list by wrapping it as unmodifiable, gives that same list to the
             * message, and clears bit 0x2 so the builder no longer owns it. The next edit then
             * copies the list through ensureShuJuIsMutable, leaving the built message's list
             * unchanged. In field-builder mode the field builder produces the list.
             */
            private void buildPartialRepeatedFields(JPBShuChu result) {
                if (shuJuBuilder == null) {
                    if (((bitField0 & 0x00000002) != 0)) {
                        shuJu = Collections.unmodifiableList(shuJu);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.shuJu = shuJu;
                } else {
                    result.shuJu = shuJuBuilder.build();
                }
            }

            /**
             * Only the LeiXing bit is transferred; the list-ownership bit is a builder-only flag
             * and never reaches the message.
             */
            private void buildPartial0(JPBShuChu result) {
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.leiXing = leiXing;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0 |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof JPBShuChu) {
                    return mergeFrom((JPBShuChu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies LeiXing when other has it, then appends other's ShuJu elements after this
             * builder's own. Example: own [a] and other [b, c] give [a, b, c]. When this list is
             * empty, other's list object is taken over directly and marked as not owned, so no
             * copy happens unless the builder edits it later.
             */
            public Builder mergeFrom(JPBShuChu other) {
                if (other == JPBShuChu.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLeiXing()) {
                    setLeiXing(other.getLeiXing());
                }
                if (shuJuBuilder == null) {
                    if (!other.shuJu.isEmpty()) {
                        if (shuJu.isEmpty()) {
                            shuJu = other.shuJu;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            ensureShuJuIsMutable();
                            shuJu.addAll(other.shuJu);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.shuJu.isEmpty()) {
                        // If the field builder holds nothing, it is disposed and replaced by
                        // other's list in plain-list mode. A new field builder is set up at once
                        // only when GeneratedMessage.alwaysUseFieldBuilders is on.
                        if (shuJuBuilder.isEmpty()) {
                            shuJuBuilder.dispose();
                            shuJuBuilder = null;
                            shuJu = other.shuJu;
                            bitField0 = (bitField0 & ~0x00000002);
                            shuJuBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders
                                            ? getShuJuFieldBuilder() : null;
                        } else {
                            shuJuBuilder.addAllMessages(other.shuJu);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Applies the same rule as the message check, evaluated afresh through getShuJu so
             * that it works in either list mode.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasLeiXing()) {
                    return false;
                }
                for (int i = 0; i < getShuJuCount(); i++) {
                    if (!getShuJu(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Tag 8 is field 1 as a varint, and tag 18 is field 2 as a length-delimited nested
             * message. Each nested ShuJu is read through JPBShuJu.parser() and appended to
             * whichever list store is live. readMessage takes the partial-parse path, so a nested
             * element lacking required fields is still appended; only the final isInitialized
             * check rejects it.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            case 8: {
                                // A number that forNumber does not know is not stored in leiXing.
                                // It is kept as an unknown varint for field 1, so it is written
                                // back out, and hasLeiXing stays false. Example: reading 42 leaves
                                // LeiXing unset, so build() or parseFrom fails unless a known
                                // value also appears.
                                int tmpRaw = input.readEnum();
                                JPBLeiXing tmpValue =
                                        JPBLeiXing.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(1, tmpRaw);
                                } else {
                                    leiXing = tmpRaw;
                                    bitField0 |= 0x00000001;
                                }
                                break;
                            } // case 8
                            case 18: {
                                JPBShuJu m =
                                        input.readMessage(
                                                JPBShuJu.parser(),
                                                extensionRegistry);
                                if (shuJuBuilder == null) {
                                    ensureShuJuIsMutable();
                                    shuJu.add(m);
                                } else {
                                    shuJuBuilder.addMessage(m);
                                }
                                break;
                            } // case 18
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Bit 0x1 means LeiXing is set. Bit 0x2 means shuJu is an ArrayList this builder owns
             * and may change in place; without that bit, the list may be shared with a message and
             * must be copied before any change.
             */
            private int bitField0;

            private int leiXing = 0;

            /**
             * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
             *
             * @return Whether the leiXing field is set.
             */
            @Override
            public boolean hasLeiXing() {
                return ((bitField0 & 0x00000001) != 0);
            }

            /**
             * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
             *
             * @return The leiXing.
             */
            @Override
            public JPBLeiXing getLeiXing() {
                JPBLeiXing result = JPBLeiXing.forNumber(leiXing);
                return result == null ? JPBLeiXing.TYPE_OBJ : result;
            }

            /**
             * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
             *
             * @param value The leiXing to set.
             * @return This builder for chaining.
             */
            public Builder setLeiXing(JPBLeiXing value) {
                // Rejects null, then sets bit 0x1 and stores the constant's number.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                leiXing = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLeiXing() {
                // Clears bit 0x1 and stores 0, so getLeiXing reports TYPE_OBJ while hasLeiXing is
                // false and build() fails.
                bitField0 = (bitField0 & ~0x00000001);
                leiXing = 0;
                onChanged();
                return this;
            }

            /**
             * The live store while shuJuBuilder is null. It starts as the shared immutable empty
             * list, which ensureShuJuIsMutable replaces before the first change.
             */
            private List<JPBShuJu> shuJu = Collections.emptyList();

            /**
             * Copies the current list into a new ArrayList, once, when bit 0x2 is clear, and then
             * sets the bit. Example: after buildPartial handed over a two-element list, the next
             * addShuJu copies those two elements and appends the third to the copy.
             */
            private void ensureShuJuIsMutable() {
                if (!((bitField0 & 0x00000002) != 0)) {
                    shuJu = new ArrayList<JPBShuJu>(shuJu);
                    bitField0 |= 0x00000002;
                }
            }

            /**
             * Field builder for editing elements in place through nested builders. It is null
             * until getShuJuFieldBuilder first runs, after which shuJu is null.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    JPBShuJu, JPBShuJu.Builder, JPBShuJuOrBuilder> shuJuBuilder;

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public List<JPBShuJu> getShuJuList() {
                // In plain-list mode, returns an unmodifiable view of the current list object. A
                // later copy in ensureShuJuIsMutable replaces that object, so a view taken earlier
                // does not show edits made after the copy.
                if (shuJuBuilder == null) {
                    return Collections.unmodifiableList(shuJu);
                } else {
                    return shuJuBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public int getShuJuCount() {
                // Counts from whichever store is live, so the result does not depend on which mode
                // the builder is in.
                if (shuJuBuilder == null) {
                    return shuJu.size();
                } else {
                    return shuJuBuilder.getCount();
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public JPBShuJu getShuJu(int index) {
                if (shuJuBuilder == null) {
                    return shuJu.get(index);
                } else {
                    return shuJuBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder setShuJu(
                    int index, JPBShuJu value) {
                // Null is rejected here only in plain-list mode. The list is made owned before the
                // element is replaced, and an index outside the list throws from ArrayList.set. In
                // field-builder mode the field builder takes the value.
                if (shuJuBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShuJuIsMutable();
                    shuJu.set(index, value);
                    onChanged();
                } else {
                    shuJuBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder setShuJu(
                    int index, JPBShuJu.Builder builderForValue) {
                // Calls build() on the given builder, so an element missing DaiMa or MingCheng
                // throws UninitializedMessageException here. setShuJu with a message, by contrast,
                // accepts a partial one.
                if (shuJuBuilder == null) {
                    ensureShuJuIsMutable();
                    shuJu.set(index, builderForValue.build());
                    onChanged();
                } else {
                    shuJuBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder addShuJu(JPBShuJu value) {
                // Appends after making the list owned; null is rejected in plain-list mode.
                if (shuJuBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShuJuIsMutable();
                    shuJu.add(value);
                    onChanged();
                } else {
                    shuJuBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder addShuJu(
                    int index, JPBShuJu value) {
                // Inserts at index and shifts the later elements; ArrayList accepts any index from
                // 0 to the current size.
                if (shuJuBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShuJuIsMutable();
                    shuJu.add(index, value);
                    onChanged();
                } else {
                    shuJuBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder addShuJu(
                    JPBShuJu.Builder builderForValue) {
                // Builds the element first, with the same required-field check as build().
                if (shuJuBuilder == null) {
                    ensureShuJuIsMutable();
                    shuJu.add(builderForValue.build());
                    onChanged();
                } else {
                    shuJuBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder addShuJu(
                    int index, JPBShuJu.Builder builderForValue) {
                if (shuJuBuilder == null) {
                    ensureShuJuIsMutable();
                    shuJu.add(index, builderForValue.build());
                    onChanged();
                } else {
                    shuJuBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder addAllShuJu(
                    Iterable<? extends JPBShuJu> values) {
                // Makes the list owned, then appends each value through
                // AbstractMessageLite.Builder.addAll.
                if (shuJuBuilder == null) {
                    ensureShuJuIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, shuJu);
                    onChanged();
                } else {
                    shuJuBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder clearShuJu() {
                // Swaps in the shared empty list and drops ownership instead of emptying the
                // current list, since that list may be the one a built message holds.
                if (shuJuBuilder == null) {
                    shuJu = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                    onChanged();
                } else {
                    shuJuBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public Builder removeShuJu(int index) {
                // Removes the element after making the list owned, so a list shared with a built
                // message is never changed.
                if (shuJuBuilder == null) {
                    ensureShuJuIsMutable();
                    shuJu.remove(index);
                    onChanged();
                } else {
                    shuJuBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public JPBShuJu.Builder getShuJuBuilder(
                    int index) {
                // Switches the builder to field-builder mode for good and returns the nested
                // builder for that element; edits to it show up in this builder's list.
                return getShuJuFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public JPBShuJuOrBuilder getShuJuOrBuilder(
                    int index) {
                // In plain-list mode, returns the stored message. In field-builder mode, returns
                // whatever the field builder holds at that index, either a message or a nested
                // builder.
                if (shuJuBuilder == null) {
                    return shuJu.get(index);
                } else {
                    return shuJuBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public List<? extends JPBShuJuOrBuilder>
            getShuJuOrBuilderList() {
                if (shuJuBuilder != null) {
                    return shuJuBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(shuJu);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public JPBShuJu.Builder addShuJuBuilder() {
                // Appends a nested builder seeded from the empty default JPBShuJu; its DaiMa and
                // MingCheng must be set before this builder can build().
                return getShuJuFieldBuilder().addBuilder(
                        JPBShuJu.getDefaultInstance());
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public JPBShuJu.Builder addShuJuBuilder(
                    int index) {
                return getShuJuFieldBuilder().addBuilder(
                        index, JPBShuJu.getDefaultInstance());
            }

            /**
             * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
             */
            public List<JPBShuJu.Builder>
            getShuJuBuilderList() {
                // Also switches the builder to field-builder mode, returning live nested builders
                // for every element.
                return getShuJuFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on first use from the current list. It tells the field
             * builder whether the list is owned, so it knows whether to copy before changing it.
             * It also links the field builder to this builder for change reports and passes this
             * builder's isClean() state. shuJu is then set to null, so no method reads the stale
             * list.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    JPBShuJu, JPBShuJu.Builder, JPBShuJuOrBuilder>
            getShuJuFieldBuilder() {
                if (shuJuBuilder == null) {
                    shuJuBuilder = new RepeatedFieldBuilder<>(
                            shuJu,
                            ((bitField0 & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    shuJu = null;
                }
                return shuJuBuilder;
            }

            // @@protoc_insertion_point(builder_scope:lorleto.JPBShuChu)
        }

        // @@protoc_insertion_point(class_scope:lorleto.JPBShuChu)
        private static final JPBShuChu DEFAULT_INSTANCE;

        static {
            // Single default instance, used the same way as JPBShuJu's.
            DEFAULT_INSTANCE = new JPBShuChu();
        }

        public static JPBShuChu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same partial-parse pattern as JPBShuJu's PARSER, with the partial message attached to
         * any failure.
         */
        private static final com.google.protobuf.Parser<JPBShuChu>
                PARSER = new com.google.protobuf.AbstractParser<JPBShuChu>() {
            @Override
            public JPBShuChu parsePartialFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Used by JianPanBaoShuChu.Builder to read each nested JieGuo element.
         */
        public static com.google.protobuf.Parser<JPBShuChu> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<JPBShuChu> getParserForType() {
            return PARSER;
        }

        @Override
        public JPBShuChu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by JPBShuChu and its Builder.
     */
    public interface JPBShuChuOrBuilder extends
            // @@protoc_insertion_point(interface_extends:lorleto.JPBShuChu)
            MessageOrBuilder {

        /**
         * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
         *
         * @return Whether the leiXing field is set.
         */
        boolean hasLeiXing();

        /**
         * <code>required .lorleto.JPBLeiXing LeiXing = 1;</code>
         *
         * @return The leiXing.
         */
        JPBLeiXing getLeiXing();

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        List<JPBShuJu>
        getShuJuList();

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        JPBShuJu getShuJu(int index);

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        int getShuJuCount();

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        List<? extends JPBShuJuOrBuilder>
        getShuJuOrBuilderList();

        /**
         * <code>repeated .lorleto.JPBShuJu ShuJu = 2;</code>
         */
        JPBShuJuOrBuilder getShuJuOrBuilder(
                int index);
    }

    /**
     * The top-level message: a required string GuanJianZi plus a repeated list of JPBShuChu
     * entries, JieGuo. It stores the string the way JPBShuJu does and the list the way JPBShuChu
     * stores ShuJu. A full value is therefore a tree three levels deep: JianPanBaoShuChu, its
     * JieGuo entries, and their ShuJu records.
     */
    public static final class JianPanBaoShuChu extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:lorleto.JianPanBaoShuChu)
            JianPanBaoShuChuOrBuilder {

        @java.io.Serial
        private static final long serialVersionUID = 0L;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    JianPanBaoShuChu.class.getName());
        }

        // Use JianPanBaoShuChu.newBuilder() to construct.
        private JianPanBaoShuChu(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Default state: an empty GuanJianZi with no presence bit, and an empty list.
         */
        private JianPanBaoShuChu() {
            guanJianZi = "";
            jieGuo = Collections.emptyList();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LorletoJianpanbao.jianPanBaoShuChuDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LorletoJianpanbao.jianPanBaoShuChuAccessorTable
                    .ensureFieldAccessorsInitialized(
                            JianPanBaoShuChu.class, Builder.class);
        }

        /**
         * Only bit 0x1 is used, for GuanJianZi.
         */
        private int bitField0;
        public static final int GUANJIANZI_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString, converted lazily and cached like daiMa in JPBShuJu.
         */
        @SuppressWarnings("serial")
        private volatile Object guanJianZi = "";

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return Whether the guanJianZi field is set.
         */
        @Override
        public boolean hasGuanJianZi() {
            return ((bitField0 & 0x00000001) != 0);
        }

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return The guanJianZi.
         */
        @Override
        public String getGuanJianZi() {
            // Decodes a wire ByteString and caches the String only when the bytes are valid UTF-8.
            Object ref = guanJianZi;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    guanJianZi = s;
                }
                return s;
            }
        }

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return The bytes for guanJianZi.
         */
        @Override
        public ByteString
        getGuanJianZiBytes() {
            Object ref = guanJianZi;
            if (ref instanceof String) {
                ByteString b = com.google.protobuf.ByteString
                        .copyFromUtf8((String) ref);
                guanJianZi = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The list set once by the builder, as shuJu is in JPBShuChu, and returned without
         * copying.
         */
        public static final int JIEGUO_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private List<JPBShuChu> jieGuo;

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        @Override
        public List<JPBShuChu> getJieGuoList() {
            return jieGuo;
        }

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        @Override
        public List<? extends JPBShuChuOrBuilder>
        getJieGuoOrBuilderList() {
            return jieGuo;
        }

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        @Override
        public int getJieGuoCount() {
            return jieGuo.size();
        }

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        @Override
        public JPBShuChu getJieGuo(int index) {
            return jieGuo.get(index);
        }

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        @Override
        public JPBShuChuOrBuilder getJieGuoOrBuilder(
                int index) {
            return jieGuo.get(index);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Requires GuanJianZi, then each JieGuo entry, which in turn requires its LeiXing and
         * checks its own ShuJu records. A single missing MingCheng anywhere in the tree therefore
         * makes the whole message uninitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasGuanJianZi()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getJieGuoCount(); i++) {
                if (!getJieGuo(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes GuanJianZi under tag 10 when it is set, then each JieGuo entry under tag 18 in
         * list order. Each entry writes its own LeiXing and ShuJu records inside its length
         * prefix. Unknown fields come last.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                GeneratedMessage.writeString(output, 1, guanJianZi);
            }
            for (int i = 0; i < jieGuo.size(); i++) {
                output.writeMessage(2, jieGuo.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Example: GuanJianZi "ab" and one JieGuo with only LeiXing TYPE_OBJ set. The string takes
         * 1 + 1 + 2 = 4 bytes. The entry's own size is 2 (its tag and the value 0, written because
         * its bit is set), so with its tag and length prefix it takes 4. The total of 8 is cached.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += GeneratedMessage.computeStringSize(1, guanJianZi);
            }
            for (int i = 0; i < jieGuo.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, jieGuo.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares GuanJianZi by presence and text, then the JieGuo lists element by element,
         * which recurses into each JPBShuChu.equals, then the unknown fields.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof JianPanBaoShuChu)) {
                return super.equals(obj);
            }
            JianPanBaoShuChu other = (JianPanBaoShuChu) obj;

            if (hasGuanJianZi() != other.hasGuanJianZi()) {
                return false;
            }
            if (hasGuanJianZi()) {
                if (!getGuanJianZi()
                        .equals(other.getGuanJianZi())) {
                    return false;
                }
            }
            if (!getJieGuoList()
                    .equals(other.getJieGuoList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Same scheme as JPBShuChu.hashCode, with GuanJianZi's text hash in place of the enum
         * number.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasGuanJianZi()) {
                hash = (37 * hash) + GUANJIANZI_FIELD_NUMBER;
                hash = (53 * hash) + getGuanJianZi().hashCode();
            }
            if (getJieGuoCount() > 0) {
                hash = (37 * hash) + JIEGUO_FIELD_NUMBER;
                hash = (53 * hash) + getJieGuoList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parse overload delegates to PARSER, as in the other two messages. parseFrom checks
         * the whole tree for required fields.
         */
        public static JianPanBaoShuChu parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JianPanBaoShuChu parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JianPanBaoShuChu parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JianPanBaoShuChu parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JianPanBaoShuChu parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static JianPanBaoShuChu parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static JianPanBaoShuChu parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JianPanBaoShuChu parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static JianPanBaoShuChu parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static JianPanBaoShuChu parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static JianPanBaoShuChu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static JianPanBaoShuChu parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(JianPanBaoShuChu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code lorleto.JianPanBaoShuChu}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:lorleto.JianPanBaoShuChu)
                JianPanBaoShuChuOrBuilder {
            /**
             * The Builder combines the string handling of JPBShuJu.Builder with the two-mode list
             * handling of JPBShuChu.Builder. Of jieGuo and jieGuoBuilder, exactly one is non-null
             * at any time.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return LorletoJianpanbao.jianPanBaoShuChuDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LorletoJianpanbao.jianPanBaoShuChuAccessorTable
                        .ensureFieldAccessorsInitialized(
                                JianPanBaoShuChu.class, Builder.class);
            }

            // Construct using LorletoJianpanbao.JianPanBaoShuChu.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);

            }

            /**
             * Resets GuanJianZi and the list. In field-builder mode the field builder is emptied
             * and kept.
             */
            @Override
            public Builder clear() {
                super.clear();
                bitField0 = 0;
                guanJianZi = "";
                if (jieGuoBuilder == null) {
                    jieGuo = Collections.emptyList();
                } else {
                    jieGuo = null;
                    jieGuoBuilder.clear();
                }
                bitField0 = (bitField0 & ~0x00000002);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return LorletoJianpanbao.jianPanBaoShuChuDescriptor;
            }

            @Override
            public JianPanBaoShuChu getDefaultInstanceForType() {
                return JianPanBaoShuChu.getDefaultInstance();
            }

            /**
             * Throws when GuanJianZi is unset or when any entry anywhere in the tree below is
             * incomplete.
             */
            @Override
            public JianPanBaoShuChu build() {
                JianPanBaoShuChu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands the list over before testing bitField0, because that step clears the ownership
             * bit 0x2; only the GuanJianZi bit then decides whether buildPartial0 runs.
             */
            @Override
            public JianPanBaoShuChu buildPartial() {
                JianPanBaoShuChu result = new JianPanBaoShuChu(this);
                buildPartialRepeatedFields(result);
                if (bitField0 != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Freezes and shares the owned list, then drops ownership so that the next edit copies
             * it.
             */
            private void buildPartialRepeatedFields(JianPanBaoShuChu result) {
                if (jieGuoBuilder == null) {
                    if (((bitField0 & 0x00000002) != 0)) {
                        jieGuo = Collections.unmodifiableList(jieGuo);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.jieGuo = jieGuo;
                } else {
                    result.jieGuo = jieGuoBuilder.build();
                }
            }

            /**
             * Transfers GuanJianZi and bit 0x1 only.
             */
            private void buildPartial0(JianPanBaoShuChu result) {
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.guanJianZi = guanJianZi;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0 |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof JianPanBaoShuChu) {
                    return mergeFrom((JianPanBaoShuChu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies GuanJianZi when it is set and appends other's entries. When this list is
             * empty, other's list is taken over without a copy; an empty field builder is
             * discarded in favour of other's list.
             */
            public Builder mergeFrom(JianPanBaoShuChu other) {
                if (other == JianPanBaoShuChu.getDefaultInstance()) {
                    return this;
                }
                if (other.hasGuanJianZi()) {
                    guanJianZi = other.guanJianZi;
                    bitField0 |= 0x00000001;
                    onChanged();
                }
                if (jieGuoBuilder == null) {
                    if (!other.jieGuo.isEmpty()) {
                        if (jieGuo.isEmpty()) {
                            jieGuo = other.jieGuo;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            ensureJieGuoIsMutable();
                            jieGuo.addAll(other.jieGuo);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.jieGuo.isEmpty()) {
                        if (jieGuoBuilder.isEmpty()) {
                            jieGuoBuilder.dispose();
                            jieGuoBuilder = null;
                            jieGuo = other.jieGuo;
                            bitField0 = (bitField0 & ~0x00000002);
                            jieGuoBuilder =
                                    GeneratedMessage.alwaysUseFieldBuilders
                                            ? getJieGuoFieldBuilder() : null;
                        } else {
                            jieGuoBuilder.addAllMessages(other.jieGuo);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasGuanJianZi()) {
                    return false;
                }
                for (int i = 0; i < getJieGuoCount(); i++) {
                    if (!getJieGuo(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Tag 10 stores GuanJianZi as raw bytes. Tag 18 reads one nested JPBShuChu, which
             * itself reads its ShuJu records, and appends it to the live list store. Nested
             * entries are parsed partially, so required fields anywhere in the tree are checked
             * only afterwards.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                            case 10: {
                                guanJianZi = input.readBytes();
                                bitField0 |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                JPBShuChu m =
                                        input.readMessage(
                                                JPBShuChu.parser(),
                                                extensionRegistry);
                                if (jieGuoBuilder == null) {
                                    ensureJieGuoIsMutable();
                                    jieGuo.add(m);
                                } else {
                                    jieGuoBuilder.addMessage(m);
                                }
                                break;
                            } // case 18
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Bit 0x1 means GuanJianZi is set; bit 0x2 means jieGuo is an ArrayList owned by this
             * builder.
             */
            private int bitField0;

            /**
             * Builder copy of GuanJianZi, held as a String or a ByteString.
             */
            private Object guanJianZi = "";

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @return Whether the guanJianZi field is set.
             */
            public boolean hasGuanJianZi() {
                return ((bitField0 & 0x00000001) != 0);
            }

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @return The guanJianZi.
             */
            public String getGuanJianZi() {
                Object ref = guanJianZi;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        guanJianZi = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @return The bytes for guanJianZi.
             */
            public ByteString
            getGuanJianZiBytes() {
                Object ref = guanJianZi;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString
                                    .copyFromUtf8((String) ref);
                    guanJianZi = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @param value The guanJianZi to set.
             * @return This builder for chaining.
             */
            public Builder setGuanJianZi(
                    String value) {
                // Rejects null and sets the one bit that build() needs at this level.
                if (value == null) {
                    throw new NullPointerException();
                }
                guanJianZi = value;
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGuanJianZi() {
                // Restores "" and clears bit 0x1, so build() fails until GuanJianZi is set again.
                guanJianZi = getDefaultInstance().getGuanJianZi();
                bitField0 = (bitField0 & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>required string GuanJianZi = 1;</code>
             *
             * @param value The bytes for guanJianZi to set.
             * @return This builder for chaining.
             */
            public Builder setGuanJianZiBytes(
                    ByteString value) {
                // Stores the bytes unchecked; they are written out unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                guanJianZi = value;
                bitField0 |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * The live store while jieGuoBuilder is null; it starts as the shared empty list.
             */
            private List<JPBShuChu> jieGuo = Collections.emptyList();

            /**
             * Copies the list into an owned ArrayList on the first change after it was shared,
             * then sets bit 0x2.
             */
            private void ensureJieGuoIsMutable() {
                if (!((bitField0 & 0x00000002) != 0)) {
                    jieGuo = new ArrayList<JPBShuChu>(jieGuo);
                    bitField0 |= 0x00000002;
                }
            }

            /**
             * Null until getJieGuoFieldBuilder runs; afterwards jieGuo is null.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    JPBShuChu, JPBShuChu.Builder, JPBShuChuOrBuilder> jieGuoBuilder;

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public List<JPBShuChu> getJieGuoList() {
                // In plain-list mode, returns an unmodifiable view of the current list object; the
                // view stops tracking edits once a copy replaces that object.
                if (jieGuoBuilder == null) {
                    return Collections.unmodifiableList(jieGuo);
                } else {
                    return jieGuoBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public int getJieGuoCount() {
                if (jieGuoBuilder == null) {
                    return jieGuo.size();
                } else {
                    return jieGuoBuilder.getCount();
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public JPBShuChu getJieGuo(int index) {
                if (jieGuoBuilder == null) {
                    return jieGuo.get(index);
                } else {
                    return jieGuoBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder setJieGuo(
                    int index, JPBShuChu value) {
                // Null is rejected only in plain-list mode, and the list is made owned before the
                // element is replaced.
                if (jieGuoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureJieGuoIsMutable();
                    jieGuo.set(index, value);
                    onChanged();
                } else {
                    jieGuoBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder setJieGuo(
                    int index, JPBShuChu.Builder builderForValue) {
                // Builds the given builder first, so an incomplete entry throws here.
                if (jieGuoBuilder == null) {
                    ensureJieGuoIsMutable();
                    jieGuo.set(index, builderForValue.build());
                    onChanged();
                } else {
                    jieGuoBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder addJieGuo(JPBShuChu value) {
                if (jieGuoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureJieGuoIsMutable();
                    jieGuo.add(value);
                    onChanged();
                } else {
                    jieGuoBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder addJieGuo(
                    int index, JPBShuChu value) {
                if (jieGuoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureJieGuoIsMutable();
                    jieGuo.add(index, value);
                    onChanged();
                } else {
                    jieGuoBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder addJieGuo(
                    JPBShuChu.Builder builderForValue) {
                if (jieGuoBuilder == null) {
                    ensureJieGuoIsMutable();
                    jieGuo.add(builderForValue.build());
                    onChanged();
                } else {
                    jieGuoBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder addJieGuo(
                    int index, JPBShuChu.Builder builderForValue) {
                if (jieGuoBuilder == null) {
                    ensureJieGuoIsMutable();
                    jieGuo.add(index, builderForValue.build());
                    onChanged();
                } else {
                    jieGuoBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder addAllJieGuo(
                    Iterable<? extends JPBShuChu> values) {
                // Makes the list owned and appends every value.
                if (jieGuoBuilder == null) {
                    ensureJieGuoIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, jieGuo);
                    onChanged();
                } else {
                    jieGuoBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder clearJieGuo() {
                // Replaces the current list with the shared empty one rather than emptying it,
                // since it may belong to a built message.
                if (jieGuoBuilder == null) {
                    jieGuo = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                    onChanged();
                } else {
                    jieGuoBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public Builder removeJieGuo(int index) {
                if (jieGuoBuilder == null) {
                    ensureJieGuoIsMutable();
                    jieGuo.remove(index);
                    onChanged();
                } else {
                    jieGuoBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public JPBShuChu.Builder getJieGuoBuilder(
                    int index) {
                // Switches permanently to field-builder mode and returns a live nested builder for
                // the entry.
                return getJieGuoFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public JPBShuChuOrBuilder getJieGuoOrBuilder(
                    int index) {
                if (jieGuoBuilder == null) {
                    return jieGuo.get(index);
                } else {
                    return jieGuoBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public List<? extends JPBShuChuOrBuilder>
            getJieGuoOrBuilderList() {
                if (jieGuoBuilder != null) {
                    return jieGuoBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(jieGuo);
                }
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public JPBShuChu.Builder addJieGuoBuilder() {
                // Appends a nested builder seeded from the empty default JPBShuChu; its LeiXing
                // must be set before build().
                return getJieGuoFieldBuilder().addBuilder(
                        JPBShuChu.getDefaultInstance());
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public JPBShuChu.Builder addJieGuoBuilder(
                    int index) {
                return getJieGuoFieldBuilder().addBuilder(
                        index, JPBShuChu.getDefaultInstance());
            }

            /**
             * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
             */
            public List<JPBShuChu.Builder>
            getJieGuoBuilderList() {
                return getJieGuoFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    JPBShuChu, JPBShuChu.Builder, JPBShuChuOrBuilder>
            getJieGuoFieldBuilder() {
                // Moves the current list into a new field builder along with its ownership flag,
                // the parent link and the isClean() state, then sets jieGuo to null.
                if (jieGuoBuilder == null) {
                    jieGuoBuilder = new RepeatedFieldBuilder<>(
                            jieGuo,
                            ((bitField0 & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    jieGuo = null;
                }
                return jieGuoBuilder;
            }

            // @@protoc_insertion_point(builder_scope:lorleto.JianPanBaoShuChu)
        }

        // @@protoc_insertion_point(class_scope:lorleto.JianPanBaoShuChu)
        private static final JianPanBaoShuChu DEFAULT_INSTANCE;

        static {
            // Single shared default instance.
            DEFAULT_INSTANCE = new JianPanBaoShuChu();
        }

        public static JianPanBaoShuChu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Fills a fresh Builder and returns buildPartial, attaching the partial result to any
         * parse exception, as the other parsers do.
         */
        private static final com.google.protobuf.Parser<JianPanBaoShuChu>
                PARSER = new com.google.protobuf.AbstractParser<JianPanBaoShuChu>() {
            @Override
            public JianPanBaoShuChu parsePartialFrom(
                    CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static com.google.protobuf.Parser<JianPanBaoShuChu> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<JianPanBaoShuChu> getParserForType() {
            return PARSER;
        }

        @Override
        public JianPanBaoShuChu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by JianPanBaoShuChu and its Builder.
     */
    public interface JianPanBaoShuChuOrBuilder extends
            // @@protoc_insertion_point(interface_extends:lorleto.JianPanBaoShuChu)
            MessageOrBuilder {

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return Whether the guanJianZi field is set.
         */
        boolean hasGuanJianZi();

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return The guanJianZi.
         */
        String getGuanJianZi();

        /**
         * <code>required string GuanJianZi = 1;</code>
         *
         * @return The bytes for guanJianZi.
         */
        ByteString
        getGuanJianZiBytes();

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        List<JPBShuChu>
        getJieGuoList();

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        JPBShuChu getJieGuo(int index);

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        int getJieGuoCount();

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        List<? extends JPBShuChuOrBuilder>
        getJieGuoOrBuilderList();

        /**
         * <code>repeated .lorleto.JPBShuChu JieGuo = 2;</code>
         */
        JPBShuChuOrBuilder getJieGuoOrBuilder(
                int index);
    }

    /**
     * Descriptors and accessor tables for the three messages. All are assigned once in the static
     * block at the end of the class and read by the descriptor methods of the messages and
     * builders.
     */
    private static final Descriptors.Descriptor jpbShuJuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable jpbShuJuAccessorTable;
    private static final Descriptors.Descriptor jpbShuChuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable jpbShuChuAccessorTable;
    private static final Descriptors.Descriptor jianPanBaoShuChuDescriptor;
    private static final GeneratedMessage.FieldAccessorTable jianPanBaoShuChuAccessorTable;
    /**
     * Set by the static block below and returned by getFileDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    /**
     * The class holds only static members and nested types, so it is never instantiated.
     */
    private LorletoJianpanbao() {
    }

    /**
     * Protobuf enum {@code lorleto.JPBLeiXing}
     */
    public enum JPBLeiXing implements ProtocolMessageEnum {
        /**
         * <code>TYPE_OBJ = 0;</code>
         */
        TYPE_OBJ(0),
        /**
         * <code>TYPE_INDI = 1;</code>
         */
        TYPE_INDI(1),
        /**
         * <code>TYPE_TOPIC = 2;</code>
         */
        TYPE_TOPIC(2),
        /**
         * <code>TYPE_LHB = 3;</code>
         */
        TYPE_LHB(3),
        /**
         * <code>TYPE_BLKOBJ = 4;</code>
         */
        TYPE_BLKOBJ(4),
        /**
         * <code>TYPE_TOPICANALY = 5;</code>
         */
        TYPE_TOPICANALY(5),
        /**
         * <code>TYPE_OBJPHONE = 6;</code>
         */
        TYPE_OBJPHONE(6),
        /**
         * <code>TYPE_OBJATFUND = 7;</code>
         */
        TYPE_OBJATFUND(7),
        /**
         * <code>TYPE_OBJATBLOCK = 8;</code>
         */
        TYPE_OBJATBLOCK(8),
        /**
         * <code>TYPE_HKBROKER = 9;</code>
         */
        TYPE_HKBROKER(9),
        /**
         * <code>TYPE_ISSUESQL = 10;</code>
         */
        TYPE_ISSUESQL(10),
        /**
         * Constant order must match the order of values in the descriptor.
         * valueOf(EnumValueDescriptor) indexes VALUES by the descriptor's index, and
         * getValueDescriptor looks values up by ordinal(); the wire numbers are kept separately in
         * value.
         */
        ;

        /**
         * <code>TYPE_OBJ = 0;</code>
         */
        public static final int TYPE_OBJ_VALUE = 0;
        /**
         * <code>TYPE_INDI = 1;</code>
         */
        public static final int TYPE_INDI_VALUE = 1;
        /**
         * <code>TYPE_TOPIC = 2;</code>
         */
        public static final int TYPE_TOPIC_VALUE = 2;
        /**
         * <code>TYPE_LHB = 3;</code>
         */
        public static final int TYPE_LHB_VALUE = 3;
        /**
         * <code>TYPE_BLKOBJ = 4;</code>
         */
        public static final int TYPE_BLKOBJ_VALUE = 4;
        /**
         * <code>TYPE_TOPICANALY = 5;</code>
         */
        public static final int TYPE_TOPICANALY_VALUE = 5;
        /**
         * <code>TYPE_OBJPHONE = 6;</code>
         */
        public static final int TYPE_OBJPHONE_VALUE = 6;
        /**
         * <code>TYPE_OBJATFUND = 7;</code>
         */
        public static final int TYPE_OBJATFUND_VALUE = 7;
        /**
         * <code>TYPE_OBJATBLOCK = 8;</code>
         */
        public static final int TYPE_OBJATBLOCK_VALUE = 8;
        /**
         * <code>TYPE_HKBROKER = 9;</code>
         */
        public static final int TYPE_HKBROKER_VALUE = 9;
        /**
         * <code>TYPE_ISSUESQL = 10;</code>
         */
        public static final int TYPE_ISSUESQL_VALUE = 10;

        static {
            // Same runtime version check, for the enum.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 30,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    JPBLeiXing.class.getName());
        }

        /**
         * The wire number, which is what messages store and write.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static JPBLeiXing valueOf(int value) {
            // Deprecated alias that forwards to forNumber.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static JPBLeiXing forNumber(int value) {
            // Maps a wire number to its constant and returns null for any number outside 0 to 10.
            // Callers handle the null: getLeiXing falls back to TYPE_OBJ, and the parser moves the
            // number into unknown fields. Example: forNumber(4) is TYPE_BLKOBJ, and forNumber(11)
            // is null.
            switch (value) {
                case 0:
                    return TYPE_OBJ;
                case 1:
                    return TYPE_INDI;
                case 2:
                    return TYPE_TOPIC;
                case 3:
                    return TYPE_LHB;
                case 4:
                    return TYPE_BLKOBJ;
                case 5:
                    return TYPE_TOPICANALY;
                case 6:
                    return TYPE_OBJPHONE;
                case 7:
                    return TYPE_OBJATFUND;
                case 8:
                    return TYPE_OBJATBLOCK;
                case 9:
                    return TYPE_HKBROKER;
                case 10:
                    return TYPE_ISSUESQL;
                default:
                    return null;
            }
        }

        /**
         * Lookup map the protobuf runtime uses to turn numbers into constants. It relies on
         * forNumber and so shares its null result for unknown numbers.
         */
        public static Internal.EnumLiteMap<JPBLeiXing>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                JPBLeiXing> internalValueMap =
                new Internal.EnumLiteMap<JPBLeiXing>() {
                    public JPBLeiXing findValueByNumber(int number) {
                        return JPBLeiXing.forNumber(number);
                    }
                };
        /**
         * Cached copy of values(), which allocates a new array on every call;
         * valueOf(EnumValueDescriptor) indexes into it.
         */
        private static final JPBLeiXing[] VALUES = values();
        /**
         * Wire number assigned to each constant.
         */
        private final int value;

        JPBLeiXing(int value) {
            this.value = value;
        }

        /**
         * Rejects a descriptor of another enum type with IllegalArgumentException, then picks the
         * constant at the descriptor's index.
         */
        public static JPBLeiXing valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // The first enum type in the file descriptor; reading it requires the outer static
            // block to have run.
            return LorletoJianpanbao.getFileDescriptor()
                    .getEnumTypes().get(0);
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Relies on ordinal() lining up with the descriptor's list of values.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        // @@protoc_insertion_point(enum_scope:lorleto.JPBLeiXing)
    }

    /**
     * Returns the descriptor built in the static block; callers see it only after that block has
     * finished.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Adds nothing, as there are no extensions here to register.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // Narrows to the lite registry type and forwards, so both overloads do the same thing.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static {
        // Runtime version check for the outer class. It runs before the descriptor block below,
        // because static blocks execute in textual order.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 30,
                /* patch= */ 0,
                /* suffix= */ "",
                LorletoJianpanbao.class.getName());
    }

    static {
        // Serialized descriptor of the whole file, split into concatenated string pieces. It is
        // parsed as binary data, not read as text, and it must describe the same fields, numbers
        // and enum values that the classes above hard-code.
        String[] descriptorData = {
                "\n\027dzhyun.jianpanbao.proto\022\006dzhyun\"N\n\010JPBSh" +
                        "uJu\022\r\n\005DaiMa\030\001 \002(\t\022\021\n\tMingCheng\030\002 \002(\t\022\017\n" +
                        "\007ShuXing\030\003 \001(\t\022\017\n\007KuoZhan\030\004 \001(\t\"Q\n\tJPBS" +
                        "huChu\022#\n\007LeiXing\030\001 \002(\0162\022.lorleto.JPBLeiXi" +
                        "ng\022\037\n\005ShuJu\030\002 \003(\0132\020.lorleto.JPBShuJu\"I\n\020J" +
                        "ianPanBaoShuChu\022\022\n\nGuanJianZi\030\001 \002(\t\022!\n\006" +
                        "JieGuo\030\002 \003(\0132\021.lorleto.JPBShuChu*\317\001\n\nJPBLe" +
                        "iXing\022\014\n\010TYPE_OBJ\020\000\022\r\n\tTYPE_INDI\020\001\022\016\n\nTY" +
                        "PE_TOPIC\020\002\022\014\n\010TYPE_LHB\020\003\022\017\n\013TYPE_BLKOBJ" +
                        "\020\004\022\023\n\017TYPE_TOPICANALY\020\005\022\021\n\rTYPE_OBJPHONE" +
                        "\020\006\022\022\n\016TYPE_OBJATFUND\020\007\022\023\n\017TYPE_OBJATBLOCK" +
                        "\020\010\022\021\n\rTYPE_HKBROKER\020\t\022\021\n\rTYPE_ISSUESQL\020\nB" +
                        "\022\n\020com.lorleto.proto"
        };
        // Parses descriptorData into the file descriptor with an empty dependency array, so it
        // refers to no other files.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        });
        // Message types are taken by position in the descriptor: index 0 for JPBShuJu, 1 for
        // JPBShuChu and 2 for JianPanBaoShuChu. The three accessor tables are tied to these
        // indexes.
        jpbShuJuDescriptor =
                getFileDescriptor().getMessageTypes().get(0);
        // Field names in descriptor order. Each name becomes the stem of the reflective accessor
        // lookups, so "DaiMa" pairs with hasDaiMa, getDaiMa and setDaiMa. Renaming an accessor
        // without matching this list would make reflective access fail.
        jpbShuJuAccessorTable = new GeneratedMessage.FieldAccessorTable(
                jpbShuJuDescriptor,
                new String[]{"DaiMa", "MingCheng", "ShuXing", "KuoZhan",});
        jpbShuChuDescriptor =
                getFileDescriptor().getMessageTypes().get(1);
        // LeiXing and ShuJu, in field-number order, for JPBShuChu's reflective accessors.
        jpbShuChuAccessorTable = new GeneratedMessage.FieldAccessorTable(
                jpbShuChuDescriptor,
                new String[]{"LeiXing", "ShuJu",});
        jianPanBaoShuChuDescriptor =
                getFileDescriptor().getMessageTypes().get(2);
        // GuanJianZi and JieGuo, matched to the accessor names of JianPanBaoShuChu.
        jianPanBaoShuChuAccessorTable = new GeneratedMessage.FieldAccessorTable(
                jianPanBaoShuChuDescriptor,
                new String[]{"GuanJianZi", "JieGuo",});
        // Resolves the feature settings of every descriptor in the file once, after the tables
        // above were created, and makes them immutable from then on.
        fileDescriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
}

/*
 * Hand-written protobuf message for the stored account: toByteArray writes AccountInfo's eleven
 * fields in field order and parseFrom reads them back in any order. Builder fills a private
 * AccountInfo and build hands out copies, so an AccountInfo never changes once made; toBuilder
 * starts a Builder from a copy of an existing message. The field numbers and wire types used in
 * toByteArray and the tag cases in parseFrom must agree for a message to survive a round trip.
 */
package com.jalnezo.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;

/**
 * The app's protobuf messages, in the protobuf wire format (protobuf-java's coded streams).
 *
 * <pre>
 * message AccountInfo {
 *     string str_token = 1;
 *     int64 user_id = 2;
 *     string str_user_nick = 3;
 *     string str_user_phone = 4;
 *     string str_wx_head_img_url = 5;
 *     string str_wx_user_nick = 6;
 *     string str_huawei_user_nick = 7;
 *     string str_huawei_head_img_url = 8;
 *     int64 int64_vip_expiry_date = 9;
 *     int64 int64_create_time = 10;
 *     int64 int64_last_refresh_time = 11;
 * }
 * </pre>
 */
public final class PbData {

    /**
     * A holder for the message classes only; it is never instantiated.
     */
    private PbData() {
    }

    /**
     * The signed-in account. Immutable; made by its Builder or parsed from bytes.
     */
    public static final class AccountInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Strings start as "" and numbers as 0, the proto3 defaults, so a field absent from parsed
         * bytes reads back as its default and never as null.
         */
        private String strToken = "";
        private long userId;
        private String strUserNick = "";
        private String strUserPhone = "";
        private String strWxHeadImgUrl = "";
        private String strWxUserNick = "";
        private String strHuaweiUserNick = "";
        private String strHuaweiHeadImgUrl = "";
        private long int64VipExpiryDate;
        private long int64CreateTime;
        private long int64LastRefreshTime;

        private AccountInfo() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * The builder edits its own copy, so later setter calls leave this message unchanged.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.result = copy();
            return builder;
        }

        /**
         * Strings are shared by reference; they are immutable, so neither copy can alter the
         * other.
         */
        private AccountInfo copy() {
            AccountInfo info = new AccountInfo();
            info.strToken = strToken;
            info.userId = userId;
            info.strUserNick = strUserNick;
            info.strUserPhone = strUserPhone;
            info.strWxHeadImgUrl = strWxHeadImgUrl;
            info.strWxUserNick = strWxUserNick;
            info.strHuaweiUserNick = strHuaweiUserNick;
            info.strHuaweiHeadImgUrl = strHuaweiHeadImgUrl;
            info.int64VipExpiryDate = int64VipExpiryDate;
            info.int64CreateTime = int64CreateTime;
            info.int64LastRefreshTime = int64LastRefreshTime;
            return info;
        }

        public String getStrToken() {
            return strToken;
        }

        public long getUserId() {
            return userId;
        }

        public String getStrUserNick() {
            return strUserNick;
        }

        public String getStrUserPhone() {
            return strUserPhone;
        }

        public String getStrWxHeadImgUrl() {
            return strWxHeadImgUrl;
        }

        public String getStrWxUserNick() {
            return strWxUserNick;
        }

        public String getStrHuaweiUserNick() {
            return strHuaweiUserNick;
        }

        public String getStrHuaweiHeadImgUrl() {
            return strHuaweiHeadImgUrl;
        }

        public long getInt64VipExpiryDate() {
            return int64VipExpiryDate;
        }

        public long getInt64CreateTime() {
            return int64CreateTime;
        }

        public long getInt64LastRefreshTime() {
            return int64LastRefreshTime;
        }

        /**
         * proto3 form: fields holding their default ("" or 0) are not written.
         */
        public byte[] toByteArray() {
            // Two passes: the first sums each field's encoded size, skipping defaults exactly as
            // the write pass does, so the array is allocated at its final length. Example: token
            // "ab" costs 4 bytes (tag 10, length 2, two characters), userId 5 costs 2 (tag 16, one
            // varint byte), and a negative int64 always costs 11.
            try {
                int size = 0;
                size += stringSize(1, strToken);
                size += longSize(2, userId);
                size += stringSize(3, strUserNick);
                size += stringSize(4, strUserPhone);
                size += stringSize(5, strWxHeadImgUrl);
                size += stringSize(6, strWxUserNick);
                size += stringSize(7, strHuaweiUserNick);
                size += stringSize(8, strHuaweiHeadImgUrl);
                size += longSize(9, int64VipExpiryDate);
                size += longSize(10, int64CreateTime);
                size += longSize(11, int64LastRefreshTime);
                byte[] bytes = new byte[size];
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                writeString(out, 1, strToken);
                writeLong(out, 2, userId);
                writeString(out, 3, strUserNick);
                writeString(out, 4, strUserPhone);
                writeString(out, 5, strWxHeadImgUrl);
                writeString(out, 6, strWxUserNick);
                writeString(out, 7, strHuaweiUserNick);
                writeString(out, 8, strHuaweiHeadImgUrl);
                writeLong(out, 9, int64VipExpiryDate);
                writeLong(out, 10, int64CreateTime);
                writeLong(out, 11, int64LastRefreshTime);
                // Confirms the writes filled the array exactly; a mismatch between the size pass
                // and the write pass shows up here or as a failed write.
                out.checkNoSpaceLeft();
                return bytes;
            } catch (IOException e) {
                // Reported unchecked, so callers such as RaccoonComm.updateNick need no try block.
                throw new RuntimeException("Serializing AccountInfo to a byte array threw an IOException", e);
            }
        }

        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            AccountInfo info = new AccountInfo();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                while (true) {
                    // readTag returns 0 at the end of the data, which ends the loop at case 0.
                    // Each case constant is the field number times 8 plus the wire type: 10 is
                    // field 1 as a length-delimited string, 16 is field 2 as a varint, and so on
                    // up to 88 for field 11.
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            return info;
                        case 10:
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                            // InvalidProtocolBufferException; a field seen twice keeps its last
                            // value.
                            info.strToken = in.readStringRequireUtf8();
                            break;
                        case 16:
                            info.userId = in.readInt64();
                            break;
                        case 26:
                            info.strUserNick = in.readStringRequireUtf8();
                            break;
                        case 34:
                            info.strUserPhone = in.readStringRequireUtf8();
                            break;
                        case 42:
                            info.strWxHeadImgUrl = in.readStringRequireUtf8();
                            break;
                        case 50:
                            info.strWxUserNick = in.readStringRequireUtf8();
                            break;
                        case 58:
                            info.strHuaweiUserNick = in.readStringRequireUtf8();
                            break;
                        case 66:
                            info.strHuaweiHeadImgUrl = in.readStringRequireUtf8();
                            break;
                        case 72:
                            info.int64VipExpiryDate = in.readInt64();
                            break;
                        case 80:
                            info.int64CreateTime = in.readInt64();
                            break;
                        case 88:
                            info.int64LastRefreshTime = in.readInt64();
                            break;
                        // A known field number with an unexpected wire type, for example tag 8
                        // (field 1 as a varint), also lands here and is skipped, leaving that
                        // field at its default.
                        default:
                            // Unknown fields (from a newer writer) are skipped.
                            if (!in.skipField(tag)) {
                                // skipField returns false for an end-group tag, which is taken as
                                // the end of the message.
                                return info;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Parse errors pass through unchanged, and other IOExceptions are wrapped so
                // callers handle one exception type, as RaccoonComm.readAccount does by returning
                // null.
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        }

        private static int stringSize(int field, String value) {
            // value is never null here, because the setters reject null and the defaults are
            // empty; computeStringSize counts the tag, the length prefix and the UTF-8 bytes.
            return value.isEmpty() ? 0 : CodedOutputStream.computeStringSize(field, value);
        }

        private static int longSize(int field, long value) {
            // computeInt64Size counts the tag plus a varint of 1 to 10 bytes, and a negative value
            // always takes 10.
            return value == 0L ? 0 : CodedOutputStream.computeInt64Size(field, value);
        }

        private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
            // Must skip exactly the values that stringSize counts as 0, or the write no longer
            // fits the computed size.
            if (!value.isEmpty()) {
                out.writeString(field, value);
            }
        }

        private static void writeLong(CodedOutputStream out, int field, long value) throws IOException {
            if (value != 0L) {
                out.writeInt64(field, value);
            }
        }

        public static final class Builder {
            /**
             * The builder's working message; it is never handed out directly, only copied.
             */
            private AccountInfo result = new AccountInfo();

            private Builder() {
            }

            /**
             * Like protobuf setters, the string setters throw NullPointerException for null.
             */
            public Builder setStrToken(String value) {
                result.strToken = requireNonNull(value);
                return this;
            }

            /**
             * The numeric setters accept any value; 0 is the default and is left out of
             * toByteArray's bytes.
             */
            public Builder setUserId(long value) {
                result.userId = value;
                return this;
            }

            public Builder setStrUserNick(String value) {
                result.strUserNick = requireNonNull(value);
                return this;
            }

            public Builder setStrUserPhone(String value) {
                result.strUserPhone = requireNonNull(value);
                return this;
            }

            public Builder setStrWxHeadImgUrl(String value) {
                result.strWxHeadImgUrl = requireNonNull(value);
                return this;
            }

            public Builder setStrWxUserNick(String value) {
                result.strWxUserNick = requireNonNull(value);
                return this;
            }

            public Builder setStrHuaweiUserNick(String value) {
                result.strHuaweiUserNick = requireNonNull(value);
                return this;
            }

            public Builder setStrHuaweiHeadImgUrl(String value) {
                result.strHuaweiHeadImgUrl = requireNonNull(value);
                return this;
            }

            public Builder setInt64VipExpiryDate(long value) {
                result.int64VipExpiryDate = value;
                return this;
            }

            public Builder setInt64CreateTime(long value) {
                result.int64CreateTime = value;
                return this;
            }

            public Builder setInt64LastRefreshTime(long value) {
                result.int64LastRefreshTime = value;
                return this;
            }

            /**
             * Returns a message of the values set so far; the builder stays usable.
             */
            public AccountInfo build() {
                return result.copy();
            }

            private static String requireNonNull(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                return value;
            }
        }
    }
}

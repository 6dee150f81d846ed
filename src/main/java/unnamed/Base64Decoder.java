/*
 * Decodes standard Base64 text (alphabet A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes,
 * and returns null on any malformed input. A static block fills both lookup tables before any
 * call. decode first removes whitespace, then converts each full group of four characters into
 * three bytes, and handles the last group separately because it may carry one or two padding
 * characters.
 */
package unnamed;

public final class Base64Decoder {

  /**
   * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet; '=' stays
   * -1.
   */
  public static final byte[] decodeTable = new byte[0x80];

  /**
   * Maps each 6-bit value back to its character: 0–25 to 'A'–'Z', 26–51 to 'a'–'z', 52–61 to
   * '0'–'9', 62 to '+' and 63 to '/'.
   */
  public static final char[] encodeTable = new char[64];

  static {
    for (int i = 0; i < 128; i++) {
      Base64Decoder.decodeTable[i] = -1;
    }
    for (int i = 'Z'; i >= 'A'; i--) {
      Base64Decoder.decodeTable[i] = (byte) (i - 'A');
    }
    for (int i = 'z'; i >= 'a'; i--) {
      Base64Decoder.decodeTable[i] = (byte) (i - 'a' + 26);
    }
    for (int i = '9'; i >= '0'; i--) {
      Base64Decoder.decodeTable[i] = (byte) (i - '0' + 52);
    }
    Base64Decoder.decodeTable['+'] = 62;
    Base64Decoder.decodeTable['/'] = 63;

    for (int i = 0; i <= 25; i++) {
      Base64Decoder.encodeTable[i] = (char) (i + 65);
    }

    int offset = 0;
    for (int i = 26; i <= 51; i++) {
      Base64Decoder.encodeTable[i] = (char) (offset + 97);
      offset++;
    }

    offset = 0;
    for (int i = 52; i <= 61; i++) {
      Base64Decoder.encodeTable[i] = (char) (offset + 48);
      offset++;
    }
    Base64Decoder.encodeTable[62] = '+';
    Base64Decoder.encodeTable[63] = '/';
  }

  public static byte[] decode(String value) {
    if (value == null) {
      return null;
    }
    // Spaces, CR, LF and tabs are squeezed out by copying the kept characters to the front of the
    // array; validCharCount ends as the length of that prefix.
    int validCharCount = 0;
    char[] base64 = value.toCharArray();
    if (base64 != null) {
      // strip whitespace in place
      for (int i = 0; i < base64.length; i++) {
        boolean isWhitespace = (base64[i] == 32 || base64[i] == 13 || base64[i] == 10 || base64[i] == 9);
        if (!isWhitespace) {
          base64[validCharCount++] = base64[i];
        }
      }
    }
    // A count that is not a multiple of four gives null; an input that is empty or only whitespace
    // gives an empty array.
    if (validCharCount % 4 != 0) {
      return null;
    }
    int numberQuadruple = validCharCount / 4;
    if (numberQuadruple == 0) {
      return new byte[0];
    }
    byte[] decoded = new byte[numberQuadruple * 3];
    int quadruple = 0;
    int detachPos = 0;
    int writePos = 0;
    // Every group except the last must hold four alphabet characters; a padding character here
    // makes the result null.
    for (; quadruple < numberQuadruple - 1; quadruple++) {
      char c1 = base64[detachPos++];
      if (!Base64Decoder.isBase64Char(c1)) {
        return null;
      }
      char c2 = base64[detachPos++];
      if (!Base64Decoder.isBase64Char(c2)) {
        return null;
      }
      char c3 = base64[detachPos++];
      if (!Base64Decoder.isBase64Char(c3)) {
        return null;
      }
      char c4 = base64[detachPos++];
      if (!Base64Decoder.isBase64Char(c4)) {
        return null;
      }
      byte[] d = Base64Decoder.decodeTable;
      byte d1 = d[c1];
      byte d2 = d[c2];
      byte d3 = d[c3];
      byte d4 = d[c4];
      // Four 6-bit values form 24 bits that are split into three bytes; (d3 >> 2) & 15 keeps the
      // middle bits.
      decoded[writePos++] = (byte) (d1 << 2 | d2 >> 4);
      decoded[writePos++] = (byte) ((d2 & 15) << 4 | d3 >> 2 & 15);
      decoded[writePos++] = (byte) (d3 << 6 | d4);
    }

    // last quadruple, possibly padded
    char c1 = base64[detachPos++];
    if (!Base64Decoder.isBase64Char(c1)) {
      return null;
    }
    char c2 = base64[detachPos++];
    if (!Base64Decoder.isBase64Char(c2)) {
      return null;
    }
    byte[] d = Base64Decoder.decodeTable;
    byte d1 = d[c1];
    byte d2 = d[c2];
    char c3 = base64[detachPos];
    char c4 = base64[detachPos + 1];
    // Example "TWE=": T=19, W=22, E=4 gives 19<<2|22>>4 = 77 and (22&15)<<4|4>>2 = 97; since 4&3
    // is 0, two bytes are returned.
    if (Base64Decoder.isBase64Char(c3) && Base64Decoder.isBase64Char(c4)) {
      byte d3 = d[c3];
      byte d4 = d[c4];
      decoded[writePos] = (byte) (d1 << 2 | d2 >> 4);
      decoded[writePos + 1] = (byte) ((d2 & 15) << 4 | d3 >> 2 & 15);
      decoded[writePos + 2] = (byte) (d4 | d3 << 6);
      return decoded;
    }
    if (Base64Decoder.isPadding(c3) && Base64Decoder.isPadding(c4)) {
      // With "==" only one byte is kept, so the low four bits of d2 must be zero; otherwise the
      // result is null.
      if ((d2 & 15) != 0) {
        return null;
      }
      int buffLen = quadruple * 3;
      byte result[] = new byte[buffLen + 1];
      System.arraycopy(decoded, 0, result, 0, buffLen);
      result[writePos] = (byte) (d1 << 2 | d2 >> 4);
      return result;
    }
    if (!Base64Decoder.isPadding(c3) && Base64Decoder.isPadding(c4)) {
      byte d3 = d[c3];
      if ((d3 & 3) != 0) {
        return null;
      }
      int buffLen = quadruple * 3;
      byte result[] = new byte[buffLen + 2];
      System.arraycopy(decoded, 0, result, 0, buffLen);
      result[writePos] = (byte) (d1 << 2 | d2 >> 4);
      result[writePos + 1] = (byte) (d3 >> 2 & 15 | (d2 & 15) << 4);
      return result;
    }
    // A padding character in the third place followed by a letter in the fourth is rejected.
    return null;
  }

  /**
   * Characters at 128 or above are rejected before the table lookup, which keeps the index inside
   * the table.
   */
  public static boolean isBase64Char(char c) {
    return ((c < 128) && (Base64Decoder.decodeTable[c] != -1));
  }

  public static boolean isPadding(char c) {
    return c == '=';
  }
}

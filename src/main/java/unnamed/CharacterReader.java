package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

import org.jsoup.UncheckedIOException;
import org.jsoup.helper.Validate;

/**
 CharacterReader consumes characters from a buffered Reader.
 */
public final class CharacterReader {
    public static final char EOF = (char) -1;
    private static final int maxStringCacheLen = 12;
    static final int readAheadLimit = (int) (24 * 1024);
    private static final int maxBufferLen = 1024 * 32;
    public final char[] buffer;
    public final Reader reader;
    public int bufLength;
    public int bufOffset;
    public int bufPos;
    public int bufferLimit;
    public boolean eof;
    public int markPos = -1;
    /**
     * The length must stay a power of two, because cacheString() picks the slot with hash &
     * (length - 1).
     */
    public final String[] stringCache = new String[512]; // holds reused strings, to lessen garbage

    public CharacterReader(Reader input, int sz) {
        Validate.notNull(input);
        // Mark support is required, because bufferUp() marks the reader, reads ahead, then resets
        // to that mark.
        Validate.isTrue(input.markSupported());
        reader = input;
        // The buffer is capped at maxBufferLen (32768) chars, whatever size is asked for.
        buffer = new char[sz > maxBufferLen ? maxBufferLen : sz];
        bufferUp();
    }

    /**
     * Caches short strings to reduce garbage. On hash collisions the cached entry is replaced by a new string.
     */
    public static String cacheString(final char[] charBuf, final String[] stringCache, final int start, final int count) {
        // Strings longer than 12 chars are never cached, and an empty range returns "" without
        // touching the cache.
        if (count > maxStringCacheLen)
            return new String(charBuf, start, count);
        if (count < 1)
            return "";

        // calculate hash:
        int hash = 0;
        int offset = start;
        for (int i = 0; i < count; i++) {
            hash = 31 * hash + charBuf[offset++];
        }

        // get from cache
        final int index = hash & stringCache.length - 1;
        String cached = stringCache[index];

        if (cached == null) { // miss, add
            cached = new String(charBuf, start, count);
            stringCache[index] = cached;
        } else { // hashcode hit, check equality
            boolean equal = false;
            // A different length cannot match, so the char loop only runs when the lengths agree.
            if (count == cached.length()) {
                equal = true;
                int i = start;
                int j = 0;
                int remaining = count;
                while (remaining-- != 0) {
                    if (charBuf[i++] != cached.charAt(j++)) {
                        equal = false;
                        break;
                    }
                }
            }
            if (equal) { // hit
                return cached;
            } else { // hashcode conflict
                // On a collision the newer string takes the slot, so each slot holds one entry at
                // most.
                cached = new String(charBuf, start, count);
                stringCache[index] = cached; // update the cache
            }
        }
        return cached;
    }


    @Override
    public String toString() {
        // Only the unread part of the current buffer, not the whole input.
        return new String(buffer, bufPos, bufLength - bufPos);
    }

    /**
     * Gets the current cursor position in the content.
     *
     * @return current position
     */
    public int getPos() {
        return bufOffset + bufPos;
    }

    /**
     * Tests if the buffer has been fully read.
     *
     * @return true if at end of file
     */
    public final boolean isAtEnd() {
        return bufPos >= bufLength;
    }

    /**
     * Steps back inside the current buffer only. It cannot cross a refill, because bufferUp()
     * rebases bufPos to 0.
     */
    public void unconsume() {
        if (bufPos < 1)
            throw new UncheckedIOException(new IOException("No buffer left to unconsume"));

        bufPos--;
    }

    /**
     * Moves the current position by one.
     */
    public void advance() {
        bufPos++;
    }

    /**
     * Returns the number of characters between the current position and the next instance of the input sequence
     *
     * @param seq scan target sequence
     * @return offset between current position and next instance of target sequence. -1 if not found.
     */
    public int nextIndexOf(CharSequence seq) {
        bufferUp();
        // doesn't handle scanning for surrogates
        char startChar = seq.charAt(0);
        // Only the loaded buffer is searched, so a match beyond bufLength is reported as -1. An
        // empty seq throws at charAt(0).
        for (int offset = bufPos; offset < bufLength; offset++) {
            // scan to first instance of startchar:
            if (startChar != buffer[offset])
                while (++offset < bufLength && startChar != buffer[offset]) ;
            // Example: with buffer "xxab", bufPos 0 and seq "ab", offset becomes 2 and last 4, so
            // this returns 2.
            int i = offset + 1;
            int last = i + seq.length() - 1;
            // Keeps the comparison below from reading past bufLength.
            if (offset < bufLength && last <= bufLength) {
                for (int j = 1; i < last && seq.charAt(j) == buffer[i]; i++, j++) ;
                if (i == last) // found full sequence
                    return offset - bufPos;
            }
        }
        return -1;
    }

    /**
     * Reads characters up to the specific char.
     *
     * @param c the delimiter
     * @return the chars read
     */
    public String consumeTo(char c) {
        bufferUp();
        int offset = -1;
        for (int i = bufPos; i < bufLength; i++) {
            if (c == buffer[i]) {
                offset = i - bufPos;
                break;
            }
        }
        if (offset != -1) {
            // The position is left on the delimiter, not after it. If c is absent, the rest of the
            // buffer is consumed.
            String consumed = cacheString(buffer, stringCache, bufPos, offset);
            bufPos += offset;
            return consumed;
        } else {
            return consumeRemainder();
        }
    }

    /**
     Read the contents of the buffer up until one of the specified chars. If the contents was empty or the first char is
     one of the targets, will return empty.
     */
    public String consumeToAny(final char... chars) {
        bufferUp();
        int start = bufPos;
        // This holds the end index (bufLength), not a count.
        int remaining = bufLength;
        final char[] val = buffer;

        OUTER:
        while (bufPos < remaining) {
            for (char c : chars) {
                if (val[bufPos] == c)
                    break OUTER;
            }
            bufPos++;
        }

        // Returns "" when the first char is already a target or the buffer is empty.
        return bufPos > start ? cacheString(buffer, stringCache, start, bufPos - start) : "";
    }

    /**
     Read the contents of the buffer up until the first char in the specified sorted char set. You must pre-sort the set. If the
     contents was empty or the first char is in the set, will return empty string.
     */
    public String consumeToAnySorted(final char... chars) {
        bufferUp();
        int start = bufPos;
        int remaining = bufLength;
        final char[] val = buffer;

        while (bufPos < remaining) {
            // binarySearch needs chars sorted ascending. Unsorted input can miss a target and
            // consume past it.
            if (Arrays.binarySearch(chars, val[bufPos]) >= 0)
                break;
            bufPos++;
        }

        return bufPos > start ? cacheString(buffer, stringCache, start, bufPos - start) : "";
    }

    /**
     * Read letters up to the next non-letter char.
     *
     * @return contiguous string of letters.
     */
    public String consumeLetters() {
        bufferUp();
        int start = bufPos;
        while (bufPos < bufLength) {
            char c = buffer[bufPos];
            // The ASCII ranges are tested first, and Character.isLetter covers other letters.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || Character.isLetter(c))
                bufPos++;
            else
                break;
        }

        return cacheString(buffer, stringCache, start, bufPos - start);
    }

    public String consumeRemainder() {
        bufferUp();
        String consumed = cacheString(buffer, stringCache, bufPos, bufLength - bufPos);
        bufPos = bufLength;
        return consumed;
    }

    /**
     * Pulls more data from the Reader into the read-ahead buffer.
     * This is a no-op at end of input or while the position is before the buffer limit.
     */
    public final void bufferUp() {
        // The reader is only touched again once bufPos reaches bufferLimit (at most 24K) or later.
        if (eof || bufPos < bufferLimit)
            return;

        try {
            final long pos = bufPos;
            // The reader sits at the previous mark, which is the start of the current buffer.
            // Skipping bufPos chars lines it up with the cursor.
            long offset = reader.skip(bufPos);
            // The read-ahead limit covers a full buffer, so reset() stays valid after filling it.
            reader.mark(maxBufferLen);

            int read = 0;

            // Keeps reading until more than 1024 chars are in, or the reader returns -1 or 0.
            while (read <= 1024) {
                int thisRead = reader.read(buffer, read, buffer.length - read);
                if (thisRead == -1)
                    eof = true;
                if (thisRead <= 0)
                    break;

                read += thisRead;
            }
            // Rewinds to the new buffer start, so the next refill can skip from there.
            reader.reset();

            if (read > 0) {
                // The skip must have moved the full distance, or buffer positions would not match
                // the input.
                Validate.isTrue(offset == pos);
                bufLength = read;
                // Keeps getPos() absolute across refills.
                bufOffset += bufPos;
                bufPos = 0;
                // Positions are rebased to 0, so an earlier mark no longer points at the same
                // char.
                markPos = -1;
                bufferLimit = bufLength > readAheadLimit ? readAheadLimit : bufLength;
            }

        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the next character without advancing the position.
     *
     * @return the next character without advancing the position.
     */
    public char peek() {
        bufferUp();
        return isAtEnd() ? EOF : buffer[bufPos];
    }

    /**
     * Returns the next character, and advances the cursor position.
     *
     * @return the next character
     */
    public char consume() {
        bufferUp();
        // Advances even at the end, so bufPos can pass bufLength. This is why isAtEnd() uses >=.
        char val = isAtEnd() ? EOF : buffer[bufPos];
        bufPos++;
        return val;
    }

    /**
     * Rewind the current read cursor to the mark.
     */
    public void rewindToMark() {
        // A mark can be used once. Rewinding clears it.
        if (markPos == -1)
            throw new UncheckedIOException(new IOException("Mark invalid"));

        bufPos = markPos;
        markPos = -1;
    }

    /**
     Check if the current char is one of the provided chars.
     */
    public boolean matchesAny(final char... seq) {
        if (isEmpty())
            return false;

        bufferUp();
        char c = buffer[bufPos];
        for (char seek : seq) {
            if (seek == c)
                return true;
        }
        return false;
    }

    public boolean matchesLetter() {
        if (isEmpty())
            return false;
        // isEmpty() has already run bufferUp(), so bufPos is in range here.
        char c = buffer[bufPos];
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || Character.isLetter(c);
    }

    public boolean matchConsume(String seq) {
        bufferUp();
        bufferUp();
        int scanLength = seq.length();
        // Too little buffered input counts as no match, and the loop then never indexes past
        // bufLength.
        boolean matched = scanLength <= bufLength - bufPos;
        for (int offset = 0; matched && offset < scanLength; offset++)
            if (seq.charAt(offset) != buffer[bufPos + offset])
                matched = false;
        if (matched) {
            bufPos += seq.length();
            return true;
        } else {
            return false;
        }
    }

    public boolean matchConsumeIgnoreCase(String seq) {
        bufferUp();
        int scanLength = seq.length();
        boolean matched = scanLength <= bufLength - bufPos;
        for (int offset = 0; matched && offset < scanLength; offset++) {
            // Compares one char at a time after upper-casing both sides. Case mappings that change
            // length are not matched.
            char upScan = Character.toUpperCase(seq.charAt(offset));
            char upTarget = Character.toUpperCase(buffer[bufPos + offset]);
            if (upScan != upTarget)
                matched = false;
        }
        if (matched) {
            bufPos += seq.length();
            return true;
        } else {
            return false;
        }
    }

    public boolean matches(char c) {
        return !isEmpty() && buffer[bufPos] == c;
    }

    /**
     * Checks if the queue has run out of data to read.
     *
     * @return if the queue is empty
     */
    public boolean isEmpty() {
        bufferUp();
        return isAtEnd();
    }
}

/*
 * Holds a DNS record's data as raw bytes made of length-prefixed strings and renders them as one
 * quoted text. writeTo writes the bytes back unchanged. getJoinedText decodes the strings and
 * joins them only on first use, caching both results in transient fields so later calls and
 * toString reuse them.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ByteStringList extends DnsRdata {
    public final byte[] data;
    /**
     * Cache of the " / "-joined form; null until getJoinedText first runs.
     */
    public transient String joinedText;
    /**
     * Unmodifiable list of the decoded strings, built once on the way to joinedText.
     */
    public transient List<String> strings;

    public ByteStringList(byte[] bytes) {
        this.data = bytes;
    }

    @Override
    public String toString() {
        return TextBuilder.of("\"").append(getJoinedText()).append("\"").toString();
    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.write(this.data);
    }

    public String getJoinedText() {
        if (this.joinedText == null) {
            StringBuilder sb = new StringBuilder();
            if (this.strings == null) {
                // Each entry is a length byte followed by that many bytes
                ArrayList chunks = new ArrayList();
                int i = 0;
                while (true) {
                    byte[] bytes = this.data;
                    // Empty data gives no chunks, an empty list and an empty joined text.
                    if (i >= bytes.length) {
                        break;
                    }
                    int start = i + 1;
                    // The length byte is masked with 255 so it reads unsigned, 0 to 255. For
                    // example, data {2,'h','i',1,'x'} gives chunk "hi" (start 1, end 3), then "x"
                    // (start 4, end 5), and i = 5 ends the loop.
                    int end = (bytes[i] & 255) + start;
                    chunks.add(Arrays.copyOfRange(bytes, start, end));
                    i = end;
                }
                ArrayList decoded = new ArrayList(chunks.size());
                Iterator iterator = chunks.iterator();
                while (iterator.hasNext()) {
                    byte[] chunk = (byte[]) iterator.next();
                    try {
                        decoded.add(new String(chunk, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // Java requires every JVM to support UTF-8, so this branch is not expected
                        // to run.
                        throw new AssertionError(e);
                    }
                }
                this.strings = Collections.unmodifiableList(decoded);
            }
            Iterator<String> stringIterator = this.strings.iterator();
            while (stringIterator.hasNext()) {
                sb.append(stringIterator.next());
                // The separator goes only between entries, so ["hi","x"] joins to "hi / x" and a
                // single entry gets none.
                if (stringIterator.hasNext()) {
                    sb.append(" / ");
                }
            }
            this.joinedText = sb.toString();
        }
        return this.joinedText;
    }
}

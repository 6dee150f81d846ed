/*
 * Holds RDATA as raw bytes, written unchanged to a stream and shown as Base64 text.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import org.minidns.util.Base64;

/**
 * Simple class for keeping RDATA in byte[] form.
 */
public class RawBytesValue extends DnsRdata {

    public final byte[] bytes;

    /**
     * Base64 text built on the first toString call and reused afterwards; transient, so
     * serialization skips it.
     */
    public transient String cachedString;

    public RawBytesValue(byte[] bytes) {
        super();
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        if (cachedString == null) {
            cachedString = Base64.encodeToString(bytes);
        }
        return cachedString;
    }

    @Override
    public void writeTo(DataOutputStream os) throws IOException {
        os.write(bytes);
    }
}

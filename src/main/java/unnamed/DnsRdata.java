/*
 * Base for DNS record data that compares and hashes records by their serialized bytes: each
 * subclass writes itself through writeTo, and the first equals or hashCode call encodes it once
 * and caches the bytes in encoded. Two records with the same bytes are therefore equal even when
 * their classes differ.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class DnsRdata {

    /**
     * Writes the raw record data of this record into the output stream.
     *
     * @param dos the output stream.
     * @throws IOException if an I/O error occurs.
     */
    public abstract void writeTo(DataOutputStream dos) throws IOException;

    public byte[] encoded;
    /**
     * Transient, so it is not serialized; computed lazily from encoded.
     */
    public transient Integer cachedHash;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DnsRdata)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        DnsRdata other = (DnsRdata) obj;
        // Both sides must be encoded before comparing, since encoded stays null until first
        // needed.
        other.ensureEncoded();
        this.ensureEncoded();
        return Arrays.equals(this.encoded, other.encoded);
    }

    @Override
    public final int hashCode() {
        if (cachedHash == null) {
            this.ensureEncoded();
            cachedHash = Arrays.hashCode(encoded);
        }
        return cachedHash;
    }

    public final void ensureEncoded() {
        // Encodes at most once; the cached bytes are reused on every later call.
        if (encoded != null) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            writeTo(dos);
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not fail, so an IOException here can only
            // come from writeTo and is turned into an AssertionError.
            throw new AssertionError(e);
        }
        this.encoded = baos.toByteArray();
    }
}

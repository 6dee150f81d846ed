/*
 * DNS record data for a signature: covered type, label count, algorithm and signature bytes. The
 * constructor resolves the algorithm byte through DnssecConstants. toString prints the fields
 * space-separated with the signature in Base64, and writeTo emits them in that same order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import org.minidns.constants.DnssecConstants;
import org.minidns.util.Base64;

public class SignatureRdata
        extends DnsRdata
{

    public final short typeCovered;

    public final byte labels;

    /**
     * The security algorithm used for the signature.
     */
    public final DnssecConstants.SignatureAlgorithm algorithm;

    /**
     * The cryptographic signature.
     */
    public final byte[] signature;

    public SignatureRdata(short typeCovered, byte labels, byte algorithmNumber, byte[] signature) {
        DnssecConstants.SignatureAlgorithm algorithm = DnssecConstants.SignatureAlgorithm.forByte(algorithmNumber);
        byte number = algorithm != null ? algorithm.number : algorithmNumber;

        this.typeCovered = typeCovered;
        this.labels = labels;
        this.algorithm = algorithm;
        this.signature = signature;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((int) typeCovered)
                .append(' ')
                .append((int) labels)
                .append(' ')
                .append(algorithm).append(' ')
                .append(Base64.encodeToString(signature));
        return sb.toString();
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        // DataOutputStream writes big-endian, so the type takes two bytes, followed by one byte
        // each for labels and the algorithm number.
        dos.writeShort(typeCovered);
        dos.writeByte(labels);
        dos.writeByte(algorithm.number);
        // The signature bytes follow with no length prefix, so a reader takes their size from the
        // record length.
        dos.write(signature);
    }
}

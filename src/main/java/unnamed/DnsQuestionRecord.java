/*
 * DNS record data with a numeric type and a name; it prints as "type name." and writes a 16-bit
 * type followed by the encoded name.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import org.minidns.dnsname.DnsName;

public class DnsQuestionRecord extends DnsRdata {

    public final int type;
    public final DnsName name;

    public DnsQuestionRecord(int type, DnsName name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return type + " " + name + '.';
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        // writeShort keeps only the low 16 bits of type.
        dos.writeShort(type);
        name.writeToStream(dos);
    }
}

/*
 * Base for DNS record data made of one domain name, written in wire form by DnsName and printed
 * with a trailing dot.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import org.minidns.dnsname.DnsName;

public abstract class NamedDnsRecord extends DnsRdata {
    /**
     * The DNS name held by this record.
     */
    public final DnsName dnsName;

    public NamedDnsRecord(DnsName dnsName) {
        this.dnsName = dnsName;
    }

    @Override
    public String toString() {
        return dnsName + ".";
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        dnsName.writeToStream(dos);
    }
}

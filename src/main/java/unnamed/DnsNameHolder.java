/*
 * A NamedDnsRecord subtype that only forwards its DnsName to the superclass.
 */
package unnamed;

import org.minidns.dnsname.DnsName;

public class DnsNameHolder extends NamedDnsRecord {
    public DnsNameHolder(DnsName dnsName) {
        super(dnsName);
    }
}

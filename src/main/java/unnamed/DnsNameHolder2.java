/*
 * Record type that passes its DNS name straight to the named-record base class.
 */
package unnamed;

import org.minidns.dnsname.DnsName;

public class DnsNameHolder2 extends NamedDnsRecord {
    public DnsNameHolder2(DnsName name) {
        super(name);
    }
}

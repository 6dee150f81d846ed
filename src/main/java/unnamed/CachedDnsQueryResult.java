/*
 * DNS query result built from a query method, a question message and an answer message, which go
 * straight to the minidns base class.
 */
package unnamed;

import java.net.InetAddress;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;

public class CachedDnsQueryResult extends DnsQueryResult {

    public CachedDnsQueryResult(InetAddress inetAddress, int rttMillis, QueryMethod method, DnsMessage question, DnsMessage answer) {
        super(method, question, answer);

    }
}

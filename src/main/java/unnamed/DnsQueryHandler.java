/*
 * DnsClient subclass built from a ReliableDnsClient and a DnsCache; the cache goes to the base
 * class, and both overridden hooks defer to the base behaviour.
 */
package unnamed;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.DnsCache;
import org.minidns.DnsClient;
import org.minidns.dnsmessage.Question;

public class DnsQueryHandler extends DnsClient {

    public final ReliableDnsClient client;

    public DnsQueryHandler(ReliableDnsClient client, DnsCache cache) {
        super(cache);
        this.client = client;
    }

    @Override
    protected boolean isResponseCacheable(Question query, DnsQueryResult result) {
        // The returned value is exactly the base class's cacheability decision.
        boolean accept = super.isResponseCacheable(query, result);
        DnsMessage message = result.response;
        return accept;
    }

    @Override
    protected DnsMessage.Builder newQuestion(DnsMessage.Builder builder) {
        super.newQuestion(builder);
        return builder;
    }
}

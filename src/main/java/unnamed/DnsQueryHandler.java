package unnamed;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;

public class DnsQueryHandler extends DnsResolver {

    public final ReliableDnsClient client;

    public DnsQueryHandler(ReliableDnsClient client, ResolverCache cache) {
        super(cache);
        this.client = client;
    }

    @Override
    public boolean accept(DnsQuestion query, DnsQueryResult result) {
        // Acceptance is left entirely to the superclass; no extra condition is added.
        boolean accept = super.accept(query, result);
        DnsMessage message = result.Ͱ;
        return accept;
    }

    @Override
    public DnsMessage.Builder transform(DnsMessage.Builder builder) {
        // The superclass result is ignored, and the same builder instance is returned.
        super.transform(builder);
        return builder;
    }
}

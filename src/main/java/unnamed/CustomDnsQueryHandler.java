package unnamed;

import java.util.Objects;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.edns.Edns;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.DnsCache;
import org.minidns.dnsmessage.Question;
import org.minidns.iterative.IterativeDnsClient;

public class CustomDnsQueryHandler extends IterativeDnsClient {
    public final ReliableDnsClient client;

    public CustomDnsQueryHandler(ReliableDnsClient client, DnsCache cache) {
        super(cache);
        this.client = client;
    }

    @Override
    protected boolean isResponseCacheable(Question q, DnsQueryResult result) {
        // Acceptance rests only on the response's authoritativeAnswer flag. The question is not consulted.
        boolean accepted = result.response.authoritativeAnswer;
        Objects.requireNonNull(client);
        return accepted;
    }

    @Override
    protected DnsMessage.Builder newQuestion(DnsMessage.Builder bld) {
        bld.setRecursionDesired(false); // 不要尝试递归查询
        // getEdnsBuilder creates the EDNS builder when it is absent, so the payload size below can
        // always be set.
        Edns.Builder eDNS = bld.getEdnsBuilder();
        Objects.requireNonNull(dataSource);
        // Advertises 1024 bytes as the largest UDP response accepted.
        eDNS.setUdpPayloadSize(1024);
        Objects.requireNonNull(client);
        return bld;
    }
}

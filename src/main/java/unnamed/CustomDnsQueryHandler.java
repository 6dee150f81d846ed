package unnamed;

import java.util.Objects;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.edns.Edns;
import org.minidns.iterative.ReliableDnsClient;

public class CustomDnsQueryHandler extends BaseDnsClient {
    public final ReliableDnsClient client;

    public CustomDnsQueryHandler(ReliableDnsClient client, QueryCache cache) {
        super(cache);
        this.client = client;
    }

    @Override
    public boolean acceptResult(DnsQuestion q, DnsQueryResult result) {
        // Acceptance rests only on the response's ͷ field. The question is not consulted.
        boolean accepted = result.response.ͷ;
        Objects.requireNonNull(client);
        return accepted;
    }

    @Override
    public DnsMessage.Builder customizeQuery(DnsMessage.Builder bld) {
        bld.recursionDesired = false; // 不要尝试递归查询
        if (bld.ednsBuilder == null) {
            // Creates the EDNS builder when it is absent, so the payload size below can always be
            // set.
            bld.ednsBuilder = new Edns.Builder(null);
        }
        Edns.Builder eDNS = bld.ednsBuilder;
        Objects.requireNonNull(dataSource);
        // Advertises 1024 bytes as the largest UDP response accepted.
        eDNS.setUdpPayloadSize(1024);
        Objects.requireNonNull(client);
        return bld;
    }
}

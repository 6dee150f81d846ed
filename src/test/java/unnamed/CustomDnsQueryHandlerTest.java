package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.dnsqueryresult.StandardDnsQueryResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Record;

import java.net.InetAddress;

public class CustomDnsQueryHandlerTest {
    private final CustomDnsQueryHandler handler = new CustomDnsQueryHandler(new ReliableDnsClient(), null);
    private final Question question = new Question("example.org", Record.TYPE.A);

    private DnsQueryResult result(boolean authoritative) {
        DnsMessage query = DnsMessage.builder().setQuestion(question).build();
        DnsMessage response = DnsMessage.builder().setQuestion(question).setAuthoritativeAnswer(authoritative).build();
        return new StandardDnsQueryResult(InetAddress.getLoopbackAddress(), 53,
                DnsQueryResult.QueryMethod.udp, query, response);
    }

    @Test
    public void queriesAskNoRecursionWithA1024BytePayload() {
        DnsMessage built = handler.newQuestion(DnsMessage.builder().setQuestion(question).setRecursionDesired(true)).build();
        assertFalse(built.recursionDesired);
        assertEquals(1024, built.getEdns().udpPayloadSize);
    }

    @Test
    public void onlyAuthoritativeAnswersAreCached() {
        assertTrue(handler.isResponseCacheable(question, result(true)));
        assertFalse(handler.isResponseCacheable(question, result(false)));
    }
}

/*
 * Holds the data of a DNS SOA record: the primary name server, the responsible mailbox name, the
 * serial, and the refresh, retry, expire and minimum values. It renders these as zone-file style
 * text and writes them to a stream in wire order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import org.minidns.dnsname.DnsName;

public class SoaRecord extends DnsRdata {
    public final DnsName mname;
    public final DnsName rname;
    public final long serial;
    public final int refresh;
    public final int retry;
    public final int expire;
    public final long minimum;

    public SoaRecord(DnsName mname, DnsName rname, long serial, int refresh, int retry, int expire, long minimum) {
        this.mname = mname;
        this.rname = rname;
        this.serial = serial;
        this.refresh = refresh;
        this.retry = retry;
        this.expire = expire;
        this.minimum = minimum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each name is followed by a dot and a space, and the five numbers are separated by single
        // spaces.
        sb.append(mname).append(". ").append(rname).append(". ").append(serial).append(' ').append(refresh).append(' ').append(retry).append(' ').append(expire).append(' ').append(minimum);
        return sb.toString();
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        mname.writeToStream(dos);
        rname.writeToStream(dos);
        // serial and minimum are held as long but written as 32-bit ints. The cast keeps only the
        // low 32 bits, so 4294967295 is written as the four bytes 0xFFFFFFFF.
        dos.writeInt((int) serial);
        dos.writeInt(refresh);
        dos.writeInt(retry);
        dos.writeInt(expire);
        dos.writeInt((int) minimum);
    }
}

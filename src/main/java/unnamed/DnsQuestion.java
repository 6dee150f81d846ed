package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.minidns.dnsname.DnsName;
import org.minidns.record.Record;

/**
 * A DNS question, consisting of a name, a type, and a class.
 */
public class DnsQuestion {

    /**
     * The name.
     */
    public final DnsName name;

    /**
     * The type.
     */
    public final Record.TYPE type;

    /**
     * The class.
     */
    public final Record.CLASS clazz;

    /**
     * A boolean flag indicating if this is a unicast question.
     */
    public final boolean unicast;
    public byte[] wireCache;

    /**
     * Reads the name, then type and class as unsigned 16-bit values. unicast is always false on
     * this path.
     */
    public DnsQuestion(DataInputStream dis, byte[] data) throws IOException {
        this.name = DnsName.parse(dis, data);
        this.type = Record.TYPE.getType(dis.readUnsignedShort());
        this.clazz = Record.CLASS.getClass(dis.readUnsignedShort());

        unicast = false;
    }

    public DnsQuestion(DnsName name, Record.TYPE type) {
        this.name = name;
        this.type = type;
        this.clazz = Record.CLASS.IN;
        this.unicast = false;
    }

    /**
     * Two questions are equal exactly when their wire bytes match. That covers name, type, class
     * and the unicast bit.
     */
    @Override
    public boolean equals(Object obj) {
        // We will compare the wire format of this question and the other question.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsQuestion)) {
            return false;
        }

        DnsQuestion other = (DnsQuestion) obj;
        return Arrays.equals(toWireFormat(), other.toWireFormat());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toWireFormat());
    }

    @Override
    public String toString() {
        // Uses the ACE form of the name, so non-ASCII labels print encoded.
        return name.getRawAce() + ".\t" + clazz + "\t" + type;
    }

    public byte[] toWireFormat() {
        // The bytes are built once and reused. This relies on name, type, class and unicast never
        // changing after construction.
        if (wireCache != null) {
            return wireCache;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            name.writeToStream(dos);
            dos.writeShort(type.getValue());
            // The unicast flag is bit 15 of the class field, e.g. class IN (1) with unicast
            // becomes 0x8001.
            dos.writeShort(clazz.getValue() | (unicast ? (1 << 15) : 0));
            dos.flush();
        }
        catch (IOException e) {
            // This should never happen.
            throw new RuntimeException(e);
        }

        wireCache = baos.toByteArray();
        return wireCache;
    }
}

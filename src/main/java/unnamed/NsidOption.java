/*
 * EDNS NSID option carrying raw payload bytes; the no-argument constructor gives an empty payload.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import org.minidns.edns.Edns;
import org.minidns.edns.EdnsOption;
import org.minidns.util.Hex;

public class NsidOption extends EdnsOption {

    static {
        new NsidOption();
    }

    public NsidOption() {
        // Zero-length payload, as sent in a request that asks a server for its identifier.
        super(new byte[0]);
    }

    public NsidOption(byte[] d) {
        super(d);
    }

    @Override
    protected CharSequence asTerminalOutputInternal() {
        // Hex keeps non-printable payload bytes readable in terminal output.
        return Hex.from(optionData);
    }

    @Override
    public Edns.OptionCode getOptionCode() {
        return Edns.OptionCode.NSID;
    }

    @Override
    protected CharSequence toStringInternal() {
        // Decodes the payload as US-ASCII here, while asTerminalOutputInternal uses hex.
        return TextBuilder.of(Edns.OptionCode.NSID + ": ").append(new String(optionData, StandardCharsets.US_ASCII)).toString();
    }
}

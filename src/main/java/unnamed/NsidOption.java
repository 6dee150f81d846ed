package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.nio.charset.StandardCharsets;

import org.minidns.edns.Edns;

public class NsidOption extends EdnsOption {

    static {
        // Creates and discards one instance when the class loads.
        new NsidOption();
    }

    public NsidOption() {
        // Empty payload.
        super(new byte[0]);
    }

    public NsidOption(byte[] d) {
        super(d);
    }

    @Override
    public CharSequence getValue() {
        return UsageStatsUtils.bytesToText(data);
    }

    @Override
    public Edns.OptionCode getOptionCode() {
        return Edns.OptionCode.NSID;
    }

    @Override
    public CharSequence getDescription() {
        // Decodes the payload as US-ASCII here, while getValue uses bytesToText.
        return TextBuilder.of(Edns.OptionCode.NSID + ": ").append(new String(data, StandardCharsets.US_ASCII)).toString();
    }
}

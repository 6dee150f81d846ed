/*
 * Accepts a directory entry only when its name begins with the prefix, using case-sensitive
 * String.startsWith; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(FileScanner scanner, String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File f, String fName) {
        return fName.startsWith(prefix);
    }
}

/*
 * Shared, stateless comparator that sorts files newest first by lastModified.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileLastModifiedComparator implements Comparator {
    public static final FileLastModifiedComparator INSTANCE = new FileLastModifiedComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        // The arguments are swapped to get descending order; a missing file reports 0 and so sorts
        // last.
        return Long.compare(file2.lastModified(), file1.lastModified());
    }
}

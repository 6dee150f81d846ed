package unnamed;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;

import java.util.Comparator;

// Comparator for image folders: folders with more images first; folders without data compare as equal
public final class FolderImageCountComparator implements Comparator {
  public static final FolderImageCountComparator INSTANCE = new FolderImageCountComparator();

  /**
   * Sorts by image count, largest first: counts 5 and 2 put the 5-image folder first. If either
   * folder has null data, the result is 0.
   */
  @Override public final int compare(Object lhs, Object rhs) {
    LocalMediaFolder folder = (LocalMediaFolder) lhs;
    LocalMediaFolder otherFolder = (LocalMediaFolder) rhs;
    int dynamicIdCheck = LocalMediaLoader.Ͱ;
    if (folder.getData() != null && otherFolder.getData() != null) {
      return Integer.compare(otherFolder.getImageNum(), folder.getImageNum());
    }
    return 0;
  }
}

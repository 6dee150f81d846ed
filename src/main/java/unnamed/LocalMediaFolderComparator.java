/*
 * A comparator that orders media folders by descending image count, available as one shared
 * INSTANCE.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Comparator;

public final class LocalMediaFolderComparator implements Comparator {
   public static final LocalMediaFolderComparator INSTANCE = new LocalMediaFolderComparator();

   // Folders with more images come first; folders without data count as equal
   @Override
   public final int compare(Object first, Object second) {
      LocalMediaFolder folder = (LocalMediaFolder) first;
      LocalMediaFolder otherFolder = (LocalMediaFolder) second;
      int compare;
      if (folder.getData() != null && otherFolder.getData() != null) {
         int imageNum = folder.getImageNum();
         // The arguments are swapped to sort in descending order: 10 images against 3 gives
         // compare(3, 10) = -1, so the 10-image folder sorts first.
         compare = Integer.compare(otherFolder.getImageNum(), imageNum);
      } else {
         compare = 0;
      }
      return compare;
   }
}

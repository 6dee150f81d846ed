/*
 * Parcelable record of a list entry that holds a sort order, a kind, a title, content text and an
 * icon resource id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedListItem implements Parcelable {
    public int sortOrder;
    public int kind;
    public String title;
    public String content;
    /**
     * Icon shown for the entry in the quick-start grid.
     */
    public int iconRes;

    public SavedListItem() {}

    /**
     * With this constructor sortOrder and iconRes keep their default value of 0.
     */
    public SavedListItem(String title, String content, int kind) {
        this.title = title;
        this.content = content;
        this.kind = kind;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: sortOrder, kind, title, content,
     * iconRes. Changing one side without the other misreads every later field.
     */
    public SavedListItem(Parcel in) {
        sortOrder = in.readInt();
        kind = in.readInt();
        title = in.readString();
        content = in.readString();
        iconRes = in.readInt();
    }

    public static final Creator<SavedListItem> CREATOR = new Creator<SavedListItem>() {
        @Override
        public SavedListItem createFromParcel(Parcel in) {
            return new SavedListItem(in);
        }

        @Override
        public SavedListItem[] newArray(int size) {
            return new SavedListItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sortOrder);
        dest.writeInt(kind);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(iconRes);
    }
}

/*
 * A VersionedParcel stored in an Android Parcel, where each field is framed by a size int and an
 * id int. setOutputField writes a zero size and the id and records the header position.
 * closeField, which runs when the next field starts, writes the true size back into that header.
 * readField moves from header to header using those sizes until it reaches the requested id,
 * stopping at endOffset. Sub-parcels share the same Parcel and reflection caches, with a deeper
 * indent prefix.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;
import androidx.collection.ArrayMap;

public class ParcelVersionedParcel
  extends VersionedParcel
{
  /**
   * Maps a field id to the position of its size header, so closeField can write the size back.
   */
  public final SparseIntArray fieldPositions = new SparseIntArray();
  /**
   * Id of the field that is still open; -1 means none, and closeField then does nothing.
   */
  public int currentFieldId = -1;
  public final int endOffset;
  public final Parcel parcel;
  public final String prefix;
  /**
   * Position of the next field header to read; it starts at startOffset.
   */
  public int readOffset = 0;
  /**
   * Id found in the most recently read header; -1 before any header has been read.
   */
  public int nextFieldId = -1;
  public final int startOffset;
  
  
  public ParcelVersionedParcel(Parcel parcel) {
      // Covers the parcel from its current position to dataSize, with an empty prefix and new
      // caches.
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
      super(readCache, writeCache, parcelizerCache);
      this.parcel = parcel;
      this.startOffset = offset;
      this.endOffset = end;
      this.readOffset = offset;
      this.prefix = prefix;
  }
  
  // Writes the size of the field that is still open into its header.
  @Override
  public void closeField() {
      int i = this.currentFieldId;
      if (i >= 0) {
        int j = this.fieldPositions.get(i);
        i = this.parcel.dataPosition();
        this.parcel.setDataPosition(j);
        // The size counts the 8-byte header itself. A header at 100 and data ending at 120 store
        // 20, so the reader's readOffset + 20 lands on the next header.
        this.parcel.writeInt(i - j);
        // Restores the write position so writing continues after the field.
        this.parcel.setDataPosition(i);
      } 
    }

  
  @Override
  public VersionedParcel createSubParcel() {
      int i = parcel.dataPosition();
      // The sub-parcel ends at the next unread header. If no header has been read yet, it ends at
      // this parcel's own end.
      int end = this.readOffset;
      if (end == this.startOffset)
        end = this.endOffset; 
      ParcelVersionedParcel parcelVersionedParcel = new ParcelVersionedParcel(parcel, i, end, TextBuilder.appendIndent(new StringBuilder(), this.prefix, "  "), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
      return parcelVersionedParcel;
      
    }

  
  @Override
  public boolean readBoolean() {
      int i = this.parcel.readInt();
      boolean result = false;
      if (i != 0)
        result = true; 
      return result;
    }

  
  @Override
  public byte[] readByteArray() {
      // A negative count means null, matching the -1 that writeByteArray writes.
      int i = this.parcel.readInt();
      if (i < 0) {
        Object result = null;
    
        return (byte[])result;
      } 
      byte[] bytes = new byte[i];
      // The array is sized from the count read first; Parcel.readByteArray then reads the parcel's
      // own length-prefixed data into it.
      this.parcel.readByteArray(bytes);
      return bytes;
      
    }

  
  @Override
  public CharSequence readCharSequence() {
      CharSequence charSequence = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
      return charSequence;
    }

   // Skips field by field until the requested id is reached; ids are compared as strings.
   @Override
   public boolean readField(int fieldId) {
      while (true) {
        int i = this.readOffset;
        int end = this.endOffset;
        boolean found = true;
        // On the first call nextFieldId is -1, and "-1" sorts before any non-negative id, so the
        // first header is always read.
        if (i < end) {
          i = this.nextFieldId;
          if (i == fieldId)
            return true; 
          String current = String.valueOf(i);
          String requested = String.valueOf(fieldId);
          if (current.compareTo(requested) > 0)
            return false; 
          // Leaves the parcel just past the header, so after a match the caller's next reads
          // return that field's data.
          this.parcel.setDataPosition(this.readOffset);
          i = this.parcel.readInt();
          this.nextFieldId = this.parcel.readInt();
          this.readOffset += i;
          continue;
        } 
        // At the end of the range the result is true only if the last header read has the
        // requested id.
        if (this.nextFieldId != fieldId)
          found = false; 
        return found;
      }
    }

  
  @Override
  public int readInt() {
      return this.parcel.readInt();
    }

  
  @Override
  public <T extends Parcelable> T readParcelable() {
      // Parcelable classes are resolved with this class's class loader.
      Parcelable parcelable = (Parcelable)this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
      return (T)parcelable;
    }
  
  @Override
  public String readString() {
      return this.parcel.readString();
    }

  
  // Starts a new field: a size placeholder followed by the field id.
  @Override
  public void setOutputField(int fieldId) {
      // Writes the size of the previous field before the new header begins.
      closeField();
      this.currentFieldId = fieldId;
      this.fieldPositions.put(fieldId, this.parcel.dataPosition());
      this.parcel.writeInt(0);
      this.parcel.writeInt(fieldId);
    }

  
  @Override
  public void writeBoolean(boolean value) {
      // Booleans are stored as the int 1 or 0; readBoolean treats any nonzero value as true.
      int i;
      if (value) {
        i = 1;
      } else {
        i = 0;
      } 
      parcel.writeInt(i);
    }
  
  @Override
  public void writeByteArray(byte[] bytes) {
      if (bytes != null) {
        this.parcel.writeInt(bytes.length);
        this.parcel.writeByteArray(bytes);
      } else {
        // -1 marks a null array.
        this.parcel.writeInt(-1);
      } 
    }

  
  @Override
  public void writeCharSequence(CharSequence value) {
      TextUtils.writeToParcel(value, this.parcel, 0);
    }
  
  @Override
  public void writeInt(int value) {
      this.parcel.writeInt(value);
    }
  
  @Override
  public void writeParcelable(Parcelable parcelable) {
      this.parcel.writeParcelable(parcelable, 0);
    }

  
  @Override
  public void writeString(String value) {
      this.parcel.writeString(value);
    }
}

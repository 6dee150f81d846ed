package unnamed;

import java.io.IOException;

/**
 * Reads one number from the reader. Read failures surface as IOException.
 */
public interface NumberReader {
  Number readNumber(JsonReaderWrapper reader) throws IOException;
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.jsoup.UncheckedIOException;

import java.io.StringReader;

public class CharacterReaderTest {
    @Test
    public void shortStringsAreSharedLongOnesAreNot() {
        String[] cache = new String[512];
        char[] chars = "divdivabcdefghijklmabcdefghijklm".toCharArray();
        assertSame(CharacterReader.cacheString(chars, cache, 0, 3), CharacterReader.cacheString(chars, cache, 3, 3));
        assertNotSame(CharacterReader.cacheString(chars, cache, 6, 13), CharacterReader.cacheString(chars, cache, 19, 13));
        assertEquals("", CharacterReader.cacheString(chars, cache, 0, 0));
    }

    @Test
    public void consumesMatchesAndFindsAhead() {
        CharacterReader reader = new CharacterReader(new StringReader("<Body>text</body>"), 64);
        assertEquals('<', reader.consume());
        assertFalse(reader.matchConsume("body"));
        assertTrue(reader.matchConsumeIgnoreCase("body"));
        assertTrue(reader.matches('>'));
        assertEquals(5, reader.nextIndexOf("</"));
        assertEquals(-1, reader.nextIndexOf("<p"));
        while (!reader.isEmpty()) {
            reader.consume();
        }
        assertEquals(CharacterReader.EOF, reader.peek());
        try {
            reader.rewindToMark();
            fail();
        } catch (UncheckedIOException expected) {
        }
    }
}

package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasJsonTest {

    @Test
    public void storedValuesSurviveTheJsonTextAndConvertToTheAskedType() {
        PrefStore style = new PrefStore();
        style.put("bg", "color://255");
        style.put("alpha", 128);
        style.putBoolean("square", true);
        style.putIntArray("sort", new int[]{2, 0, 1, 3});

        PrefStore copy = new PrefStore(style.toString());

        assertEquals("color://255", copy.get("bg", String.class, null));
        assertEquals(Integer.valueOf(128), copy.get("alpha", int.class, 0));
        assertEquals("128", copy.get("alpha", String.class, null));
        assertEquals(Boolean.TRUE, copy.get("square", boolean.class, false));
        assertArrayEquals(new int[]{2, 0, 1, 3}, copy.getIntArray("sort", null));
        // 数字文本也能按数字读取
        copy.put("size", "14");
        assertEquals(Integer.valueOf(14), copy.get("size", int.class, 0));
    }

    @Test
    public void missingNullOrUnconvertibleValuesGiveTheDefault() {
        ExtrasJson json = new ExtrasJson("{\"font\":\"abc\",\"flag\":\"yes\",\"gone\":null}");

        assertEquals("dw", json.get("launch", String.class, "dw"));
        assertNull(json.get("launch", String.class, null));
        assertEquals(Integer.valueOf(7), json.get("font", int.class, 7));
        assertEquals(Boolean.FALSE, json.get("flag", boolean.class, false));
        assertEquals("x", json.get("gone", String.class, "x"));
        assertFalse(json.has("gone"));
        // put(null) 删除键
        json.put("font", null);
        assertFalse(json.has("font"));
    }

    @Test
    public void unreadableTextGivesAnEmptyStoreAndCloneIsIndependent() {
        PrefStore broken = new PrefStore("not json");
        assertEquals("{}", broken.toString());
        assertEquals(new PrefStore().toString(), new PrefStore(null).toString());

        PrefStore style = new PrefStore();
        style.put("title", "a");
        PrefStore copy = style.clone();
        copy.put("title", "b");
        assertEquals("a", style.get("title", String.class, null));
        assertTrue(copy.has("title"));
    }
}

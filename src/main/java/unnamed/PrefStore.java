/*
 * Widget style and settings JSON, built empty or from text by ExtrasJson.
 */
package unnamed;

/**
 * 小部件样式/设置数据，与 {@link ExtrasJson} 是同一份 JSON 数据
 */
public class PrefStore extends ExtrasJson {

    public PrefStore() {
        super();
    }

    public PrefStore(String text) {
        super(text);
    }
}

package unnamed;

/**
 * 链式拼接文本
 */
public class TextBuilder {

    public final StringBuilder builder;

    public TextBuilder(String text) {
        builder = new StringBuilder(text == null ? "null" : text);
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(text);
    }

    /**
     * 以 message 开头，用于拼接异常信息
     */
    public static TextBuilder errorBuilder(Throwable e, String message) {
        return new TextBuilder(message);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}

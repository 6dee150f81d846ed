package unnamed;

/**
 * One-method contract: bind receives the widget's ExtrasJson.
 */
public interface WidgetBinder2 {
    void bind(ExtrasJson extrasJson);
}

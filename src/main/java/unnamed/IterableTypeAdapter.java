/*
 * Applies the wrapped element handler to each element of an Iterable value, in iteration order,
 * writing all of them to the same RequestBuilder.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class IterableTypeAdapter extends ParameterHandler<Object> {
    public final ParameterHandler<Object> elementAdapter;

    public IterableTypeAdapter(ParameterHandler<Object> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void apply(RequestBuilder out, @Nullable Object value) throws IOException {
        Iterable collection = (Iterable) value;
        // A null value adds nothing, while a null element is still passed to the element handler.
        if (collection == null) return;
        for (Object element : collection) {
            elementAdapter.apply(out, element);
        }
    }
}

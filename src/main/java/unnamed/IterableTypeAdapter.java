package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class IterableTypeAdapter extends ValueAdapter {
    public final ValueAdapter elementAdapter;

    public IterableTypeAdapter(ValueAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(ValueWriter out, @Nullable Object value) throws IOException {
        Iterable collection = (Iterable) value;
        if (collection == null) return;
        for (Object element : collection) {
            elementAdapter.write(out, element);
        }
    }
}

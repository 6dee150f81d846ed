/*
 * Hands every build call a new ContextStreamLoader over the stored Context; the multiFactory
 * argument does not affect the loader.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * 创建 ContextStreamLoader 的工厂。
 */
public class ContextStreamLoaderFactory implements LoaderFactory<LoadModel, InputStream> {

    public final Context context;

    public ContextStreamLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataLoader<LoadModel, InputStream> build(MultiLoaderFactory multiFactory) {
        return new ContextStreamLoader(context);
    }

}

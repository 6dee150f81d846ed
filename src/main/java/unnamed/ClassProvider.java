package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * Supplies a runtime Class alongside the declarations inherited from DeclarationContainer.
 */
public interface ClassProvider extends KDeclarationContainer {
    /**
     * Returns the {@link Class} of this provider.
     */
    Class<?> getType();
}

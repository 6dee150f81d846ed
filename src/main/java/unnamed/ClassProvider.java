package unnamed;

/**
 * Supplies a runtime Class alongside the declarations inherited from DeclarationContainer.
 */
public interface ClassProvider extends DeclarationContainer {
    /**
     * Returns the {@link Class} of this provider.
     */
    Class<?> getType();
}

package unnamed;

/**
 * Callback reporting a float value and a flag from a source.
 */
public interface ValueChangeListener<S>
{
  void onValueChanged(S source, float value, boolean flag);
}

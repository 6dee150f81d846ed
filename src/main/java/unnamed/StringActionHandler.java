/*
 * Holds one string and hands it to the target's handleValue on apply, whatever clipId is;
 * onNothing does nothing.
 */
package unnamed;

public class StringActionHandler implements ActionHandler {
    public final String value;

    public StringActionHandler(ActionTarget save, String value) {
        this.value = value;
    }

    @Override
    public void apply(ActionTarget activity, int clipId) {
        activity.handleValue(value);
    }

    @Override
    public void onNothing(ActionTarget activity, int clipId) {

    }
}

/*
 * View-model base that holds its PrefStore state in a MutableData field created with the object.
 */
package unnamed;

public class StateHolderBase extends BaseViewModel {
    public MutableData<PrefStore> state = new MutableData<>();
}

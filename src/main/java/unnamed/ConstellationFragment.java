/*
 * Builds one RadioButton per name in ConstellationUtils.NAMES, tagged with that name, and keeps
 * the group's check in step with the stored choice. refresh checks the stored name again with the
 * listener detached, so only a user pick reaches Listener. Listener skips the stored name, shows a
 * loading dialog and starts the fetch.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnezo.widget.constellation.CardConstellationWidget;
import com.jalnezo.widget.constellation.databinding.AppwidgetConstellationViewFeatureBinding;

/**
 * 选择星座: picking one fetches its fortune of today first (ConstellationCheckListener); only when
 * that succeeds is the fortune cached for the widget and the choice stored under
 * "constellation_name", otherwise the former choice is shown again.
 */
public class ConstellationFragment extends BaseFeature2<AppwidgetConstellationViewFeatureBinding> {

    public final Listener listener = new Listener(this);

    public static final class Listener implements RadioGroup.OnCheckedChangeListener {
        public final ConstellationFragment owner;

        public Listener(ConstellationFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton button = group.findViewById(checkedId);
            // After clearCheck the id is -1 and findViewById gives null; only a button that is
            // checked at this moment goes on.
            if (button == null || !button.isChecked()) {
                return;
            }
            String name = (String) button.getTag();
            // Picking the stored name again starts no fetch. With no stored name getSelected is
            // null, equals(null) is false, and any first pick goes on.
            if (name.equals(owner.getSelected())) {
                return;
            }
            LoadingDialog loadingDialog = new LoadingDialog(owner.getHostContext());
            loadingDialog.dialog.show();
            CardConstellationWidget.fetchConstellation(name, true,
                    new ConstellationCheckListener(this, loadingDialog, name));
        }
    }

    @Override
    public void bind(PrefStore store) {
        for (String name : ConstellationUtils.NAMES) {
            RadioButton button = new RadioButton(getHostContext());
            // generateViewId gives each button a distinct id, which RadioGroup needs to check one
            // button and report it to the listener.
            button.setId(android.view.View.generateViewId());
            button.setText(name);
            button.setTag(name);
            binding.constellationGroup.addView(button);
        }
    }

    @Override
    public void refresh(PrefStore store) {
        onConstellationSelected(getSelected());
    }

    /**
     * The widget's own store, where the fetched fortune is cached.
     */
    public DatabaseSettings getConstellation() {
        return buildWidgetInfo();
    }

    public String getSelected() {
        return ConstellationUtils.getConstellationName(getSettings());
    }

    /**
     * Shows name as the chosen one (none for null) without starting a fetch.
     */
    public void onConstellationSelected(String name) {
        RadioGroup group = binding.constellationGroup;
        // clearCheck and check both notify the group's listener, so it is detached around them and
        // attached again at the end.
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Tags are compared with equals, so a null name matches no button and the group stays
            // cleared.
            if (group.getChildAt(i).getTag().equals(name)) {
                group.check(group.getChildAt(i).getId());
            }
        }
        group.setOnCheckedChangeListener(listener);
    }
}

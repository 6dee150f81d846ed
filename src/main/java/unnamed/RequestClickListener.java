package unnamed;

import android.view.View;

public final class RequestClickListener implements View.OnClickListener {
    public final FontFamilyPage presenter;
    public final PrefStore item;

    public RequestClickListener(FontFamilyPage fontFamilyPage, PrefStore prefStore) {
        this.presenter = fontFamilyPage;
        this.item = prefStore;
    }

    @Override
    public final void onClick(View view) {
        FontFamilyPage fontFamilyPage = this.presenter;
        PrefStore prefStore = this.item;
        // The picker opens on the store's font colour (0 when none is set); the chosen value goes to
        // onFontSelected.
        new ColorPickerDialog(fontFamilyPage.getContext(), FontFamilyPage.getTextColor(prefStore, 0), value -> fontFamilyPage.onFontSelected(value)).show();
    }
}

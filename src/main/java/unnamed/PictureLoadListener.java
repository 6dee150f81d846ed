package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class PictureLoadListener implements RadioGroup.OnCheckedChangeListener {
    public final PictureLoadFeature owner;

    public PictureLoadListener(PictureLoadFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        PictureLoadFeature feature = owner;
        // Stores a Boolean: true for rb_load, false for rb_not_load; any other id leaves the
        // setting unchanged.
        if (checkedId == R.id.rb_load) {
            feature.setSetting("rss_load_picture", Boolean.TRUE);
        } else if (checkedId == R.id.rb_not_load) {
            feature.setSetting("rss_load_picture", Boolean.FALSE);
        }
    }
}

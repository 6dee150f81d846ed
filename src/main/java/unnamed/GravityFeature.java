/*
 * Lets the user pick one of four directions, stored under "left_right_top_bottom_direction" as a
 * Gravity constant. bind first calls refresh to highlight the stored choice, then attaches one
 * shared listener to the four option views. A click maps the view id to its Gravity constant and
 * stores it with setSetting. highlightSelected restyles every child of gravityLayout by comparing
 * its id with the selected one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLayoutGravityBinding;

public class GravityFeature extends BaseFeature2<CommViewFeatureLayoutGravityBinding> {

    /**
     * Rows follow the child order of gravityLayout (left, right, top, bottom); column 0 is the
     * plain icon and column 1 the checked one.
     */
    public static final int[][] GRAVITY_ICONS = new int[][] {
        new int[] {R.drawable.ic_bubble_layout_gravity_left, R.drawable.ic_bubble_layout_gravity_left_checked},
        new int[] {R.drawable.ic_bubble_layout_gravity_right, R.drawable.ic_bubble_layout_gravity_right_checked},
        new int[] {R.drawable.ic_bubble_layout_gravity_top, R.drawable.ic_bubble_layout_gravity_top_checked},
        new int[] {R.drawable.ic_bubble_layout_gravity_bottom, R.drawable.ic_bubble_layout_gravity_bottom_checked},
    };

    /**
     * Uses the same key and Gravity values as refresh and the click listener.
     */
    public static int readDirection(ExtrasJson store, int def) {
        return store.get("left_right_top_bottom_direction", int.class, def);
    }

    @Override
    public void refresh(PrefStore store) {
        // Gravity.LEFT is the default when nothing is stored. A stored value matching none of the
        // four constants leaves every option's styling unchanged.
        int direction = store.get("left_right_top_bottom_direction", int.class, Gravity.LEFT);
        if(direction == Gravity.LEFT) {
            highlightSelected(R.id.left);
        } else if(direction == Gravity.RIGHT) {
            highlightSelected(R.id.right);
        } else if(direction == Gravity.TOP) {
            highlightSelected(R.id.top);
        } else if(direction == Gravity.BOTTOM) {
            highlightSelected(R.id.bottom);
        }
    }

    @Override
    public void bind(PrefStore store) {
        // Refreshing before the listeners are attached makes the stored choice visible as soon as
        // the feature is bound.
        refresh(store);
        GravityClickListener clickListener = new GravityClickListener();
        binding.left.setOnClickListener(clickListener);
        binding.right.setOnClickListener(clickListener);
        binding.top.setOnClickListener(clickListener);
        binding.bottom.setOnClickListener(clickListener);
    }

    /**
     * Each child must be a LinearLayout with an ImageView at index 0 and a TextView at index 1.
     * The child index also picks the GRAVITY_ICONS row, so more than four children would run past
     * the array.
     */
    public final void highlightSelected(int selectedId) {
        int childCount = binding.gravityLayout.getChildCount();
        // The color is resolved once, outside the loop.
        int primaryColor = getHostContext().getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < childCount; i++) {
            LinearLayout layout = (LinearLayout) binding.gravityLayout.getChildAt(i);
            ImageView imageView = (ImageView) layout.getChildAt(0);
            TextView textView = (TextView) layout.getChildAt(1);
            if(layout.getId() == selectedId) {
                imageView.setImageResource(GRAVITY_ICONS[i][1]);
                textView.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                textView.setTextColor(Color.WHITE);
            } else {
                imageView.setImageResource(GRAVITY_ICONS[i][0]);
                // transparent background tint, translucent black text
                textView.setBackgroundTintList(ColorStateList.valueOf(0xffffff));
                textView.setTextColor(0x99000000);
            }
        }
    }

    /**
     * A non-static inner class, so it can call setSetting on the enclosing feature.
     */
    public class GravityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An id that matches none of the four options falls back to Gravity.LEFT.
            int direction = Gravity.LEFT;
            int id = view.getId();
            if(id == R.id.left) {
                direction = Gravity.LEFT;
            } else if(id == R.id.right) {
                direction = Gravity.RIGHT;
            } else if(id == R.id.top) {
                direction = Gravity.TOP;
            } else if(id == R.id.bottom) {
                direction = Gravity.BOTTOM;
            }
            setSetting("left_right_top_bottom_direction", direction);
        }
    }
}

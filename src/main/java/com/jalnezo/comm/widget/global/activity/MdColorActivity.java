/*
 * Shows a palette of color groups as tappable cards above a list of that group's colors. Tapping a
 * card recolors the header background and swaps the list's data in place. Tapping a color either
 * copies its code to the clipboard with a toast, or, when launched with flag 1, opens a dialog
 * that can return the color to the caller as this activity's result. The inner listeners share the
 * activity's flag, parentLayout and colorAdapter, so initView must have found the views and
 * initData must have created the adapter before any tap.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.DialogHandle;
import androidx.cardview.widget.CardView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;
import java.util.Map;

import unnamed.ColorGroup;
import unnamed.ColorPalette;
import unnamed.ContextDialog;
import unnamed.CopyColorListener;
import unnamed.DismissClickListener;
import unnamed.KeyValueList.Pair;
import unnamed.AppUtils;
import unnamed.TextBuilder;

public class MdColorActivity extends AppBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Read from the "flag" extra, defaulting to 0 when the extra or intent is missing; only the
     * value 1 switches color taps to the dialog that returns a result, and every other value
     * copies to the clipboard.
     */
    public int flag = 0;

    public LinearLayout parentLayout;
    public LinearLayout colorGroupLayout;
    public ListView colorListView;
    public ColorAdapter colorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("flag", 0);
        }
    }

    @Override
    public void initView() {
        parentLayout = findViewById(R.id.parent_layout);
        colorGroupLayout = findViewById(R.id.color_group_layout);
        colorListView = findViewById(R.id.color_item_list_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_md_color;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void onBtnClick(View view) {
    }

    @Override
    public void initData() {
        // Remembers the first entry in the map's iteration order so its header color can tint the
        // background; which group that is depends on the map type behind ColorPalette.groups.
        ColorGroup firstColorGroup = null;
        for (Map.Entry<String, ColorGroup> entry : ColorPalette.groups.entrySet()) {
            if (firstColorGroup == null) {
                firstColorGroup = entry.getValue();
            }
            // Inflated with a null parent and then added explicitly, so each group gets its own
            // card view with its own listener bound to that entry's group.
            FrameLayout groupLayout = (FrameLayout) View.inflate(colorGroupLayout.getContext(),
                    R.layout.item_color_group_layout, null);
            CardView cardView = groupLayout.findViewById(R.id.color_item);
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
            // cardColor must be a valid color code.
            cardView.setCardBackgroundColor(Color.parseColor(entry.getValue().cardColor));
            cardView.setOnClickListener(new ColorGroupClickListener(entry.getValue()));
            colorGroupLayout.addView(groupLayout);
        }
        if (firstColorGroup != null) {
            parentLayout.setBackgroundColor(Color.parseColor(firstColorGroup.headerColor));
        }
        // The list always starts from the group stored under the key "red", regardless of which
        // group tinted the header above.
        colorAdapter = new ColorAdapter(ColorPalette.groups.get("red").colors);
        colorListView.setAdapter(colorAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    public class ColorGroupClickListener implements View.OnClickListener {

        public final ColorGroup colorGroup;

        public ColorGroupClickListener(ColorGroup colorGroup) {
            this.colorGroup = colorGroup;
        }

        @Override
        public void onClick(View v) {
            // Swaps the adapter's list reference rather than copying it, then notifyDataSetChanged
            // makes the ListView call getCount and getView again against the new group's colors.
            parentLayout.setBackgroundColor(Color.parseColor(colorGroup.headerColor));
            ColorAdapter adapter = colorAdapter;
            List<Pair> colors = colorGroup.colors;
            adapter.colors = colors;
            adapter.notifyDataSetChanged();
        }
    }

    public class ColorAdapter extends BaseAdapter {

        public List<Pair> colors;

        public ColorAdapter(List<Pair> colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the ColorViewHolder kept in the view's tag, so
         * findViewById runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ColorViewHolder holder;
            if (convertView == null) {
                holder = new ColorViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_colo_item_layout, null);
                holder.itemLayout = convertView.findViewById(R.id.color_item_layout);
                holder.valueText = convertView.findViewById(R.id.color_val_tv);
                convertView.setTag(holder);
            } else {
                holder = (ColorViewHolder) convertView.getTag();
            }
            Pair textPair = colors.get(position);
            // Shows the pair's first value and its color code separated by two spaces, e.g. a pair
            // ("A200", "#FF5252") renders as "A200  #FF5252", and the same code then becomes the
            // row's background.
            holder.valueText.setText(String.format("%s  %s", textPair.first, textPair.second));
            holder.valueText.setBackgroundColor(Color.parseColor(textPair.second));
            // A new listener is attached on every bind because recycled rows must carry the color
            // code of their current position, not the one they were first built for.
            holder.itemLayout.setOnClickListener(new CopyColorClickListener(textPair.second));
            return convertView;
        }

        public class ColorViewHolder {
            public TextView valueText;
            public FrameLayout itemLayout;
        }
    }

    public class CopyColorClickListener implements View.OnClickListener {

        public final String colorValue;

        public CopyColorClickListener(String colorValue) {
            this.colorValue = colorValue;
        }

        @Override
        public void onClick(View v) {
            if (flag == 1) {
                ContextDialog dialog = new ContextDialog(MdColorActivity.this);
                dialog.title = colorValue;
                DialogHandle.Params params = dialog.params;
                params.mTitle = "设置颜色";
                params.mMessage = "是否将所选颜色应用到当前微件？";
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // putExtra returns the launching intent itself, so the result carries the
                        // chosen code under "COLOR_CODE_INTENT_KEY" together with every extra the
                        // caller sent, returned with result code 41.
                        setResult(41,
                                getIntent().putExtra("COLOR_CODE_INTENT_KEY", colorValue));
                        finish();
                    }
                };
                params.mPositiveButtonText = "确定";
                params.mPositiveButtonListener = positiveListener;
                DismissClickListener dismissListener = new DismissClickListener(dialog);
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = dismissListener;
                CopyColorListener copyListener = new CopyColorListener(dialog);
                params.mNeutralButtonText = "复制颜色代码";
                params.mNeutralButtonListener = copyListener;
                dialog.show();
            } else {
                // Outside pick mode a tap only copies the code and confirms it with a short toast;
                // the activity stays open.
                AppUtils.copyToClipboard(MdColorActivity.this, colorValue);
                Toast.makeText(MdColorActivity.this, TextBuilder.of("已复制颜色代码：")
                        .append(colorValue).toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Dialog that lists the entries of R.array.login_areas; tapping one passes the part from its last
 * '+' onward to callback.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;

/**
 * 选择手机号的国家/地区：点一项把它的区号（"+86"）交给 callback
 */
public class AreaPickerDialog extends DialogHandle {
    public ValueCallback<String> callback;

    public AreaPickerDialog(Context context) {
        super(context);
        setTitle(R.string.login_area_title);
        final String[] areas = context.getResources().getStringArray(R.array.login_areas);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, areas));
        listView.setOnItemClickListener((parent, view, position, id) ->
                callback.onValue(areas[position].substring(areas[position].lastIndexOf('+'))));
        setView(listView);
    }
}

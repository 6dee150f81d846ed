/*
 * List adapter showing to-do items for one tag from a given time onward, and switching between the
 * list and an empty-state view. The constructor queries the database once through loadItems. Each
 * row binds a status checkbox, a delete button and a title, handing the item to its own listeners,
 * and the delete listener also receives this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

public class TodoListAdapter extends BaseAdapter  {

    /**
     * Replaced as a whole by each loadItems call.
     */
    public List<ToDoItem> items = new ArrayList<>();

    public final ListView listView;
    public final TextView emptyView;
    public final String serialId;

    public TodoListAdapter(ListView lvList, TextView emptyView, String serialId,
                           long calendarTime) {
        this.listView = lvList;
        this.emptyView = emptyView;
        this.serialId = serialId;

        // Loads data at construction so getCount is correct before the list first asks.
        loadItems(serialId, calendarTime);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToDoItem item = items.get(position);
        // Inflates a fresh row for every call.
        View view = View.inflate(parent.getContext(), R.layout.item_calendar_todo_layout, null);
        CheckBox cbStatus = view.findViewById(R.id.todo_item_status_icon);
        // The checkbox is tagged with the item's database id, not its position.
        cbStatus.setTag(item.id);
        // Status 1 means checked; every other status shows unchecked.
        cbStatus.setChecked(item.status == 1);
        cbStatus.setOnCheckedChangeListener(new ToDoCheckListener(item));

        ImageButton btnDel = view.findViewById(R.id.todo_item_del_btn);
        btnDel.setOnClickListener(new ToDoDeleteListener(this, item));

        TextView tvTitle = view.findViewById(R.id.todo_item_title);
        tvTitle.setText(item.title);
        return view;
    }

    public final void loadItems(String serialId, long calendarTime) {
        // The query result must not be null, since size() is called on it next.
        items = WidgetTodoDatabase.getInstance().todoDao().queryByTagSince(serialId, calendarTime);
        // An empty result hides the list and shows the empty view; otherwise the reverse.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}

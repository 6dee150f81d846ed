/*
 * Lists the enabled widget types from the AppWidgetCenter registry for one home-screen widget id
 * taken from the arguments. initView reads the arguments, fills items, and sets up a RecyclerView
 * whose rows show each type's name. A tap on a row calls choose, which sets that type on the
 * widget with a fresh id and default styles. It then reports RESULT_OK, opens WidgetDesignActivity
 * for the same widget id and finishes the current activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentChooseWidgetBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 为桌面上的一个小部件选择类型：选中的类型在这个小部件上创建（默认样式），随后打开它的设计页
 */
public class ChooseWidgetFragment extends BaseBindingFragment<FragmentChooseWidgetBinding> {
    public int systemWidgetId;
    public boolean showMiuiWidget;
    public final List<Item> items = new ArrayList<>();

    @Override
    public void initView() {
        // -1 marks a missing id; choose then does nothing, so rows can be tapped without effect.
        systemWidgetId = requireArguments().getInt("_system_widget_id", -1);
        showMiuiWidget = requireArguments().getBoolean("_show_miui_widget", false);
        // Cleared first so a second initView does not list every type twice.
        items.clear();
        for (Item item : AppWidgetCenter.instance.widgetRegistry.handlers) {
            if (!item.enable) {
                continue;
            }
            // MIUI 小部件有自己的 Provider，只能放在它自己的位置上
            boolean miui = item.widgetClass.getAnnotation(WidgetProviderInfo.class) != null;
            // Types carrying WidgetProviderInfo appear only when the arguments ask for them.
            if (miui && !showMiuiWidget) {
                continue;
            }
            items.add(item);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_search, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Item item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.widgetName);
                // Each row's listener holds its own item, so the tap acts on the row that was
                // bound.
                holder.itemView.setOnClickListener(v -> choose(item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void choose(Item item) {
        if (systemWidgetId == -1) {
            return;
        }
        // A new PrefStore is passed, so the chosen type starts from its default styles rather than
        // any earlier ones.
        AppWidgetCenter.instance.changeWidget(systemWidgetId, DeviceIdUtils.newId(), item, new PrefStore());
        Activity activity = requireActivity();
        // Set before finish, so the result reaches whoever started this activity.
        activity.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(activity, WidgetDesignActivity.class);
        intent.putExtra("_system_widget_id", systemWidgetId);
        startActivity(intent);
        activity.finish();
    }
}

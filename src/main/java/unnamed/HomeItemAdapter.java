/*
 * Drives a home screen RecyclerView from one flat, ordered list of HomeItem objects. Each item
 * class maps to an integer view type, a layout and a ViewHolder that wraps that layout's view
 * binding. getItemViewType picks the type from the item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the holder from the item at the same position. The
 * inner ItemSpacingDecoration reads the same items list to set horizontal offsets from the parent
 * width and the grid span of each item. Adding a new item kind needs a branch in all four places,
 * or a RuntimeException or blank row follows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.SpanSize;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemModuleTitleBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemNewWidget2Binding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemPopularWidgetBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemQuickEntryBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemShowMoreBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidgetBean;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Base type for every row; it holds no data, and the adapter branches on each item's concrete
     * class with instanceof.
     */
    public abstract static class HomeItem {

    }

    /**
     * Carries no data; binding only attaches the four quick entry click listeners.
     */
    public static class QuickEntryItem extends HomeItem {

    }

    /**
     * Carries no data; binding only attaches the show more click listener.
     */
    public static class ShowMoreItem extends HomeItem {


    }

    public static class TitleItem extends HomeItem {
        /**
         * The string is resolved once, through the application context, when the item is built, so
         * a later locale or configuration change does not update the title.
         */
        public TitleItem(int titleId) {
            this.title = UsageStatsUtils.getAppContext().getResources().getString(titleId);
        }
        public String title;
    }

    public static class NewWidgetItem extends HomeItem {

        /**
         * The bean's preview width and height pick the background shape, and its widgetName and
         * previewImg fill the row's text and image.
         */
        public NewWidgetItem(IssuedWidgetBean widget){
            this.widget = widget;
        }
        public IssuedWidgetBean widget;

    }


    public static class PopularWidgetsItem extends HomeItem {
        /**
         * The list is handed as is to a new WidgetListAdapter each time the row is bound.
         */
        public PopularWidgetsItem(List<IssuedWidgetBean> widgets){
            this.widgets = widgets;
        }
        public List<IssuedWidgetBean> widgets;
    }

    static public class WidgetPreviewItem extends HomeItem {

        /**
         * spanSize.w and spanSize.h pick the background shape at bind time; the widget class in
         * widgetInfo drives the live preview and the name and VIP lookups.
         */
        public WidgetPreviewItem(WidgetInfo2 widgetInfo, SpanSize spanSize){
            this.spanSize = spanSize;
            this.widgetInfo = widgetInfo;
        }

        public final WidgetInfo2 widgetInfo;
        public final SpanSize spanSize;
    }




    /**
     * Used to inflate the title layout and for the dp to pixel conversions in onBindViewHolder.
     */
    public final Context appContext;
    /**
     * Used to inflate every other layout, to build nested WidgetListAdapters and for the
     * decoration's dp conversions.
     */
    public final Context context;
    public final HomeCallback callback;
    /**
     * One shared callback instance is passed to every nested WidgetListAdapter this adapter
     * creates.
     */
    public final WidgetListAdapter.WidgetListAdapterCallback widgetCallback = new WidgetListAdapter.WidgetListAdapterCallback(){

    };

    static public interface HomeCallback {

    }

    /**
     * The list order is the row order; positions from RecyclerView index straight into it, both
     * when binding and in the decoration.
     */
    public final List<HomeItem> items = new ArrayList<>();


    public HomeItemAdapter(Context appContext, Context context, Context applicationContext, HomeCallback callback) {
        this.appContext = appContext;
        this.context = context;
        this.callback = callback;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * A TitleItem at a position yields 2, which onCreateViewHolder turns into a
     * ModuleTitleViewHolder. Any other HomeItem subclass throws with its class name, so the
     * failure shows on the first layout pass.
     */
    @Override
    public int getItemViewType(int position) {
        HomeItem item = items.get(position);
        if (item instanceof QuickEntryItem) {
            return 1;
        } else if (item instanceof TitleItem) {
            return 2;
        } else if (item instanceof NewWidgetItem) {
            return 3;
        } else if (item instanceof PopularWidgetsItem) {
            return 4;
        } else if (item instanceof WidgetPreviewItem) {
            return 5;
        } else if (item instanceof ShowMoreItem) {
            return 6;
        } else {
            throw new RuntimeException("error viewType " + item.getClass().getName());
        }
    }

    /**
     * Each holder binds its generated binding once at construction, so the view lookups happen
     * once per view, not on every bind.
     */
    static public class QuickEntryViewHolder extends RecyclerView.ViewHolder {
        public QuickEntryViewHolder(@NonNull View view) {
            super(view);
            binding = FragmentMainHomeItemQuickEntryBinding.bind(view);

        }

        public final FragmentMainHomeItemQuickEntryBinding binding;
    }

    // 定义一个 ModuleTitleViewHolder 类，用于显示模块标题
    static public class ModuleTitleViewHolder extends RecyclerView.ViewHolder {
        // 构造函数，接收一个视图参数
        public ModuleTitleViewHolder(@NonNull View view) {
            super(view);
            binding = FragmentMainHomeItemModuleTitleBinding.bind(view);
        }

        public final FragmentMainHomeItemModuleTitleBinding binding;
    }

    // NewWidgetViewHolder 是一个自定义的 RecyclerView.ViewHolder，用于显示新小部件的信息
    static public class NewWidgetViewHolder extends RecyclerView.ViewHolder {
        // 构造函数，接收一个视图参数
        public NewWidgetViewHolder(@NonNull View view) {
            super(view);
            // 通过 ViewBinding 技术，将视图绑定到布局文件上
            binding = FragmentMainHomeItemNewWidget2Binding.bind(view);
        }

        // FragmentMainHomeItemNewWidget2Binding 是一个自动生成的布局实体类，对应于 layout 目录下的 fragment_main_home_item_new_widget2.xml 文件
        public final FragmentMainHomeItemNewWidget2Binding binding;
    }

    // 定义一个静态内部类 PopularWidgetViewHolder，用于显示流行小部件模块
    static public class PopularWidgetViewHolder extends RecyclerView.ViewHolder {
        // 构造函数，接收一个视图参数
        public PopularWidgetViewHolder(@NonNull View view) {
            super(view);
            // 通过 ViewBinding 库将视图与 ViewBinding 对象绑定
            binding = FragmentMainHomeItemPopularWidgetBinding.bind(view);
        }

        // 定义一个 ViewBinding 对象，用于绑定视图与控件
        public final FragmentMainHomeItemPopularWidgetBinding binding;
    }

    // 定义一个 WidgetPreviewViewHolder 类，用于显示小部件预览视图
    static public class WidgetPreviewViewHolder extends RecyclerView.ViewHolder {

        // 初始化 WidgetPreviewViewHolder，将其绑定到视图 FragmentMainHomeItemWidgetPreivewBinding
        public WidgetPreviewViewHolder(@NonNull View view) {
            super(view);
            binding = FragmentMainHomeItemWidgetPreivewBinding.bind(view);
        }

        // 声明 binding 变量，用于绑定视图
        public final FragmentMainHomeItemWidgetPreivewBinding binding;
    }

    // 定义一个名为 ShowMoreViewHolder 的静态内部类，用于显示“查看更多”项
    static public class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        // 构造函数，接收一个视图参数
        public ShowMoreViewHolder(@NonNull View view) {
            super(view);
            // 绑定视图到数据绑定对象
            binding = FragmentMainHomeItemShowMoreBinding.bind(view);
        }

        // 定义一个数据绑定对象
        public final FragmentMainHomeItemShowMoreBinding binding;
    }



    /**
     * The branch is chosen by holder class, and the item at position is cast to the matching
     * HomeItem class. This holds only while items has not changed since the holder was created.
     * Listeners are created on every bind, replacing those left on a recycled view.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickEntryViewHolder) {
            QuickEntryViewHolder quickEntryViewHolder = (QuickEntryViewHolder)holder;

            // Each listener gets this adapter.
            quickEntryViewHolder.binding.quickEntrySubscribe.setOnClickListener(new SubscribeClickListener(this));
            quickEntryViewHolder.binding.quickEntryFeedback.setOnClickListener(new FeedbackClickListener(this));
            quickEntryViewHolder.binding.quickEntryStudy.setOnClickListener(new HomeTabClickListener(this));
            quickEntryViewHolder.binding.quickEntryQuestion.setOnClickListener(new QuestionClickListener(this));
        } else if (holder instanceof ModuleTitleViewHolder) {
            // 将 ViewHolder 转换为 ModuleTitleViewHolder
            ModuleTitleViewHolder moduleTitleViewHolder = (ModuleTitleViewHolder)holder;

            // 获取当前 item 的标题
            TitleItem item = (TitleItem)items.get(position);

            // 设置标题文本
            moduleTitleViewHolder.binding.title.setText(item.title);
        } else if (holder instanceof NewWidgetViewHolder) {
            // 将 ViewHolder 转换为 NewWidgetViewHolder
            NewWidgetViewHolder newWidgetViewHolder = (NewWidgetViewHolder)holder;

            // 获取当前 item
            NewWidgetItem item = (NewWidgetItem)items.get(position);
            // 设置背景图片资源
            newWidgetViewHolder.binding.shape.setImageResource(ColorUtils.getWidgetShapeRes(item.widget.widgetPreviewWidth, item.widget.widgetPreviewHeight));

            // 设置小部件名称
            newWidgetViewHolder.binding.widgetName.setText(item.widget.widgetName);
            // 设置小部件名称的文本大小
            newWidgetViewHolder.binding.widgetName.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(appContext, 15));
            // 设置小部件名称的外边距
            RelativeLayout.LayoutParams layoutParamsName = (RelativeLayout.LayoutParams) newWidgetViewHolder.binding.widgetName.getLayoutParams();
            // Top margin 11dp, bottom 13dp; the cast needs widgetName's parent in the layout to be
            // a RelativeLayout. Passing the params back through setLayoutParams makes the view lay
            // out again.
            layoutParamsName.setMargins(0, (int) CommonUtils.dpToPx(appContext, 11), 0,(int) CommonUtils.dpToPx(appContext, 13)); // 设置左、上、右、下边距
            newWidgetViewHolder.binding.widgetName.setLayoutParams(layoutParamsName);

            // 使用 Glide 将图片加载到小部件预览图中
            Glide.with(UsageStatsUtils.getAppContext())
                    .load(item.widget.previewImg)
                    .transform(new RoundRadiusTransformation(0.092F))
                    .into(newWidgetViewHolder.binding.widgetImg);

            // 设置点击事件
            newWidgetViewHolder.binding.clickLayout.setOnClickListener(new WidgetClickListener(this, item));
        } else if (holder instanceof PopularWidgetViewHolder) {
            PopularWidgetViewHolder popularWidgetViewHolder = (PopularWidgetViewHolder)holder;

            // A fresh WidgetListAdapter and horizontal LinearLayoutManager are set on every bind.
            // This drops the nested list's earlier state, such as its scroll position, whenever
            // the row is rebound.
            PopularWidgetsItem modulePopularWidget = (PopularWidgetsItem)items.get(position);
            WidgetListAdapter widgetListAdapter = new WidgetListAdapter(context, modulePopularWidget.widgets, widgetCallback);

            popularWidgetViewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(UsageStatsUtils.getAppContext(), LinearLayoutManager.HORIZONTAL, false));
            popularWidgetViewHolder.binding.recyclerView.setAdapter(widgetListAdapter);
        } else if (holder instanceof WidgetPreviewViewHolder) {
            WidgetPreviewViewHolder widgetPreviewViewHolder = (WidgetPreviewViewHolder)holder;
            WidgetPreviewItem widgetPreviewItem = (WidgetPreviewItem)items.get(position);

            // 设置背景图片
            widgetPreviewViewHolder.binding.shape.setImageResource(ColorUtils.getWidgetShapeRes(widgetPreviewItem.spanSize.w, widgetPreviewItem.spanSize.h));

            // 加载小部件预览图
            widgetPreviewViewHolder.binding.widgetViewer.setWidget(widgetPreviewItem.widgetInfo.getWidgetClass());

            // 设置点击事件
            widgetPreviewViewHolder.binding.clickLayout.setOnClickListener(new WidgetPreviewClickListener(this, widgetPreviewItem));

            // 设置文本和其他属性
            widgetPreviewViewHolder.binding.widgetName.setText(AppWidgetCenter.instance.findWidgetInfoByClass(widgetPreviewItem.widgetInfo.getWidgetClass()).widgetName);
            widgetPreviewViewHolder.binding.widgetName.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(appContext, 15));
            RelativeLayout.LayoutParams layoutParamsName = (RelativeLayout.LayoutParams) widgetPreviewViewHolder.binding.widgetName.getLayoutParams();
            layoutParamsName.setMargins(0, (int) CommonUtils.dpToPx(appContext, 11), 0, (int) CommonUtils.dpToPx(appContext, 13));
            widgetPreviewViewHolder.binding.widgetName.setLayoutParams(layoutParamsName);

            // 检查小部件是否是VIP，并显示相应标签
            boolean isVip = AppWidgetCenter.instance.findWidgetInfoByClass(widgetPreviewItem.widgetInfo.getWidgetClass()).needVip;
            // Both branches are needed: a recycled holder could otherwise keep the VIP mark of the
            // row it showed before.
            widgetPreviewViewHolder.binding.vipMark.setVisibility(isVip ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ShowMoreViewHolder) {
            ShowMoreViewHolder showMoreViewHolder = (ShowMoreViewHolder)holder;

            showMoreViewHolder.binding.wrapMore.setOnClickListener(new ShowMoreClickListener(this));
        }
    }

    /**
     * This is the inverse of getItemViewType's numbering. The title layout is inflated with
     * appContext and the rest with context, so they may resolve different themes. attachToRoot is
     * false because RecyclerView attaches the views itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_home_item_quick_entry, parent, false);
            return new QuickEntryViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(appContext).inflate(R.layout.fragment_main_home_item_module_title, parent, false);
            return new ModuleTitleViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_home_item_new_widget2, parent, false);
            return new NewWidgetViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_home_item_popular_widget, parent, false);
            return new PopularWidgetViewHolder(view);
        } else if (viewType == 5) {
            View view;

            view = LayoutInflater.from(context).inflate(R.layout.fragment_main_home_item_widget_preivew, parent, false);

            return new WidgetPreviewViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_home_item_show_more, parent, false);
            return new ShowMoreViewHolder(view);
        } else {
            // Reached only for a type that getItemViewType never returns.
            throw new RuntimeException("error viewType " + viewType);
        }
    }


    /**
     * It is an inner class, not a static one, so it can read the adapter's items and context. It
     * sets only rect.left and rect.right; top and bottom stay as the superclass left them.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);

            // This cast throws ClassCastException if the RecyclerView uses any other layout
            // manager; with no manager yet, no offsets are set.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            if (layoutManager == null) {
                return;
            }

            // NO_POSITION is returned for a view that is being removed or is not yet bound, so
            // there is no item to look up.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HomeItem item = items.get(position);

            float totalLeftWidth = CommonUtils.dpToPx(context, 40);
            float horizonSpacing = CommonUtils.dpToPx(context, 3f);
            float verticalSpacing = CommonUtils.dpToPx(context, 8);
            // Example with width 1440px at density 3: totalLeftWidth is 120px and verticalSpacing
            // is 24px, so (1440 − 120) / 26 / 2 = 25.38, and 25.38 − 24 = 1.38, which truncates to
            // 1px on each side.
            int leftMargin = (int) ((parent.getMeasuredWidth() - totalLeftWidth) / 26.0F / 2 - verticalSpacing);

            // Both sides default to leftMargin. Among the branches below, only spanSize 3 changes
            // that: the cell at spanIndex 0 keeps leftMargin on its left and gets horizonSpacing
            // on its right, and the cell at spanIndex 3 gets the mirror. At density 3 that leaves
            // 9px + 9px between two half-width cells.
            if (item instanceof WidgetPreviewItem || item instanceof NewWidgetItem) {
                GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
                int spanCount = layoutManager.getSpanCount(); // 获取总列数

                // 获取当前项目的 SpanSize
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);

                rect.left = (int) leftMargin;
                rect.right = (int) leftMargin;

                // The spanSize 2, 4 and 6 branches assign the same values as the default above, so
                // for these sizes every span index ends with leftMargin on both sides.
                if (spanSize == 2) {
                    if (spanIndex == 0) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) leftMargin;
                    } else if (spanIndex == 2) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) leftMargin;
                    } else if (spanIndex == 4) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) leftMargin;
                    }
                } else if (spanSize == 3) {
                    if (spanIndex == 0) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) horizonSpacing;
                    } else if (spanIndex == 3) {
                        rect.left = (int) horizonSpacing;
                        rect.right = (int) leftMargin;
                    }
                } else if (spanSize == 4) {
                    if (spanIndex == 0) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) leftMargin;
                    } else if (spanIndex == 2) {
                        rect.left = (int) leftMargin;
                        rect.right = (int) leftMargin;
                    }
                } else if (spanSize == 6) {
                    rect.left = (int) leftMargin;
                    rect.right = (int) leftMargin;
                }
            }
            else if (item instanceof TitleItem) {
                // Title and quick entry rows are indented by leftMargin plus 8dp on the left only;
                // their right offset stays at the superclass value.
                rect.left = (int) (leftMargin + CommonUtils.dpToPx(context, 8));
            } else if (item instanceof QuickEntryItem){
                rect.left = (int) (leftMargin + CommonUtils.dpToPx(context, 8));
            } else {
                // Popular widget and show more rows get leftMargin on both sides.
                rect.left = (int) leftMargin;
                rect.right = (int) leftMargin;
            }
        }
    }
}

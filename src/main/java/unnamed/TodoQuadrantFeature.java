/*
 * Supplies the titles of the four to-do quadrants from the settings quadrant_title_0 to
 * quadrant_title_3. Each title falls back to its matching string resource. A click on the wrapper
 * view is handled by an OpenQuadrantEditListener bound to this feature. refresh does nothing, so
 * this feature never redraws from stored settings.
 */
package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantFeatureBinding;

public class TodoQuadrantFeature extends BaseFeature2<AppwidgetTodoQuadrantFeatureBinding> {

  public static String getQuadrantTitle0(PrefStore store) {
    // The context comes from UsageStatsUtils.getContext rather than from a view, so these static
    // getters work without a binding.
    String string = UsageStatsUtils.getContext().getString(R.string.appwidget_todo_quadrant_title_0);
    String str = store.get("quadrant_title_0", String.class, string);
    // The resource text is both the default for a missing key and the fallback for a stored empty
    // string, so a title cleared to empty shows the resource text again.
    return TextUtils.isEmpty(str) ? string : str;
  }

  /**
   * Same rule as title 0, with its own key and resource; the four getters differ only in index.
   */
  public static String getQuadrantTitle1(PrefStore store) {
    String string = UsageStatsUtils.getContext().getString(R.string.appwidget_todo_quadrant_title_1);
    String str = store.get("quadrant_title_1", String.class, string);
    return TextUtils.isEmpty(str) ? string : str;
  }

  public static String getQuadrantTitle2(PrefStore store) {
    String string = UsageStatsUtils.getContext().getString(R.string.appwidget_todo_quadrant_title_2);
    String str = store.get("quadrant_title_2", String.class, string);
    return TextUtils.isEmpty(str) ? string : str;
  }

  public static String getQuadrantTitle3(PrefStore store) {
    String string = UsageStatsUtils.getContext().getString(R.string.appwidget_todo_quadrant_title_3);
    String str = store.get("quadrant_title_3", String.class, string);
    return TextUtils.isEmpty(str) ? string : str;
  }

  @Override
  public void refresh(PrefStore store) {
  }

  @Override
  public void bind(PrefStore store) {
    // The click listener receives this feature, so the editor it opens can reach the same
    // settings.
    this.binding.wrap.setOnClickListener(new OpenQuadrantEditListener(this));
  }
}

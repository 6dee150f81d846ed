package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;
import java.util.Map;
import java.util.Objects;

// Base class for feature settings bound to a settings fragment
public abstract class BaseFeature {
  /**
   * Every method below dereferences this without a null check, so it must be set before any of
   * them runs.
   */
  public TabInfo fragment;

  /**
   * Builds the feature's view inside its tab.
   */
  public abstract View createView(LayoutInflater inflater, ViewGroup parent);

  /**
   * Runs once after the view is built: sets up the listeners.
   */
  public void bind(PrefStore store) {
  }

  /**
   * Shows the store's current value; runs after bind and on every change of the style.
   */
  public void refresh(PrefStore store) {
  }

  /**
   * Results of pickers started from the tab's fragment.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public PictureSelectionModel createGalleryModel() {
    TabInfo feature = fragment;
    PictureSelectionModel model = PictureSelector.create(feature).openGallery(PictureMimeType.ofImage());
    // Lazily creates the shared ImageEngine. The second check under the class lock stops two
    // threads that both saw null from each creating one.
    if (ImageEngine.INSTANCE == null) {
      synchronized (ImageEngine.class) {
        if (ImageEngine.INSTANCE == null) {
          ImageEngine.INSTANCE = new ImageEngine();
        }
      }
    }
    // Returns directly after one pick, shows a three-column grid, and excludes camera and GIFs.
    // Cropping uses a grid and a draggable frame, and the result is compressed.
    PictureSelectionModel pictureSelectionModel = model
            .imageEngine(ImageEngine.INSTANCE)
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .imageSpanCount(3)
            .isCamera(false)
            .isGif(false)
            .isEnableCrop(true)
            .showCropGrid(true)
            .freeStyleCropMode(1)
            .isDragFrame(true)
            .isCropDragSmoothToCenter(true)
            .setCropDimmedColor(Color.parseColor("#99212121"))
            .isCompress(true);
    return pictureSelectionModel;
  }

  public Context getHostContext() {
    return fragment.getContext();
  }

  public Context getContext() {
    return fragment.getContext();
  }

  /**
   * Throws NullPointerException if the fragment has no page or the table store is missing. The
   * result is keyed only by the page's serial id.
   */
  public DatabaseSettings buildWidgetInfo() {
    TabInfo fragment = this.fragment;
    DesignPage dfPage = fragment.fragment;
    Objects.requireNonNull(dfPage);
    WidgetTableStore tableStore = AppWidgetCenter.instance.widgetTableStore;
    String pageId = dfPage.serialId;
    Objects.requireNonNull(tableStore);
    DatabaseSettings dbSettings = new DatabaseSettings(pageId);
    return dbSettings;
  }

  /**
   * Reads from the page's store, while the setters below write through the tab fragment.
   */
  public PrefStore getSettings() {
    return fragment.fragment.getStore();
  }

  public void saveSettings() {
    TabInfo fragment = this.fragment;
    fragment.save(fragment.getStore());
  }

  /**
   * If the editor has no store, the value is dropped and nothing is saved.
   */
  public void setSetting(String key, Object value) {
    TabInfo fragment = this.fragment;
    PrefStore store = fragment.getStore();
    if (store != null) {
      store.put(key, value);
      fragment.save(store);
    }
  }

  /**
   * A null map still saves the store unchanged. A null store skips both the writes and the save.
   */
  public void setSettings(Map<String, Object> newData) {
    TabInfo fragment = this.fragment;
    PrefStore store = fragment.getStore();
    if (store != null) {
      if (newData != null) {
        for (Map.Entry<String, Object> entry : newData.entrySet()) {
          store.put(entry.getKey(), entry.getValue());
        }
      }
      fragment.save(store);
    }
  }

  public void setSettingLocal(String key, Object value) {
    TabInfo fragment = this.fragment;
    PrefStore store = fragment.getStore();
    if (store != null) {
      store.put(key, value);
      // Same as setSetting, except that it persists through saveLocal instead of save.
      fragment.saveLocal(store);
    }
  }

  public void requestPermissions(PermissionResultCallback callback, String... permissions) {
    TabInfo fragment = this.fragment;
    PermissionBuilder permissionTask = PermissionX.init(fragment).permissions(permissions);
    // Denied permissions get a rationale with localized message, confirm and reject texts. The
    // caller's callback is handed to request.
    permissionTask.onExplainRequestReason(PermissionReasonCallback.INSTANCE);
    permissionTask.request(callback::onResult);
  }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgImageBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetItemBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A picture of the style: one from the gallery (cropped and compressed by the picker) is copied to
 * .widget/&lt;serialId&gt;/ under AppStorage.getFilesRoot() and kept under getKey() as
 * "file://&lt;relative path&gt;", the form the widget views load. Clearing drops the key, so the
 * widget's default applies again. The pictures picked before stay in that directory: a tap on one
 * uses it again, a long press previews it (previewListener).
 */
public abstract class ImagePickFeature extends BaseFeature2<CommViewFeatureBgImageBinding> {
    /**
     * When true, the VIP title is shown and pickImage requires RaccoonComm.isVip().
     */
    public boolean vip = true;
    public boolean showClear = true;

    /**
     * Shown instead of getDefaultTitle() when not null or empty.
     */
    public String title;

    /**
     * Created in bind and read by refresh, so bind must come first.
     */
    public BaseBindingAdapter<File, CommViewFeatureBgPictureMoreBottomsheetItemBinding> historyAdapter;

    /**
     * The style key of the picture.
     */
    public abstract String getKey();

    /**
     * Title used when none is given.
     */
    public abstract int getDefaultTitle();

    /**
     * The stored picture under key, or null when it holds no picture (a colour, or unset).
     */
    public static File readImageFile(ExtrasJson store, String key) {
        String value = store.get(key, String.class, "");
        if (value.startsWith("file://") && value.length() > 7) {
            return new File(AppStorage.getFilesRoot(), value.substring(7));
        }
        return null;
    }

    public Context getContext() {
        return getHostContext();
    }

    /**
     * The pictures of this key kept in the widget's directory, newest first.
     */
    public List<File> listPictures() {
        // Files are matched by the prefix getKey() + "_", which saveImage uses; a missing
        // directory makes listFiles return null, which becomes an empty list.
        File[] files = new File(AppStorage.getFilesRoot(), ".widget" + File.separator + fragment.fragment.serialId)
                .listFiles((dir, name) -> name.startsWith(getKey() + "_"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Names end with the save time in milliseconds, so descending name order puts bg_2000.jpg
        // before bg_1000.jpg, newest first.
        Collections.sort(list, (a, b) -> b.getName().compareTo(a.getName()));
        return list;
    }

    public View.OnClickListener pickListener() {
        return v -> pickImage();
    }

    public ItemClickListener<File> selectListener() {
        // A tap on an earlier picture makes it current again through openFile.
        return (view, file, position) -> openFile(file);
    }

    /**
     * Long press on a picture picked before; null: none.
     */
    public ItemClickListener<File> previewListener() {
        return null;
    }

    /**
     * Shows the picture with a delete button (deleteListener) and a close button.
     */
    public final void showPreview(File file, CommAlertDialog.DialogClickListener deleteListener) {
        CommViewFeatureHeadPictureDialogPreviewBinding binding =
                CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(getContext()));
        // The placeholder shows while Glide loads the file.
        Glide.with(getContext()).load(file).placeholder(R.drawable.ic_tab_background).into(binding.img);
        CommAlertDialog dialog = new CommAlertDialog(getContext());
        // The dialog can be dismissed both with back and by a tap outside it.
        dialog.alertDialog.setCancelable(true);
        dialog.alertDialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.setBtnStyle(CommAlertDialog.BtnStyle.DELETE);
        dialog.setFirstButton(R.string.delete, deleteListener);
        dialog.setSecondButton(R.string.close, CancelClickListener.INSTANCE);
        dialog.alertDialog.show();
    }

    /**
     * Uses a picture already saved under the files root.
     */
    public void openFile(File file) {
        String root = AppStorage.getFilesRoot().getAbsolutePath() + File.separator;
        String path = file.getAbsolutePath();
        if (path.startsWith(root)) {
            setSetting(getKey(), "file://" + path.substring(root.length()));
        }
    }

    /**
     * Uses one of the app's assets (e.g. "pic/emoji-bg-1.png").
     */
    public void setAssetImage(String name) {
        try {
            // The asset is copied just like a picked picture, so it joins the history list; on
            // failure only a log line is written and the key keeps its old value.
            setSetting(getKey(), "file://" + saveImage(getContext().getAssets().open(name)));
        } catch (IOException e) {
            Logger.e("save image error " + e.getMessage());
        }
    }

    @Override
    public void refresh(PrefStore store) {
        // The list is read from disk on each refresh, so new and deleted pictures show up.
        historyAdapter.setItems(listPictures());
        File file = readImageFile(store, getKey());
        // A stored path whose file no longer exists hides the preview instead of loading it.
        if (file != null && file.exists()) {
            binding.previewImg.setVisibility(View.VISIBLE);
            Glide.with(getHostContext()).load(file).centerCrop().into(binding.previewImg);
        } else {
            binding.previewImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PrefStore store) {
        // A null or empty title falls back to the string resource from getDefaultTitle().
        String text = TextUtils.isEmpty(title) ? getHostContext().getString(getDefaultTitle()) : title;
        binding.featureTitleTv.setText(text);
        binding.featureTitleTvVip.setText(text);
        // Exactly one of the two title views is visible, chosen by vip.
        binding.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.clearChip.setVisibility(showClear ? View.VISIBLE : View.GONE);
        binding.pickChip.setOnClickListener(pickListener());
        historyAdapter = new BaseBindingAdapter<File, CommViewFeatureBgPictureMoreBottomsheetItemBinding>(getHostContext()) {
            @Override
            public void bindItem(int position, CommViewFeatureBgPictureMoreBottomsheetItemBinding item, File file) {
                item.vipFlagImg.setVisibility(View.GONE);
                Glide.with(getHostContext()).load(file).centerCrop().into(item.img);
            }
        };
        historyAdapter.clickListener = selectListener()::onItemClick;
        // The preview listeners act on a non-zero action (PreviewDeleteListener), while the
        // adapter's long press passes the row's position, which is 0 for the newest picture.
        ItemClickListener<File> preview = previewListener();
        // Without a preview listener the long press does nothing, though ItemLongClickWrapper
        // still consumes it.
        historyAdapter.longClickListener = preview == null ? null : (view, file, position) -> preview.onItemClick(view, file, 1);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.historyList.setAdapter(historyAdapter);
        binding.clearChip.setOnClickListener(v -> clearImage());
    }

    public final void pickImage() {
        // When vip is false the VIP check is skipped.
        if (vip && !RaccoonComm.isVip()) {
            ToastUtils.show(getHostContext().getString(R.string.design_need_vip), 0);
            return;
        }
        // Only the first result is used; a cancel or an empty result leaves the setting unchanged.
        createGalleryModel().forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    onImagePicked(result.get(0));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void onImagePicked(LocalMedia media) {
        // Takes the first non-empty path in this order: compressed, cropped, real, then raw.
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getCutPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        try {
            // saveImage closes the stream; the previous picture file is not deleted and stays in
            // the history list.
            setSetting(getKey(), "file://" + saveImage(new FileInputStream(path)));
        } catch (IOException e) {
            Logger.e("save image error " + e.getMessage());
            // On failure the previous setting is kept and the user is told.
            ToastUtils.show(getHostContext().getString(R.string.design_image_save_fail), 0);
        }
    }

    /**
     * Copies the picture into the widget's own directory; returns its path relative to
     * AppStorage.getFilesRoot().
     */
    public final String saveImage(InputStream source) throws IOException {
        // The millisecond time gives each copy a new name, e.g. key bg gives
        // .widget/<serialId>/bg_<millis>.jpg, which listPictures sorts on.
        String relative = ".widget" + File.separator + fragment.fragment.serialId + File.separator
                + getKey() + "_" + System.currentTimeMillis() + ".jpg";
        File target = new File(AppStorage.getFilesRoot(), relative);
        File dir = target.getParentFile();
        // Throws only when the directory is missing and cannot be created.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs failed " + dir);
        }
        // try-with-resources closes both the caller's stream and the target, including when an
        // error occurs.
        try (InputStream in = source; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the > 0 test also stops on 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return relative;
    }

    public final void clearImage() {
        // Works on the current settings; nothing happens when the key holds no picture.
        PrefStore current = getSettings();
        File file = readImageFile(current, getKey());
        if (file == null) {
            return;
        }
        // The key is removed before the delete, so a failed delete still clears the setting; the
        // deleted file also drops out of the history list.
        current.remove(getKey());
        if (file.exists() && !file.delete()) {
            Logger.e("delete image failed " + file);
        }
        // Persists the removal so the widget's default applies again.
        saveSettings();
    }
}

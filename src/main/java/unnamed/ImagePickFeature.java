package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgImageBinding;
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
import java.util.List;

/**
 * A picture of the style: one from the gallery (cropped and compressed by the picker) is copied to
 * .widget/&lt;serialId&gt;/ under AppStorage.getFilesRoot() and kept under getKey() as
 * "file://&lt;relative path&gt;", the form the widget views load. Clearing drops the key, so the
 * widget's default applies again.
 */
public abstract class ImagePickFeature extends BaseFeature2<CommViewFeatureBgImageBinding> {
    public boolean vip = true;
    public boolean showClear = true;

    public String title;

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

    @Override
    public void refresh(PrefStore store) {
        File file = readImageFile(store, getKey());
        if (file != null && file.exists()) {
            binding.previewImg.setVisibility(View.VISIBLE);
            Glide.with(getHostContext()).load(file).centerCrop().into(binding.previewImg);
        } else {
            binding.previewImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PrefStore store) {
        String text = TextUtils.isEmpty(title) ? getHostContext().getString(getDefaultTitle()) : title;
        binding.featureTitleTv.setText(text);
        binding.featureTitleTvVip.setText(text);
        binding.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.clearChip.setVisibility(showClear ? View.VISIBLE : View.GONE);
        binding.pickChip.setOnClickListener(v -> pickImage());
        binding.clearChip.setOnClickListener(v -> clearImage());
    }

    public final void pickImage() {
        if (vip && !RaccoonComm.isVip()) {
            ToastUtils.show(getHostContext().getString(R.string.design_need_vip), 0);
            return;
        }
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
            setSetting(getKey(), "file://" + saveImage(new File(path)));
        } catch (IOException e) {
            Logger.e("save image error " + e.getMessage());
            ToastUtils.show(getHostContext().getString(R.string.design_image_save_fail), 0);
        }
    }

    /**
     * Copies the picture into the widget's own directory; returns its path relative to
     * AppStorage.getFilesRoot().
     */
    public final String saveImage(File source) throws IOException {
        String relative = ".widget" + File.separator + fragment.fragment.serialId + File.separator
                + getKey() + "_" + System.currentTimeMillis() + ".jpg";
        File target = new File(AppStorage.getFilesRoot(), relative);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs failed " + dir);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return relative;
    }

    public final void clearImage() {
        PrefStore current = getSettings();
        File file = readImageFile(current, getKey());
        if (file == null) {
            return;
        }
        current.remove(getKey());
        saveSettings();
        if (file.exists() && !file.delete()) {
            Logger.e("delete image failed " + file);
        }
    }
}

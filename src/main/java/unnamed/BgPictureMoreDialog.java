/*
 * Shows every image in the assets folder "pic" as a grid in a bottom sheet, with a close button
 * and a click listener on each item that is given this dialog. The constructor does everything in
 * order: it refills the shared vipPictures set, inflates the layout, sets up the adapter and grid,
 * loads the asset paths into the adapter, then sets the content view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetItemBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import com.bumptech.glide.Glide;

public class BgPictureMoreDialog extends BaseBottomSheetDialog {

    /**
     * Static, so every instance shares one set; each constructor clears it and refills it with
     * twelve paths only when vipModel is true, so the most recently built dialog decides the
     * contents.
     */
    public static Set<String> vipPictures = new HashSet<>();
    public ValueCallback<String> callback;

    public BgPictureMoreDialog(Context context, int height, boolean vipModel) {
        super(context, R.style.BottomSheetDialogTheme);
        vipPictures.clear();
        if (vipModel) {
            vipPictures.add("pic/blob-scatter-haikei-1.png");
            vipPictures.add("pic/blob-scatter-haikei-2.png");
            vipPictures.add("pic/blob-scatter-haikei-3.png");
            vipPictures.add("pic/emoji-bg-1.png");
            vipPictures.add("pic/emoji-bg-2.png");
            vipPictures.add("pic/emoji-bg-3.png");
            vipPictures.add("pic/layered-waves-haikei-1.png");
            vipPictures.add("pic/layered-waves-haikei-2.png");
            vipPictures.add("pic/layered-waves-haikei-3.png");
            vipPictures.add("pic/stacked-steps-haikei-1.png");
            vipPictures.add("pic/stacked-steps-haikei-2.png");
            vipPictures.add("pic/stacked-steps-haikei-3.png");
        }

        CommViewFeatureBgPictureMoreBottomsheetBinding binding = CommViewFeatureBgPictureMoreBottomsheetBinding.inflate(LayoutInflater.from(context));

        binding.close.setOnClickListener(
                new DismissOnClickListener3(BgPictureMoreDialog.this)
        );

        BaseBindingAdapter<String, CommViewFeatureBgPictureMoreBottomsheetItemBinding> adapter = new BaseBindingAdapter<String, CommViewFeatureBgPictureMoreBottomsheetItemBinding>(context) {
            @Override
            public void bindItem(int i, CommViewFeatureBgPictureMoreBottomsheetItemBinding bindingHolder, String item) {
                CommViewFeatureBgPictureMoreBottomsheetItemBinding binding1 = (CommViewFeatureBgPictureMoreBottomsheetItemBinding) bindingHolder;
                String fileName = (String) item;
                Objects.requireNonNull(BgPictureMoreDialog.this);
                // The flag is hidden when the set is empty (vipModel false) or contains this path,
                // and shown for any other path; with vipModel true, a file outside the twelve
                // listed gets the flag.
                binding1.vipFlagImg.setVisibility((vipPictures.isEmpty() || vipPictures.contains(fileName)) ? View.GONE : View.VISIBLE);
                Glide.with(context)
                        .load("file:///android_asset/" + fileName)
                        .into(binding1.img);
            }
        };
        adapter.clickListener = new PictureItemClickListener(BgPictureMoreDialog.this);

        // Columns are (screen width − 40dp) / 110dp, truncated, with a minimum of 3; if dpToPx
        // gives 120 and 330, a 1440 px screen gets 4 columns, and a 720 px screen gets 1, which is
        // raised to 3.
        int maxCountPerRow = Math.max((int) ((context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(context, 40.0F)) / CommonUtils.dpToPx(context, 110.0F)), 3);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, maxCountPerRow));
        binding.recyclerView.setAdapter(adapter);

        // 扫描assets目录下的所有背景
        try {
            // The asset manager returns bare file names, so "pic/" is added to match the paths in
            // vipPictures and in the Glide URI.
            String[] bgFileNames = context.getAssets().list("pic");
            List<String> list = new ArrayList<>(bgFileNames.length);
            for (String name : bgFileNames) {
                list.add("pic/" + name);
            }

            // The list is cleared before adding so names are not added twice; if listing fails,
            // the stack trace is printed and the items are left unchanged.
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // A positive height gives the sheet the full screen width at that height; zero or a
        // negative value leaves the size to the layout.
        if (height > 0) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels, height
            );
            setContentView(binding.getRoot(), params);
        } else {
            setContentView(binding.getRoot());
        }
    }
}

/*
 * Handles a tap on a video preview. If a custom play callback is registered in the static picture
 * selection config, it receives the media item. Otherwise the video path is passed in a bundle to
 * the built-in player activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback;
import com.luck.picture.lib.tools.JumpUtils;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final LocalMedia media;
    public final String videoPath;
    public final ViewGroup container;

    public VideoPreviewClickListener(LocalMedia media, String videoPath, ViewGroup container) {
        this.media = media;
        this.videoPath = videoPath;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from a static field on each click, so a callback set after this
        // listener was created is still used.
        OnVideoSelectedPlayCallback<LocalMedia> customVideoPlayCallback = PictureSelectionConfig.customVideoPlayCallback;
        if (customVideoPlayCallback != null) {
            customVideoPlayCallback.startPlayVideo(media);
        } else {
            // No custom player set: open the built-in video player activity
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The bundle marks playback as an external preview and carries the path. The
            // container's context is what starts the activity.
            bundle.putBoolean("isExternalPreviewVideo", true);
            bundle.putString("videoPath", videoPath);
            intent.putExtras(bundle);
            JumpUtils.startPictureVideoPlayActivity(container.getContext(), bundle, 166);
        }
    }
}

package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates one holder for each view in the widget's remote layout and records each holder under its
 * view id. Each holder is built with the shared host and the same id it is stored under, so it can
 * be reached either through its named field or through viewMap. parentLayout and the two text
 * holders use their own holder types, and the rest are WidgetBackgroundView.
 */
public class WidgetViewRegistry implements ViewBinder {
    public final WidgetRemoteViews host;
    /**
     * This map is keyed by layout view id. Putting a second holder under the same id would replace
     * the first.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewMap = new HashMap<>();

    public RootHolder parentLayout;
    public WidgetBackgroundView bgImg;
    public WidgetBackgroundView shape;
    public WidgetBackgroundView shape2;
    public WidgetBackgroundView albumBg;
    public WidgetBackgroundView album;
    public WidgetBackgroundView playBg;
    public WidgetBackgroundView playBtn;
    public TextHolder title;
    public TextHolder tips;
    public WidgetBackgroundView nextBtn;

    public WidgetViewRegistry(WidgetRemoteViews host) {
        this.host = host;
        // Each holder is created and then registered right away, and the field and map entry
        // always point to the same object.
        parentLayout = new RootHolder(host, R.id.parent_layout);
        viewMap.put(R.id.parent_layout, parentLayout);
        bgImg = new WidgetBackgroundView(host, R.id.bg_img);
        viewMap.put(R.id.bg_img, bgImg);
        shape = new WidgetBackgroundView(host, R.id.shape);
        viewMap.put(R.id.shape, shape);
        shape2 = new WidgetBackgroundView(host, R.id.shape2);
        viewMap.put(R.id.shape2, shape2);
        albumBg = new WidgetBackgroundView(host, R.id.album_bg);
        viewMap.put(R.id.album_bg, albumBg);
        album = new WidgetBackgroundView(host, R.id.album);
        viewMap.put(R.id.album, album);
        playBg = new WidgetBackgroundView(host, R.id.play_bg);
        viewMap.put(R.id.play_bg, playBg);
        playBtn = new WidgetBackgroundView(host, R.id.play_btn);
        viewMap.put(R.id.play_btn, playBtn);
        title = new TextHolder(host, R.id.title);
        viewMap.put(R.id.title, title);
        tips = new TextHolder(host, R.id.tips);
        viewMap.put(R.id.tips, tips);
        nextBtn = new WidgetBackgroundView(host, R.id.next_btn);
        viewMap.put(R.id.next_btn, nextBtn);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}

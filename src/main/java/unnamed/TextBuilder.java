/*
 * A small chained text builder, plus many static helpers. Most helpers build holder chains for
 * widget layouts: each stores the previous holder in a map under its id and returns a new holder.
 * They differ only in the holder type returned and, for the map-first forms, in parameter order.
 * Click-chain helpers bind an intent to a view and return a fresh Intent, and path, URL and crop
 * helpers close the class.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/**
 * 链式拼接文本
 */
public class TextBuilder {

    /**
     * Grows with every append; toString copies out its current contents.
     */
    public final StringBuilder builder;

    public TextBuilder(String text) {
        // A null start becomes the four letters null, the same text StringBuilder.append would
        // give it.
        builder = new StringBuilder(text == null ? "null" : text);
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(text);
    }

    /**
     * 以 message 开头，用于拼接异常信息
     */
    public static TextBuilder errorBuilder(Throwable e, String message) {
        return new TextBuilder(message);
    }

    public TextBuilder append(Object value) {
        // StringBuilder.append(Object) goes through String.valueOf, so null adds the letters null
        // and any other object adds its toString().
        builder.append(value);
        // Returning this lets calls chain: of("a").append(1).append('b') gives a1b.
        return this;
    }

    @Override
    public String toString() {
        // Each call copies the current text, so later appends don't change a string already
        // returned.
        return builder.toString();
    }

    // ---- Holder chains used by the widgets' createLayout: each call stores the previous holder in
    // the map under its id and returns a new holder for the next view id.

    public static void putHolder(Map map, int prevId, RemoteViewsWrapper prev) {
        // The id is autoboxed to an Integer key, and a second call with the same prevId replaces
        // the holder stored before.
        map.put(prevId, prev);
    }

    public static WidgetBackgroundView imageChain(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // prev is stored before the next holder is made, so a chain leaves its last holder out of
        // the map. imageChain(id1, map, a, v, id2) stores a and returns b; textChain(id2, map, b,
        // v, id3) stores b and returns c. The map is then {id1: a, id2: b} until c is passed on or
        // stored by the caller.
        putHolder(map, prevId, prev);
        return new WidgetBackgroundView(views, id);
    }

    public static TextHolder textChain(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Text counterpart of imageChain: the same storing, but the next holder is a TextHolder.
        putHolder(map, prevId, prev);
        return new TextHolder(views, id);
    }

    public static WidgetBackgroundView alignTo(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Same as imageChain; the name adds no alignment. Many helpers below are likewise only
        // imageChain or textChain under another name.
        return imageChain(prevId, map, prev, views, id);
    }

    public static WrapHolder alignAbove(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Like imageChain, except the new holder is a WrapHolder.
        putHolder(map, prevId, prev);
        return new WrapHolder(views, id);
    }

    public static WidgetBackgroundView wrapView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindAlignedBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindPointImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindShape(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView buildBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView buildChildBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView buildRootBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView buildWrapPoint(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView createBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView createBackgroundView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView createView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static ParentLayoutHolder buildWeekWrap(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Returns a ParentLayoutHolder for id; the stored prev can be any holder type.
        putHolder(map, prevId, prev);
        return new ParentLayoutHolder(views, id);
    }

    public static ImageHolder putImageThenImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // putImageThenImage and putRootThenImage do the same thing despite their names: store prev
        // and return an ImageHolder.
        putHolder(map, prevId, prev);
        return new ImageHolder(views, id);
    }

    public static ImageHolder putRootThenImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        putHolder(map, prevId, prev);
        return new ImageHolder(views, id);
    }

    public static LayoutHolder putImageThenLayout(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Returns a LayoutHolder; bindIndexedView below reaches this same code.
        putHolder(map, prevId, prev);
        return new LayoutHolder(views, id);
    }

    public static TextHolder bindTextChain(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder chainText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder addTextView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder bindTitleText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder bindTimeText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    // weather + music widgets' names of the same holder chains
    public static WidgetBackgroundView startBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // startBackground through bindControlView all return a WidgetBackgroundView via
        // imageChain; the name never picks a different holder.
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView chainBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView chainBackgroundFromText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindRootView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindContainer(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindControlView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static LayoutHolder bindIndexedView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return putImageThenLayout(prevId, map, prev, views, id);
    }

    public static TextHolder chainTextFromBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder bindTextView(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder createTextHolder(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static Intent buildClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    // ---- Click chains: the view gets the given intent as its click intent and the next view a
    // fresh one.

    public static Intent bindClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        // The given intent goes to viewId, and a new empty Intent comes back for the next view.
        // Fill the returned Intent, then pass it to the next call, so no two views share one
        // Intent object.
        views.bindClickIntent(viewId, intent);
        return new Intent();
    }

    public static Intent attachClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        // attachClickIntent, fillClickIntent, createIntent, chainIntent and bindClickAndChain all
        // just call bindClickIntent.
        return bindClickIntent(views, viewId, intent);
    }

    public static Intent fillClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    public static Intent createIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    public static Intent chainIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    public static Intent bindClickAndChain(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    /**
     * The view's tap goes to the widget's onBroadcast (its tap action) instead of the design page.
     */
    public static void clearClickIntent(WidgetRemoteViews views, int viewId) {
        // Unlike the chain forms, nothing is returned; the view gets a new empty Intent.
        views.bindClickIntent(viewId, new Intent());
    }

    // ---- system panel widgets (holder chains / click chains under their names)

    public static WidgetBackgroundView chainImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // The system panel names are again imageChain and textChain under other names; only
        // bindLayout returns its own holder type.
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView chainBackgroundFromBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindTitleBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView bindIconBackground(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static TextHolder bindText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder bindIconText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static IndexedTe bindLayout(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        putHolder(map, prevId, prev);
        return new IndexedTe(views, id);
    }

    /**
     * withClickIntent and addClickIntent are bindClickIntent under other names.
     */
    public static Intent withClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    public static Intent addClickIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    // ---- quick-start chains (square, click layers, titles; map-first forms of the scan layouts)

    public static WidgetBackgroundView bindSquare(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // bindSquare and bindTitle are plain imageChain and textChain; only bindClickLayer changes
        // the holder type.
        return imageChain(prevId, map, prev, views, id);
    }

    public static ClickLayoutHolder bindClickLayer(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Returns a ClickLayoutHolder, the type SplitButtonHolder uses for its click areas.
        putHolder(map, prevId, prev);
        return new ClickLayoutHolder(views, id);
    }

    public static TextHolder bindTitle(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    /**
     * Overload of createBackground(int, Map, ...) with map and prevId swapped; Java picks between
     * them by argument order, and both run imageChain.
     */
    public static WidgetBackgroundView createBackground(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView putAndCreateImage(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static ViewGroupHolder createBox(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // Returns a ViewGroupHolder; putAndCreateView below returns an IndexedView in the same
        // way.
        putHolder(map, prevId, prev);
        return new ViewGroupHolder(views, id);
    }

    public static IndexedView putAndCreateView(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        putHolder(map, prevId, prev);
        return new IndexedView(views, id);
    }

    /**
     * chainFromRoot and chainFromImage both call imageChain; the kind of prev named in them makes
     * no difference.
     */
    public static WidgetBackgroundView chainFromRoot(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView chainFromImage(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static TextHolder putAndCreate(Map map, int prevId, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static void appendUrl(String scheme, String url, Map map, String key) {
        // Plain concatenation with no separator added: scheme tel: and url 123 store tel:123. Any
        // existing value under key is replaced.
        map.put(key, scheme + url);
    }

    public static Intent chainFillIntent(WidgetRemoteViews views, int viewId, Intent intent) {
        return bindClickIntent(views, viewId, intent);
    }

    // ---- usage stats 109 (holder chains under its names)

    public static WidgetBackgroundView addWrapper(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        // The usage-stats names follow the same rule: addWrapper, addImage and addButton give
        // WidgetBackgroundView holders, while addLayer and addText give TextHolder ones.
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView addImage(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static WidgetBackgroundView addButton(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return imageChain(prevId, map, prev, views, id);
    }

    public static TextHolder addLayer(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    public static TextHolder addText(int prevId, Map map, RemoteViewsWrapper prev, WidgetRemoteViews views, int id) {
        return textChain(prevId, map, prev, views, id);
    }

    /**
     * A path without its trailing separator.
     */
    public static String normalizePath(String path) {
        // Removes at most one trailing separator: /a/b/ gives /a/b, but /a/b// gives /a/b/. A null
        // path throws NullPointerException.
        return path.endsWith(java.io.File.separator) ? path.substring(0, path.length() - 1) : path;
    }

    public static String joinPath(String path, String name) {
        // Adds no separator: joinPath("/a", "b") gives /ab, so path must end with a separator,
        // which normalizePath's output lacks.
        return path + name;
    }

    /**
     * Crops to size x size px and writes the compressed picture into dir.
     */
    public static com.luck.picture.lib.PictureSelectionModel configureCrop(int size, String dir,
            com.luck.picture.lib.PictureSelectionModel model) {
        // The model returned by the chain goes back to the caller for further options.
        return model.cropImageWideHigh(size, size).compressSavePath(dir);
    }
}

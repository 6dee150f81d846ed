/*
 * Callback that receives the loaded search history as an untyped object.
 */
package unnamed;

/**
 * 搜索历史读取完成
 */
public interface ValueListener {
    void onHistoryLoaded(Object data);
}

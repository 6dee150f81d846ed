/*
 * Keeps a list of identifiable items as one JSON string under key. Each call loads the whole list
 * from the settings into a fresh copy, and save and remove write the whole list back; nothing is
 * cached between calls. The element type is resolved once, in the constructor.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 一个小部件存储(DatabaseSettings)里以 key 保存的 JSON 列表，元素按 id 查找、替换、删除。
 * 以匿名子类创建(new KeyedListStore<Bean, String>("key") {})，以便取到元素类型。
 */
public abstract class KeyedListStore<T extends Model.Identifiable<K>, K> {
    public final String key;
    public final Type listType;

    public KeyedListStore(String key) {
        this.key = key;
        // A subclass without type arguments has no ParameterizedType superclass and this cast
        // throws ClassCastException; index 0 is T.
        Type itemType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Gson needs the full List<T> type to build T objects rather than generic maps.
        this.listType = TypeToken.getParameterized(List.class, itemType).getType();
    }

    /**
     * 读出全部元素，没有保存过时为空列表
     */
    public List<T> load(DatabaseSettings settings) {
        String json = settings.getString(key, null);
        List<T> list = null;
        // Null or empty text gives an empty list; the JSON text "null" parses to null and is
        // handled the same way.
        if (json != null && !json.isEmpty()) {
            list = new Gson().fromJson(json, listType);
        }
        // A fresh ArrayList is returned, so callers can change it.
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    public T get(DatabaseSettings settings, K id) {
        for (T item : load(settings)) {
            // Objects.equals lets a null id match an item whose id is null; the first match wins.
            if (Objects.equals(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 替换同 id 的元素，没有时加到末尾
     */
    public void save(DatabaseSettings settings, T item) {
        List<T> list = load(settings);
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // Only the first item with the same id is replaced, e.g. saving b into [a, b] replaces
            // b in place and keeps the order.
            if (Objects.equals(list.get(i).getId(), item.getId())) {
                list.set(i, item);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            list.add(item);
        }
        settings.putString(key, new Gson().toJson(list));
    }

    public void remove(DatabaseSettings settings, K id) {
        List<T> list = load(settings);
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Unlike save, every item with this id is removed.
            if (Objects.equals(iterator.next().getId(), id)) {
                iterator.remove();
            }
        }
        // Written back even when nothing matched.
        settings.putString(key, new Gson().toJson(list));
    }
}

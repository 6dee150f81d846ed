/*
 * Two-level lookup of an Item by method name, then by handler key. register creates the inner map
 * on first use and replaces any item already stored under the same pair. lookup returns null when
 * either level is missing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Registry2 {
    public final List<Item> handlers = new ArrayList<>();
    public final Map<String, Map<Object, Item>> handlersByName = new ConcurrentHashMap<>();

    public void register(String methodName, Object handlerName, Item item) {
        // A null methodName throws, because ConcurrentHashMap rejects null keys; the inner HashMap
        // accepts a null handlerName.
        Map<Object, Item> map = handlersByName.get(methodName);
        if (map == null) {
            map = new HashMap<>();
            handlersByName.put(methodName, map);
        }
        map.put(handlerName, item);
    }

    public Item lookup(String methodName, Object handlerName) {
        Map<Object, Item> map = handlersByName.get(methodName);
        if (map == null) return null;
        return map.get(handlerName);
    }

}

package com.qualara.analyticframework.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps component ids to items, keeping the order in which the ids were mapped.
 */
public class IdMapping<T> {

    private final Map<String, T> items;

    public IdMapping() {
        this.items = new LinkedHashMap<String, T>();
    }

    /**
     * A mapping of the one id.
     */
    public IdMapping(String id, T item) {
        this();
        items.put(id, item);
    }

    public IdMapping(Map<String, T> items) {
        // Copies the map in its iteration order, so later changes to the argument do not affect
        // this mapping.
        this.items = new LinkedHashMap<String, T>(items);
    }

    /**
     * A copy of the other mapping; a null mapping gives an empty one.
     */
    public IdMapping(IdMapping<T> other) {
        this.items = other == null ? new LinkedHashMap<String, T>() : new LinkedHashMap<String, T>(other.items);
    }

    /**
     * Works like associate without chaining. A repeated id replaces the item but keeps the id's
     * original position.
     */
    public void mapId(String id, T item) {
        items.put(id, item);
    }

    /**
     * Maps the id, replacing an earlier item of the same id, and returns this mapping.
     */
    public IdMapping<T> associate(String id, T item) {
        items.put(id, item);
        return this;
    }

    public T getItem(String id) {
        return items.get(id);
    }

    public Collection<T> getItems() {
        // This is a live view that reflects later mappings; removing through it removes the
        // mapping.
        return items.values();
    }

    public Set<String> getIdsSet() {
        // This is a live view of the ids in mapping order; removing an id through it removes its
        // item.
        return items.keySet();
    }
}

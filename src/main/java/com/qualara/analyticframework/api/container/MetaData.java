package com.qualara.analyticframework.api.container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.qualara.utilities.functional.Tuple2;

/**
 * Named string attributes of a container or of one of its entries (for example its mime-type).
 */
public class MetaData implements Iterable<Tuple2<String, String>> {

    /**
     * LinkedHashMap keeps insertion order, which iterator and toString follow; a repeated name
     * keeps its first position but takes the newest value.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    @SafeVarargs
    public MetaData(Tuple2<String, String>... attributes) {
        for (Tuple2<String, String> t : attributes) {
            this.attributes.put(t._1(), t._2());
        }
    }

    /**
     * The attributes of all the given metadata; where they share a name the later one wins.
     */
    public MetaData(MetaData first, MetaData... others) {
        this.attributes.putAll(first.attributes);
        for (MetaData o : others) {
            this.attributes.putAll(o.attributes);
        }
    }

    /**
     * A null map gives empty metadata.
     */
    public MetaData(Map<String, String> attributes) {
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * Returns null when the attribute is not set.
     */
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public Iterator<Tuple2<String, String>> iterator() {
        // Iterates a snapshot, so changes made during iteration never reach the attributes.
        List<Tuple2<String, String>> l = new ArrayList<Tuple2<String, String>>();
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            l.add(new Tuple2<String, String>(e.getKey(), e.getValue()));
        }
        return l.iterator();
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}

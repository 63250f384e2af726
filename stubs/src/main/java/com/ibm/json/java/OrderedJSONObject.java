// Stand-in for com.ibm.json.java.OrderedJSONObject (the maker's JSON object that keeps its keys in insertion order).
package com.ibm.json.java;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object whose keys keep the order in which they were first put.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OrderedJSONObject extends JSONObject {

    private static final long serialVersionUID = 1L;

    private final List<Object> order = new ArrayList<Object>();

    public OrderedJSONObject() {
        super();
    }

    public Object put(Object key, Object value) {
        if (!containsKey(key)) {
            order.add(key);
        }
        return super.put(key, value);
    }

    public void putAll(Map map) {
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            put(e.getKey(), e.getValue());
        }
    }

    public Object remove(Object key) {
        order.remove(key);
        return super.remove(key);
    }

    public void clear() {
        order.clear();
        super.clear();
    }

    private abstract class OrderIterator implements Iterator {
        private int next;
        private Object last;

        public boolean hasNext() {
            return next < order.size();
        }

        public Object next() {
            last = order.get(next++);
            return item(last);
        }

        public void remove() {
            OrderedJSONObject.this.remove(last);
            next--;
        }

        abstract Object item(Object key);
    }

    public Set keySet() {
        return new AbstractSet() {
            public Iterator iterator() {
                return new OrderIterator() {
                    Object item(Object key) {
                        return key;
                    }
                };
            }

            public int size() {
                return order.size();
            }
        };
    }

    public Collection values() {
        return new AbstractCollection() {
            public Iterator iterator() {
                return new OrderIterator() {
                    Object item(Object key) {
                        return get(key);
                    }
                };
            }

            public int size() {
                return order.size();
            }
        };
    }

    public Set entrySet() {
        return new AbstractSet() {
            public Iterator iterator() {
                return new OrderIterator() {
                    Object item(final Object key) {
                        return new AbstractMap.SimpleEntry(key, get(key)) {
                            public Object setValue(Object value) {
                                put(key, value);
                                return super.setValue(value);
                            }
                        };
                    }
                };
            }

            public int size() {
                return order.size();
            }
        };
    }
}

// Stand-in for com.pasw.framework.common.container.Container (the maker's extension framework: a container of content (one item, or several by key)).
package com.pasw.framework.common.container;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface Container {

    /** The key of one item of a compound container: a list of values. */
    class Key {

        private final List<Object> values = new ArrayList<Object>();

        public void addKeyValue(Object value) {
            values.add(value);
        }

        public int getValueCount() {
            return values.size();
        }

        public Object getValue(int index) {
            return values.get(index);
        }

        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).values.equals(values);
        }

        public int hashCode() {
            return values.hashCode();
        }

        public String toString() {
            return values.toString();
        }
    }

    boolean isCompoundContainer();

    Key newKey();

    Iterator<Key> getKeyIterator();

    String getMIMEType();

    String getMIMEType(Key key);

    InputStream getContentFromInputStream() throws IOException;

    InputStream getContentFromInputStream(Key key) throws IOException;

    void close();
}

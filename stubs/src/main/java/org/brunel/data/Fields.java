// Stand-in for org.brunel.data.Fields (the visualization data library: makes fields).
package org.brunel.data;

public class Fields {

    public static Field makeColumnField(String name, String label, Object[] values) {
        return new Field(name, label, values);
    }
}

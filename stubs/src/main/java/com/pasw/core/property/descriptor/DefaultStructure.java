// Stand-in for com.pasw.core.property.descriptor.DefaultStructure (the maker's extension framework: a structured property value).
package com.pasw.core.property.descriptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.pasw.framework.common.core.Structure;
import com.pasw.framework.common.core.StructureDefinition;
import com.pasw.framework.common.core.ValueType;

/**
 * A structured value: named attribute values in the order they were set, of a definition.
 */
public class DefaultStructure implements Structure {

    private final StructureDefinition definition;
    private final ValueType structureValueType;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public DefaultStructure(StructureDefinition definition, ValueType structureValueType) {
        this.definition = definition;
        this.structureValueType = structureValueType;
    }

    public StructureDefinition getStructureDefinition() {
        return definition;
    }

    public ValueType getStructureValueType() {
        return structureValueType;
    }

    public void setAttributeValue(String name, Object value) {
        values.put(name, value);
    }

    public int getAttributeCount() {
        return values.size();
    }

    public Object getAttributeValue(int index) {
        return new ArrayList<Object>(values.values()).get(index);
    }

    public Object getAttributeValue(String name) {
        return values.get(name);
    }

    /** The attribute names, in order. */
    public Iterable<String> getAttributeNames() {
        return new ArrayList<String>(values.keySet());
    }
}

// Stand-in for com.pasw.core.property.descriptor.PropertyDescriptor (the maker's extension framework: the base of the property descriptors).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.core.ValueType;

public abstract class PropertyDescriptor implements ValueDescriptor {

    private final ValueType valueType;
    private final boolean collection;

    protected PropertyDescriptor(ValueType valueType, boolean collection) {
        this.valueType = valueType;
        this.collection = collection;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public boolean isCollection() {
        return collection;
    }
}

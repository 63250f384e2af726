// Stand-in for com.pasw.core.property.descriptor.DoubleProperty (the maker's extension framework: a real-number property).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class DoubleProperty extends PropertyDescriptor {

    public DoubleProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

// Stand-in for com.pasw.core.property.descriptor.IntegerProperty (the maker's extension framework: an integer property).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class IntegerProperty extends PropertyDescriptor {

    public IntegerProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

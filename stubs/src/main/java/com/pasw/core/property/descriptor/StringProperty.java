// Stand-in for com.pasw.core.property.descriptor.StringProperty (the maker's extension framework: a string property).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class StringProperty extends PropertyDescriptor {

    public StringProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

// Stand-in for com.pasw.core.property.descriptor.EnumSetProperty (the maker's extension framework: a property with a subset of a set of values).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class EnumSetProperty extends PropertyDescriptor {

    public EnumSetProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

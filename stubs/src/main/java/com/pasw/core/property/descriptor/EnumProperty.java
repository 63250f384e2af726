// Stand-in for com.pasw.core.property.descriptor.EnumProperty (the maker's extension framework: a property with one of a set of values).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class EnumProperty extends PropertyDescriptor {

    public EnumProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

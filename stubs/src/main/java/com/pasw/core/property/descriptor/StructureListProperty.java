// Stand-in for com.pasw.core.property.descriptor.StructureListProperty (the maker's extension framework: a property holding a list of structures).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class StructureListProperty extends PropertyDescriptor {

    public StructureListProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

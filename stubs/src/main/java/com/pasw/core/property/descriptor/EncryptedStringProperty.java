// Stand-in for com.pasw.core.property.descriptor.EncryptedStringProperty (the maker's extension framework: a string property kept encrypted).
package com.pasw.core.property.descriptor;

import com.pasw.framework.common.core.ValueType;

public class EncryptedStringProperty extends StringProperty {

    public EncryptedStringProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}

// Stand-in for com.pasw.framework.common.core.Structure (the maker's extension framework: a structured property value).
package com.pasw.framework.common.core;

public interface Structure {

    StructureDefinition getStructureDefinition();

    int getAttributeCount();

    Object getAttributeValue(int index);

    Object getAttributeValue(String name);
}

// Stand-in for com.pasw.framework.common.core.StructureDefinition (the maker's extension framework: the attributes of a structured property value).
package com.pasw.framework.common.core;

public interface StructureDefinition {

    String getAttributeName(int index);

    ValueDescriptor getAttributeDescriptor(String name);
}

// Stand-in for com.pasw.core.property.descriptor.StructureListProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class StructureListProperty {
}

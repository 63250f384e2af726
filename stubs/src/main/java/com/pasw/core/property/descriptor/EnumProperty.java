// Stand-in for com.pasw.core.property.descriptor.EnumProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class EnumProperty {
}

// Stand-in for com.pasw.core.property.descriptor.EnumSetProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class EnumSetProperty {
}

// Stand-in for com.pasw.core.property.descriptor.DoubleProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class DoubleProperty {
}

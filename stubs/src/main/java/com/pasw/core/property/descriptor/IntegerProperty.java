// Stand-in for com.pasw.core.property.descriptor.IntegerProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class IntegerProperty {
}

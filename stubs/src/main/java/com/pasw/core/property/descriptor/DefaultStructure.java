// Stand-in for com.pasw.core.property.descriptor.DefaultStructure (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class DefaultStructure {
}

// Stand-in for com.pasw.core.property.PropertySetProvider (outside API that no registry serves).
package com.pasw.core.property;

public class PropertySetProvider {
}

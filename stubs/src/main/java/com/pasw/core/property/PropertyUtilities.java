// Stand-in for com.pasw.core.property.PropertyUtilities (outside API that no registry serves).
package com.pasw.core.property;

public class PropertyUtilities {
}

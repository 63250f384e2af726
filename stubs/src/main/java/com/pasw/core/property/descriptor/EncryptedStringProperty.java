// Stand-in for com.pasw.core.property.descriptor.EncryptedStringProperty (outside API that no registry serves).
package com.pasw.core.property.descriptor;

public class EncryptedStringProperty {
}

// Stand-in for com.pasw.core.extension.SpecificationElement (outside API that no registry serves).
package com.pasw.core.extension;

public class SpecificationElement {
}

// Stand-in for com.pasw.core.extension.SpecificationElement (the maker's extension framework: an element of an extension's specification).
package com.pasw.core.extension;

import com.pasw.framework.common.extension.XMLElement;

public interface SpecificationElement extends XMLElement {
}

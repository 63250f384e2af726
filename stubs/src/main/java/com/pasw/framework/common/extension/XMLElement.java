// Stand-in for com.pasw.framework.common.extension.XMLElement (the maker's extension framework: an element of an extension's specification).
package com.pasw.framework.common.extension;

import java.util.Iterator;

public interface XMLElement {

    Object getAttribute(String name);

    Iterator getChildElements(String name);
}

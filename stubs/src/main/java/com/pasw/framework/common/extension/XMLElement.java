// Stand-in for com.pasw.framework.common.extension.XMLElement (outside API that no registry serves).
package com.pasw.framework.common.extension;

public class XMLElement {
}

// Stand-in for com.pasw.framework.common.extension.ExtensionObjectDescriptor (the maker's extension framework: the description of one object of an extension).
package com.pasw.framework.common.extension;

public interface ExtensionObjectDescriptor {

    Extension getExtension();

    String getID();
}

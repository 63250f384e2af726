// Stand-in for com.pasw.framework.common.extension.Extension (the maker's extension framework: a loaded extension).
package com.pasw.framework.common.extension;

import com.pasw.framework.common.data.DataModelProvider;
import com.pasw.framework.common.session.Session;

public interface Extension {

    ExtensionObjectDescriptor getExtensionObjectDescriptor(String id);

    Feature newFeature(String id, DataModelProvider dataModelProvider, Session session);
}

// Stand-in for com.pasw.core.extension.manager.SpecificationDescriptor (the maker's extension framework: the description of a loaded extension).
package com.pasw.core.extension.manager;

import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.session.Session;

public interface SpecificationDescriptor {

    ResourceProvider newResourceProvider(Session session);
}

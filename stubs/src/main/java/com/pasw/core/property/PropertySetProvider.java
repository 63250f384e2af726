// Stand-in for com.pasw.core.property.PropertySetProvider (the maker's extension framework: something that holds named property values).
package com.pasw.core.property;

import com.pasw.framework.common.core.Properties;

public interface PropertySetProvider {

    Properties getProperties();
}

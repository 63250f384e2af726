// Stand-in for com.pasw.framework.common.data.ValidValueDescriptor (the maker's extension framework: the valid values of a field).
package com.pasw.framework.common.data;

import java.util.List;

public interface ValidValueDescriptor {

    List<Object> getValues();

    Object getValidValue(ValidValueType type);
}

// Stand-in for com.pasw.framework.common.extension.data.FieldBase (the maker's extension framework: a field that wraps another field).
package com.pasw.framework.common.extension.data;

import com.pasw.framework.common.data.Field;

public interface FieldBase extends Field {

    Field getBaseField();
}

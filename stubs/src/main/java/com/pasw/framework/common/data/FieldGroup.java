// Stand-in for com.pasw.framework.common.data.FieldGroup (the maker's extension framework: a group of fields).
package com.pasw.framework.common.data;

public interface FieldGroup {
}

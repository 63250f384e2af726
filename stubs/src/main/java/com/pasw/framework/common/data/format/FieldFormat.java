// Stand-in for com.pasw.framework.common.data.format.FieldFormat (the maker's extension framework: display format of a field).
package com.pasw.framework.common.data.format;

public interface FieldFormat {

    String getName();
}

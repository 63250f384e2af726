// Stand-in for com.pasw.framework.common.data.format.FormattedField (the maker's extension framework: a field with its own display format).
package com.pasw.framework.common.data.format;

public interface FormattedField {

    FieldFormat getFieldFormat();

    String getSharedFormatName();
}

// Stand-in for com.pasw.framework.common.data.format.StringFieldFormat (the maker's extension framework: a string display format).
package com.pasw.framework.common.data.format;

public interface StringFieldFormat extends FieldFormat {
}

// Stand-in for com.pasw.framework.common.data.format.NumberFieldFormat (the maker's extension framework: a number display format).
package com.pasw.framework.common.data.format;

public interface NumberFieldFormat extends FieldFormat {
}

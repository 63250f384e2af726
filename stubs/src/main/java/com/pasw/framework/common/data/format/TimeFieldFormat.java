// Stand-in for com.pasw.framework.common.data.format.TimeFieldFormat (the maker's extension framework: a time display format).
package com.pasw.framework.common.data.format;

public interface TimeFieldFormat extends FieldFormat {
}

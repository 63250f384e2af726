// Stand-in for com.pasw.framework.common.data.format.DateFieldFormat (the maker's extension framework: a date display format).
package com.pasw.framework.common.data.format;

public interface DateFieldFormat extends FieldFormat {
}

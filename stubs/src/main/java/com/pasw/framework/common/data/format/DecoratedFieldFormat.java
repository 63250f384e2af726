// Stand-in for com.pasw.framework.common.data.format.DecoratedFieldFormat (the maker's extension framework: a number format with prefix, suffix and currency).
package com.pasw.framework.common.data.format;

public interface DecoratedFieldFormat extends FieldFormat {
}

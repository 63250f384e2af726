// Stand-in for com.pasw.framework.common.data.format.Alignment (the maker's extension framework: alignment of a field format).
package com.pasw.framework.common.data.format;

public enum Alignment {
    auto
}

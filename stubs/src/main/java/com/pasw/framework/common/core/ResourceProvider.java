// Stand-in for com.pasw.framework.common.core.ResourceProvider (the maker's extension framework: the localized strings of an extension).
package com.pasw.framework.common.core;

public interface ResourceProvider {

    String getString(String key);
}

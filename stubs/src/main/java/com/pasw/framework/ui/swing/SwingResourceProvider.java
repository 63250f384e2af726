// Stand-in for com.pasw.framework.ui.swing.SwingResourceProvider (the maker's extension framework: the localized labels of an extension's dialogs).
package com.pasw.framework.ui.swing;

import com.pasw.framework.common.core.ResourceProvider;

public interface SwingResourceProvider extends ResourceProvider {

    String getLabel(String key);
}

// Stand-in for com.pasw.core.extension.manager.ExtensionManagerImpl (outside API that no registry serves).
package com.pasw.core.extension.manager;

public class ExtensionManagerImpl {
}

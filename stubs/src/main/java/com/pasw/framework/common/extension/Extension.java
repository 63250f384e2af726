// Stand-in for com.pasw.framework.common.extension.Extension (outside API that no registry serves).
package com.pasw.framework.common.extension;

public class Extension {
}

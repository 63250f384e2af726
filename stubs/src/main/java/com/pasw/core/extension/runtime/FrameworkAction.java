// Stand-in for com.pasw.core.extension.runtime.FrameworkAction (outside API that no registry serves).
package com.pasw.core.extension.runtime;

public class FrameworkAction {
}

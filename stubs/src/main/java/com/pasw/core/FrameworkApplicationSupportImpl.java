// Stand-in for com.pasw.core.FrameworkApplicationSupportImpl (outside API that no registry serves).
package com.pasw.core;

public class FrameworkApplicationSupportImpl {
}

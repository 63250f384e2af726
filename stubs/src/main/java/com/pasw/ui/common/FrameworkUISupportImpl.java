// Stand-in for com.pasw.ui.common.FrameworkUISupportImpl (outside API that no registry serves).
package com.pasw.ui.common;

public class FrameworkUISupportImpl {
}

// Stand-in for com.pasw.framework.common.PaswException (outside API that no registry serves).
package com.pasw.framework.common;

public class PaswException {
}

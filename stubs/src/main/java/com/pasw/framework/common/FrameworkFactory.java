// Stand-in for com.pasw.framework.common.FrameworkFactory (outside API that no registry serves).
package com.pasw.framework.common;

public class FrameworkFactory {
}

// Stand-in for com.pasw.framework.common.VersionInfo (outside API that no registry serves).
package com.pasw.framework.common;

public class VersionInfo {
}

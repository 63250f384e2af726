// Stand-in for com.pasw.framework.common.core.Properties (outside API that no registry serves).
package com.pasw.framework.common.core;

public class Properties {
}

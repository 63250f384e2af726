// Stand-in for com.pasw.framework.common.core.ValueType (outside API that no registry serves).
package com.pasw.framework.common.core;

public class ValueType {
}

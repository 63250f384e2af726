// Stand-in for com.pasw.core.condition.ConditionOperators (outside API that no registry serves).
package com.pasw.core.condition;

public class ConditionOperators {
}

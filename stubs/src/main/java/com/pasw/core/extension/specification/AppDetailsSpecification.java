// Stand-in for com.pasw.core.extension.specification.AppDetailsSpecification (outside API that no registry serves).
package com.pasw.core.extension.specification;

public class AppDetailsSpecification {
}

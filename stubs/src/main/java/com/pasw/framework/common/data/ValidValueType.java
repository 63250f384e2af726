// Stand-in for com.pasw.framework.common.data.ValidValueType (the maker's extension framework: the special valid values of a field).
package com.pasw.framework.common.data;

public enum ValidValueType {
    flagTrue, flagFalse, partitionTraining, partitionTesting, partitionValidation
}

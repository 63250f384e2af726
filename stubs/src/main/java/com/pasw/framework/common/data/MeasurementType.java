// Stand-in for com.pasw.framework.common.data.MeasurementType (the maker's extension framework: measurement level of a field).
package com.pasw.framework.common.data;

public enum MeasurementType {
    continuous, nominal, ordinal, flag, discrete
}

// Stand-in for com.pasw.framework.common.data.Field (the maker's extension framework: a field of a data model).
package com.pasw.framework.common.data;

public interface Field {

    String getFieldName();

    String getFieldLabel();

    MeasurementType getFieldMeasurement();

    StorageType getFieldStorage();

    RoleType getFieldRole();
}

/*
 * Declares the component's identity and the five parameters it accepts. The name constants are the
 * keys DBComponent.init looks up, so renaming one here changes which parameter that method reads.
 */
package com.qualara.ac.dbcomponent;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

public class DBComponentDescriptor implements ComponentDescriptor {

    public static final String DRIVER = "driver";
    public static final String CONNECTION = "connection";
    public static final String SQL_STATEMENT = "sqlStatement";

    /**
     * DBComponent.init reads this as an IntParamValue whose value is cast to Long. It is a
     * zero-based row offset, so 2 skips the first two rows.
     */
    public static final String START_RECORD = "startRecord"; // integer

    public static final String MAX_RECORDS_COUNT = "maxRecordsCount"; // long

    @Override
    public String getComponentId() {
        return "dbcomponent"; // $NON-NLS-1$
    }

    @Override
    public String getModuleId() {
        return "dbcomponent"; // $NON-NLS-1$
    }

    @Override
    public String getDescription() {
        return "DB component"; // $NON-NLS-1$
    }

    @Override
    public String getVendor() {
        return "Example Vendor"; // $NON-NLS-1$
    }

    @Override
    public String getCopyright() {
        return "(c) Copyright Example Vendor 2012"; // $NON-NLS-1$
    }

    @Override
    public Parameters getSupportedParameters() {
        // DRIVER defaults to the DB2 JDBC driver class with an empty array of allowed values.
        // CONNECTION and SQL_STATEMENT are declared without the trailing true that the other three
        // carry.
        return new Parameters(new Parameter[] {
                new ExpectParam(DRIVER, new ExpectStringParam("com.ibm.db2.jcc.DB2Driver", new String[0]), true), // $NON-NLS-1$
                new ExpectParam(CONNECTION, new ExpectStringParam()), // $NON-NLS-1$
                new ExpectParam(SQL_STATEMENT, new ExpectStringParam()), // $NON-NLS-1$
                new ExpectParam(START_RECORD, new ExpectIntParam(), true), // $NON-NLS-1$
                new ExpectParam(MAX_RECORDS_COUNT, new ExpectIntParam(), true) // $NON-NLS-1$
        });
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }

}

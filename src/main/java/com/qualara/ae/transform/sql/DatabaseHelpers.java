package com.qualara.ae.transform.sql;

import com.qualara.ae.helpers.db.DBStoreUtils;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * This class contains recurring, commonly used helper methods related to
 * Database objects and functionality
 * 
 */
public class DatabaseHelpers {

    /**
     * Static helpers only, so the constructor is private to stop instances.
     */
    private DatabaseHelpers() {}

    /**
     * Verify if parallel read is supported for this DatabaseType.
     * 
     * @param dataBaseType
     *            Current Database Type
     * @return true if parallel read is supported; false otherwise.
     */
    public static boolean supportsParallelRead(String dataBaseType) {
        //Check if parallel read is supported for this database type
        @SuppressWarnings("deprecation")
        boolean isSupportedDd = DBStoreUtils.DBTYPE.BIGSQL.getValue().equals(dataBaseType)
                                || DBStoreUtils.DBTYPE.BIGSQL_KNOX.getValue().equals(dataBaseType);
        //Check if the hcatalog read provider is registered
        DataReadProvider drp = ServiceRegistrar.get().getService(DataReadProviderService.class).getProvider("hcatalog");
        // Both are needed: a BigSQL type alone is not enough if no "hcatalog" read provider is
        // registered, and a null provider yields false.
        return isSupportedDd && drp != null;
    }

    /**
     * Verify if the 'create view' syntax is supported by the DB
     * 
     * @param dataBaseType
     *            Current Database Type
     * @return true if 'create view' is supported
     */
    public static boolean supportViewCreate(String dataBaseType) {
        // "create view" syntax is supported by all database types.
        return true;
    }

}

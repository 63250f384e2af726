/*
 * Keeps the previous push back's database info and query and swaps in the data model given to
 * init, so init must be called before generation.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.UpdateDataModel;

public class SqlUpdateDataModel extends SqlPushBackGenerator implements UpdateDataModel{
    private DataModel newDM ;
    
    public SqlUpdateDataModel() {
        super("updateDataModel");
    }
    
    @Override
    public PushBackGenerator build() {
        return new SqlUpdateDataModel();
    }

    @Override
    public void init(DataModel outDataModel) {
        newDM = outDataModel;
    }

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        // newDM is attached as given, replacing the previous models instead of being merged with
        // them.
        sqlPushBack = new SqlPushBack(
                "updateDataModel",
                pPushBack.getDatabaseInfo(),
                pPushBack.getQuery(),
                newDM);
        return sqlPushBack;
    }
    
}

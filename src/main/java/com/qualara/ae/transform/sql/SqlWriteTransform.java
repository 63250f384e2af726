/*
 * Carries a SQL push-back that also holds a write destination: name, database info, query and data
 * models go to SqlPushBack, and the destination is kept for getDestinationInfo.
 */
package com.qualara.ae.transform.sql;

import com.qualara.ae.sql.api.SqlStatement;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.generators.Destination;

import java.util.Collection;

public class SqlWriteTransform extends SqlPushBack {

    private Destination.DestinationInfo conf;


    public SqlWriteTransform(String name, DatabaseInfo databaseInfo, SqlStatement query, Collection<DataModel> metaData, Destination.DestinationInfo conf)
    {
        super(name,  databaseInfo, query, metaData);


        this.conf=conf;
    }


    public Destination.DestinationInfo getDestinationInfo()
    {
       return this.conf;
    }


}

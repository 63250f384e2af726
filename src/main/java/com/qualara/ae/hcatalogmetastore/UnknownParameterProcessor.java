/*
 * Merges a metastore Table's parameter maps into one new map, copying table parameters, then
 * storage descriptor parameters, then SerDe parameters.
 */
package com.qualara.ae.hcatalogmetastore;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.hive.metastore.api.SerDeInfo;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.metastore.api.Table;

class UnknownParameterProcessor implements TableParameterProcessor
{
    public Map<String, String> extractProperties(Table table)
    {
        // A fresh map each call, so callers can change the result without touching the table's own
        // maps.
        Map<String, String> properties = new HashMap<String, String>();
        Map<String, String> tableParameters = table.getParameters();
        // Any null map or missing descriptor is skipped; a table with none of them yields an empty
        // map.
        if (tableParameters != null)
        {
            properties.putAll(tableParameters);
        }
        StorageDescriptor storageDescriptor = table.getSd();
        if (storageDescriptor != null)
        {
            Map<String, String> storageDescriptorParameters = storageDescriptor.getParameters();
            if (storageDescriptorParameters != null)
            {
                // Later putAll calls overwrite earlier keys, so the storage descriptor value beats
                // the table value and the SerDe value beats both; k=a in the table and k=b in the
                // SerDe yields k=b.
                properties.putAll(storageDescriptorParameters);
            }
            SerDeInfo serDeInfo = storageDescriptor.getSerdeInfo();
            if (serDeInfo != null)
            {
                Map<String, String> serDeParameters = serDeInfo.getParameters();
                if (serDeParameters != null)
                {
                    properties.putAll(serDeParameters);
                }
            }
        }
        return properties;
    }
}

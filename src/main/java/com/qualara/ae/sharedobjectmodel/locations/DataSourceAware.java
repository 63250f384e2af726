package com.qualara.ae.sharedobjectmodel.locations;

/**
 * A location that reads a data source of a known type; its attributes are those of the data
 * source.
 */
public interface DataSourceAware {

	String getDataSourceType();
}

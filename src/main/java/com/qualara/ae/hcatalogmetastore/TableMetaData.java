/*
 * Mutable holder for one Hive metastore table's metadata: parameters, SerDe parameters, columns,
 * partition keys, type, location and the raw Table object. Each with-method stores its argument
 * and returns this same instance so calls can be chained. Getters return the stored references as
 * they are, and fields that were never set stay null, except the type.
 */
package com.qualara.ae.hcatalogmetastore;

import java.util.List;
import java.util.Map;

import com.qualara.ae.hcatalogmetastore.HCatalogMetaData.TableType;

import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.api.Table;

public class TableMetaData{

	private Map<String,String> tableParameters=null;
	private Map<String,String> serDeParameters=null;
	private List<FieldSchema> schema=null;
	private List<FieldSchema> partitions=null;
	/**
	 * Defaults to unknown, which isFileBased treats as file based.
	 */
	private TableType tableType=TableType.unknown;
	private String location=null;
	private org.apache.hadoop.hive.metastore.api.Table table=null;
	
	
	/**
	 * Keeps the caller's map rather than a copy, so later changes to that map show through the
	 * getter.
	 */
	public TableMetaData withTableParameters(Map<String,String> tableParameters){
		this.tableParameters=tableParameters;
		return this;
	}

	public TableMetaData withSerDeParameters(Map<String,String> serDeParameters){
		this.serDeParameters=serDeParameters;
		return this;
	}
	
	public TableMetaData withSchema(List<FieldSchema> schema){
		this.schema=schema;
		return this;
	}
	
	public TableMetaData withPartitions(List<FieldSchema> partitions){
		this.partitions=partitions;
		return this;
	}
	
	public TableMetaData withTableType(TableType tableType){
		this.tableType=tableType;
		return this;
	}
	
	public TableMetaData withLocation(String location){
		this.location=location;
		return this;
	}
	
	public TableMetaData withTable(Table table) {
		this.table = table;
		return this;
	}
	
	public Map<String,String> getTableParameters(){
		return this.tableParameters;
	}

	public Map<String,String> getSerDeParameters(){
		return this.serDeParameters;
	}
	
	public List<FieldSchema> getSchema(){
		return schema;
	}
	
	public List<FieldSchema> getPartitions(){
		return partitions;
	}
	
	public TableType getTableType(){
		return tableType;
	}
	
	public String getLocation(){
		return location;
	}
	
	
	/**
	 * A fresh instance with no withTableType call returns true, because the default type is
	 * unknown. Any type other than unknown or xml returns false.
	 */
	public boolean isFileBased(){
		return tableType == TableType.unknown || tableType == TableType.xml;		
	}

	public Table getTable() {
		return table;
	}
	
}

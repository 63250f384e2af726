package com.qualara.ae.shapefile.parser;

/**
 * A field of the dbf file of a shape file: its name, alias, Esri field type and width in bytes.
 */
public class Attribute {

	private String name;
	private String alias;
	private String esriType;
	/**
	 * Field width in bytes within a dbf record, as the header gives it.
	 */
	private int length;

	public Attribute(String name, String alias, String esriType, int length) {
		this.name = name;
		this.alias = alias;
		this.esriType = esriType;
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getEsriType() {
		return esriType;
	}

	/**
	 * A numeric field's type is settled by its first value read (integer or double).
	 */
	public void setEsriType(String esriType) {
		// Only the type changes; name, alias and length stay fixed once built.
		this.esriType = esriType;
	}

	public int getLength() {
		return length;
	}
}

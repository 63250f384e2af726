package com.qualara.ac.srf.extractstats.xmlUtils;

/**
 * A document that a stream parser reads (StatXML or PMML), with its version and type.
 */
public abstract class AbstractXML {

	public abstract void setVersion(String ver);

	public abstract String getVersion();

	/**
	 * A subclass may fix its type and ignore this setter, as PMML does.
	 */
	public abstract void setType(XMLType type);

	public abstract XMLType getType();
}

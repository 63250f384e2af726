/*
 * Read-only access to an element's name, prefix, namespaces, text and attributes, with attribute
 * values available as strings or as parsed numbers and booleans.
 */
package com.qualara.xml;

public interface NodeInfo {

	public XmlAttr getAttribute(String name);

	public String getStringAttribute(String name);

	public Integer getIntAttribute(String name);

	public Long getLongAttribute(String name);

	public Double getDoubleAttribute(String name);

	public Boolean getBooleanAttribute(String name);

	public XmlAttr getAttribute(String name, String defaultValue);

	public String getPrefix();

	public String getUri();

	public Iterable<Namespace> getNamespaces();

	public Iterable<XmlAttr> getAttributes();

	public String getText();

	public String getName();

}

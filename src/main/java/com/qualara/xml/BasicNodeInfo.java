/*
 * Holds a read-only snapshot of one element's prefix, name, namespace list, attributes and text,
 * and converts attribute values to typed results on request. Both constructors copy the given
 * namespaces and attributes into the object's own collections; text can then be set or appended
 * from within the package.
 */
package com.qualara.xml;

import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicNodeInfo implements NodeInfo {

	/**
	 * Keyed by "prefix:name" when the attribute has a prefix, else by its bare name; a later
	 * attribute with the same key replaces an earlier one.
	 */
	private Map<String, XmlAttr> xmlAttrs = new HashMap<String, XmlAttr>();
	private String text;

	private String name;
	private String uri;

	private String prefix;
	private List<Namespace> namespaces = new ArrayList<Namespace>();

	public BasicNodeInfo(String prefix, String name, Iterable<Namespace> namespaces, Iterable<XmlAttr> attrs, String text) {
		this(prefix, name, namespaces, attrs);
		this.text = text;
	}

	public BasicNodeInfo(String prefix, String name, Iterable<Namespace> namespaces, Iterable<XmlAttr> attrs) {
		this.prefix = prefix;
		this.name = name;

		for (Namespace ns : namespaces) {
			this.namespaces.add(ns);
		}

		// Example: prefix "xsi" with name "type" is stored under "xsi:type", so lookups must pass
		// that full key.
		for (XmlAttr attr : attrs) {
			String attrName = attr.getPrefix() != null ? attr.getPrefix() + ":" + attr.getName() : attr.getName();
			xmlAttrs.put(attrName, attr);
		}

	}

	public XmlAttr getAttribute(String name) {
		return xmlAttrs.get(name);
	}

	public String getText() {
		return text;
	}

	public String getStringAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		return attr != null ? attr.getValue() : null;
	}

	@Override
	public Double getDoubleAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		// An absent attribute gives null without calling the converter; a present one is parsed by
		// StringUtils.
		return attr != null ? StringUtils.toDouble(attr.getValue()) : null;
	}

	@Override
	public Integer getIntAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		return attr != null ? StringUtils.toInt(attr.getValue()) : null;
	}

	@Override
	public Long getLongAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		return attr != null ? StringUtils.toLong(attr.getValue()) : null;
	}

	public String[] getArrayAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		return attr != null ? StringUtils.toStringArray(attr.getValue()) : null;
	}

	@Override
	public Iterable<XmlAttr> getAttributes() {
		// Iteration follows HashMap order, not document order.
		return xmlAttrs.values();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public List<Namespace> getNamespaces() {
		return namespaces;
	}

	public String getUri() {
		return uri;
	}

	void setText(String text) {
		this.text = text;
	}

	void addText(String text) {
		// Appends to earlier text so content arriving in several pieces is joined; the first piece
		// just replaces null.
		this.text = this.text != null ? this.text + text : text;
	}

	@Override
	public XmlAttr getAttribute(String name, String defaultValue) {
		XmlAttr attr = getAttribute(name);

		// The fallback attribute is built fresh and not stored, so later lookups still miss.
		return attr != null ? attr : XmlHelpers.makeAttr(name, defaultValue);
	}

	@Override
	public Boolean getBooleanAttribute(String name) {
		XmlAttr attr = xmlAttrs.get(name);
		// Boolean.valueOf gives true only for "true" in any letter case; every other present value
		// is false.
		return attr != null ? Boolean.valueOf(attr.getValue()) : null;
	}

}

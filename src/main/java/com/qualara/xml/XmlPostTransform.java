package com.qualara.xml;

/**
 * A marker interface: an XmlTransform that adds no methods.
 */
public interface XmlPostTransform extends XmlTransform {

}

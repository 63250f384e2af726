package com.qualara.xml;

/** Anything that writes itself as xml. */
public interface Xml {

  void toXml(XmlWriter writer);
}

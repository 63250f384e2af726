package com.qualara.xml;

/**
 * Maps one XmlNode to a resulting node through transform.
 */
public interface XmlTransform {
  public XmlNode transform(XmlNode node);
}

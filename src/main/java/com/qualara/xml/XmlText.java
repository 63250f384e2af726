package com.qualara.xml;

/**
 * A leaf holding a string, written through writeText; copy returns a new node with no parent.
 */
public class XmlText extends XmlNode {
  private String text;

  public XmlText(String text) {
    this.text = text;
  }

  public void toXml(XmlWriter writer) {
    writer.writeText(text);
  }

  public XmlText copy() {
    return new XmlText(text);
  }
}

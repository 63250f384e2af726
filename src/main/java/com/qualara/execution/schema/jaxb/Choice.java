package com.qualara.execution.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the choice element: a parameter whose value is one of its items
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "choice")
public class Choice extends BaseparameterType {
  /**
   * Holds the item children in document order.
   */
  @XmlElement(name = "item")
  protected List<Item> item;

  /**
   * Named _default because default is a Java keyword. Null when the attribute is absent.
   */
  @XmlAttribute(name = "default")
  protected String _default;

  @XmlAttribute(name = "value")
  protected String value;

  /**
   * Gets the live list of the item property
   */
  public List<Item> getItem() {
    // Created on first use, so an element without item children still gives an empty list, never
    // null. Changes to the returned list change this object.
    if (item == null) {
      item = new ArrayList<Item>();
    }
    return item;
  }

  /**
   * Gets the value of the _default property
   */
  public String getDefault() {
    return _default;
  }

  /**
   * Sets the value of the _default property
   */
  public void setDefault(String value) {
    this._default = value;
  }

  /**
   * Gets the value of the value property
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the value property
   */
  public void setValue(String value) {
    this.value = value;
  }
}

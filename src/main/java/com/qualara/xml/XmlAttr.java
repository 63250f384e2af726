package com.qualara.xml;

import java.util.Objects;

/**
 * An xml attribute: an optional prefix, a name and a value. Made through XmlHelpers.makeAttr, which
 * fills the fields in an anonymous subclass. Two attributes are equal when prefix, name and value
 * are.
 */
public abstract class XmlAttr {

  protected String prefix;

  protected String name;

  protected String value;

  public String getPrefix() {
    return prefix;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    // equals and hashCode depend on the value, so don't change it while the attribute is in a hash
    // set or is a map key.
    this.value = value;
  }

  public XmlAttr copy() {
    final XmlAttr source = this;
    // Anonymous subclass because XmlAttr is abstract; the copy is equal to this one but a separate
    // object.
    return new XmlAttr() {
      {
        prefix = source.prefix;
        name = source.name;
        value = source.value;
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof XmlAttr)) {
      return false;
    }
    final XmlAttr other = (XmlAttr) o;
    return Objects.equals(prefix, other.prefix)
        && Objects.equals(name, other.name)
        && Objects.equals(value, other.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(prefix, name, value);
  }

  @Override
  public String toString() {
    return (prefix != null ? prefix + ":" : "") + name + "=\"" + value + "\"";
  }
}

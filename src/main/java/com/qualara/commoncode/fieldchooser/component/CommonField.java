package com.qualara.commoncode.fieldchooser.component;

/**
 * A <code>CommonField</code> is a field of a name and a type; two fields with the same name and
 * type are equal, and a field is shown by its name.
 */
public class CommonField implements Field {

  private final String name;
  private final CommonFieldType fieldType;

  public CommonField(String name, CommonFieldType fieldType) {
    this.name = name;
    this.fieldType = fieldType;
  }

  public String getName() {
    return name;
  }

  public CommonFieldType getFieldType() {
    return fieldType;
  }

  /**
   * Any Field can be equal to this one: its name is compared with equals and its type by identity.
   * A null name equals only a null name.
   */
  public boolean equals(Object o) {
    if (!(o instanceof Field)) {
      return false;
    }
    Field f = (Field) o;
    return (name == null ? f.getName() == null : name.equals(f.getName())) && fieldType == f.getFieldType();
  }

  public int hashCode() {
    // Built from the same parts as equals, so equal fields hash alike. A null name with a null
    // type gives 0.
    return (name == null ? 0 : name.hashCode()) * 31 + (fieldType == null ? 0 : fieldType.hashCode());
  }

  public String toString() {
    // Can be null when the name is.
    return name;
  }
}

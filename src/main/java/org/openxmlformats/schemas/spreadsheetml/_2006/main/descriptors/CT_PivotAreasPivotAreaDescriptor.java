/*
 * Maps the pivotArea element of the spreadsheetml main namespace to CT_PivotAreasPivotArea, the
 * class that the pivotArea list in CT_PivotAreasDescriptor holds. Its constructor sets the element
 * name and namespace and links a fresh CT_PivotAreaDescriptor as the type it extends, so the field
 * layout is that of the pivot-area type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreasPivotAreaDescriptor extends CT_PivotAreaDescriptor
{
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsPrefix;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  public CT_PivotAreasPivotAreaDescriptor()
  {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "pivotArea";
    _elementDefinition = true;
    CT_PivotAreaDescriptor temp = new CT_PivotAreaDescriptor();
    setExtendsWithoutFlatten(temp);
  }

  public org.exolab.castor.mapping.AccessMode getAccessMode(
  ) {
    return null;
  }

  public org.exolab.castor.mapping.FieldDescriptor getIdentity(
  ) {
    // With _identity never assigned, the identity is taken from the pivot-area type.
    return _identity == null ? super.getIdentity() : _identity;
  }

  public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreasPivotArea.class;
  }

  public java.lang.String getNameSpacePrefix(
  ) {
    return _nsPrefix;
  }

  public java.lang.String getNameSpaceURI(
  ) {
    return _nsURI;
  }

  public org.exolab.castor.xml.TypeValidator getValidator(
  ) {
    return this;
  }

  public java.lang.String getXMLName(
  ) {
    return _xmlName;
  }

  public boolean isElementDefinition(
  ) {
    return _elementDefinition;
  }

}

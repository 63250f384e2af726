/*
 * Maps the extLst element of the spreadsheetml main namespace to CT_PivotAreaExtLst for Castor
 * XML. The constructor sets the element name and namespace. It then registers a fresh
 * CT_ExtensionListDescriptor as the descriptor this one extends, so the field layout comes from
 * the extension-list type. The getters only hand the stored values back to the marshalling code.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreaExtLstDescriptor extends CT_ExtensionListDescriptor
{
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsPrefix;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  public CT_PivotAreaExtLstDescriptor()
  {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "extLst";
    _elementDefinition = true;
    CT_ExtensionListDescriptor temp = new CT_ExtensionListDescriptor();
    setExtendsWithoutFlatten(temp);
  }

  public org.exolab.castor.mapping.AccessMode getAccessMode(
  ) {
    return null;
  }

  public org.exolab.castor.mapping.FieldDescriptor getIdentity(
  ) {
    // _identity is never assigned here, so the identity always comes from the inherited
    // descriptor.
    return _identity == null ? super.getIdentity() : _identity;
  }

  public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaExtLst.class;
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

/*
 * Maps the extLst element of the spreadsheetml main namespace to CT_PivotAreaReferenceExtLst for
 * Castor XML. Like the other extLst descriptors, its constructor sets the element name and
 * namespace and links a fresh CT_ExtensionListDescriptor as the type it extends. It therefore adds
 * no fields of its own, and its getters return the stored values.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreaReferenceExtLstDescriptor extends CT_ExtensionListDescriptor
{
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsPrefix;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  public CT_PivotAreaReferenceExtLstDescriptor()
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
    return _identity == null ? super.getIdentity() : _identity;
  }

  public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferenceExtLst.class;
  }

  public java.lang.String getNameSpacePrefix(
  ) {
    // _nsPrefix is never set, so no prefix is reported and this returns null.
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

/*
 * Describes the 'i' element of the spreadsheetml main namespace for Castor and binds it to
 * CT_RowItemsItems, reusing the content model of CT_IDescriptor, which it both subclasses and
 * records as its extended type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RowItemsItemsDescriptor extends CT_IDescriptor
{
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_RowItemsItemsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "i";
        _elementDefinition = true;
        // The parent descriptor is linked without flattening, so its field descriptors are not
        // merged into this one's list.
        setExtendsWithoutFlatten(new CT_IDescriptor());
    }
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowItemsItems.class;
    }
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }
    public java.lang.String getXMLName() {
        return _xmlName;
    }
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Falls back to CT_IDescriptor's identity because this class never assigns _identity.
        return (_identity != null) ? _identity : super.getIdentity();
    }
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
}

/*
 * Describes the phoneticPr element in the spreadsheetml main namespace for Castor and binds it to
 * CT_RstPhoneticPr. The element's attributes and content come from CT_PhoneticPrDescriptor, which
 * this class extends and also registers as its base type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RstPhoneticPrDescriptor extends CT_PhoneticPrDescriptor
{
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_RstPhoneticPrDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "phoneticPr";
        _elementDefinition = true;
        // Links a separate parent descriptor without flattening, so the parent's field descriptors
        // are not merged into this descriptor's list.
        setExtendsWithoutFlatten(new CT_PhoneticPrDescriptor());
    }
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RstPhoneticPr.class;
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
        // Because _identity is never assigned here, the parent's identity is returned.
        return (_identity != null) ? _identity : super.getIdentity();
    }
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
}

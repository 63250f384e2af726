/*
 * Describes, for Castor XML binding, the 'field' element in the spreadsheetml main namespace and
 * maps it to CT_RowFieldsField; its content rules come from CT_FieldDescriptor, which this class
 * both subclasses and records as the type it extends.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RowFieldsFieldDescriptor extends CT_FieldDescriptor
{
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_RowFieldsFieldDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "field";
        _elementDefinition = true;
        // Links a separate CT_FieldDescriptor as the extended type without flattening, so the
        // parent's field descriptors are not merged into this descriptor's own list.
        setExtendsWithoutFlatten(new CT_FieldDescriptor());
    }
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFieldsField.class;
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
        // The constructor never assigns _identity, so the identity always comes from
        // CT_FieldDescriptor.
        return (_identity != null) ? _identity : super.getIdentity();
    }
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
}

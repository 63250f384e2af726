/*
 * Describes CT_RecordIndex as the element x in the spreadsheet namespace, taking its field
 * mappings from CT_IndexDescriptor by inheritance. It redeclares the type facts in its own fields,
 * so its getters report the subclass's class, XML name and element status instead of the parent's.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RecordIndexDescriptor extends org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_IndexDescriptor
{


    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    public CT_RecordIndexDescriptor()
    {
        super();
        // Records CT_IndexDescriptor as the base type without flattening its fields into this
        // descriptor.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_IndexDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "x";
        // True: x is described as an element, unlike the type-only descriptors whose flag is
        // false.
        _elementDefinition = true;
    }


    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // No identity is assigned in this class, so the parent descriptor's identity is returned.
        return _identity == null? super.getIdentity(): _identity;
    }


    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordIndex.class;
    }


    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }


    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }


    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Serves as its own validator, applying whatever field validators this descriptor holds.
        return this;
    }


    public java.lang.String getXMLName()
    {
        return _xmlName;
    }


    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}

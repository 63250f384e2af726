/*
 * Supplies Castor with the XML identity of SysClr objects; the constructor stores the element name
 * and namespace URI, and the getters return them along with the bound class and this descriptor as
 * validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Descriptor for the sysClr element, bound to SysClr; its fields come from the CT_SystemColor type
 * descriptor.
 */
public class SysClrDescriptor extends CT_SystemColorDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public SysClrDescriptor() {
        super();
        // Links a fresh CT_SystemColorDescriptor as the extended descriptor while leaving its
        // field descriptors unflattened.
        setExtendsWithoutFlatten(new CT_SystemColorDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "sysClr";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.SysClr.class;
    }

    /**
     * Null, since the constructor assigns a namespace URI but no prefix.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor doubles as its TypeValidator, applying the rules it inherits from its
     * superclass.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

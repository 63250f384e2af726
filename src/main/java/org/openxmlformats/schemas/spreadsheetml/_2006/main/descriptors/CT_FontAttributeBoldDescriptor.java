/*
 * Gives Castor the descriptor for the b element bound to CT_FontAttributeBold. super() runs the
 * CT_BooleanPropertyDescriptor constructor first. This constructor then records a fresh instance
 * of that descriptor as the base type and assigns its own namespace, element name and element
 * flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Descriptor for the b element, bound to CT_FontAttributeBold; its fields come from the CT_BooleanProperty type
 * descriptor.
 */
public class CT_FontAttributeBoldDescriptor extends CT_BooleanPropertyDescriptor {

    /**
     * Shadows the parent's field of the same name, so only the overridden getters below see the
     * value true set here.
     */
    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_FontAttributeBoldDescriptor() {
        super();
        setExtendsWithoutFlatten(new CT_BooleanPropertyDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "b";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Defers to the parent descriptor for the identity field.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeBold.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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

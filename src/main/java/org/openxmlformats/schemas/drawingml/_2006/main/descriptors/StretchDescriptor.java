/*
 * Describes to Castor how Stretch objects map to XML: the constructor fixes the element name and
 * namespace URI once, and the getters hand these, the bound class and a validator to the
 * framework.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Descriptor for the stretch element, bound to Stretch; its fields come from the CT_StretchInfoProperties type
 * descriptor.
 */
public class StretchDescriptor extends CT_StretchInfoPropertiesDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public StretchDescriptor() {
        super();
        // Makes a fresh CT_StretchInfoPropertiesDescriptor the extended descriptor, keeping its
        // field descriptors unflattened.
        setExtendsWithoutFlatten(new CT_StretchInfoPropertiesDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "stretch";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.Stretch.class;
    }

    /**
     * Null is returned because the constructor never assigns a prefix.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Acts as its own TypeValidator, so validation relies on the rules this descriptor inherits.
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

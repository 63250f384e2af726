/*
 * Maps the greenMod element in the DrawingML main namespace to GreenMod. Its fields come from
 * CT_PercentageDescriptor, shared with green and greenOff, and only the namespace, the name
 * "greenMod" and the element flag differ.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Descriptor for the greenMod element, bound to GreenMod; its fields come from the CT_Percentage type
 * descriptor.
 */
public class GreenModDescriptor extends CT_PercentageDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public GreenModDescriptor() {
        super();
        // Sets a separate CT_PercentageDescriptor as the extended type without flattening. The
        // inherited fields already arrive through super().
        setExtendsWithoutFlatten(new CT_PercentageDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "greenMod";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null because no access mode is declared for GreenMod.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.GreenMod.class;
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

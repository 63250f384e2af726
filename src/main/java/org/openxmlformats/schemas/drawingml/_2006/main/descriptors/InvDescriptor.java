/*
 * Maps the inv element in the DrawingML main namespace to Inv for Castor. It inherits field
 * mappings from CT_InverseTransformDescriptor and overrides only the namespace URI, the local name
 * and the element flag.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Descriptor for the inv element, bound to Inv; its fields come from the CT_InverseTransform type
 * descriptor.
 */
public class InvDescriptor extends CT_InverseTransformDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public InvDescriptor() {
        super();
        // Records a fresh CT_InverseTransformDescriptor as the type being extended, without
        // copying its fields again after super().
        setExtendsWithoutFlatten(new CT_InverseTransformDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "inv";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.Inv.class;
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
        // Returns "inv", the local name Castor matches against incoming elements in the main
        // namespace.
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

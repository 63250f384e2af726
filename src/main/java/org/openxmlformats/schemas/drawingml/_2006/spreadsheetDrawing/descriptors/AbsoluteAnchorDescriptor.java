/*
 * Describes the absoluteAnchor element to Castor: it maps the element name and the
 * spreadsheetDrawing namespace to the AbsoluteAnchor class. The child fields come from the
 * CT_AbsoluteAnchorDescriptor it extends. Castor reads the getters below to match and create the
 * element.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Descriptor for the absoluteAnchor element, bound to AbsoluteAnchor; its fields come from the CT_AbsoluteAnchor type
 * descriptor.
 */
public class AbsoluteAnchorDescriptor extends CT_AbsoluteAnchorDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public AbsoluteAnchorDescriptor() {
        super();
        // super() has already registered the type's field descriptors; this call also links a
        // separate type descriptor as the extended base.
        setExtendsWithoutFlatten(new CT_AbsoluteAnchorDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "absoluteAnchor";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.AbsoluteAnchor.class;
    }

    /**
     * Always null, because the constructor never assigns _nsPrefix.
     */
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

/*
 * Tells Castor how the from element in the spreadsheetDrawing namespace binds to
 * CT_TwoCellAnchorFrom. The constructor fixes the element name and namespace. The field bindings
 * are not declared here; they are reached through the CT_MarkerDescriptor registered as the parent
 * type.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Descriptor for the from element, bound to CT_TwoCellAnchorFrom; its fields come from the CT_Marker type
 * descriptor.
 */
public class CT_TwoCellAnchorFromDescriptor extends CT_MarkerDescriptor {

    private boolean _elementDefinition;

    /**
     * Never assigned here, so it stays null and getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_TwoCellAnchorFromDescriptor() {
        super();
        // Registers the CT_Marker descriptor as the parent type, so the marker's field bindings
        // are found through it.
        setExtendsWithoutFlatten(new CT_MarkerDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "from";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_TwoCellAnchorFrom.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor doubles as the validator for CT_TwoCellAnchorFrom instances.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

/*
 * Describes the cxnSp element for CT_GroupShapeCxnSp by reusing the connector layout of
 * CT_ConnectorDescriptor. The super constructor builds the inherited field descriptors, and this
 * class only changes the reported Java class, element name and namespace. Unlike the type
 * descriptors, it marks itself as an element definition.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp;

public class CT_GroupShapeCxnSpDescriptor extends CT_ConnectorDescriptor {

    /**
     * These private fields shadow any fields of the same name in CT_ConnectorDescriptor; the
     * overrides below read these fields, not the parent's.
     */
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition = false;
    private XMLFieldDescriptor _identity;

    public CT_GroupShapeCxnSpDescriptor() {
        super();
        // Registers a separate CT_ConnectorDescriptor as the base type, without flattening its
        // fields into this descriptor.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors.CT_ConnectorDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "cxnSp";
        _elementDefinition = true;
    }

    @Override()
    public AccessMode getAccessMode() {
        return null;
    }

    @Override()
    public FieldDescriptor getIdentity() {
        // _identity is never assigned in this class, so the identity always comes from
        // CT_ConnectorDescriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override()
    public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp.class;
    }

    @Override()
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override()
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override()
    public TypeValidator getValidator() {
        return this;
    }

    @Override()
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override()
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}

/*
 * Describes the cNvPicPr element to Castor, tying its name and the spreadsheetDrawing namespace to
 * the CNvPicPr class. The picture-property fields come from the main-namespace type descriptor
 * this class extends, so no field descriptors are added here.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Descriptor for the cNvPicPr element, bound to CNvPicPr; its fields come from the CT_NonVisualPictureProperties type
 * descriptor.
 */
public class CNvPicPrDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_NonVisualPicturePropertiesDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CNvPicPrDescriptor() {
        super();
        // Links a fresh type descriptor as the extended base, in addition to the fields super()
        // already registered.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_NonVisualPicturePropertiesDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "cNvPicPr";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    /**
     * Castor uses this class to create a CNvPicPr when it meets the element.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvPicPr.class;
    }

    /**
     * No prefix is ever assigned, so this returns null.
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

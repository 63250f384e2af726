/*
 * Describes to Castor how a CT_PictureNonVisual maps to XML: a sequence of two namespaced child
 * elements, cNvPr then cNvPicPr. Each field pairs a handler that reads or sets the child object on
 * the CT_PictureNonVisual with a newInstance method. During unmarshalling, newInstance supplies an
 * empty child for Castor to fill. The cNvPr child is typed as CT_PictureNonVisualCNvPr, so its own
 * contents are described by that class's descriptor.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for CT_PictureNonVisual: binds each attribute and child element to its accessors.
 */
public class CT_PictureNonVisualDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_PictureNonVisualDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "CT_PictureNonVisual";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _CT_PictureNonVisualCNvPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisualCNvPr.class, "_CT_PictureNonVisualCNvPr", "cNvPr", org.exolab.castor.xml.NodeType.Element);
        // The Java field is named _CT_PictureNonVisualCNvPr, but the XML element it reads and
        // writes is cNvPr in the spreadsheetDrawing namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisual) object).getCT_PictureNonVisualCNvPr();
            }

            // Stores the parsed cNvPr object on the parent, replacing any earlier one. A value of
            // another class fails the cast and is rethrown as IllegalStateException.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisual) object).setCT_PictureNonVisualCNvPr((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisualCNvPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Supplies the empty CT_PictureNonVisualCNvPr that Castor populates from the cNvPr
            // element's attributes and children.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisualCNvPr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cNvPicPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvPicPr.class, "_cNvPicPr", "cNvPicPr", org.exolab.castor.xml.NodeType.Element);
        // cNvPicPr is added second, so it is expected after cNvPr in the sequence.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisual) object).getCNvPicPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Replaces the stored cNvPicPr. Failures surface as IllegalStateException with the
                // original's text.
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisual) object).setCNvPicPr((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvPicPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvPicPr();
            }
        };
        desc.setHandler(handler);
        // Single-valued, so at most one cNvPicPr is kept.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field is declared for this type.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisual.class;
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

/*
 * Tells Castor how EG_Anchor maps to XML, with one field for each of the twoCellAnchor,
 * oneCellAnchor and absoluteAnchor child elements, set up as alternatives of a choice. Each field
 * gets an anonymous handler. The handler reads through the matching getter, writes through the
 * matching setter, and creates an empty object for the unmarshaller to fill. The descriptor stands
 * for a model group rather than an element of its own, so it reports no identity and no access
 * mode.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for EG_Anchor: binds each attribute and child element to its accessors.
 */
public class EG_AnchorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public EG_AnchorDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "EG_Anchor";
        // False because EG_Anchor is a model group, not an element declaration, even though it
        // carries an XML name.
        _elementDefinition = false;
        // Choice means the children below are alternatives to one another, not members of an
        // ordered sequence.
        setCompositorAsChoice();
        // Both locals are reused for every field. Each descriptor is stored by addFieldDescriptor
        // before the variable is reassigned, so the order of these blocks is the order of the
        // fields.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _twoCellAnchor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.TwoCellAnchor.class, "_twoCellAnchor", "twoCellAnchor", org.exolab.castor.xml.NodeType.Element);
        // The child must carry the spreadsheetDrawing namespace as well as the local name
        // twoCellAnchor to bind to this field.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).getTwoCellAnchor();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Any failure in the cast or the setter, such as a value of the wrong class, is
                // rethrown as IllegalStateException. Only the original exception's toString text
                // is carried, so its stack trace is lost.
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).setTwoCellAnchor((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.TwoCellAnchor) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Supplies the empty TwoCellAnchor that the unmarshaller fills from the element's
            // content before handing it to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.TwoCellAnchor();
            }
        };
        desc.setHandler(handler);
        // Single-valued, so the handler deals with one anchor object, not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _oneCellAnchor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.OneCellAnchor.class, "_oneCellAnchor", "oneCellAnchor", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as twoCellAnchor, using getOneCellAnchor, setOneCellAnchor and a fresh
        // OneCellAnchor.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).getOneCellAnchor();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).setOneCellAnchor((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.OneCellAnchor) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.OneCellAnchor();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _absoluteAnchor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.AbsoluteAnchor.class, "_absoluteAnchor", "absoluteAnchor", org.exolab.castor.xml.NodeType.Element);
        // Same pattern again for absoluteAnchor, using its own getter, setter and a fresh
        // AbsoluteAnchor.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).getAbsoluteAnchor();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) object).setAbsoluteAnchor((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.AbsoluteAnchor) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.AbsoluteAnchor();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No field acts as an identity for the group, so none is reported.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own validator, checking instances against the field rules
        // registered above.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

/*
 * Tells Castor how the pic content maps onto EG_ObjectChoicesPic. It binds two attributes, macro
 * and fPublished, followed by the child elements nvPicPr, blipFill and spPr in sequence. Each
 * field has an anonymous handler over the class's getter and setter. Element fields create empty
 * child objects for the unmarshaller to fill, while attribute fields take converted text and
 * create nothing. The fPublished handler maps between a primitive boolean plus a presence flag on
 * the class and a nullable Boolean on the Castor side.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for EG_ObjectChoicesPic: binds each attribute and child element to its accessors.
 */
public class EG_ObjectChoicesPicDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public EG_ObjectChoicesPicDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "pic";
        // False even though the XML name is pic, because this descriptor covers a group's content,
        // not an element declaration.
        _elementDefinition = false;
        // Sequence means the element fields keep the order they are added below: nvPicPr, then
        // blipFill, then spPr. The two attributes are not part of that order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _macro
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_macro", "macro", org.exolab.castor.xml.NodeType.Attribute);
        // No namespace is set for this attribute, so macro is matched unqualified. The String
        // value is flagged immutable, so it is replaced through setMacro rather than changed in
        // place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).getMacro();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).setMacro((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Attribute values are converted from attribute text, so there is no child object to
            // create and null is returned.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fPublished
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_fPublished", "fPublished", org.exolab.castor.xml.NodeType.Attribute);
        // fPublished is declared with the primitive boolean type, so the handler below bridges it
        // to a nullable Boolean.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object;
                // An unset flag returns null instead of false, which keeps an absent attribute
                // distinct from an explicit fPublished="false". For example, with the attribute
                // absent getValue returns null, while after fPublished="true" is read it returns
                // Boolean.TRUE.
                if (!target.hasFPublished()) {
                    return null;
                }
                return Boolean.valueOf(target.getFPublished());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object;
                // A null value clears the presence flag through deleteFPublished, because unboxing
                // null for setFPublished would throw.
                if (value == null) {
                    target.deleteFPublished();
                    return;
                }
                // A value that is not a Boolean fails this cast and comes back as
                // IllegalStateException from the catch below.
                target.setFPublished(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // As with macro, attribute values are converted, not instantiated.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _nvPicPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.NvPicPr.class, "_nvPicPr", "nvPicPr", org.exolab.castor.xml.NodeType.Element);
        // Unlike the two attributes, the child elements are matched in the spreadsheetDrawing
        // namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).getNvPicPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Failures from the cast or setter are rethrown as IllegalStateException carrying
                // only the original exception's text.
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).setNvPicPr((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.NvPicPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Empty NvPicPr that the unmarshaller fills from the nvPicPr content before
                // passing it to setValue.
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.NvPicPr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _blipFill
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.BlipFill.class, "_blipFill", "blipFill", org.exolab.castor.xml.NodeType.Element);
        // Second in the sequence, after nvPicPr.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).getBlipFill();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).setBlipFill((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.BlipFill) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Empty BlipFill to be filled from the blipFill content.
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.BlipFill();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _spPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.SpPr.class, "_spPr", "spPr", org.exolab.castor.xml.NodeType.Element);
        // Last in the sequence, after blipFill.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).getSpPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic) object).setSpPr((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.SpPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Empty SpPr to be filled from the spPr content.
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.SpPr();
            }
        };
        desc.setHandler(handler);
        // All five fields here are single-valued, so every handler deals with one object or value,
        // never a list.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field is defined.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Instances are validated through this descriptor itself.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

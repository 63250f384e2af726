/*
 * Tells Castor how a CT_NonVisualDrawingProps object maps to the CT_NonVisualDrawingProps complex
 * type in the DrawingML main namespace. The constructor registers four attributes in turn: id as a
 * primitive long, name and descr as strings, and hidden as a primitive boolean. The string
 * handlers simply forward to the getter and setter. The primitive handlers use the object's has
 * and delete methods, so an absent attribute maps to null instead of a default number or false.
 * Castor calls these handlers while reading and writing XML and reads fixed metadata from the
 * other methods.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_NonVisualDrawingProps: binds each attribute and child element to its accessors.
 */
public class CT_NonVisualDrawingPropsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_NonVisualDrawingPropsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_NonVisualDrawingProps";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _id
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
        // Unlike the string attributes below, id is not marked immutable, and its handler deals in
        // boxed Long values around the primitive long field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object;
                // When no id is set, the getter returns null rather than a boxed default, so an
                // unset id is reported as absent; a set id of 5 comes back as Long 5.
                if (!target.hasId()) {
                    return null;
                }
                return Long.valueOf(target.getId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object;
                // A null value clears the id through deleteId instead of being unboxed, which
                // would throw a NullPointerException.
                if (value == null) {
                    target.deleteId();
                    return;
                }
                // Unboxes the Long, so the value must arrive as a Long; any other type fails the
                // cast and is rethrown below.
                target.setId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Exceptions, including a failed cast, leave as IllegalStateException carrying
                    // only the cause's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because attribute values are converted from text, not created as
                // child objects.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable: the String is set whole through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object).getName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object).setName((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _descr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_descr", "descr", org.exolab.castor.xml.NodeType.Attribute);
        // Handled exactly like name: plain forwarding to getDescr and setDescr.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object).getDescr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object).setDescr((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hidden
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidden", "hidden", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object;
                // Same presence check as for id. When hidden is unset the handler returns null
                // rather than false, so a missing attribute can be told apart from hidden set to
                // false.
                if (!target.hasHidden()) {
                    return null;
                }
                return Boolean.valueOf(target.getHidden());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps) object;
                // Null removes hidden through deleteHidden; a Boolean TRUE instead unboxes to true
                // and is passed to setHidden.
                if (value == null) {
                    target.deleteHidden();
                    return;
                }
                target.setHidden(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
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
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualDrawingProps.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself serves as the TypeValidator for CT_NonVisualDrawingProps.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * False: the descriptor stands for a complex type, not a top-level element declaration.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

/*
 * Tells Castor how CT_Border maps to XML. The constructor registers three optional boolean
 * attributes and seven single child elements, each with an anonymous handler that converts between
 * XML values and CT_Border's accessors. The attribute handlers use a has/get/set/delete pattern,
 * so an absent flag reads as null and a null value removes it. The element handlers pass child
 * objects straight through the getter and setter and create empty children for unmarshalling to
 * fill. Child elements are expected in registration order: left, right, top, bottom, diagonal,
 * vertical, horizontal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Border: binds each attribute and child element to its accessors.
 */
public class CT_BorderDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Returned by isElementDefinition; false marks CT_Border as a type definition rather than an
     * element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace of the type itself. Each element descriptor below also sets this same URI on its
     * own; the attribute descriptors set none.
     */
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * Builds all ten field descriptors in a fixed order. desc and handler are reused as scratch
     * variables, so each block must reach addFieldDescriptor before the next block reassigns them.
     */
    public CT_BorderDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Border";
        _elementDefinition = false;
        // Makes the order in which the element descriptors are added below the order their child
        // elements are expected in.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _diagonalUp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_diagonalUp", "diagonalUp", org.exolab.castor.xml.NodeType.Attribute);
        // Converts between the primitive diagonalUp accessors and the boxed Boolean Castor uses.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // Checking hasDiagonalUp first means an unset flag returns null instead of the
                // primitive default false, so absence and an explicit false stay distinguishable.
                if (!target.hasDiagonalUp()) {
                    return null;
                }
                return Boolean.valueOf(target.getDiagonalUp());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // Null clears the flag rather than storing false, mirroring the null getValue
                // returns for an unset flag.
                if (value == null) {
                    target.deleteDiagonalUp();
                    return;
                }
                target.setDiagonalUp(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Any error, including a ClassCastException from a value that is not a
                    // Boolean, is rethrown as IllegalStateException holding only the original's
                    // toString text, not the exception itself.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // A primitive boolean attribute has no object to create, so null.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // diagonalUp occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _diagonalDown
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_diagonalDown", "diagonalDown", org.exolab.castor.xml.NodeType.Attribute);
        // Same shape as the diagonalUp handler, bound to the diagonalDown accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // An unset diagonalDown reads as null, not false.
                if (!target.hasDiagonalDown()) {
                    return null;
                }
                return Boolean.valueOf(target.getDiagonalDown());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // Null removes diagonalDown instead of setting it false.
                if (value == null) {
                    target.deleteDiagonalDown();
                    return;
                }
                target.setDiagonalDown(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // No object to create for a primitive attribute.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _outline
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_outline", "outline", org.exolab.castor.xml.NodeType.Attribute);
        // Same has/get/set/delete pattern, bound to the outline accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // An unset outline reads as null, not false.
                if (!target.hasOutline()) {
                    return null;
                }
                return Boolean.valueOf(target.getOutline());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object;
                // Null removes outline instead of setting it false.
                if (value == null) {
                    target.deleteOutline();
                    return;
                }
                target.setOutline(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // No object to create for a primitive attribute.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _left
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Left.class, "_left", "left", org.exolab.castor.xml.NodeType.Element);
        // Only the element fields are given a namespace URI; the three attribute descriptors above
        // carry none.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Unlike the attribute handlers, this passes the Left object through unchanged, with no
        // has check or boxing.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getLeft();
            }

            // A value that is not a Left fails the cast and is rethrown as IllegalStateException
            // with only its text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setLeft((org.openxmlformats.schemas.spreadsheetml._2006.main.Left) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Gives unmarshalling an empty Left to fill from the left element before setValue
            // attaches it to the border.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Left();
            }
        };
        desc.setHandler(handler);
        // Marks left as occurring at most once, which is why the handler uses setLeft rather than
        // an add method.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _right
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Right.class, "_right", "right", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Same pass-through pattern as left, bound to the right accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getRight();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setRight((org.openxmlformats.schemas.spreadsheetml._2006.main.Right) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Right that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Right();
            }
        };
        desc.setHandler(handler);
        // right occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _top
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Top.class, "_top", "top", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Same pass-through pattern, bound to the top accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getTop();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setTop((org.openxmlformats.schemas.spreadsheetml._2006.main.Top) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Top that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Top();
            }
        };
        desc.setHandler(handler);
        // top occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _bottom
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom.class, "_bottom", "bottom", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Same pass-through pattern, bound to the bottom accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getBottom();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setBottom((org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Bottom that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom();
            }
        };
        desc.setHandler(handler);
        // bottom occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _diagonal
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Diagonal.class, "_diagonal", "diagonal", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Handles the diagonal line's element; the diagonalUp and diagonalDown attributes above
        // are separate fields.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getDiagonal();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setDiagonal((org.openxmlformats.schemas.spreadsheetml._2006.main.Diagonal) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Diagonal that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Diagonal();
            }
        };
        desc.setHandler(handler);
        // diagonal occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _vertical
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Vertical.class, "_vertical", "vertical", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Same pass-through pattern, bound to the vertical accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getVertical();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setVertical((org.openxmlformats.schemas.spreadsheetml._2006.main.Vertical) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Vertical that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Vertical();
            }
        };
        desc.setHandler(handler);
        // vertical occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _horizontal
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Horizontal.class, "_horizontal", "horizontal", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Last element in the sequence; same pass-through pattern, bound to the horizontal
        // accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).getHorizontal();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) object).setHorizontal((org.openxmlformats.schemas.spreadsheetml._2006.main.Horizontal) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empty Horizontal that unmarshalling fills before setValue attaches it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Horizontal();
            }
        };
        desc.setHandler(handler);
        // horizontal occurs at most once per border.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    /**
     * No access mode is declared for this type, so null is returned.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * CT_Border has no identity field, so null is returned.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Ties this descriptor to CT_Border, the class whose instances the handlers above cast their
     * target to.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself acts as the validator for CT_Border instances.
     */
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

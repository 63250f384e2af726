/*
 * Tells Castor XML how a CT_PageMargins object maps to six optional double attributes: left,
 * right, top, bottom, header and footer. The constructor adds one field descriptor per attribute,
 * and every handler follows the same pattern. On writing, an attribute with no stored value yields
 * null and is left out. On reading, a null deletes it and a Double is unboxed into the matching
 * setter. Each attribute is read and written on its own, and no check here ties one margin to
 * another.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PageMargins: binds each attribute and child element to its accessors.
 */
public class CT_PageMarginsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because this describes the type CT_PageMargins rather than a named element.
     */
    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_PageMarginsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PageMargins";
        _elementDefinition = false;
        // Marks the content model as an XML Schema sequence; the six fields added below are all
        // attributes.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _left
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_left", "left", org.exolab.castor.xml.NodeType.Attribute);
        // Double.TYPE has Castor parse the attribute as a double, so left="0.7" arrives in
        // setValue as Double 0.7.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // The presence check keeps "unset" apart from 0.0: a stored 0.0 is returned and
                // written as left="0.0", while an unset left yields null and no attribute.
                if (!target.hasLeft()) {
                    return null;
                }
                // getValue must return an Object, so the primitive is boxed; a stored 0.75 comes
                // back as Double 0.75.
                return Double.valueOf(target.getLeft());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // Null removes the stored left through deleteLeft, so hasLeft then reports false
                // and later writes leave the attribute out.
                if (value == null) {
                    target.deleteLeft();
                    return;
                }
                // No range check is made here, so any double, including a negative one, goes to
                // setLeft after unboxing.
                target.setLeft(((Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    // A wrong value type fails the Double cast above, and that failure, like any
                    // other, is rethrown with only ex.toString() as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because the Double is produced by Castor from the attribute text, so no
            // target object is created.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: each CT_PageMargins holds at most one left value.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _right
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_right", "right", org.exolab.castor.xml.NodeType.Attribute);
        // right uses the same double handling as left, backed by hasRight, getRight, setRight and
        // deleteRight.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // An unset right gives null, so no right attribute is written.
                if (!target.hasRight()) {
                    return null;
                }
                return Double.valueOf(target.getRight());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // A null clears right rather than setting it to 0.0.
                if (value == null) {
                    target.deleteRight();
                    return;
                }
                // For right="0.7", setRight(0.7) is called after unboxing.
                target.setRight(((Double) value).doubleValue());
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

        //-- _top
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_top", "top", org.exolab.castor.xml.NodeType.Attribute);
        // top follows the same pattern, so top="0.75" reaches setTop(0.75).
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // With hasTop false, null is returned even though getTop could still produce a
                // number.
                if (!target.hasTop()) {
                    return null;
                }
                return Double.valueOf(target.getTop());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (value == null) {
                    target.deleteTop();
                    return;
                }
                // The value must be a Double; a Long or String fails the cast and surfaces as
                // IllegalStateException.
                target.setTop(((Double) value).doubleValue());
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

        //-- _bottom
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_bottom", "bottom", org.exolab.castor.xml.NodeType.Attribute);
        // bottom uses the same pattern, with hasBottom deciding whether the attribute is written
        // at all.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (!target.hasBottom()) {
                    return null;
                }
                // Boxes the stored bottom, so 0.75 becomes Double 0.75 for Castor to format.
                return Double.valueOf(target.getBottom());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (value == null) {
                    target.deleteBottom();
                    return;
                }
                // Unboxes and stores the value without checking its range or how it relates to
                // top.
                target.setBottom(((Double) value).doubleValue());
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

        //-- _header
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_header", "header", org.exolab.castor.xml.NodeType.Attribute);
        // header follows the same optional-double pattern as the other margins.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                // An unset header gives null, so it is left out of the output.
                if (!target.hasHeader()) {
                    return null;
                }
                return Double.valueOf(target.getHeader());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (value == null) {
                    target.deleteHeader();
                    return;
                }
                // For header="0.3", Castor passes Double 0.3 and setHeader(0.3) stores it.
                target.setHeader(((Double) value).doubleValue());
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

        //-- _footer
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_footer", "footer", org.exolab.castor.xml.NodeType.Attribute);
        // footer is the last margin attribute and uses the same pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (!target.hasFooter()) {
                    return null;
                }
                // Only reached when hasFooter is true, so a stored 0.0 is still written.
                return Double.valueOf(target.getFooter());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins) object;
                if (value == null) {
                    target.deleteFooter();
                    return;
                }
                // Null has already been handled above by deleteFooter, so only a Double should
                // reach this cast.
                target.setFooter(((Double) value).doubleValue());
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

    /**
     * Links this descriptor to CT_PageMargins, the class Castor creates and fills when reading
     * this type.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageMargins.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns the descriptor itself as the validator, which XMLClassDescriptorImpl allows
        // because it is a TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

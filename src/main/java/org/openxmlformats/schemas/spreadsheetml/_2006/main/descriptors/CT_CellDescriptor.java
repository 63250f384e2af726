/*
 * Tells the Castor XML framework how a CT_Cell maps to XML. The constructor registers one field
 * descriptor for each attribute (r, s, t, cm, vm, ph) and each child element (f, v, is, extLst).
 * Each descriptor is paired with an anonymous handler that casts the target to CT_Cell and
 * forwards to its getter or setter. Castor calls getValue while marshalling, and newInstance and
 * setValue while unmarshalling. Primitive attributes go through has/delete methods, so an absent
 * attribute maps to null. The getters at the end tie this field list to the CT_Cell class, its
 * type name and its namespace.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Cell: binds each attribute and child element to its accessors.
 */
public class CT_CellDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Returned by isElementDefinition and set to false in the constructor, which marks this
     * descriptor as built for the complex type rather than for an element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and no prefix is requested
     * for the namespace.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace URI of the type. Element descriptors below repeat it through setNameSpaceURI,
     * while attribute descriptors set none.
     */
    private java.lang.String _nsURI;

    /**
     * Type name returned by getXMLName.
     */
    private java.lang.String _xmlName;

    /**
     * The local variables desc and handler are reused for every field. Each block must build,
     * attach and register its descriptor with addFieldDescriptor before the next block overwrites
     * both. The element blocks are registered in the order f, v, is, extLst, and the sequence
     * compositor relies on that order.
     */
    public CT_CellDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Cell";
        _elementDefinition = false;
        // The sequence compositor makes the child elements ordered. Since all four element fields
        // are single-valued, each may occur at most once, in registration order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _r
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_r", "r", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable because a String is replaced whole. Castor passes the finished value to
        // setValue instead of filling an object, which is why newInstance returns null here.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the stored string as is. When getR gives null there is no value to write
                // for the r attribute.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getR();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setR((String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the setter, including a ClassCastException when value is not
                    // a String, is rethrown as IllegalStateException. Only ex.toString() is
                    // carried over; the original exception is not attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null tells Castor there is no object to build for this simple value;
                // it converts the attribute text itself and hands the result to setValue.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _s
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_s", "s", org.exolab.castor.xml.NodeType.Attribute);
        // Long.TYPE declares s as a primitive long. A primitive cannot be null, so presence is
        // tracked separately through hasS and deleteS on CT_Cell.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                // Returning null when hasS is false lets Castor omit the attribute instead of
                // writing whatever getS holds. Example: a cell parsed from s="3" has hasS true, so
                // this handler returns Long 3 and s="3" is written back.
                if (!target.hasS()) {
                    return null;
                }
                return Long.valueOf(target.getS());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                // A null value clears the attribute: deleteS is called instead of setS, which
                // could not accept a null long.
                if (value == null) {
                    target.deleteS();
                    return;
                }
                // The value must be a Long. Any other type fails the cast, and the catch turns
                // that failure into IllegalStateException.
                target.setS(((Long) value).longValue());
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

        //-- _t
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType.class, "_t", "t", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable because each ST_CellType value is replaced rather than filled in.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getT();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setT((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Instead of the plain handler, an EnumFieldHandler wrapping it is registered. The wrapper
        // converts between the attribute text and ST_CellType, so the inner getValue and setValue
        // only ever see ST_CellType values.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cm
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_cm", "cm", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern as s: hasCm decides whether a value is returned, and a null value calls
        // deleteCm.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (!target.hasCm()) {
                    return null;
                }
                return Long.valueOf(target.getCm());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (value == null) {
                    target.deleteCm();
                    return;
                }
                target.setCm(((Long) value).longValue());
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

        //-- _vm
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_vm", "vm", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern for vm, with hasVm and deleteVm tracking presence.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (!target.hasVm()) {
                    return null;
                }
                return Long.valueOf(target.getVm());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (value == null) {
                    target.deleteVm();
                    return;
                }
                target.setVm(((Long) value).longValue());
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

        //-- _ph
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_ph", "ph", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE makes ph a primitive boolean. hasPh is what separates an absent attribute
        // from an explicit ph="false".
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (!target.hasPh()) {
                    return null;
                }
                return Boolean.valueOf(target.getPh());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object;
                if (value == null) {
                    target.deletePh();
                    return;
                }
                // The value must be a Boolean; otherwise the cast fails and is rethrown as
                // IllegalStateException.
                target.setPh(((Boolean) value).booleanValue());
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

        //-- _f
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.F.class, "_f", "f", org.exolab.castor.xml.NodeType.Element);
        // Unlike the attributes, each element descriptor carries the namespace URI explicitly, so
        // the f child is read and written in the same namespace as the type.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getF();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setF((org.openxmlformats.schemas.spreadsheetml._2006.main.F) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a fresh F so Castor has an object to fill from the f element's content
                // and attributes. The filled object is then passed to setF through setValue.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.F();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _v
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_v", "v", org.exolab.castor.xml.NodeType.Element);
        // v is a child element that holds only a String. It is immutable with a null newInstance,
        // like the r attribute, so its text becomes the whole value.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getV();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setV((String) value);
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

        //-- _is
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Is.class, "_is", "is", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getIs();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setIs((org.openxmlformats.schemas.spreadsheetml._2006.main.Is) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor an empty Is to fill from the is element before it is handed to
                // setIs.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Is();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_CellExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst.class, "_CT_CellExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // The Java field name _CT_CellExtLst differs from the XML name extLst. Castor matches the
        // child by the XML name given in the descriptor.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).getCT_CellExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell) object).setCT_CellExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new CT_CellExtLst is filled from the extLst element and then passed to
                // setCT_CellExtLst.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is specified for this class.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so CT_Cell objects have no ID for references to resolve against.
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Class that this field list describes. Every handler above casts its target to this type,
        // so the two must stay in step.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cell.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, using the validation inherited from
        // XMLClassDescriptorImpl over the registered field descriptors.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

/*
 * Describes to Castor how a CT_CellFormula maps to XML: the element's character data plus twelve
 * attributes, with no child elements. The constructor registers one field descriptor for each of
 * these thirteen items. Each has an anonymous handler that casts the target to CT_CellFormula and
 * forwards to the matching getter or setter. Castor calls getValue while marshalling, and setValue
 * with an already converted value while unmarshalling. String and enum fields pass references
 * straight through. Boolean and long attributes use has/delete methods so an absent attribute
 * round-trips as null rather than as a default. The getters at the end report the class, type name
 * and namespace the field list belongs to.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_CellFormula: binds each attribute and child element to its accessors.
 */
public class CT_CellFormulaDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Returned by isElementDefinition. The constructor sets it to false, marking the descriptor as
     * built for the complex type rather than an element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Not assigned anywhere in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace URI returned by getNameSpaceURI. None of the attribute descriptors below set a
     * namespace of their own.
     */
    private java.lang.String _nsURI;

    /**
     * Type name returned by getXMLName.
     */
    private java.lang.String _xmlName;

    /**
     * With no element descriptors, the text content and the attributes make up the whole mapping.
     * The sequence compositor is set but has no child elements to order. desc and handler are
     * reused block by block, so each block must register its descriptor before the next one
     * reassigns them.
     */
    public CT_CellFormulaDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_CellFormula";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        // NodeType.Text with the name PCDATA binds the element's character data, rather than an
        // attribute or child, to getContent and setContent. It is immutable because the String is
        // replaced whole.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the stored text as is. A null content leaves no text to write.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).getContent();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).setContent((String) value);
                } catch (java.lang.Exception ex) {
                    // Every failure in setContent, including a failed String cast, is rethrown as
                    // IllegalStateException carrying only ex.toString(). The original exception is
                    // not chained as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null means Castor builds no object for this field and passes the text it read
                // directly to setValue.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _t
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType.class, "_t", "t", org.exolab.castor.xml.NodeType.Attribute);
        // The t attribute holds an ST_CellFormulaType, which is replaced rather than filled in,
        // hence immutable.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the stored enum value directly. The wrapping EnumFieldHandler, not this
                // method, turns it into attribute text.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).getT();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).setT((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Only the enum field is registered through an EnumFieldHandler. The wrapper converts the
        // t attribute text to ST_CellFormulaType and back, so the inner handler deals only in
        // ST_CellFormulaType values.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _aca
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_aca", "aca", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE declares aca as a primitive boolean. A primitive cannot be null, so
        // presence is tracked by hasAca and deleteAca instead.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                // Returning null when hasAca is false lets the attribute be left out, instead of
                // writing the value getAca holds by default. Example: parsing aca="false" sets
                // hasAca true, so getValue returns Boolean.FALSE and aca="false" is written back
                // rather than dropped.
                if (!target.hasAca()) {
                    return null;
                }
                return Boolean.valueOf(target.getAca());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                // A null value removes the attribute through deleteAca, because setAca only
                // accepts a primitive boolean.
                if (value == null) {
                    target.deleteAca();
                    return;
                }
                // The value must be a Boolean. Anything else fails the cast and surfaces as
                // IllegalStateException from the catch below.
                target.setAca(((Boolean) value).booleanValue());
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

        //-- _ref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_ref", "ref", org.exolab.castor.xml.NodeType.Attribute);
        // ref is a plain String attribute with no presence flag. A null from getRef stands for an
        // absent attribute, and setRef receives whatever text was read.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).getRef();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).setRef((String) value);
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

        //-- _dt2D
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_dt2D", "dt2D", org.exolab.castor.xml.NodeType.Attribute);
        // dt2D follows the aca pattern. hasDt2D distinguishes absent from dt2D="false", and a null
        // value calls deleteDt2D.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasDt2D()) {
                    return null;
                }
                return Boolean.valueOf(target.getDt2D());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteDt2D();
                    return;
                }
                target.setDt2D(((Boolean) value).booleanValue());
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

        //-- _dtr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_dtr", "dtr", org.exolab.castor.xml.NodeType.Attribute);
        // Same has/get and null-to-delete pattern for dtr, through hasDtr, getDtr, setDtr and
        // deleteDtr.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasDtr()) {
                    return null;
                }
                return Boolean.valueOf(target.getDtr());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteDtr();
                    return;
                }
                target.setDtr(((Boolean) value).booleanValue());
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

        //-- _del1
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_del1", "del1", org.exolab.castor.xml.NodeType.Attribute);
        // del1 has its own presence flag. Clearing it through deleteDel1 does not touch del2 or
        // any other attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasDel1()) {
                    return null;
                }
                return Boolean.valueOf(target.getDel1());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteDel1();
                    return;
                }
                target.setDel1(((Boolean) value).booleanValue());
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

        //-- _del2
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_del2", "del2", org.exolab.castor.xml.NodeType.Attribute);
        // del2 mirrors del1 through its own hasDel2 and deleteDel2, so the two flags are read and
        // cleared independently.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasDel2()) {
                    return null;
                }
                return Boolean.valueOf(target.getDel2());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteDel2();
                    return;
                }
                target.setDel2(((Boolean) value).booleanValue());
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

        //-- _r1
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_r1", "r1", org.exolab.castor.xml.NodeType.Attribute);
        // r1 is a String attribute handled like ref: immutable, no presence flag, and a null
        // getter result means nothing to write.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).getR1();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).setR1((String) value);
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

        //-- _r2
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_r2", "r2", org.exolab.castor.xml.NodeType.Attribute);
        // r2 is handled the same way as r1, through getR2 and setR2.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).getR2();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object).setR2((String) value);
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

        //-- _ca
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_ca", "ca", org.exolab.castor.xml.NodeType.Attribute);
        // ca uses the boolean pattern, with hasCa deciding whether getValue returns a value and a
        // null setValue calling deleteCa.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasCa()) {
                    return null;
                }
                return Boolean.valueOf(target.getCa());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteCa();
                    return;
                }
                target.setCa(((Boolean) value).booleanValue());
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

        //-- _si
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_si", "si", org.exolab.castor.xml.NodeType.Attribute);
        // si is the only attribute here declared as Long.TYPE, a primitive long tracked through
        // hasSi and deleteSi.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                // The presence check keeps zero distinct from absent. Example: si="0" is parsed to
                // Long 0 and stored with hasSi true, so getValue later returns Long 0 and si="0"
                // is written back. A formula with no si returns null and gets no attribute.
                if (!target.hasSi()) {
                    return null;
                }
                return Long.valueOf(target.getSi());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteSi();
                    return;
                }
                // The value must be a Long. A value of another boxed type fails the cast and is
                // rethrown as IllegalStateException.
                target.setSi(((Long) value).longValue());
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

        //-- _bx
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_bx", "bx", org.exolab.castor.xml.NodeType.Attribute);
        // bx is the last boolean attribute and uses the same pattern, with hasBx and deleteBx
        // tracking presence.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (!target.hasBx()) {
                    return null;
                }
                return Boolean.valueOf(target.getBx());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula) object;
                if (value == null) {
                    target.deleteBx();
                    return;
                }
                target.setBx(((Boolean) value).booleanValue());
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
        // No access mode is specified for this class.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so CT_CellFormula objects carry no ID that references resolve
        // against.
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Class that every handler above casts its target to. Changing it without changing those
        // casts would make each handler throw ClassCastException.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellFormula.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // Returns the unassigned prefix field, which is null.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        // Returns the namespace URI set in the constructor.
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator, using the validation inherited from
        // XMLClassDescriptorImpl over the registered fields.
        return this;
    }

    public java.lang.String getXMLName() {
        // Returns the type name set in the constructor.
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // Returns false, as set in the constructor.
        return _elementDefinition;
    }
}

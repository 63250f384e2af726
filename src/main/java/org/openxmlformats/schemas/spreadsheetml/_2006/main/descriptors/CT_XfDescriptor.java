/*
 * Tells the Castor XML framework how a CT_Xf object maps to and from XML. The constructor
 * registers one field descriptor for each attribute and for the alignment child element, and each
 * descriptor has an anonymous handler that reads or writes the matching CT_Xf property. When
 * marshalling, Castor calls each handler's getValue. When unmarshalling, it calls setValue with
 * the parsed value, and for the alignment child it first calls newInstance to get an object to
 * fill. The five id attributes are primitive longs and the eight flags are primitive booleans, so
 * their handlers box and unbox values and use the has/delete methods to tell an unset attribute
 * from a zero or false one.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Xf: binds each attribute and child element to its accessors.
 */
public class CT_XfDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor because CT_Xf is described here as a named type, not as a
     * top-level element.
     */
    private boolean _elementDefinition;

    /**
     * The constructor never assigns this field, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_XfDescriptor() {
        super();
        // Every field of this type belongs to the SpreadsheetML main namespace, and
        // getNameSpaceURI returns this value.
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The XML name is the type name itself, which matches _elementDefinition being false.
        _xmlName = "CT_Xf";
        _elementDefinition = false;
        // Declares the content as an ordered sequence, so child elements follow the order in which
        // their descriptors are added. Here only alignment is an element; the other fields are
        // attributes.
        setCompositorAsSequence();
        // Both variables are reused for every field below: each block builds a new descriptor and
        // handler, then hands them over with addFieldDescriptor before the variables are
        // reassigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _numFmtId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_numFmtId", "numFmtId", org.exolab.castor.xml.NodeType.Attribute);
        // numFmtId is declared with Long.TYPE, the primitive long. This handler therefore converts
        // between the boxed Long that Castor passes and the long accessors on CT_Xf.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Returns null when the attribute was never set or has been deleted, so an absent
                // numFmtId cannot be mistaken for numFmtId="0". Otherwise the stored long is
                // boxed; a stored 5 comes back as Long 5.
                if (!target.hasNumFmtId()) {
                    return null;
                }
                return Long.valueOf(target.getNumFmtId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // A null value means the attribute is absent, so deleteNumFmtId clears it rather
                // than storing 0.
                if (value == null) {
                    target.deleteNumFmtId();
                    return;
                }
                // If value is not a Long, this cast throws ClassCastException, which the catch
                // below converts.
                target.setNumFmtId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Every failure in setValue, including a bad cast, is rethrown as
                    // IllegalStateException carrying only the cause's toString text, not the cause
                    // object.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Attribute values are simple values parsed from text, so there is no object to create
            // and null is returned.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // numFmtId occurs at most once on an xf, so the field is single-valued.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fontId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fontId", "fontId", org.exolab.castor.xml.NodeType.Attribute);
        // fontId follows the same scheme as numFmtId: a primitive long, a has-check on read and a
        // delete on a null write.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Without this check, getFontId would be boxed and returned even when the
                // attribute was never set.
                if (!target.hasFontId()) {
                    return null;
                }
                return Long.valueOf(target.getFontId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Clearing through deleteFontId, rather than storing a default, keeps the unset
                // state distinct from fontId="0".
                if (value == null) {
                    target.deleteFontId();
                    return;
                }
                target.setFontId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The handler is attached before addFieldDescriptor, so the descriptor is complete when it
        // is registered.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fillId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fillId", "fillId", org.exolab.castor.xml.NodeType.Attribute);
        // fillId is handled like the other ids; the handler stores and returns the long unchanged,
        // with no range check of its own.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // An unset fillId yields null, and a set one is boxed, for example 2 becomes Long
                // 2.
                if (!target.hasFillId()) {
                    return null;
                }
                return Long.valueOf(target.getFillId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (value == null) {
                    target.deleteFillId();
                    return;
                }
                // Unboxes the Long and stores it; for example, Long 2 becomes setFillId(2).
                target.setFillId(((Long) value).longValue());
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

        //-- _borderId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_borderId", "borderId", org.exolab.castor.xml.NodeType.Attribute);
        // borderId uses the same primitive-long handling as fillId.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasBorderId()) {
                    return null;
                }
                return Long.valueOf(target.getBorderId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null clears the border id through deleteBorderId instead of setting it to 0.
                if (value == null) {
                    target.deleteBorderId();
                    return;
                }
                target.setBorderId(((Long) value).longValue());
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

        //-- _xfId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_xfId", "xfId", org.exolab.castor.xml.NodeType.Attribute);
        // xfId is the last of the long attributes and is handled like the others.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // A missing xfId returns null, so it stays distinct from an explicit xfId of 0.
                if (!target.hasXfId()) {
                    return null;
                }
                return Long.valueOf(target.getXfId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (value == null) {
                    target.deleteXfId();
                    return;
                }
                // Any Long value is accepted and stored as is.
                target.setXfId(((Long) value).longValue());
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

        //-- _quotePrefix
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_quotePrefix", "quotePrefix", org.exolab.castor.xml.NodeType.Attribute);
        // quotePrefix is the first of eight flags declared with Boolean.TYPE. Their handlers
        // mirror the long ones but box with Boolean.valueOf and unbox with booleanValue.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // The has-check keeps an unset flag apart from an explicit false: unset returns
                // null, while an explicit false returns Boolean.FALSE.
                if (!target.hasQuotePrefix()) {
                    return null;
                }
                return Boolean.valueOf(target.getQuotePrefix());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // A null value clears the flag with deleteQuotePrefix rather than setting it to
                // false.
                if (value == null) {
                    target.deleteQuotePrefix();
                    return;
                }
                // A non-Boolean value fails this cast and ends up as IllegalStateException from
                // the catch.
                target.setQuotePrefix(((Boolean) value).booleanValue());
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

        //-- _pivotButton
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_pivotButton", "pivotButton", org.exolab.castor.xml.NodeType.Attribute);
        // pivotButton uses the same tri-state handling as quotePrefix: unset, true or false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasPivotButton()) {
                    return null;
                }
                return Boolean.valueOf(target.getPivotButton());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null deletes the flag, so absent and false stay distinct.
                if (value == null) {
                    target.deletePivotButton();
                    return;
                }
                target.setPivotButton(((Boolean) value).booleanValue());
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

        //-- _applyNumberFormat
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyNumberFormat", "applyNumberFormat", org.exolab.castor.xml.NodeType.Attribute);
        // The five apply flags that follow share this exact shape, differing only in which CT_Xf
        // accessors they call.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Returns null for an unset applyNumberFormat, and Boolean.TRUE or Boolean.FALSE
                // otherwise.
                if (!target.hasApplyNumberFormat()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyNumberFormat());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (value == null) {
                    target.deleteApplyNumberFormat();
                    return;
                }
                // For example, Boolean.TRUE unboxes to true and is passed to
                // setApplyNumberFormat(true).
                target.setApplyNumberFormat(((Boolean) value).booleanValue());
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

        //-- _applyFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyFont", "applyFont", org.exolab.castor.xml.NodeType.Attribute);
        // applyFont keeps the same three states: unset, true or false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasApplyFont()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyFont());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null maps to deleteApplyFont, not to false.
                if (value == null) {
                    target.deleteApplyFont();
                    return;
                }
                target.setApplyFont(((Boolean) value).booleanValue());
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

        //-- _applyFill
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyFill", "applyFill", org.exolab.castor.xml.NodeType.Attribute);
        // applyFill is handled like applyFont.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasApplyFill()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyFill());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // An absent applyFill is recorded by deleting the flag.
                if (value == null) {
                    target.deleteApplyFill();
                    return;
                }
                target.setApplyFill(((Boolean) value).booleanValue());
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

        //-- _applyBorder
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyBorder", "applyBorder", org.exolab.castor.xml.NodeType.Attribute);
        // applyBorder is handled like the other apply flags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasApplyBorder()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyBorder());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null clears applyBorder through deleteApplyBorder.
                if (value == null) {
                    target.deleteApplyBorder();
                    return;
                }
                target.setApplyBorder(((Boolean) value).booleanValue());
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

        //-- _applyAlignment
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyAlignment", "applyAlignment", org.exolab.castor.xml.NodeType.Attribute);
        // applyAlignment is handled like the other apply flags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasApplyAlignment()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyAlignment());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null clears the flag with deleteApplyAlignment.
                if (value == null) {
                    target.deleteApplyAlignment();
                    return;
                }
                target.setApplyAlignment(((Boolean) value).booleanValue());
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

        //-- _applyProtection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_applyProtection", "applyProtection", org.exolab.castor.xml.NodeType.Attribute);
        // applyProtection is the last flag and is handled the same way as the others.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                if (!target.hasApplyProtection()) {
                    return null;
                }
                return Boolean.valueOf(target.getApplyProtection());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object;
                // Null clears the flag with deleteApplyProtection.
                if (value == null) {
                    target.deleteApplyProtection();
                    return;
                }
                target.setApplyProtection(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // As for every attribute here, there is no object for Castor to create, so null is
            // returned.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // All thirteen attribute descriptors are now registered; their relative order does not
        // affect the sequence, which orders only elements.
        addFieldDescriptor(desc);

        //-- _CT_XfAlignment
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment.class, "_CT_XfAlignment", "alignment", org.exolab.castor.xml.NodeType.Element);
        // Unlike the attributes, the alignment child is an element, and it is given the
        // SpreadsheetML namespace explicitly so that it is matched as a qualified element.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // This handler passes the CT_XfAlignment object through directly, with no boxing and no
        // has-check.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Returns the stored alignment as is; a null result means there is no alignment value
            // to write.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object).getCT_XfAlignment();
            }

            // Stores whatever object Castor passes, including null. A value of another type fails
            // the cast and is rethrown as IllegalStateException.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf) object).setCT_XfAlignment((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // During unmarshalling, Castor gets a fresh, empty CT_XfAlignment from this method,
            // fills it from the alignment element, and then passes it to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment();
            }
        };
        desc.setHandler(handler);
        // An xf holds at most one alignment child.
        desc.setMultivalued(false);
        // Added last, this is the only element under the sequence compositor set at the start of
        // the constructor.
        addFieldDescriptor(desc);
    }

    /**
     * Returns null, so no access mode is declared for CT_Xf.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No field is named as the identity of CT_Xf, so null is returned.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Castor uses this class as the target type when it binds CT_Xf content.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns this descriptor as the TypeValidator, so validation uses the descriptor's own
     * methods.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns false, as set in the constructor.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

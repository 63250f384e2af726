/*
 * Describes CT_CalcPr to Castor as thirteen attributes and no child elements, each bound to a
 * getter and setter on CT_CalcPr. Numeric and boolean attributes map to primitives, so their
 * handlers call a has method before boxing and a delete method when handed null. This keeps a
 * missing attribute apart from 0 or false. The two enum attributes, calcMode and refMode, instead
 * pass through EnumFieldHandler. The constructor registers one descriptor per attribute in a fixed
 * order, and the remaining methods only return fixed metadata.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_CalcPr: binds each attribute and child element to its accessors.
 */
public class CT_CalcPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_CalcPrDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_CalcPr";
        // False because this descriptor stands for the CT_CalcPr type rather than a named element,
        // so _xmlName holds the type name.
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        // desc and handler are reused. Each block below creates a fresh descriptor and handler,
        // joins them and registers the descriptor before the next block overwrites both variables.
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _calcId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_calcId", "calcId", org.exolab.castor.xml.NodeType.Attribute);
        // calcId is declared with Long.TYPE, a primitive long on CT_CalcPr, so its presence has to
        // be tracked through hasCalcId and deleteCalcId rather than through null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset gives null, so an absent calcId is not reported as 0; a stored 124 comes
                // back as Long 124.
                if (!target.hasCalcId()) {
                    return null;
                }
                return Long.valueOf(target.getCalcId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears the attribute with deleteCalcId rather than writing 0 into the
                // primitive.
                if (value == null) {
                    target.deleteCalcId();
                    return;
                }
                target.setCalcId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // A value that is not a Long fails the cast; that and any setter failure are
                    // rethrown as IllegalStateException carrying the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: a primitive attribute has no object for the handler to create.
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: the attribute holds one value, replaced through setCalcId.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _calcMode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CalcMode.class, "_calcMode", "calcMode", org.exolab.castor.xml.NodeType.Attribute);
        // The ST_CalcMode value is flagged immutable, so it is handled as a whole value assigned
        // through setCalcMode rather than altered in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // There is no has check here, unlike the primitive fields; the value is passed on
                // exactly as getCalcMode returns it.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object).getCalcMode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // A value of any type other than ST_CalcMode fails the cast, and the failure is
                // rethrown as IllegalStateException.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object).setCalcMode((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CalcMode) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The raw handler is wrapped with the enum class so calcMode text is converted to
        // ST_CalcMode and back before the getter and setter see it. The boolean and numeric fields
        // register their handler unwrapped.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CalcMode.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fullCalcOnLoad
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_fullCalcOnLoad", "fullCalcOnLoad", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE again means a primitive on CT_CalcPr, so hasFullCalcOnLoad decides between
        // returning null and returning a boxed value.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset gives null; a stored false gives Boolean.FALSE, so an explicit false is
                // still reported while an absent attribute is not.
                if (!target.hasFullCalcOnLoad()) {
                    return null;
                }
                return Boolean.valueOf(target.getFullCalcOnLoad());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears fullCalcOnLoad with deleteFullCalcOnLoad instead of forcing it to
                // false.
                if (value == null) {
                    target.deleteFullCalcOnLoad();
                    return;
                }
                // Unboxes with booleanValue; a String or any other non-Boolean fails the cast and
                // ends as IllegalStateException.
                target.setFullCalcOnLoad(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: nothing to create for a primitive boolean attribute.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _refMode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_RefMode.class, "_refMode", "refMode", org.exolab.castor.xml.NodeType.Attribute);
        // refMode follows the same pattern as calcMode: an immutable enum value read and written
        // directly, with no has or delete pair.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object).getRefMode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object).setRefMode((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_RefMode) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // EnumFieldHandler converts refMode text to ST_RefMode and back before getRefMode and
        // setRefMode see it.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_RefMode.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _iterate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_iterate", "iterate", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Same presence rule as fullCalcOnLoad: unset iterate gives null, while a stored
                // true gives Boolean.TRUE.
                if (!target.hasIterate()) {
                    return null;
                }
                return Boolean.valueOf(target.getIterate());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null removes iterate with deleteIterate rather than storing false.
                if (value == null) {
                    target.deleteIterate();
                    return;
                }
                target.setIterate(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: a primitive boolean needs no created object.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _iterateCount
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_iterateCount", "iterateCount", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // iterateCount is a primitive long: unset gives null, while a stored 100 gives
                // Long 100.
                if (!target.hasIterateCount()) {
                    return null;
                }
                return Long.valueOf(target.getIterateCount());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null removes iterateCount through deleteIterateCount rather than setting it to
                // 0.
                if (value == null) {
                    target.deleteIterateCount();
                    return;
                }
                // Unboxes the Long with longValue; a value of another type fails the cast and ends
                // in IllegalStateException.
                target.setIterateCount(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: no object to create for a primitive long.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _iterateDelta
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_iterateDelta", "iterateDelta", org.exolab.castor.xml.NodeType.Attribute);
        // iterateDelta is the only double field here. Double.TYPE makes it a primitive, so its
        // presence is tracked through hasIterateDelta and deleteIterateDelta.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset gives null; a stored 0.001 is boxed with Double.valueOf and returned as
                // 0.001.
                if (!target.hasIterateDelta()) {
                    return null;
                }
                return Double.valueOf(target.getIterateDelta());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears iterateDelta with deleteIterateDelta instead of storing 0.0.
                if (value == null) {
                    target.deleteIterateDelta();
                    return;
                }
                // The value must be a Double; a Long or any other type fails the cast and is
                // rethrown as IllegalStateException.
                target.setIterateDelta(((Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: a primitive double has no object to create.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fullPrecision
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_fullPrecision", "fullPrecision", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset fullPrecision gives null, so only a stored true or false is reported.
                if (!target.hasFullPrecision()) {
                    return null;
                }
                return Boolean.valueOf(target.getFullPrecision());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears fullPrecision through deleteFullPrecision.
                if (value == null) {
                    target.deleteFullPrecision();
                    return;
                }
                target.setFullPrecision(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Registered with the raw handler; only calcMode and refMode receive the enum wrapper.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _calcCompleted
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_calcCompleted", "calcCompleted", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // calcCompleted uses the same has-then-box rule: unset gives null, while a stored
                // true gives Boolean.TRUE.
                if (!target.hasCalcCompleted()) {
                    return null;
                }
                return Boolean.valueOf(target.getCalcCompleted());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears calcCompleted with deleteCalcCompleted.
                if (value == null) {
                    target.deleteCalcCompleted();
                    return;
                }
                target.setCalcCompleted(((Boolean) value).booleanValue());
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

        //-- _calcOnSave
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_calcOnSave", "calcOnSave", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset calcOnSave gives null; a stored false is still reported as Boolean.FALSE.
                if (!target.hasCalcOnSave()) {
                    return null;
                }
                return Boolean.valueOf(target.getCalcOnSave());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null removes calcOnSave with deleteCalcOnSave rather than storing false.
                if (value == null) {
                    target.deleteCalcOnSave();
                    return;
                }
                target.setCalcOnSave(((Boolean) value).booleanValue());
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

        //-- _concurrentCalc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_concurrentCalc", "concurrentCalc", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset concurrentCalc gives null rather than false.
                if (!target.hasConcurrentCalc()) {
                    return null;
                }
                return Boolean.valueOf(target.getConcurrentCalc());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears concurrentCalc with deleteConcurrentCalc.
                if (value == null) {
                    target.deleteConcurrentCalc();
                    return;
                }
                target.setConcurrentCalc(((Boolean) value).booleanValue());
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

        //-- _concurrentManualCount
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_concurrentManualCount", "concurrentManualCount", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // concurrentManualCount is a primitive long: unset gives null, while a stored 4
                // gives Long 4.
                if (!target.hasConcurrentManualCount()) {
                    return null;
                }
                return Long.valueOf(target.getConcurrentManualCount());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null removes concurrentManualCount with deleteConcurrentManualCount rather than
                // storing 0.
                if (value == null) {
                    target.deleteConcurrentManualCount();
                    return;
                }
                // A non-Long value fails this cast, and the catch turns the failure into
                // IllegalStateException.
                target.setConcurrentManualCount(((Long) value).longValue());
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

        //-- _forceFullCalc
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_forceFullCalc", "forceFullCalc", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Unset forceFullCalc gives null; a stored true gives Boolean.TRUE.
                if (!target.hasForceFullCalc()) {
                    return null;
                }
                return Boolean.valueOf(target.getForceFullCalc());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr) object;
                // Null clears forceFullCalc with deleteForceFullCalc.
                if (value == null) {
                    target.deleteForceFullCalc();
                    return;
                }
                target.setForceFullCalc(((Boolean) value).booleanValue());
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
        // This is the thirteenth and last descriptor. None of the fields above is an element, so
        // CT_CalcPr gets no child element content from this descriptor.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // CT_CalcPr has no identity field.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalcPr.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never assigned, so this returns null.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

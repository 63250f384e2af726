/*
 * Maps CT_IgnoredError to XML for Castor: one string attribute, sqref, and nine optional boolean
 * attributes, each with its own anonymous handler registered in the constructor. Every boolean
 * handler follows the same protocol. getValue checks the matching has-method and returns null when
 * the flag is absent, otherwise a boxed Boolean. setValue treats null as a request to delete the
 * flag and any other value as a Boolean to store. Failures inside setValue come back as
 * IllegalStateException.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_IgnoredError: binds each attribute and child element to its accessors.
 */
public class CT_IgnoredErrorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_IgnoredErrorDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_IgnoredError";
        // False: this describes the named type, so getXMLName yields "CT_IgnoredError" rather than
        // an element name.
        _elementDefinition = false;
        // A sequence compositor is set even though every field registered below is an attribute,
        // so it imposes no child element order here.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _sqref
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_sqref", "sqref", org.exolab.castor.xml.NodeType.Attribute);
        // The String value is treated as immutable, so it is replaced through setValue rather than
        // changed in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the stored string directly. Unlike the boolean handlers below, there is
                // no has-check, so an unset sqref reaches Castor as whatever getSqref returns.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object).getSqref();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object).setSqref((String) value);
                } catch (java.lang.Exception ex) {
                    // A value that is not a String fails the cast inside the try and reaches the
                    // caller as IllegalStateException holding the ClassCastException text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is pre-built for an attribute; Castor supplies the converted value to
                // setValue.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // desc and handler are reused for every field, so each descriptor must be registered here
        // before the variables are reassigned for the next attribute.
        addFieldDescriptor(desc);

        //-- _evalError
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_evalError", "evalError", org.exolab.castor.xml.NodeType.Attribute);
        // The declared type is primitive boolean (Boolean.TYPE), yet this handler exchanges boxed
        // Booleans so that null can stand for an absent attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                // Without this check, an unset flag would come back from getEvalError as a real
                // Boolean, indistinguishable from one set explicitly.
                if (!target.hasEvalError()) {
                    return null;
                }
                // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE, so reads
                // allocate nothing.
                return Boolean.valueOf(target.getEvalError());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    // The cast of the target sits inside the try, so passing an object that is not
                    // a CT_IgnoredError also ends as IllegalStateException.
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                // Checked before unboxing, because ((Boolean) null).booleanValue() would throw.
                // Null instead deletes the flag, so a later getValue returns null again.
                if (value == null) {
                    target.deleteEvalError();
                    return;
                }
                // Any non-Boolean value throws ClassCastException here, which the catch below
                // rewraps.
                target.setEvalError(((Boolean) value).booleanValue());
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
        // Single-valued attribute, so each setValue call overwrites the previous flag.
        addFieldDescriptor(desc);

        //-- _twoDigitTextYear
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_twoDigitTextYear", "twoDigitTextYear", org.exolab.castor.xml.NodeType.Attribute);
        // Same protocol as evalError. Trace: setValue(t, Boolean.FALSE) calls
        // setTwoDigitTextYear(false), and setValue(t, null) calls deleteTwoDigitTextYear. getValue
        // returns null whenever hasTwoDigitTextYear reports false, so an explicit false is told
        // apart from an absent attribute only through the has-method.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // This cast is outside any try, so a wrong object type throws ClassCastException
                // directly from getValue rather than IllegalStateException.
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasTwoDigitTextYear()) {
                    return null;
                }
                return Boolean.valueOf(target.getTwoDigitTextYear());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteTwoDigitTextYear();
                    return;
                }
                target.setTwoDigitTextYear(((Boolean) value).booleanValue());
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

        //-- _numberStoredAsText
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_numberStoredAsText", "numberStoredAsText", org.exolab.castor.xml.NodeType.Attribute);
        // The third constructor argument, numberStoredAsText, is the XML attribute name Castor
        // matches; _numberStoredAsText is only the field name.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasNumberStoredAsText()) {
                    return null;
                }
                return Boolean.valueOf(target.getNumberStoredAsText());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteNumberStoredAsText();
                    return;
                }
                // Example: Boolean.TRUE unboxes to true and is stored through
                // setNumberStoredAsText(true).
                target.setNumberStoredAsText(((Boolean) value).booleanValue());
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

        //-- _formula
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_formula", "formula", org.exolab.castor.xml.NodeType.Attribute);
        // This handler touches only the formula flag; formulaRange below has its own has, set and
        // delete calls.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasFormula()) {
                    return null;
                }
                return Boolean.valueOf(target.getFormula());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                // Null removes just this flag via deleteFormula; the other flags are unaffected.
                if (value == null) {
                    target.deleteFormula();
                    return;
                }
                target.setFormula(((Boolean) value).booleanValue());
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

        //-- _formulaRange
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_formulaRange", "formulaRange", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasFormulaRange()) {
                    return null;
                }
                return Boolean.valueOf(target.getFormulaRange());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                // Same null-means-delete rule, so formulaRange can be cleared without clearing
                // formula.
                if (value == null) {
                    target.deleteFormulaRange();
                    return;
                }
                target.setFormulaRange(((Boolean) value).booleanValue());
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

        //-- _unlockedFormula
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_unlockedFormula", "unlockedFormula", org.exolab.castor.xml.NodeType.Attribute);
        // Same boolean protocol as the handlers above, bound to the unlockedFormula accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasUnlockedFormula()) {
                    return null;
                }
                return Boolean.valueOf(target.getUnlockedFormula());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteUnlockedFormula();
                    return;
                }
                // Only a Boolean value reaches this unboxing; null already returned after
                // deleteUnlockedFormula.
                target.setUnlockedFormula(((Boolean) value).booleanValue());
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

        //-- _emptyCellReference
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_emptyCellReference", "emptyCellReference", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for emptyCellReference: the has-check keeps an unset flag reported as null
        // instead of a default value.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasEmptyCellReference()) {
                    return null;
                }
                return Boolean.valueOf(target.getEmptyCellReference());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteEmptyCellReference();
                    return;
                }
                target.setEmptyCellReference(((Boolean) value).booleanValue());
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

        //-- _listDataValidation
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_listDataValidation", "listDataValidation", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for listDataValidation, built the same way; its descriptor is added to the list
        // after emptyCellReference.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasListDataValidation()) {
                    return null;
                }
                return Boolean.valueOf(target.getListDataValidation());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteListDataValidation();
                    return;
                }
                target.setListDataValidation(((Boolean) value).booleanValue());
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

        //-- _calculatedColumn
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_calculatedColumn", "calculatedColumn", org.exolab.castor.xml.NodeType.Attribute);
        // Last boolean handler, bound to the calculatedColumn accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (!target.hasCalculatedColumn()) {
                    return null;
                }
                return Boolean.valueOf(target.getCalculatedColumn());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError) object;
                if (value == null) {
                    target.deleteCalculatedColumn();
                    return;
                }
                target.setCalculatedColumn(((Boolean) value).booleanValue());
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
        // Adds the tenth and final field descriptor; descriptors are registered in the order they
        // appear in this constructor.
        addFieldDescriptor(desc);
    }

    /**
     * Null leaves the access mode unspecified.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No field is declared as the identity of an ignored-error entry.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IgnoredError.class;
    }

    /**
     * _nsPrefix is never assigned, so this returns null.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator.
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

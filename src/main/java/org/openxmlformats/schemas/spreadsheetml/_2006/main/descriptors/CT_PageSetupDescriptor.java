/*
 * Tells Castor XML how a CT_PageSetup object maps to twelve attributes: eight optional longs,
 * three optional booleans and one String id. The constructor adds one field descriptor per
 * attribute, each with an anonymous handler. For the numbers and booleans, the handler returns
 * null when the value is unset, so nothing is written, and calls the delete method when it
 * receives null. Otherwise it boxes or unboxes the value around the typed getter and setter. The
 * id passes through unchanged. Each attribute is handled on its own, so nothing here links, for
 * example, firstPageNumber to useFirstPageNumber or fitToWidth to fitToHeight.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PageSetup: binds each attribute and child element to its accessors.
 */
public class CT_PageSetupDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because this describes the type CT_PageSetup, not a concrete element.
     */
    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_PageSetupDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PageSetup";
        _elementDefinition = false;
        // Marks the content model as an XML Schema sequence; every field added below is an
        // attribute.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _paperSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_paperSize", "paperSize", org.exolab.castor.xml.NodeType.Attribute);
        // Long.TYPE has Castor parse paperSize as a long, so paperSize="9" reaches setValue as
        // Long 9.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // With no stored paperSize, null is returned and the attribute is left out, rather
                // than writing whatever getPaperSize holds.
                if (!target.hasPaperSize()) {
                    return null;
                }
                // Boxes the stored long because getValue returns an Object; a stored 9 becomes
                // Long 9.
                return Long.valueOf(target.getPaperSize());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // Null deletes the paperSize, so hasPaperSize then reports false.
                if (value == null) {
                    target.deletePaperSize();
                    return;
                }
                // Unboxes and stores the value with no range check, so any long, 0 or negative
                // included, reaches setPaperSize.
                target.setPaperSize(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // A non-Long value fails the cast above, and every exception here is rethrown
                    // as IllegalStateException carrying only ex.toString().
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because Castor builds the Long from the attribute text, so no object
            // has to be created.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: each CT_PageSetup holds at most one paperSize.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _scale
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_scale", "scale", org.exolab.castor.xml.NodeType.Attribute);
        // scale follows the same optional-long pattern, so scale="85" ends in setScale(85).
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // An unset scale gives null and no scale attribute in the output.
                if (!target.hasScale()) {
                    return null;
                }
                return Long.valueOf(target.getScale());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteScale();
                    return;
                }
                // No bounds are enforced here; the long goes to setScale as given.
                target.setScale(((Long) value).longValue());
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

        //-- _firstPageNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_firstPageNumber", "firstPageNumber", org.exolab.castor.xml.NodeType.Attribute);
        // firstPageNumber uses the same pattern; whether it is used depends on the separate
        // useFirstPageNumber field below, which this descriptor does not link to it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // When hasFirstPageNumber is false, null is returned and the attribute is left
                // out.
                if (!target.hasFirstPageNumber()) {
                    return null;
                }
                return Long.valueOf(target.getFirstPageNumber());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteFirstPageNumber();
                    return;
                }
                // For firstPageNumber="2", Castor passes Long 2 and setFirstPageNumber(2) stores
                // it.
                target.setFirstPageNumber(((Long) value).longValue());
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

        //-- _fitToWidth
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fitToWidth", "fitToWidth", org.exolab.castor.xml.NodeType.Attribute);
        // fitToWidth is another optional long, independent of fitToHeight.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // A stored 0 is still written, because only hasFitToWidth decides whether the
                // attribute is omitted.
                if (!target.hasFitToWidth()) {
                    return null;
                }
                return Long.valueOf(target.getFitToWidth());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteFitToWidth();
                    return;
                }
                // The value is unboxed and stored without comparing it with fitToHeight.
                target.setFitToWidth(((Long) value).longValue());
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

        //-- _fitToHeight
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fitToHeight", "fitToHeight", org.exolab.castor.xml.NodeType.Attribute);
        // fitToHeight follows the same optional-long pattern as fitToWidth.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // An unset fitToHeight gives null, so no attribute is written.
                if (!target.hasFitToHeight()) {
                    return null;
                }
                return Long.valueOf(target.getFitToHeight());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteFitToHeight();
                    return;
                }
                // For fitToHeight="1", setFitToHeight(1) is called after unboxing.
                target.setFitToHeight(((Long) value).longValue());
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

        //-- _useFirstPageNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_useFirstPageNumber", "useFirstPageNumber", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE has Castor parse the attribute as a boolean, so useFirstPageNumber="true"
        // reaches setValue as Boolean.TRUE.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // The presence check keeps false apart from unset: a stored false is written as
                // useFirstPageNumber="false", while an unset value yields null and no attribute.
                if (!target.hasUseFirstPageNumber()) {
                    return null;
                }
                // Boxes the primitive boolean into Boolean.TRUE or Boolean.FALSE for Castor.
                return Boolean.valueOf(target.getUseFirstPageNumber());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                // Null removes the flag through deleteUseFirstPageNumber rather than setting it to
                // false.
                if (value == null) {
                    target.deleteUseFirstPageNumber();
                    return;
                }
                // A non-Boolean value fails the cast and is rethrown as IllegalStateException.
                target.setUseFirstPageNumber(((Boolean) value).booleanValue());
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

        //-- _blackAndWhite
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_blackAndWhite", "blackAndWhite", org.exolab.castor.xml.NodeType.Attribute);
        // blackAndWhite uses the same optional-boolean pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (!target.hasBlackAndWhite()) {
                    return null;
                }
                // Only reached when hasBlackAndWhite is true, so an explicit false is still
                // returned and written.
                return Boolean.valueOf(target.getBlackAndWhite());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteBlackAndWhite();
                    return;
                }
                // For blackAndWhite="true", setBlackAndWhite(true) is called after unboxing.
                target.setBlackAndWhite(((Boolean) value).booleanValue());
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

        //-- _draft
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_draft", "draft", org.exolab.castor.xml.NodeType.Attribute);
        // draft is the third optional boolean and follows the same pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (!target.hasDraft()) {
                    return null;
                }
                // An unset draft returned null above; here the stored value is boxed, false
                // included.
                return Boolean.valueOf(target.getDraft());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteDraft();
                    return;
                }
                // Unboxes the Boolean; a null never gets here because deleteDraft has already
                // handled it.
                target.setDraft(((Boolean) value).booleanValue());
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

        //-- _horizontalDpi
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_horizontalDpi", "horizontalDpi", org.exolab.castor.xml.NodeType.Attribute);
        // horizontalDpi is an optional long handled independently of verticalDpi.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (!target.hasHorizontalDpi()) {
                    return null;
                }
                // Boxes the stored value, so 600 becomes Long 600.
                return Long.valueOf(target.getHorizontalDpi());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteHorizontalDpi();
                    return;
                }
                // For horizontalDpi="600", setHorizontalDpi(600) is called with no range check.
                target.setHorizontalDpi(((Long) value).longValue());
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

        //-- _verticalDpi
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_verticalDpi", "verticalDpi", org.exolab.castor.xml.NodeType.Attribute);
        // verticalDpi follows the same optional-long pattern as horizontalDpi.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (!target.hasVerticalDpi()) {
                    return null;
                }
                return Long.valueOf(target.getVerticalDpi());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteVerticalDpi();
                    return;
                }
                // The unboxed value is stored as given, with no check against horizontalDpi.
                target.setVerticalDpi(((Long) value).longValue());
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

        //-- _copies
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_copies", "copies", org.exolab.castor.xml.NodeType.Attribute);
        // copies is the last optional long attribute.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (!target.hasCopies()) {
                    return null;
                }
                // Only reached when hasCopies is true, so a stored 1 is returned as Long 1 and
                // written.
                return Long.valueOf(target.getCopies());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object;
                if (value == null) {
                    target.deleteCopies();
                    return;
                }
                // For copies="2", setCopies(2) is called; 0 or negative values are not rejected
                // here.
                target.setCopies(((Long) value).longValue());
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

        //-- _id
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
        // id is a String, so it is marked immutable and setId replaces it whole.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // There is no presence check, so whatever getId returns, null included, is handed
                // to Castor.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object).getId();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // A null id is passed to setId unchanged, since this field has no delete method to
                // call; a non-String value fails the cast and is rethrown below.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup) object).setId((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because Castor builds the String from the attribute text itself.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registers id as the twelfth and last attribute descriptor of CT_PageSetup.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Links this descriptor to CT_PageSetup, the class Castor creates and fills when reading
        // this type.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageSetup.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns the descriptor itself as the validator, which compiles because
        // XMLClassDescriptorImpl is a TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

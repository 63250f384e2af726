/*
 * Describes to the Castor XML framework how a CT_WorkbookPr object maps to XML attributes in the
 * spreadsheetml main namespace. The constructor builds one XMLFieldDescriptorImpl per attribute
 * and gives each an anonymous XMLFieldHandler that casts Castor's untyped Object arguments to
 * CT_WorkbookPr and calls its typed accessors. Boolean and long attributes go through has/delete
 * accessors, so an unset attribute reads as null and a null value removes it. The two enum
 * attributes are wrapped in an EnumFieldHandler, and the String attribute is passed through
 * unchanged. The accessor methods at the end supply the class-level name, namespace and Java class
 * that these field descriptors belong to.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_WorkbookPr: binds each attribute and child element to its accessors.
 */
public class CT_WorkbookPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor and returned unchanged by isElementDefinition, so this
     * descriptor presents CT_WorkbookPr as a type definition rather than as an element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so it stays null and getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Assigned once in the constructor and read only by getNameSpaceURI.
     */
    private java.lang.String _nsURI;

    /**
     * Assigned once in the constructor and read only by getXMLName.
     */
    private java.lang.String _xmlName;

    /**
     * Every attribute is registered here, at construction time, so the descriptor is complete once
     * it is built. Descriptors are added in the order the blocks appear. Each block creates a
     * descriptor, attaches a handler, marks it single-valued and registers it.
     */
    public CT_WorkbookPrDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_WorkbookPr";
        _elementDefinition = false;
        // Sets the compositor to a sequence. Every field descriptor added below uses
        // NodeType.Attribute, so no child elements are described.
        setCompositorAsSequence();
        // The desc and handler locals are reused by every block. Each block assigns both before it
        // calls setHandler, so no handler is carried over from one attribute to the next.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _date1904
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_date1904", "date1904", org.exolab.castor.xml.NodeType.Attribute);
        // Handles the date1904 attribute. Every boolean block below follows this same has/get,
        // delete/set pattern against the matching CT_WorkbookPr accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Returns null when hasDate1904 reports the attribute unset. Otherwise it boxes the
            // primitive, so true becomes Boolean.TRUE. Because the result can be null, an unset
            // flag is distinguishable from an explicit false.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasDate1904()) {
                    return null;
                }
                return Boolean.valueOf(target.getDate1904());
            }

            // A null value calls deleteDate1904 and returns early, which clears the attribute
            // instead of storing a default. Any other value is cast to Boolean and unboxed.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (value == null) {
                    target.deleteDate1904();
                    return;
                }
                // A value that is not a Boolean throws ClassCastException here. The catch below
                // turns it into an IllegalStateException.
                target.setDate1904(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Only ex.toString() is kept. The new exception has no cause attached, so the
                    // original stack trace is not carried along.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null, so this handler never creates a field object. The value reaches the
            // target only through setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The boolean handler is installed directly, with no wrapping handler, unlike the enum
        // fields below.
        desc.setHandler(handler);
        // One value per attribute. Castor will not collect repeated values into a list for this
        // field.
        desc.setMultivalued(false);
        // Adds the finished descriptor to this class descriptor's field list.
        addFieldDescriptor(desc);

        //-- _showObjects
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.class, "_showObjects", "showObjects", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the field immutable, so Castor replaces the ST_Objects value as a whole through
        // setValue and does not change it in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the getter's result directly. Whatever getShowObjects returns, including
                // null, is what the marshaller sees.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).getShowObjects();
            }

            // Passes the value through with only a cast. A null value is handed to setShowObjects
            // as is, rather than going through a delete call.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).setShowObjects((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the typed handler in an EnumFieldHandler bound to ST_Objects. The wrapper converts
        // between the attribute text and ST_Objects values, so the inner handler only ever
        // receives ST_Objects objects.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _showBorderUnselectedTables
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showBorderUnselectedTables", "showBorderUnselectedTables", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // An unset flag reads as null, so the marshaller leaves the attribute out.
                if (!target.hasShowBorderUnselectedTables()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowBorderUnselectedTables());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // A null value clears the attribute through deleteShowBorderUnselectedTables.
                if (value == null) {
                    target.deleteShowBorderUnselectedTables();
                    return;
                }
                target.setShowBorderUnselectedTables(((Boolean) value).booleanValue());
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

        //-- _filterPrivacy
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_filterPrivacy", "filterPrivacy", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasFilterPrivacy()) {
                    return null;
                }
                return Boolean.valueOf(target.getFilterPrivacy());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null deletes the attribute; any other value must be a Boolean.
                if (value == null) {
                    target.deleteFilterPrivacy();
                    return;
                }
                target.setFilterPrivacy(((Boolean) value).booleanValue());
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

        //-- _promptedSolutions
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_promptedSolutions", "promptedSolutions", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasPromptedSolutions()) {
                    return null;
                }
                return Boolean.valueOf(target.getPromptedSolutions());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null clears the attribute through deletePromptedSolutions instead of setting
                // false.
                if (value == null) {
                    target.deletePromptedSolutions();
                    return;
                }
                target.setPromptedSolutions(((Boolean) value).booleanValue());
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

        //-- _showInkAnnotation
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showInkAnnotation", "showInkAnnotation", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasShowInkAnnotation()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowInkAnnotation());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null removes the attribute; a Boolean is unboxed and stored.
                if (value == null) {
                    target.deleteShowInkAnnotation();
                    return;
                }
                target.setShowInkAnnotation(((Boolean) value).booleanValue());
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

        //-- _backupFile
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_backupFile", "backupFile", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Reports null rather than false when the flag was never set.
                if (!target.hasBackupFile()) {
                    return null;
                }
                return Boolean.valueOf(target.getBackupFile());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (value == null) {
                    target.deleteBackupFile();
                    return;
                }
                target.setBackupFile(((Boolean) value).booleanValue());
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

        //-- _saveExternalLinkValues
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_saveExternalLinkValues", "saveExternalLinkValues", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasSaveExternalLinkValues()) {
                    return null;
                }
                return Boolean.valueOf(target.getSaveExternalLinkValues());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null deletes the attribute through deleteSaveExternalLinkValues.
                if (value == null) {
                    target.deleteSaveExternalLinkValues();
                    return;
                }
                target.setSaveExternalLinkValues(((Boolean) value).booleanValue());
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

        //-- _updateLinks
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks.class, "_updateLinks", "updateLinks", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable, so a new ST_UpdateLinks value is always assigned as a whole through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // No has-check is made; the getter's value, including null, is returned directly.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).getUpdateLinks();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).setUpdateLinks((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The EnumFieldHandler converts between the attribute text and ST_UpdateLinks values
        // before the inner handler runs.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UpdateLinks.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _codeName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_codeName", "codeName", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable, so the whole String is replaced through setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns getCodeName directly, so a null name reads as an unset attribute.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).getCodeName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object).setCodeName((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Installed directly, because the String value needs no conversion from attribute text.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hidePivotFieldList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidePivotFieldList", "hidePivotFieldList", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasHidePivotFieldList()) {
                    return null;
                }
                return Boolean.valueOf(target.getHidePivotFieldList());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null clears the attribute; a non-Boolean value ends up as an
                // IllegalStateException.
                if (value == null) {
                    target.deleteHidePivotFieldList();
                    return;
                }
                target.setHidePivotFieldList(((Boolean) value).booleanValue());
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

        //-- _showPivotChartFilter
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showPivotChartFilter", "showPivotChartFilter", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasShowPivotChartFilter()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowPivotChartFilter());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null clears the attribute through deleteShowPivotChartFilter.
                if (value == null) {
                    target.deleteShowPivotChartFilter();
                    return;
                }
                target.setShowPivotChartFilter(((Boolean) value).booleanValue());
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

        //-- _allowRefreshQuery
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_allowRefreshQuery", "allowRefreshQuery", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasAllowRefreshQuery()) {
                    return null;
                }
                return Boolean.valueOf(target.getAllowRefreshQuery());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null removes the attribute instead of storing false.
                if (value == null) {
                    target.deleteAllowRefreshQuery();
                    return;
                }
                target.setAllowRefreshQuery(((Boolean) value).booleanValue());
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

        //-- _publishItems
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_publishItems", "publishItems", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasPublishItems()) {
                    return null;
                }
                return Boolean.valueOf(target.getPublishItems());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null deletes the attribute through deletePublishItems.
                if (value == null) {
                    target.deletePublishItems();
                    return;
                }
                target.setPublishItems(((Boolean) value).booleanValue());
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

        //-- _checkCompatibility
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_checkCompatibility", "checkCompatibility", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasCheckCompatibility()) {
                    return null;
                }
                return Boolean.valueOf(target.getCheckCompatibility());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null deletes the attribute; a Boolean is unboxed and stored.
                if (value == null) {
                    target.deleteCheckCompatibility();
                    return;
                }
                target.setCheckCompatibility(((Boolean) value).booleanValue());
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

        //-- _autoCompressPictures
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_autoCompressPictures", "autoCompressPictures", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasAutoCompressPictures()) {
                    return null;
                }
                return Boolean.valueOf(target.getAutoCompressPictures());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null clears the attribute through deleteAutoCompressPictures.
                if (value == null) {
                    target.deleteAutoCompressPictures();
                    return;
                }
                target.setAutoCompressPictures(((Boolean) value).booleanValue());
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

        //-- _refreshAllConnections
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_refreshAllConnections", "refreshAllConnections", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                if (!target.hasRefreshAllConnections()) {
                    return null;
                }
                return Boolean.valueOf(target.getRefreshAllConnections());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null removes the attribute rather than setting false.
                if (value == null) {
                    target.deleteRefreshAllConnections();
                    return;
                }
                target.setRefreshAllConnections(((Boolean) value).booleanValue());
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

        //-- _defaultThemeVersion
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_defaultThemeVersion", "defaultThemeVersion", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // An unset version reads as null rather than 0, so a stored 0 still reaches the
                // output.
                if (!target.hasDefaultThemeVersion()) {
                    return null;
                }
                // Boxes the primitive long. For example, a stored 5 becomes Long.valueOf(5L),
                // which the marshaller writes as the attribute text.
                return Long.valueOf(target.getDefaultThemeVersion());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr) object;
                // Null clears the attribute through deleteDefaultThemeVersion.
                if (value == null) {
                    target.deleteDefaultThemeVersion();
                    return;
                }
                // The value must be a Long. It is unboxed with longValue before being stored, so
                // 5L is stored as the primitive 5.
                target.setDefaultThemeVersion(((Long) value).longValue());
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

    /**
     * Returns null, so no access mode is declared for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null: no field is declared as the identity of a CT_WorkbookPr object.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Ties this descriptor to CT_WorkbookPr. Every handler above casts its object argument to this
     * class.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookPr.class;
    }

    /**
     * Returns the _nsPrefix field, which nothing in this class assigns.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Returns the spreadsheetml main namespace URI set in the constructor.
     */
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself, so the validation Castor requests for this class is done by
     * this XMLClassDescriptorImpl instance.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Returns "CT_WorkbookPr", the XML name assigned in the constructor.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Always false, because the constructor sets _elementDefinition to false and nothing changes
     * it afterwards.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

/*
 * Tells Castor how a CT_Workbook maps to XML: the constructor registers nineteen child elements,
 * from fileVersion through extLst, all in the spreadsheetml namespace and none as attributes. Each
 * element has an anonymous handler bound to one CT_Workbook property. On unmarshal, Castor asks
 * newInstance for an empty child object, fills it from the element and passes it to setValue; on
 * marshal, it calls getValue for each field. Only fileRecoveryPr repeats and is appended item by
 * item; every other child is single-valued and replaced whole by its setter. The handlers hold no
 * state; all values live in the CT_Workbook passed in.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Workbook: binds each attribute and child element to its accessors.
 */
public class CT_WorkbookDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor and never changed; isElementDefinition returns it.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_WorkbookDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Workbook";
        _elementDefinition = false;
        // Declares the children as a sequence; the order of the addFieldDescriptor calls below is
        // the order of that sequence, so a new child belongs at its own position, not simply at
        // the end.
        setCompositorAsSequence();
        // desc and handler are reused for every field; each block must end with addFieldDescriptor
        // before the next block overwrites them, or the earlier field is never registered.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _fileVersion
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion.class, "_fileVersion", "fileVersion", org.exolab.castor.xml.NodeType.Element);
        // Every child of CT_Workbook is matched in the spreadsheetml namespace URI; an element
        // with the same local name in another namespace does not bind here.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // fileVersion handler: getValue hands the stored FileVersion to the marshaller, and
        // setValue replaces it whole rather than merging into an existing one.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getFileVersion();
            }

            // The field is single-valued, so a second fileVersion element would replace the first
            // through setFileVersion.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setFileVersion((org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion) value);
                } catch (java.lang.Exception ex) {
                    // Any exception from the cast or the setter, such as ClassCastException for a
                    // value of another type, is rethrown as IllegalStateException carrying only
                    // its toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Supplies a fresh FileVersion for Castor to populate from the element before setValue
            // stores it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.FileVersion();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fileSharing
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing.class, "_fileSharing", "fileSharing", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // fileSharing follows the same single-valued cycle: newInstance creates the child, Castor
        // fills it, setValue stores it, and getValue returns it for marshal.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getFileSharing();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setFileSharing((org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new FileSharing is made for every fileSharing element read; no earlier object
                // is reused.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.FileSharing();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _workbookPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr.class, "_workbookPr", "workbookPr", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // workbookPr has the same shape; only the cast type, the accessors and the newInstance
        // class change, and all three must name the same class, or setValue fails with a wrapped
        // ClassCastException.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getWorkbookPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setWorkbookPr((org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookPr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _workbookProtection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection.class, "_workbookProtection", "workbookProtection", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // workbookProtection is bound like the others; newInstance returns a WorkbookProtection,
        // matching the cast in setValue.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getWorkbookProtection();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setWorkbookProtection((org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _bookViews
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.BookViews.class, "_bookViews", "bookViews", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // bookViews is one single-valued element; whatever it contains is read into the BookViews
        // object that newInstance supplies.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getBookViews();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setBookViews((org.openxmlformats.schemas.spreadsheetml._2006.main.BookViews) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.BookViews();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _sheets
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets.class, "_sheets", "sheets", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // sheets is registered with setMultivalued(false), so the workbook holds one Sheets
        // object, set through setSheets.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getSheets();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setSheets((org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor fills this new Sheets from the element's content before it reaches
                // setSheets.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _functionGroups
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups.class, "_functionGroups", "functionGroups", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // functionGroups uses the same get, set and newInstance trio, with FunctionGroups as the
        // child type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getFunctionGroups();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setFunctionGroups((org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.FunctionGroups();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _externalReferences
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences.class, "_externalReferences", "externalReferences", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // externalReferences follows the same pattern; setValue replaces any ExternalReferences
        // already stored.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getExternalReferences();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setExternalReferences((org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.ExternalReferences();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _definedNames
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames.class, "_definedNames", "definedNames", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // definedNames is one element whose content is read into the new DefinedNames created by
        // newInstance.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getDefinedNames();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setDefinedNames((org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _calcPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr.class, "_calcPr", "calcPr", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // calcPr is single-valued; getValue returns the stored CalcPr, and setValue replaces it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getCalcPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setCalcPr((org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _oleSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize.class, "_oleSize", "oleSize", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // oleSize follows the same pattern with OleSize as the child type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getOleSize();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setOleSize((org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.OleSize();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _customWorkbookViews
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews.class, "_customWorkbookViews", "customWorkbookViews", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // customWorkbookViews is bound as a single element; the CustomWorkbookViews object itself
        // carries its contents.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getCustomWorkbookViews();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setCustomWorkbookViews((org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CustomWorkbookViews();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _pivotCaches
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches.class, "_pivotCaches", "pivotCaches", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // pivotCaches is single-valued and replaced whole by setPivotCaches.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getPivotCaches();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setPivotCaches((org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCaches();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _smartTagPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr.class, "_smartTagPr", "smartTagPr", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // smartTagPr follows the same pattern with SmartTagPr as the child type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getSmartTagPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setSmartTagPr((org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagPr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _smartTagTypes
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes.class, "_smartTagTypes", "smartTagTypes", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // smartTagTypes is single-valued; its contents go into the SmartTagTypes object that
        // newInstance creates.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getSmartTagTypes();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setSmartTagTypes((org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTagTypes();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _webPublishing
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing.class, "_webPublishing", "webPublishing", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // webPublishing follows the same single-valued pattern with WebPublishing.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getWebPublishing();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setWebPublishing((org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishing();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fileRecoveryPrList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr.class, "_fileRecoveryPrList", "fileRecoveryPr", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // fileRecoveryPr is the one repeating child: getValue returns the whole collection from
        // getFileRecoveryPr, and setValue appends one item per element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getFileRecoveryPr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Example: two fileRecoveryPr elements give two newInstance calls and two
                // addFileRecoveryPr calls, stored in document order.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).addFileRecoveryPr((org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empties the list through removeAllFileRecoveryPr; because setValue only appends,
            // this is the only handler method here that removes items.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).removeAllFileRecoveryPr();
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each repeated element gets its own new FileRecoveryPr, so the items never share
                // one object.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr();
            }
        };
        desc.setHandler(handler);
        // The only setMultivalued(true) in this constructor, which is why this handler appends
        // instead of setting.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- _webPublishObjects
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects.class, "_webPublishObjects", "webPublishObjects", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // webPublishObjects returns to the single-valued pattern, with setWebPublishObjects
        // replacing the stored object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getWebPublishObjects();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setWebPublishObjects((org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.WebPublishObjects();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_WorkbookExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst.class, "_CT_WorkbookExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The extLst element binds to the property named CT_WorkbookExtLst, so its XML name and
        // Java accessor names differ; searching for extLst will not find getCT_WorkbookExtLst.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).getCT_WorkbookExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook) object).setCT_WorkbookExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new CT_WorkbookExtLst is created for Castor to fill from the extLst element.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registered last, so extLst ends the sequence after every other child.
        addFieldDescriptor(desc);
    }

    /**
     * Returns null: no access mode is set for CT_Workbook.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No identity field is declared, so CT_Workbook instances have no key here.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Ties the descriptor to CT_Workbook, the type every handler above casts to.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Workbook.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Returns the spreadsheetml URI assigned in the constructor.
     */
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Validation is done by this descriptor itself, which is possible because
     * XMLClassDescriptorImpl implements TypeValidator.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Always false, since the constructor sets it and nothing changes it.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

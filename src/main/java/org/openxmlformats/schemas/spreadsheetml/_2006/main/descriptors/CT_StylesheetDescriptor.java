/*
 * Maps a CT_Stylesheet object to XML for the Castor binding framework as an ordered sequence of
 * eleven single-valued child elements. They are numFmts, fonts, fills, borders, cellStyleXfs,
 * cellXfs, cellStyles, dxfs, tableStyles, colors and extLst, all in the spreadsheetml main
 * namespace. The constructor builds one field descriptor and handler per child in that order. Each
 * handler casts the target to CT_Stylesheet, reads through a getter, replaces the value through a
 * setter, and creates an empty child object when the unmarshaller meets the element. No attributes
 * are registered, and the methods after the constructor only return fixed metadata.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Stylesheet: binds each attribute and child element to its accessors.
 */
public class CT_StylesheetDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Stays false, so this describes the CT_Stylesheet type rather than a top-level element
     * declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_StylesheetDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Stylesheet";
        _elementDefinition = false;
        // Sequence compositor: the order of the addFieldDescriptor calls below defines the child
        // order, so moving a block changes where that element belongs in the XML.
        setCompositorAsSequence();
        // desc and handler are reused for every child; each block overwrites both before
        // registering, so a descriptor never picks up a previous block's handler.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _numFmts
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts.class, "_numFmts", "numFmts", org.exolab.castor.xml.NodeType.Element);
        // Every child descriptor gets the same URI as _nsURI, so numFmts and its siblings live in
        // the stylesheet's own namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // First in the sequence: getValue returns whatever getNumFmts holds, and setValue replaces
        // it outright, with no add or reset step as a multivalued field would have.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getNumFmts();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setNumFmts((org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts) value);
                } catch (java.lang.Exception ex) {
                    // Failures from the cast or the setter are rethrown as IllegalStateException
                    // carrying only the original's toString text; every handler in this
                    // constructor does the same.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Gives the unmarshaller an empty NumFmts to fill before setValue stores it on the
            // stylesheet.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts();
            }
        };
        desc.setHandler(handler);
        // Single-valued: Castor hands the whole NumFmts object to setValue rather than one item at
        // a time.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fonts
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts.class, "_fonts", "fonts", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Second in the sequence, after numFmts; the handler follows the same get, replace and
        // create-empty pattern with Fonts.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getFonts();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setFonts((org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh Fonts per fonts element, populated by the unmarshaller before setFonts
                // receives it.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fills
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Fills.class, "_fills", "fills", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Third in the sequence; fills is bound to the Fills class through getFills and setFills.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getFills();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // A value of any class other than Fills fails the cast here and is reported as
                // IllegalStateException.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setFills((org.openxmlformats.schemas.spreadsheetml._2006.main.Fills) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Fills();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _borders
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Borders.class, "_borders", "borders", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Fourth in the sequence; borders uses the same pattern with the Borders class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getBorders();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setBorders((org.openxmlformats.schemas.spreadsheetml._2006.main.Borders) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Borders();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cellStyleXfs
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs.class, "_cellStyleXfs", "cellStyleXfs", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Fifth in the sequence; cellStyleXfs and the following cellXfs are separate classes, and
        // each block casts to its own, so swapping the two types would make setValue fail at the
        // cast.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getCellStyleXfs();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setCellStyleXfs((org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty CellStyleXfs for the unmarshaller to populate.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cellXfs
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs.class, "_cellXfs", "cellXfs", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Sixth in the sequence, directly after cellStyleXfs; the handler reads and replaces
        // CellXfs through getCellXfs and setCellXfs.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getCellXfs();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setCellXfs((org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cellStyles
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles.class, "_cellStyles", "cellStyles", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Seventh in the sequence; cellStyles follows the same pattern with the CellStyles class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getCellStyles();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setCellStyles((org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _dxfs
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs.class, "_dxfs", "dxfs", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Eighth in the sequence; dxfs is bound to the Dxfs class through getDxfs and setDxfs.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getDxfs();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setDxfs((org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty Dxfs for the unmarshaller to fill before it is stored.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _tableStyles
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles.class, "_tableStyles", "tableStyles", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Ninth in the sequence; tableStyles uses the same single-valued pattern with TableStyles.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getTableStyles();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setTableStyles((org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _colors
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Colors.class, "_colors", "colors", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Tenth in the sequence; colors is bound to the Colors class through getColors and
        // setColors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getColors();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setColors((org.openxmlformats.schemas.spreadsheetml._2006.main.Colors) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Colors();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_StylesheetExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst.class, "_CT_StylesheetExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Last in the sequence; the Java field name _CT_StylesheetExtLst differs from the XML name
        // extLst, so the element is written as extLst while the accessors follow the field name.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Reads the extension list through getCT_StylesheetExtLst, whose name follows the
                // field rather than the element.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).getCT_StylesheetExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet) object).setCT_StylesheetExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Supplies an empty CT_StylesheetExtLst for each extLst element read.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst();
            }
        };
        desc.setHandler(handler);
        // Registered last, which places extLst after colors in the sequence.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    /**
     * Returns null, so this descriptor declares no access mode of its own.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No field serves as identity, so CT_Stylesheet objects are not resolved by ID reference.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Tells Castor which Java class this descriptor binds, pairing CT_Stylesheet with the eleven
     * child fields above.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Stylesheet.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor is itself a TypeValidator, so validation of CT_Stylesheet uses the field
     * descriptors registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Returns the type name CT_Stylesheet, consistent with _elementDefinition being false.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}

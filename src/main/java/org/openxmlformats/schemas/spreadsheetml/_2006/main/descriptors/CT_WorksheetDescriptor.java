/*
 * Tells the Castor XML framework how a CT_Worksheet object is read from and written to XML in the
 * spreadsheetml main namespace. The constructor builds one field descriptor per child element, in
 * a fixed order. Each descriptor joins an element name, a Java type and an anonymous handler that
 * gets, sets or creates that child on a CT_Worksheet. During unmarshalling, Castor gets a fresh
 * child from newInstance, fills it, then hands it to setValue; during marshalling it reads
 * children through getValue. Only cols and conditionalFormatting are multivalued, only sheetData
 * is marked required, and the trailing getters report metadata fixed in the constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Worksheet;

/**
 * Class CT_WorksheetDescriptor.
 */
@SuppressWarnings("all")
public class CT_WorksheetDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_WorksheetDescriptor() {
        // Java would insert this call anyway. Writing it out makes clear that the inherited
        // descriptor is fully constructed before setCompositorAsSequence and the many
        // addFieldDescriptor calls below act on it.
        super();
        // Namespace of the worksheet type itself, later returned by getNameSpaceURI. Every child
        // descriptor below is given the same literal through setNameSpaceURI, so the parent and
        // all of its children resolve in one namespace. Editing this string alone would leave the
        // children in the old namespace while the parent moves to the new one.
        this._nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // XML name later reported by getXMLName. It is the complex type name CT_Worksheet rather
        // than an element tag, which fits with _elementDefinition being set to false on the next
        // line.
        this._xmlName = "CT_Worksheet";
        // False makes isElementDefinition report that this descriptor is not for a global element
        // or an element with an anonymous type definition, but for a named type.
        this._elementDefinition = false;
        // Treats the child elements as an ordered sequence, so the order of the addFieldDescriptor
        // calls below carries meaning. sheetPr is registered first and extLst last. Moving a block
        // changes the position at which that element is expected on input and written on output.
        setCompositorAsSequence();
        // These three locals are reused by every child block, and each block overwrites all three.
        // After a block ends they refer to the most recently registered child, and no block
        // depends on values left over from the one before it.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _CT_WorksheetSheetPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetPr.class, "_CT_WorksheetSheetPr", "sheetPr", org.exolab.castor.xml.NodeType.Element);
        // Element "sheetPr" is the first child of the sequence. It is known to CT_Worksheet under
        // the field name _CT_WorksheetSheetPr and typed as CT_WorksheetSheetPr. The anonymous
        // XMLFieldHandler built here reaches the child only through CT_Worksheet's own getter and
        // setter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Used while marshalling: returns whatever getCT_WorksheetSheetPr yields, including
            // the case where no sheetPr was ever set on the target.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // The cast sits outside any try block. An object that is not a CT_Worksheet
                // therefore raises ClassCastException straight to the caller, unlike setValue
                // below, where the same mistake turns into IllegalStateException.
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSheetPr();
            }
            // Called during unmarshalling after newInstance has built the child and Castor has
            // filled it. Both casts run inside the try, so a wrong value, say a
            // CT_WorksheetDimension passed here, fails at the cast and surfaces as
            // IllegalStateException. A null value casts without error and is handed to the setter
            // unchanged.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Plain set: the CT_WorksheetSheetPr passed in becomes the worksheet's sheetPr
                    // child, and whatever the setter does with an earlier value is up to
                    // CT_Worksheet.
                    target.setCT_WorksheetSheetPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetPr) value);
                } catch (java.lang.Exception ex) {
                    // The new exception carries the original only as text, through toString, in
                    // its message and not as its cause. Code that catches it learns the original
                    // exception class and message from that string alone.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Gives Castor an empty CT_WorksheetSheetPr to fill while reading a sheetPr element.
            // The parent argument is ignored, so the new object is not linked to any worksheet
            // until setValue attaches it.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetPr();
            }
        };
        // Ties the handler to this descriptor, so that Castor's get, set and create calls for
        // sheetPr all go through the three methods defined just above.
        desc.setHandler(handler);
        // Same namespace literal as the class-level _nsURI set at the top of the constructor;
        // every child block repeats it.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued: Castor treats sheetPr as one object rather than a collection, which is
        // why setValue above is a plain set and no resetValue is supplied.
        desc.setMultivalued(false);
        // Registers sheetPr with this class descriptor. Because the compositor is a sequence, the
        // position of this call among the others is what places sheetPr first.
        addFieldDescriptor(desc);
        
        // A fresh FieldValidator with no occurrence bounds set. Unlike sheetData further down,
        // sheetPr gets neither setMinOccurs nor setRequired. The validator is attached to the same
        // desc object that was registered just above.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetDimension
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension.class, "_CT_WorksheetDimension", "dimension", org.exolab.castor.xml.NodeType.Element);
        // Second child, element "dimension". Its handler repeats the sheetPr pattern with only the
        // getter, setter and created class changed. Any change to how handlers report errors has
        // to be repeated in every block of this constructor to keep their behaviour alike.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // As in the first block, this cast is outside a try, so a wrong target object
                // surfaces as ClassCastException.
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetDimension();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // A null value passes the cast and reaches setCT_WorksheetDimension unchanged.
                    // A value of another class fails here and is rethrown below as
                    // IllegalStateException.
                    target.setCT_WorksheetDimension( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // One new CT_WorksheetDimension per dimension element read; the instance is not
                // reused between calls.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued, like every child except cols and conditionalFormatting.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetSheetViews
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetViews.class, "_CT_WorksheetSheetViews", "sheetViews", org.exolab.castor.xml.NodeType.Element);
        // Third child, element "sheetViews". Although the element name is plural, it maps to one
        // CT_WorksheetSheetViews object and is marked single-valued below, so any individual views
        // are held inside that object rather than on CT_Worksheet.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSheetViews();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Sets the single sheetViews child; there is no add method in play here,
                    // unlike the cols block further down.
                    target.setCT_WorksheetSheetViews( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetViews) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetViews();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetSheetFormatPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetFormatPr.class, "_CT_WorksheetSheetFormatPr", "sheetFormatPr", org.exolab.castor.xml.NodeType.Element);
        // Fourth child, element "sheetFormatPr". It is single-valued, and its validator sets no
        // minimum while the descriptor is not marked required, so as far as this descriptor goes
        // the element is optional.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSheetFormatPr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // The value arrives typed as Object and is cast to CT_WorksheetSheetFormatPr.
                    // Inside the try, a mismatch becomes IllegalStateException rather than
                    // ClassCastException.
                    target.setCT_WorksheetSheetFormatPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetFormatPr) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetFormatPr();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetColsList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols.class, "_CT_WorksheetColsList", "cols", org.exolab.castor.xml.NodeType.Element);
        // Fifth child, element "cols", is the first repeating one. Its field name is
        // _CT_WorksheetColsList, while the descriptor type is the single item class
        // CT_WorksheetCols. The descriptor describes one item, not the list, and Castor creates
        // and passes one CT_WorksheetCols per cols element found.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                // For this multivalued child, getValue returns whatever getCT_WorksheetCols yields
                // for the cols entries as a whole, and Castor walks that result when marshalling
                // each cols element.
                return target.getCT_WorksheetCols();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Add, not set: each call passes one CT_WorksheetCols to addCT_WorksheetCols.
                    // Reading XML with three cols elements calls this three times, once per
                    // element, in the order the elements appear.
                    target.addCT_WorksheetCols( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // resetValue is overridden only here and in the conditionalFormatting block, the two
            // multivalued children. It empties the cols entries through removeAllCT_WorksheetCols,
            // so entries added afterwards do not sit alongside old ones.
            public void resetValue( Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.removeAllCT_WorksheetCols();
                } catch (java.lang.Exception ex) {
                    // Same wrapping as in setValue: any failure comes out as IllegalStateException
                    // carrying the original only as text. The unqualified IllegalStateException is
                    // the same java.lang class, imported implicitly.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Each call yields a fresh CT_WorksheetCols. It is created per cols element and never
            // shared between elements.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Marking the descriptor multivalued is what makes Castor treat cols as a repeating
        // element and route each occurrence through the add-style setValue, instead of expecting a
        // single object.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Minimum of zero: a worksheet with no cols element at all still satisfies this validator.
        // No maximum is set in this code.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetSheetData
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetData.class, "_CT_WorksheetSheetData", "sheetData", org.exolab.castor.xml.NodeType.Element);
        // Sixth child, element "sheetData", registered right after cols, so on output it follows
        // any cols entries.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSheetData();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Single-valued set: the CT_WorksheetSheetData built by newInstance below and
                    // filled from the XML is attached to the worksheet here.
                    target.setCT_WorksheetSheetData( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetData) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Fresh, empty CT_WorksheetSheetData for Castor to fill while reading the
                // sheetData element.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetData();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The only setRequired(true) in this constructor. Together with setMinOccurs(1) on the
        // validator, it makes sheetData the one child that must be present. A worksheet whose XML
        // holds sheetPr and dimension but no sheetData passes every other child's check and fails
        // on this one when validation runs.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Minimum of one. By contrast, the cols and conditionalFormatting validators set zero, and
        // every other child leaves the minimum untouched.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _sheetCalcPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.SheetCalcPr.class, "_sheetCalcPr", "sheetCalcPr", org.exolab.castor.xml.NodeType.Element);
        // Seventh child, element "sheetCalcPr". Unlike most children, its Java type SheetCalcPr
        // and its field name _sheetCalcPr lack the CT_Worksheet prefix, and the handler calls
        // getSheetCalcPr and setSheetCalcPr. Renaming any of these on CT_Worksheet requires
        // matching edits in this block.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getSheetCalcPr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Cast to the unprefixed SheetCalcPr type; passing a CT_Worksheet-prefixed
                    // class here fails at the cast and is rethrown as IllegalStateException.
                    target.setSheetCalcPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.SheetCalcPr) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.SheetCalcPr();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetSheetProtection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetProtection.class, "_CT_WorksheetSheetProtection", "sheetProtection", org.exolab.castor.xml.NodeType.Element);
        // Eighth child, element "sheetProtection". It is bound to CT_WorksheetSheetProtection
        // through getCT_WorksheetSheetProtection and setCT_WorksheetSheetProtection and is
        // single-valued.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSheetProtection();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetSheetProtection( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetProtection) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // New CT_WorksheetSheetProtection per sheetProtection element read; the parent
                // worksheet is not consulted.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetProtection();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _protectedRanges
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.ProtectedRanges.class, "_protectedRanges", "protectedRanges", org.exolab.castor.xml.NodeType.Element);
        // Ninth child, element "protectedRanges", bound to the unprefixed type ProtectedRanges. As
        // with sheetViews, the plural element maps to one object, and any individual ranges live
        // inside it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getProtectedRanges();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Sets the single ProtectedRanges object; there is no add or remove-all path
                    // for this child.
                    target.setProtectedRanges( (org.openxmlformats.schemas.spreadsheetml._2006.main.ProtectedRanges) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.ProtectedRanges();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _scenarios
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Scenarios.class, "_scenarios", "scenarios", org.exolab.castor.xml.NodeType.Element);
        // Tenth child, element "scenarios", single-valued with type Scenarios and the accessors
        // getScenarios and setScenarios.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getScenarios();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // A null value reaches setScenarios unchanged; only a non-null value of
                    // another class fails the cast.
                    target.setScenarios( (org.openxmlformats.schemas.spreadsheetml._2006.main.Scenarios) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Scenarios();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetAutoFilter
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetAutoFilter.class, "_CT_WorksheetAutoFilter", "autoFilter", org.exolab.castor.xml.NodeType.Element);
        // Eleventh child, element "autoFilter". It and the sortState block that follows share the
        // same plain single-valued shape, and their relative order here is the order in which they
        // are written.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetAutoFilter();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Attaches the CT_WorksheetAutoFilter built by newInstance and filled by
                    // Castor from the autoFilter element.
                    target.setCT_WorksheetAutoFilter( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetAutoFilter) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetAutoFilter();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetSortState
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSortState.class, "_CT_WorksheetSortState", "sortState", org.exolab.castor.xml.NodeType.Element);
        // Twelfth child, element "sortState", bound to CT_WorksheetSortState.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetSortState();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Any exception from the cast or from setCT_WorksheetSortState itself is
                    // caught by the broad catch below, so callers see only IllegalStateException
                    // from this method.
                    target.setCT_WorksheetSortState( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSortState) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSortState();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetDataConsolidate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDataConsolidate.class, "_CT_WorksheetDataConsolidate", "dataConsolidate", org.exolab.castor.xml.NodeType.Element);
        // Thirteenth child, element "dataConsolidate", bound to CT_WorksheetDataConsolidate and
        // single-valued.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetDataConsolidate();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetDataConsolidate( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDataConsolidate) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // New CT_WorksheetDataConsolidate per dataConsolidate element, created without
                // reference to the parent argument.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDataConsolidate();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetCustomSheetViews
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomSheetViews.class, "_CT_WorksheetCustomSheetViews", "customSheetViews", org.exolab.castor.xml.NodeType.Element);
        // Fourteenth child, element "customSheetViews". It is separate from sheetViews earlier: a
        // different element name, Java type and accessors. Changes to one of the two blocks do not
        // carry over to the other.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetCustomSheetViews();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Sets the single CT_WorksheetCustomSheetViews object; like sheetViews, the
                    // plural name does not make this descriptor multivalued.
                    target.setCT_WorksheetCustomSheetViews( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomSheetViews) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomSheetViews();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _mergeCells
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.MergeCells.class, "_mergeCells", "mergeCells", org.exolab.castor.xml.NodeType.Element);
        // Fifteenth child, element "mergeCells", single-valued with the unprefixed type
        // MergeCells. Any merged ranges live inside that one object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getMergeCells();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Attaches the MergeCells object; a second call would go to setMergeCells
                    // again rather than to any add method.
                    target.setMergeCells( (org.openxmlformats.schemas.spreadsheetml._2006.main.MergeCells) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.MergeCells();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetPhoneticPr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPhoneticPr.class, "_CT_WorksheetPhoneticPr", "phoneticPr", org.exolab.castor.xml.NodeType.Element);
        // Sixteenth child, element "phoneticPr", bound to CT_WorksheetPhoneticPr and
        // single-valued.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetPhoneticPr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetPhoneticPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPhoneticPr) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Fresh CT_WorksheetPhoneticPr for Castor to fill while reading phoneticPr.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPhoneticPr();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetConditionalFormattingList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetConditionalFormatting.class, "_CT_WorksheetConditionalFormattingList", "conditionalFormatting", org.exolab.castor.xml.NodeType.Element);
        // Seventeenth child, element "conditionalFormatting", and the second multivalued one. As
        // with cols, the field name ends in List while the descriptor's type is the single item
        // class CT_WorksheetConditionalFormatting.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                // Returns whatever getCT_WorksheetConditionalFormatting yields for all entries;
                // Castor walks that result when marshalling each conditionalFormatting element.
                return target.getCT_WorksheetConditionalFormatting();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Appends one item per conditionalFormatting element. Reading two such
                    // elements leaves two entries rather than the second replacing the first.
                    target.addCT_WorksheetConditionalFormatting( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetConditionalFormatting) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Empties every conditionalFormatting entry through
            // removeAllCT_WorksheetConditionalFormatting, mirroring the cols block; these two
            // blocks are the only ones that override resetValue.
            public void resetValue( Object object ) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.removeAllCT_WorksheetConditionalFormatting();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // One new CT_WorksheetConditionalFormatting per element read, never shared between
                // occurrences.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetConditionalFormatting();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Marks the element as repeating, which is what routes each occurrence through the
        // add-style setValue above.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Minimum of zero: conditional formatting may be absent entirely and the validator still
        // passes.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _dataValidations
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.DataValidations.class, "_dataValidations", "dataValidations", org.exolab.castor.xml.NodeType.Element);
        // Eighteenth child, element "dataValidations", single-valued with the unprefixed type
        // DataValidations and the accessors getDataValidations and setDataValidations.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getDataValidations();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setDataValidations( (org.openxmlformats.schemas.spreadsheetml._2006.main.DataValidations) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.DataValidations();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _hyperlinks
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Hyperlinks.class, "_hyperlinks", "hyperlinks", org.exolab.castor.xml.NodeType.Element);
        // Nineteenth child, element "hyperlinks". A single Hyperlinks object holds whatever the
        // element contains, and the descriptor is single-valued despite the plural name.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getHyperlinks();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // A value of the wrong class fails at the cast and is rethrown as
                    // IllegalStateException whose message is the original exception's toString.
                    target.setHyperlinks( (org.openxmlformats.schemas.spreadsheetml._2006.main.Hyperlinks) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Hyperlinks();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetPrintOptions
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPrintOptions.class, "_CT_WorksheetPrintOptions", "printOptions", org.exolab.castor.xml.NodeType.Element);
        // Twentieth child, element "printOptions". It is followed in turn by pageMargins,
        // pageSetup and headerFooter, all single-valued with CT_Worksheet-prefixed types. Their
        // order here fixes the order in which they appear.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetPrintOptions();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetPrintOptions( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPrintOptions) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPrintOptions();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetPageMargins
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageMargins.class, "_CT_WorksheetPageMargins", "pageMargins", org.exolab.castor.xml.NodeType.Element);
        // Twenty-first child, element "pageMargins", bound to CT_WorksheetPageMargins.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetPageMargins();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetPageMargins( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageMargins) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageMargins();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetPageSetup
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageSetup.class, "_CT_WorksheetPageSetup", "pageSetup", org.exolab.castor.xml.NodeType.Element);
        // Twenty-second child, element "pageSetup", bound to CT_WorksheetPageSetup.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetPageSetup();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetPageSetup( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageSetup) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPageSetup();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetHeaderFooter
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetHeaderFooter.class, "_CT_WorksheetHeaderFooter", "headerFooter", org.exolab.castor.xml.NodeType.Element);
        // Twenty-third child, element "headerFooter", bound to CT_WorksheetHeaderFooter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetHeaderFooter();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetHeaderFooter( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetHeaderFooter) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetHeaderFooter();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetRowBreaks
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetRowBreaks.class, "_CT_WorksheetRowBreaks", "rowBreaks", org.exolab.castor.xml.NodeType.Element);
        // Twenty-fourth child, element "rowBreaks". It and colBreaks next are separate descriptors
        // with separate types, CT_WorksheetRowBreaks and CT_WorksheetColBreaks, so each keeps its
        // own object on the worksheet.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetRowBreaks();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetRowBreaks( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetRowBreaks) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetRowBreaks();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetColBreaks
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetColBreaks.class, "_CT_WorksheetColBreaks", "colBreaks", org.exolab.castor.xml.NodeType.Element);
        // Twenty-fifth child, element "colBreaks", single-valued like rowBreaks.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetColBreaks();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetColBreaks( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetColBreaks) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetColBreaks();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetCustomProperties
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomProperties.class, "_CT_WorksheetCustomProperties", "customProperties", org.exolab.castor.xml.NodeType.Element);
        // Twenty-sixth child, element "customProperties", bound to CT_WorksheetCustomProperties.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetCustomProperties();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetCustomProperties( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCustomProperties();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _cellWatches
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CellWatches.class, "_cellWatches", "cellWatches", org.exolab.castor.xml.NodeType.Element);
        // Twenty-seventh child, element "cellWatches", using the unprefixed type CellWatches with
        // getCellWatches and setCellWatches.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCellWatches();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCellWatches( (org.openxmlformats.schemas.spreadsheetml._2006.main.CellWatches) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CellWatches();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _ignoredErrors
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.IgnoredErrors.class, "_ignoredErrors", "ignoredErrors", org.exolab.castor.xml.NodeType.Element);
        // Twenty-eighth child, element "ignoredErrors", using the unprefixed type IgnoredErrors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getIgnoredErrors();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setIgnoredErrors( (org.openxmlformats.schemas.spreadsheetml._2006.main.IgnoredErrors) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.IgnoredErrors();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _smartTags
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTags.class, "_smartTags", "smartTags", org.exolab.castor.xml.NodeType.Element);
        // Twenty-ninth child, element "smartTags", using the unprefixed type SmartTags.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getSmartTags();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setSmartTags( (org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTags) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.SmartTags();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetDrawing
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDrawing.class, "_CT_WorksheetDrawing", "drawing", org.exolab.castor.xml.NodeType.Element);
        // Thirtieth child, element "drawing". It, legacyDrawing and legacyDrawingHF are three
        // separate descriptors with distinct types and accessors, registered in that order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetDrawing();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetDrawing( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDrawing) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDrawing();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetLegacyDrawing
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawing.class, "_CT_WorksheetLegacyDrawing", "legacyDrawing", org.exolab.castor.xml.NodeType.Element);
        // Thirty-first child, element "legacyDrawing", bound to CT_WorksheetLegacyDrawing.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetLegacyDrawing();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetLegacyDrawing( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawing) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawing();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetLegacyDrawingHF
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawingHF.class, "_CT_WorksheetLegacyDrawingHF", "legacyDrawingHF", org.exolab.castor.xml.NodeType.Element);
        // Thirty-second child, element "legacyDrawingHF", bound to CT_WorksheetLegacyDrawingHF; it
        // has its own accessors and does not share state with the legacyDrawing block.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetLegacyDrawingHF();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetLegacyDrawingHF( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawingHF) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetLegacyDrawingHF();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetPicture
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPicture.class, "_CT_WorksheetPicture", "picture", org.exolab.castor.xml.NodeType.Element);
        // Thirty-third child, element "picture", bound to CT_WorksheetPicture.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetPicture();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetPicture( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPicture) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetPicture();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetOLEObjects
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetOLEObjects.class, "_CT_WorksheetOLEObjects", "oleObjects", org.exolab.castor.xml.NodeType.Element);
        // Thirty-fourth child, element "oleObjects", bound to CT_WorksheetOLEObjects and
        // single-valued.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetOLEObjects();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetOLEObjects( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetOLEObjects) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetOLEObjects();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _controls
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Controls.class, "_controls", "controls", org.exolab.castor.xml.NodeType.Element);
        // Thirty-fifth child, element "controls", using the unprefixed type Controls.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getControls();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setControls( (org.openxmlformats.schemas.spreadsheetml._2006.main.Controls) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.Controls();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetWebPublishItems
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetWebPublishItems.class, "_CT_WorksheetWebPublishItems", "webPublishItems", org.exolab.castor.xml.NodeType.Element);
        // Thirty-sixth child, element "webPublishItems", bound to CT_WorksheetWebPublishItems.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetWebPublishItems();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setCT_WorksheetWebPublishItems( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetWebPublishItems) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetWebPublishItems();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _tableParts
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.TableParts.class, "_tableParts", "tableParts", org.exolab.castor.xml.NodeType.Element);
        // Thirty-seventh child, element "tableParts", using the unprefixed type TableParts.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getTableParts();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    target.setTableParts( (org.openxmlformats.schemas.spreadsheetml._2006.main.TableParts) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.TableParts();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_WorksheetExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetExtLst.class, "_CT_WorksheetExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Thirty-eighth and last child, element "extLst". Being registered last puts it at the end
        // of the sequence, after every other worksheet child.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_Worksheet target = (CT_Worksheet) object;
                return target.getCT_WorksheetExtLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Worksheet target = (CT_Worksheet) object;
                    // Same pattern as every single-valued block: the cast and the set run inside
                    // the try, and any failure is rethrown as IllegalStateException.
                    target.setCT_WorksheetExtLst( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // Last validator attached. After this the descriptor holds every child, and the
        // constructor ends with no further setup.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_WorksheetDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // No access mode is specified for this class, so callers receive null rather than a
        // default mode and must handle that case themselves.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned anywhere in this class, so this always returns null,
        // matching the documented meaning that CT_Worksheet has no identity field.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Fixed to CT_Worksheet.class regardless of any state. It must name the same class the
        // handlers cast their target to, or every getValue and setValue call would fail at its
        // cast.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Worksheet.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so this returns null and no namespace prefix
        // is prescribed by this descriptor.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the URI set at the top of the constructor, the same string each child descriptor
        // was given.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor is its own type validator, so validating a CT_Worksheet goes through the
        // inherited validation of this descriptor. That validation covers the field validators
        // attached in the constructor, such as sheetData's minimum of one.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "CT_Worksheet", the type name set in the constructor and not an element tag.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     *  element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Returns false as set in the constructor, so this descriptor describes a named type and
        // not a global element or an element with an anonymous type.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}

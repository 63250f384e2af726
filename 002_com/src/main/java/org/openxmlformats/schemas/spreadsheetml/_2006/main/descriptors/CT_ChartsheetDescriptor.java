/*
 * Describes to the Castor XML framework how a CT_Chartsheet object maps to XML in the
 * spreadsheetml main namespace. The constructor registers one element field descriptor per child.
 * Each descriptor gets an anonymous XMLFieldHandler that reads and writes the matching property on
 * CT_Chartsheet and supplies a fresh child object during unmarshalling. The children are declared
 * as a sequence, so the order of the addFieldDescriptor calls fixes the order of the thirteen
 * child elements. Only sheetViews and drawing are required with a minimum of one; every other
 * child is optional, and all are single-valued. The getter overrides report the Java class, type
 * name and namespace of the described type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

@SuppressWarnings("rawtypes")
public class CT_ChartsheetDescriptor extends XMLClassDescriptorImpl
{

    /**
     * Namespace reported by getNameSpaceURI; every child field below sets the same URI, so the
     * type and its children are qualified alike.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";


    /**
     * Schema type name returned by getXMLName; it names a complex type rather than an element,
     * which fits _elementDefinition being false.
     */
    private java.lang.String _xmlName = "CT_Chartsheet";


    /**
     * False because this descriptor stands for the type CT_Chartsheet rather than a named element,
     * unlike CT_ChartsheetDrawingDescriptor and the other element descriptors below, which set it
     * to true.
     */
    private boolean _elementDefinition = false;


    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and this descriptor imposes
     * no fixed prefix.
     */
    private java.lang.String _nsPrefix;


    /**
     * Also never assigned, so getIdentity returns null and CT_Chartsheet has no identity field
     * here.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    
    /**
     * Builds the child field list once per descriptor instance; the blocks below must stay in
     * schema order because the sequence compositor ties the element order to registration order.
     */
    public CT_ChartsheetDescriptor() {
        super();
        // Marks the content model as a sequence, so the children are taken in the order of the
        // addFieldDescriptor calls, with sheetPr first and extLst last.
        this.setCompositorAsSequence();
        // These three locals are reused for every child: each block reassigns them, registers the
        // descriptor, and only then attaches the validator, which still applies because the
        // registered descriptor is the same object desc points to.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        
        // Maps the sheetPr child element to the property _CT_ChartsheetSheetPr of type
        // CT_ChartsheetSheetPr; NodeType.Element means it is read and written as a nested element,
        // not as an attribute.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetPr.class, "_CT_ChartsheetSheetPr", "sheetPr", org.exolab.castor.xml.NodeType.Element);
        // Anonymous handler binding this descriptor to CT_Chartsheet's accessors; every later
        // block repeats this pattern with only the child type and accessor names changed.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            // Used when reading the property. The parent is cast to CT_Chartsheet, so any other
            // object type fails here with a ClassCastException. A null result means no sheetPr
            // value is present.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetSheetPr();
            }
            // Used during unmarshalling to hand the finished child object to the matching setter
            // on the parent.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Both casts sit inside the try, so a wrong parent or value type surfaces as
                // IllegalStateException rather than ClassCastException.
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetSheetPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetPr) value);
                } catch (Exception ex) {
                    // Only the text of the caught exception is kept in the new exception's
                    // message; the original exception is not attached as its cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives the unmarshaller an empty CT_ChartsheetSheetPr to fill before setValue stores
            // it; the parent argument is not consulted.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetPr();
            }
        } );
        // The handler routes access through getCT_ChartsheetSheetPr and setCT_ChartsheetSheetPr
        // rather than through the field name given to the descriptor.
        desc.setHandler(handler);
        // Qualifies the child element in the same namespace as the type itself.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued: at most one sheetPr, held directly in the property rather than in a
        // collection.
        desc.setMultivalued(false);
        // Registered first, which makes sheetPr the first child of the sequence.
        addFieldDescriptor(desc);
        
        // A FieldValidator with default bounds, since sheetPr is optional and setRequired is not
        // called for it.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // sheetViews follows sheetPr and is the first of the only two mandatory children.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetViews.class, "_CT_ChartsheetSheetViews", "sheetViews", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                // Returns the parent's current sheetViews; because the field is required, a null
                // here is the case that validation rejects.
                return target.getCT_ChartsheetSheetViews();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetSheetViews( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetViews) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetViews();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Required; together with the minimum of one set below, a CT_Chartsheet without sheetViews
        // fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        
        { //-- local scope
            // A minimum count of one, matching setRequired above; the maximum stays at the
            // validator's default.
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
        
        // Optional protection settings, third in the sequence.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetProtection.class, "_CT_ChartsheetSheetProtection", "sheetProtection", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetSheetProtection();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetSheetProtection( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetProtection) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetProtection();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Optional custom views, placed between sheetProtection and pageMargins.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetCustomSheetViews.class, "_CT_ChartsheetCustomSheetViews", "customSheetViews", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetCustomSheetViews();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetCustomSheetViews( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetCustomSheetViews) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetCustomSheetViews();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Page margins, page setup and headerFooter follow as optional single children, in that
        // order.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageMargins.class, "_CT_ChartsheetPageMargins", "pageMargins", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetPageMargins();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetPageMargins( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageMargins) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageMargins();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageSetup.class, "_CT_ChartsheetPageSetup", "pageSetup", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetPageSetup();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetPageSetup( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageSetup) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPageSetup();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // The value class CT_ChartsheetHeaderFooter is described by
        // CT_ChartsheetHeaderFooterDescriptor, which builds on the shared header/footer
        // descriptor.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetHeaderFooter.class, "_CT_ChartsheetHeaderFooter", "headerFooter", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetHeaderFooter();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetHeaderFooter( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetHeaderFooter) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetHeaderFooter();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // drawing is the second mandatory child; its class CT_ChartsheetDrawing is described by
        // CT_ChartsheetDrawingDescriptor.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetDrawing.class, "_CT_ChartsheetDrawing", "drawing", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetDrawing();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetDrawing( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetDrawing) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetDrawing();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Required like sheetViews, and paired with a minimum of one below.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        
        { //-- local scope
            // Same lower bound as sheetViews; these two are the only fields in this descriptor
            // with a minimum occurrence set.
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
        
        // legacyDrawing and legacyDrawingHF follow drawing as optional children.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawing.class, "_CT_ChartsheetLegacyDrawing", "legacyDrawing", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetLegacyDrawing();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetLegacyDrawing( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawing) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawing();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // A separate child from legacyDrawing, with its own property, class and handler.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawingHF.class, "_CT_ChartsheetLegacyDrawingHF", "legacyDrawingHF", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetLegacyDrawingHF();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetLegacyDrawingHF( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawingHF) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetLegacyDrawingHF();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Optional picture element, eleventh in the sequence.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPicture.class, "_CT_ChartsheetPicture", "picture", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetPicture();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetPicture( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPicture) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetPicture();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Optional webPublishItems, the last child before extLst.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetWebPublishItems.class, "_CT_ChartsheetWebPublishItems", "webPublishItems", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetWebPublishItems();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetWebPublishItems( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetWebPublishItems) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetWebPublishItems();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Registered last, so extLst is the final child element in the sequence for a chartsheet.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetExtLst.class, "_CT_ChartsheetExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                return target.getCT_ChartsheetExtLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet) object;
                    target.setCT_ChartsheetExtLst( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetExtLst) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetExtLst();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // Default validator, as for the other optional fields; it is attached after registration
        // like every other block.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
    }



    /**
     * Returns null, so this descriptor specifies no access mode of its own.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }


    /**
     * Yields _identity, which stays null because nothing assigns it.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    }


    /**
     * The class that every handler above casts its parent object to.
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Chartsheet.class;
    }


    /**
     * Returns _nsPrefix, which is null because nothing sets it.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }


    /**
     * Together with getXMLName, this identifies the type as CT_Chartsheet in the main
     * spreadsheetml namespace.
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }


    /**
     * Returns the descriptor itself as its own TypeValidator; field checks then rely on the
     * FieldValidators attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }


    public java.lang.String getXMLName()
    {
        return _xmlName;
    }


    /**
     * False, matching _elementDefinition, because this descriptor describes a type rather than an
     * element.
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }


}

/*
 * Describes to the Castor XML framework how a CT_CustomGeometry2D object maps to XML in the
 * DrawingML main namespace. The constructor builds one field descriptor per child element. Each
 * has an anonymous handler that reads or writes the matching property on the target object. The
 * descriptors are registered in a fixed order that forms the element sequence: avLst, gdLst,
 * ahLst, cxnLst, rect, then pathLst. Of these, only pathLst is marked required. The remaining
 * methods return fixed facts Castor asks of any class descriptor, and none of them change state
 * after construction.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * All mapping state is built in the constructor; the getters below only read fields or return
 * constants.
 */
public class CT_CustomGeometry2DDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Nothing assigns this field, so getNameSpacePrefix returns null and this descriptor fixes no
     * prefix for the namespace.
     */
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_CustomGeometry2D";
    /**
     * False marks this as the description of a named complex type rather than of a top-level
     * element declaration.
     */
    private boolean _elementDefinition = false;
    /**
     * The constructor sets no identity field, so this stays null and getIdentity reports that the
     * type has none.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    /**
     * Each block below repeats the same steps: create the field descriptor, attach a handler, set
     * schema type, namespace and cardinality, register the field, then attach a validator and
     * append the field to the sequence.
     */
    public CT_CustomGeometry2DDescriptor() {
        super();
        // Child elements must appear in the order in which addSequenceElement is called below, so
        // moving a block changes which XML is accepted.
        setCompositorAsSequence();
        // These three locals are reused for every field, and each block overwrites them, so a
        // descriptor must be fully configured before the next block reassigns desc.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.xml.XMLFieldHandler              handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- _avLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.AvLst.class, "_avLst", "avLst", org.exolab.castor.xml.NodeType.Element);
        // The handler is the only bridge between Castor and the target's avLst property; both
        // methods cast the incoming object to CT_CustomGeometry2D before touching it.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                // May return null when the target has no avLst; null tells Castor there is nothing
                // to write for this element.
                return target.getAvLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure, including a ClassCastException when object or value has the wrong
                // type, is rethrown as IllegalStateException that carries only the original
                // exception's text.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setAvLst( (org.openxmlformats.schemas.drawingml._2006.main.AvLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returning null means this handler supplies no AvLst instance of its own.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.AvLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Single-valued, so setValue stores one AvLst through setAvLst instead of appending to a
        // collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _avLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator sets no minimum and the descriptor is not marked required, so avLst may
        // be left out; gdLst, ahLst, cxnLst and rect below are configured the same way.
        desc.setValidator(fieldValidator);
        // First call, so avLst takes the first position in the sequence.
        addSequenceElement(desc);
        //-- _gdLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.GdLst.class, "_gdLst", "gdLst", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as avLst, using getGdLst and setGdLst; gdLst takes the second position in
        // the sequence.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                return target.getGdLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setGdLst( (org.openxmlformats.schemas.drawingml._2006.main.GdLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.GdLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _gdLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
        //-- _ahLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.AhLst.class, "_ahLst", "ahLst", org.exolab.castor.xml.NodeType.Element);
        // Same pattern, using getAhLst and setAhLst; ahLst takes the third position.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                return target.getAhLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setAhLst( (org.openxmlformats.schemas.drawingml._2006.main.AhLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.AhLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _ahLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
        //-- _cxnLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CxnLst.class, "_cxnLst", "cxnLst", org.exolab.castor.xml.NodeType.Element);
        // Same pattern, using getCxnLst and setCxnLst; cxnLst takes the fourth position.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                return target.getCxnLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setCxnLst( (org.openxmlformats.schemas.drawingml._2006.main.CxnLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CxnLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _cxnLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
        //-- _rect
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Rect.class, "_rect", "rect", org.exolab.castor.xml.NodeType.Element);
        // Same pattern, using getRect and setRect; rect takes the fifth position.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                return target.getRect();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setRect( (org.openxmlformats.schemas.drawingml._2006.main.Rect) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Rect");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _rect
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
        //-- _pathLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.PathLst.class, "_pathLst", "pathLst", org.exolab.castor.xml.NodeType.Element);
        // Same handler pattern for pathLst, the one field in this type that is required.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                return target.getPathLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D) object;
                    target.setPathLst( (org.openxmlformats.schemas.drawingml._2006.main.PathLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.PathLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Together with setMinOccurs(1) below, this makes validation fail for a
        // CT_CustomGeometry2D whose getPathLst returns null.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _pathLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        // Last in the sequence, so pathLst must come after whichever of the five optional elements
        // are present.
        addSequenceElement(desc);
    } //-- CT_CustomGeometry2DDescriptor()
    /**
     * Null means no access mode is declared for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Ties this descriptor to CT_CustomGeometry2D; every handler above casts its target to this
     * class, so Castor must pass instances of it.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * The same URI is set on every field descriptor above, so the type and all its children share
     * one namespace.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * The descriptor serves as its own type validator; the inherited validation runs the field
     * validators attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Returns the schema type name, which matches _elementDefinition being false.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}

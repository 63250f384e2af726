/*
 * Castor XML class descriptor that tells the marshaller and unmarshaller how a
 * CT_PatternFillProperties object maps to XML: one enumerated "prst" attribute and two child
 * elements, fgClr then bgClr, in that order. The constructor builds a field descriptor for each,
 * gives it an anonymous handler that reads or writes the matching property on the object passed
 * in, and registers it. The handlers keep no state of their own. The remaining methods report the
 * fixed Java class, namespace, type name, identity and validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PatternFillPropertiesDescriptor
 */
public class CT_PatternFillPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    /**
     * The name is the schema complex type name rather than an element name, which agrees with
     * _elementDefinition being false.
     */
    private java.lang.String _xmlName = "CT_PatternFillProperties";

    /**
     * False marks this descriptor as describing a complex type definition, not a top-level
     * element.
     */
    private boolean _elementDefinition = false;

    //variable for holding identity
    private org.exolab.castor.mapping.FieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_PatternFillPropertiesDescriptor() {
        super();
        // A sequence compositor means the child elements must appear in the order they are passed
        // to addSequenceElement below.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl elemDesc = null;
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = null;
        org.exolab.castor.xml.XMLFieldHandler enumHandlerBase = null;
        //-- initialize attribute descriptors

        //-- _prst
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetPatternVal.class, "_prst", "prst", org.exolab.castor.xml.NodeType.Attribute);
        // This base handler only gets and sets the raw ST_PresetPatternVal; it is wrapped further
        // down by an EnumFieldHandler that converts between the attribute text and the enum value.
        enumHandlerBase = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                // The cast sits outside any try block, so an object of the wrong type makes
                // getValue throw ClassCastException directly.
                org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                return target.getPrst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure from the cast or the setter is rethrown as IllegalStateException
                // built from the exception's toString text only, so the original exception is not
                // attached as its cause.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                    target.setPrst( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetPatternVal) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returning null means this handler supplies no new instance of the field's type.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The enum wrapper is what gets installed on the descriptor, so reads and writes of "prst"
        // go through it and then reach the base handler.
        enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetPatternVal.class, enumHandlerBase);
        // Immutable means the attribute value is replaced as a whole on the target rather than
        // changed in place.
        desc.setImmutable(true);
        desc.setSchemaType("ST_PresetPatternVal");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _prst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator sets no minimum occurrence and the descriptor is never marked required,
        // so "prst" may be missing; compare setRequired(true) and setMinOccurs(1) used for
        // required fields elsewhere.
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _fgClr

        elemDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.FgClr.class, "_fgClr", "fgClr", org.exolab.castor.xml.NodeType.Element);
        // The fgClr handler follows the same pattern as the attribute handler: a plain getter on
        // read, a setter on write, and failures rewrapped as IllegalStateException.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                return target.getFgClr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                    target.setFgClr( (org.openxmlformats.schemas.drawingml._2006.main.FgClr) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The schema type is recorded as the fully qualified FgClr class name rather than a schema
        // type name.
        elemDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FgClr");
        elemDesc.setHandler(handler);
        elemDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        elemDesc.setMultivalued(false);
        addFieldDescriptor(elemDesc);
        // Because fgClr is added to the sequence first, it must come before bgClr in the XML.
        addSequenceElement(elemDesc);
        // No occurrence bounds are set, so fgClr is optional and may appear at most once, as
        // setMultivalued(false) says.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        elemDesc.setValidator(fieldValidator);

        //-- _bgClr

        elemDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BgClr.class, "_bgClr", "bgClr", org.exolab.castor.xml.NodeType.Element);
        // The bgClr handler mirrors the fgClr one, but works through getBgClr and setBgClr with
        // the BgClr type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                return target.getBgClr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties) object;
                    target.setBgClr( (org.openxmlformats.schemas.drawingml._2006.main.BgClr) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        elemDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BgClr");
        elemDesc.setHandler(handler);
        elemDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        elemDesc.setMultivalued(false);
        addFieldDescriptor(elemDesc);
        // Added after fgClr, so bgClr is the second and last element in the sequence.
        addSequenceElement(elemDesc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        elemDesc.setValidator(fieldValidator);
    } //-- CT_PatternFillPropertiesDescriptor()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the Java class that this descriptor
     * represents.
     * 
     * @return
     *    The type of the Java class that this
     *    descriptor represents.
     */
    @Override
	public java.lang.Class<?> getJavaClass() {
        // This is the class the descriptor's handlers cast to, and it must match them.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_PatternFillProperties.class;
    } //-- java.lang.Class<?> getJavaClass() 

    /**
     * Returns the name of the XML Schema or DTD
     * namespace that this descriptor belongs to.
     * 
     * @return
     *    A namespace URI.
     */
    @Override
	public java.lang.String getNameSpaceURI() {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Returns the XML Name for this Class.
     * 
     * @return
     *    The XML name for this class.
     */
    @Override
	public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns a flag which indicates if this class is an Element or
     * represents an XML Schema Complex Type definition.
     * 
     * @return
     *    true if this class is an Elemnent, false if this class
     *    represents an XML Schema Complex Type definition.
     */
    @Override
	public boolean isElementDefinition() {
        // Always false here, because the field is only set at its declaration.
        return _elementDefinition;
    }

    @Override
	public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never assigned, so this returns null.
        return _nsPrefix;
    }

    /**
     * Gets the field of this class which represents
     * the identity field for the object represented
     * by this class (if class is used as a class descriptor.)
     *       the identity field, null if this class has
     *       no identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned, so this always returns null: objects of this type have no
        // identity field.
        return _identity;
    }

    @Override
	@SuppressWarnings("rawtypes")
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is given for this class.
        return null;
    }

    @Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, so validating a CT_PatternFillProperties
        // runs the field validators that the constructor attached.
        return this;
    }

}

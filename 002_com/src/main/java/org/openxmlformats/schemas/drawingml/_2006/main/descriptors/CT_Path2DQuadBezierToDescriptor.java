package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_Path2DQuadBezierToDescriptor
 */
public class CT_Path2DQuadBezierToDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_Path2DQuadBezierTo";

    private boolean _elementDefinition = false;

    //variable for holding identity
    private org.exolab.castor.mapping.FieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_Path2DQuadBezierToDescriptor() {
        super();
        // Children are written and read in the order they are added through addSequenceElement, so
        // the "pt" entry must stay registered as a sequence member.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl elemDesc = null;
        //-- initialize element descriptors

        //-- _CT_Path2DQuadBezierToPtList

        elemDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierToPt.class, "_CT_Path2DQuadBezierToPtList", "pt", org.exolab.castor.xml.NodeType.Element);
        // Each XML field gets its own handler that casts the bound object to
        // CT_Path2DQuadBezierTo; passing any other type fails with a ClassCastException.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo) object;
                return target.getCT_Path2DQuadBezierToPt();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Any failure while adding a point, including a wrong value type, is rethrown as
                // IllegalStateException that carries only the message text of the cause.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo) object;
                    // Each "pt" element read from XML is appended through the add method, so a
                    // quadratic segment collects its points one call at a time in document order.
                    target.addCT_Path2DQuadBezierToPt( (org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierToPt) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object )
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo) object;
                    // Resetting removes every collected point instead of assigning null, which
                    // leaves the list empty rather than absent.
                    target.removeAllCT_Path2DQuadBezierToPt();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Returning null leaves creation of the point object to the framework's default
                // for the component type.
                return null;
            }
        };
        // The "list" schema type together with the multivalued flag makes the getter hand back the
        // whole point collection, not a single point.
        elemDesc.setSchemaType("list");
        elemDesc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierToPt");
        elemDesc.setHandler(handler);
        elemDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // The point list is required, so an element with no "pt" children fails validation.
        elemDesc.setRequired(true);
        elemDesc.setMultivalued(true);
        addFieldDescriptor(elemDesc);
        addSequenceElement(elemDesc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Exactly two points are allowed, minimum and maximum both 2: the control point and the
        // end point of a quadratic Bezier segment; one or three points fail validation.
        fieldValidator.setMinOccurs(2);
        fieldValidator.setMaxOccurs(2);
        elemDesc.setValidator(fieldValidator);
    } //-- CT_Path2DQuadBezierToDescriptor()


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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierTo.class;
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
        return _elementDefinition;
    }

    @Override
	public java.lang.String getNameSpacePrefix() {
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
        return _identity;
    }

    @Override
	@SuppressWarnings("rawtypes")
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

}

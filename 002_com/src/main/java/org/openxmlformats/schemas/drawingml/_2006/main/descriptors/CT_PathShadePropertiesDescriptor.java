package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PathShadePropertiesDescriptor
 */
public class CT_PathShadePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_PathShadeProperties";

    private boolean _elementDefinition = false;

    //variable for holding identity
    private org.exolab.castor.mapping.FieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_PathShadePropertiesDescriptor() {
        super();
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl elemDesc = null;
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = null;
        org.exolab.castor.xml.XMLFieldHandler enumHandlerBase = null;
        //-- initialize attribute descriptors

        //-- _path
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PathShadeType.class, "_path", "path", org.exolab.castor.xml.NodeType.Attribute);
        // The plain handler only reads and writes the enum object; it is wrapped by
        // EnumFieldHandler, which converts between attribute text and ST_PathShadeType.
        enumHandlerBase = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties) object;
                return target.getPath();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties) object;
                    target.setPath( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_PathShadeType) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The enum wrapper has to be the handler installed on the descriptor, otherwise attribute
        // text would reach setPath uncast and fail there.
        enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PathShadeType.class, enumHandlerBase);
        // Marked immutable because enum values are replaced as a whole and never changed in place.
        desc.setImmutable(true);
        desc.setSchemaType("ST_PathShadeType");
        desc.setHandler(enumHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _path
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator carries no occurrence limits, so the "path" attribute may be left out.
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _fillToRect

        elemDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.FillToRect.class, "_fillToRect", "fillToRect", org.exolab.castor.xml.NodeType.Element);
        // Handler for the single optional "fillToRect" child, cast to CT_PathShadeProperties.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties) object;
                return target.getFillToRect();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties) object;
                    target.setFillToRect( (org.openxmlformats.schemas.drawingml._2006.main.FillToRect) value);
                }
                catch (java.lang.Exception ex) {
                    // Setter failures become IllegalStateException with the cause reduced to its
                    // string, so the original stack trace is lost.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        elemDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FillToRect");
        elemDesc.setHandler(handler);
        elemDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        elemDesc.setMultivalued(false);
        addFieldDescriptor(elemDesc);
        // Registering it as a sequence element makes "fillToRect" be expected after any earlier
        // sequence children and written in that position.
        addSequenceElement(elemDesc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // An empty validator leaves "fillToRect" optional with at most one occurrence, since the
        // field is not multivalued.
        elemDesc.setValidator(fieldValidator);
    } //-- CT_PathShadePropertiesDescriptor()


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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_PathShadeProperties.class;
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

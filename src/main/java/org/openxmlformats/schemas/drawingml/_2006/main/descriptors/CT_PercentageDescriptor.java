package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PercentageDescriptor
 */
public class CT_PercentageDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_Percentage";

    private boolean _elementDefinition = false;

    //variable for holding identity
    private org.exolab.castor.mapping.FieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_PercentageDescriptor() {
        super();
        // There is no compositor call because this type has only an attribute and no child
        // elements.
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- initialize attribute descriptors

        //-- _val
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @SuppressWarnings("unused")
			public java.lang.Object getValue( java.lang.Object object )
            throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_Percentage target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Percentage) object;
                // The primitive int cannot show absence, so hasVal decides whether to return null;
                // without that check an unset value would be written as 0.
                if (!target.hasVal()) { return null; }
                return (java.lang.Integer)target.getVal();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
            throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_Percentage target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Percentage) object;
                    // A null value is ignored so that a missing attribute does not unbox to a
                    // NullPointerException and leaves the field unset.
                    if (value == null) { return; }
                    // Unboxing here assumes the framework has already converted the attribute text
                    // to Integer; any other type surfaces as IllegalStateException.
                    target.setVal( ((java.lang.Integer)value).intValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        desc.setSchemaType("int");
        desc.setHandler(handler);
        // "val" is required; minOccurs 1 below enforces it during validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _val
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator =
                new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds span the whole int range, so values such as -50000 or 250000 pass; only
            // text that is not a valid int is rejected.
            typeValidator.setMinInclusive(Integer.MIN_VALUE);
            typeValidator.setMaxInclusive(Integer.MAX_VALUE);
        }
        desc.setValidator(fieldValidator);
    } //-- CT_PercentageDescriptor()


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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_Percentage.class;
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

/*
 * Maps CT_PivotDimension objects to and from XML for Castor. The type has only attributes: an
 * optional boolean measure and the required strings name, uniqueName and caption. The constructor
 * registers one field descriptor per attribute, each with a handler that reads or writes the
 * CT_PivotDimension object and a validator. The three string attributes follow the same pattern:
 * each is immutable, each is required, and each keeps its whitespace. No compositor is set because
 * no child elements are described. The getters below report the fixed namespace, schema type name
 * and target class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_PivotDimensionDescriptor.
 */
public class CT_PivotDimensionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotDimensionDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PivotDimension";
        _elementDefinition = false;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator;

        //-- initialize attribute descriptors

        //-- _measure
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                boolean.class, "_measure", "measure",
                org.exolab.castor.xml.NodeType.Attribute);
        // Handler for measure: reading an unset value returns null, so the attribute is left out
        // on output. Writing null deletes the attribute instead of storing false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                if(!target.hasMeasure()) { return null; }
                // Reuses Boolean.TRUE and Boolean.FALSE instead of allocating a new Boolean on
                // each read.
                return (target.getMeasure()?java.lang.Boolean.TRUE:java.lang.Boolean.FALSE);
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                    // Null must be handled before the cast, because unboxing null would throw.
                    // Here null means the attribute is removed.
                    if(value == null){ target.deleteMeasure(); return; }
                    target.setMeasure(((java.lang.Boolean) value).booleanValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null; the value comes from the parsed attribute rather than from a
                // default instance.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _measure
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        {
            //-- ValidationCode: _measure
            org.exolab.castor.xml.validators.BooleanValidator typeValidator2 = new org.exolab.castor.xml.validators.BooleanValidator();
            // Checks that measure is a valid boolean. No minimum is set, so the attribute may be
            // absent.
            fieldValidator.setValidator(typeValidator2);
        }
        desc.setValidator(fieldValidator);
        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "_name", "name",
                org.exolab.castor.xml.NodeType.Attribute);
        // Flags the String field type as immutable, so Castor sets a whole new value through
        // setValue rather than editing one in place.
        desc.setImmutable(true);
        // Handler for name: unlike measure, there is no presence check, so getValue returns
        // whatever getName holds, including null.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                return target.getName();
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                    // Any failure here, such as a non-String value, is rethrown as
                    // IllegalStateException carrying the original exception's text.
                    target.setName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Required, together with the minimum of one occurrence below, so a CT_PivotDimension
        // without a name fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _name
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        {
            //-- ValidationCode: _name
            org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator2);
            // Whitespace in the name is kept as written; for example, " Sales " keeps its spaces
            // instead of being trimmed or collapsed.
            typeValidator2.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);
        //-- _uniqueName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "_uniqueName", "uniqueName",
                org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Handler for uniqueName, built like the name handler: a plain get and set on
        // CT_PivotDimension.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                return target.getUniqueName();
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                    target.setUniqueName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // uniqueName is required, with the same minimum of one occurrence as name.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _uniqueName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        {
            //-- ValidationCode: _uniqueName
            org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator2);
            // Whitespace is preserved, matching name.
            typeValidator2.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);
        //-- _caption
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class, "_caption", "caption",
                org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Handler for caption, again a plain get and set with failures rethrown as
        // IllegalStateException.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                return target.getCaption();
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension) object;
                    target.setCaption( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // caption is required as well, so all three string attributes must be present for
        // validation to pass; only measure may be omitted.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _caption
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        {
            //-- ValidationCode: _caption
            org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator2);
            // Whitespace is preserved, as with the other two strings.
            typeValidator2.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Returns null, so no access mode is specified.
        return null;
    }

    /**
     * Method getIdentity
     * 
     * @return the identity field, null if this class has no
     *         identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    }

    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        // The class that each handler above casts its object to.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotDimension.class;
    }

    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     * 
     * @return the namespace URI used when marshaling and
     *         unmarshaling as XML.
     */
    @Override
	public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator
     * 
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own type validator, applying the four field validators
        // registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     * 
     * @return true if XML schema definition of this Class is that
     *         of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // False: this descriptor maps the named complex type CT_PivotDimension rather than a
        // global element.
        return _elementDefinition;
    }

}

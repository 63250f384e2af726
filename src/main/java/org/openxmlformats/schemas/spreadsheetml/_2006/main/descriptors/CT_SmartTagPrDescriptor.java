package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_SmartTagPrDescriptor.
 *
 */
@SuppressWarnings("serial")
public class CT_SmartTagPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "CT_SmartTagPr";

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition = false;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SmartTagPrDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  _xmlFieldDescriptor = null;
        org.exolab.castor.xml.FieldValidator      _fieldValidator     = null;


          //-- initialize attribute descriptors

        //-- _embed
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_embed", "embed", org.exolab.castor.xml.NodeType.Attribute);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr) object;
                    // When the attribute was never set, null is returned so it is left out on
                    // marshalling instead of being written as false.
                    if(!target.hasEmbed()) { return null; }
                    // The primitive is boxed to the shared Boolean constants.
                    return (target.getEmbed() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr) object;
                        // if null, use delete method for optional primitives
                         if (value == null) {
                             target.deleteEmbed();
                             return;
                        }
                        // A value that is not a Boolean fails the cast here and surfaces as
                        // IllegalStateException.
                        target.setEmbed( ((java.lang.Boolean) value).booleanValue());
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public java.lang.Object newInstance( java.lang.Object parent ) {
                    // Attributes have no child object to create, so no instance is returned.
                    return null;
                }

            } );
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _embed
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // The value is checked as a boolean by the validator.
            org.exolab.castor.xml.validators.BooleanValidator typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
            _fieldValidator.setValidator(typeValidator);
        }
        _xmlFieldDescriptor.setValidator(_fieldValidator);
        //-- _show
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SmartTagShow.class, "_show", "show", org.exolab.castor.xml.NodeType.Attribute);
        { //-- local scope
            org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object )
                        throws java.lang.IllegalStateException
                    {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr) object;
                        // The value may be null when the attribute is not set.
                        return target.getShow();
                    }

                    public void setValue( java.lang.Object object, java.lang.Object value)
                        throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                        try {
                            org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr) object;
                            target.setShow( (org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SmartTagShow) value);
                        } catch (java.lang.Exception ex) {
                            throw new java.lang.IllegalStateException(ex.toString());
                        }
                    }

                    public java.lang.Object newInstance( java.lang.Object parent ) {
                        return null;
                    }

                } ;
            // The plain handler is wrapped so that attribute text is converted to and from
            // ST_SmartTagShow values; the wrapper is what gets registered.
            org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SmartTagShow.class, handler);
            // Immutable means the enum value is replaced as a whole, never modified in place.
            _xmlFieldDescriptor.setImmutable(true);
            _xmlFieldDescriptor.setHandler(enumHandler);
        }
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _show
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator is attached, so the enum conversion is the only check on the value.
        _xmlFieldDescriptor.setValidator(_fieldValidator);
    }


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
        return null;
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagPr.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     *
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}

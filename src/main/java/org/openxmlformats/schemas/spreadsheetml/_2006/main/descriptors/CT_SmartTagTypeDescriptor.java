/*
 * Castor XML class descriptor for CT_SmartTagType, which maps three string attributes,
 * "namespaceUri", "name" and "url", in the spreadsheetml namespace. Each attribute gets a field
 * descriptor, an anonymous handler that reads from or writes to the matching property, and a
 * StringValidator that preserves whitespace. Since there are only attributes and no child
 * elements, no compositor is set. None of the three is marked required, so each may be missing.
 * The getters below return fixed metadata, and the descriptor serves as its own type validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_SmartTagTypeDescriptor.
 *
 */
@SuppressWarnings("serial")
public class CT_SmartTagTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "CT_SmartTagType";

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

    public CT_SmartTagTypeDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  _xmlFieldDescriptor = null;
        // Both locals are reassigned for each attribute, so every validation block must follow its
        // own field block for the validator to reach the right descriptor.
        org.exolab.castor.xml.FieldValidator      _fieldValidator     = null;


          //-- initialize attribute descriptors

        //-- _namespaceUri
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_namespaceUri", "namespaceUri", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable because a String cannot be changed in place; Castor must supply a new
        // value through setValue instead of filling an existing instance.
        _xmlFieldDescriptor.setImmutable(true);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                    // Whatever the getter returns is written as the attribute's value when
                    // marshaling.
                    return target.getNamespaceUri();
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                        // The cast expects a String; any other type raises ClassCastException,
                        // which the catch below turns into an IllegalStateException.
                        target.setNamespaceUri( (java.lang.String) value);
                    } catch (java.lang.Exception ex) {
                        // Only ex.toString() is kept, so the original exception's stack trace is
                        // lost.
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                // Attribute values are built from text, so no object needs to be created here and
                // null is returned.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }

            } );
        // Single-valued: one attribute maps to one String. Because setRequired is never called,
        // the attribute is optional.
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _namespaceUri
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            _fieldValidator.setValidator(typeValidator);
            // With "preserve", the text is kept as written; for example " a  b " keeps its outer
            // spaces and the double space, while "collapse" would give "a b".
            typeValidator.setWhiteSpace("preserve");
        }
        _xmlFieldDescriptor.setValidator(_fieldValidator);
        //-- _name
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        // Same immutable-String handling as namespaceUri, applied to the "name" attribute.
        _xmlFieldDescriptor.setImmutable(true);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                    return target.getName();
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                        // Stores the parsed "name" text on the target; a non-String value fails
                        // the cast and becomes an IllegalStateException.
                        target.setName( (java.lang.String) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }

            } );
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _name
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            _fieldValidator.setValidator(typeValidator);
            // Preserving whitespace means a name with trailing spaces round-trips unchanged
            // instead of being trimmed.
            typeValidator.setWhiteSpace("preserve");
        }
        _xmlFieldDescriptor.setValidator(_fieldValidator);
        //-- _url
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_url", "url", org.exolab.castor.xml.NodeType.Attribute);
        // The "url" attribute is typed as a plain String, so no URI syntax check is applied here
        // beyond the string validator.
        _xmlFieldDescriptor.setImmutable(true);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                    return target.getUrl();
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType) object;
                        // Assigns the parsed "url" text as is; any failure is wrapped the same way
                        // as for the other two attributes.
                        target.setUrl( (java.lang.String) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }

            } );
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _url
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            _fieldValidator.setValidator(typeValidator);
            // "preserve" keeps every whitespace character in the url value, so nothing is
            // normalized before it reaches setUrl.
            typeValidator.setWhiteSpace("preserve");
        }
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
        // Nothing in this class assigns _identity, so this returns null and CT_SmartTagType has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SmartTagType.class;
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
        // Returning itself lets Castor validate a CT_SmartTagType against the three per-attribute
        // field validators set up in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // "CT_SmartTagType" is the schema type name, which matches isElementDefinition returning
        // false for this complex type.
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

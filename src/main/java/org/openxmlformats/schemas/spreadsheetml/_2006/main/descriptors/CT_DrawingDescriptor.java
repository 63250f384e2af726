package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Drawing;

/**
 * Class CT_DrawingDescriptor.
 */
public class CT_DrawingDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    /**
     * Namespace of the type itself. The "id" attribute below uses a different namespace.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    private java.lang.String _xmlName = "CT_Drawing";

    private boolean _elementDefinition;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_DrawingDescriptor() {
        super();
        // False because CT_Drawing is a named schema type, not a global element.
        _elementDefinition = false;
        org.exolab.castor.xml.XMLFieldDescriptor temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _id
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.String.class, "_id",
                    "id", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable means the framework sets the String as a whole value and never updates it in
        // place.
        desc.setImmutable(true);
        // Handler for the "id" attribute, which maps straight to the String property of
        // CT_Drawing.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Drawing target = (CT_Drawing) object;
                // A null id is returned as null, which makes the attribute absent when marshalling
                // and fails the required check below.
                return target.getId();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Drawing target = (CT_Drawing) object;
                    // A value that is not a String causes a ClassCastException, which is wrapped
                    // as IllegalStateException.
                    target.setId( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null because a String attribute is built from its text, so there is no empty
                // instance to create first.
                return null;
            }
        };
        desc.setHandler(handler);
        // The attribute is in the relationships namespace, not in the spreadsheetml namespace of
        // the type. Changing this URI means an "id" attribute in any other namespace is not
        // matched on read and is written under the wrong prefix.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // The id attribute is mandatory, so a CT_Drawing without it fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _id
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of one occurrence enforces the required attribute during validation.
        fieldValidator.setMinOccurs(1);
        org.exolab.castor.xml.validators.StringValidator stringValidator = new org.exolab.castor.xml.validators.StringValidator();
        fieldValidator.setValidator(stringValidator);
        // "preserve" keeps whitespace in the id exactly as it appears, with no collapsing or
        // trimming.
        stringValidator.setWhiteSpace("preserve");
        desc.setValidator(fieldValidator);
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
        // Null means the default access mode applies.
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
        // Null unless it is assigned elsewhere, so this type has no identity field by default.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Drawing.class;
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
        // The descriptor acts as its own validator and applies the field validators set up in the
        // constructor.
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

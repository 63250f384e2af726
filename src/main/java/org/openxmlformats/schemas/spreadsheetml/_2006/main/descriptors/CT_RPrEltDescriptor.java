package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_RPrEltDescriptor.
 */
@SuppressWarnings("unused")
public class CT_RPrEltDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method CT_RPrEltDescriptor.
     */
    public CT_RPrEltDescriptor() {
        // Describes the Java type CT_RPrElt for Castor XML binding. It has one repeated, optional
        // group of child content, held as a list of CT_RPrEltItem objects.
        super();
        // The XML name matches the one CT_RPrEltItemDescriptor uses. CT_RPrEltItem is a grouping
        // holder whose children sit straight inside the CT_RPrElt element.
        _xmlName = "CT_RPrElt";
        // false tells Castor this is a named complex type, not a global element or an element with
        // an anonymous type.
        _elementDefinition = false;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        // The field name "_items" is passed with a null XML name, so the items are not wrapped in
        // an element of their own. Each item's children are written straight into the parent
        // element.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // The cast assumes Castor only passes CT_RPrElt instances here. A wrong type
                // throws ClassCastException, which is not wrapped.
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt) object;
                // Returns the whole item collection, so Castor can iterate it when marshalling.
                return target.getCT_RPrEltItem();
            }
            // Castor calls this once per unmarshalled item. It appends rather than replaces, which
            // is how the multivalued field builds up.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt) object;
                    target.addCT_RPrEltItem( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a bad cast of value, is rethrown as
                    // IllegalStateException carrying only the message text. The original stack
                    // trace is dropped.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Clears every item, so that a reset leaves an empty list rather than a null one.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt) object;
                    target.removeAllCT_RPrEltItem();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Castor asks for a fresh item before filling it from the next group of child
            // elements. The parent object is not used.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem();
            }
        } );
        desc.setHandler(handler);
        // A container field has no element of its own in the XML. Without it Castor would look for
        // a wrapper element around each item.
        desc.setContainer(true);
        // Supplies the item layout directly, so Castor does not have to look up a descriptor for
        // CT_RPrEltItem by reflection.
        desc.setClassDescriptor(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_RPrEltItemDescriptor());
        // Lets any number of items occur, each added through setValue.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With a minimum of 0, an element with no child content still validates, leaving the item
        // list empty.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }//-- org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_RPrEltDescriptor()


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
        // null means Castor applies its default access mode.
        return null;
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrElt.class;
    }//-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }//-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }//-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own type validator, checking the field validators attached in
        // the constructor.
        return this;
    }//-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }//-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     *  element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }//-- boolean isElementDefinition() 

}

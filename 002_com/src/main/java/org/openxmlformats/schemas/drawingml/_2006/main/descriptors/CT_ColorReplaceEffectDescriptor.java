package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.CT_ColorReplaceEffect;

/**
 * Castor descriptor that maps CT_ColorReplaceEffect to and from XML in the drawingml main
 * namespace; it describes one required colour-choice group and nothing else.
 */
public class CT_ColorReplaceEffectDescriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_ColorReplaceEffect";
    private boolean _elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_ColorReplaceEffectDescriptor() {
        super();
        _elementDefinition = false;
        // Children are declared as a sequence, so the order in which elements are added with
        // addSequenceElement is the order they must appear in the XML.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  temp = null;
        org.exolab.castor.xml.FieldValidator      fieldValidator = null;
        org.exolab.castor.xml.XMLFieldHandler     handler = null;
        
        //-- _EG_ColorChoice (container: its name is never written)
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, "_EG_ColorChoice", "-error-if-this-is-used-", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler that reads and writes the colour choice on a CT_ColorReplaceEffect; the casts
        // fail if Castor passes any other object type.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorReplaceEffect target = (CT_ColorReplaceEffect) object;
                return target.getEG_ColorChoice();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorReplaceEffect target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorReplaceEffect) object;
                    target.setEG_ColorChoice( (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) value);
                }
                catch (java.lang.Exception ex) {
                    // Any failure in the cast or the setter, including a value of the wrong type,
                    // is rethrown as IllegalStateException carrying only the message text of the
                    // cause.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            // Unlike the handlers in the colour scheme descriptor, this one builds a fresh
            // EG_ColorChoice, because a container group has no element of its own for Castor to
            // instantiate from.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice();
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice");
        temp.setHandler(handler);
        // Marks the field as a container, so its own XML name is never written and the group's
        // members appear directly under this element.
        temp.setContainer(true);
        // The nested descriptor supplies the actual choice elements the group can hold.
        temp.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ColorChoiceDescriptor());
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        addSequenceElement(temp);
        
        //-- validation code for: _EG_ColorChoice
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 1 and required set, validation rejects an effect that has no colour
        // choice.
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        
                } //-- CT_ColorReplaceEffectDescriptor()
    
      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is defined for this class, so null is returned.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_ColorReplaceEffect.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor acts as its own type validator, checking objects against the field
        // validators set in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}

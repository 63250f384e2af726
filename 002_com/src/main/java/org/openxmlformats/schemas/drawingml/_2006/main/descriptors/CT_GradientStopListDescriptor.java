/*
 * Maps a CT_GradientStopList object to XML for the Castor binding as a sequence holding one
 * repeated gs element. The constructor registers a single multivalued field whose handler does
 * three jobs. It appends each unmarshalled Gs to the list, returns the collection when
 * marshalling, and clears it on reset. The field's validator requires at least two entries. The
 * remaining methods return fixed metadata: the bound Java class, namespace and XML type name.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.CT_GradientStopList;

public class CT_GradientStopListDescriptor extends 
	XMLClassDescriptorImpl 		 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/


    private java.lang.String _nsPrefix;


    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";


    /**
     * Type name returned by getXMLName.
     */
    private java.lang.String _xmlName =
            "CT_GradientStopList";


    private boolean _elementDefinition;


    /**
     * Never assigned here, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;

      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GradientStopListDescriptor() {
        super();
        _elementDefinition = false;
        setCompositorAsSequence();
		 

        //-- initialize attribute descriptors
        @SuppressWarnings("unused")
		XMLFieldDescriptor treeField = null;


		 @SuppressWarnings("unused") NodeType nodeType = null;


        XMLFieldDescriptorImpl fieldDescriptor = null;


          //-- initialize element descriptors

        //-- _gsList
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Gs.class, "_gsList", "gs", 
                NodeType.Element);
        XMLFieldHandler handler = new XMLFieldHandler() { 
        	public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException 
			{ 
				CT_GradientStopList target2 = (CT_GradientStopList) target;
				// Because the field is multivalued, the marshaller treats what getGs returns as
				// the collection to write out as gs elements.
				return target2.getGs();
			} 
			public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException { 
			  try { 
			    CT_GradientStopList target2 = (CT_GradientStopList) target;
			    // setValue adds instead of replacing, so each call contributes one more stop: two
			    // gs elements in the input lead to two addGs calls.
			    target2.addGs( (org.openxmlformats.schemas.drawingml._2006.main.Gs)value);
			  } 
			  catch (java.lang.Exception ex) { 
			  	throw new IllegalStateException(ex.toString());
			  } 
			} 
			public java.lang.Object newInstance(java.lang.Object parent) { return null; } 
			// Clears every stop through removeAllGs, so a reset field starts empty rather than
			// keeping earlier entries.
			public void resetValue( java.lang.Object target ) throws IllegalStateException,
			 IllegalArgumentException {
        		 try {
		         	CT_GradientStopList target2 = (CT_GradientStopList) target;
        		 	target2.removeAllGs();
        		 } catch (Exception ex) {
        		   throw new IllegalStateException(ex.toString());
        		 } 
        	} 
         };				
        fieldDescriptor.setSchemaType( "list" );
	    fieldDescriptor.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.Gs");

        fieldDescriptor.setHandler( handler );
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        // Required, together with the minimum count below, so a list with no gs element fails
        // validation.
        fieldDescriptor.setRequired( true );
        // Multivalued lets setValue be called repeatedly on the same target, once per gs element.
        fieldDescriptor.setMultivalued( true );
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _gsList
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          //-- minCount validation
          fieldValidator.setMinOccurs(2);
          fieldDescriptor.setValidator(fieldValidator);
        }
    }//-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GradientStopListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return  _identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_GradientStopList.class;
    }//-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }//-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }//-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself, which validates the target against the field validator
        // set up in the constructor.
        return this;
    }//-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }//-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }//-- boolean isElementDefinition() 

}

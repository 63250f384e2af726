package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalculatedMembers;

/**
 * Class CT_CalculatedMembersDescriptor.
 */
public class CT_CalculatedMembersDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {   

//--------------------------/
//- Variables               /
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
	private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
	 * Field _xmlName.
	 */
	private java.lang.String _xmlName = "CT_CalculatedMembers";

    /**
	 * Field _identity.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CalculatedMembersDescriptor() {
		super();
		// Marks the type as a named complex type, not a global element, so this descriptor never
		// supplies a root element name of its own.
		_elementDefinition = false;
		// Children are marshalled as a sequence, so calculatedMember elements follow the order in
		// which descriptors are added.
		setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null; 
        org.exolab.castor.xml.XMLFieldHandler     handler = null;
        org.exolab.castor.xml.FieldValidator      validator = null;
        { //-- _count
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMembers target = (CT_CalculatedMembers) object;
					// An absent count yields null, so no count attribute is written rather than a
					// default of zero.
					if(!target.hasCount())
						return null;
					else {
						return new Long(target.getCount());
					}
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMembers target = (CT_CalculatedMembers) object;
						// The value must be a Long; any other type or a null ends in a
						// ClassCastException or NullPointerException, which is rethrown as
						// IllegalStateException with only the message text.
						target.setCount( ((Long)value).longValue());
						
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return new Long(0);
		   		  }
		   		} );
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.LongValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.LongValidator();
   		  validator.setValidator(typeValidator);
   		  // The bounds make this an unsigned 32-bit value held in a long: 0 through 4294967295
   		  // (2^32 - 1).
   		  typeValidator.setMinInclusive(0L);
   		  typeValidator.setMaxInclusive(4294967295L);
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _calculatedMemberList
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember.class, "_calculatedMemberList", "calculatedMember", org.exolab.castor.xml.NodeType.Element);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMembers target = (CT_CalculatedMembers) object;
						return target.getCalculatedMember();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMembers target = (CT_CalculatedMembers) object;
						// Called once for each calculatedMember element read, so members are
						// appended in document order.
						target.addCalculatedMember( (org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		  
		   		  public void resetValue(Object object)
						throws IllegalStateException, IllegalArgumentException {
					try {
			  			CT_CalculatedMembers target = (CT_CalculatedMembers) object;
			  			// Empties the list so a later reset and reload does not add to stale
			  			// members.
			  			target.removeAllCalculatedMember();
		  			} catch (Exception ex) {
		  				throw new IllegalStateException(ex.toString());
		  			}
		  		}
		  		  public Object newInstance(Object parent) {
		  			  return new org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember();
		  		  }
		   		} );
		   desc_2.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		   // At least one calculatedMember is required; minOccurs(1) below enforces this, so an
		   // empty list fails validation.
		   desc_2.setRequired(true);
		   desc_2.setMultivalued(true);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		  validator.setMinOccurs(1);
   		  desc_2.setValidator(validator);
        }
	}//-- org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_CalculatedMembersDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity.
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    }

    /**
     * Method getJavaClass.
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalculatedMembers.class;
    }

    /**
     * Method getNameSpacePrefix.
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own type validator, so validation goes through the inherited
        // field validators.
        return this;
    }

    /**
     * Method getXMLName.
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}

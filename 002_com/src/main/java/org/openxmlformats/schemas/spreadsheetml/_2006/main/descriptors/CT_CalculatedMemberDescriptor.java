/*
 * Describes to the Castor XML framework how a CT_CalculatedMember object maps to and from XML in
 * the spreadsheetml main namespace. The constructor builds one field descriptor for each attribute
 * and for the extLst child element. Each descriptor gets an anonymous handler that reads and
 * writes the object through its accessors, and a validator that checks the value. The framework
 * looks these descriptors up while marshalling and unmarshalling. The remaining methods report
 * fixed class-level settings: the XML name, namespace, Java class and element flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalculatedMember;

/**
 * Class CT_CalculatedMemberDescriptor.
 */
public class CT_CalculatedMemberDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {   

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
	private java.lang.String _xmlName = "CT_CalculatedMember";

    /**
	 * Field _identity.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CalculatedMemberDescriptor() {
		// The superclass must be set up first, because addFieldDescriptor below registers each
		// descriptor with it.
		super();
		// Marks the schema definition as a named complex type rather than a global element or
		// anonymous type; isElementDefinition reports this value.
		_elementDefinition = false;
		// Marks the content model as a sequence, so child elements are handled in the order their
		// descriptors are added; of the fields below, only extLst is an element.
		setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor  temp = null; 
        org.exolab.castor.xml.XMLFieldHandler     handler = null;
        // validator is reassigned in every field block, so each descriptor gets its own
        // FieldValidator instance rather than a shared one.
        org.exolab.castor.xml.FieldValidator      validator = null;
        { //-- _name
		   // Every field block follows the same steps: build the descriptor from the Java type,
		   // the object's field name, the XML name and the node type, then attach the handler, set
		   // the cardinality flags, register it and attach a validator. Attribute descriptors like
		   // this one set no namespace URI, unlike the extLst element below.
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
		   // Marked immutable because a String value cannot be changed in place; a new value is
		   // handed to setValue instead.
		   desc_2.setImmutable(true);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						// The value is returned with no presence check, unlike solveOrder and set
						// below, which consult has methods before returning anything.
						return target.getName();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setName( (java.lang.String) value);
					} catch (Exception ex) {
						// Any failure, such as a ClassCastException when value is not a String, is
						// rethrown as IllegalStateException. The new exception holds only the text
						// from ex.toString(), so the original exception is not chained as a cause.
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  // No empty instance is supplied for this String attribute; its value arrives
		   			  // only through setValue.
		   			  return null;
		   		  }
		   		} );
		   // The name attribute is required, and with setMinOccurs(1) below, a calculated member
		   // without it fails validation. The mdx block repeats this same pair of settings.
		   desc_2.setRequired(true);
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   // This FieldValidator carries the occurrence rule and wraps the type-specific
   		   // StringValidator created in the local scope.
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.StringValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.StringValidator();
   		  validator.setValidator(typeValidator);
   		  // "preserve" keeps whitespace in the attribute text exactly as written, so leading,
   		  // trailing or repeated spaces are neither trimmed nor collapsed.
   		  typeValidator.setWhiteSpace("preserve");
   		}
   		  validator.setMinOccurs(1);
   		  desc_2.setValidator(validator);
        }
        { //-- _mdx
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_mdx", "mdx", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setImmutable(true);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						return target.getMdx();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setMdx( (java.lang.String) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   desc_2.setRequired(true);
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.StringValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.StringValidator();
   		  validator.setValidator(typeValidator);
   		  typeValidator.setWhiteSpace("preserve");
   		}
   		  validator.setMinOccurs(1);
   		  desc_2.setValidator(validator);
        }
        { //-- _memberName
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_memberName", "memberName", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setImmutable(true);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						return target.getMemberName();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setMemberName( (java.lang.String) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   // memberName, hierarchy and parent differ from name and mdx only in lacking setRequired
		   // and setMinOccurs, so each of them may be absent.
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.StringValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.StringValidator();
   		  validator.setValidator(typeValidator);
   		  typeValidator.setWhiteSpace("preserve");
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _hierarchy
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_hierarchy", "hierarchy", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setImmutable(true);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						return target.getHierarchy();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setHierarchy( (java.lang.String) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.StringValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.StringValidator();
   		  validator.setValidator(typeValidator);
   		  typeValidator.setWhiteSpace("preserve");
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _parent
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_parent", "parent", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setImmutable(true);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						return target.getParent();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setParent( (java.lang.String) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.StringValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.StringValidator();
   		  validator.setValidator(typeValidator);
   		  typeValidator.setWhiteSpace("preserve");
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _solveOrder
		   // solveOrder is a primitive int on the target, so its handler uses hasSolveOrder and
		   // deleteSolveOrder to tell an unset value apart from zero.
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_solveOrder", "solveOrder", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
					// If the value was never read or set, hasSolveOrder is false and null is
					// returned, so no solveOrder attribute is written rather than a default of 0.
					if(!target.hasSolveOrder())
						return null;
					else {
						return new Integer(target.getSolveOrder());
					}
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						// A null value clears the field through deleteSolveOrder instead of
						// failing on the Integer cast. For example, an Integer of 3 is stored via
						// setSolveOrder(3).
						if(value == null) {
							target.deleteSolveOrder();
						} else {
							target.setSolveOrder( ((Integer)value).intValue());
						}
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.IntValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.IntValidator();
   		  validator.setValidator(typeValidator);
   		  // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so the range check admits
   		  // every int value.
   		  typeValidator.setMinInclusive(-2147483648);
   		  typeValidator.setMaxInclusive(2147483647);
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _set
		   // set follows the same pattern as solveOrder: a primitive boolean guarded by hasSet,
		   // with deleteSet used for clearing.
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_set", "set", org.exolab.castor.xml.NodeType.Attribute);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
					if(!target.hasSet())
						return null;
					else {
						// The shared Boolean.TRUE and Boolean.FALSE constants are returned instead
						// of new Boolean objects.
						return (target.getSet() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
					}
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						// A null value clears the flag through deleteSet. Any other value must be
						// a Boolean, or the cast fails and is rethrown as IllegalStateException.
						if(value == null) {
							target.deleteSet();
						} else {
							target.setSet( ((java.lang.Boolean)value).booleanValue());
						}
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  return null;
		   		  }
		   		} );
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		{ //-- local scope
   		  org.exolab.castor.xml.validators.BooleanValidator typeValidator;
   		  typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
   		  validator.setValidator(typeValidator);
   		}
   		  desc_2.setValidator(validator);
        }
        { //-- _extLst
		   // extLst is the only child element of this type; it is single-valued, and it is
		   // optional because setRequired is never called for it.
		   org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc_2 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst.class, "_extLst", "extLst", org.exolab.castor.xml.NodeType.Element);
		   desc_2.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
			  public Object getValue( Object object ) 
					throws IllegalStateException {
					CT_CalculatedMember target = (CT_CalculatedMember) object;
						return target.getExtLst();
				}
		   		  public void setValue( Object object, Object value)
		   				throws IllegalStateException, IllegalArgumentException {
					try {
						CT_CalculatedMember target = (CT_CalculatedMember) object;
						target.setExtLst( (org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst) value);
					} catch (Exception ex) {
						throw new IllegalStateException(ex.toString());
					}
				}
		   		  public Object newInstance(Object parent) {
		   			  // Unlike the attribute handlers, this returns a new empty ExtLst, which the
		   			  // framework can fill from the child element's content.
		   			  return new org.openxmlformats.schemas.spreadsheetml._2006.main.ExtLst();
		   		  }
		   		} );
		   // The element descriptor needs the namespace URI so the child is matched as extLst in
		   // the spreadsheetml main namespace; the attribute descriptors above set none.
		   desc_2.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		   desc_2.setMultivalued(false);
		   addFieldDescriptor(desc_2);
		   
		   
   		   // This validator sets no type checker and no minimum occurrence, so nothing here
   		   // rejects a missing extLst.
   		   validator = new org.exolab.castor.xml.FieldValidator();
   		  desc_2.setValidator(validator);
        }
	}//-- org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_CalculatedMemberDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // A null result means this class declares no access mode.
        return null;
    }

    /**
     * Method getIdentity.
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned in this class, so this returns null and the type has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CalculatedMember.class;
    }

    /**
     * Method getNameSpacePrefix.
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so null is returned and no particular prefix
        // is requested when marshalling.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // This is the same URI given to the extLst descriptor, so the type and its child element
        // share one namespace.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own TypeValidator, so validating a CT_CalculatedMember runs
        // the superclass checks over the field descriptors registered in the constructor.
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
        // Returns the false set in the constructor; nothing else in this class changes the field.
        return _elementDefinition;
    }

}

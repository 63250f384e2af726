/*
 * Tells the Castor XML binding how a CT_SharedItemsItem maps to XML. The constructor registers six
 * child elements, m, n, b, e, s and d, and gives each a handler that reads, writes and creates the
 * matching property object. The content is declared a choice, so the six elements are alternatives
 * rather than an ordered sequence. When unmarshalling, Castor matches an element name to its field
 * descriptor, calls newInstance to build the child, then calls setValue to store it. When
 * marshalling, it calls getValue for each field, and the getters at the end report the Java class,
 * XML name and namespace that these fields belong to.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * The base class keeps the list of field descriptors passed to addFieldDescriptor; this subclass
 * only supplies the identifying getters and fills that list in its constructor.
 */
public class CT_SharedItemsItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl { private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    /**
     * Returned by getNameSpaceURI; the same URI is set again on every child field descriptor
     * below.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   /**
    * Differs from the Java class name CT_SharedItemsItem; getXMLName returns this string as is,
    * not a name derived from the class.
    */
   private java.lang.String _xmlName = "CT_SharedItems";
   /**
    * Never assigned in this class, so getIdentity returns null.
    */
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

/**
 * Builds all six descriptors eagerly. Each block creates a descriptor, attaches a handler, sets
 * its namespace and cardinality, registers it, and then gives it a validator.
 */
public CT_SharedItemsItemDescriptor() { super();
    _elementDefinition = false;
    // Marks the child elements as alternatives of a choice, which Castor consults when it
    // validates an item's content.
    setCompositorAsChoice();
    Object mgr;
    mgr = null;
    Object coll;
    coll = null;
     // First alternative: Java field _m of type M, bound to the child element named m.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.M.class, "_m", "m", org.exolab.castor.xml.NodeType.Element);
    // Castor passes the CT_SharedItemsItem being read or written as object, so the casts only hold
    // while this descriptor is used for that class.
    org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          // A null result means the item holds no m, and nothing is written for it.
          return target.getM();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             // Any failure, including a ClassCastException from a value of the wrong type, is
             // rethrown as IllegalStateException carrying only the original exception's toString
             // text.
             target.setM( (org.openxmlformats.schemas.spreadsheetml._2006.main.M) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          // Castor calls this when it meets an m element, to get an empty M to fill before
          // setValue stores it in the item.
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.M();
       }
    };
    desc.setHandler(handler);
    // Child elements are qualified with the same namespace as the enclosing type.
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    // Single-valued: each item holds at most one M, stored with setM rather than appended to a
    // list.
    desc.setMultivalued(false);
    // Registers the descriptor with the base class so Castor can find it by the element name m.
    addFieldDescriptor(desc);
    
    // No occurrence or value limits are set on this validator.
    org.exolab.castor.xml.FieldValidator v = new org.exolab.castor.xml.FieldValidator();
    // Must run before desc is reassigned on the next line, otherwise the validator would be
    // attached to the n descriptor instead. It works after registration because desc still refers
    // to the object that was added.
    desc.setValidator(v);
    // Second alternative: element n mapped to _n of type N. The remaining blocks repeat the m
    // steps, with only the getter, setter and created class changed.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.N.class, "_n", "n", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          return target.getN();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             // Stores the N built by newInstance; a value of any other type fails the cast and
             // surfaces as IllegalStateException.
             target.setN( (org.openxmlformats.schemas.spreadsheetml._2006.main.N) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.N();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(v);
    // Third alternative: element b bound to _b, using getB and setB.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.B.class, "_b", "b", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          return target.getB();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             target.setB( (org.openxmlformats.schemas.spreadsheetml._2006.main.B) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.B();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(v);
    // Fourth alternative: element e bound to _e, using getE and setE.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.E.class, "_e", "e", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          return target.getE();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             target.setE( (org.openxmlformats.schemas.spreadsheetml._2006.main.E) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.E();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(v);
    // Fifth alternative: element s bound to _s, using getS and setS.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.S.class, "_s", "s", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          return target.getS();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             target.setS( (org.openxmlformats.schemas.spreadsheetml._2006.main.S) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.S();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(v);
    // Last alternative: element d bound to _d, using getD and setD.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.D.class, "_d", "d", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
          return target.getD();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem) object;
             target.setD( (org.openxmlformats.schemas.spreadsheetml._2006.main.D) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.D();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    // This validator belongs to the d descriptor; nothing is registered after it.
    desc.setValidator(v);
 }

/**
 * Returns null, so no access mode is declared for this class.
 */
public org.exolab.castor.mapping.AccessMode getAccessMode()
 { return null;
 }

/**
 * Always null here, since _identity is never set.
 */
public org.exolab.castor.mapping.FieldDescriptor getIdentity()
 { return _identity;
 }

/**
 * The class Castor instantiates and casts to for XML described by this descriptor; the handlers
 * above rely on it matching their casts.
 */
public java.lang.Class getJavaClass()
 { return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SharedItemsItem.class;
 }

/**
 * _nsPrefix is never assigned, so no preferred prefix is reported and this returns null.
 */
public java.lang.String getNameSpacePrefix()
 { return _nsPrefix;
 }

public java.lang.String getNameSpaceURI()
 { return _nsURI;
 }

/**
 * Returns the descriptor itself. Validating an item therefore runs through the inherited
 * TypeValidator, using the field validators registered above.
 */
public org.exolab.castor.xml.TypeValidator getValidator()
 { return this;
 }

/**
 * Returns CT_SharedItems for every item, regardless of the Java class name.
 */
public java.lang.String getXMLName()
 { return _xmlName;
 }

/**
 * False, as set in the constructor; the descriptor is not for an element definition.
 */
public boolean isElementDefinition()
 { return _elementDefinition;
 }

 } //-- CT_SharedItemsItemDescriptor

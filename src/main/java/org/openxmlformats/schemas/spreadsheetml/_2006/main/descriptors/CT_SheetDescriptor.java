/*
 * Tells Castor how CT_Sheet maps to XML through four attributes: name, sheetId, state and id. The
 * constructor builds each one with the same steps: create the descriptor, attach a handler that
 * reads and writes the CT_Sheet property, register it, then attach a validator. name, sheetId and
 * id are required; state is optional and goes through an enum handler that converts between
 * attribute text and ST_SheetState. The single desc, handler and v variables are reused, so each
 * validator must be attached before the next descriptor replaces desc.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_SheetDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl { private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private java.lang.String _xmlName = "CT_Sheet";
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

public CT_SheetDescriptor() { super();
    _elementDefinition = false;
    Object mgr;
    mgr = null;
    Object coll;
    coll = null;
     // name is a plain string attribute with no namespace set, unlike id further down.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
    desc.setImmutable(true);
    org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
          return target.getName();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
             target.setName( (java.lang.String) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return null;
       }
    };
    desc.setHandler(handler);
    // Required, and minOccurs 1 below, so a sheet with no name attribute fails validation.
    desc.setRequired(true);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    org.exolab.castor.xml.FieldValidator v = new org.exolab.castor.xml.FieldValidator();
              v.setMinOccurs(1);
              {
                 org.exolab.castor.xml.validators.StringValidator extbase = new org.exolab.castor.xml.validators.StringValidator();
                 v.setValidator(extbase);
		  // Sheet names keep their text exactly as written; preserve turns off trimming and
		  // collapsing of spaces.
		  extbase.setWhiteSpace("preserve");
	  }
                 desc.setValidator(v);
    // The upper bound 4294967295 set below is above Integer.MAX_VALUE, 2147483647, so the field is
    // typed long.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_sheetId", "sheetId", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
          // When the sheet has no sheetId set, null is returned, and the attribute is not written.
          if (!target.hasSheetId()) { return null; }
          return java.lang.Long.valueOf(target.getSheetId());
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
             // A null value fails at longValue with a NullPointerException, which the catch turns
             // into IllegalStateException. There is no delete branch here, unlike optional fields.
             target.setSheetId( ((java.lang.Long) value).longValue());
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          // Unlike the string and enum fields, this returns a Long of 0 instead of null.
          return java.lang.Long.valueOf(0L);
       }
    };
    desc.setHandler(handler);
    desc.setRequired(true);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    v.setMinOccurs(1);
    {
        // sheetId is an unsigned 32-bit value
        org.exolab.castor.xml.validators.LongValidator extbase = new org.exolab.castor.xml.validators.LongValidator();
        v.setValidator(extbase);
		  // Example: 0 and 4294967295 pass, while -1 and 4294967296 are rejected by this
		  // LongValidator.
		  extbase.setMinInclusive(0L);
		  extbase.setMaxInclusive(4294967295L);
	  }
    desc.setValidator(v);
    // state is typed by the ST_SheetState enum, not by a string.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState.class, "_state", "state", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
          // Returns the enum value or null; null leaves the state attribute out when marshalling.
          return target.getState();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
             target.setState( (org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return null;
       }
    };
     // Wraps the plain handler so attribute text is converted to an ST_SheetState before setValue
     // runs, and back to text when marshalling. The wrapper, not handler, is what gets registered
     // on the next lines.
     org.exolab.castor.xml.handlers.EnumFieldHandler eventHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetState.class, handler);
    desc.setImmutable(true);
    desc.setHandler(eventHandler);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    // No required flag or minOccurs is set, so state is optional.
    v = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(v);
    // Fourth attribute: id, copied through getId and setId as a plain string.
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
    desc.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
          return target.getId();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet) object;
             target.setId( (java.lang.String) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          return null;
       }
    };
    desc.setHandler(handler);
    // Uses a namespace URI other than _nsURI, so this attribute is read and written in that
    // namespace, not in the type's own.
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    desc.setRequired(true);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    v = new org.exolab.castor.xml.FieldValidator();
    v.setMinOccurs(1);
	{
	    org.exolab.castor.xml.validators.StringValidator extbase = new org.exolab.castor.xml.validators.StringValidator();
	    v.setValidator(extbase);
		  extbase.setWhiteSpace("preserve");
	      }
 // Final step of the constructor: the id validator is attached after registration, as with the
 // other fields.
 desc.setValidator(v);
 }

public org.exolab.castor.mapping.AccessMode getAccessMode()
 { return null;
 }

/**
 * Null, since _identity is never set.
 */
public org.exolab.castor.mapping.FieldDescriptor getIdentity()
 { return _identity;
 }

/**
 * The class Castor instantiates for XML of this type; every handler above casts to it.
 */
public java.lang.Class getJavaClass()
 { return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheet.class;
 }

public java.lang.String getNameSpacePrefix()
 { return _nsPrefix;
 }

public java.lang.String getNameSpaceURI()
 { return _nsURI;
 }

public org.exolab.castor.xml.TypeValidator getValidator()
 { return this;
 }

/**
 * Reports CT_Sheet, taken from _xmlName.
 */
public java.lang.String getXMLName()
 { return _xmlName;
 }

/**
 * False, as set in the constructor and never changed.
 */
public boolean isElementDefinition()
 { return _elementDefinition;
 }

 } //-- CT_SheetDescriptor

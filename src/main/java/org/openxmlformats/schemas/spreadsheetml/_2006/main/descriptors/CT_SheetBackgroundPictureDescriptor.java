/*
 * Tells Castor how CT_SheetBackgroundPicture maps to XML. It has a single required string
 * attribute, id, placed in a namespace other than the type's own. The constructor registers that
 * attribute with a handler that copies the value through getId and setId. It also adds a validator
 * that requires the attribute exactly once and keeps its whitespace as written.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_SheetBackgroundPictureDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl { private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private java.lang.String _xmlName = "CT_SheetBackgroundPicture";
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

public CT_SheetBackgroundPictureDescriptor() { super();
    _elementDefinition = false;
    Object mgr;
    mgr = null;
    Object coll;
    coll = null;
     // Attribute node, so the value comes from an id attribute on the element, not from a child
     // element.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
    desc.setImmutable(true);
    org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetBackgroundPicture target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetBackgroundPicture) object;
          return target.getId();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetBackgroundPicture target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetBackgroundPicture) object;
             target.setId( (java.lang.String) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          // Returns null: there is no child object to build for a plain string attribute.
          return null;
       }
    };
    desc.setHandler(handler);
    // Uses a namespace URI different from _nsURI, so the id attribute is read and written in that
    // namespace, not in the type's own.
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    // Together with minOccurs 1 below, an element without this attribute fails validation.
    desc.setRequired(true);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    org.exolab.castor.xml.FieldValidator v = new org.exolab.castor.xml.FieldValidator();
              v.setMinOccurs(1);
              {
                 org.exolab.castor.xml.validators.StringValidator extbase = new org.exolab.castor.xml.validators.StringValidator();
                 v.setValidator(extbase);
		 // preserve keeps the attribute text exactly as written, with no trimming or collapsing of
		 // spaces.
		 extbase.setWhiteSpace("preserve");
	  }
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

public java.lang.Class getJavaClass()
 { return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetBackgroundPicture.class;
 }

public java.lang.String getNameSpacePrefix()
 { return _nsPrefix;
 }

public java.lang.String getNameSpaceURI()
 { return _nsURI;
 }

/**
 * Returns the descriptor itself, so validation uses the inherited TypeValidator and the id
 * validator above.
 */
public org.exolab.castor.xml.TypeValidator getValidator()
 { return this;
 }

public java.lang.String getXMLName()
 { return _xmlName;
 }

public boolean isElementDefinition()
 { return _elementDefinition;
 }

 } //-- CT_SheetBackgroundPictureDescriptor

/*
 * Tells Castor how CT_SheetCalcPr maps to XML through one optional boolean attribute,
 * fullCalcOnLoad. The handler keeps the attribute's presence separate from its value: it uses
 * hasFullCalcOnLoad when reading and deleteFullCalcOnLoad when given null. As a result, an unset
 * flag is left out of the output rather than written as false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_SheetCalcPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl { private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private java.lang.String _xmlName = "CT_SheetCalcPr";
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

public CT_SheetCalcPrDescriptor() { super();
    _elementDefinition = false;
    Object mgr;
    mgr = null;
    Object coll;
    coll = null;
     // Declared with boolean.class, yet the handler exchanges Boolean objects so that null can
     // stand for an absent attribute.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_fullCalcOnLoad", "fullCalcOnLoad", org.exolab.castor.xml.NodeType.Attribute);
    org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetCalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetCalcPr) object;
          // Example: a target whose flag was never set returns null here, and no fullCalcOnLoad
          // attribute is written. A target set to true returns Boolean.TRUE and is written as
          // true.
          if (!target.hasFullCalcOnLoad()) { return null; }
          return (target.getFullCalcOnLoad() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetCalcPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetCalcPr) object;
             // A null value clears the flag back to not present instead of setting it to false.
             // Any non-Boolean value fails the cast and is rethrown as IllegalStateException.
             if (value == null) { target.deleteFullCalcOnLoad(); return; }
	    target.setFullCalcOnLoad(((java.lang.Boolean) value).booleanValue());
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          // No object is created for a boolean attribute, so this returns null.
          return null;
       }
    };
    desc.setHandler(handler);
    // No namespace is set here, and the field is not marked required.
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    org.exolab.castor.xml.FieldValidator v = new org.exolab.castor.xml.FieldValidator();
              {
                 // BooleanValidator checks only that the text is a valid boolean; no minOccurs is
                 // set, so the attribute may be absent.
                 org.exolab.castor.xml.validators.BooleanValidator extbase = new org.exolab.castor.xml.validators.BooleanValidator();
                 v.setValidator(extbase);
		  }
                 desc.setValidator(v);
 }

public org.exolab.castor.mapping.AccessMode getAccessMode()
 { return null;
 }

public org.exolab.castor.mapping.FieldDescriptor getIdentity()
 { return _identity;
 }

public java.lang.Class getJavaClass()
 { return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetCalcPr.class;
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

public java.lang.String getXMLName()
 { return _xmlName;
 }

public boolean isElementDefinition()
 { return _elementDefinition;
 }

 } //-- CT_SheetCalcPrDescriptor

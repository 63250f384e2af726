/*
 * Tells Castor how CT_SheetData maps to XML: a sequence of zero or more row child elements, each
 * bound to a Row object. While unmarshalling, Castor calls newInstance for each row element, fills
 * the Row, and then setValue appends it with addRow, so rows keep their document order. resetValue
 * empties the list. When marshalling, getValue returns whatever getRow holds for Castor to write
 * out as repeated row elements.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_SheetDataDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl { private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private java.lang.String _xmlName = "CT_SheetData";
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

public CT_SheetDataDescriptor() { super();
    _elementDefinition = false;
    setCompositorAsSequence();
    Object mgr;
    mgr = null;
    Object coll;
    coll = null;
     // The Java field _rowList and the XML element name row differ; only the element name is
     // matched in documents.
     org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Row.class, "_rowList", "row", org.exolab.castor.xml.NodeType.Element);
    org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
       @Override
	public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException
       { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData) object;
          return target.getRow();
       }
	@Override
	public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData) object;
             // Each call appends one Row rather than replacing the list. For example, three row
             // elements lead to three addRow calls, in the order they appear.
             target.addRow( (org.openxmlformats.schemas.spreadsheetml._2006.main.Row) value);
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public void resetValue(java.lang.Object object) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
       { try
          { org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData) object;
             // Empties the row list, so any later setValue calls start from no rows.
             target.removeAllRow();
          } catch (java.lang.Exception ex)
          { throw new java.lang.IllegalStateException(ex.toString());
          }
       }
	@Override
	public java.lang.Object newInstance(java.lang.Object parent) {
          // A fresh, empty Row for each row element, which Castor fills before passing it to
          // setValue.
          return new org.openxmlformats.schemas.spreadsheetml._2006.main.Row();
       }
    };
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    // Multivalued makes Castor call setValue once per row element instead of once for the whole
    // field.
    desc.setMultivalued(true);
    addFieldDescriptor(desc);
    
    org.exolab.castor.xml.FieldValidator v = new org.exolab.castor.xml.FieldValidator();
    // Zero rows are allowed, so a sheetData element with no rows still validates.
    v.setMinOccurs(0);
    desc.setValidator(v);
 }

public org.exolab.castor.mapping.AccessMode getAccessMode()
 { return null;
 }

public org.exolab.castor.mapping.FieldDescriptor getIdentity()
 { return _identity;
 }

public java.lang.Class getJavaClass()
 { return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetData.class;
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

 } //-- CT_SheetDataDescriptor

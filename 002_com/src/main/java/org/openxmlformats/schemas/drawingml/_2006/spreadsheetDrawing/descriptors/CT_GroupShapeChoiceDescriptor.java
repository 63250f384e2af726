/*
 * Describes to Castor how a CT_GroupShapeChoice object maps to XML: a single multivalued field,
 * _items, holding CT_GroupShapeChoiceItem objects. The field has no XML name and is marked as a
 * container, and CT_GroupShapeChoiceItemDescriptor is attached to describe each item. When
 * reading, the handler supplies new items and appends each one through addCT_GroupShapeChoiceItem.
 * When writing, it hands back the whole collection, and resetValue empties it.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoice;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem;

public class CT_GroupShapeChoiceDescriptor extends XMLClassDescriptorImpl {

    private String _nsPrefix;
    /**
     * These two fields are left null and never set, so getNameSpaceURI and getXMLName return null.
     */
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition = false;
    private XMLFieldDescriptor _identity;


    public CT_GroupShapeChoiceDescriptor() {
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
   
        // A null XML name means the field is not bound to one element name; the child elements
        // that fill it are defined by the item descriptor attached below.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem.class, "_items", null, NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoice target = (CT_GroupShapeChoice) object;
              // Returns the whole item collection held by CT_GroupShapeChoice, not a single item.
              return target.getCT_GroupShapeChoiceItem();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GroupShapeChoice target = (CT_GroupShapeChoice) object;
                // Adds rather than replaces, so each call appends one more item: called with a and
                // then b, the list ends as [a, b].
                target.addCT_GroupShapeChoiceItem( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_GroupShapeChoice target = (CT_GroupShapeChoice) object;
                    // Clears every item, so a reset leaves an empty list, which the minOccurs of 0
                    // below allows.
                    target.removeAllCT_GroupShapeChoiceItem();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
                
            public Object newInstance(Object parent) {
                // Supplies a fresh, empty CT_GroupShapeChoiceItem for each item being read.
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem();
            }
        };
        // Schema type list, with component type CT_GroupShapeChoiceItem, marks the field as a
        // collection of that class.
        desc.setSchemaType("list");
        desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem");
        desc.setHandler(handler);
        desc.setContainer(true);
        // The item descriptor supplies the alternatives an item may hold: sp, grpSp, graphicFrame,
        // cxnSp or pic.
        desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors.CT_GroupShapeChoiceItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        { //-- local scope
            
            // Zero items is valid, so a group with no child shapes passes validation.
            fieldValidator.setMinOccurs(0);
            
          }
          desc.setValidator(fieldValidator);
        
    }

    @Override()
    public AccessMode getAccessMode() {
        return null;
    }

    @Override()
    public FieldDescriptor getIdentity() {
        return _identity;
    }

    @Override()
    public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoice.class;
    }

    @Override()
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override()
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override()
    public TypeValidator getValidator() {
        return this;
    }

    @Override()
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override()
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}

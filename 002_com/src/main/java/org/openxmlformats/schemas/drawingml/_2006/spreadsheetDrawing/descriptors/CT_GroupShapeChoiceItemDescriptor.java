/*
 * Describes to Castor how one CT_GroupShapeChoiceItem maps to XML, as a choice among five child
 * elements: sp, grpSp, graphicFrame, cxnSp and pic. Each alternative maps to its own property
 * through an anonymous handler that casts the target and calls the matching getter or setter.
 * Because the compositor is a choice, one alternative is expected per item. The list in
 * CT_GroupShapeChoice collects the items, so a run of mixed children becomes one item per child.
 * All five fields are single-valued, none is marked required, and each carries a FieldValidator
 * with no occurrence limits set.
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
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeGraphicFrame;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapePic;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeSp;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.GrpSp;

public class CT_GroupShapeChoiceItemDescriptor extends XMLClassDescriptorImpl {

    private String _nsPrefix;
    /**
     * Fixed to the spreadsheetDrawing namespace, which all five child fields below also use.
     */
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
    /**
     * Never set, so getXMLName returns null; the element names that appear come from the five
     * child fields.
     */
    private String _xmlName;
    private boolean _elementDefinition = false;
    /**
     * Never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;

    public CT_GroupShapeChoiceItemDescriptor() {
        // Choice compositor: an item is expected to carry one of the alternatives below. Example:
        // the children sp then pic in a group are read as two items, the first filled through
        // setCT_GroupShapeSp and the second through setCT_GroupShapePic.
        setCompositorAsChoice();
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
   
        // Alternative one: child element sp maps to field _CT_GroupShapeSp, of type
        // CT_GroupShapeSp.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeSp.class, "_CT_GroupShapeSp", "sp", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
              return target.getCT_GroupShapeSp();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              // A failed cast and an exception from the setter both surface as
              // IllegalStateException carrying only the original exception's text, the same
              // pattern every handler in this file follows.
              try {
                CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                target.setCT_GroupShapeSp( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeSp) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            // Returns null, so this handler does not create the CT_GroupShapeSp object itself.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeSp");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        // Not marked required, unlike the cNvPr and cNvGraphicFramePr fields of the non-visual
        // frame descriptor, because an item that holds another alternative has no sp.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        // A FieldValidator with no minimum or maximum set here, so its only role is to give this
        // alternative a validator.
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Alternative two: grpSp maps to field _grpSp, of type GrpSp. The handler follows the same
        // pattern as sp and differs only in the property it touches.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.GrpSp.class, "_grpSp", "grpSp", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
              return target.getGrpSp();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                target.setGrpSp( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.GrpSp) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.GrpSp");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Alternative three: graphicFrame maps to field _CT_GroupShapeGraphicFrame, of type
        // CT_GroupShapeGraphicFrame.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeGraphicFrame.class, "_CT_GroupShapeGraphicFrame", "graphicFrame", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                
              return target.getCT_GroupShapeGraphicFrame();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                  
                target.setCT_GroupShapeGraphicFrame( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeGraphicFrame) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeGraphicFrame");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Alternative four: cxnSp maps to field _CT_GroupShapeCxnSp, whose type CT_GroupShapeCxnSp
        // is the class that CT_GroupShapeCxnSpDescriptor describes.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp.class, "_CT_GroupShapeCxnSp", "cxnSp", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
              return target.getCT_GroupShapeCxnSp();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                target.setCT_GroupShapeCxnSp( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeCxnSp");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        
        // Alternative five: pic maps to field _CT_GroupShapePic. Adding another kind of child
        // means adding another block of this shape here, plus matching accessors on
        // CT_GroupShapeChoiceItem.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapePic.class, "_CT_GroupShapePic", "pic", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
              return target.getCT_GroupShapePic();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GroupShapeChoiceItem target = (CT_GroupShapeChoiceItem) object;
                target.setCT_GroupShapePic( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapePic) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapePic");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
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
        // The class that every handler above casts its target to; it must stay in step with those
        // casts.
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GroupShapeChoiceItem.class;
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
        // Returns itself as the TypeValidator, so validating an item runs the five field
        // validators attached in the constructor.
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

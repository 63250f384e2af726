/*
 * Describes to the Castor XML framework how a CT_FontItem maps to the CT_Font complex type in the
 * spreadsheetml main namespace. The constructor marks the content as a choice and then registers
 * fifteen single-valued child-element descriptors, one per font property. Each is built in the
 * same steps: create the descriptor, attach an anonymous handler that reads and writes the
 * matching CT_FontItem property, set its namespace, register it, then attach a FieldValidator. The
 * accessor methods only return constants and fields fixed at construction, and the descriptor
 * returns itself as the type validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeBold;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeCharset;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeCondense;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeExtend;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeFamily;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeItalic;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeOutline;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeShadow;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeStrike;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeUnderline;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeVertAlign;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Name;

/**
 * All mapping state lives in the field descriptors registered by the constructor; the instance
 * fields below only feed the accessor methods.
 */
public class CT_FontItemDescriptor
  extends XMLClassDescriptorImpl
{
  /**
   * Set to false in the constructor and returned unchanged by isElementDefinition; nothing else
   * writes it.
   */
  private boolean _elementDefinition;
  /**
   * Never assigned in this class, so getNameSpacePrefix returns null.
   */
  private String _nsPrefix;
  /**
   * Namespace reported by getNameSpaceURI; every child field descriptor is given the same URI
   * separately, so changing it here alone would leave the children in the old namespace.
   */
  private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
  /**
   * XML type name reported by getXMLName; it differs from the Java class CT_FontItem returned by
   * getJavaClass, so lookups by XML name must use CT_Font.
   */
  private String _xmlName = "CT_Font";
  /**
   * Never assigned, so getIdentity returns null and no field of CT_FontItem acts as its identity.
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  
  /**
   * Builds the whole mapping eagerly. The validator is attached to the current descriptor before
   * the local variable is pointed at the next one, so moving a reassignment earlier would attach a
   * validator to the wrong field.
   */
  public CT_FontItemDescriptor()
  {
    this._elementDefinition = false;
    // Declares the registered child elements as alternatives of a choice rather than a sequence,
    // which governs how the framework treats several of them being present together.
    setCompositorAsChoice();
    // Both locals are reused by every field block, so a handler or validator belongs only to the
    // descriptor built in the same block.
    FieldValidator fieldValidator = null;
    XMLFieldHandler lhandler1 = null;
    // First child: the element with local name name, held in the CT_FontItem field _name and typed
    // as Name; NodeType.Element makes it a child element rather than an attribute.
    XMLFieldDescriptorImpl lfieldDescriptor = new XMLFieldDescriptorImpl(Name.class, "_name", "name", org.exolab.castor.xml.NodeType.Element);
    
    // The anonymous handler gives the framework direct access to the property: getValue is used
    // when writing XML, and newInstance followed by setValue when reading it.
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        // The cast has no try block, so a non-CT_FontItem argument surfaces as a
        // ClassCastException rather than the IllegalStateException that setValue throws.
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getName();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        // Any failure, including a ClassCastException when value is not a Name, is rethrown as
        // IllegalStateException carrying only the cause's toString text, not the cause itself.
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setName((Name)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      // Supplies an empty Name for the framework to fill from the element's content before it
      // reaches setValue; the parent argument is ignored.
      public Object newInstance(Object parent)
      {
        return new Name();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    // Children are matched by namespace as well as by local name, so this URI must match the one
    // the document uses for the element.
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    // Single-valued: the property holds one object rather than a collection, so setValue replaces
    // the value instead of adding to a list.
    lfieldDescriptor.setMultivalued(false);
    // Registers the descriptor with this class descriptor; a field not registered here is
    // invisible to both marshalling and unmarshalling.
    addFieldDescriptor(lfieldDescriptor);
    
    // A new validator is created for each field and carries no occurrence bounds or value
    // validator, unlike the required val attributes in the other descriptors, which set a minimum
    // of one.
    fieldValidator = new FieldValidator();
    // Must come before the reassignment on the next line, because after it lfieldDescriptor points
    // at the charset descriptor.
    lfieldDescriptor.setValidator(fieldValidator);
    // Second child: element charset mapped to CT_FontAttributeCharset. From here on the Java field
    // name is the type name with a leading underscore, while the XML name stays short.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeCharset.class, "_CT_FontAttributeCharset", "charset", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeCharset();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          // As in the name handler, a value of the wrong type ends in IllegalStateException
          // carrying the cause's text.
          lObj.setCT_FontAttributeCharset((CT_FontAttributeCharset)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        // Each call returns a new object, so values read for different font items are separate
        // instances.
        return new CT_FontAttributeCharset();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Family element: same pattern, bound through getCT_FontAttributeFamily and
    // setCT_FontAttributeFamily.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeFamily.class, "_CT_FontAttributeFamily", "family", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeFamily();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          // The setter receives whatever object the framework produced for the element; a null
          // value is passed straight through without a check here.
          lObj.setCT_FontAttributeFamily((CT_FontAttributeFamily)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeFamily();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Bold uses the one-letter element b. The handler still goes through getCT_FontAttributeBold
    // and setCT_FontAttributeBold, so changing the XML name string affects only which element
    // matches, not the Java accessors.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeBold.class, "_CT_FontAttributeBold", "b", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeBold();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeBold((CT_FontAttributeBold)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeBold();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Italic maps to the element i; as with b, only the XML name is short.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeItalic.class, "_CT_FontAttributeItalic", "i", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeItalic();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeItalic((CT_FontAttributeItalic)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeItalic();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The strike element maps to CT_FontAttributeStrike, and its XML name and type name agree
    // apart from the prefix.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeStrike.class, "_CT_FontAttributeStrike", "strike", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeStrike();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeStrike((CT_FontAttributeStrike)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeStrike();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The outline element follows the same create, handle, register and validate steps as the
    // fields above.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeOutline.class, "_CT_FontAttributeOutline", "outline", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeOutline();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeOutline((CT_FontAttributeOutline)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeOutline();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The shadow element maps to CT_FontAttributeShadow through its own getter and setter pair.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeShadow.class, "_CT_FontAttributeShadow", "shadow", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeShadow();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeShadow((CT_FontAttributeShadow)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeShadow();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The condense element is bound to the CT_FontAttributeCondense property, again single-valued
    // and in the main namespace.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeCondense.class, "_CT_FontAttributeCondense", "condense", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeCondense();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeCondense((CT_FontAttributeCondense)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeCondense();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The extend element maps to CT_FontAttributeExtend; like every other block, its handler
    // catches only setter failures.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeExtend.class, "_CT_FontAttributeExtend", "extend", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeExtend();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeExtend((CT_FontAttributeExtend)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeExtend();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The color element holds a CT_FontAttributeColor object; the handler passes it through whole,
    // with no conversion of its content.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeColor.class, "_CT_FontAttributeColor", "color", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeColor();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeColor((CT_FontAttributeColor)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeColor();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Size maps to the element sz. This block does no numeric conversion: the whole
    // CT_FontAttributeSize object is handed to the setter.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeSize.class, "_CT_FontAttributeSize", "sz", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeSize();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeSize((CT_FontAttributeSize)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeSize();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Underline maps to the one-letter element u, with accessors named for
    // CT_FontAttributeUnderline.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeUnderline.class, "_CT_FontAttributeUnderline", "u", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeUnderline();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeUnderline((CT_FontAttributeUnderline)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeUnderline();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // The XML name vertAlign keeps its mixed case, and XML names are case-sensitive, so it must
    // stay exactly as written to match the element.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeVertAlign.class, "_CT_FontAttributeVertAlign", "vertAlign", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeVertAlign();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeVertAlign((CT_FontAttributeVertAlign)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeVertAlign();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    lfieldDescriptor.setValidator(fieldValidator);
    // Last child registered. Its type is CT_FontAttributeScheme, a different class from the
    // CT_FontScheme described by CT_FontSchemeDescriptor in this package.
    lfieldDescriptor = new XMLFieldDescriptorImpl(CT_FontAttributeScheme.class, "_CT_FontAttributeScheme", "scheme", org.exolab.castor.xml.NodeType.Element);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontItem lObj = (CT_FontItem)object;
        return lObj.getCT_FontAttributeScheme();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontItem lObj = (CT_FontItem)object;
          lObj.setCT_FontAttributeScheme((CT_FontAttributeScheme)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      public Object newInstance(Object parent)
      {
        return new CT_FontAttributeScheme();
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    lfieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    // Final validator attachment; no reassignment follows, so the scheme descriptor is the last
    // one the constructor touches.
    lfieldDescriptor.setValidator(fieldValidator);
  }
  
  /**
   * Returns null: no access mode is declared for this class.
   */
  public AccessMode getAccessMode()
  {
    return null;
  }
  
  /**
   * Returns _identity, which the constructor leaves null.
   */
  public org.exolab.castor.mapping.FieldDescriptor getIdentity()
  {
    return this._identity;
  }
  
  /**
   * Fixes the Java class this descriptor describes. Every handler casts to the same class, so the
   * two must change together.
   */
  public Class getJavaClass()
  {
    return CT_FontItem.class;
  }
  
  public String getNameSpacePrefix()
  {
    return this._nsPrefix;
  }
  
  public String getNameSpaceURI()
  {
    return this._nsURI;
  }
  
  /**
   * The descriptor is its own TypeValidator, so validating a CT_FontItem goes through the
   * inherited checks over the field descriptors and FieldValidators registered in the constructor.
   */
  public org.exolab.castor.xml.TypeValidator getValidator()
  {
    return this;
  }
  
  public String getXMLName()
  {
    return this._xmlName;
  }
  
  public boolean isElementDefinition()
  {
    return this._elementDefinition;
  }
}

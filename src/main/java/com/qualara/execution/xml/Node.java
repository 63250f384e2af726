/*
 * Holds a named, typed, ordered list of NodeItem entries and maps it to and from XML through
 * Castor. Callers fill the list with the add, set and remove methods, which all act on the one
 * Vector created in the constructor. The accessors that take an index check bounds themselves and
 * report the valid range. marshal writes the object out, unmarshalNode builds a new one from a
 * Reader, and validate or isValid run the Castor Validator over the current field values.
 */
package com.qualara.execution.xml;

@Deprecated
@SuppressWarnings({"rawtypes", "unchecked"})
public class Node implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.util.Vector _items;

  private java.lang.String _objectType;

  private java.lang.String _name;


  //----------------/
  //- Constructors -/
  //----------------/


  public Node() {
    // The list is created here and never replaced, so every accessor can use it without a null
    // check; it starts empty.
    _items = new java.util.Vector();
  }


  //-----------/
  //- Methods -/
  //-----------/


  public void addNodeItem(com.qualara.execution.xml.NodeItem vNodeItem)
          throws java.lang.IndexOutOfBoundsException {
    _items.addElement(vNodeItem);
  }

  // Inserts at index and shifts later items right; index may equal the size to append, while a
  // negative index or one above the size makes the Vector throw.
  public void addNodeItem(final int index, final com.qualara.execution.xml.NodeItem vNodeItem)
          throws java.lang.IndexOutOfBoundsException {
    _items.add(index, vNodeItem);
  }


  public java.util.Enumeration enumerateNodeItem() {
    return _items.elements();
  }

  public java.lang.String getName() {
    return this._name;
  }

  // For a list of three items, index 3 fails here with the message range [0..2]; on an empty list
  // the range reads [0..-1].
  public com.qualara.execution.xml.NodeItem getNodeItem(final int index)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _items.size()) {
      throw new IndexOutOfBoundsException("getNodeItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
    }

    return (com.qualara.execution.xml.NodeItem)_items.get(index);
  }

  // Returns a fresh array sized to the list, so changing the array does not change the list,
  // though its elements are the same NodeItem objects.
  public com.qualara.execution.xml.NodeItem[] getNodeItem() {
    final int size = _items.size();
    final com.qualara.execution.xml.NodeItem[] mArray = new com.qualara.execution.xml.NodeItem[size];
    return (com.qualara.execution.xml.NodeItem[])_items.toArray(mArray);
  }

  public int getNodeItemCount() {
    return _items.size();
  }

  public java.lang.String getObjectType() {
    return this._objectType;
  }

  // Turns only a validation failure into false; any other exception thrown by validate still
  // propagates.
  public boolean isValid() {
    try {
      validate();
    }
    catch (final org.exolab.castor.xml.ValidationException vex) {
      return false;
    }
    return true;
  }


  public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, out);
  }

  public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, handler);
  }

  public void removeAllNodeItem() {
    _items.clear();
  }

  // Uses equals to find the first matching item and returns false when none matched, leaving the
  // list unchanged.
  public boolean removeNodeItem(final com.qualara.execution.xml.NodeItem vNodeItem) {
    final boolean removed = _items.remove(vNodeItem);
    return removed;
  }

  // Unlike getNodeItem there is no bounds check of its own here, so a bad index raises the
  // Vector's ArrayIndexOutOfBoundsException.
  public com.qualara.execution.xml.NodeItem removeNodeItemAt(final int index) {
    final Object obj = _items.remove(index);
    return (com.qualara.execution.xml.NodeItem) obj;
  }

  public void setName(final java.lang.String name) {
    this._name = name;
  }

  public void setNodeItem(final int index, final com.qualara.execution.xml.NodeItem vNodeItem)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _items.size()) {
      throw new IndexOutOfBoundsException("setNodeItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
    }

    _items.set(index, vNodeItem);
  }

  // Replaces the whole list with the array's contents in order; the list is cleared first, so a
  // null array throws NullPointerException with the list already empty.
  public void setNodeItem(final com.qualara.execution.xml.NodeItem[] vNodeItemArray) {
    //-- copy array
    _items.clear();

    for (int i = 0; i < vNodeItemArray.length; i++) {
          _items.add(vNodeItemArray[i]);
    }
  }

  public void setObjectType(final java.lang.String objectType) {
    this._objectType = objectType;
  }

  // Builds a new Node from the XML read from reader; Castor reports parse or mapping problems as
  // MarshalException and constraint failures as ValidationException.
  public static com.qualara.execution.xml.Node unmarshalNode(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.Node) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.execution.xml.Node.class, reader);
  }

  // A new Validator is made on each call; it throws ValidationException when this object's current
  // values fail a check.
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

/*
 * Describes an output parameter: its value and default, a system type, two optional flags,
 * repository metadata, an access control list and an ordered list of Node trees. Each boolean flag
 * pairs with a _has_ field so callers can tell an explicitly set value from the default false;
 * setters raise that mark and delete methods lower it. The node list is created in the constructor
 * and handled through index-checked get and set plus add and remove methods, as in Node's item
 * list. Castor writes, checks and reads it through the overridden marshal, validate and isValid
 * and through unmarshalOutput.
 */
package com.qualara.execution.xml;

import com.qualara.execution.xml.types.OutputSystemTypeType;

@Deprecated
@SuppressWarnings("rawtypes")
public class Output extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private boolean _needsFolder = false;

  /**
   *       keeps track of state for field: _needsFolder
   */
  private boolean _has_needsFolder;

  /**
   * Starts as the value OutputSystemTypeType.valueOf gives for "any"; the constructor assigns the
   * same value again through setSystemType.
   */
  private com.qualara.execution.xml.types.OutputSystemTypeType _systemType = OutputSystemTypeType.valueOf("any");

  private java.lang.String _default;

  private java.lang.String _value;

  private boolean _createTimeStampedName = false;

  /**
   *       keeps track of state for field: _createTimeStampedName
   */
  private boolean _has_createTimeStampedName;

  private java.util.Vector _nodeList;

  private com.qualara.execution.xml.RepositoryMetaData _repositoryMetaData;

  private com.qualara.repository.schema.AccessControlList _accessControlList;


  //----------------/
  //- Constructors -/
  //----------------/

  public Output() {
    setSystemType(com.qualara.execution.xml.types.OutputSystemTypeType.valueOf("any"));
    // The node list exists from construction, so the node methods need no null checks.
    _nodeList = new java.util.Vector();
  }


  //-----------/
  //- Methods -/
  //-----------/


  public void addNode(final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    _nodeList.addElement(vNode);
  }

  public void addNode(final int index, final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    _nodeList.add(index, vNode);
  }

  /**
   * Lowers only the mark; _createTimeStampedName keeps its value, so getCreateTimeStampedName may
   * still return true after this call.
   */
  public void deleteCreateTimeStampedName()
  {
    this._has_createTimeStampedName= false;
  }

  public void deleteNeedsFolder()
  {
    this._has_needsFolder= false;
  }

  public java.util.Enumeration enumerateNode() {
    return _nodeList.elements();
  }

  public com.qualara.repository.schema.AccessControlList getAccessControlList() {
    return this._accessControlList;
  }

  /**
   * Returns the stored value whether or not it was ever set; hasCreateTimeStampedName tells
   * whether it was, and isCreateTimeStampedName returns the same field.
   */
  public boolean getCreateTimeStampedName()
  {
    return this._createTimeStampedName;
  }

  public java.lang.String getDefault() {
    return this._default;
  }

  public boolean getNeedsFolder()
  {
    return this._needsFolder;
  }

  /**
   * With two nodes, index 2 or -1 is rejected here and the message gives the range [0..1].
   */
  public com.qualara.execution.xml.Node getNode(final int index)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _nodeList.size()) {
      throw new IndexOutOfBoundsException("getNode: Index value '" + index + "' not in range [0.." + (_nodeList.size() - 1) + "]");
    }

    return (com.qualara.execution.xml.Node)_nodeList.get(index);
  }

  /**
   * Returns a new array the size of the list on each call; the Node objects inside are shared with
   * this Output.
   */
  public com.qualara.execution.xml.Node[] getNode() {
    final int size = _nodeList.size();
    final com.qualara.execution.xml.Node[] mArray = new com.qualara.execution.xml.Node[size];
    return (com.qualara.execution.xml.Node[])_nodeList.toArray(mArray);
  }

  public int getNodeCount() {
    return _nodeList.size();
  }

  public com.qualara.execution.xml.RepositoryMetaData getRepositoryMetaData() {
    return this._repositoryMetaData;
  }

  public com.qualara.execution.xml.types.OutputSystemTypeType getSystemType() {
    return this._systemType;
  }

  public java.lang.String getValue() {
    return this._value;
  }

  public boolean hasCreateTimeStampedName()
  {
    return this._has_createTimeStampedName;
  }


  public boolean hasNeedsFolder()
  {
    return this._has_needsFolder;
  }


  public boolean isCreateTimeStampedName()
  {
    return this._createTimeStampedName;
  }

  public boolean isNeedsFolder()
  {
    return this._needsFolder;
  }

  @Override
  public boolean isValid() {
    try {
      validate();
    }
    catch (final org.exolab.castor.xml.ValidationException vex) {
      return false;
    }
    return true;
  }


  @Override
  public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, out);
  }

  @Override
  public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, handler);
  }

  public void removeAllNode() {
    _nodeList.clear();
  }

  public boolean removeNode(final com.qualara.execution.xml.Node vNode) {
    final boolean removed = _nodeList.remove(vNode);
    return removed;
  }

  /**
   * There is no bounds check of its own, so a bad index makes the Vector throw
   * ArrayIndexOutOfBoundsException.
   */
  public com.qualara.execution.xml.Node removeNodeAt(final int index) {
    final Object obj = _nodeList.remove(index);
    return (com.qualara.execution.xml.Node) obj;
  }

  public void setAccessControlList(final com.qualara.repository.schema.AccessControlList accessControlList) {
    this._accessControlList = accessControlList;
  }

  /**
   * Stores the value and marks it present; passing false still makes hasCreateTimeStampedName
   * return true.
   */
  public void setCreateTimeStampedName(final boolean createTimeStampedName)
  {
    this._createTimeStampedName = createTimeStampedName;
    this._has_createTimeStampedName = true;
  }

  public void setDefault(final java.lang.String _default) {
    this._default = _default;
  }

  public void setNeedsFolder(final boolean needsFolder)
  {
    this._needsFolder = needsFolder;
    this._has_needsFolder = true;
  }

  public void setNode(final int index, final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _nodeList.size()) {
      throw new IndexOutOfBoundsException("setNode: Index value '" + index + "' not in range [0.." + (_nodeList.size() - 1) + "]");
    }

    _nodeList.set(index, vNode);
  }

  /**
   * Clears first and then copies in array order, so a null array leaves the list empty before
   * NullPointerException is thrown.
   */
  public void setNode(final com.qualara.execution.xml.Node[] vNodeArray) {
    //-- copy array
    _nodeList.clear();

    for (int i = 0; i < vNodeArray.length; i++) {
          _nodeList.add(vNodeArray[i]);
    }
  }

  public void setRepositoryMetaData(final com.qualara.execution.xml.RepositoryMetaData repositoryMetaData) {
    this._repositoryMetaData = repositoryMetaData;
  }

  public void setSystemType(final com.qualara.execution.xml.types.OutputSystemTypeType systemType) {
    this._systemType = systemType;
  }

  public void setValue(final java.lang.String value) {
    this._value = value;
  }

  /**
   * Typed as BaseparameterType; cast to Output to use its accessors.
   */
  public static com.qualara.execution.xml.BaseparameterType unmarshalOutput(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.BaseparameterType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.execution.xml.Output.class, reader);
  }

  @Override
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

/*
 * Collects repository metadata for a parameter: an ordered list of Simple entries, an ordered list
 * of Node trees, and single description list, keywords, expiration date and custom property
 * objects. Both lists are created in the constructor and share one set of operations: add at the
 * end or at an index, get or set by index with a bounds check that names the valid range, get all
 * as a new array, count, enumerate, remove by equality or by index, and clear. The single-valued
 * fields are plain getter and setter pairs with no checks. Castor handles marshalling, validation
 * and unmarshalling through the overridden methods.
 */
package com.qualara.execution.xml;

@Deprecated
public class RepositoryMetaData extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.util.Vector _simpleList;

  /**
   * Kept apart from _simpleList; an index in one list has no relation to an index in the other.
   */
  private java.util.Vector _nodeList;

  private com.qualara.execution.xml.DescriptionList _descriptionList;

  private com.qualara.execution.xml.Keywords _keywords;

  private com.qualara.execution.xml.ExpirationDate _expirationDate;

  private com.qualara.execution.xml.JobStepCustomProperties _jobStepCustomProperties;


  //----------------/
  //- Constructors -/
  //----------------/

  public RepositoryMetaData() {
    // Both Vectors are made here and never replaced, so the list methods can use them without null
    // checks.
    _simpleList = new java.util.Vector();
    _nodeList = new java.util.Vector();
  }


  //-----------/
  //- Methods -/
  //-----------/




  public void addNode(final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    _nodeList.addElement(vNode);
  }

  /**
   * Index may equal getNodeCount to append; a larger or negative index makes the Vector throw
   * ArrayIndexOutOfBoundsException.
   */
  public void addNode(final int index, final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    _nodeList.add(index, vNode);
  }

  public void addSimple(final com.qualara.execution.xml.Simple vSimple)
          throws java.lang.IndexOutOfBoundsException {
    _simpleList.addElement(vSimple);
  }

  public void addSimple(final int index, final com.qualara.execution.xml.Simple vSimple)
          throws java.lang.IndexOutOfBoundsException {
    _simpleList.add(index, vSimple);
  }

  /**
   * The Enumeration walks the live Vector, so nodes added or removed during the walk change what
   * it returns.
   */
  public java.util.Enumeration enumerateNode() {
    return _nodeList.elements();
  }

  public java.util.Enumeration enumerateSimple() {
    return _simpleList.elements();
  }

  public com.qualara.execution.xml.DescriptionList getDescriptionList() {
    return this._descriptionList;
  }

  public com.qualara.execution.xml.ExpirationDate getExpirationDate() {
    return this._expirationDate;
  }

  public com.qualara.execution.xml.JobStepCustomProperties getJobStepCustomProperties() {
    return this._jobStepCustomProperties;
  }

  public com.qualara.execution.xml.Keywords getKeywords() {
    return this._keywords;
  }

  /**
   * Bounds are checked here so the error names the range; with no nodes, index 0 fails with
   * [0..-1].
   */
  public com.qualara.execution.xml.Node getNode(final int index)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _nodeList.size()) {
      throw new IndexOutOfBoundsException("getNode: Index value '" + index + "' not in range [0.." + (_nodeList.size() - 1) + "]");
    }

    return (com.qualara.execution.xml.Node)_nodeList.get(index);
  }

  public com.qualara.execution.xml.Node[] getNode() {
    final int size = _nodeList.size();
    final com.qualara.execution.xml.Node[] mArray = new com.qualara.execution.xml.Node[size];
    return (com.qualara.execution.xml.Node[])_nodeList.toArray(mArray);
  }

  public int getNodeCount() {
    return _nodeList.size();
  }

  public com.qualara.execution.xml.Simple getSimple(final int index)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _simpleList.size()) {
      throw new IndexOutOfBoundsException("getSimple: Index value '" + index + "' not in range [0.." + (_simpleList.size() - 1) + "]");
    }

    return (com.qualara.execution.xml.Simple)_simpleList.get(index);
  }

  /**
   * For three Simple entries this returns a new array of length three in list order; changes to
   * the array do not reach the list.
   */
  public com.qualara.execution.xml.Simple[] getSimple() {
    final int size = _simpleList.size();
    final com.qualara.execution.xml.Simple[] mArray = new com.qualara.execution.xml.Simple[size];
    return (com.qualara.execution.xml.Simple[])_simpleList.toArray(mArray);
  }

  public int getSimpleCount() {
    return _simpleList.size();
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

  public void removeAllSimple() {
    _simpleList.clear();
  }

  /**
   * Removes only the first node equal to vNode and returns false if none matched.
   */
  public boolean removeNode(final com.qualara.execution.xml.Node vNode) {
    final boolean removed = _nodeList.remove(vNode);
    return removed;
  }

  public com.qualara.execution.xml.Node removeNodeAt(final int index) {
    final Object obj = _nodeList.remove(index);
    return (com.qualara.execution.xml.Node) obj;
  }

  public boolean removeSimple(final com.qualara.execution.xml.Simple vSimple) {
    final boolean removed = _simpleList.remove(vSimple);
    return removed;
  }

  /**
   * There is no bounds check of its own, so an out-of-range index raises the Vector's
   * ArrayIndexOutOfBoundsException.
   */
  public com.qualara.execution.xml.Simple removeSimpleAt(final int index) {
    final Object obj = _simpleList.remove(index);
    return (com.qualara.execution.xml.Simple) obj;
  }

  public void setDescriptionList(final com.qualara.execution.xml.DescriptionList descriptionList) {
    this._descriptionList = descriptionList;
  }

  public void setExpirationDate(final com.qualara.execution.xml.ExpirationDate expirationDate) {
    this._expirationDate = expirationDate;
  }

  public void setJobStepCustomProperties(final com.qualara.execution.xml.JobStepCustomProperties jobStepCustomProperties) {
    this._jobStepCustomProperties = jobStepCustomProperties;
  }

  public void setKeywords(final com.qualara.execution.xml.Keywords keywords) {
    this._keywords = keywords;
  }

  /**
   * Replaces a node only at an existing position; addNode is the way to grow the list.
   */
  public void setNode(final int index, final com.qualara.execution.xml.Node vNode)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _nodeList.size()) {
      throw new IndexOutOfBoundsException("setNode: Index value '" + index + "' not in range [0.." + (_nodeList.size() - 1) + "]");
    }

    _nodeList.set(index, vNode);
  }

  public void setNode(final com.qualara.execution.xml.Node[] vNodeArray) {
    //-- copy array
    _nodeList.clear();

    for (int i = 0; i < vNodeArray.length; i++) {
          _nodeList.add(vNodeArray[i]);
    }
  }

  public void setSimple(final int index, final com.qualara.execution.xml.Simple vSimple)
          throws java.lang.IndexOutOfBoundsException {
    //check bounds for index
    if (index < 0 || index >= _simpleList.size()) {
      throw new IndexOutOfBoundsException("setSimple: Index value '" + index + "' not in range [0.." + (_simpleList.size() - 1) + "]");
    }

    _simpleList.set(index, vSimple);
  }

  /**
   * Empties the list before copying, so afterwards it holds exactly the array's entries in order,
   * and a null array throws NullPointerException after the list is already cleared.
   */
  public void setSimple(final com.qualara.execution.xml.Simple[] vSimpleArray) {
    //-- copy array
    _simpleList.clear();

    for (int i = 0; i < vSimpleArray.length; i++) {
          _simpleList.add(vSimpleArray[i]);
    }
  }

  /**
   * Callers get a BaseparameterType and must cast to RepositoryMetaData to reach its lists.
   */
  public static com.qualara.execution.xml.BaseparameterType unmarshalRepositoryMetaData(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.BaseparameterType) org.exolab.castor.xml.Unmarshaller
            .unmarshal(com.qualara.execution.xml.RepositoryMetaData.class, reader);
  }

  /**
   * Each call makes its own Validator and checks this instance.
   */
  @Override
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

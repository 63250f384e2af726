/*
 * Models an XML choice in which one item carries one of thirteen kinds of parameter, Node among
 * them, so Node and NodeItem can nest into a tree. Each setter stores its argument in the matching
 * field and also in _choiceValue, so getChoiceValue returns whatever was set last, whatever its
 * kind. Setters never clear the other fields, so after setJdbc and then setOdbc both getJdbc and
 * getOdbc return values while getChoiceValue returns the Odbc.
 */
package com.qualara.execution.xml;

@Deprecated
public class NodeItem implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private Object _choiceValue;

  private PredictiveServer _predictiveServer;

  private Jdbc _jdbc;

  private Odbc _odbc;

  private Simple _simple;

  private Password _password;

  private Choice _choice;

  private Boolean _boolean;

  private RepositoryObject _repositoryObject;

  private Input _input;

  private Output _output;

  /**
   * Typing this field as Node lets an item hold a whole nested Node with its own items, which
   * makes the structure recursive.
   */
  private Node _node;

  private Keywords _keywords;

  private Topic _topic;

  //----------------/
  //- Constructors -/
  //----------------/

  public NodeItem() {
  }


  //-----------/
  //- Methods -/
  //-----------/

  public java.lang.Boolean getBoolean() {
    return this._boolean;
  }

  public com.qualara.execution.xml.Choice getChoice() {
    return this._choice;
  }

  /**
   * Returns the object from the most recent setter call, or null if none was made; it is also null
   * when that call passed null, even if an earlier setter stored a value.
   */
  public java.lang.Object getChoiceValue() {
    return this._choiceValue;
  }

  public com.qualara.execution.xml.Input getInput() {
    return this._input;
  }

  public com.qualara.execution.xml.Jdbc getJdbc() {
    return this._jdbc;
  }

  public com.qualara.execution.xml.Keywords getKeywords() {
    return this._keywords;
  }

  public com.qualara.execution.xml.Node getNode() {
    return this._node;
  }

  public com.qualara.execution.xml.Odbc getOdbc() {
    return this._odbc;
  }

  public com.qualara.execution.xml.Output getOutput() {
    return this._output;
  }

  public com.qualara.execution.xml.Password getPassword() {
    return this._password;
  }

  public com.qualara.execution.xml.PredictiveServer getPredictiveServer() {
    return this._predictiveServer;
  }

  public com.qualara.execution.xml.RepositoryObject getRepositoryObject() {
    return this._repositoryObject;
  }

  public com.qualara.execution.xml.Simple getSimple() {
    return this._simple;
  }

  public com.qualara.execution.xml.Topic getTopic() {
    return this._topic;
  }

  /**
   * The parameter name differs from the field so it does not shadow it; the second line reads the
   * field just assigned, so both fields end up holding the same Boolean.
   */
  public void setBoolean(final java.lang.Boolean _boolean_) {
    this._boolean = _boolean_;
    this._choiceValue = _boolean;
  }

  /**
   * Choice is stored like the other parameter kinds; it is distinct from _choiceValue, which
   * tracks whichever kind was set last.
   */
  public void setChoice(final com.qualara.execution.xml.Choice choice) {
    this._choice = choice;
    this._choiceValue = choice;
  }

  public void setInput(final com.qualara.execution.xml.Input input) {
    this._input = input;
    this._choiceValue = input;
  }

  public void setJdbc(final com.qualara.execution.xml.Jdbc jdbc) {
    this._jdbc = jdbc;
    this._choiceValue = jdbc;
  }

  public void setKeywords(final com.qualara.execution.xml.Keywords keywords) {
    this._keywords = keywords;
    this._choiceValue = keywords;
  }

  /**
   * Passing null clears _node and also sets _choiceValue to null, even if another kind was set
   * before.
   */
  public void setNode(final com.qualara.execution.xml.Node node) {
    this._node = node;
    this._choiceValue = node;
  }

  public void setOdbc(final com.qualara.execution.xml.Odbc odbc) {
    this._odbc = odbc;
    this._choiceValue = odbc;
  }

  public void setOutput(final com.qualara.execution.xml.Output output) {
    this._output = output;
    this._choiceValue = output;
  }

  public void setPassword(final com.qualara.execution.xml.Password password) {
    this._password = password;
    this._choiceValue = password;
  }

  public void setPredictiveServer(final com.qualara.execution.xml.PredictiveServer predictiveServer) {
    this._predictiveServer = predictiveServer;
    this._choiceValue = predictiveServer;
  }

  public void setRepositoryObject(final com.qualara.execution.xml.RepositoryObject repositoryObject) {
    this._repositoryObject = repositoryObject;
    this._choiceValue = repositoryObject;
  }

  public void setSimple(final com.qualara.execution.xml.Simple simple) {
    this._simple = simple;
    this._choiceValue = simple;
  }

  public void setTopic(final com.qualara.execution.xml.Topic topic) {
    this._topic = topic;
    this._choiceValue = topic;
  }
}

/*
 * Carries ODBC settings for a parameter as plain strings: a data source name and its default, a
 * user, a password and a table. It extends BaseparameterType and overrides marshal, validate and
 * isValid so that Castor works on this concrete class. unmarshalOdbc reads one from XML and
 * returns it typed as the base class.
 */
package com.qualara.execution.xml;

@Deprecated
public class Odbc extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.lang.String _table;

  private java.lang.String _dsnDefault;

  private java.lang.String _password;

  private java.lang.String _user;

  private java.lang.String _dsn;


  //----------------/
  //- Constructors -/
  //----------------/

  public Odbc() {
  }


  //-----------/
  //- Methods -/
  //-----------/

  public java.lang.String getDsn() {
    return this._dsn;
  }

  public java.lang.String getDsnDefault() {
    return this._dsnDefault;
  }

  public java.lang.String getPassword() {
    return this._password;
  }

  public java.lang.String getTable() {
    return this._table;
  }

  public java.lang.String getUser() {
    return this._user;
  }

  /**
   * Turns a ValidationException from validate into false; other exceptions pass through.
   */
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

  /**
   * Hands this object to Castor's static marshaller, which writes it as XML to out.
   */
  @Override
  public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, out);
  }

  @Override
  public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

    org.exolab.castor.xml.Marshaller.marshal(this, handler);
  }

  public void setDsn(final java.lang.String dsn) {
    this._dsn = dsn;
  }

  public void setDsnDefault(final java.lang.String dsnDefault) {
    this._dsnDefault = dsnDefault;
  }

  public void setPassword(final java.lang.String password) {
    this._password = password;
  }

  public void setTable(final java.lang.String table) {
    this._table = table;
  }

  public void setUser(final java.lang.String user) {
    this._user = user;
  }

  /**
   * The result is declared as BaseparameterType, so callers must cast to Odbc to reach getDsn and
   * the other accessors.
   */
  public static com.qualara.execution.xml.BaseparameterType unmarshalOdbc(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.BaseparameterType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.execution.xml.Odbc.class, reader);
  }

  /**
   * Creates a Validator on each call and checks this instance; nothing is kept between calls.
   */
  @Override
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

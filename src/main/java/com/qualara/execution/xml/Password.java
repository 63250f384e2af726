/*
 * Holds a password parameter as a value string, a default string and an encrypted flag, mapped to
 * XML through Castor. The flag follows the same pattern as in Output: setEncrypted stores the
 * value and marks it present, while deleteEncrypted clears only the mark. Marshalling and
 * validation are overridden to act on this class, and unmarshalPassword reads one from XML.
 */
package com.qualara.execution.xml;

@Deprecated
public class Password extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private boolean _encrypted = false;

  /**
   *       keeps track of state for field: _encrypted
   */
  private boolean _has_encrypted;

  private java.lang.String _default;

  private java.lang.String _value;

  //----------------/
  //- Constructors -/
  //----------------/

  public Password() {
  }


  //-----------/
  //- Methods -/
  //-----------/

  public void deleteEncrypted()
  {
    // Only the presence mark is cleared; _encrypted keeps its last value, so isEncrypted can still
    // return true afterwards.
    this._has_encrypted= false;
  }

  public java.lang.String getDefault() {
    return this._default;
  }

  public boolean getEncrypted()
  {
    return this._encrypted;
  }

  public java.lang.String getValue() {
    return this._value;
  }

  /**
   * Returns false until setEncrypted is called, even though the field already reads false by
   * default.
   */
  public boolean hasEncrypted()
  {
    return this._has_encrypted;
  }

  public boolean isEncrypted()
  {
    return this._encrypted;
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

  public void setDefault(final java.lang.String _default) {
    this._default = _default;
  }

  /**
   * Calling this with false still marks the field as set.
   */
  public void setEncrypted(final boolean encrypted)
  {
    this._encrypted = encrypted;
    this._has_encrypted = true;
  }

  public void setValue(final java.lang.String value) {
    this._value = value;
  }

  /**
   * Returns the base type; cast to Password to reach getValue, getDefault or the encrypted flag.
   */
  public static com.qualara.execution.xml.BaseparameterType unmarshalPassword(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.BaseparameterType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.execution.xml.Password.class, reader);
  }

  @Override
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

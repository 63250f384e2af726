/*
 * Stores a parameter made of a value string and a default string, with Castor marshalling,
 * validation and unmarshalling overridden for this class. Neither setter checks its argument, so
 * null or empty strings are kept exactly as given.
 */
package com.qualara.execution.xml;

@Deprecated
public class PredictiveServer extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable
{

  //--------------------------/
  //- Class/Member Variables -/
  //--------------------------/

  private java.lang.String _default;

  private java.lang.String _value;

  //----------------/
  //- Constructors -/
  //----------------/

  public PredictiveServer() {
  }

  //-----------/
  //- Methods -/
  //-----------/

  public java.lang.String getDefault() {
    return this._default;
  }

  public java.lang.String getValue() {
    return this._value;
  }

  /**
   * Maps a ValidationException from validate to false; other exceptions are not caught.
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

  public void setValue(final java.lang.String value) {
    this._value = value;
  }

  /**
   * The result is cast to BaseparameterType, so callers must cast again to PredictiveServer to
   * read the value or default.
   */
  public static com.qualara.execution.xml.BaseparameterType unmarshalPredictiveServer(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (com.qualara.execution.xml.BaseparameterType) org.exolab.castor.xml.Unmarshaller
            .unmarshal(com.qualara.execution.xml.PredictiveServer.class, reader);
  }

  /**
   * Builds a fresh Validator on each call and checks this instance.
   */
  @Override
  public void validate() throws org.exolab.castor.xml.ValidationException {
    final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}

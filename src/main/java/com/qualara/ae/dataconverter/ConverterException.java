/*
 * Carries a localized LocMsg plus an optional cause text and/or underlying throwable, passing each
 * combination straight to LocException; DataConverter throws it, undeclared, when a value cannot
 * be converted.
 */
package com.qualara.ae.dataconverter;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class ConverterException extends LocException {

  public ConverterException(LocMsg locInfo)
  {
    super(locInfo);
  }

  public ConverterException(LocMsg locInfo, String cause, Throwable e)
  {
    super(locInfo, cause, e);
  }

  public ConverterException(LocMsg locInfo, String cause)
  {
    super(locInfo, cause);
  }

  public ConverterException(LocMsg locInfo, Throwable e)
  {
    super(locInfo, e);
  }

}

/*
 * Holds the requested visualization names and a map from each name to its parameter tuples, and
 * answers lookups against them. Parameter lookups fetch the tuple list for a name and parse it
 * with ParameterTuple.parse into a key-to-value map. The has and get methods turn a
 * NullPointerException into false or null, while the assert methods throw OutputMessageException
 * when a key is absent. Invalid and missing messages accumulate as comma-separated text.
 */
package com.qualara.ac.outputdeprecated.common.settings;

import static com.qualara.ac.outputdeprecated.common.ProcessStatus.process_status.extract_failed;

import com.qualara.ac.outputdeprecated.base.OutputSettingBase;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParameterTuple.ParameterKey;
import com.qualara.ac.outputdeprecated.common.ParameterTuple.ParameterValue;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutputSettings extends OutputSettingBase {

  private List<String> requestedWiz;
  /**
   * This stays null until setParameters is called. Until then the assert methods throw
   * NullPointerException, while the has and get methods return false or null.
   */
  private HashMap<String, List<ParameterTuple>> parameters;
  /**
   * Both messages start empty so the setters can test isEmpty to decide whether a comma separator
   * is needed.
   */
  private String invaliedMessage = "";
  private String missingMessage = "";

  public OutputSettings() {
    super();
  }
  
  public List<String> getRequestedWiz() {
    if (this.requestedWiz == null) {
      return null;
    }
  

    return this.requestedWiz;
  }

  public void setRequestedWiz(List<String> requestedWiz) {
    this.requestedWiz = requestedWiz;
  }

  public HashMap<String, List<ParameterTuple>> getParameters() {
    return parameters;
  }

  public void setParameters(HashMap<String, List<ParameterTuple>> parameters) {
    this.parameters = parameters;
  }

  /**
   * Compares the class part parsed from each requested name. For example, x.salesBar parses to
   * Sales, which matches className Sales. requestedWiz must be set before this is called.
   */
  public boolean isRequestedClassName(String className) {
    for (String requestedWizName : this.requestedWiz) {
      String request = ParameterNamesHelper.parserVizClass(requestedWizName);
      if (request.equals(className)) {
        return true;
      }
    }
    return false;
  }

  /**
   * An exact, case-sensitive match against the requested names.
   */
  public boolean isRequestedWiz(String wizName) {
    for (String requestedWizName : this.requestedWiz) {
      if (requestedWizName.equals(wizName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Verify with the sKey searching for attribute whether contain value in
   * providing parameters.
   * 
   * @param sKey the Specified wiz
   * @param key the parameter key
   * @param value parameter value
   * @return true - sKey contains value
   */
  public boolean hasValue(String sKey, ParameterKey key, ParameterValue value) {
    try {
      List<ParameterTuple> parameters = getParameters().get(sKey);
      Map<ParameterKey, Object> map = ParameterTuple.parse(parameters);
      if (map.containsKey(key)) {
        // The stored value is cast to Object[], and an element matches when it equals
        // value.toString().
        Object[] outputs = (Object[])map.get(key);
        for (Object output : outputs) {
          if (output.equals(value.toString())) {
            return true;
          }
        }
      }
    } catch (NullPointerException e) {
      return false;
    }
    return false;
  }

  /**
   * Verify wiz whether the <code>key</code> specified parameter exists in
   * object.
   * @param sKey the wiz name
   * @param key the parameter key
   * @return true - the key exist in wiz
   */
  public boolean hasParameterkey(String sKey, ParameterKey key) {
    try {
      List<ParameterTuple> parameters = getParameters().get(sKey);
      Map<ParameterKey, Object> map = ParameterTuple.parse(parameters);
      if (map.containsKey(key)) {
        return true;
      }
    } catch (NullPointerException e) {
      return false;
    }
    return false;
  }

  /**
   * Get parameter value
   * @param sKey the wiz name
   * @param key the parameter key
   * @return the parameter value
   */
  public Object getValue(String sKey, ParameterKey key) {
    try {
      List<ParameterTuple> parameters = getParameters().get(sKey);
      Map<ParameterKey, Object> map = ParameterTuple.parse(parameters);
      // Returns whatever parse stored for the key, or null when the key is absent.
      return map.get(key);
    } catch (NullPointerException e) {
      return null;
    }
  }
  
  /**
   * Records extract_failed with "missing:" plus the key on status before throwing, so the status
   * shows the failure even if the exception is caught. Unlike the has methods, this does not catch
   * NullPointerException.
   */
  public void parameterkeyExistAssert(String sKey, ParameterKey key, ProcessStatus status) {
    List<ParameterTuple> parameters = getParameters().get(sKey);
    Map<ParameterKey, Object> map = ParameterTuple.parse(parameters);
    if (map.containsKey(key)) {
      return;
    }
    status.setstatus(extract_failed, "missing:" + key);
    throw (new OutputMessageException(OutputMessages.Parameter_Missing, key,""));   
  }
  
  /**
   * Performs the same check as above without touching any status.
   */
  public void parameterkeyExistAssert(String sKey, ParameterKey key) {
    List<ParameterTuple> parameters = getParameters().get(sKey);
    Map<ParameterKey, Object> map = ParameterTuple.parse(parameters);
    if (map.containsKey(key)) {
      return;
    }

    throw (new OutputMessageException(OutputMessages.Parameter_Missing, key,""));
  }
  
  public String getInvalidMessage() {
    return invaliedMessage;
  }
 
  public void setInvalidMessage(String message) {
    // Appends with a comma separator; setting a then b gives "a, b".
    if (!invaliedMessage.isEmpty()) {
      invaliedMessage += ", ";
    }
    invaliedMessage += message;
  }
  public void setMissingMessage(String message) {
	    if (!missingMessage.isEmpty()) {
	        missingMessage += ", ";
	      }
	      missingMessage += message;
  }
  public String getMissingMessage() {
	    return missingMessage;
  }

  /**
   * Checks if this settings is valid.
   * 
   * @return <code>true</code> if this settings is valid, <code>false</code> if not
   */
  public boolean isValid() {
	return true;
  }

}

package com.qualara.ac.acjson;

import com.ibm.json.java.JSONObject;

/**
 * specifies mapping rule of Json Object to ac model object
 */
public interface ClassSwitch {
  /**
   * specifies mapping rule of Json Object to ac model object
   *
   * @param obj json object from user input
   * @return the class to instantiate for the json object
   */
  public Class<?> caseClass(JSONObject obj);
}

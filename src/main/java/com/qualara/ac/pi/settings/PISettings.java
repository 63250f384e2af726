/*
 * Holds four settings (mapper count, sort flag, random seed and facet type) with built-in
 * defaults, and overwrites them from the framework parameters in parseParameters. Getters return
 * whatever value is current, and setFacetType can change the facet type afterwards.
 */
package com.qualara.ac.pi.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

/**
 * This class is used to parse the FA supported parameter
 *
 */
public class PISettings {
  private static final Logger log = Logger.getLogger(PISettings.class);
  
  /**
   * These defaults apply only until parseParameters succeeds in reading each key.
   */
  private int numOfMappers = 1;
  private boolean isSortData = true;
  private int randomSeed = 12345;
  private String facetType = "Mapper";
  
  
  /**
   * Parse the FA parameters
   * @param parameters FA parameters
   */
  public void parseParameters(Parameters parameters) {
    log.debug("[pi pisettings] parseParameters() Enter");

    // Keys are read one after another, so if one fails, the settings read before it keep their new
    // values and the rest keep their old ones.
    try {
      ParamParser parser = ParamParser.getParser(parameters);
      
      numOfMappers = parser.getInt("NumberOfMappers");
      isSortData = parser.getBool("IsSortData");
      randomSeed = parser.getInt("RandomSeed");
      facetType = parser.getString("FacetType");

    } catch (Exception e) {
      if (log.isDebugEnabled()) {
        log.debug("[pi pisettings] parseParameters() Failed to parse parameters." + e);
      }
      
      // Any failure from the parser, of any exception type, surfaces as an ACException carrying
      // FailToParseSettings.
      throw new ACException(e, Messages.FailToParseSettings);
    }
    
    log.debug("[pi pisettings] parseParameters() Exit");
  }
  
  public int getNumOfMappers() {
    return this.numOfMappers;
  }
  
  public boolean getSortingFlag() {
    return this.isSortData;
  }
  
  public int getRandomeSeed() {
    return this.randomSeed;
  }
  
  public String getFacetType() {
    return this.facetType;
  }
  
  public void setFacetType(String type) {
    this.facetType = type;
  }

}

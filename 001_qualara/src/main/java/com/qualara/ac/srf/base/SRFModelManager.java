package com.qualara.ac.srf.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holder of SRF settings, variables, job type, shared info and trees.
 */
public class SRFModelManager {
  /**
   * Algorithm settings.
   */
  private SRFSettings settings = null;

  /**
   * Variable info mapping.
   */
  private VarList varList = null;

  /**
   * Shared logger for this class.
   */
  private static final Logger log = LogManager.getLogger(SRFModelManager.class);

  /**
   * Job type.
   */
  private MapReduceJob jobType = MapReduceJob.UNKNOWN;
  
  /**
   * Info shared across the job, set by the caller and null until then.
   */
  private SRFInfo sharedInfo = null;
  
  /**
   * Trees of the forest, stored as given with no copy, so changes to the caller's list show
   * through here.
   */
  private List<RFTree> model;

  /**
   * Create an SRF model manager with the given settings and variables.
   */
  public SRFModelManager(SRFSettings settings, VarList vList) {
    // Settings and variables are kept by reference as supplied.
    this.settings = settings;
    this.varList = vList;
  }

  /**
   * Create an empty SRF model manager.
   */
  public SRFModelManager() {
  }

  public SRFSettings getSettings() {
    return settings;
  }

  public void setSettings(SRFSettings settings) {
    this.settings = settings;
  }

  public VarList getVarList() {
    return varList;
  }

  public void setVarList(VarList varList) {
    this.varList = varList;
  }

  /**
   * Get job type of current job (Mapper/Reducer).
   */
  public MapReduceJob getJobType() {
    return jobType;
  }

  /**
   * Set the job type of current job (Mapper/Reducer).
   */
  public void setJobType(MapReduceJob jobType) {
    this.jobType = jobType;
  }

  public SRFInfo getSharedInfo() {
    return sharedInfo;
  }

  public void setSharedInfo(SRFInfo info) {
    this.sharedInfo = info;
  }

  /**
   * Returns null until setModels is called.
   */
  public List<RFTree> getModels() {
    return model;
  }

  public void setModels(List<RFTree> models) {
    this.model = models;
  }
}

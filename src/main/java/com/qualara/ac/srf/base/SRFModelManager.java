/*
 * Mutable holder passed between srf stages, carrying settings, variable list, job type, shared
 * summary info and the built trees. It has no logic of its own, and every field can be replaced
 * through its setter at any time.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;

import java.util.List;

import org.apache.log4j.Logger;

public class SRFModelManager {
    private SRFSettings settings = null;

    private VarList varList = null;

    private static final Logger log = Logger.getLogger(SRFModelManager.class);

    /**
     * Stays UNKNOWN until setJobType is called.
     */
    private MapReduceJob jobType = MapReduceJob.UNKNOWN;

    private SRFInfo sharedInfo = null;

    /**
     * Null until setModels; getModels returns the stored list itself, so changes through it are
     * visible to every holder of this manager.
     */
    private List<RFTree> model;

    public SRFModelManager(SRFSettings settings, VarList vList) {
        this.settings = settings;
        this.varList = vList;
    }

    // settings and variable list are set later through the setters
    public SRFModelManager() {
    };

    public SRFSettings getSettings() {
        return this.settings;
    }

    public void setSettings(SRFSettings settings) {
        this.settings = settings;
    }

    public VarList getVarList() {
        return this.varList;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public MapReduceJob getJobType() {
        return this.jobType;
    }

    public void setJobType(MapReduceJob jobType) {
        this.jobType = jobType;
    }

    public SRFInfo getSharedInfo() {
        return this.sharedInfo;
    }

    public void setSharedInfo(SRFInfo info) {
        this.sharedInfo = info;
    }

    public List<RFTree> getModels() {
        return this.model;
    }

    public void setModels(List<RFTree> models) {
        this.model = models;
    }
}

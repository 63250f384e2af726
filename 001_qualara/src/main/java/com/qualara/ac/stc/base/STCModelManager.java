package com.qualara.ac.stc.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stc.settings.STCSettings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @ingroup SpaceTimeClustering
 *
 * This class manages all STC models. Each model corresponds to a clustering solution with a fixed number of clusters.
 *
 */
public class STCModelManager {
    private STCSettings settings = null; // The parameters required to initialize the manager
    private VarList varList = null; // The whole varList for the model
    private static final Logger log = LogManager.getLogger(STCModelManager.class);
    private MapReduceJob jobType = MapReduceJob.PREPARE;
    /**
     * One STCInfo shared by every entry in models.
     */
    private STCInfo sharedInfo = null; // The shared information among all STC models
    /**
     * Each entry is one clustering solution with its own number of clusters.
     */
    private STCModel[] models = null; // The STC models with different number of clusters

    /**
     * Constructor.
     *
     * @param settings
     *            The STC settings.
     *
     * @param vList
     *            The whole varList for the model.
     */
    public STCModelManager(STCSettings settings, VarList vList) {
        this.settings = settings;
        this.varList = vList;
    }

    public STCSettings getSettings() {
        return settings;
    }

    public void setSettings(STCSettings settings) {
        this.settings = settings;
    }

    public VarList getVarList() {
        return varList;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public MapReduceJob getJobType() {
        return jobType;
    }

    public void setJobType(MapReduceJob jobType) {
        this.jobType = jobType;
    }

    public STCInfo getSharedInfo() {
        return sharedInfo;
    }

    public void setSharedInfo(STCInfo info) {
        this.sharedInfo = info;
    }

    public STCModel[] getModels() {
        return models;
    }

    public void setModels(STCModel[] models) {
        this.models = models;
    }

}

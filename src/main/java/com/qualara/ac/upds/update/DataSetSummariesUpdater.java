/*
 * Builds the output data model for the component. The constructor only stores the input model and
 * flag and wraps the container in a StatXMLHandler; all reading happens in updateDataSetSummaries.
 * That method parses the XML, then returns either a new model carrying the input's field formats,
 * groups and fields plus the parsed summaries and record counts, or the input model itself.
 */
package com.qualara.ac.upds.update;

import com.qualara.ac.upds.UpdateDatasetSummariesComponent;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataSetSummariesUpdater {

    private final static Logger log = LogManager.getLogger(UpdateDatasetSummariesComponent.class);
    private boolean ifUpdateAllSummaries = true;
    private StatXMLHandler statxmlHandler = null;
    private DatasetSummaries datasetSummaries = null;
    private RecordCounts recordCounts = null;
    
    private DataModel dataModel = null;

    public DataSetSummariesUpdater(ComponentContext context, DataModel dataModel, ReadableContainer inputContainer,  boolean updateFlag) {
        this.dataModel = dataModel;
        this.statxmlHandler = new StatXMLHandler(context, inputContainer);
        this.ifUpdateAllSummaries = updateFlag;
    }
    
    /**
     * update datasetSummaries in DataModel
     */
    public DataModel updateDataSetSummaries(){
        log.debug("[upds updater] updateDataSetSummaries()");
        statxmlHandler.handler();
        this.datasetSummaries = statxmlHandler.getDatasetSummaries();
        this.recordCounts = statxmlHandler.getRecordCounts();
        
        if(this.datasetSummaries != null){
            if(this.ifUpdateAllSummaries){
                // The anonymous subclass assigns inherited fields in an instance initializer;
                // DataSetSummariesUpdater.this is needed for recordCounts because the inherited
                // field of the same name would otherwise shadow the updater's.
                DataModel updatedDataModel = new DataModel(){ 
                    {
                        fieldFormats = dataModel.getFieldFormats();
                        fieldGroups = dataModel.getFieldGroups();
                        fields = dataModel.getFields();
                        recordCounts = DataSetSummariesUpdater.this.recordCounts;
                        dataSummaries = DataSetSummariesUpdater.this.datasetSummaries;
                    }
                };
                return updatedDataModel;
            } else {
                return dataModel;
            }
        } else {
            return dataModel;
        }
    }
}

/*
 * Parses STC settings from the job parameters and data model, then wraps the given record source
 * in a filtering iterator that the output channel reads. The model and settings are kept so a
 * replacement source is filtered the same way, and the channel name can be changed before a
 * channel is requested.
 */
package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.utils.STCFilterRecordIterator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

public class InitCompMapper {
    private STCFilterRecordIterator iter;
    private DataModel dataModel;
    private STCSettings settings;
    /**
     * Default channel name, used unless setOutputChannelName is given a non-blank one.
     */
    private String outputChannelName = "mapResultsChannel";

    public InitCompMapper(Parameters parameters, DataModel dataModel, RecordIterator recordIterator) {
        STCSettings settings = new STCSettings();
        VarList varList = VarListHelper.createVarList(dataModel, parameters);
        // Parsing runs before the iterator is built, so the iterator receives settings already
        // filled from the parameters.
        settings.parseAndValidation(parameters, varList, dataModel);
        this.dataModel = dataModel;
        this.settings = settings;
        this.iter = new STCFilterRecordIterator(recordIterator, dataModel, settings);
    }

    /**
     * Wraps a new source with the stored model and settings so the filtering matches the
     * constructor's.
     */
    public void setRecordIterator(RecordIterator recordIterator) {
        this.iter = new STCFilterRecordIterator(recordIterator, this.dataModel, this.settings);
    }

    public RecordChannel getOutputRecordChannel() {
        // Each call makes a new channel over the current iterator, so a channel taken before
        // setRecordIterator keeps reading the old one.
        return new InitOutputRecordChannel(this.outputChannelName, this.iter);
    }

    public void setOutputChannelName(String outputChannelName) {
        // A null or blank name keeps the current channel name.
        if (outputChannelName != null && !outputChannelName.trim().isEmpty())
            this.outputChannelName = outputChannelName;
    }
}

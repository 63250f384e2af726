/*
 * Map-side pass-through for PPM scoring: setInputData builds the record channels from the
 * framework's builder, and getRecordChannels returns them unchanged, so records reach the next
 * stage as they arrived. init, setInputContainers, cancel and release only log. PPMScorePlan's map
 * stream refers to this component as "score_mapper" in module "ppm".
 */
package com.qualara.ac.ppmscore;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.ppmscore.settings.PPMScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMScoreMapComponent implements AnalyticComponent, RecordProducer {
    private final static Logger log = LogManager.getLogger(PPMScoreMapComponent.class);
    /**
     * Stays null until setInputData runs.
     */
    private Traversable<RecordChannel> recordChannels = null;

    public ComponentDescriptor getDescriptor() {
        log.debug("getDescriptor");
        return new ACComponentDescriptor("ppm", "score_mapper",
                "mapper component of PPMScore engine", PPMScoreSupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        log.info("init");

    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
        log.info("setInputContainers");

    }

    public void setInputData(TraversableBuilder<RecordChannel> recordBuilder) {
        log.debug("setInputData");
        // Built once from the builder; a later call replaces the earlier channels.
        recordChannels = recordBuilder.build();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("getRecordChannels");
        // Returns null if setInputData has not been called yet.
        return recordChannels;

    }

    public void cancel() {
        log.debug("cancel");

    }

    public void release() {
        log.debug("release");

    }
}

/*
 * Iterative director for parametric distribution fitting. init builds a VarList from the data
 * model, parses parameters into PDFSettings, and creates a PDFController, which then supplies each
 * execution plan. After each pass, postAnalyze hands the first reducer result to the controller
 * and copies the controller's state; once that state is Finished it exports, and finished() then
 * reports true to stop iterating. setDataModel must come before init, and init before
 * getExecutionPlan, because the controller is created from the data model. The outputContainers
 * list is passed to the controller and also read by getContainerChannel.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramdistfit.mr.PDFController;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PDFDirector implements IterativeExecutionDirector, DataModelConsumer,
        ContainerProducerDirector
{
    private static final Logger log = Logger.getLogger(PDFDirector.class);

    private Parameters parameters = null;
    private DataModel dataModel = null;
    private DirectorContext context = null;
    private State state = State.Loaded;

    private PDFSettings settings = new PDFSettings();
    private PDFController controller = null;
    /**
     * The same list instance goes to the controller in init and to each container iterator, so
     * containers present when iteration starts are the ones returned.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

    @Override
    public DirectorDescriptor getDescriptor()
    {
        return new ACDirectorDescriptor("lta", "pdf",
                "Director component of Parametric Distribution Fitting engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public ExecutionPlan getExecutionPlan()
    {
        // controller is only set by a successful init; before that this dereferences null.
        return this.controller.getExecutionPlan();
    }

    @Override
    public void init(Parameters parametersInput, DirectorContext context)
    {
        log.info("init");

        this.context = context;

        MutableParameters parameters = new MutableParameters(parametersInput);

        try
        {
            // Installed before VarList creation and parsing, so the singleton uses this context's
            // message service from the first step onward.
            SingletonMessageService.getInstance().setMessageService(context.getMessageService());

            // dataModel comes from setDataModel; if that was not called or passed null, it is null
            // here.
            VarList varList = VarListHelper.createVarList(dataModel, parameters);

            // Parse parameters
            PDFParameterParser parser = new PDFParameterParser();
            parser.parsePDF(settings, parameters, varList);

            this.controller = new PDFController(context.getContainerService(),
                    context.getMessageService(), this.outputContainers,
                    context.getApplicationInfo(), dataModel, this.settings, varList, parameters);

            // Initialized is what later lets postAnalyze process reducer output.
            this.state = State.Initialized;
        }
        catch (ACException e)
        {
            this.state = State.Failed;

            throw e;
        }
        catch (Exception e)
        {
            this.state = State.Failed;

            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults)
    {
        try
        {
            // In any other state, such as Failed or Finished, the incoming results are returned
            // unchanged and the controller is not called.
            if (this.state == State.Initialized)
            {
                RecordIterator reducerResultIterator = null;
                Iterator<Result> it = previousResults.iterator();
                // An empty result set is an error: the state becomes Failed and
                // RECORD_CHANNEL_ERROR is thrown, then rethrown by the ACException handler below.
                if (!it.hasNext())
                {
                    // Should not get here!
                    this.state = State.Failed;
                    log.error("no reducer result in postAnalyze()");
                    throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
                }
                else
                {
                    // Only the first reducer result is used.
                    Result result = it.next();
                    reducerResultIterator = RecordChannelHelper
                            .filterOutCustomRecordIteratorMultiChunks(result
                                    .asRecordChannel().getRecordIterator());
                }

                // The controller consumes this pass's reducer output and sets its own state;
                // copying that state decides whether finished() stops the iteration.
                controller.consumeReducerResults(reducerResultIterator);

                this.state = controller.getState();
                if (state == State.Finished)
                {
                    // Export runs only in the pass where the controller reports Finished.
                    controller.export();
                }
            }

            // The incoming results are returned as they are; this method only reads them.
            return previousResults;
        }
        catch (ACException e)
        {
            this.state = ACConstants.State.Failed;
            log.error("Error occured while post analyzing: " + e);

            throw e;
        }
        catch (Exception e)
        {
            // Both catch paths set Failed and log before throwing, so finished() stays false after
            // an error.
            this.state = ACConstants.State.Failed;
            log.error("Unknown error occured while post analyzing: " + e);

            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public ContainerChannel getContainerChannel()
    {
        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator()
            {
                return new ContainerIterator() {

                    // Each getContainerIterator call creates a fresh iterator and counter, so
                    // iteration starts over every time.
                    private Iterator<ReadableContainer> iter = outputContainers.iterator();
                    private int contIterCount = 0;

                    @Override
                    public boolean hasNext()
                    {
                        return iter.hasNext();
                    }

                    @Override
                    public ReadableContainer next()
                    {
                        contIterCount++;
                        return iter.next();
                    }

                    public float getProgress()
                    {
                        // Progress is estimated from the number of containers returned so far
                        switch (contIterCount)
                        {
                            case 0:
                                return 0;
                            case 1:
                                return .1f;
                            default:
                                return 1f;
                        }
                    }
                };
            }

            @Override
            public String getName()
            {
                return "pdfOutputContainerChannel";
            }
        };
    }

    @Override
    public void setDataModel(DataModel dataModel)
    {
        this.dataModel = dataModel;
        // A null model is only logged here; init still receives it.
        if (this.dataModel == null)
        {
            log.info("Input datamodel object is null");
        }
    }

    @Override
    public boolean finished()
    {
        // True only after postAnalyze copied a Finished state from the controller.
        return this.state == State.Finished;
    }

    /**
     * Only a hint: the actual stop is decided by finished().
     */
    public int getNumIterationsHint()
    {
        // PDF jobs are run in two passes
        return 2;
    }
}

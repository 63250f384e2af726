/*
 * Drives the srf scoring run. The framework hands the director its input containers through
 * setContainers and its data model through setDataModel. init then reads the PMML entry of each
 * input container into an SRFModelInfo, keeping the last one parsed. When the settings ask for it,
 * init also builds a ModelCapabilities container holding the score input and output data models
 * and a model-properties entry. getExecutionPlan passes settings, data model, segment count and
 * input channel to an SRFScorePlan, getContainerChannel exposes the built containers, and
 * postAnalyze ends the run after one iteration.
 */
package com.qualara.ac.srf.score;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.miningmodel.MiningModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.settings.ScoreSupportedParameters;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.score.base.SRFScorePlan;
import com.qualara.ac.srf.score.pmml.RandomForestModelPartialFactory;
import com.qualara.ac.srf.score.pmml.SRFModelInfo;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

public class SRFScoreDirector implements IterativeExecutionDirector, ContainerProducerDirector, DataModelConsumer, ContainerConsumerDirector {
    
	/**
	 * Taken from the partial model in createOutputContainer and written into the capabilities
	 * container.
	 */
	private DataModel scoreInputDataModel;
	private DataModel scoreOutputDataModel;

	/**
     * Execution context, used for e.g. requesting output containers.
     */
    private DirectorContext context;

    /**
     * Parameters of current analytic run.
     */
    private Parameters parameters;
	private ScoreSettings setting;
	private DataModel inputDataModel = null;
	/**
	 * Set by setContainers; init iterates it, so that call must come first.
	 */
	private ContainerChannel inputContainer;
    /**
     * State flag if execution completes in one iteration.
     */
	private boolean finished = false;

	/**
	 * Filled only by createOutputContainer; stays empty when neither output setting is on, so the
	 * output channel then yields no containers.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	/**
	 * Replaced for each input container in init, so it holds the last one parsed; init needs at
	 * least one container, since createOutputContainer and getExecutionPlan read it.
	 */
	private SRFModelInfo modelInfo;
	
    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor(
                SRFScoreConstants.SCORE_MODULE_ID,
                SRFScoreConstants.SCORE_DIRECTOR_ID,
                SRFScoreConstants.SCORE_DIRECTOR_DESCRIPTION,
                ScoreSupportedParameters.getSupportedParameters()
                );
    }

	@Override
    public ExecutionPlan getExecutionPlan() {
    	// Reads the segment count from modelInfo, so it is valid only after init.
    	ExecutionPlan plan = new SRFScorePlan(inputDataModel, parameters, setting, modelInfo.getnSegment(), inputContainer);
        return plan;
    }

	@Override
    public void init(Parameters parameters, DirectorContext directorContext) {
		this.parameters = parameters;
        this.context = directorContext;
		this.setting = new ScoreSettings(this.parameters);
		ContainerIterator it = inputContainer.getContainerIterator();
       
        while (it.hasNext()) {
        	ReadableContainer readCont = it.next();
            readCont.open();
            	// Looks the PMML entry up by the registered mime type, then by the literal type
            	// string.
            	ContainerReadEntry entry = readCont.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
            	if(entry == null) {
            		entry = readCont.getEntryByMimeType("application/vnd.spss.pmml+xml");
            	}
            	InputStream inputStream = entry.getData();
            	if (null == inputStream){
                	throw new ACException(ACMessages.XML_PARSE_ERROR);
                }
                
                modelInfo = new SRFModelInfo();
                // Fills modelInfo from the stream using the current settings; stream and container
                // are closed afterwards.
                RandomForestModelPartialFactory.parseModelInfo(inputStream, setting, modelInfo);
                IOUtils.close(inputStream);
            
             IOUtils.close(readCont);
        }
		// Runs after the loop, so the capabilities describe the last parsed model.
		createOutputContainer();
    }
	

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults result) {
    	// Setting the flag on the first postAnalyze makes the run end after one iteration.
    	finished = true;
        return result;
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
    	inputContainer = containerChannel;
    }

    @Override
    public void setDataModel(DataModel model) {
    	inputDataModel = model;
    }
    
	@Override
    public ContainerChannel getContainerChannel() {
        final ContainerChannel channel = new ContainerChannel() {
            public String getName() {
                return SRFScoreConstants.SCORING_OUTPUT_CONTAINER_CHANNEL_ID;
            }

            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    // Each call to getContainerIterator starts a fresh pass over outputContainers.
                    private Iterator<ReadableContainer> iter = outputContainers.iterator();
                    private int contIterCount = 0;

                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    public ReadableContainer next() {
                        contIterCount++;
                        return iter.next();
                    }

                    // Progress is 0 before any container is taken, 0.1 after the first and 1 after
                    // two or more.
                    public float getProgress() {
                        switch (contIterCount) {
                            case (0): return 0.f;
                            case (1): return 0.1f;
                            default: return 1.f;
                        }
                    }
                };
            }
        };

        return channel;
    }

    @Override
    public boolean finished() {
        return finished;
    }

	public int getNumIterationsHint() {
		return 0;
	}
    
	/**
	 * Writes an entry named id.xml with ModelProperties containing ModelTypesSummary containing
	 * Model. ensembleType is the algorithm name only for a MiningModel type, and hasSplits is true
	 * only for Ext_SplitModels. With no partial model, the fixed values none, false and UNKNOWN
	 * are written. Any failure is rethrown as an ACException with XML_EXPORT_ERROR.
	 */
	private void writeModelProp(WritableContainer writableContainer, String id) {		
		MiningModel model = modelInfo.getPartialModel();

		OutputStream os = writableContainer.createEntry(new ContainerEntry(
				(id + ".xml"),
				new MetaData(
						new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))));

		XMLStreamWriter xmlWriter;
		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(os);
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("ModelProperties");
			xmlWriter.writeStartElement("ModelTypesSummary");
			// Summary attributes are written while ModelTypesSummary is the open start tag, before
			// the Model child starts.
			if (model != null) {
				ModelType modelType = model.getType();
				Header header = model.getHeader();
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "ensembleType", modelType != ModelType.MiningModel ? "none" : model.getAlgorithmName());
				xmlWriter.writeAttribute("hasSplits", modelType == ModelType.Ext_SplitModels ? "true" : "false");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appName", header.getAppName());
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appVersion", header.getAppVersion());
				xmlWriter.writeStartElement("Model");
							String subType = model.getSubType();
							// A subType with a colon is split at its first colon, so a:b gives
							// modelType a and extendedModelType b; otherwise the whole string is
							// the modelType.
							int pos = subType.indexOf(':');
							if (pos != -1) {
								xmlWriter.writeAttribute("modelType", subType.substring(0, pos));
								xmlWriter.writeAttribute("extendedModelType", subType.substring(pos + 1));
							} else {
								xmlWriter.writeAttribute("modelType", subType);
							}
						xmlWriter.writeEndElement();
			} else {
				xmlWriter.writeAttribute("ensembleType", "none");
				xmlWriter.writeAttribute("hasSplits", "false");
				xmlWriter.writeStartElement("Model");
	            xmlWriter.writeAttribute("modelType", "UNKNOWN");
				xmlWriter.writeEndElement();
			}
			// Closes ModelTypesSummary, then ModelProperties.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			// The writer is closed before the entry stream it writes to.
			xmlWriter.close();
			os.close();
		}
		catch (Exception xmlFactExc) {
			throw new ACException(xmlFactExc, ACMessages.XML_EXPORT_ERROR);
        }
	}
	
	/**
	 * Needs modelInfo from init. The data models are captured whatever the settings, but the
	 * container is built only when isOutputContainer or isModelCapabilities is true. Its three
	 * entries are written in order, and it is closed before its readable view joins
	 * outputContainers. Any failure becomes an ACException with XML_EXPORT_ERROR.
	 */
	private void createOutputContainer() {
		MiningModel model = modelInfo.getPartialModel();
		scoreInputDataModel = model.getInputDataModel();
		scoreOutputDataModel = model.getOutputDataModel();
		if (setting.isOutputContainer() || setting.isModelCapabilities()) {
			WritableContainer writableContainer = context.getContainerService()
					.buildContainer("ModelCapabilities", new MetaData(
							new Tuple2("mime-type", (MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))));
            try{
				writableContainer.open();

				ScoreUtils.writeDataModel(writableContainer, scoreInputDataModel, "ScoreInputDataModel");
				ScoreUtils.writeDataModel(writableContainer, scoreOutputDataModel, "ScoreOutputDataModel");
				writeModelProp(writableContainer, "ScoreModelProp");
				writableContainer.close();
				outputContainers.add(writableContainer.asReadableContainer());
			} catch (Exception e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}
}

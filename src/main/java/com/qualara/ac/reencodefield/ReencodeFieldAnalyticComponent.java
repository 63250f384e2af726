/*
 * Rewrites the category encodings of selected fields in a record stream. init supplies the context
 * and parameters. setInputContainers loads a data model from the readable containers of the first
 * container channel and keys each by container name, and setInputData takes the first record
 * channel. getRecordChannels then builds a variable list from the input data model, parses the
 * settings, and builds the output variables in getMergedDataModel. It returns one output channel
 * that pairs the input records with the new data model, where nominal fields take the union of
 * categories from the named containers and ordinal and flag fields take category values from the
 * settings.
 */
package com.qualara.ac.reencodefield;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.reencodefield.base.ReencodeFieldUtils;
import com.qualara.ac.reencodefield.setting.ParameterParser;
import com.qualara.ac.reencodefield.setting.Settings;
import com.qualara.ac.reencodefield.setting.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReencodeFieldAnalyticComponent implements AnalyticComponent, DataModelConsumer, RecordProducer {

	private static final Logger log = LogManager.getLogger(ReencodeFieldAnalyticComponent.class);

	private ComponentContext context = null;

	private Parameters parameters = null;

	private Settings settings = new Settings();

	private List<DataModel> dataModelList = new ArrayList<DataModel>();

	private List<String> inputConNameList = new ArrayList<String>();

	/**
	 * Data model read from each container, keyed by container name; filled by setInputContainers
	 * and looked up in getMergedDataModel.
	 */
	private Map<String, DataModel> conNameDMMap = new HashMap<String, DataModel>();

	/**
	 * Variable lists only for the container names given in the settings, filled while those names
	 * are validated in getMergedDataModel.
	 */
	private Map<String, VarList> conNameVarListMap = new HashMap<>();

	/**
	 * Set by setDataModel when the framework supplies one; otherwise getRecordChannels takes it
	 * from the input record channel.
	 */
	private DataModel inputDataModel = null;

	private VarList inputDataVarList = null;

	private RecordChannel inputRecordChannel = null;

	/**
	 * Built by getMergedDataModel and compared with inputDataVarList before the output channel is
	 * created.
	 */
	private VarList outputVarList = null;

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("+");
		return new ACComponentDescriptor("ref",
				"ref_",
				"Reencode field engine",
				SupportedParameter.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

		// Only the first container channel is read; with none, the method returns without loading
		// any data model.
		Traversable<ContainerChannel> it = inputContainers.build();

		ContainerChannel inputContainer = null;

		// get first container
		if (it.hasNext()) {

			inputContainer = it.next();
		}

		if (inputContainer == null) {
			return;
		}

		// get container iterator and open all readable containers
		ContainerIterator conItor = inputContainer.getContainerIterator();

		while (conItor.hasNext()) {
			ReadableContainer readCont = (ReadableContainer) conItor.next();

			// Each container is opened before its metadata and entries are read.
			readCont.open();

			log.info("Readable container name: " + readCont.getName());

			// print metadata
			MetaData metaData = readCont.getMetaData();
			log.debug("Readable container metadata: " + metaData);

			String mimeType = metaData.getAttribute("mime-type");
			// With no mime-type attribute the data model entry is found by its mime type, and a
			// container that itself has the data model mime type is read through the fixed
			// DataModel.xml entry; containers with any other mime type are skipped and never
			// registered by name.
			if (mimeType == null) { // search for datamodel
				InputStream dataModelStream = null;
				dataModelStream = readCont
						.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType())
						.getData();
				inputConNameList.add(readCont.getName());
				this.conNameDMMap.put(readCont.getName(),
						ReencodeFieldUtils.createDataModel(dataModelStream));

			} else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType())) {

				InputStream dataModelStream = null;
				dataModelStream = readCont.getEntry("DataModel.xml").getData();
				inputConNameList.add(readCont.getName());
				this.conNameDMMap.put(readCont.getName(),
						ReencodeFieldUtils.createDataModel(dataModelStream));

			}

		}

		if(this.inputConNameList.size() == 0) {
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

		Traversable<RecordChannel> it = inputData.build();
		// Only the first record channel is used, and having none fails here rather than later in
		// getRecordChannels.
		if (it.hasNext()) {
			inputRecordChannel = it.next();
		} else {
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
	}

	@Override
	public void release() {
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.inputDataModel = dataModel;
		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {

		// fall back to the data model of the input record channel
		if (this.inputDataModel == null) {
			this.inputDataModel = this.inputRecordChannel.getDataModel();
		}
		
		//create varlist for data
		this.inputDataVarList = VarListHelper.createVarList(this.inputDataModel, this.parameters);
		
		// Input whose data model fails the encoding check is rejected before any settings are
		// parsed.
		if (!ReencodeFieldUtils.isEncodedDataModel(inputDataModel, inputDataVarList)) {
			throw new ACException(ACMessages.METADATA_ERROR);
		}

		this.settings.setMessageService(new ACMessageService(this.context.getMessageService()));
		// Settings are parsed against the input variable list, so getMergedDataModel can read the
		// field lists, container names and value maps from them.
		ParameterParser.parse(this.settings, this.parameters, this.inputDataVarList);

		DataModel dataModel = getMergedDataModel();

		// The rebuilt variable list must pass the utility's comparison with the input list, or no
		// output channel is created.
		if (!ReencodeFieldUtils.hasSameVariable(this.inputDataVarList, this.outputVarList)) {
			throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
		}
		log.info(dataModel.toXmlString());

		return AFUtils.toTraversable(new RecordChannel[] { ReencodeFieldUtils.createOutputRecordChannel(this.inputRecordChannel,
				inputDataVarList, outputVarList, dataModel) });
	}

	private DataModel getMergedDataModel() {

		DataModel mergedDataModel = null;
		// Built again from the input data model; the output variables below are clones of its
		// entries.
		VarList basedVarList = VarListHelper.createVarList(this.inputDataModel, this.parameters);
		List<String> validConNameList = new ArrayList<>();

		// Container models are needed only when the nominal check passes; then every container
		// name in the settings must have been loaded, and an empty list of names is also an error.
		if (ReencodeFieldUtils.isIncludeNominalVar(basedVarList, settings.getReencodeFileNameList())) {

			for (String conName : this.settings.getContainerNameList()) {
				if (this.inputConNameList.contains(conName)) {

					validConNameList.add(conName);
					VarList varList = VarListHelper.createVarList(this.conNameDMMap.get(conName),
							this.parameters);
					conNameVarListMap.put(conName, varList);
				} else {
					throw new ACException(ACMessages.METADATA_ERROR);
				}
			}
			if (validConNameList.size() == 0) {
				throw new ACException(ACMessages.METADATA_ERROR);
			}

		}
		this.outputVarList = new VarList();
		List<String> reencodeFieldList = this.settings.getReencodeFileNameList();
		// Output order follows the input variables; fields not listed for re-encoding, and listed
		// fields of other measure levels, are added as unchanged clones.
		for (Variable var : basedVarList) {
			if (reencodeFieldList.contains(var.getName())) {
				if (var.getMeasureLevel() == MeasureLevel.Nominal) {

					Variable newVar = var.clone();
					List<DataVal> categoricalVals = new ArrayList<DataVal>();
					List<Variable> mergeVarList = new ArrayList<>();

					// Gathers the same-named nominal variable from each validated container; if
					// the container block above was skipped, validConNameList is empty and this
					// field ends in METADATA_ERROR.
					for (String conName : validConNameList) {
						VarList varList = this.conNameVarListMap.get(conName);
						Variable tmpVar = varList.getVar(var.getName());
						if (tmpVar != null && tmpVar.isNominal()) {
							mergeVarList.add(tmpVar);
						}
					}

					// Categories from every matching container variable are added to one list, in
					// container order, to form the new encoder; a field found as nominal in no
					// container is an error.
					if (mergeVarList.size() > 0) {

						for (Variable mergeVar : mergeVarList) {
							ReencodeFieldUtils.addCategoricalVal(mergeVar, categoricalVals);
						}

						Encoder newEncoder = new CategoricalEncoder(categoricalVals);
						newVar.setEncoder(newEncoder);
						this.outputVarList.addVar(newVar);

					} else {
						throw new ACException(ACMessages.METADATA_ERROR);
					}
				} else if (var.getMeasureLevel() == MeasureLevel.Ordinal) {
					Variable newVar = var.clone();
					// Ordinal categories come from the settings map keyed by field name, not from
					// the containers.
					List<DataVal> categoricalVals = ReencodeFieldUtils.getCategoricalVal(var,
							this.settings.getOrdinalValValues().get(var.getName()));
					Encoder newEncoder = new CategoricalEncoder(categoricalVals);
					newVar.setEncoder(newEncoder);
					this.outputVarList.addVar(newVar);
				} else if (var.getMeasureLevel() == MeasureLevel.Flag) {
					Variable newVar = var.clone();
					List<DataVal> categoricalVals = ReencodeFieldUtils.getCategoricalVal(var,
							this.settings.getFlagValValues().get(var.getName()));
					Encoder newEncoder = new CategoricalEncoder(categoricalVals);
					// A flag field keeps the true value of its original encoder alongside the new
					// categories.
					newEncoder.setTrueValue(var.getEncoder().getTrueValue());
					newVar.setEncoder(newEncoder);
					this.outputVarList.addVar(newVar);
				} else {
					this.outputVarList.addVar(var.clone());
				}
			} else {
				this.outputVarList.addVar(var.clone());
			}
		}
		// The output data model is built from the new variable list alone, and getRecordChannels
		// returns it with the output channel.
		mergedDataModel = ReencodeFieldUtils.buildOutputDataModel(outputVarList);
		return mergedDataModel;
	}
}

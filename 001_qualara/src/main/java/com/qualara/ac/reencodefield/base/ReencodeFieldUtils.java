/*
 * Turns categorical variables (nominal, ordinal and flag) into integer-coded fields for a
 * re-encoding step. createDataModel reads a data model from XML, and isEncodedDataModel and
 * hasSameVariable compare models and variable lists. buildOutputDataModel builds the output model,
 * passing each categorical variable through createEncodeField while other variables keep their own
 * field. createOutputRecordChannel then pairs that model with a ReencodeFieldIterator over the
 * input channel's records.
 */
package com.qualara.ac.reencodefield.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReencodeFieldUtils {

	private static final Logger log = LogManager.getLogger(ReencodeFieldUtils.class);

	/**
	 * Create DataModel
	 *
	 * @param inputStream
	 * @return
	 */
	public static DataModel createDataModel(InputStream inputStream) {
		DataModel dataModel = new DataModel();
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Entity references are reported as events instead of being expanded, and external
		// entities are not loaded while the model is read.
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = null;
		try {
			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
			dataModel.read(xmlReader);
		}
		catch (XMLStreamException e) {
			// A stream error while creating the reader or reading the model surfaces as an
			// ACException with the XML error message.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
		return dataModel;
	}

	/**
	 * Is return encoded dataModel
	 *
	 * @param dataModel
	 * @param varList
	 * @return
	 */
	public static boolean isEncodedDataModel(DataModel dataModel, VarList varList) {
		boolean ret = true;

		Fields fields = dataModel.getFields();

		// Returns false at the first field whose variable is nominal, ordinal or flag and has no
		// base field; a model with no fields, or whose categorical fields all have a base field,
		// yields true.
		for (int i = 0; i < fields.getNumberOfFields(); ++i) {
			if ((varList.getVar(fields.getField(i).getName()).isNominal()
			        || varList.getVar(fields.getField(i).getName()).isOrdinal()
			        || varList.getVar(fields.getField(i).getName()).isFlag()) && fields.getField(i).getBaseField() == null) {
				ret = false;
				break;
			}
		}

		return ret;
	}

	/**
	 * Is include nominal variable
	 *
	 * @param varList
	 * @return
	 */
	public static boolean isIncludeNominalVar(VarList varList) {
		boolean ret = false;

		// Stops at the first nominal variable; an empty list yields false.
		for (Variable var : varList) {
			if (var.isNominal()) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	/**
	 * Is include nominal variable
	 *
	 * @param varList
	 * @param reencodeFieldList
	 * @return
	 */
	public static boolean isIncludeNominalVar(VarList varList, List<String> reencodeFieldList) {
		boolean ret = false;

		// Only the named variables are checked, and every name is looked up even after a nominal
		// one is found; an empty name list yields false.
		for (String name : reencodeFieldList) {
			if (varList.getVar(name).isNominal()) {
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Has same variable between two varList
	 *
	 * @param basedVarList
	 * @param cmpVarList
	 * @return
	 */
	public static boolean hasSameVariable(VarList basedVarList, VarList cmpVarList) {
		boolean ret = true;

		/* Not compare label, role, description */
		if (cmpVarList.size() == basedVarList.size()) {
			for (Variable var : basedVarList) {
				Variable varCheck = cmpVarList.getVar(var.getName());
				if (varCheck == null || varCheck.getMeasureLevel() != var.getMeasureLevel() || varCheck.getStorage() != var.getStorage()) {
					ret = false;
					break;
				}
			}
		}
		else {
			ret = false;
		}

		return ret;
	}

	/**
	 * Build output DataModel
	 *
	 * @param varList
	 * @return
	 */
	public static DataModel buildOutputDataModel(VarList varList) {
		// An anonymous subclass fills the protected fields member in instance initializers, adding
		// one field per variable in list order.
		return new DataModel() {
			{
				fields = new Fields() {
					{
						for (int index = 0; index < varList.size(); ++index) {
							Variable var = varList.getVar(index);

							// Continuous variables keep their own field; nominal, ordinal and flag
							// variables get an integer-coded field from createEncodeField.
							if (!var.isNominal() && !var.isOrdinal() && !var.isFlag()) {
								addField(VarListHelper.createField(var));
							}
							else {
								addField(createEncodeField(var));
							}
						}
					}
				};
			}
		};
	}

	/**
	 * Send warning message
	 *
	 * @param messageService
	 * @param msgId
	 * @param params
	 */
	public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
		log.debug("warning");
		// Without a message service only the first debug entry is logged and no warning is sent.
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			log.debug("warning:" + msgId + ":" + Arrays.toString(params));
		}
	}

	/**
	 * Create encode field
	 *
	 * @param var
	 * @return
	 */
	private static Field createEncodeField(Variable var) {
		Encoder orgEncoder = var.getEncoder();

		// Changes go to the clone, leaving the original variable and its encoder as they were.
		Variable newVar = var.clone();
		newVar.setStorage(VariableStorage.Integer);

		/* Create new encoder */
		Encoder newEncoder = new CategoricalEncoder();

		List<String> labels = new ArrayList<String>(orgEncoder.getNumOfCategories());
		// Codes 0 to n-1 are registered in order and each is labelled with the original category's
		// text, so categories low and high become 0 labelled low and 1 labelled high.
		for (int i = 0; i < orgEncoder.getNumOfCategories(); ++i) {
			newEncoder.encode(new IntVal(i));
			labels.add(orgEncoder.decode(i).toString());
		}
		newEncoder.setValueLabels(labels);

		if (var.isFlag()) {
			int i;
			// The loop leaves i at the first category equal to the original true value; with
			// categories N and Y and true value Y, the new true value is IntVal 1.
			for (i = 0; i < orgEncoder.getNumOfCategories(); ++i) {
				if (orgEncoder.decode(i).equals(orgEncoder.getTrueValue())) {
					break;
				}
			}

			DataVal encodeTrueValue = new IntVal(i);
			newEncoder.setTrueValue(encodeTrueValue);
		}
		newVar.setEncoder(newEncoder);

		return VarListHelper.createField(newVar, var);
	}

	/**
	 * Create output RecordChannel
	 *
	 * @param inputRecordChannel
	 * @param inputVarList
	 * @param outputVarList
	 * @param outputDataModel
	 * @return
	 */
	public static RecordChannel createOutputRecordChannel(final RecordChannel inputRecordChannel, final VarList inputVarList, final VarList outputVarList,
	        final DataModel outputDataModel) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return outputDataModel;
			}

			@Override
			public String getName() {
				return "Reencode_record_channel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Each call wraps a new iterator from the input channel; the data model returned
				// above is the one passed in, not derived here.
				return new ReencodeFieldIterator(inputVarList, outputVarList, inputRecordChannel.getRecordIterator());
			}
		};
	}

	/**
	 * Add categorical value
	 *
	 * @param var
	 * @param categoricalVals
	 */
	public static void addCategoricalVal(Variable var, List<DataVal> categoricalVals) {
		int numOfCates = var.getEncoder().getNumOfCategories();
		// Decoded categories are appended in category order only when not already present by
		// equals, so calling this for several variables builds their union without duplicates.
		for (int i = 0; i < numOfCates; ++i) {
			DataVal dataVal = var.getEncoder().decode(i);

			if (!categoricalVals.contains(dataVal)) {
				categoricalVals.add(dataVal);
			}
		}
	}

	/**
	 * Get categorical values
	 * @param var
	 * @param categoricalStrVals
	 * @return
	 */
	public static List<DataVal> getCategoricalVal(Variable var, List<String> categoricalStrVals) {
		List<DataVal> categoricalVals = null;

		// A null string list gives null rather than an empty list; otherwise each string is
		// converted with the variable's storage, keeping order and duplicates.
		if (categoricalStrVals != null) {
			categoricalVals = new ArrayList<DataVal>();
			for (String val : categoricalStrVals) {
				DataVal dataVal = VarListHelper.toDataVal(val, var.getStorage());
				categoricalVals.add(dataVal);
			}
		}

		return categoricalVals;
	}
}

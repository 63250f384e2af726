/*
 * Static helpers that set up re-encoding. They read a data model from XML, compare variable lists,
 * and check whether a data model's categorical fields already carry base fields. They also build
 * an output data model whose categorical fields get integer-coded encoders, and wrap an input
 * record channel so that every iterator it hands out re-encodes records through
 * ReencodeFieldIterator.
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

import org.apache.log4j.Logger;

public class ReencodeFieldUtils {
	private static final Logger log = Logger
			.getLogger(ReencodeFieldUtils.class);

	/**
	 * create data model from XML input stream
	 * 
	 * @param inputStream
	 * @return
	 */
	public static DataModel createDataModel(InputStream inputStream) {
		DataModel dataModel = new DataModel();
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Entity references are left unexpanded and external entities unresolved while the stream
		// is read.
		factory.setProperty("javax.xml.stream.isReplacingEntityReferences",
				false);
		factory.setProperty("javax.xml.stream.isSupportingExternalEntities",
				false);
		XMLStreamReader xmlReader = null;
		try {
			xmlReader = factory
					.createXMLStreamReader(inputStream, "UTF-8");
			dataModel.read(xmlReader);
		} catch (XMLStreamException e) {
			// Any StAX read failure surfaces as an ACException carrying the cause.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
		return dataModel;
	}

	/**
	 * Returns false at the first field whose variable is nominal, ordinal or flag and has no base
	 * field; a model with no fields returns true. Every field name is looked up in varList.
	 */
	public static boolean isEncodedDataModel(DataModel dataModel,
			VarList varList) {
		boolean ret = true;
		Fields fields = dataModel.getFields();
		for (int i = 0; i < fields.getNumberOfFields(); i++) {
			if ((varList.getVar(fields.getField(i).getName()).isNominal()
					|| varList.getVar(fields.getField(i).getName()).isOrdinal() || varList
					.getVar(fields.getField(i).getName()).isFlag())
					&& fields.getField(i).getBaseField() == null) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * True as soon as one nominal variable is found; an empty list gives false.
	 */
	public static boolean isIncludeNominalVar(VarList varList) {
		boolean ret = false;
		for (Variable var : varList) {
			if (var.isNominal()) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * judgement reencode field list is include nominal var
	 * 
	 * @param varList
	 * @param reencodeFieldList
	 * @return
	 */
	public static boolean isIncludeNominalVar(VarList varList,
			List<String> reencodeFieldList) {
		// Checks every listed name without stopping early, but the result is the same as stopping
		// at the first nominal variable.
		boolean ret = false;
		for (String name : reencodeFieldList) {
			if (varList.getVar(name).isNominal()) {
				ret = true;
			}
		}
		return ret;
	}

	public static boolean hasSameVariable(VarList basedVarList,
			VarList cmpVarList) {
		boolean ret = true;
		// Equal sizes plus every based variable having a same-named match with equal measure level
		// and storage counts as the same variable set.
		if (cmpVarList.size() == basedVarList.size()) {
			for (Variable var : basedVarList) {
				Variable varCheck = cmpVarList.getVar(var.getName());
				if (varCheck == null
						|| varCheck.getMeasureLevel() != var.getMeasureLevel()
						|| varCheck.getStorage() != var.getStorage()) {
					ret = false;
					break;
				}
			}
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * build output data model by var list
	 * 
	 * @return
	 */
	public static DataModel buildOutputDataModel(final VarList varList) {
		// An anonymous DataModel subclass fills its fields in an instance initializer, one field
		// per variable in varList order; categorical variables go through createEncodeField.
		return new DataModel() {
			{
				this.fields = new Fields() {
					{
						for (int index = 0; index < varList.size(); index++) {
							Variable var = varList.getVar(index);
							if (!var.isNominal() && !var.isOrdinal()
									&& !var.isFlag()) {
								addField(VarListHelper.createField(var));
							} else {
								addField(createEncodeField(var));
							}
						}
					}
				};
			}
		};
	}

	public static void sendWarningMessage(ACMessageService messageService,
			LocMsgId msgId, Object... params) {
		log.debug("warning");
		// With no message service the warning is dropped and only the first debug line is logged.
		if (messageService != null) {
			messageService.sendWarningMessage(msgId, params);
			log.debug("warning:" + msgId + ":" + Arrays.toString(params));
		}
	}

	/**
	 * create encode field by var
	 * 
	 * @param var
	 * @return
	 */
	private static Field createEncodeField(Variable var) {
		Encoder orgEncoder = var.getEncoder();
		// Works on a clone with integer storage, so the input variable keeps its own encoder.
		Variable newVar = var.clone();
		newVar.setStorage(VariableStorage.Integer);
		Encoder newEncoder = new CategoricalEncoder();
		List<String> labels = new ArrayList<String>(
				orgEncoder.getNumOfCategories());
		// The new encoder is fed codes 0 to n-1 in order, each labelled with the original
		// category's text; for categories "low","high" the labels become "low","high" for codes 0
		// and 1.
		for (int i = 0; i < orgEncoder.getNumOfCategories(); i++) {
			newEncoder.encode(new IntVal(i));
			labels.add(orgEncoder.decode(i).toString());
		}
		newEncoder.setValueLabels(labels); // set value labels
		if (var.isFlag()) {
			// get flag value index
			int i;
			// Finds the first index whose decoded value equals the true value; with categories
			// "N","Y" and true value "Y" the loop stops at 1. If nothing matches, i ends at the
			// category count.
			for (i = 0; i < orgEncoder.getNumOfCategories()
					&& !orgEncoder.decode(i).equals(orgEncoder.getTrueValue()); i++)
				;
			DataVal encodeTrueValue = new IntVal(i);
			newEncoder.setTrueValue(encodeTrueValue);
		}
		newVar.setEncoder(newEncoder);
		// The original variable is passed alongside the new one when the field is created.
		return VarListHelper.createField(newVar, var);
	}

	/**
	 * create output record channel
	 * 
	 * @param inputRecordChannel
	 * @param inputVarList
	 * @param outputVarList
	 * @param outputDataModel
	 */
	public static RecordChannel createOutputRecordChannel(
			final RecordChannel inputRecordChannel,
			final VarList inputVarList, final VarList outputVarList,
			final DataModel outputDataModel) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return outputDataModel;
			}

			@Override
			public String getName() {
				return Constant.REENCODE_FIELD_RECORDCHANNEL;
			}

			@Override
			public RecordIterator getRecordIterator() {
				// Each call builds a new iterator over a fresh input iterator, so a channel can be
				// read more than once.
				return new ReencodeFieldIterator(inputVarList, outputVarList,
						inputRecordChannel.getRecordIterator());
			}
		};
	}

	/**
	 * add categorical value to list of var and value.
	 * 
	 * @param var
	 * @param categoricalVals
	 */
	public static void addCategoricalVal(Variable var,
			List<DataVal> categoricalVals) {
		// Appends each decoded category not already present, judged by equals, keeping the
		// existing order.
		int numOfCates = var.getEncoder().getNumOfCategories();
		for (int i = 0; i < numOfCates; i++) {
			DataVal dataVal = var.getEncoder().decode(i);
			if (!categoricalVals.contains(dataVal)) {
				categoricalVals.add(dataVal);
			}
		}
	}

	/**
	 * get list categoricalStrVals category value
	 * 
	 * @param var
	 * @param categoricalStrVals
	 * @return
	 */
	public static List<DataVal> getCategoricalVal(Variable var,
			List<String> categoricalStrVals) {
		List<DataVal> categoricalVals = null;
		// A null string list yields null rather than an empty list; each string is converted using
		// the variable's storage type.
		if (categoricalStrVals != null) {
			categoricalVals = new ArrayList<DataVal>();
			for (String val : categoricalStrVals) {
				DataVal dataVal = VarListHelper.toDataVal(val,
						var.getStorage());
				categoricalVals.add(dataVal);
			}
		}
		return categoricalVals;
	}
}

package com.qualara.ac.pmmlmerger.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.pmmlmerger.i18n.Messages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Class PMMLMergerWorker.
 */
public class PMMLMergerWorker
{
	private static final Logger LOGGER = LogManager.getLogger(PMMLMergerWorker.class);
	protected PMMLMergerReader transformationHelper = null;
	protected PMMLMergerReader modelHelper = null;
	protected PMMLMergerUtility mergeHelper = null;
	
	/**
	 * instantiation
	 */
	public PMMLMergerWorker()
	{
		mergeHelper = new PMMLMergerUtility();
	}
	
	/**
	 * create PMMLReader to read input PMML streams
	 */
	public boolean createPMMLReaders(InputStream transformationPMML, InputStream modelPMML)
	{
		transformationHelper = new PMMLMergerReader(transformationPMML);
		modelHelper = new PMMLMergerReader(modelPMML);

		return true;
	}
	
	/**
	 * start to execute PMML merge action
	 */
	public boolean mergePMML(InputStream transformationPMML, InputStream modelPMML, OutputStream mergePMML)
	{
		LOGGER.info("START: mergePMML");

		XMLStreamReader transformR = null;
		XMLStreamReader modelR = null;
		XMLStreamWriter mergerW = null;

		try {
			transformR = mergeHelper.makePMMLReader(transformationPMML);
			modelR = mergeHelper.makePMMLReader(modelPMML);

			// The two readers and their helpers are swapped together so each stream stays paired
			// with the helper that describes it; swapping only one would validate one document and
			// copy another.
			if (isNeedSwapPMMLHelpers(transformationHelper, modelHelper)) {
				XMLStreamReader swapR = modelR;
				PMMLMergerReader swapHelper = modelHelper;
				modelR = transformR;
				modelHelper = transformationHelper;
				transformR = swapR;
				transformationHelper = swapHelper;
			}

			// Validation runs after the swap, so an input pair given in reverse order is accepted
			// as long as exactly one side builds a DMG standard model.
			if (!isValidForTransformPMML(transformationHelper)) {
				LOGGER.error("isValidForTransformPMML() : PM_INVALID_TRANSFORM_ERR");
				throw new ACException(Messages.PM_INVALID_TRANSFORM_ERR);
			}

			if (!isValidForModelPMML(modelHelper)) {
				LOGGER.error("isValidForModelPMML() : PM_INVALID_MODELBUILD_ERR");
				throw new ACException(Messages.PM_INVALID_MODELBUILD_ERR);

			}

			mergerW = mergeHelper.makePMMLWriter(mergePMML);
			// The merged document takes its encoding and XML version from the model input.
			mergerW.writeStartDocument(modelR.getEncoding(), modelR.getVersion());
			// Without a TransformationDictionary there is nothing to merge, so the model input is
			// copied through unchanged.
			if (transformationHelper.hasTranforamtionDictionary()) {
				PMMLModelUsedFields usedFields = getModelUsedFields(transformationHelper, modelHelper);
				if (LOGGER.isDebugEnabled()) LOGGER.debug(usedFields.toString());

				// These four steps share one forward-only model reader and must run in this order:
				// header, DataDictionary, TransformationDictionary, then models. Each step resumes
				// where the previous one stopped.
				createMergeModelHeader(modelR, mergerW);
				createMergeModelDataDict(modelR, transformR, usedFields, mergerW);
				createMergeModelTranDict(modelR, modelHelper.hasTranforamtionDictionary(), transformR, usedFields, mergerW);
				createMergeModels(modelR, usedFields, mergerW);
			} else {
				cloneEntireBuildModel(modelR, mergerW);
			}

			mergerW.writeEndDocument();
			mergerW.flush();
			
		} catch (XMLStreamException ex) {
			throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
			
		} finally {
			try {
				if (transformR != null)
					transformR.close();
				if (modelR != null)
					modelR.close();
				if (mergerW != null)
					mergerW.close();
				
			} catch (XMLStreamException ex) {
				throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
			}
		}

		LOGGER.info("END: mergePMML");
		
		return true;

	}
	
	/** 
	* cache input PMML stream into memory. 
	*/
	protected ByteArrayInputStream cachePMMLintoBuffer(InputStream inPMMLstream)
	{
		ByteArrayInputStream byteInStream = null;
		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
		
		try {
			byte[] buffer = new byte[2048];
			int length = 0;
			/* Read/write will transfer bytes in above length */
			while ((length = inPMMLstream.read(buffer)) != -1) {
				byteOutStream.write(buffer, 0, length);
			}
			byteInStream = new ByteArrayInputStream(byteOutStream.toByteArray());

		} catch (IOException ex) {
			LOGGER.error("cachePMMLintoBuffer() : INTERNAL_ERROR");
			throw new ACException(ACMessages.INTERNAL_ERROR, ex);

		} finally {
			try {
				if (byteOutStream != null)
					byteOutStream.close();
				if (inPMMLstream != null)
					inPMMLstream.close();
			} catch (IOException ex) {
				// A close failure is reported as an export error, although this method only reads.
				throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
			}
		}
		
		return byteInStream;
	}
	
	/**
	* check if Transformation PMML file is valid or not. e.g.
	* 1. it must be compliance with PMML
	* 2. it must have DataDictionary
	* 3. it must not build any model which is one of DMG standards
	*/
	protected boolean isValidForTransformPMML(PMMLMergerReader helperOfTransform)
	{
		return (helperOfTransform.isPMML() && helperOfTransform.hasDataDictionary() 
					&& !helperOfTransform.isDMGStandModel());
	}
	
	/**
	* check if Model PMML file is valid or not. e.g.
	* 1. it must be compliance with PMML
	* 2. it must have DataDictionary
	* 3. it must build any DMG standard model
	*/
	protected boolean isValidForModelPMML(PMMLMergerReader helperOfModel)
	{
		return (helperOfModel.isPMML() && helperOfModel.hasDataDictionary() && helperOfModel.isDMGStandModel());
	}
	
	/**
	* check if two input PMML helpers have to be swapped or not. e.g.
	* to swap when the Transformation input builds a DMG standard model
	* and the ModelBuild input does not.
	*/
	protected boolean isNeedSwapPMMLHelpers(PMMLMergerReader helperOfTransform, PMMLMergerReader helperOfModel)
	{
		return (helperOfTransform.isDMGStandModel() && !helperOfModel.isDMGStandModel());
	}
	
	/**
	 * return a list of selected field names in Model & Transformation definitions. 
	 */
	protected PMMLModelUsedFields getModelUsedFields(PMMLMergerReader helperOfTransform, PMMLMergerReader helperOfModel)
	{
		return (new PMMLModelUsedFields(helperOfTransform, helperOfModel, mergeHelper));
	}
	
	/**
	 * create Header for merge model, 
	 * Header is copied directly from Model PMML file
	 */
	protected void createMergeModelHeader(XMLStreamReader reader, XMLStreamWriter writer)
	{
		int event = 0;
		boolean finish = false;
		
		try
		{
			while(!finish && reader.hasNext()) {
				
				event = reader.next();
				
				if (event == XMLStreamConstants.END_DOCUMENT) {
					finish = true;
					
				} else if (event == XMLStreamConstants.END_ELEMENT) {
					writer.writeEndElement();
					String name = reader.getLocalName();
					if (name.equals("Header")) finish = true;
					
				} else if (event == XMLStreamConstants.START_ELEMENT) {
					String name = reader.getLocalName();
					writer.writeStartElement(name);
					
					boolean writeURI = false;
					for (int i = 0; i < reader.getAttributeCount(); i++) {
						String local = reader.getAttributeName(i).getLocalPart();
						String URI = reader.getAttributeName(i).getNamespaceURI();
						String prefix = reader.getAttributeName(i).getPrefix();
						String value = reader.getAttributeValue(i);
						// Namespace declarations are written once per element. They are emitted
						// together with the first prefixed attribute, or after all attributes when
						// no attribute has a prefix.
						if (!prefix.isEmpty() && !URI.isEmpty()) {
							int cnt = writeURI ? 0 : reader.getNamespaceCount();
							writeURI = true;
							for (int j = 0; j < cnt; j++) {
								String prefix2 = reader.getNamespacePrefix(j);
								String URI2 = reader.getNamespaceURI(j);
								writer.writeNamespace(prefix2, URI2);
							}
							writer.writeAttribute(prefix + ":" + local, value);
						}else {
							writer.writeAttribute(local, value);
						}
					}
					if(!writeURI){
						int cnt = reader.getNamespaceCount();
						for (int j = 0; j < cnt; j++) {
							String prefix2 = reader.getNamespacePrefix(j);
							String URI2 = reader.getNamespaceURI(j);
							writer.writeNamespace(prefix2, URI2);
						}
					}
					
				} else if (event == XMLStreamConstants.CHARACTERS) {
					// Whitespace-only text is dropped, so indentation from the input is not
					// preserved.
					if (!reader.isWhiteSpace()){
						writer.writeCharacters(reader.getText());
					}
				}
			}
			
		} catch (XMLStreamException ex) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * create DataDictionary which is composed of used elements from Model and Transformation,
	 */
	protected void createMergeModelDataDict(XMLStreamReader modelReader, XMLStreamReader deReader, 
			PMMLModelUsedFields usedFields, XMLStreamWriter mergeWriter)
	{
		String dictTag = "DataDictionary";
		
		if (mergeHelper.locateElem(modelReader, dictTag) && mergeHelper.locateElem(deReader, dictTag)) {
			try {
				mergeWriter.writeStartElement(dictTag);
				
				mergeHelper.clonePartOfDataFields(modelReader, usedFields.getOriginalFieldsInModel(), 
						mergeWriter);// from ModelBuild
				mergeHelper.clonePartOfDataFields(deReader, usedFields.getOriginalFieldsInTransformation(), 
						mergeWriter);// from Transformation
				
				mergeWriter.writeEndElement();
				
			} catch (XMLStreamException ex) {
				throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
			}
		}
	}
	
	/**
	 * create TransformationDictionary which is composed of used elements from Model and Transformation,
	 */
	protected void createMergeModelTranDict(XMLStreamReader modelReader, boolean modelHasTF, XMLStreamReader deReader,
			PMMLModelUsedFields usedFields, XMLStreamWriter mergeWriter)
	{
		String dictTag = "TransformationDictionary";
		
		// Nothing is written unless the transformation input has its own dictionary. A model-side
		// TransformationDictionary is then skipped here, and createMergeModels copies it as
		// ordinary elements.
		if (mergeHelper.locateElem(deReader, dictTag)) {
			try {
				mergeWriter.writeStartElement(dictTag);
				
				mergeHelper.clonePartOfDerivedFields(deReader, usedFields.getDerivedFieldsInTransformation(), 
						mergeWriter);// from Transformation dictionary only
				
				if (modelHasTF) {
					// The model reader must sit directly before its TransformationDictionary.
					// nextTag consumes one tag even when the name does not match.
					int event = XMLHelper.nextTag(modelReader);
					if (event == XMLStreamConstants.START_ELEMENT) {
						String name = modelReader.getLocalName();
						if (name.equals(dictTag))
							mergeHelper.cloneTransformationDictionary(modelReader, mergeWriter);// from ModelBuild
					}
				}
				
				mergeWriter.writeEndElement();
				
			} catch (XMLStreamException ex) {
				throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
			}
		}
	}
	
	/**
	 * create Models from ModelBuild,
	 * MiningSchema will be modified according to used fields for model build
	 */
	protected void createMergeModels(XMLStreamReader reader, PMMLModelUsedFields usedFields, XMLStreamWriter writer)
	{
		int event = 0;
		boolean finish = false;

		try
		{
			while (!finish && reader.hasNext()) {
				
				event = reader.next();
				
				if (event == XMLStreamConstants.END_DOCUMENT) {
					finish = true;
					
				} else if (event == XMLStreamConstants.END_ELEMENT) {
					writer.writeEndElement();
					
				} else if (event == XMLStreamConstants.START_ELEMENT) {
					String name = reader.getLocalName();

					if (name.equals("MiningSchema")) 
						createMergeModelMiningSchema(reader, usedFields, writer);
					
					else {
						writer.writeStartElement(name);
						for (int i = 0; i < reader.getAttributeCount(); i++) 
							writer.writeAttribute(reader.getAttributeName(i).getLocalPart(), reader.getAttributeValue(i));
					}
					
				} else if (event == XMLStreamConstants.CHARACTERS) {
					if (!reader.isWhiteSpace()) writer.writeCharacters(reader.getText());
					
				}
			}
			
		} catch (XMLStreamException ex) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * find related original field if current mining field is derived by recursive way.
	 */
	protected String getRelatedOriginalField(String miningField, PMMLModelUsedFields usedFields)
	{
		String origField = "";
		
		ArrayList<String> relatedFields = usedFields.getMapOfDerivedFieldsToOriginalFields().get(miningField);
		if ((relatedFields != null) && !relatedFields.isEmpty()) {
			
			String curField = relatedFields.get(0);// always fetch first one
			
			if (usedFields.getOriginalFieldsInModel().contains(curField) || 
					usedFields.getOriginalFieldsInTransformation().contains(curField)) {
				origField = curField;
			} else {
				boolean stop = false;
				while (!stop){
					relatedFields = usedFields.getMapOfDerivedFieldsToOriginalFields().get(curField);
					if ((relatedFields != null) && !relatedFields.isEmpty()) {

						curField = relatedFields.get(0);// always fetch first one
						
						if (usedFields.getOriginalFieldsInModel().contains(curField) || 
								usedFields.getOriginalFieldsInTransformation().contains(curField)) {
							origField = curField;
							stop = true;
						}
					} else {
						stop = true;
					}
				}
			}
		}
		
		return origField;
	}
	
	/**
	 * refactor MiningSchema according to used fields,
	 * MiningSchema will be recomposed but will keep extension data.
	 */
	protected void createMergeModelMiningSchema(XMLStreamReader reader, PMMLModelUsedFields usedFields, XMLStreamWriter writer)
	{
		int targetIndex = -1;// index of the predicted field in origFields
		ArrayList<String> origFields = new ArrayList<String>();// mining fields that can be found directly from original fields(recursive)
		ArrayList<ArrayList<String>> relatedFieldNames = new ArrayList<ArrayList<String>>();// MiningField' attribute names
		ArrayList<ArrayList<String>> relatedFieldValues = new ArrayList<ArrayList<String>>();// MiningField' attribute values
		
		ArrayList<String> copyMiningFields = new ArrayList<String>();// mining fields that are not derived fields in the model
		ArrayList<ArrayList<String>> copyFieldNames = new ArrayList<ArrayList<String>>();// MiningField' attribute names
		ArrayList<ArrayList<String>> copyFieldValues = new ArrayList<ArrayList<String>>();// MiningField' attribute values
		
		int event = 0;
		boolean finish = false;
		boolean copyMF = false;

		try 
		{
			writer.writeStartElement("MiningSchema");
			
			while(!finish && reader.hasNext()) {
				
				event = reader.next();
				
				if (event == XMLStreamConstants.END_ELEMENT) {
					String name = reader.getLocalName();
					
					if (name.equals("MiningSchema")) {
			
						mergeHelper.createMiningSchemaExt(relatedFieldNames, relatedFieldValues, writer);
						
						mergeHelper.createMiningFields(copyFieldNames, copyFieldValues, writer);

						mergeHelper.appendMiningFields(copyMiningFields, usedFields.getDerivedFieldsInModel(),
								usedFields.getMapOfDerivedFieldsToOriginalFields(), targetIndex, origFields, writer);
						
						writer.writeEndElement();
						finish = true;
					}
					
				} else if (event == XMLStreamConstants.START_ELEMENT) {
					String name = reader.getLocalName();
					
					if (name.equals("MiningField")) {
						copyMF = true;
						String miningField = null;
						boolean isPredicted = false;
						
						// fresh lists to fetch all attributes for current miningField
						ArrayList<String> attNames = new ArrayList<String>();
						ArrayList<String> attValues = new ArrayList<String>();
						
						for (int i = 0; i < reader.getAttributeCount(); i++) {
							String attName = reader.getAttributeName(i).getLocalPart();
							attNames.add(attName);
							
							String attValue = reader.getAttributeValue(i);
							attValues.add(attValue);
							
							if (attName.equals("name")) 
								miningField = attValue;
							else if (attName.equals("usageType") && attValue.equals("predicted"))
								isPredicted = true;
						}
						
						String origField = null;
						// not a derived field
						if (!usedFields.getDerivedFieldsInModel().contains(miningField)) {
							// a copy field
							copyMF = true;
							copyMiningFields.add(miningField);
						} else {
							origField = getRelatedOriginalField(miningField, usedFields);
							// A derived field with no traceable original field is kept as a plain
							// copy instead of being dropped.
							if (origField.isEmpty()) copyMF = true;// not found
							else copyMF = false;
						}
						
						if (copyMF) {
							copyFieldNames.add(attNames);
							copyFieldValues.add(attValues);
							
						} else {
							if (isPredicted) {
								// targetIndex is set before the duplicate check. If the predicted
								// field maps to an original field that is already listed, the
								// index of that existing entry is used.
								targetIndex = origFields.contains(origField) ? origFields.indexOf(origField) : origFields.size();
							}
							
							if (!origFields.contains(origField)) {
								origFields.add(origField);
								relatedFieldNames.add(attNames);
								relatedFieldValues.add(attValues);
							}
						}
					}
				}
			}
			
		} catch (XMLStreamException ex) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * clone all Elements from ModelBuild.
	 */
	protected boolean cloneEntireBuildModel(XMLStreamReader reader, XMLStreamWriter writer)
	{
		boolean finish = false;
		int event = 0;
		
		try {
			createMergeModelHeader(reader, writer);
			
			while(!finish && reader.hasNext()) {
				
				event = reader.next();
				
				if (event == XMLStreamConstants.END_DOCUMENT) { finish = true; }
				else if (event == XMLStreamConstants.END_ELEMENT) { writer.writeEndElement(); }
				else if (event == XMLStreamConstants.START_ELEMENT) { 
					
					String name = reader.getLocalName();
					writer.writeStartElement(name); 
					for(int i=0; i< reader.getAttributeCount(); i++) {
						writer.writeAttribute(reader.getAttributeName(i).getLocalPart(), reader.getAttributeValue(i)); 
					}
				}
				else if (event == XMLStreamConstants.CHARACTERS)
				{ if (!reader.isWhiteSpace()){	writer.writeCharacters(reader.getText()); } }
			}
			
		} catch (XMLStreamException ex) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
		
		// Returns true only when end of document was reached.
		return finish;
	}
}

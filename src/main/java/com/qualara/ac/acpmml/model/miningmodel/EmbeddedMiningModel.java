/*
 * A mining model that wraps a list of embedded models and their combining method. Scoring first
 * runs the parent's transformations and encodes the input. If there is one model, scoring goes
 * straight to it. With modelChain, each model reads the outputs of the models before it. Any other
 * method scores every model on the same input and merges their fields by descriptor index.
 * preScore must run before score, because it stores the inputVarList that the select path hands to
 * each model.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedMiningModel extends MiningModel {

	private EmbeddedModels embeddedModels = null;

	
	@Override
	public BaseModel getBaseModel(){		
		return getEmbeddedModels().get(0);
	}
	
	public EmbeddedMiningModel(MiningModel model){
		// Gets an empty name and copies the variables, transformations and targets of the given
		// model. The embedded models list stays null until setEmbeddedModels is called.
		super("", model.getFunctionName(), model.getAlgorithmName(), model.getScorable(), model.getParent());
		this.varList = model.getVarList();
		this.transDict = model.getTransformations();
		this.parsingTransDict = model.getParsingTransformations();
		this.localTransDict = model.getLocalTransformations();
		this.target = model.getTarget();
		this.targets = model.getTargets();
	}
	
	
	@Override
	public String toString() {		
		return "EmbeddedMiningModel [embeddedModels=" + ", isScorable=" + isScorable + "]"; 			
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> descriptors = null;
		
		descriptors = new ArrayList<ScoreResultDescriptor>();
		for(BaseModel baseModel : this.getEmbeddedModels()){
			descriptors.addAll(baseModel.getResultDescriptors());
		}
		
		return descriptors;
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {

		// The parent's result replaces the input, so the embedded models see the transformed
		// record.
		inputRecord = super.score(inputRecord, isEncoded);
		
		encodedRecord.encode(inputRecord, isEncoded);
		
		if (getEmbeddedModels() != null) {

			// A single model's own output record is returned directly, without copying into this
			// model's output record.
			if (getEmbeddedModels().size() == 1) {
				BaseModel baseModel = getEmbeddedModels().get(0);
				return baseModel.score(inputRecord, isEncoded);
			}

			MultipleModelMethod multipleModelMethod = getEmbeddedModels()
					.getMultipleModelMethod();
			switch (multipleModelMethod) {

			case modelChain:
				return scoreModelChain(inputRecord, getEmbeddedModels(),
						isEncoded);
			default:
				return scoreModelSelect(inputRecord, getEmbeddedModels(),
						isEncoded);
			}
		} else {
			// Scoring with no embedded models set is an internal error.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

	}

	private OutputRecord scoreModelChain(Record inputRecord, EmbeddedModels embeddedModels,
			boolean isEncoded){
		
		OutputRecord record = getOutputRecord();
		
		List<BaseModel> models = embeddedModels.getEmbeddedModels(); 
		
		// The chained record starts as the input. Each model's output is appended after the fields
		// already present.
		ChainedRecord chainedRecord = new ChainedRecord(inputRecord);
		
		for(BaseModel model : models){
			
			OutputRecord modelOutputRecord = (OutputRecord)model.score(chainedRecord, isEncoded);
						
			// The output's fields start at the current field count, which is taken before adding
			// them.
			int index = chainedRecord.getNumFields();
				
			chainedRecord.addRecord(modelOutputRecord);
			
			ResultFields resultFields = model.getResultFields();
			if(resultFields != null){
				for(Variable field : model.getResultFields()){
					// Gives each result field its position in the chained record, so later models
					// in the chain can read earlier outputs.
					field.setValueIndex(index++);
				}
			}
			
		}
		
		for(ScoreResultDescriptor d: desiredDescriptors){
			
			// Outputs start after the input fields, so a descriptor's index is shifted by the
			// input field count. For example, with 4 input fields, descriptor index 2 is read from
			// chained field 6.
			DataVal val = chainedRecord.getField(d.getIndex() + inputRecord.getNumFields());
			record.setField(d.getIndex(), val);
		}

		return record;		

	}

	private OutputRecord scoreModelSelect(Record inputRecord, EmbeddedModels embeddedModels,
			boolean isEncoded){
		
		OutputRecord record = getOutputRecord();
				
		List<BaseModel> models = embeddedModels.getEmbeddedModels(); 
				
		for(ScoreModel model : models){
			
			// Uses the inputVarList stored by this model's preScore.
			model.preScore(inputVarList);
			
			OutputRecord modelOutputRecord = (OutputRecord)model.score(inputRecord, isEncoded);
			
			int i=0;
			for(ScoreResultDescriptor d : modelOutputRecord.getResultDescriptors()){
				DataVal val = modelOutputRecord.getField(i);
				// The i-th field of each model's output goes to that descriptor's index, so the
				// descriptors must carry positions in this model's output record.
				record.setField(d.getIndex(), val);	
				i++;
			}
		}
		
		return record;		
		
	}

	@Override
	public ModelType getType() {
		return ModelType.MiningModel;
	}
	
	
	@Override
	public MiningModelType getMiningModelType() {
		return MiningModelType.embeddedModel;
	}

	@Override
	public String getSubType(){
		// In select mode the subtype comes from the first embedded model, and in chain mode it is
		// MiningModel. Both branches need a non-empty embeddedModels.
		if(getEmbeddedModels().getMultipleModelMethod() != MultipleModelMethod.modelChain){
			BaseModel baseModel = getEmbeddedModels().get(0);
			return baseModel.getType().toString();
		}else{
			return ModelType.MiningModel.toString();
		}
	}
	
	@Override
	public boolean preScore(VarList inputVarList){
		
		// Stored before the parent's check, so it is set even when preScore returns false.
		this.inputVarList = inputVarList;

		if(super.preScore(inputVarList)){
		
			EmbeddedModels models = this.getEmbeddedModels();
			if(null != models){
				for(BaseModel model : models){
					// Stops at the first embedded model that fails. Later models are not prepared.
					if(!model.preScore(inputVarList)){
						return false;
					}
				}
			}
			
			return true;
		}
		
		return false;
	}	
	
	@Override
	public boolean finishSetup() {
		
		
		// getResultDescriptors() is called only for its side effects; the result is discarded.
		for(BaseModel model : embeddedModels){
			model.getResultDescriptors();
		}
		
		// The parent's setup runs only after every embedded model's descriptors have been
		// requested.
		super.finishSetup();
		
		return true;
	}
	
	public EmbeddedModels getEmbeddedModels() {
		return embeddedModels;
	}


	public void setEmbeddedModels(EmbeddedModels embeddedModels) {
		this.embeddedModels = embeddedModels;
	}


	@Override
	public EncodedRecord getEncodedRecord() {
		return encodedRecord;
	}


	@Override
	public void setEncodedRecord(EncodedRecord encodedRecord) {
		this.encodedRecord = encodedRecord;
	}


	
	
}

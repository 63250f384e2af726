/*
 * Builds the list of output variables a score model adds: one Variable per score result
 * descriptor, in list order. Names come from a FieldNameGenerator chosen for the model and input
 * variables, and labels come from a FieldLabelGenerator. Measure level and storage are taken from
 * each descriptor, and when either is Unknown they are filled from defaults chosen by result type
 * and tag. createVariable then sets the role and the descriptor, plus an encoder or a 0 to 1 range
 * for some result types. The growing result list is passed to the name generator on every call.
 */
package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;

import java.util.List;

public class OutputUtils {
	
	public static VarList createOutput(ScoreModel model, List<ScoreResultDescriptor> list,VarList inputVarList){
		VarList result=new VarList();
		ScoreSettings settings = model.getSettings();
		FieldNameGenerator nameGenerator = FieldNameGenerator.getGenerator(model,inputVarList);
		FieldLabelGenerator labelGenerator = FieldLabelGenerator.getGenerator(model);
		// Generate an ID for the new variables

		int ID = nameGenerator.getSequenceId(list,result);

		// These starting values are overwritten by the descriptor's own values at the top of each
		// iteration.
		MeasureLevel measureLevel = MeasureLevel.Unknown;
		VariableStorage storage = VariableStorage.Unknown;
		
		for (ScoreResultDescriptor rs : list) {
			// Generate the new var name

			String fieldName;
			if(ID > 0){
				fieldName = nameGenerator.createFieldName(rs, result, ID);
			}else{
				fieldName = nameGenerator.createFieldName(rs, result);
			}
			String fieldLabel = labelGenerator.createFieldLabel(rs);
			ScoreResultType type = rs.getResultType();

			measureLevel = rs.getMearureLevel();
			storage = rs.getStorage();

			// Defaults apply only when the level or the storage is Unknown, and a matching case
			// may then replace both, e.g. a Probability descriptor with a known level but Unknown
			// storage becomes Continuous/Real. Types without a case keep the descriptor's values,
			// including Unknown.
			if (measureLevel == MeasureLevel.Unknown || storage == VariableStorage.Unknown) {
				switch (type) {
				case ClusterId:
					String tag=rs.getTag();
					if(null!=tag){
						// The Kohonen x and y coordinates are integers; any other tag, or a null
						// tag, falls back to Nominal/String.
						if(tag.equals("clustering-kohonen-x")||tag.equals("clustering-kohonen-y")){
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Integer;
						}
						else if(tag.equals("clustering-kohonen-xy")){
							measureLevel = MeasureLevel.Nominal;
							storage = VariableStorage.String;
						} else if(tag.equals("anomaly-flag")) {
							measureLevel = MeasureLevel.Flag;
							storage = VariableStorage.String;
						} else if(tag.equals("anomaly-index")) {
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Real;
						} else if(tag.equals("anomaly-clusterid")) {
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Integer;
						} else if(tag.equals("anomaly-varname")) {
							measureLevel = MeasureLevel.Nominal;
							storage = VariableStorage.String;
						}else if(tag.equals("anomaly-avrimpact")) {
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Real;
						}
						else {
							measureLevel = MeasureLevel.Nominal;
							storage = VariableStorage.String;
						}
					}
					else{
						measureLevel = MeasureLevel.Nominal;
						storage = VariableStorage.String;
					}
					break;
				case Probability:
					measureLevel = MeasureLevel.Continuous;
					storage = VariableStorage.Real;
					break;
				case Confidence:
					measureLevel = MeasureLevel.Continuous;
					storage = VariableStorage.Real;
					break;
				case StandardError:
					measureLevel = MeasureLevel.Continuous;
					storage = VariableStorage.Real;
					break;
				case Derived:
					// Only storage is replaced here, taken from the target storage; the measure
					// level stays as the descriptor gave it.
					storage = rs.getTargetStorage();
					break;
				case CumulativeHazard:
					measureLevel = MeasureLevel.Continuous;
					storage = VariableStorage.Real;
					break;
				case PredictedValue:
					// Looks up the variable named as the descriptor's target and falls back to the
					// model target. A Continuous target stored as Integer yields Real storage,
					// while other targets pass their storage through; if no variable is found, the
					// descriptor's values stay.
					Variable depVar = model.getVar(rs.getTarget());
					if (null == depVar) {
						depVar = model.getTarget();
					}
					if (null != depVar) {
						
						measureLevel = depVar.getMeasureLevel();
						if( measureLevel==MeasureLevel.Continuous && depVar.getStorage()==VariableStorage.Integer)
						{
							storage = VariableStorage.Real;
						}
						else{
							storage = depVar.getStorage();
						}
					}
					break;
				case EntityId:
					String nodeTag = rs.getTag();
					if ("tree-nodeid".equals(nodeTag)) {
						measureLevel = MeasureLevel.Nominal;
						// A null settings object gives String storage.
						storage = settings != null && settings.isOutputIntNodeID() ? VariableStorage.Integer
								: VariableStorage.String;
					}else if("ruleset-firstid".equals(nodeTag)){
						// For rule-set ids the label is replaced by the field name.
						fieldLabel = fieldName;
			            measureLevel = MeasureLevel.Nominal;
			            storage = VariableStorage.String;
					}
					break;
					case Extended:
				
						// getExtendedType() must be non-null. An extended type not listed keeps
						// the descriptor's level and storage, except WeightedInputs, which the
						// separate check below then sets to Continuous/Real.
						String ext = rs.getExtendedType();
						if (ext.equals("VAR") ||
								ext.equals("LCI") ||
										ext.equals("UCI")) {
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Real;
							fieldLabel = fieldName;
						} else if (ext.equals("Predictor")) {
					
							measureLevel = MeasureLevel.Nominal;
							storage = VariableStorage.String;
						} else if (ext.equals("Contribution")){
							
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Real;
						} else {
							storage = rs.getStorage();
							measureLevel = rs.getMearureLevel();
						}
						if (ext.equals("WeightedInputs")) {
							measureLevel = MeasureLevel.Continuous;
							storage = VariableStorage.Real;
						
						}
					break;	
				case Propensity:
					measureLevel = MeasureLevel.Continuous;
					storage = VariableStorage.Real;
					break;
				default:
					break;
				}
			}
			
			// Uses fieldLabel after the switch, so any label replaced above is the one stored.
			Variable var=createVariable(fieldName,fieldLabel, 
					measureLevel,
					storage, rs, model);
			
			result.addVar(var);
		}
		
		return result;
		
	}
	
	/**
	 * Set some extra properties for the variable.
	 */
	public static Variable createVariable(String varname, String varLabel,
			MeasureLevel mesureLevel, VariableStorage storage, ScoreResultDescriptor rs,
			ScoreModel model) {
	
		// Every variable gets role None and keeps a link to its descriptor. A PredictedValue whose
		// descriptor names a target copies the encoder from that variable or the model target; a
		// Probability gets stats covering 0 to 1; a Derived result with a derived field name
		// copies that field's encoder. Other types get no encoder or stats here.
		Variable var = new Variable(varname, varLabel, mesureLevel);
		var.setStorage(storage);
		var.setRole(VariableRole.None);
		var.setScoreResultDescriptor(rs);
		
		ScoreResultType type = rs.getResultType();

		if(type == ScoreResultType.PredictedValue){
			if(null!=rs.getTarget()){
				Variable depVar = model.getVar(rs.getTarget());
				if (null == depVar) {
					depVar = model.getTarget();
				}
				
				if (null != depVar) {
					var.setEncoder(depVar.getEncoder());
				}
			}		
		}else if(type == ScoreResultType.Probability){
			ContinuousStats stats = new ContinuousStats(0d, 1d);
			var.setStats(stats);
		}else if(type == ScoreResultType.Derived && rs.getDerivedField()!=null){
			Variable derivedField = model.getVar(rs.getDerivedField());
			
			if(derivedField != null){
				var.setEncoder(derivedField.getEncoder());
			}
		}
		return var;
	}
	
}

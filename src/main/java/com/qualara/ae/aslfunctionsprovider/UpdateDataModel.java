/*
 * Defines a two-stage ASL function. Given a JSON configuration, it returns a function that takes a
 * Code pipeline and appends an updateDataModel stream component to it. The configuration is first
 * checked against the output data model of the pipeline's last step, and if nothing it asks for
 * would change that model, the pipeline is returned as it was. Otherwise the component's output
 * model is computed through the orchestrator, using the user and context path from the active
 * compilation scope. If a push-back generator is registered for the last step's shell name, it
 * wraps the component. Bad field names, enum values or geometry settings raise
 * EvaluationException.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.BaseField;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.GeometryType;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;

/**
 * Its type is Json -> (Code -> Code), so the configuration must be supplied before any Code is
 * passed in.
 */
public class UpdateDataModel extends FunctionDef {
	@Override
	public Object apply(Object value) throws EvaluationException {
		// Rejecting anything but a JObject here lets the inner function cast arg without checking
		// it again.
		if (value == null || !(value instanceof JObject))
			throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[] { "JObject", value }));
		
		// The returned function captures the configuration and builds a fresh component on each
		// call, so one configuration can be applied to several pipelines.
		return new FunctionDef() {
			// Kept in a field because the inner apply's parameter shadows the outer name value.
			private Object arg = value;
			
			@Override
			public FunctionType getType() {
				return new FunctionType(CodeType.get(), CodeType.get());
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				
				JObject conf = (JObject) arg;
				if (value != null && value instanceof Code) {
					Code code = (Code) value;
					// Only the last step's output model is compared, since that is the model the
					// new component would receive.
					Code last = code.getLast();
					
					DataModel inputDataModel = last.getOutputDataModel();

					// With no known input model there is nothing to compare against, so a change
					// is assumed and validation is skipped.
					boolean mayChangeDataModel = (inputDataModel == null) ? true : validateFields(inputDataModel, conf);
					if (!mayChangeDataModel)
						return code;

					// The parameters are built by the same JSON conversion that validateFields
					// uses, so the component gets exactly what was validated.
					StreamComponent sc = new StreamComponent.Builder().setModuleId("dataModeler").setComponentId("updateDataModel")
							.setParameters(new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(conf)))))
							.build();
					ComponentCode op = new ComponentCode(sc);
					
					// The user and context path are read from the current compilation scope, so
					// this must run while that scope is set.
					AslParams compCtx = AslParamsScope.get().getValue();
					User user = compCtx.getRef(User.class);
					String contextPath = compCtx.get("context");
					
					DataModel newDM = null;
					// newDM stays null when the input model is unknown, and the component and
					// push-back generator then receive a null model.
					if (inputDataModel != null)
						newDM = OrchestratorUtils.getOutputDataModel(new LocalExecution(new ComponentCode[] { op }), user, new Path(contextPath), inputDataModel, null);
					
					// The push-back generator is looked up by the last step's shell name; with
					// none registered, the plain component is appended.
					String environmentName = last.getShellName();
					PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);
					com.qualara.pushback.generators.UpdateDataModel updateDataModel = (com.qualara.pushback.generators.UpdateDataModel) pb.getGeneratorByEnvironmentName(environmentName,
							com.qualara.pushback.generators.UpdateDataModel.class); 
					final PushBackCode pushBack;
					if (updateDataModel != null) {
						updateDataModel.init(newDM);
						updateDataModel.setOutDataModel(newDM);
						pushBack = new PushBackCode(updateDataModel);
					} else {
						pushBack = null;
					}
					
					op.setOutputDataModel(newDM);					
					// Both op and the wrapper carry newDM, so a later function sees it through
					// getLast().getOutputDataModel(); when res is op it is simply set twice.
					Code res = (pushBack != null) ? new AEWithPushBackCode(op, pushBack) : op;
					res.setOutputDataModel(newDM);
					return code.add(res);
				} else {
					// Any non-Code argument, including null, is rejected with the same EXPECT_TYPE
					// message as the outer stage.
					throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[] { "Code", value }));
				}
			}
		};
	}

	@Override
	public String getName() {
		return "updateDataModel";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
	}
	
	/**
	 * Returns true when conf may alter the model. For example, fields [{name:"age", role:R}],
	 * where "age" already has role R, yields false and the pipeline is left unchanged; adding
	 * fieldsCase yields true.
	 */
	private boolean validateFields(DataModel inputDataModel, JObject conf) throws EvaluationException {
		Parameters parameters = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(conf))));
		boolean mayChangeDataModel = false;

		Parameter fieldsResetParam = parameters.getParameter("fieldsReset");
		// Assumes fieldsReset holds a BoolParamValue; true makes a change possible whatever else
		// is given.
		if (fieldsResetParam != null && ((Boolean)((BoolParamValue)fieldsResetParam.getValue()).getValue()).booleanValue()) {
			mayChangeDataModel = true;
		}

		Parameter fieldsParam = parameters.getParameter("fields");
		Parameter fieldsCaseParam = parameters.getParameter("fieldsCase");
		// The mere presence of fieldsCase counts as a change, whatever its value.
		if (fieldsCaseParam != null) {
			mayChangeDataModel = true;
		}

		if (fieldsParam != null) {
			for (Iterator<ParamValue> it = ((ListParamValue) fieldsParam.getValue()).iterator(); it.hasNext();) {
				StructParamValue structParamValue = (StructParamValue) it.next();

				Parameter param = structParamValue.get("name");
				// A missing or null name reaches validateField as null, which throws
				// INVALID_FIELD_NAME.
				String name = (param != null && param.getValue() != null) ? ((StringParamValue) param.getValue()).getValue() : null;
				mayChangeDataModel = validateField(inputDataModel, name, structParamValue, mayChangeDataModel);
				// A baseField struct is checked under the same field name but compared with that
				// field's BaseField.
				if (structParamValue.get("baseField") != null) {
					StructParamValue baseFieldStructParamValue = (StructParamValue) structParamValue.get("baseField").getValue(); 
					mayChangeDataModel = validateField(inputDataModel, name, baseFieldStructParamValue, mayChangeDataModel, true);
			 	}

				// Any key other than role, measure, storage or name marks a change. So an entry
				// {name, structure} returns true even when validateField found the structure
				// unchanged.
				for (Iterator<Parameter> params = structParamValue.iterator(); params.hasNext();) {
					Parameter p = params.next();
					String paramName = p.getName();
					if (!(	paramName.equals("role") || 
							paramName.equals("measure") || 
							paramName.equals("storage") || 
							paramName.equals("name")
						)) {
						mayChangeDataModel = true;
					}
				}
			}
		}
		return mayChangeDataModel;
	}	

	/**
	 * Compares against the field itself, not its base field.
	 */
	private boolean validateField(DataModel inputDataModel, String fieldName, StructParamValue structParamValue, boolean mayChangeDataModel) {
		return validateField(inputDataModel, fieldName, structParamValue, mayChangeDataModel, false);
	}
	
	/**
	 * The incoming flag is only ever raised, never cleared, so the result accumulates over all
	 * fields; validation errors throw instead of returning.
	 */
	private boolean validateField(DataModel inputDataModel, String fieldName, StructParamValue structParamValue, boolean mayChangeDataModel, boolean thisBaseField) {
		Parameter param = null;
		Field field_original = null;
		BaseField baseField_original = null;

		if (fieldName != null && fieldName.length() > 0) {
			boolean found = false;
			// A linear search by exact name; the first match wins.
			for (Iterator<Field> itField = inputDataModel.getFields().iterator(); itField.hasNext();) {
				Field field = itField.next();
				if (field.getName().equals(fieldName)) {
					found = true;
					field_original = field;
					// If the field has no base field, baseField_original stays null and the
					// comparisons below fall back to the field itself.
					baseField_original = thisBaseField ? field.getBaseField() : null;
					break;
				}
			}

			if (!found) {
				// a field missing from the input model is only accepted when it extends the model
				Parameter param_add = structParamValue.get("extend");
				if (param_add != null) {
					ParamValue v = param_add.getValue();
					// Only a boolean true accepts the missing field; any other extend value falls
					// through to the throw.
					if (v instanceof BoolParamValue && (((BoolParamValue) v).getRawValue())) {
						mayChangeDataModel = true;
						// Returns early, so the remaining keys of an added field are not validated
						// here.
						return mayChangeDataModel;
					}
				}
				
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[] { fieldName }));
			}
		
			// A present storage must be non-empty and parse via Storage.fromString, or
			// INVALID_FIELD_STORAGE_TYPE is thrown; a valid value only raises the flag if it
			// differs.
			param = structParamValue.get("storage");
			if (param != null) {
				String storageValue = (param != null && param.getValue() != null) ? ((StringParamValue) param.getValue()).getValue() : null;
				
				if (storageValue != null && storageValue.length() > 0) {
					Storage storage = Storage.fromString(storageValue);
					if (storage == null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_STORAGE_TYPE, new Object[] { fieldName }));
					} else {
						if ((baseField_original == null) ? (field_original.getStorage() != storage) : baseField_original.getStorage() != storage)
							mayChangeDataModel = true;
					}
				} else {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_STORAGE_TYPE, new Object[] { fieldName }));
				}
			}

			// Unlike storage, an empty structure value is ignored rather than rejected.
			param = structParamValue.get("structure");
			if (param != null) {
				String structureValue = (param != null && param.getValue() != null) ? ((StringParamValue) param.getValue()).getValue() : null;
				
				if (structureValue != null && structureValue.length() > 0) {
					Structure structure = Structure.fromString(structureValue);
					if (structure == null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_STRUCTURE_TYPE, new Object[] { fieldName }));
					} else {
						if ((baseField_original == null) ? (field_original.getStructure() != structure) : baseField_original.getStructure() != structure)
							mayChangeDataModel = true;
					}
				}
			}

			// Role follows the storage rule: empty or unknown values throw, and differing values
			// raise the flag.
			param = structParamValue.get("role");
			if (param != null) {
				String roleValue = (param != null && param.getValue() != null) ? ((StringParamValue) param.getValue()).getValue() : null;
				if (roleValue != null && roleValue.length() > 0) {
					Role role = Role.fromString(roleValue);
					if (role == null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_ROLE_TYPE, new Object[] { fieldName }));
					} else {
						if ((baseField_original == null) ? (field_original.getRole() != role) : baseField_original.getRole() != role)
							mayChangeDataModel = true;
					}
				} else {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_ROLE_TYPE, new Object[] { fieldName }));
				}
			}

			// Measure follows the same rule as role and storage.
			param = structParamValue.get("measure");
			if (param != null) {
				String measureValue = (param != null && param.getValue() != null) ? ((StringParamValue) param.getValue()).getValue() : null;
				if (measureValue != null && measureValue.length() > 0) {
					Measure measure = Measure.fromString(measureValue);
					if (measure == null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_MEASURE_TYPE, new Object[] { fieldName }));
					} else {
						if ((baseField_original == null) ? (field_original.getMeasure() != measure) : baseField_original.getMeasure() != measure)
							mayChangeDataModel = true;
					}
				} else {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_MEASURE_TYPE, new Object[] { fieldName }));
				}
			}

			// For values, only a non-null value is required; its content is not compared here.
			param = structParamValue.get("values");
			if (param != null) {
				if (param.getValue() == null) {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, new Object[] { "values" }));
				}
			}
			
			// A Geo struct needs a type that GeometryType.fromString recognises and a coordinates
			// string that parses as an int. For example, "2" passes, while "xy" throws
			// INVALID_FIELD_GEO_COORDINATES.
			param = structParamValue.get("Geo");
			if (param != null) {
				StructParamValue geoStructParamerters = (StructParamValue) param.getValue();
								
				Parameter typeParam = geoStructParamerters.get("type");
				// A missing type passes null to GeometryType.fromString, and the error message
				// then reports a null name.
				String typeName = (typeParam != null) ? ((StringParamValue)typeParam.getValue()).getValue() : null;
				GeometryType type = GeometryType.fromString(typeName);
				if (type == null) {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_GEO_TYPE, new Object[] { typeName }));
				}
				
				Parameter coordinatesParam = geoStructParamerters.get("coordinates");
				if (coordinatesParam == null) {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.FIELD_GEO_PROPERTY_IS_NULL, new Object[] { }));
				} else {
					// A missing coordinates key throws above; a present one is cast to
					// StringParamValue without a type check.
					String coordinatesValue = (String)((StringParamValue) coordinatesParam.getValue()).getValue();
					try {
						Integer.parseInt(coordinatesValue);
					} catch (NumberFormatException e) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_GEO_COORDINATES, new Object[] { coordinatesValue }));
					}
				}
				
				Parameter wkidParam = geoStructParamerters.get("wkid");
				if (wkidParam != null) {
					// a wkid requires both csname and isProjected
					Parameter csnameParam = geoStructParamerters.get("csname");
					Parameter isProjectedParam = geoStructParamerters.get("isProjected");
					if (csnameParam == null || isProjectedParam == null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_GEO_WKID_CSNAME_ISPROJECTED, new Object[] { }));
					}
				} else {
					// Without a wkid, none of csname, isProjected or wkt may appear at all.
					Parameter csnameParam = geoStructParamerters.get("csname");
					Parameter isProjectedParam = geoStructParamerters.get("isProjected");
					Parameter wktParam = geoStructParamerters.get("wkt");
					if (csnameParam != null || isProjectedParam != null || wktParam != null) {
						throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_GEO_WKID_CSNAME_ISPROJECTED_WKT, new Object[] { }));
					}
				}
			}
		} else {
			// A null or empty name is always an error, even when extend is set.
			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[] { fieldName }));
		}

		// Reached only when the field exists and every given key is valid; the flag is true if any
		// compared value differed or was already true.
		return mayChangeDataModel;
	}
}

/*
 * Builds, in two curried steps, a compiler function that appends a field-selection component to a
 * chain of generated stream code. The first step captures JSON configuration whose "fields" array
 * lists the names to keep; the second takes the Code chain, checks the names against the last
 * step's output data model, and builds a data model holding just those fields in the listed order.
 * When the selection matches the existing fields exactly the chain is returned untouched;
 * otherwise a filterFields component is appended, wrapped with a push-back generator when the
 * environment provides one.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Select subset of fields via codegen function filterFields(json).
 *
 */
public class FilterFields extends FunctionDef {

  @Override
  public Object apply(final Object value) throws EvaluationException
  {
    return new FunctionDef() {
      // The configuration is kept as given and cast to JObject only when the transformer runs.
      private Object arg = value;

      @Override
      public FunctionType getType() {
        return new FunctionType(CodeType.get(), CodeType.get());
      }

      @Override
      public Object apply(final Object value) throws EvaluationException {

        JObject conf = (JObject) arg;
        if (value == null || !(value instanceof Code))
          throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));

        final Code code = (Code) value;
        // Checks and push-back setup run only when the chain has a last member; for an empty chain
        // the component is built straight from the configuration with no data model.
        final Code last = code.getLast();

        PushBackCode pushBack = null;
        DataModel newDM = null;

        if (last != null) {

          JArray fields = conf.getArray("fields");

          if (fields == null) throw new EvaluationException(
                  new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "fields"));

          List<String> fieldNames = new ArrayList<>();

          // Names keep their JSON order, which also becomes the field order of the new data model.
          for(int i = 0; i < fields.getSize(); i++) {

            fieldNames.add(fields.getString(i));
          }

          DataModel meta = last.getOutputDataModel();

          if (meta != null) {
            List<Field> newFields = new ArrayList<>();

            for (String name : fieldNames) {
              // Every requested name must exist in the input schema; the first unknown name aborts
              // with INVALID_FIELD_NAME.
              Field field = meta.getFields().getField(name);
              if (field != null)
                newFields.add(field);
              else
                throw new EvaluationException(
                  new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, name));

            }

            // copy of the data model holding only the selected fields
            newDM = new DataModel(meta) {
              {
                // Field order follows the request, so asking for [b, a] over input [a, b] reorders
                // the fields.
                this.fields = new Fields() {
                  {
                    for(Field field : newFields)
                      addField(field);
                  }
                };
              }
            };
          }
          if (meta != null && newDM != null) {
            Fields f1 = meta.getFields();
            Fields f2 = newDM.getFields();

            // Same count and same name at each position means the selection changes nothing: input
            // [a, b] with request [a, b] returns the chain unchanged, while [b, a] or [a] still
            // emits the component.
            if (f1.getNumberOfFields() == f2.getNumberOfFields()) {
              boolean required = false;
              for (int i = 0; i < f1.getNumberOfFields(); i++) {
                if (!f1.getField(i).getName().equals(f2.getField(i).getName())) {
                  required = true;
                  break;
                }
              }

              if (!required) return code;
            }
          }

          // get push back processor
          String environmentName = last.getShellName();
          PushBackRegistrar pb =
            (PushBackRegistrar) ServiceRegistrar.get().getService(PushBackRegistrar.class);
          com.qualara.pushback.generators.FilterFields filterFields =
            (com.qualara.pushback.generators.FilterFields) pb.getGeneratorByEnvironmentName(environmentName, com.qualara.pushback.generators.FilterFields.class);

          // init op w push back instance if applicable
          if (filterFields != null) {
            // The generator receives the requested names and the narrowed data model.
            filterFields.init(fieldNames);
            filterFields.setOutDataModel(newDM);
            pushBack = new PushBackCode(filterFields);
          }
        }

        List<ParamValue> fields = new ArrayList<>();
        // The component's fieldList is rebuilt from the configuration, one string value per
        // requested name, in order.
        JArray jsonFields = conf.getArray("fields");
        for(int i = 0; i < jsonFields.getSize(); i++) {

          fields.add(new StringParamValue(jsonFields.getString(i)));
        }

        StreamComponent comp = new StreamComponent.Builder()
          .setModuleId("filterFields")
          .setComponentId("filterFields")
          .setParameters(new Parameters(new Parameter("fieldList", new ListParamValue(fields))))
          .build();

        ComponentCode op = new ComponentCode(comp);

        // Wrapped only when a generator was found; newDM stays null when there was no last step or
        // it had no data model.
        Code res = (pushBack != null) ? new AEWithPushBackCode(op, pushBack) : op;
        res.setOutputDataModel(newDM);
        return code.add(res);
      }
    };
  }

  @Override
  public String getName() {
    return "filterFields";
  }

  @Override
  public FunctionType getType() {
    // Signature: JSON configuration, then Code to Code.
    return new FunctionType(JsonType.get(),
      new FunctionType(CodeType.get(), CodeType.get()));
  }
}

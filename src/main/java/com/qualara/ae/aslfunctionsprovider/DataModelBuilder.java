/*
 * Provides the curried ASL function dataModelBuilder, which takes a JSON configuration, then a
 * JSON container configuration, then the code built so far, and appends a dataModelBuilder stream
 * component. The configuration becomes the component's parameters, together with a bypassDataModel
 * flag derived from the last member of the code. The new component takes the upstream
 * DataReadOutputContainer as its input container when the last member has one. It gets an output
 * container only when the container configuration gives a uri, which is validated or resolved for
 * the user taken from the compilation parameters.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.compiler.AslHooks;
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
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Collections;

/**
 * Add the new DataModel Builder component to the Code
 */
public class DataModelBuilder extends FunctionDef {

	/* (non-Javadoc)
	 * 
	 * @see com.qualara.ae.asl.compiler.FunctionDef#apply(java.lang.Object) */
	@Override
	public Object apply(Object value) throws EvaluationException {

		final JObject config = (JObject) value;

		return new FunctionDef() {

			@Override
			public FunctionType getType() {

				return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
			}

			@Override
			public Object apply(Object value) throws EvaluationException {

				final JObject containerConfig = (JObject) value;

				return new FunctionDef() {

					@Override
					public FunctionType getType() {

						return new FunctionType(CodeType.get(), CodeType.get());
					}

					@Override
					public Object apply(Object value) throws EvaluationException {

						final Code returnCode = (Code) value;
						// The bypassDataModel flag is combined with the parameters converted from
						// config; both are computed from the code as it stands before op is added.
						StreamComponent sc = new StreamComponent.Builder().setModuleId("dataModelBuilder")
								.setComponentId("dataModelBuilder")
								.setParameters(new Parameters(
										new Parameters(new Parameter[] { Parameter.makeBoolParam("bypassDataModel",
												isBypassDataModel(returnCode)) }),
										AslAfConvert.toParameters(
												AslAfConvert.jsonToParameters(new JValue(config), new String[] {}))))
								.build();
						// The initializer runs when op is built. It copies the upstream read
						// container as input, if one exists, and sets one output container from
						// containerConfig when it gives a uri.
						ComponentCode op = new ComponentCode(sc) {
							{
								ContainerData inputContainerData = getInputContainerData(returnCode);
								if (inputContainerData != null) {
									this.inputContainers = Collections
											.singletonList(createInputContainer(inputContainerData));
								}
								ContainerData outputContainerData = createOutputContainer(containerConfig);
								if (outputContainerData != null) {
									this.outputContainers = Collections.singletonList(outputContainerData);
								}
							}
						};

						return returnCode.add(op);
					}

				};
			}

		};

	}

	/**
	 * Return true if the data model step can be bypassed. This is the case when: 1. the last member of the code is a
	 * push-back; 2. the last member is a read component with a data input container.
	 * 
	 * @param code the code built so far
	 * @return whether the data model is bypassed
	 */
	private static boolean isBypassDataModel(Code code) {
		return code.getLast() instanceof AEWithPushBackCode || getInputContainerData(code) != null;
	}

	/**
	 * Only the last member is inspected, and only when it is a ComponentCode; the first output
	 * container named DataReadOutputContainer is returned, or null when none matches or the member
	 * has no output containers.
	 */
	private static ContainerData getInputContainerData(Code code) {
		Code last = code.getLast();
		if (last instanceof ComponentCode) {
			Collection<ContainerData> containerDatas = ((ComponentCode) last).getOutputContainers();
			if (containerDatas != null) {
				for (ContainerData containerData : containerDatas) {
					String name = containerData.getName();
					if ("DataReadOutputContainer".equals(name)) {
						return containerData;
					}
				}
			}
		}
		return null;
	}

	private ContainerData createInputContainer(ContainerData containerData) {
		// The copy keeps the name and export flag but turns the location into an absolute path.
		return new ContainerData(new ContainerFileLocInfo(containerData.locationAsPath().asAbsolute()),
				containerData.getName(), containerData.isExport());
	}

	private ContainerData createOutputContainer(JObject containerConfig) {
		Path exportUri = null;
		// Export defaults to false when the configuration omits it, and uri and name are then
		// optional.
		boolean export = false;
		String containerName = containerConfig.getString("name");

		AslParams compCtx = AslParamsScope.get().getValue();
		User user = compCtx.getRef(User.class);

		if (containerConfig != null) {
			Boolean exportValue = containerConfig.getBoolean("export");
			if (exportValue != null) {
				export = exportValue;
			}

			String uriValue = containerConfig.getString("uri");
			// Exporting requires a non-empty uri; for example {"export": true} alone fails with
			// INVALID_PARAMETER naming uri.
			if (export && (uriValue == null || uriValue.isEmpty())) {
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "uri"));
			}

			if (uriValue != null) {
				Path path = new Path(uriValue);
				// Absolute paths are validated for the user here, while relative ones are resolved
				// further down.
				if (path.isAbsolute()) {
					Commons.validateAbsolutePath(user, path);
				}
				exportUri = path;
			}

			String nameValue = containerConfig.getString("name");
			// Exporting also requires a non-empty name; when present, the name value is kept as
			// the container name.
			if (export && (nameValue == null || nameValue.isEmpty())) {
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "name"));
			}

			if (nameValue != null) {
				containerName = nameValue;
			}
		}

		// A relative uri is first passed through the hooks' output path transformer when hooks are
		// registered, then resolved by the path service for a write by the user; for example
		// {"uri": "results/model"} is replaced by whatever path the service returns.
		if (exportUri != null && !exportUri.isAbsolute()) {
			PathService ps = ((PathService) ServiceRegistrar.get().getService(PathService.class));
			AslHooks hooks = compCtx.getRef(AslHooks.class);
			exportUri = ps.resolvePath(
					hooks != null ? hooks.getAslOutputPathsTransformer().apply(exportUri) : exportUri, user,
					Operation.WRITE);
		}

		// Without a uri there is no output container, and the initializer then leaves
		// outputContainers unset.
		return exportUri != null ? new ContainerData(new ContainerFileLocInfo(exportUri), containerName, export) : null;
	}

	@Override
	public String getName() {

		return "dataModelBuilder";
	}

	@Override
	public FunctionType getType() {

		// Full signature: configuration JSON, then container JSON, then Code to Code.
		return new FunctionType(JsonType.get(),
				new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get())));
	}

}

/*
 * Builds the curried "smdModel" ASL function, which takes a JSON config, then a JSON container
 * config, then a Code chain, and appends a "cognos"/"smdModel" stream component to that chain. The
 * first JSON becomes the component parameters. A "locale" parameter is added when absent, using
 * the nearest upstream data source's read properties or the JVM default. Any "knowledgebase" paths
 * become input containers, resolved for READ when relative. The container config may yield one
 * output container, resolved for WRITE. The hooks field is reassigned from the compile context by
 * both container builders before they transform relative paths.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class SmdModel extends FunctionDef {

	private static final String LOCALE = "locale";
	private static final String CONVERTER = "converter";
	private static final String KNOWLEDGEBASE = "knowledgebase";
	/**
	 * Refreshed from the current AslParamsScope each time a relative path is resolved, so it holds
	 * whatever hooks the most recent lookup found, possibly null.
	 */
	private AslHooks hooks;

	@Override
	public Object apply(Object args) throws EvaluationException {
		// Captured by the inner stages and converted to parameters only when the final Code
		// argument arrives.
		final JObject config = (JObject) args;
		return new FunctionDef() {

			@Override
			public FunctionType getType() {
				return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
			}

			@Override
			public Object apply(Object args) throws EvaluationException {
				final JObject containerConfig = (JObject) args;
				return new FunctionDef() {

					@Override
					public FunctionType getType() {
						return new FunctionType(CodeType.get(), CodeType.get());
					}

					@Override
					public Object apply(Object args) throws EvaluationException {
						final Code returnCode = (Code) args;
						final JValue jValue = new JValue(config);
						// JSON to ParamValues to Parameters; the resulting Parameters set is then
						// copied so a locale can be appended without touching the original.
						final Iterable<ParamValue> iter = AslAfConvert.jsonToParameters(jValue);
						final Iterable<Parameter> paramIter = AslAfConvert.toParameters(iter);
						final Parameters params = processParameters(new Parameters(paramIter), returnCode);

						Code op = new ComponentCode(
								new StreamComponent.Builder()
								.setModuleId("cognos")
								.setComponentId("smdModel")
								.setParameters(params)
								.build()) {
							{
								// Runs in the anonymous subclass initializer, so containers are
								// attached while the ComponentCode is being built, before it is
								// added to the chain.
								if (hasInputContainers(params)) {
									inputContainers = createInputContainers(params);
								}
								ContainerData outputContainer = createOutputContainer(containerConfig);
								// A null result means the container config had no uri, and
								// outputContainers is left as the superclass set it.
								if (outputContainer != null) {
									outputContainers = Collections.singletonList(outputContainer);
								}
							}

							// True only when "knowledgebase" exists, has a list value, and that
							// list has at least one entry; a missing, null or empty list means no
							// input containers.
							private boolean hasInputContainers(Parameters params) {
								boolean hasInputContainers = false;
								Parameter modelPathOption = params.getParameter(KNOWLEDGEBASE);
								if (modelPathOption != null) {
									ListParamValue extensions = (ListParamValue) modelPathOption.getValue();
									if (extensions != null) {
										List<Object> paths = extensions.getRawValue();
										hasInputContainers = paths != null && !paths.isEmpty();
									}
								}
								return hasInputContainers;
							}

							// Callers must first check hasInputContainers, since this method
							// dereferences the parameter, its value and the raw list without null
							// checks.
							private List<ContainerData> createInputContainers(Parameters parameters) {
								List<ContainerData> containers = new ArrayList<>();
								Parameter modelPathOption = parameters.getParameter(KNOWLEDGEBASE);
								ListParamValue extensions = (ListParamValue) modelPathOption.getValue();
								List<Object> paths = extensions.getRawValue();
								for (Object rawPath : paths) {
									// Each raw entry is cast to String; absolute paths are used as
									// given, while relative ones go through the hooks transformer,
									// if any, and are then resolved for the current user with READ
									// access.
									Path path = new Path((String) rawPath);
									if (!path.isAbsolute()) {
										PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
										AslParams compCtx = AslParamsScope.get().getValue();
										User user = compCtx.getRef(User.class);
										hooks = compCtx.getRef(AslHooks.class);
										Path pPath = hooks != null ? (Path) hooks.getAslInputPathsTransformer().apply(path) : path;
										path = ps.resolvePath(pPath, user, Operation.READ);
									}

									// The container takes its name from the last path segment, and
									// the false flag marks it as not exported.
									containers.add(new ContainerData(new ContainerFileLocInfo(path), path.lastPart(), false));
								}
								return containers;
							}
						};

						// The new component is appended after the existing members, so
						// getDataSourceInfo above saw only the upstream members.
						return returnCode.add(op);
					}

					private Parameters processParameters(Parameters parameters, Code returnCode) {
						List<Parameter> copy = copy(parameters.iterator());
						// An explicit "locale" in the config always wins; the derived locale is
						// added only when none was given.
						Parameter localeParameter = parameters.getParameter(LOCALE);
						if (localeParameter == null) {
							// For example, if the last upstream member with a data source has a
							// FileLocInfo whose read properties hold a nested "converter"
							// Properties with locale "fr_FR", the parameter becomes "fr_FR";
							// otherwise it is the JVM default locale string.
							String locale = getLocale(getLocInfo(getDataSourceInfo(returnCode)));
							copy.add(Parameter.makeStringParam(LOCALE, locale));
						}
						return new Parameters(copy);
					}

					// Drains the iterator into a new mutable list, keeping parameter order.
					private <T> List<T> copy(Iterator<T> iterator) {
						List<T> copy = new ArrayList<>();
						while (iterator.hasNext()) {
							copy.add(iterator.next());
						}
						return copy;
					}
				};
			}
		};
	}

	/**
	 * Output container rules: when export is true, both uri and name must be non-empty, or an
	 * EvaluationException names the missing key. An absolute uri is checked for the user by
	 * Commons.validateAbsolutePath. A relative one is transformed and resolved for WRITE. Without a
	 * uri there is no output container and null is returned.
	 */
	private ContainerData createOutputContainer(JObject containerConfig) {
		Path exportUri = null;
		// Export defaults to false when the key is absent, so a config with only a uri yields a
		// non-exported container.
		boolean export = false;
		String containerName = containerConfig.getString("name");
		AslParams compCtx = AslParamsScope.get().getValue();
		User user = compCtx.getRef(User.class);
		if (containerConfig != null) {
			Boolean exportValue = containerConfig.getBoolean("export");
			if (exportValue != null)
				export = exportValue;
			String uriValue = containerConfig.getString("uri");
			if (export && (uriValue == null || uriValue.isEmpty())) {
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "uri"));
			}
			if (uriValue != null) {
				Path path = new Path(uriValue);
				if (path.isAbsolute()) {
					Commons.validateAbsolutePath(user, path);
				}
				exportUri = path;
			}
			String nameValue = containerConfig.getString("name");
			if (export && (nameValue == null || nameValue.isEmpty())) {
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "name"));
			}
			// When the "name" key is absent, containerName stays at the value read at the start.
			if (nameValue != null)
				containerName = nameValue;
		}
		// Resolution for WRITE happens after all config checks, so a missing uri or name is
		// reported before any path service call.
		if (exportUri != null && !exportUri.isAbsolute()) {
			hooks = compCtx.getRef(AslHooks.class);
			PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
			Path pPath = hooks != null ? (Path) hooks.getAslInputPathsTransformer().apply(exportUri) : exportUri;
			exportUri = ps.resolvePath(pPath, user, Operation.WRITE);
		}
		return exportUri != null ? new ContainerData(new ContainerFileLocInfo(exportUri), containerName, export) : null;
	}

	@Override
	public String getName() {
		return "smdModel";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(JsonType.get(), new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get())));
	}

	private DataSourceInfo getDataSourceInfo(Code returnCode) {
		DataSourceInfo dataSourceInfo = null;
		// Scans from the last member backwards and stops at the first data source found. For
		// example, with three members where index 2 has none and index 1 has one, index 1's info
		// is used and index 0 is never inspected. An empty chain yields null.
		int memberIndex = returnCode.getMemberNumber();
		while (--memberIndex >= 0) {
			Code member = returnCode.getMember(memberIndex);
			if ((dataSourceInfo = member.getDataSource()) != null) {
				break;
			}
		}
		return dataSourceInfo;
	}

	private LocInfo getLocInfo(DataSourceInfo dataSourceInfo) {
		if (dataSourceInfo != null) {
			List<LocInfo> locations = dataSourceInfo.getLocations();
			if (locations != null && !locations.isEmpty()) {
				// Only the first location is consulted for locale settings.
				return locations.get(0);
			}
		}
		return null;
	}

	private String getLocale(LocInfo locInfo) {
		// The JVM default is the fallback for a null or non-file location, missing read
		// properties, a missing converter entry, or an empty locale value.
		String locale = Locale.getDefault().toString();
		if (locInfo != null && locInfo instanceof FileLocInfo) {
			Properties properties = ((FileLocInfo) locInfo).getReadProps();
			if (properties != null) {
				// The "converter" entry is expected to be a nested Properties object, not a
				// string, so it is cast directly.
				Properties converter = (Properties) properties.get(CONVERTER);
				if (converter != null) {
					String value = converter.getProperty(LOCALE);
					if (!StringUtils.isEmpty(value)) {
						locale = value;
					}
				}
			}
		}
		return locale;
	}

}

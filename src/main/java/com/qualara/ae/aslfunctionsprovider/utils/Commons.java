package com.qualara.ae.aslfunctionsprovider.utils;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Common operations
 *
 */
public class Commons {

	protected static final Logger log = Logger.getLogger(Commons.class);
	
	/**
	 * Validates the destination path provided by the ASL function.
	 * If the path exists a FILE_ALREADY_EXISTS exception will raise
	 * unless the resume parameter is true. In this case the corresponding
	 * resource will be deleted.
	 * @param resume True if the function has resume.overwrite property set
	 * @param destination The destination path
	 */
	public static void validatePath(boolean resume, Path destination){
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		if (fs.exists(destination)) {
			if (!resume) {
				String rootFolder = Config.getString("root.folder.path");

				// Strips the configured root folder prefix so the error message shows the path
				// relative to that root; paths outside it are reported whole.
				String dest = destination.asString().startsWith(rootFolder) ? destination.asString().substring(rootFolder.length()) : destination.asString();
				throw new EvaluationException(new LocMsg(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS,new Object[]{dest}));
			}
			// Overwrite on resume: the existing resource is removed before the caller writes. The
			// returned list holds the paths that could not be deleted, so a non-empty list only
			// logs a warning and never fails validation.
			List<Path> deleted = fs.delete(destination);
			if (deleted.size() > 0 && log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot delete paths " + deleted);
			}
		}
	}

	/**
	 * Filters the parameters matching the filter
	 * @param params The provided parameters
	 * @return A new parameter instance
	 */
	public static Parameters filterParams(Parameters params, Function1<Parameter, Boolean> func){
		// Keeps parameters in their original order; an empty input gives an empty Parameters.
		List<Parameter> out = new ArrayList<Parameter>();
		for (Parameter parameter : params ) {
			if (func.apply(parameter)) {
				out.add(parameter);
			}
		}
		return new Parameters(out);
	}

	/**
	 * Merges the left parameters with the right
	 * @param left The left set
	 * @param right The right set
	 * @return A new parameters containing all the elements
	 */
	public static Parameters mergeParameters(Parameters left, Parameters right) {
		List<Parameter> out = new ArrayList<Parameter>();
		// Left entries come first, then right; duplicates are kept and nothing is deduplicated.
		for (Parameter parameter : left ) out.add(parameter);
		for (Parameter parameter : right ) out.add(parameter);
		return new Parameters(out);
	}

	/**
	 * Validates that given path is a valid file location
	 * @param user The user
	 * @param absolutePath An absolute path pointing to a file
	 */
	public static void validateAbsolutePath(User user, Path absolutePath) {
		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		val.getPathValidator().validateAbsolutePath(user, absolutePath);
	}

	/**
	 * Dtermines whether the provided path points to a file within project context
	 * @param user The user
	 * @param physicalPath The provided path
	 * @return True if the file is a project file
	 */
	public static boolean isProjectFile(User user, Path physicalPath) {
		Path root = user.getContextPath();
		// A project file must sit under the user's context path and at least three segments deeper
		// than it, e.g. a root of size 2 needs a path of size 5 or more; the root itself or a
		// shallow folder returns false.
		return physicalPath.asAbsolute().startsWith(root.asAbsolute()) && physicalPath.size() >= root.size() + 3;
	}

	/**
	 * Converts a VList with location instances to a list of containers
	 * @param list The provided list
	 * @param forWrite Indicates whether this list of resources will be used as input or output
	 * @return The containers with a non-null uri
	 */
	public static List<ContainerData> getContainers(VList list, boolean forWrite) {
		List<ContainerData> outer = new ArrayList<>();
		if (list != null) {
			AslParams compCtx = AslParamsScope.get().getValue();
			User user = compCtx.getRef(User.class);
			PathService ps = ServiceRegistrar.get().getService(PathService.class);
			for (Object item : list ) {
				JObject obj = (JObject) item;
				String uri = obj.getString("uri");
				// Relative URIs starting with ".." are rejected outright so a location cannot
				// climb out of the resolved user area.
				if (uri !=null && uri.startsWith("..")) {
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.LOCATION_ELEMENT, new Object[0]));
				}
				String name = obj.getString("name");
				Boolean export = obj.getBoolean("export");
				Path uriPath = new Path(uri);
				// Only relative URIs are resolved; absolute ones are kept as given. When hooks are
				// present, the path is first passed through the output or input transformer, then
				// resolved for WRITE or READ according to forWrite.
				if (!uriPath.isAbsolute()) {
				    AslHooks hooks = compCtx.getRef(AslHooks.class);
				    if (hooks == null && log.isEnabledFor(Level.WARN)) {
				        log.warn("No ASL hooks will be available to resolve the paths ");
				    }
				    if (forWrite) {
				        uriPath = ps.resolvePath(hooks != null ? hooks.getAslOutputPathsTransformer().apply(uriPath) : uriPath, user, Operation.WRITE);
				    } else {
				        uriPath = ps.resolvePath(hooks != null ? hooks.getAslInputPathsTransformer().apply(uriPath) : uriPath, user, Operation.READ);
				    }
				}
				// A missing export flag counts as false.
				ContainerData cData = new ContainerData(new ContainerFileLocInfo(uriPath), name, export == null ? false : export);
				// Skip containers without uri
				if (uri != null) {
					outer.add(cData);
				}
			}
		}
		return outer;
	}
}

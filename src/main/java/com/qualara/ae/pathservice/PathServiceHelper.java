package com.qualara.ae.pathservice;

import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.pathservice.resolvers.DataSourceFileResolver;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class for the path service.
 *
 */
public class PathServiceHelper
{
	private final static Logger log = LogManager.getLogger(PathServiceHelper.class);
	
	private PathServiceHelper()
	{

	}

	/**
	 * Resolves a logical path to an absolute physical path base on the user's
	 * permission set and operation.
	 * 
	 * @param path
	 * @param op
	 * @param user
	 * @return
	 */
	public static Path resolvePath(Path path, Operation op, User user)
	{
		ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);

		Path fullPath = path;
		String scheme = path.getScheme();
		// Matching uses contains, not equality, and is tried in the order ds, project, file, so
		// the first scheme name found in the string wins.
		if (scheme.contains(SchemeType.ds.name()))
		{
			DataSourceFileResolver dsr = ServiceRegistrar.get().getService(DataSourceFileResolver.class);
			fullPath = dsr.resolve(user, path);
			
		}
		else if (scheme.contains(SchemeType.project.name()) || scheme.isEmpty())
		{
			// An empty scheme is treated as project. Operations other than WRITE and READ use
			// delete resolution.
			if (op.equals(Operation.WRITE))
			{
				fullPath = resolver.resolveForWrite(user, path);
			}
			else if (op.equals(Operation.READ))
			{
				fullPath = resolver.resolveForRead(user, path);
			}
			else
			{
				fullPath = resolver.resolveForDelete(user, path);

			}
		}
		else if (scheme.contains(SchemeType.file.name()))
		{
			// handle the case when a path begins with file:// and doesn't start with root folder path
			String rootFolderPath = Config.getString("root.folder.path");
			Path rootFolderWithConsumer = null;
			
			// The configured root may already carry the file scheme; otherwise it is added so
			// startsWith compares paths of the same scheme.
			if (rootFolderPath.startsWith("file://")) {
				rootFolderWithConsumer = new Path(rootFolderPath).appendPart(user.getConsumer().getName());
			} else {
				rootFolderWithConsumer = new Path(SchemeType.file.name(), rootFolderPath).appendPart(user.getConsumer().getName());
			}
			
			// Paths under root/<consumer> with no ".." part skip the permission check. Anything
			// else needs MANAGE_EXTERNAL_FILESYSTEM.
			if(!path.startsWith(rootFolderWithConsumer) || hasParentReference(path)) {
				// we allow only external file access with special permission
				try {
					// A missing permission is expected to surface as an exception; any exception
					// becomes a permission-required error.
					user.implies(Permissions.of(PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM));
				} catch (Exception e) {
					throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
				}

				// Relative paths are anchored under root/<consumer> only after the permission
				// check has passed.
				if(!path.isAbsolute()) {
					path = rootFolderWithConsumer.concat(path);
				}
			}
			return path.asAbsolute();
		}
		return fullPath.asAbsolute();
	}

	/**
	 * Converts a physical path to a relative one according to a user path set.
	 * If the path is not inside user path set(s) the path is returned as is.
	 * 
	 * @param physicalPath
	 * @param user
	 * @return
	 */
	public static Path asRelative(Path physicalPath, User user)
	{
		ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);

		if (resolver.isProjectPath(user, physicalPath))
		{
			Path rp = resolver.extractRelativePath(user, physicalPath);
			return new Path(SchemeType.project.name(), rp.asString());
		}
		else if (isDataSourcePath(physicalPath, user))
		{
			// Drops the context path parts plus the ".datasource" part. For example, with a
			// context of 3 parts, subPath(4) leaves <dsName>/... .
			return new Path(SchemeType.ds.name(), physicalPath.subPath(user.getContextPath().size() + 1).asString());
		}
		return physicalPath;
	}

	/**
	 * True if any single part is exactly "..". Such paths always go through the permission check.
	 */
	private static boolean hasParentReference(Path path)
	{
		for (int i = 0; i < path.size(); i++)
		{
			if ("..".equals(path.getPart(i)))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isDataSourcePath(Path path, User user)
	{
		return path.startsWith(user.getContextPath().appendPart(".datasource"));
	}
	
	/**
	 * Deletes fPath only if it exists and is older than olderThanMs; only the top path is
	 * age-checked. Children are recursed with 0. Failures are logged, and the result is always
	 * true.
	 */
	public static boolean cleanupLocalPath(File fPath, long olderThanMs)
	{
		try
		{
			if (fPath.exists() && (System.currentTimeMillis() - fPath.lastModified() > olderThanMs) )
			{
				if(fPath.isDirectory())
				{
					File[] childs = fPath.listFiles();
					for (File child: childs)
					{
						cleanupLocalPath(child, 0);
					}
				}
				
				fPath.delete();
			}
		}
		catch(Exception e)
		{
			if (log.isEnabled(Level.WARN))
				log.warn("Fail cleaning local path " + fPath, e);	
		}
		return true;
	}	
}

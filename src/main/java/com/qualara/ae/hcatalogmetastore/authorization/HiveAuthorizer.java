/*
 * Decides whether a user may read a Hive table by checking file-system permissions on its data
 * location. authorize reads the hive.precheckPermission setting and returns true at once when it
 * is off. Otherwise it runs a callback under the file-system authenticator's non-impersonated auth
 * for the stored user; the callback wraps the metastore Table in a ql Table, takes its data
 * location and walks it with checkPathPermission. A denied access or any other failure becomes
 * false with a log message, and a table with no location passes.
 */
package com.qualara.ae.hcatalogmetastore.authorization;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.hcatalogcommon.HCatalogAuthenticator;
import com.qualara.ae.hcatalogmetastore.HCatalogMetaData;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;

import java.io.IOException;
import java.security.AccessControlException;

import javax.security.auth.login.LoginException;

import org.apache.hadoop.fs.DefaultFileAccess;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HiveAuthorizer {
	private static final Logger log = Logger.getLogger(HCatalogMetaData.class);

	private HiveConf conf = null;
	private User user = null;

	public HiveAuthorizer(HiveConf conf, User user) {
		this.conf = conf;
		this.user = user;
	}

	public Boolean authorize(final Table table) {
		boolean bCheckHivePermission = true;

		// The setting defaults to true, so permission checks run unless they are turned off
		// explicitly.
		bCheckHivePermission = Config.getBoolean("hive.precheckPermission",
				true);

		if (!bCheckHivePermission) {
			return true;
		}

		final FileSystemAuth fileSystemAuth = HCatalogAuthenticator
				.getInstance().getFileSystemAuthenticator(conf);

		return fileSystemAuth
				.nonImpersonatedAuth(user, new FileSystemAuth.Callback<Boolean>() {
					@Override
					public Boolean call() {
						org.apache.hadoop.hive.ql.metadata.Table tbl = new org.apache.hadoop.hive.ql.metadata.Table(
								table);
						String fullName = tbl.getDbName() + "."
								+ tbl.getTableName();

						Path path;
						path = tbl.getDataLocation();

						if (path != null) {
							try {
								// Recursive, so every file and subdirectory under the location
								// must also be readable, not just the top directory.
								checkPathPermission(path, true);
							} catch (AccessControlException e) {
								if (log.isEnabledFor(Level.INFO)) {
									log.info("Cannot access Hive table "
											+ fullName + ": " + e.getMessage());
								}
								return false;
							} catch (Exception e) {
								if (log.isEnabledFor(Level.WARN)) {
									log.warn("Error occurs while authorizing Hive table "
											+ fullName, e);
								}
								return false;
							}
						}
						return true;
					}
				});
	}

	protected void checkPathPermission(Path path, boolean recursive)
			throws IOException, AccessControlException, LoginException {
		FileSystem fs = path.getFileSystem(conf);
		FileStatus status = fs.getFileStatus(path);

		// Files need READ, while directories need READ_EXECUTE so their entries can be listed and
		// traversed.
		FsAction requiredAction = status.isFile() ? FsAction.READ
				: FsAction.READ_EXECUTE;
		DefaultFileAccess.checkFileAccess(fs, status, requiredAction);

		// Descends depth-first; the first entry that fails throws, which stops the walk and makes
		// authorize return false.
		if (recursive && status.isDirectory()) {

			RemoteIterator<LocatedFileStatus> files = fs.listLocatedStatus(path);
			while (files.hasNext()) {
				LocatedFileStatus file = (LocatedFileStatus) files.next();
				checkPathPermission(file.getPath(), recursive);

			}
		}
	}
}

/*
 * Checks a map of data-source attributes against the live database. It opens a connection from a
 * factory built from the same attributes and compares the target table's existence with the
 * optional db.isexisttable flag. It then requires the schema to exist. Each failure is rethrown as
 * a generic validation error, and any connection obtained is handed back to its factory.
 */
package com.qualara.ae.validation.impl;

import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.helpers.db.DBStoreUtils;
import com.qualara.ae.validation.i18n.Messages;
import com.qualara.ae.validationdef.SystemAttributesValidator;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.sql.Connection;
import java.util.Map;

public class SqlSysAttrsValidatorImpl implements SystemAttributesValidator {

	@Override
	public void validateAttributes(Map<String, String> attrs) {
		// Boolean.valueOf ignores case and returns false for null or any other text, so "TRUE"
		// skips validation but "yes" does not.
		if (attrs.size() == 0 || Boolean.valueOf(attrs.get("writable")))
			return;
		// Without a database type there is nothing to connect to, so validation passes silently.
		if (attrs.get("db.databasetype") == null)
			return;
		ConnectionFactory cnnFactory = ConnectionFactory.getConnectionFactory(attrs);
		Connection cnn = null;
		try {
			cnn = cnnFactory.getConnection();
			// the table's presence must match the "db.isexisttable" attribute when it is given
			if (DBStoreUtils.isExistTable(cnn, null, attrs)) {
				// For example, an existing table with db.isexisttable set to "false" fails, while
				// "true" or an absent flag passes.
				if (attrs.get("db.isexisttable") != null && !Boolean.valueOf(attrs.get("db.isexisttable")))
					throw new LocException(new LocMsg(Messages.TABLE_EXIST_ERROR));
			} else if (attrs.get("db.isexisttable") != null && Boolean.valueOf(attrs.get("db.isexisttable")))
				throw new LocException(new LocMsg(Messages.TABLE_NOT_EXIST_ERROR));
			// Runs only after the table check passes, so a table conflict is reported ahead of a
			// missing schema.
			if (!DBStoreUtils.isExistSchema(cnn, attrs))
				throw new LocException(new LocMsg(Messages.DATABASE_NOT_EXIST_ERROR));
		} catch (LocException e){
			// Also catches the three errors thrown above, so each reaches the caller as
			// VALIDATION_ERROR with the specific message as its argument.
			throw new LocException(new LocMsg(Messages.VALIDATION_ERROR, e.getLocalizedMessage()));
		} finally {
			// cnn is still null if getConnection failed, so only a connection that was actually
			// obtained is released.
			if (cnn != null)
				cnnFactory.release(cnn);
		}
	}

}

/*
 * A localized exception that FSProjectResolver throws from methods with no throws clause, so it is
 * unchecked.
 */
package com.qualara.ae.projectversioning.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure to version, lock or move a project.
 */
public class ProjectVersioningException extends LocException {

	private static final long serialVersionUID = 1L;

	public ProjectVersioningException(LocMsgId msgId, Object... params) {
		super(msgId, params);
	}

	/**
	 * A Throwable in second place binds here as the cause rather than as a message parameter,
	 * since this overload is the more specific one.
	 */
	public ProjectVersioningException(LocMsgId msgId, Throwable cause, Object... params) {
		super(msgId, cause, params);
	}
}

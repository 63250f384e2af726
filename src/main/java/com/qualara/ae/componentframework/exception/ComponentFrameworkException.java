/*
 * Base localized exception for the component framework, built either from a LocMsg or from a
 * native integer error code.
 */
package com.qualara.ae.componentframework.exception;

import com.qualara.ae.componentframework.CFNativeMessages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class ComponentFrameworkException extends LocException {

    private static final long serialVersionUID = -9121581087920251815L;

	/**
	 * The code indexes CFNativeMessages.values(), so a code outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ComponentFrameworkException(int nativeErrorCode) {
		super(new LocMsg(CFNativeMessages.values()[nativeErrorCode]));
	}

    public ComponentFrameworkException(int nativeErrorCode, Throwable cause) {
        super(new LocMsg(CFNativeMessages.values()[nativeErrorCode]), cause);
    }

	public ComponentFrameworkException(LocMsg locInfo) {
		super(locInfo);
	}
	
	public ComponentFrameworkException(LocMsg locInfo, String message) {
		super(locInfo, message);
	}
	
	public ComponentFrameworkException(LocMsg locInfo, Throwable cause) {
		super(locInfo, cause);
	}
	
	public ComponentFrameworkException(LocMsg locInfo, String message, Throwable cause) {
		super(locInfo, message, cause);
	}
}

package com.qualara.ac.output.common.exception;

import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.Arrays;

/**
 * A failure of an output generator: the message of OutputMessages that tells what went wrong and
 * the values that fill it, such as the name of the missing container.
 */
public class OutputMessageException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final OutputMessages messageId;

	private final String[] parameters;

	public OutputMessageException(OutputMessages messageId, Object... parameters) {
		// The message is the id followed by the parameters, if any. For example, parameters
		// ("clusters", 3) end it with " [clusters, 3]".
		super(messageId + (parameters.length > 0 ? " " + Arrays.toString(parameters) : ""));
		this.messageId = messageId;
		this.parameters = new String[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			// String.valueOf turns a null parameter into the text "null". The texts are fixed when
			// the exception is built.
			this.parameters[i] = String.valueOf(parameters[i]);
		}
	}

	public OutputMessages getMessageId() {
		return messageId;
	}

	public String[] getParameters() {
		return parameters;
	}
}

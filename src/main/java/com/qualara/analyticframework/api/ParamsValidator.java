package com.qualara.analyticframework.api;

import java.util.Collection;

import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * Checks the parameters a stream gives a component against the parameters the component
 * declares.
 */
public interface ParamsValidator {

    /**
     * streamParams are the values a stream gives, compParams what the component declares; id names
     * the component checked.
     */
    public ValidationResult validateParams(String id, Parameters streamParams, Parameters compParams);

    /**
     * The parameters to use and the messages the check produced.
     */
    public static class ValidationResult {

        private final Parameters parameters;
        /**
         * Both fields are held as given, without copying.
         */
        private final Collection<Message> messages;

        public ValidationResult(Parameters parameters, Collection<Message> messages) {
            this.parameters = parameters;
            this.messages = messages;
        }

        public Parameters getParameters() {
            return parameters;
        }

        public Collection<Message> getMessages() {
            return messages;
        }
    }
}

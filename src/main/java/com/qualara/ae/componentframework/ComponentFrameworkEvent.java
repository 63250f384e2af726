package com.qualara.ae.componentframework;

/**
 * This class defines a component framework event
 * There are two different statuses: <br>
 * 1.  notifying progress of the execution<br>
 * 2.  milestones in the life cycle of the operation (like prepared, started, completed, failed)
 *
 */
public class ComponentFrameworkEvent {
	
	/**
	 * Progress and milestone events share these fields. For a milestone the step values may carry
	 * no meaning.
	 */
	private String moduleId;
	private String componentId;
	private String message;
	private String messageId;
	private String operationId;
	/**
	 * Steps are doubles, so fractional progress is possible. For example, currentStep 2.5 of
	 * totalSteps 10 is 25%.
	 */
	private double totalSteps;
	private double currentStep;
	private int splitId;
	
	/**
	 * C'tor
	 * @param moduleId - the moduleId for this context
	 * @param componentId - the component id within the module 
	 * @param message - the message
	 * @param messageId - the message id
	 * @param operationId - the operation id that invoked this event
	 * @param splitId - the split id
	 * @param currentStep - if a progress event, this holds the current step
	 * @param totalSteps - if a progress event, this holds the total number of steps
	 */
	public ComponentFrameworkEvent(String moduleId,  String componentId, String message, String messageId, String operationId, int splitId, double currentStep, double totalSteps)
	{
		this.moduleId = moduleId;
		this.componentId = componentId;
		
		this.message = message;
		this.messageId = messageId;
		this.operationId = operationId;
		this.splitId = splitId;
		this.currentStep = currentStep;
		this.totalSteps = totalSteps;
	}
	
	/**
	 * Returns the number representing the message for this operation
	 * @return string representing the message id
	 */
	public String getMessageId() {
		return messageId;
	}
	
	/**
	 * Returns the message for this operation
	 * @return string representing the message
	 */
	public String getMessage() {
		return message;
	}

	
	/**
	 * Returns the number of steps that this operation takes to complete. 
	 * @return number of steps that this operation takes to complete.
	 */
	public double getTotalSeps() {
		// The method name is spelled "Seps". Callers bind to this name, so renaming it changes the
		// public API.
		return totalSteps;
	}

	/**
	 * For a progress event, the current step.
	 * @return the current step
	 */
	public double getCurrentStep() {
		return currentStep;
	}

	/**
	 * Returns the moduleId that generated this operation
	 * @return string representing the module id
	 */
	public String getModuleId() {
		return moduleId;
	}
	
	/**
	 * Returns the component within the module.
	 * @return string representing the component id
	 */
	public String getComponentId() {
		return componentId;
	}
	
	/**
	 * Returns the id of the operation that invoked this event
	 * @return string representing the operation id
	 */
	public String getOperationId() {
		return operationId;
	}
	
	public int getSplitId() {
		return splitId;
	}
	
	@Override
	public String toString()
	{
		// Null fields are printed as "null", because StringBuilder appends them rather than
		// throwing.
		StringBuilder sb = new StringBuilder("MessageId: ").append(messageId);
		sb.append(" Message: ").append(message);
		sb.append(" OperationId: ").append(operationId);
		sb.append(" ModuleId: ").append(moduleId);
		sb.append(" ComponentId: ").append(componentId);
		sb.append(" SplitId: ").append(splitId);
		sb.append(" CurrentStep: ").append(currentStep);
		sb.append(" TotalSteps: ").append(totalSteps);

		return sb.toString();
	}
}

/*
 * Collects warning codes, error codes and invalid event-type strings in sets, so repeated reports
 * collapse into one entry. merge unions another collector into this one, and
 * writeObject/readObject carry the three sets as lists. report sends every warning first and then
 * throws an ACException if any error code is present.
 */
package com.qualara.ac.ebtspe.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MessageCollector implements ACSerializable {

	// Warning code
	// 0 -- time interval fewer than minimum state
	// 1 -- event value fewer than minimum state
	
	// Error code
	// 0 -- no enough valid record
	
	private Set<Integer> warning = new HashSet<Integer>();
	
	/**
	 * Only code 0 is added anywhere here, and any other value makes reportError throw an internal
	 * error.
	 */
	private Set<Integer> error = new HashSet<Integer>();
	
	/**
	 * Each distinct string is reported once as a separate warning.
	 */
	private Set<String> invalidEventType = new HashSet<String>();
	
	public void addMessageTimeIntervalStateLess() {
		warning.add(0);
	}

	public void addMessageEventValueStateLess() {
		warning.add(1);
	}
	
	public void addMessageInvalidEventType(String type) {
		invalidEventType.add(type);
	}
	
	public void addMessageNoEnoughRecord() {
		error.add(0);
	}
	
	public boolean hasError() {
		return error.size()>0;
	}
	
	/**
	 * Unions the other collector's three sets into this one and leaves the other unchanged.
	 */
	public void merge(MessageCollector other) {
		this.warning.addAll(other.warning);
		this.error.addAll(other.error);
		this.invalidEventType.addAll(other.invalidEventType);
	}

	/**
	 * Clears only the errors, so a later report still sends the warnings but no longer throws.
	 */
	public void cleanError() {
		this.error.clear();
	}

	/**
	 * Warnings are sent before errors so they reach the service even when reportError throws.
	 */
	public void report(ACMessageService messageService) {
		reportWarning(messageService);
		reportError();
	}

	/**
	 * msgId starts as INTERNAL_ERROR only so that it is definitely assigned; every switch case
	 * overwrites it or throws. HashSet order is unspecified, so warnings may go out in any order,
	 * and an unknown code throws before the rest are sent.
	 */
	private void reportWarning(ACMessageService messageService) {
		LocMsgId msgId = ACMessages.INTERNAL_ERROR;
		for (Integer w : warning) {
			switch (w) {
			case 0:	msgId = Messages.TIME_INTERVAL_STATE_LESS; break;
			case 1:	msgId = Messages.EVENT_VALUE_STATE_LESS; break;
			default:throw new ACException("invalid warning code", ACMessages.INTERNAL_ERROR);
			}
			Utility.sendWarningMessage(messageService, msgId);
		}
		for (String type : invalidEventType) {
			Utility.sendWarningMessage(messageService,	Messages.INVALID_EVENT_TYPE_VALUE, type);
		}
	}

	/**
	 * Looks only at the first error the iterator gives, because the first throw ends the method;
	 * for example, error {0} throws NO_ENOUGH_VALID_RECORD, and an empty set returns normally.
	 */
	private void reportError() {
		Iterator<Integer> iterator = error.iterator();
		if (iterator.hasNext()) {
			Integer er = iterator.next();
			switch (er) {
			case 0: throw new ACException(Messages.NO_ENOUGH_VALID_RECORD);
			default: throw new ACException("invalid error code", ACMessages.INTERNAL_ERROR);
			}
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The sets are copied into lists because the serialization helpers take lists, and the
		// element order follows set iteration.
		List<Integer> warningList = new ArrayList<Integer>(warning);
		ACSerializationUtils.writeIntList(warningList, dataOutput);
		List<Integer> errorList = new ArrayList<Integer>(error);
		ACSerializationUtils.writeIntList(errorList, dataOutput);
		List<String> invalidEventTypeList = new ArrayList<String>(invalidEventType);
		ACSerializationUtils.writeStringList(invalidEventTypeList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Rebuilds each set from the list read back, so duplicate entries in the input collapse.
		List<Integer> warningList = ACSerializationUtils.readIntArrayList(dataInput);
		warning = new HashSet<Integer>(warningList);
		List<Integer> errorList = ACSerializationUtils.readIntArrayList(dataInput);
		error = new HashSet<Integer>(errorList);
		List<String> invalidEventTypeList = ACSerializationUtils.readStringArrayList(dataInput);
		invalidEventType = new HashSet<String>(invalidEventTypeList);
		return this;
	}


}

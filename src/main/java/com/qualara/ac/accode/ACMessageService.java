package com.qualara.ac.accode;

import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.MsgType;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 
 * This class provides methods to send messages to MessageService which is
 * specified when its instance is created.
 * 
 */
public class ACMessageService {
	/**
	 * May be null, in which case messages are not forwarded. Warnings are still cached when
	 * caching is on.
	 */
	protected MessageService messageService = null;
	protected LinkedHashSet<LocMsg> warningMessages = new LinkedHashSet<LocMsg>();
	protected boolean cacheMsg = false;

	/**
	 * Constructor
	 * 
	 * @param messageService
	 */
	public ACMessageService(MessageService messageService) {
		// Caching of warnings is off by default.
		this(messageService, false);
	}

	/**
	 * Constructor
	 * 
	 * @param messageService
	 * @param cacheMsg
	 */
	public ACMessageService(MessageService messageService, boolean cacheMsg) {
		this.messageService = messageService;
		this.cacheMsg = cacheMsg;
	}

	/**
	 * Send warning message.
	 * 
	 * @param msgId
	 *            message ID
	 * @param params
	 *            message parameters
	 */
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		// The send and the cache steps are independent: a warning can be cached even when no
		// service is set.
		if (this.messageService != null) {
			Message message = createMessage(MsgType.WARN, msgId, params);
			this.messageService.sendMessage(message);
		}
		if (cacheMsg) {
			// A LinkedHashSet keeps the first-sent order. An identical LocMsg is stored once only
			// if LocMsg defines equality.
			this.warningMessages.add(new LocMsg(msgId, params));
		}
	}

	/**
	 * Send info message.
	 * 
	 * @param msgId
	 *            message ID
	 * @param params
	 *            message parameters
	 */
	public void sendInfoMessage(LocMsgId msgId, Object... params) {
		// Info and trace messages are only forwarded, never cached.
		if (this.messageService != null) {
			Message message = createMessage(MsgType.INFO, msgId, params);
			this.messageService.sendMessage(message);
		}
	}

	/**
	 * Send trace message.
	 * 
	 * @param msgId
	 *            message ID
	 * @param params
	 *            message parameters
	 */
	public void sendTraceMessage(LocMsgId msgId, Object... params) {
		if (this.messageService != null) {
			Message message = createMessage(MsgType.TRACE, msgId, params);
			this.messageService.sendMessage(message);
		}
	}

	/**
	 * Get the warning message cache.
	 * 
	 * @return the warning message.
	 */
	public Set<LocMsg> getWarningMessages() {
		// Returns the live set rather than a copy. Changes made through it, or a later
		// clearCachedMsgs, are seen by the caller.
		return this.warningMessages;
	}

	/**
	 * Clear the message cache.
	 */
	public void clearCachedMsgs() {
		this.warningMessages.clear();
	}

	/**
	 * Set the message service instance.
	 * 
	 * @param messageService
	 */
	public void setMessageService(MessageService messageService) {
		this.messageService = messageService;
	}

	private Message createMessage(final MsgType type, final LocMsgId msgId,
			final Object... params) {
		// The type, id and params are captured. Each getLocMsg call builds a new LocMsg from them.
		return new Message() {
			public MsgType getMsgType() {
				return type;
			}

			public LocMsg getLocMsg() {
				return new LocMsg(msgId, params);
			}
		};
	}
}

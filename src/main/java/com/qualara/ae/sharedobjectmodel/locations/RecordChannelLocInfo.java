/*
 * A location that wraps only a RecordChannel, with no path, and keeps that channel through the
 * copy-based withUser and withBranch calls.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class RecordChannelLocInfo extends LocInfo implements RecordChannelProvider  {

	private RecordChannel recordChannel;
	
	/**
	 * Used by build(), so a copy starts with this class name and no channel until copy() sets one.
	 */
	private RecordChannelLocInfo() {
		super(RecordChannelLocInfo.class.getName());
	}
	
	public RecordChannelLocInfo(RecordChannel recordChannel) {
	    this();
		this.recordChannel = recordChannel;
	}
	
	public RecordChannelLocInfo withUser(User user) {
		return (RecordChannelLocInfo) super.withUser(user);
	}
	
	public RecordChannelLocInfo withBranch(String branch) {
		return (RecordChannelLocInfo) super.withBranch(branch);
	}
	
	/**
	 * LocInfo.copy creates the new instance through build(), which has no channel, so the channel
	 * reference is copied here explicitly; withUser and withBranch depend on this.
	 */
	public RecordChannelLocInfo copy() {
		RecordChannelLocInfo fl = (RecordChannelLocInfo) super.copy();
		fl.recordChannel = recordChannel;
		return fl;
	}
	
	protected RecordChannelLocInfo build() {
		return new RecordChannelLocInfo();
	}

	public RecordChannel getRecordChannel() {
		return recordChannel;
	}


}

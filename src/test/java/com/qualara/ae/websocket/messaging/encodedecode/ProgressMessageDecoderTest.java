/*
 * Encodes a job info progress message to JSON with the encoder, decodes that text with the
 * decoder, and checks that the end time and the job URL set on the JobInfo are readable from the
 * decoded message.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.websocket.messaging.ProgressMessageTypes;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;

import org.junit.Test;

/**
 * Progress messages read back the way the encoder writes them.
 */
public class ProgressMessageDecoderTest {

	@Test
	public void jobInfoReadsBack() throws Exception {
		JobInfo info = new JobInfo();
		info.setStartTime(5L);
		info.setEndTime(9L);
		info.setJobUrl("http://h/j");
		String json = new ProgressMessageEncoder().encode(new ProgressMessage(ProgressMessageTypes.JOBINFO, "e1", info));
		ProgressMessage m = new ProgressMessageDecoder().decode(json);
		assertEquals(9L, m.getEndTime());
		assertEquals("http://h/j", m.getJobUrl());
	}
}

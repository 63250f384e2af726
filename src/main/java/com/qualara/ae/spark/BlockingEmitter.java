/*
 * Emitter that hands each key/value pair as a Tuple2 to a shared BlockingQueue, so a consumer on
 * another thread can drain records as they are produced; put waits while a bounded queue is full.
 */
package com.qualara.ae.spark;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.task.Emitter;

import java.util.concurrent.BlockingQueue;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import scala.Tuple2;

public class BlockingEmitter implements Emitter<Binary, Binary> {
	private static Logger         log = LogManager.getLogger(BlockingEmitter.class);
	BlockingQueue <Tuple2<Binary, Binary>> queue = null;
	
	public BlockingEmitter (BlockingQueue <Tuple2<Binary, Binary>> queue) {
		this.queue = queue;
	}

	@Override
	public void emit(Binary key, Binary value) {
		try {
			queue.put(new Tuple2<Binary, Binary>(key, value));
		} catch (InterruptedException e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Record insert interrupted.", e);
			}
			// emit declares no checked exception, so an interrupted put is logged and rethrown
			// unchecked, and the record is lost.
			throw new RuntimeException(e); 
		}	
	}
	
	/**
	 * Placeholder implementation only ignores this call.
	 */
	@Override
	public void inProgress() {
	}
}

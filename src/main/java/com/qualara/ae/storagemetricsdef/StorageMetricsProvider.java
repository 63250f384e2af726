package com.qualara.ae.storagemetricsdef;

import com.qualara.ae.security.QuotaType;

/**
 * Provider for retrieving metrics of storage in terms of quotas and disk space usage. The provider should 
 * recognize current consumer from the context (thread scope, host node or container resource provider) 
 * in any case the user has no access to change consumerId and it is impossible to forge someone else's usage. 
 * However, users with certain administrator's authority can call methods of 
 * <code>StorageAdminMetricsProvider</code> in order to manage information about other users. 
 */
public interface StorageMetricsProvider
{
	/**
	 * Verify specified quotas of consumer in the context
	 * @param contextInfo context of operation visible to quota checker
	 * @param candidateSize size of object candidate (file size, such as input file for upload)
	 * @param quotaTypes array of quota types which to check
	 * @return minimal satisfied quota limit (available disk space will be left) or 
	 * <code>Long.MAX_VALUE</code> if ALL are satisfied (ALL quotas are unlimited).
	 */
	long verifyQuotas(String contextInfo, long candidateSize, QuotaType... quotaTypes);
	
	/**
	 * Updates total usage of disk space in bytes. Provider will atomically calculate and update the disk space 
	 * usage counter. 
	 * @param contextInfo context of operation: host node, resource provider id, user id, etc.
	 * @param delta +positive for addition or negative for deletion of content
	 */
	void updateDiskSpaceUsage(String contextInfo, long delta);

	/**
	 * Recalculates or refetches the space used by the user. The server must reliably return
	 * space usage in bytes, otherwise it will be deleted from storage. 
	 * @param contextInfo context of operation: host node, resource provider id, user id, etc.
	 * @return a fresh disk space usage in bytes of consumer from the context
	 */
	long synchronizeDiskSpaceUsage(String contextInfo);	
}

/*
 * Single shared message service, created without an underlying MessageService; setMessageService
 * supplies one later, and callers reach the instance through getIntance.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class CMEMessageService extends ACMessageService {

  private static final CMEMessageService singletonMS = new CMEMessageService();

  private CMEMessageService() {
    super(null);
  }

  public static CMEMessageService getIntance() {
    return singletonMS;
  }

  public void setMessageService(MessageService messageService) {
    this.messageService = messageService;
  }
}

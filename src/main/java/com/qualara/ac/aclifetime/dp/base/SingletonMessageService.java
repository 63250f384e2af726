/*
 * Exposes one shared message service through getInstance. setMessageService swaps the wrapped
 * service and clears cached messages. The constructor is public, so extra instances can exist, but
 * getInstance always returns the static one.
 */
package com.qualara.ac.aclifetime.dp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class SingletonMessageService extends ACMessageService {
  /** singleton */
  private static final SingletonMessageService singleton = new SingletonMessageService();

  // singleton, should use getInstance()
  public SingletonMessageService() {
    super(null, true);
  }

  public static SingletonMessageService getInstance() {
    return singleton;
  }

  @Override
  public void setMessageService(final MessageService rMessageService) {
    messageService = rMessageService;
    clearCachedMsgs();
  }
}

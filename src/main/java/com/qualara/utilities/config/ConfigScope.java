package com.qualara.utilities.config;

import com.qualara.utilities.thread.ThreadScope;

import java.util.Properties;

/**
 * Properties that override the loaded configuration on the current thread while a scope runs.
 */
public class ConfigScope extends ThreadScope<Properties> {

  /**
   * The single instance; the constructor is private.
   */
  public static final ConfigScope REF = new ConfigScope();

  private ConfigScope() {
  }
}

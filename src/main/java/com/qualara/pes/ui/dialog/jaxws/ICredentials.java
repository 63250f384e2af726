/*
 * Declares what a credential panel supplies: building the panel, returning the entered user name,
 * password, domain and provider, checking input, and setting focus.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.security.schema.jaxb.ProviderInfo;

import javax.swing.JPanel;

public interface ICredentials {
  public JPanel createCredentialPanel(String username, String providerKey);
  public ProviderInfo getProviderInfo();
  public String getUsername();
  public String getPassword();
  public String getDomain();
  public boolean isDialogInputValid();
  public void setDefaultFocus();
  boolean isAsDefault();
}

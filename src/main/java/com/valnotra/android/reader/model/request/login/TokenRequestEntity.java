/*
 * Carries the device, email and password for an email login, serialised under the keys device,
 * email and password, with getters for each value.
 */
package com.valnotra.android.reader.model.request.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TokenRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("email")
  private String email;
  @JsonProperty("password")
  private String password;

  @JsonCreator
  public TokenRequestEntity(String device, String email, String password) {
    this.device = device;
    this.email = email;
    this.password = password;
  }

  public String getDevice() {
    return device;
  }

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  /**
   * Prints the class name, device and email but leaves the password out, so device d1 and email e1
   * give "TokenRequestEntity device:d1 email:e1". Add any new secret field to this output only
   * with that in mind.
   */
  @Override
  public String toString() {
    return new StringBuilder().append(getClass().getSimpleName())
        .append(" device:").append(getDevice()).append(" email:")
        .append(getEmail()).toString();
  }

}

/*
 * Packs a device identifier and a request token into a JSON body with the keys device and
 * request_token. The getters return the stored values, and toString prints both for logging.
 */
package com.valnotra.android.reader.model.request.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RequestAuthTokenRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("request_token")
  private String requestToken;

  @JsonCreator
  public RequestAuthTokenRequestEntity(String device, String requestToken) {
    this.device = device;
    this.requestToken = requestToken;
  }

  public String getDevice() {
    return device;
  }

  public String getRequestToken() {
    return requestToken;
  }

  /**
   * The output has a space after "device:" but none after "requestToken:", so device d1 and token
   * t1 give "RequestAuthTokenRequestEntity device: d1 requestToken:t1".
   */
  @Override
  public String toString() {
    return new StringBuilder().append(getClass().getSimpleName())
        .append(" device: ").append(getDevice()).append(" requestToken:")
        .append(getRequestToken()).toString();
  }

}

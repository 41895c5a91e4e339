/*
 * Holds the device, token, a platform string and a registration id, serialised under device,
 * token, platform and registration_id. No getters exist, so Jackson reads the annotated fields
 * directly when writing the body.
 */
package com.valnotra.android.reader.model.request.notifications;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SendGCMRegIDRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("token")
  private String token;
  @JsonProperty("platform")
  private String platform;
  @JsonProperty("registration_id")
  private String registrationID;

  @JsonCreator
  public SendGCMRegIDRequestEntity(String device, String token,
      String platform, String registrationID) {
    this.device = device;
    this.token = token;
    this.platform = platform;
    this.registrationID = registrationID;
  }

}

/*
 * Carries a Facebook sign-in request of device, Facebook token, birthdate and email, written under
 * the annotated snake_case keys.
 */
package com.valnotra.android.reader.model.request.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FacebookTokenRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("facebook_token")
  private String fbToken;
  @JsonProperty("date_of_birth")
  private String birthdate;
  @JsonProperty("email")
  private String email;

  /**
   * Email comes before birthdate here, the reverse of the field order, so callers must pass them
   * in this order.
   */
  @JsonCreator
  public FacebookTokenRequestEntity(String device, String fbToken,
      String email, String birthdate) {
    this.device = device;
    this.fbToken = fbToken;
    this.birthdate = birthdate;
    this.email = email;
  }

}

/*
 * Gathers the values of a profile update (device, token, full name, email and bio, plus an
 * optional current and new password) for Jackson to write under snake_case keys. Only the two
 * password fields are conditional.
 */
package com.valnotra.android.reader.model.request.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public class ProfileDataRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("token")
  private String token;
  @JsonProperty("full_name")
  private String fullName;
  @JsonProperty("email")
  private String email;
  @JsonProperty("bio")
  private String bio;
  /**
   * NON_EMPTY drops the key when the value is null or "", so a request built with both passwords
   * left null carries only the other five keys.
   */
  @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
  @JsonProperty("password")
  private String password;
  @JsonSerialize(include = JsonSerialize.Inclusion.NON_EMPTY)
  @JsonProperty("new_password")
  private String newPassword;

  @JsonCreator
  public ProfileDataRequestEntity(String device, String token,
      String fullName, String email, String bio, String password,
      String newPassword) {
    this.device = device;
    this.token = token;
    this.fullName = fullName;
    this.email = email;
    this.bio = bio;
    this.password = password;
    this.newPassword = newPassword;
  }

}

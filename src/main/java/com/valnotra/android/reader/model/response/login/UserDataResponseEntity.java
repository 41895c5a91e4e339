/*
 * Reads the user's email, full name and avatar from a reply and ignores any other keys.
 */
package com.valnotra.android.reader.model.response.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDataResponseEntity {

  private String email;
  private String fullName;
  private String avaterLink;

  /**
   * The JSON key avatar is stored in a field spelled avaterLink, and the getter keeps that
   * spelling.
   */
  @JsonCreator
  public UserDataResponseEntity(@JsonProperty("email") String email,
      @JsonProperty("full_name") String fullName,
      @JsonProperty("avatar") String avaterLink) {
    this.email = email;
    this.fullName = fullName;
    this.avaterLink = avaterLink;
  }

  public String getEmail() {
    return email;
  }

  public String getFullName() {
    return fullName;
  }

  public String getAvaterLink() {
    return avaterLink;
  }

}

/*
 * Carries a Twitter sign-in request of device, Twitter token and secret, birthdate and email, each
 * written under its annotated snake_case key.
 */
package com.valnotra.android.reader.model.request.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TwitterTokenRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("twitter_token")
  private String twitterToken;
  @JsonProperty("twitter_secret")
  private String twitterSecret;
  @JsonProperty("date_of_birth")
  private String birthdate;
  @JsonProperty("email")
  private String email;

  /**
   * Email comes before birthdate, the reverse of the field order. Birthdate and email have no
   * getters, so they reach the JSON only through their field annotations.
   */
  @JsonCreator
  public TwitterTokenRequestEntity(String device, String twitterToken,
      String twitterSecret, String email, String birthdate) {
    this.device = device;
    this.twitterToken = twitterToken;
    this.twitterSecret = twitterSecret;
    this.birthdate = birthdate;
    this.email = email;
  }

  public String getDevice() {
    return device;
  }

  public String getTwitterToken() {
    return twitterToken;
  }

  public String getTwitterSecret() {
    return twitterSecret;
  }

}

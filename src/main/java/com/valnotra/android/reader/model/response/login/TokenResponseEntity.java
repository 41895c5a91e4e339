/*
 * Reads a login reply in which the token key holds a string and the email and password keys hold
 * lists of strings. Any other keys in the reply are ignored.
 */
package com.valnotra.android.reader.model.response.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenResponseEntity {

  private String token;
  private ArrayList<String> emailErrors;
  private ArrayList<String> passwordErrors;

  /**
   * Under Jackson's default settings a key absent from the reply arrives as null. Callers must
   * therefore check getToken and each list for null before using them.
   */
  @JsonCreator
  public TokenResponseEntity(@JsonProperty("token") String token,
      @JsonProperty("email") ArrayList<String> emailErrors,
      @JsonProperty("password") ArrayList<String> passwordErrors) {
    this.token = token;
    this.emailErrors = emailErrors;
    this.passwordErrors = passwordErrors;
  }

  public String getToken() {
    return token;
  }

  public ArrayList<String> getEmailErrors() {
    return emailErrors;
  }

  public ArrayList<String> getPasswordErrors() {
    return passwordErrors;
  }

}

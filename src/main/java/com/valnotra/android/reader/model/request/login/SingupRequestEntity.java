/*
 * Bundles the fields of an email sign-up request (device, full name, birthdate, email and
 * password) for Jackson to write under the annotated keys. The constructor takes them in field
 * order, and with no getters the field annotations alone decide the JSON.
 */
package com.valnotra.android.reader.model.request.login;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SingupRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("full_name")
  private String fullname;
  @JsonProperty("date_of_birth")
  private String birthdate;
  @JsonProperty("email")
  private String email;
  @JsonProperty("password")
  private String password;

  @JsonCreator
  public SingupRequestEntity(String device, String fullname,
      String birthdate, String email, String password) {
    this.device = device;
    this.fullname = fullname;
    this.birthdate = birthdate;
    this.email = email;
    this.password = password;
  }

}

/*
 * Holds the linked Facebook account name that Jackson reads from a profile response, ignoring
 * other JSON fields.
 */
package com.valnotra.android.reader.model.response.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** The Facebook account linked to a profile, as the profile response gives it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileFacebookDataResponseEntity implements Serializable {
  private String name;

  /**
   * Jackson builds instances through this constructor from the JSON "name" value, passing null
   * when it is absent.
   */
  @JsonCreator
  public ProfileFacebookDataResponseEntity(@JsonProperty("name") String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // A null name prints as "Facebook: null".
    return "Facebook: " + name;
  }
}

/*
 * Describes a message to send as device, token, recipient id and text, written under the keys
 * device, token, recipient_id and text. The getters return the values exactly as the constructor
 * stored them.
 */
package com.valnotra.android.reader.model.request.message;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SendMessageRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("token")
  private String token;
  @JsonProperty("recipient_id")
  private String recipientId ;
  @JsonProperty("text")
  private String text;

  /**
   * Parameters follow the field order, so the recipient id comes before the message text.
   */
  @JsonCreator
  public SendMessageRequestEntity(String device, String token,
      String recipientId, String text) {
    this.device = device;
    this.token = token;
    this.recipientId = recipientId;
    this.text = text;
  }

  public String getDevice() {
    return device;
  }

  public String getToken() {
    return token;
  }

  public String getRecipientId() {
    return recipientId;
  }

  public String getText() {
    return text;
  }

}

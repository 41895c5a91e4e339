/*
 * Holds the device, token and coupon code for a coupon redemption request; Jackson writes each
 * field under its annotated key, and the getters only return what the constructor stored.
 */
package com.valnotra.android.reader.model.request.coupons;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RedeemCouponCodeRequestEntity {

  @JsonProperty("device")
  private String device;
  @JsonProperty("token")
  private String token;
  @JsonProperty("code")
  private String code;

  @JsonCreator
  public RedeemCouponCodeRequestEntity(String device, String token,
      String code) {
    this.device = device;
    this.token = token;
    this.code = code;
  }

  public String getDevice() {
    return device;
  }

  public String getToken() {
    return token;
  }

  public String getCode() {
    return code;
  }
}

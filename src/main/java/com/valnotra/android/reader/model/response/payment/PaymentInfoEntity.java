/*
 * Holds saved card details that Jackson parses from four card_* keys into strings, which are read
 * back through the getters or joined into one line by toString.
 */
package com.valnotra.android.reader.model.response.payment;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentInfoEntity
{
    private String cardBrand;
    /**
     * Only the last four digits are kept, and they are kept as a string, so leading zeros survive.
     */
    private String cardLast4Digits;
    private String cardExpirationMonth;
    private String cardExpirationYear;

    @JsonCreator
    public PaymentInfoEntity(
            @JsonProperty("card_brand") String brand,
            @JsonProperty("card_last4") String last4Digits,
            @JsonProperty("card_exp_month") String expirationMonth,
            @JsonProperty("card_exp_year") String expirationYear
    )
    {
        // Each value is copied with new String, so any key that is missing or null makes the
        // constructor throw NullPointerException and parsing of the object fails; all four keys
        // are therefore required.
        this.cardBrand = new String(brand);
        this.cardLast4Digits = new String(last4Digits);
        this.cardExpirationMonth = new String(expirationMonth);
        this.cardExpirationYear = new String(expirationYear);
    }

    public String getCardBrand() { return this.cardBrand; }
    public String getCardLast4Digits() { return this.cardLast4Digits; }
    public String getCardExpirationMonth() { return this.cardExpirationMonth; }
    public String getCardExpirationYear() { return this.cardExpirationYear; }

    public String toString()
    {
        // Month and year print exactly as received, with no formatting applied.
        StringBuilder newString = new StringBuilder("PaymentInfoEntity");
        newString.append(". Brand: ")
                 .append(this.cardBrand)
                 .append(", Num: ")
                 .append(this.cardLast4Digits)
                 .append(", Month: ")
                 .append(this.cardExpirationMonth)
                 .append(", Year: ")
                 .append(this.cardExpirationYear);
        return new String(newString.toString());
    }

}

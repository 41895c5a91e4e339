/*
 * Holds a billing response code and debug message, filled in by a nested Builder whose build
 * copies its two fields into a new result through the static setters; toString joins the text
 * zze.zzi returns for the code with the message.
 */
package o;

import com.google.android.gms.internal.play_billing.zze;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        String responseCodeName = zze.zzi(this.responseCode);
        String message = this.debugMessage;
        StringBuilder builder = new StringBuilder("Response Code: ");
        builder.append(responseCodeName).append(", Debug Message: ").append(message);
        return builder.toString();
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getDebugMessage() {
        return this.debugMessage;
    }

    /**
     * Builder.build calls both static setters to fill the fresh result it has just created.
     */
    public static void setResponseCode(BillingResult result, int responseCode) {
        result.responseCode = responseCode;
    }

    public static void setDebugMessage(BillingResult result, String debugMessage) {
        result.debugMessage = debugMessage;
    }

    public static BillingResult.Builder newBuilder() {
        // The byte constructor lets this factory create a Builder while the no-argument
        // constructor stays private; the argument is ignored.
        return new BillingResult.Builder((byte) 0);
    }

    public static final class Builder {
        /**
         * If setResponseCode is never called, build copies 0, the int default.
         */
        public int responseCode;
        public String debugMessage = "";

        private Builder() {
        }

        public final BillingResult build() {
            BillingResult result = new BillingResult();
            BillingResult.setResponseCode(result, this.responseCode);
            BillingResult.setDebugMessage(result, this.debugMessage);
            return result;
        }

        public final Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public final Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        Builder(byte ignored) {
        }
    }
}

/*
 * Holds a product type copied from a Builder at construction; Builder(byte) is the constructor
 * callers can use.
 */
package o;

public final class ProductParams {
    final String productType;

    public ProductParams(ProductParams.Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        // Not meant to be called; always fails.
        private Builder() {
            throw null;
        }

        public Builder(byte ignored) {
        }
    }
}

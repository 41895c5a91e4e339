/*
 * Abstract request holding an event, transport target, body decoder, encoding and name. A matching
 * abstract builder assembles these through chained setters before build produces the request.
 */
package core;

abstract class TransportRequest {
    abstract PayloadEvent<?> getEvent();

    public abstract TransportTarget getTarget();

    abstract PayloadTransformer<?, byte[]> getBodyDecoder();

    public abstract PayloadEncoding getEncoding();

    public abstract String getName();

    /**
     * Each setter returns the builder so calls can chain.
     */
    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract TransportRequest build();

        abstract Builder withBodyEncoder(PayloadEvent<?> event);

        public abstract Builder setTarget(TransportTarget target);

        abstract Builder setBodyDecoder(PayloadTransformer<?, byte[]> transformer);

        abstract Builder setEncoding(PayloadEncoding encoding);
    }
}

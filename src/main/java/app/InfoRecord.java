/*
 * Declares eleven String values and one Integer number, each read by an abstract getter and set by
 * a same-named builder method; a concrete subclass supplies the storage and the build() result.
 */
package app;

/**
 * Immutable set of values, created through {@link Builder}.
 */
public abstract class InfoRecord {

    /**
     * Each setter returns the builder for chaining; declaration order does not follow the value
     * numbering, so match setters to getters by name.
     */
    public static abstract class Builder {
        public abstract Builder withFifthValue(String str);

        public abstract Builder withSixthValue(String str);

        public abstract Builder withFourthValue(String str);

        public abstract Builder withSeventhValue(String str);

        public abstract Builder withFirstValue(String str);

        public abstract InfoRecord build();

        public abstract Builder withTenthValue(String str);

        public abstract Builder withEleventhValue(String str);

        public abstract Builder withEighthValue(String str);

        public abstract Builder withSecondValue(String str);

        public abstract Builder withThirdValue(String str);

        public abstract Builder withNinthValue(String str);

        /**
         * Takes a boxed Integer, so a null number can be passed, unlike an int.
         */
        public abstract Builder withNumber(Integer num);
    }

    public abstract String getSecondValue();

    public abstract Integer getNumber();

    public abstract String getThirdValue();

    public abstract String getFourthValue();

    public abstract String getFifthValue();

    public abstract String getSixthValue();

    public abstract String getSeventhValue();

    public abstract String getFirstValue();

    public abstract String getEighthValue();

    public abstract String getNinthValue();

    public abstract String getTenthValue();

    public abstract String getEleventhValue();
}

/*
 * Carries billing product query options and, in the nested Params, a name and value pair; each is
 * copied from a mutable builder at construction.
 */
package o;

import com.google.android.gms.internal.play_billing.zzco;

public final class ProductQueryParams
{
    final zzco options;
    
    public ProductQueryParams(final Builder builder) {
        super();
        this.options = builder.options;
    }
    
    public static final class Builder
    {
        public zzco options;
        
        /**
         * The byte argument is ignored; callers fill the public options field directly before
         * passing the builder on.
         */
        public Builder(final byte b) {
        }
        
        /**
         * The private no-argument constructor throws a NullPointerException if reached.
         */
        private Builder() {
            throw null;
        }
    }
    
    public static final class Params
    {
        final String name;
        public final String value;
        
        public Params(final Builder builder) {
            super();
            this.name = builder.name;
            this.value = builder.value;
        }
        
        public static final class Builder
        {
            public String name;
            public String value;
            
            public Builder(final byte b) {
            }
            
            private Builder() {
                throw null;
            }
        }
    }
}

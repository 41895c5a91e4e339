/*
 * Spring's plain request factory with its connect and read timeouts both set to 15 seconds.
 */
package com.valnotra.android.reader.network;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class ValnoTraRequestFactory extends SimpleClientHttpRequestFactory {

    public ValnoTraRequestFactory() {
        super();
        // Values are in milliseconds.
        setReadTimeout(15000);
        setConnectTimeout(15000);
    }
}

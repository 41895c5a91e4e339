package com.valnotra.android.reader.network.restclients;

import com.valnotra.android.reader.model.response.update.AppUpdateInformation;
import com.valnotra.android.reader.network.ValnoTraRequestFactory;
import com.valnotra.android.reader.network.ValnoTraRequestInterceptor;

import java.util.ArrayList;
import java.util.Collections;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Client of the reader's REST API: a RestTemplate with the app's request factory, request
 * interceptor and JSON converter, built the same way as RedeemCouponRestClient's.
 */
public class ValnotraRestClient {

    private final RestTemplate restTemplate;

    public ValnotraRestClient() {
        restTemplate = new RestTemplate();
        restTemplate.setRequestFactory(new ValnoTraRequestFactory());
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>(Collections.singletonList(new ValnoTraRequestInterceptor())));
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * The update-check address stands only in ValnotraRestClient_'s hidden strings (which this
     * copy of the code holds empty, behind a decoder that stands nowhere), so the check is refused.
     */
    public AppUpdateInformation getAppUpdateInformation() {
        throw new RestClientException("the update-check address is hidden in ValnotraRestClient_");
    }
}

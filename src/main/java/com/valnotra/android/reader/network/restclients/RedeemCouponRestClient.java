/*
 * Sends a coupon-redemption request to the store server through one RestTemplate that the
 * constructor builds. createRestTemplate sets the custom request factory, the coupon error
 * handler, the request interceptor, and JSON and form message converters. redeemCouponCode then
 * posts the request entity and ignores any response body.
 */
package com.valnotra.android.reader.network.restclients;

import com.valnotra.android.reader.model.request.coupons.RedeemCouponCodeRequestEntity;
import com.valnotra.android.reader.network.ValnoTraRequestFactory;
import com.valnotra.android.reader.network.ValnoTraRequestInterceptor;
import com.valnotra.android.reader.network.errorhandlers.RedeemCouponErrorHandler;

import java.util.ArrayList;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class RedeemCouponRestClient {

    private RestTemplate restTemplate;

    public RedeemCouponRestClient() {

        restTemplate = createRestTemplate();
    }

    private RestTemplate createRestTemplate() {

        RestTemplate restTemplate = new RestTemplate();
        ValnoTraRequestFactory requestFactory = new ValnoTraRequestFactory();
        restTemplate.setRequestFactory(requestFactory);

        restTemplate.setErrorHandler(new RedeemCouponErrorHandler());
        // The served Spring for Android (1.0.1) starts with no interceptor list.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(new ValnoTraRequestInterceptor());
        // The converters are added after whatever the RestTemplate already lists. RestTemplate
        // uses the first converter that can write the request type, so a converter earlier in the
        // list can take precedence over these two.
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        return restTemplate;
    }

    public void redeemCouponCode(RedeemCouponCodeRequestEntity request) {

        // The system property valnotra.baseUrl points a run at another server (see README).
        String url = System.getProperty("valnotra.baseUrl", "https://reader-store.example") + "/api/v2/store/redeem.json";
        // Void.class means no response body is read into an object. Error statuses are passed to
        // the RedeemCouponErrorHandler set above, so the caller sees failures only through that
        // handler.
        restTemplate.postForObject(url, request, Void.class);
    }
}

package com.valnotra.android.reader.network.restclients;

import com.valnotra.android.reader.model.request.login.FacebookTokenRequestEntity;
import com.valnotra.android.reader.model.request.login.TwitterTokenRequestEntity;
import com.valnotra.android.reader.network.ValnoTraRequestFactory;
import com.valnotra.android.reader.network.ValnoTraRequestInterceptor;
import com.valnotra.android.reader.network.errorhandlers.AuthenticationSocialNetworkUserErrorHandler;

import java.util.ArrayList;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Links a Facebook or Twitter account to the user; the outcome is read from
 * AuthenticationSocialNetworkUserErrorHandler, which sees every response.
 */
public class AuthenticationSocialNetworkUserRestClient {

    private final RestTemplate restTemplate;

    public AuthenticationSocialNetworkUserRestClient() {
        restTemplate = new RestTemplate();
        restTemplate.setRequestFactory(new ValnoTraRequestFactory());
        restTemplate.setErrorHandler(new AuthenticationSocialNetworkUserErrorHandler());
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(new ValnoTraRequestInterceptor());
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    public void authFacebookUser(FacebookTokenRequestEntity request) {
        // The Facebook sign-in address of the app's AuthService; valnotra.baseUrl as in RedeemCouponRestClient.
        String url = System.getProperty("valnotra.baseUrl", "https://reader-store.example") + "/api/v3/auth/facebook";
        restTemplate.postForObject(url, request, Void.class);
    }

    public void authTwitterUser(TwitterTokenRequestEntity request) {
        // No file of the app names the server's Twitter sign-in address.
        throw new RestClientException("no Twitter sign-in address is known");
    }
}

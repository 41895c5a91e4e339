/*
 * Implements ValnotraRestClient over a Spring RestTemplate set up for JSON and form bodies. The
 * constructor gets rootUrl once through decode. Each request method decodes its own path, appends
 * it to rootUrl, calls exchange and returns the response body. decode finds two helper methods by
 * reflection and rewrites a character buffer in place, one position at a time.
 */
package com.valnotra.android.reader.network.restclients;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.valnotra.android.reader.model.request.login.RequestAuthTokenRequestEntity;
import com.valnotra.android.reader.model.request.login.SingupRequestEntity;
import com.valnotra.android.reader.model.response.login.TokenResponseEntity;
import com.valnotra.android.reader.model.response.update.AppUpdateInformation;
import com.valnotra.android.reader.network.ValnoTraRequestFactory_;
import com.valnotra.android.reader.network.ValnoTraRequestInterceptor;
import com.valnotra.android.reader.network.errorhandlers.ValnoTraBaseRestErrorHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import o.asInterface;
import o.setNestedScrollingEnabled;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class ValnotraRestClient_
    implements ValnotraRestClient
{

    private RestTemplate restTemplate;
    private String rootUrl;
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private static int counterA = 0;
    private static int counterB = 1;
    private static long key = -5498381274332480826L;
    private static int tokenA = 1;
    private static int tokenB = 0;

    public ValnotraRestClient_(Context context) {
        Object[] args = new Object[1];
        int offset = Long.signum(SystemClock.elapsedRealtimeNanos());
        decode(new char[] {}, offset, args);
        rootUrl = ((String)args[0]).intern();
        restTemplate = new RestTemplate();
        // Clearing the default converters leaves exactly two: Jackson for JSON and the form
        // converter, so other media types find no matching converter.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // The new interceptor list holds only ValnoTraRequestInterceptor, so every request through
        // this template passes through it; the request factory and error handler are likewise
        // replaced for all calls.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(new ValnoTraRequestInterceptor());
        restTemplate.setRequestFactory(ValnoTraRequestFactory_.getInstance_(context));
        restTemplate.setErrorHandler(new ValnoTraBaseRestErrorHandler());
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(char[] arrayOfChar, int paramInt, Object[] result)
    {
      try
      {
          setNestedScrollingEnabled state = new setNestedScrollingEnabled();
          
          char[] chars = setNestedScrollingEnabled.asBinder(key ^ 0xDE92C84A674C47CFL, arrayOfChar, paramInt);
          
          // The first four characters are never rewritten: they act as the repeating mask read
          // through chars[j % 4] and are dropped from the result.
          state.asBinder = 4;
          
          int tmp7_5 = counterB + 51;
          counterA = tmp7_5 % 128;
      
          // Nothing in this loop body changes state.asBinder after its start value of 4, so the
          // loop ends only if the reflective step call advances it.
          while (state.asBinder < chars.length) {
            state.asInterface = (state.asBinder - 4);
            
            int j = state.asBinder;
            
            char decoded;
            try {
              // Each character is XORed with one of the four mask characters, for example position
              // 9 with chars[1], then passed with its output index and key to a method that
              // returns the new char.
              Object[] charArgs = new Object[] {
                  (long) (chars[j] ^ chars[j % 4]), (long) state.asInterface, key };
              Object method = asInterface.getDefaultImpl(-1849463210);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                long uptimeMillis = SystemClock.uptimeMillis();
                method = asInterface.e1(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61648),
                    3 - TextUtils.indexOf("", '0', 0, 0), -2118942432, false, "",
                    new Class[] { long.class, long.class, long.class });
              }
              decoded = (Character) ((Method) method).invoke(null, charArgs);
            } catch (Throwable e) {
              // Method.invoke wraps anything the target throws in InvocationTargetException, so
              // the cause is rethrown to surface the real failure; the wrapper is thrown only when
              // it has no cause.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            chars[j] = decoded;
           
            try {
              Object[] stepArgs = new Object[] { state, state };
              Object method = asInterface.getDefaultImpl(-1751597809);
              if (method == null) {
                method = asInterface.e1(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                    (char) (61648 - TextUtils.indexOf("", '0')),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 4, -2014817671, false, "",
                    new Class[] { Object.class, Object.class });
              }
              ((Method) method).invoke(null, stepArgs);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            
            tmp7_5 = counterA + 115;
            counterB = tmp7_5 % 128;
          }
          
          // The result skips the four mask characters, so a 10-character buffer yields a
          // 6-character string.
          result[0] = new String(chars, 4, chars.length - 4);
      }
      catch (Throwable t)
      {
        // Any failure, checked or not, leaves through rethrow unwrapped, so callers such as the
        // constructor see the original exception.
        throw rethrow(t);
      }
    }

    @Override
    public final RestTemplate getRestTemplate() {
        int tmp7_5 = tokenA;
        
        tokenB = ((tmp7_5 + 89) % 128);
        RestTemplate localObject = restTemplate;
       
        return localObject;
    }

    @Override
    public final void setHeader(String name, String value) 
    {
    	int tmp7_5 = tokenB;
      
    	tokenA = ((tmp7_5 + 71) % 128);

    	availableHeaders.put(name, value);
    }

  @Override
  public final AppUpdateInformation getAppUpdateInformation() 
  {
	    tokenA = ((tokenB + 27) % 128);
	    
	    Object[] args = new Object[1];
	    decode(new char[0], -TextUtils.lastIndexOf("", '0', 0), args);
	    // GET with a null request entity sends no body; the JSON response is mapped to
	    // AppUpdateInformation, and the body can be null when the server returns none.
	    AppUpdateInformation localObject1 = restTemplate.exchange(rootUrl.concat(((String) args[0]).intern()), HttpMethod.GET, null, AppUpdateInformation.class).getBody();
	  
	    tokenA = ((tokenB + 75) % 128);
	  
  	return localObject1;
  }

  @Override
  public final TokenResponseEntity requestAuthToken(RequestAuthTokenRequestEntity request) {
	  Object localObject = new HttpEntity<RequestAuthTokenRequestEntity>(request);
	  
	  Object[] args = new Object[1];
	  decode(new char[0], 1 - View.resolveSize(0, 0), args);
	  localObject = (TokenResponseEntity)restTemplate.exchange(rootUrl.concat(((String) args[0]).intern()), HttpMethod.POST, (HttpEntity<?>)localObject, TokenResponseEntity.class).getBody();
	 
	  tokenA = ((tokenB + 51) % 128);
	
	  return (TokenResponseEntity)localObject;
  }

  @Override
  public final TokenResponseEntity authSignupUser(SingupRequestEntity request) {
	  Object localObject = new HttpEntity<SingupRequestEntity>(request);
	  
	  Object[] args = new Object[1];
	  decode(new char[0], 1, args);
	  // Same POST flow as requestAuthToken against another decoded path, with the
	  // TokenResponseEntity body returned as received.
	  localObject = (TokenResponseEntity)restTemplate.exchange(this.rootUrl.concat(((String) args[0]).intern()), HttpMethod.POST, (HttpEntity<?>)localObject, TokenResponseEntity.class).getBody();
	 
	  tokenB = ((tokenA + 39) % 128);
		  
	  return (TokenResponseEntity)localObject;
  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable, checked ones included,
   * escapes without a throws clause; the RuntimeException return type only lets callers write
   * throw rethrow(t), which the compiler treats as terminating.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}

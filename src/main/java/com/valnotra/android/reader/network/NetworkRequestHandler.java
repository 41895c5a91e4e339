/*
 * Listens on the shared Otto bus for request events (coupon redemption, two forms of app update
 * check, Facebook and Twitter sign-in), runs each request on a shared fixed pool of worker
 * threads, and posts a matching Response event that carries the request's sender. The constructor
 * builds the REST clients and registers the listeners, but initialize must supply the service and
 * preferences before any request arrives, since the workers read both. A sign-out event replaces
 * the pool, and onServiceDestroy unregisters every listener and shuts the pool down. Each handler
 * posts a failure Response when the request fails or the pool refuses the task, so a caller gets
 * an answer in every case the code handles.
 */
package com.valnotra.android.reader.network;

import static com.valnotra.android.reader.Constants.FIRST_INSTALLED_ACTUAL_VERSION;
import static com.valnotra.android.reader.Constants.FIRST_INSTALLED_STANDARD_VERSION;
import static com.valnotra.android.reader.utils.ValnotraUtils.extractRestExceptionInfo;
import static com.valnotra.android.reader.utils.ValnotraUtils.getBuildVersionNumber;
import static com.valnotra.android.reader.utils.ValnotraUtils.getDeviceID;
import static com.valnotra.android.reader.utils.ValnotraUtils.parseBuildVersionNumber;
import static com.valnotra.android.reader.utils.ValnotraUtils.threadDelay;

import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.Constants.UPDATE_CHECK_RESULT;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.requests.GetAppUpdateInformationRequestEvent;
import com.valnotra.android.reader.bus.events.requests.GetAppUpdateInformationRequestEvent2;
import com.valnotra.android.reader.bus.events.requests.RedeemCouponCodeEvent;
import com.valnotra.android.reader.bus.events.requests.login.AuthenticationFacebookUserRequestEvent;
import com.valnotra.android.reader.bus.events.requests.login.AuthenticationTwitterUserRequestEvent;
import com.valnotra.android.reader.model.request.coupons.RedeemCouponCodeRequestEntity;
import com.valnotra.android.reader.model.request.login.FacebookTokenRequestEntity;
import com.valnotra.android.reader.model.request.login.TwitterTokenRequestEntity;
import com.valnotra.android.reader.model.response.update.AppUpdateInformation;
import com.valnotra.android.reader.network.errorhandlers.AuthenticationSocialNetworkUserErrorHandler;
import com.valnotra.android.reader.network.errorhandlers.RedeemCouponErrorHandler;
import com.valnotra.android.reader.network.restclients.AuthenticationSocialNetworkUserRestClient;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.network.restclients.RedeemCouponRestClient;
import com.valnotra.android.reader.service.ValnoTraService;
import com.valnotra.android.reader.service.Preferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.valnotra.reader.domain.session.SessionProvider;

import org.koin.java.KoinJavaComponent;
import com.squareup.otto.Subscribe;

public class NetworkRequestHandler {
	
	private static final String TAG = NetworkRequestHandler.class.getSimpleName();
	
	/**
	 * At most this many requests run at once; further tasks wait in the fixed pool's unbounded
	 * queue rather than being refused.
	 */
	private static final int REQUEST_THREADS_NUMBER_LIMIT = 16;
	
	/**
	 * Set only by initialize; workers use it for the device ID and the build version, so it must
	 * be set before any request event is posted.
	 */
	protected ValnoTraService mContext;

	public ValnotraPrefs mPrefs;
	
	protected ValnotraRestClient mRestClient;
	
	protected RedeemCouponRestClient redeemCouponRestClient;
	
	protected AuthenticationSocialNetworkUserRestClient authenticationSocialNetworkRestClient;

	/**
	 * Not final because the sign-out listener swaps in a new pool; handlers read the field when
	 * they submit, so each task lands on whichever pool is current at that moment.
	 */
	private ExecutorService requestExecutorService = Executors.newFixedThreadPool(REQUEST_THREADS_NUMBER_LIMIT);

	private Object onSignOutListener;
	
	private Object redeemCouponCodeRequestListener;
	
	private Object getAppUpdateInformationRequestListener;
	
	private Object authenticationFacebookUserRequestListener;
	
	private Object authenticationTwitterUserRequestListener;
	
	 public NetworkRequestHandler() {
		 mRestClient = new ValnotraRestClient();
		 redeemCouponRestClient = new RedeemCouponRestClient();
		 authenticationSocialNetworkRestClient = new AuthenticationSocialNetworkUserRestClient();
		 // Listeners are registered here, before initialize runs, so the service and preferences
		 // are still null at this point.
		 afterInject();
	 }
	 
	 public void initialize(ValnoTraService ctx, ValnotraPrefs prefs) {
		mContext = ctx;
		mPrefs = prefs;
	}

	/**
	 * Builds all five listener objects first and registers them on the bus only at the end, so no
	 * event can reach a half-built set of handlers.
	 */
	public void afterInject() {
				
		onSignOutListener = new Object() {
			
			@Subscribe
			public void onSignOutEvent(final SignOutEvent e) {
				
				try {
					// shutdown stops new submissions but lets tasks already queued on the old pool
					// finish; only later requests go to the new pool.
					requestExecutorService.shutdown();
				} catch (Exception ex) {
					// a failed shutdown is ignored, a fresh pool is created below
				}
				
				// Without this new pool, every later execute call would be refused and each
				// handler would fall through to its failure Response.
				requestExecutorService = Executors.newFixedThreadPool(REQUEST_THREADS_NUMBER_LIMIT);
			}
		};
		
		redeemCouponCodeRequestListener = new Object() {
			
			@Subscribe
			public void redeemCouponCodeRequestHandler(final RedeemCouponCodeEvent.Request e) {
				// This outer catch covers failures of execute itself, such as a refused task, and
				// reports the exception message to the sender.
				try {
					
					requestExecutorService.execute(new Runnable() {
	                    public void run() {
	                    	try  {
	                    		threadDelay(0L);
	                			// The token comes from currentToken, so it is null when no user is
	                			// signed in; the device ID and the event's code are sent as given.
	                			redeemCouponRestClient.redeemCouponCode(new RedeemCouponCodeRequestEntity(
	                				getDeviceID(mContext), currentToken(), e.code
	                			));
	                			BusProvider.getInstance().post(new RedeemCouponCodeEvent.Response(e.sender, true, null, e.sentTS));
	                    	} catch (Exception ex) {
	            				String errorMsg = null;
	                    		// The cause's class must equal RestError exactly (subclasses do
	                    		// not match); only then is its message forwarded, and any other
	                    		// failure posts a null message.
	                    		if (ex.getCause() != null && ex.getCause().getClass().equals(RedeemCouponErrorHandler.RestError.class)) {
	                    			errorMsg = ex.getCause().getMessage();
	                    		}
	                    		BusProvider.getInstance().post(new RedeemCouponCodeEvent.Response(e.sender, false, errorMsg, e.sentTS));
	                    	}
	                    }
					});
				} catch (Exception ex) {
					BusProvider.getInstance().post(new RedeemCouponCodeEvent.Response(e.sender, false, ex.getMessage(), e.sentTS));
				}
			}
		};
		
		getAppUpdateInformationRequestListener = new Object() {
			
			@Subscribe
			public void getAppUpdateInformationRequestHandler(final GetAppUpdateInformationRequestEvent.Request e) {
				try {
					
					requestExecutorService.execute(new Runnable() {
	                    public void run() {
					
							try {
								threadDelay(0L);
								final String currentVersion = getBuildVersionNumber(mContext);
								// Read before the write below, so on a first run the local copy
								// still holds the old, empty value.
								String standardVersion = mPrefs.firstInstalledVersion();
								if(0 == standardVersion.length()) {
									mPrefs.edit().firstInstalledVersion(currentVersion).apply();
								}
								// Both static fields are set only while null, so only the first
								// check in the process fills them; STANDARD gets the current
								// build, ACTUAL the stored value read above, which on a very first
								// run is that empty value rather than the current build.
								if (null == FIRST_INSTALLED_STANDARD_VERSION) {
									FIRST_INSTALLED_STANDARD_VERSION = currentVersion;
								}
								if (null == FIRST_INSTALLED_ACTUAL_VERSION) {
									FIRST_INSTALLED_ACTUAL_VERSION = standardVersion;
								}
							} catch (Exception ex) {
								// not interested at this point.
							}
							
							try {
								AppUpdateInformation response = mRestClient.getAppUpdateInformation();
								int currentVersionParsed = parseBuildVersionNumber(getBuildVersionNumber(mContext));
								int responseRecommendedVersionParsed = parseBuildVersionNumber(response.getRecommendedVersion());
								int responseRequiredVersionParsed = parseBuildVersionNumber(response.getRequiredVersion());
								
								Constants.UPDATE_CHECK_RESULT updateResult = UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED;
								// Required wins over recommended; a required update resets the
								// counter to 0 so that, once only a recommended update remains, it
								// is reported on the next check.
								if (currentVersionParsed < responseRequiredVersionParsed) {
									updateResult = UPDATE_CHECK_RESULT.REQUIRED_UPDATE;
									mPrefs.edit().appUpdateChecksCounter(0).apply();
								} else if (currentVersionParsed < responseRecommendedVersionParsed) {
									int recommendedUpdateAskCounter = mPrefs.appUpdateChecksCounter();
									// The recommended update is reported only when the counter is
									// 0, which then resets it to 4; otherwise the counter drops by
									// one. Trace: 0 reports and sets 4, then 4, 3, 2, 1 each
									// decrement silently, and the sixth check reports again, so
									// one report per five checks.
									if (0 == recommendedUpdateAskCounter) {
										updateResult = UPDATE_CHECK_RESULT.RECOMMENDED_UPDATE;
										mPrefs.edit().appUpdateChecksCounter(4).apply();
									} else {
										mPrefs.edit().appUpdateChecksCounter(--recommendedUpdateAskCounter).apply();
									}
								}
								// When the current build is at or above both server versions the
								// counter is left unchanged and NO_UPDATE_NEEDED is sent.
								BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent.Response(
										e.sender, currentVersionParsed, responseRecommendedVersionParsed, responseRequiredVersionParsed, updateResult, e.sentTS
								));
							} catch (Exception ex) {
								extractRestExceptionInfo(TAG, ex);
								// A failed check posts zero versions with NO_UPDATE_NEEDED, so to
								// this event's receivers it looks the same as having no update.
								BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent.Response(
										e.sender, 0, 0, 0, Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED, e.sentTS
								));
							}
	                    }
					});
				} catch (Exception ex) {
					BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent.Response(
							e.sender, 0, 0, 0, Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED, e.sentTS
					));
				}
			}
			
			@Subscribe
			public void getAppUpdateInformationRequestHandler2(final GetAppUpdateInformationRequestEvent2.Request e) {
				try {
					
					requestExecutorService.execute(new Runnable() {
	                    public void run() {
					
							try {
								threadDelay(0L);
								final String currentVersion = getBuildVersionNumber(mContext);
								String standardVersion = mPrefs.firstInstalledVersion();
								if(0 == standardVersion.length()) {
									mPrefs.edit().firstInstalledVersion(currentVersion).apply();
								}
								if (null == FIRST_INSTALLED_STANDARD_VERSION) {
									FIRST_INSTALLED_STANDARD_VERSION = currentVersion;
								}
								if (null == FIRST_INSTALLED_ACTUAL_VERSION) {
									FIRST_INSTALLED_ACTUAL_VERSION = standardVersion;
								}
							} catch (Exception ex) {
								// not interested at this point.
							}
							
							try {
								AppUpdateInformation response = mRestClient.getAppUpdateInformation();
								int currentVersionParsed = parseBuildVersionNumber(getBuildVersionNumber(mContext));
								int responseRecommendedVersionParsed = parseBuildVersionNumber(response.getRecommendedVersion());
								int responseRequiredVersionParsed = parseBuildVersionNumber(response.getRequiredVersion());
								
								Constants.UPDATE_CHECK_RESULT updateResult = UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED;
								// Same counter rules as the first handler; both handlers share the
								// one stored counter, so checks through either event advance it.
								if (currentVersionParsed < responseRequiredVersionParsed) {
									updateResult = UPDATE_CHECK_RESULT.REQUIRED_UPDATE;
									mPrefs.edit().appUpdateChecksCounter(0).apply();
								} else if (currentVersionParsed < responseRecommendedVersionParsed) {
									int recommendedUpdateAskCounter = mPrefs.appUpdateChecksCounter();
									if (0 == recommendedUpdateAskCounter) {
										updateResult = UPDATE_CHECK_RESULT.RECOMMENDED_UPDATE;
										mPrefs.edit().appUpdateChecksCounter(4).apply();
									} else {
										mPrefs.edit().appUpdateChecksCounter(--recommendedUpdateAskCounter).apply();
									}
								}
								BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent2.Response(
										e.sender, true, currentVersionParsed, responseRecommendedVersionParsed, responseRequiredVersionParsed, updateResult, e.purpose
								));
							} catch (Exception ex) {
								extractRestExceptionInfo(TAG, ex);
								// Failure posts success false with zero versions; the versions
								// carry no meaning in that case.
								BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent2.Response(
										e.sender, false, 0, 0, 0, Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED, e.purpose
								));
							}
	                    }
					});
				} catch (Exception ex) {
					BusProvider.getInstance().post(new GetAppUpdateInformationRequestEvent2.Response(
							e.sender, false, 0, 0, 0, Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED, e.purpose
					));
				}
			}
		};
		
		authenticationFacebookUserRequestListener = new Object() {
		
			@Subscribe
			public void authenticationFacebookUserRequestHandler(final AuthenticationFacebookUserRequestEvent.Request e) {
				try {
					
					requestExecutorService.execute(new Runnable() {
	                    public void run() {
	                    	try {
	                    		threadDelay(0L);
	                			// Facebook sign-in sends the device ID with the token, email and
	                			// birthdate from the event.
	                			final FacebookTokenRequestEntity request = new FacebookTokenRequestEntity(
	                    				getDeviceID(mContext), e.fbToken, e.email, e.birthdate
		                    	);
	                			String errorMsg = null;
	                			// The client's exception is caught only to keep its message; the
	                			// outcome is decided by the response code read next, not by
	                			// whether the call threw.
	                			try {
	                				authenticationSocialNetworkRestClient.authFacebookUser(request);
	                			} catch (Exception ex) {
	                				errorMsg = ex.getMessage();
	                			}
	                			// The code and the error details below are static state of the
	                			// error handler, shared by the Facebook and Twitter handlers.
	                			final int responseCode = AuthenticationSocialNetworkUserErrorHandler.getResponseCode();
	                  			// 200 and 201 both count as success; 422 reports which fields
	                  			// failed (birthdate, email) with the server's error text; any
	                  			// other code posts the caught message, which is null if the call
	                  			// did not throw.
	                  			if (200 == responseCode || 201 == responseCode) {
	                   				// Only the connected flag is saved on success; the Facebook
	                   				// token itself is not stored here.
	                   				mPrefs.edit().isConnectedToFacebook(true).apply();
	                    			BusProvider.getInstance().post(new AuthenticationFacebookUserRequestEvent.Response(e.sender, true, false, false, null, e.fbToken));
	                    		} else if (422 == responseCode) {
	                    			final String errorRespMsg = AuthenticationSocialNetworkUserErrorHandler.getResponseError();
	                    			BusProvider.getInstance().post(new AuthenticationFacebookUserRequestEvent.Response(e.sender, false, AuthenticationSocialNetworkUserErrorHandler.isBirthdateError(), AuthenticationSocialNetworkUserErrorHandler.isEmailError(), errorRespMsg, e.fbToken));
	                    		} else {
	                    			BusProvider.getInstance().post(new AuthenticationFacebookUserRequestEvent.Response(e.sender, false, false, false, errorMsg, e.fbToken));
	                    		}
	                    		
	                    	} catch (Exception ex) {
	            				extractRestExceptionInfo(TAG, ex);
	                    		// Reached when building the request or reading the response fails;
	                    		// the exception is logged and its message sent with both
	                    		// field-error flags false.
	                    		BusProvider.getInstance().post(new AuthenticationFacebookUserRequestEvent.Response(e.sender, false, false, false, ex.getMessage(), e.fbToken));
	                    	}
	                    }
					});
				} catch (Exception ex) {
					BusProvider.getInstance().post(new AuthenticationFacebookUserRequestEvent.Response(e.sender, false, false, false, ex.getMessage(), e.fbToken));
				}
			}
		};
		
		authenticationTwitterUserRequestListener = new Object() {
			
			@Subscribe
			public void authenticationTwitterUserRequestHandler(final AuthenticationTwitterUserRequestEvent.Request e) {
				try {
					
					requestExecutorService.execute(new Runnable() {
	                    public void run() {
	                    	try {
	                    		threadDelay(0L);
	                			// Twitter sign-in needs both token and secret, plus email and
	                			// birthdate, in addition to the device ID.
	                			final TwitterTokenRequestEntity request = new TwitterTokenRequestEntity(
	                					getDeviceID(mContext), e.twToken, e.twSecret, e.email, e.birthdate
	                			);
	                			String errorMsg = null;
	                			try {
	                				authenticationSocialNetworkRestClient.authTwitterUser(request);
	                			} catch (Exception ex) {
	                				errorMsg = ex.getMessage();
	                			}
	                			final int responseCode = AuthenticationSocialNetworkUserErrorHandler.getResponseCode();
	                			if (200 == responseCode || 201 == responseCode) {
	                   				// On success the token and secret are stored from the request
	                   				// entity together with the connected flag, in one edit applied
	                   				// at once.
	                   				mPrefs.edit()
	                   						.twitterAccessToken(request.getTwitterToken())
	                   						.twitterAccessTokenSecret(request.getTwitterSecret())
	                   						.isConnectedToTwitter(true)
	                   						.apply();
	                    			
	                    			BusProvider.getInstance().post(new AuthenticationTwitterUserRequestEvent.Response(e.sender, true, false, false, null, e.twToken, e.twSecret));
	                    		} else if (422 == responseCode) {
	                    			final String errorRespMsg = AuthenticationSocialNetworkUserErrorHandler.getResponseError();
	                    			// As with Facebook, 422 carries the per-field error flags and
	                    			// the server's error message back to the sender.
	                    			BusProvider.getInstance().post(new AuthenticationTwitterUserRequestEvent.Response(e.sender, false, AuthenticationSocialNetworkUserErrorHandler.isBirthdateError(), AuthenticationSocialNetworkUserErrorHandler.isEmailError(), errorRespMsg, e.twToken, e.twSecret));
	                    		} else {
	                    			BusProvider.getInstance().post(new AuthenticationTwitterUserRequestEvent.Response(e.sender, false, false, false, errorMsg, e.twToken, e.twSecret));
	                    		}
	                    	} catch (Exception ex) {
	            				extractRestExceptionInfo(TAG, ex);
	                    		BusProvider.getInstance().post(new AuthenticationTwitterUserRequestEvent.Response(e.sender, false, false, false, ex.getMessage(), e.twToken, e.twSecret));
	                    	}
	                    }
					});
				} catch (Exception ex) {
					BusProvider.getInstance().post(new AuthenticationTwitterUserRequestEvent.Response(e.sender, false, false, false, ex.getMessage(), e.twToken, e.twSecret));
				}
			}
		};
		
		BusProvider.getInstance().register(onSignOutListener);
		BusProvider.getInstance().register(redeemCouponCodeRequestListener);
		BusProvider.getInstance().register(getAppUpdateInformationRequestListener);
		BusProvider.getInstance().register(authenticationFacebookUserRequestListener);
		BusProvider.getInstance().register(authenticationTwitterUserRequestListener);
	}
	
	/**
	 * Unregisters first so no new request can be submitted, then shuts the pool down; tasks
	 * already queued still run to completion.
	 */
	public void onServiceDestroy() {
		BusProvider.getInstance().unregister(onSignOutListener);
		BusProvider.getInstance().unregister(redeemCouponCodeRequestListener);
		BusProvider.getInstance().unregister(getAppUpdateInformationRequestListener);
		BusProvider.getInstance().unregister(authenticationFacebookUserRequestListener);
		BusProvider.getInstance().unregister(authenticationTwitterUserRequestListener);
		requestExecutorService.shutdown();
	}
	
	/**
	 * Returns null when no user is current, without asking for the session's token.
	 */
	private String currentToken() {
		SessionProvider session = KoinJavaComponent.get(SessionProvider.class);
		if (null != session.currentUserId()) {
			return session.getAuthToken();
		}
		return null;
	}

}

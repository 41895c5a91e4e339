/*
 * Backs a settings screen by turning use-case results into LiveData the UI observes. Each load or
 * action launches a coroutine on the main dispatcher and calls its use case inside an IO context.
 * It then attaches the returned LiveData of Resource as a source of a MediatorLiveData. Lasting
 * state (user, settings, subscription) is kept apart from one-shot SingleEvent outcomes (plans,
 * subscription creation, Facebook login and disconnect, user update). The private LiveData fields
 * remember the latest source so the next call can detach it first; authLiveData is shared by login
 * and disconnect, and subscriptionLiveData by loading and creating a subscription.
 */
package com.valnotra.reader.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.auth.AuthResult
import com.valnotra.reader.domain.model.billing.BillingPlans
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.domain.model.request.FacebookAuthRequest
import com.valnotra.reader.domain.model.user.ProfileSettings
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.auth.SocialLoginUseCase
import com.valnotra.reader.domain.usecase.billing.CreateBillingSubscriptionUseCase
import com.valnotra.reader.domain.usecase.billing.GetBillingPlansUseCase
import com.valnotra.reader.domain.usecase.billing.GetBillingSubscriptionUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import com.valnotra.reader.domain.usecase.user.UpdateProfileSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.AppDispatchers
import o.BaseViewModel
import com.facebook.AccessToken

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class SettingsViewModel(
    val dispatchers: AppDispatchers,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updateProfileSettingsUseCase: UpdateProfileSettingsUseCase,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val getBillingSubscriptionUseCase: GetBillingSubscriptionUseCase,
    private val getBillingPlansUseCase: GetBillingPlansUseCase,
    private val createBillingSubscriptionUseCase: CreateBillingSubscriptionUseCase
) : BaseViewModel() {


    /**
     * Each field is reassigned on every matching call, and the old value is removed from its
     * mediator first, so a stale request stops feeding values; removing the initial empty
     * MutableLiveData, never added, does nothing.
     */
    private var userLiveData: LiveData<Resource<User>> = MutableLiveData()
    private var authLiveData: LiveData<Resource<AuthResult>> = MutableLiveData()
    private var subscriptionLiveData: LiveData<Resource<BillingSubscription>> = MutableLiveData()
    private var plansLiveData: LiveData<Resource<BillingPlans>> = MutableLiveData()

    /**
     * userData holds only successful, non-null users, while userEvent fires once per completed
     * update.
     */
    var userData = MediatorLiveData<User>()
    var userEvent = MediatorLiveData<SingleEvent<User>>()

    private val facebookAuthEventMediator = MediatorLiveData<SingleEvent<AuthResult>>()
    val facebookAuthEvent: LiveData<SingleEvent<AuthResult>> = facebookAuthEventMediator

    private val disconnectAuthEventMediator = MediatorLiveData<SingleEvent<AuthResult>>()
    val disconnectAuthEvent: LiveData<SingleEvent<AuthResult>> = disconnectAuthEventMediator

    val settingsData = MediatorLiveData<UserSettings>()

    private val subscriptionData = MediatorLiveData<BillingSubscription>()
    val subscription: LiveData<BillingSubscription> = subscriptionData

    private val plansEventMediator = MediatorLiveData<SingleEvent<BillingPlans>>()
    val plansEvent: LiveData<SingleEvent<BillingPlans>> = plansEventMediator

    private val subscriptionEventMediator = MediatorLiveData<SingleEvent<BillingSubscription>>()
    val subscriptionEvent: LiveData<SingleEvent<BillingSubscription>> = subscriptionEventMediator

    init {
        // Fetches the user from remote as soon as the view model is created.
        loadCurrentUser()
        viewModelScope.launch(context = dispatchers.main) {
            val popularBooksResponse = getUserSettingsUseCase.invoke()
            // popularBooksResponse here is the settings source.
            settingsData.addSource(popularBooksResponse) { settings ->
                settings?.let {
                    // The listener detaches itself on the first non-null settings, so that source
                    // cannot later overwrite values posted by updateUserSettings.
                    settingsData.removeSource(popularBooksResponse)
                    settingsData.postValue(it)
                }
            }
        }
    }

    fun loadBillingPlans() = viewModelScope.launch(context = dispatchers.main) {
        plansEventMediator.removeSource(plansLiveData)
        // The use case runs on IO, and the field is read back on main once withContext returns,
        // before it is attached.
        withContext(dispatchers.io) {
            plansLiveData = getBillingPlansUseCase()
        }
        // LOADING responses produce nothing; only SUCCESS or ERROR reach observers.
        plansEventMediator.addSource(plansLiveData) { response ->
            if (response.status == Resource.Status.SUCCESS) {
                // data may be null here; the event is still wrapped and delivered.
                plansEventMediator.setValue(SingleEvent(response.data))
            } else if (response.status == Resource.Status.ERROR) {
                // Errors go to the inherited _errorMessage, falling back to an empty string when
                // the error or its message is null.
                _errorMessage.setValue(SingleEvent(response.error?.message ?: ""))
            }
        }
    }

    /**
     * Unlike plans, the subscription is exposed as plain state, so observers that attach later
     * still get the last value.
     */
    fun loadBillingSubscription() = viewModelScope.launch(context = dispatchers.main) {
        subscriptionData.removeSource(subscriptionLiveData)
        withContext(dispatchers.io) {
            subscriptionLiveData = getBillingSubscriptionUseCase()
        }
        subscriptionData.addSource(subscriptionLiveData) { response ->
            if (response.status == Resource.Status.SUCCESS) {
                subscriptionData.setValue(response.data)
            } else if (response.status == Resource.Status.ERROR) {
                _errorMessage.setValue(SingleEvent(response.error?.message ?: ""))
            }
        }
    }

    /**
     * Failed or loading responses leave userData unchanged and raise no error message.
     */
    fun loadCurrentUser() = viewModelScope.launch(context = dispatchers.main) {
        userData.removeSource(userLiveData)
        withContext(dispatchers.io) {
            userLiveData = getUserUseCase.remote()
        }
        userData.addSource(userLiveData) { user ->
            if (user.status == Resource.Status.SUCCESS) {
                user.data?.let {
                    userData.setValue(it)
                }
            }
        }
    }

    /**
     * No earlier source is removed; each call adds its own, which detaches itself after its first
     * non-loading response with data and stays attached while data is null.
     */
    fun updateUser(user: User) = viewModelScope.launch(context = dispatchers.main) {
        val userResponse = updateUserUseCase.remote(user)
        userEvent.addSource(userResponse) {
            // This local shadows the userData property.
            val userData = it.data
            if (userData != null && it.status != Resource.Status.LOADING) {
                userEvent.removeSource(userResponse)
                userEvent.postValue(SingleEvent(userData))
                // Updates the Zendesk identity only after the update completes, using the returned
                // user.
                setZendeskIdentity(userData)
            }
        }
    }

    /**
     * Runs on IO with no result exposed to the UI.
     */
    fun updateProfileSettings(profileSettings: ProfileSettings) =
        viewModelScope.launch(dispatchers.io) {
            updateProfileSettingsUseCase.invoke(profileSettings)
        }

    fun loginWithFacebook(accessToken: AccessToken) = viewModelScope.launch(context = dispatchers.main) {
        facebookAuthEventMediator.removeSource(authLiveData)
        // Defaults to an empty AuthResult, so an ERROR response with null data still emits
        // AuthResult() instead of nothing.
        var eventValue = AuthResult()
        withContext(dispatchers.io) {
            val authRequest =
                FacebookAuthRequest(token = accessToken.token)
            authLiveData = socialLoginUseCase.facebookLogin(authRequest)
        }
        facebookAuthEventMediator.addSource(authLiveData) { result ->
            if (result.status == Resource.Status.SUCCESS) {
                result.data?.let { eventValue = it }
            } else if (result.status == Resource.Status.ERROR) {
                result.data?.let { eventValue = it }
            }
            // Every non-LOADING response emits once with whatever eventValue holds at that point.
            if (result.status != Resource.Status.LOADING) {
                facebookAuthEventMediator.setValue(SingleEvent(eventValue))
            }
        }
    }

    fun disconnectFacebook() = viewModelScope.launch(context = dispatchers.main) {
        // Detaches authLiveData from both mediators before reassigning it, so a pending login
        // source stops emitting login events once a disconnect starts.
        disconnectAuthEventMediator.removeSource(authLiveData)
        facebookAuthEventMediator.removeSource(authLiveData)
        var eventValue = AuthResult()
        withContext(dispatchers.io) {
            authLiveData = socialLoginUseCase.facebookDisconnect()
        }
        // The disconnect result is delivered through disconnectAuthEvent.
        disconnectAuthEventMediator.addSource(authLiveData) { result ->
            if (result.status == Resource.Status.SUCCESS) {
                result.data?.let { eventValue = it }
            } else if (result.status == Resource.Status.ERROR) {
                result.data?.let { eventValue = it }
            }
            // Same rule as login: each non-LOADING response emits, with an empty AuthResult when
            // no data came back.
            if (result.status != Resource.Status.LOADING) {
                disconnectAuthEventMediator.setValue(SingleEvent(eventValue))
            }
        }
    }

    /**
     * Runs on IO, so postValue is used.
     */
    fun updateUserSettings(userSettings: UserSettings) =
        viewModelScope.launch(dispatchers.io) {
            updateUserSettingsUseCase.invoke(userSettings)
            // The given settings are posted once the use case returns, without checking whether
            // the update succeeded.
            settingsData.postValue(userSettings)
        }

    fun createSubscription(planId: String) = viewModelScope.launch(context = dispatchers.main) {
        subscriptionEventMediator.removeSource(subscriptionEvent)
        withContext(dispatchers.io) {
            // Overwrites subscriptionLiveData, the field loadBillingSubscription also reads and
            // detaches.
            subscriptionLiveData = createBillingSubscriptionUseCase(planId)
        }
        subscriptionEventMediator.addSource(subscriptionLiveData) { response ->
            if (response.status == Resource.Status.SUCCESS) {
                // Success is delivered as a one-shot event, so the UI reacts to one creation only
                // once.
                subscriptionEventMediator.setValue(SingleEvent(response.data))
            } else if (response.status == Resource.Status.ERROR) {
                _errorMessage.setValue(SingleEvent(response.error?.message ?: ""))
            }
        }
    }

    companion object {

        /**
         * Kept in the companion object so it needs no view model instance; it builds an anonymous
         * identity from the user's full name and email and sets it on the Zendesk singleton.
         */
        fun setZendeskIdentity(user: User) {
            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(user.fullName)
                .withEmailIdentifier(user.email)
                .build()
            Zendesk.INSTANCE.setIdentity(identity)
        }
    }
}

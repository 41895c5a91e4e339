package com.valnotra.reader.data.remote

import android.content.Context
import com.valnotra.android.reader.network.ProfileRequestInterceptor
import com.valnotra.reader.data.remote.datasource.AuthDatasource
import com.valnotra.reader.data.remote.datasource.bookshelf.BookshelfDatasource
import com.valnotra.reader.data.remote.di.RemoteModuleKt
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.request.AuthRequest
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.SessionProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.springframework.web.client.RestTemplate
import retrofit2.HttpException
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class RemoteModuleTest {
    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * The services of createRemoteModule reach the stand-in: a call without a session fails its
     * Deferred with the server's 401, and the token from sign-up rides on the next calls' headers.
     */
    @Test
    fun signUpTokenTravelsWithTheNextCalls() = runBlocking {
        stopKoin() // the Application started the app's own graph
        val app = RuntimeEnvironment.getApplication()
        val session = SessionProviderImpl(app, "2.22.0", "device-1")
        val host = module {
            single<Context> { app }
            single<SessionProvider> { session }
        }
        stopKoin() // the one the app started
        val koin = startKoin { modules(host, RemoteModuleKt.createRemoteModule("http://127.0.0.1:${server.port()}")) }.koin
        val shelves = koin.get<BookshelfDatasource>()
        try {
            shelves.getBookshelvesAsync().await()
            fail("a call without a token must fail")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }

        val auth = koin.get<AuthDatasource>().registrationAsync(AuthRequest(email = "reader@example.com", password = "secret1")).await()
        session.saveToken(auth.token)
        shelves.addBookshelfAsync(AddBookshelfRequest("Essays", "token-1")).await()
        assertEquals(listOf("Essays"), shelves.getBookshelvesAsync().await().map { it.name })
    }

    /** The older profile tabs' interceptor reads each reply through and still leaves its body to the rest client. */
    @Test
    fun profileInterceptorLeavesTheReplyToRead() {
        val rest = RestTemplate(true).apply { interceptors = listOf(ProfileRequestInterceptor()) }
        val reply = rest.getForObject("http://127.0.0.1:${server.port()}/api/v3/auth/challenge", String::class.java)
        assertTrue(reply, reply.contains("password"))
    }
}

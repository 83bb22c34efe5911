package app.api

import android.app.Application
import app.error.toApiException
import app.help.repository.HelpRemoteDataSource
import app.message.data.MessageRemoteDataSource
import app.message.data.MessageRepository
import app.profile.common.ApiException
import app.storage.UserPreferences
import com.calnovex.patient.AppDriver
import com.calnovex.patient.models.request.auth.LoginRequest
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import serialization.SerializerFactory
import standin.BackendStandIn

/** The API client as the app builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private val backend = AppDriver.backend
    private lateinit var userId: String
    private lateinit var api: PatientApi

    @Before
    fun signIn() {
        val account = BackendStandIn.Account("user-" + System.nanoTime(), "net${System.nanoTime()}@patient.test", "Net User", "secret1", "ORTIZ123")
        backend.accounts[account.email] = account
        standin.UserRoutes.createUser(backend, account)
        userId = account.userId
        val preferences = UserPreferences("test.prefs", RuntimeEnvironment.getApplication())
        preferences.accessToken = backend.signIn(account)
        api = PatientApiFactory.createPatientApi("https://api.example", SerializerFactory.buildMoshi(), HttpLoggingInterceptor(), preferences)
    }

    @Test
    fun messagesArePagedByNext() = runBlocking {
        repeat(3) { backend.events.getOrPut(userId) { mutableListOf() } += mutableMapOf("id" to "m$it", "type" to "message", "created" to 1000L + it, "text" to "Hello $it", "provider" to "provider-ortiz") }
        val repository = MessageRepository(MessageRemoteDataSource(api))

        val first = repository.getMessages(userId, 2, null, null, null)
        val second = repository.getMessages(userId, 2, null, null, first.next)

        assertEquals(listOf("m2", "m1"), first.event.map { it.id })
        assertEquals(listOf("m0"), second.event.map { it.id })
        assertNull(second.next)
    }

    @Test
    fun cacheThenNetworkGivesTheCachedAnswerThenTheFreshOne() = runBlocking {
        val help = HelpRemoteDataSource(api)
        help.getHelpCategoriesData(userId, CachePolicy.NETWORK_ONLY).toList()
        (backend.seed["help"] as MutableList<Any?>).add(mapOf("id" to "h1", "title" to "Contact us", "type" to "text"))
        try {
            val answers = help.getHelpCategoriesData(userId, CachePolicy.CACHE_THEN_NETWORK).toList()
            assertEquals(listOf(0, 1), answers.map { it.help.size })
        } finally {
            (backend.seed["help"] as MutableList<Any?>).clear()
        }
    }

    @Test
    fun aClientErrorBodyBecomesTheAppsApiException() = runBlocking {
        val auth = PatientApiFactory.createAuthApi("https://api.example", SerializerFactory.buildMoshi(), HttpLoggingInterceptor())
        try {
            auth.login(LoginRequest("nobody@patient.test", "wrong", "device"))
            fail("login should fail")
        } catch (e: HttpException) {
            val error = (e.toApiException() as ApiException).error
            assertEquals(400, error.status)
            assertEquals("The email or password is not correct", error.message)
        }
    }
}

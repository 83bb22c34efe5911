/*
 * Runs the Koin-wired PatientApi against BackendStandIn and checks three things: messages paged by
 * their next cursor, a cache-then-network flow that emits twice, and an HTTP 400 body turned into
 * ApiException. Each test signs in a new account first, and the Koin context is stopped after each
 * test.
 */
package app.api

import app.error.toApiException
import app.help.repository.HelpRemoteDataSource
import app.message.data.MessageRemoteDataSource
import app.message.data.MessageRepository
import app.profile.common.ApiException
import com.calnovex.patient.AppDriver
import com.calnovex.patient.models.request.auth.LoginRequest
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import retrofit2.HttpException
import standin.BackendStandIn

/** The API client as the app wires it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val backend = AppDriver.backend
    /**
     * The nanoTime suffix keeps the user id and email unique across tests, since AppDriver.backend
     * is one lazily started object shared by every test in the JVM.
     */
    private val account = BackendStandIn.Account("user-" + System.nanoTime(), "net${System.nanoTime()}@patient.test", "Net User", "secret1", "ORTIZ123")
    private val userId = account.userId
    private lateinit var api: PatientApi

    @Before
    fun signIn() {
        AppDriver.signIn(account)
        // PatientApi is taken from Koin only after signIn has stored the session and started the
        // signed-in scope.
        api = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun messagesArePagedByNext() = runBlocking {
        // Adds three message events, m0 to m2, with created times 1000 to 1002, to this user's
        // events on the backend.
        repeat(3) { backend.events.getOrPut(userId) { mutableListOf() } += mutableMapOf("id" to "m$it", "type" to "message", "created" to 1000L + it, "text" to "Hello $it", "provider" to "provider-ortiz") }
        val repository = MessageRepository(MessageRemoteDataSource(api))

        val first = repository.getMessages(userId, 2, null, null, null)
        val second = repository.getMessages(userId, 2, null, null, first.next)

        // With a limit of 2 and newest first, the first page is m2 and m1, and its next cursor
        // leads to a page holding only m0 that carries no further cursor.
        assertEquals(listOf("m2", "m1"), first.event.map { it.id })
        assertEquals(listOf("m0"), second.event.map { it.id })
        assertNull(second.next)
    }

    @Test
    fun cacheThenNetworkGivesTheCachedAnswerThenTheFreshOne() = runBlocking {
        val help = HelpRemoteDataSource(api)
        // The backend's seed data is edited in place, and the finally block restores the original
        // help list so other tests see it unchanged.
        val seed = backend.seed as MutableMap<String, Any?>
        val seeded = seed["help"] as List<Any?>
        // The first call, network only, fetches the unchanged list before one item is added, and
        // the test relies on that answer being cached.
        help.getHelpCategoriesData(userId, CachePolicy.NETWORK_ONLY).toList()
        seed["help"] = seeded + mapOf("id" to "h1", "title" to "Contact us", "type" to "text")
        try {
            val answers = help.getHelpCategoriesData(userId, CachePolicy.CACHE_THEN_NETWORK).toList()
            // Two emissions are expected, the cached list and then the fresh one: if three items
            // were seeded, the sizes are 3 and then 4.
            assertEquals(listOf(seeded.size, seeded.size + 1), answers.map { it.help.size })
        } finally {
            seed["help"] = seeded
        }
    }

    @Test
    fun aClientErrorBodyBecomesTheAppsApiException() = runBlocking {
        val auth = GlobalContext.get().get<AuthApiService>()
        try {
            // The Retrofit service is called directly, so a failed response comes out as
            // HttpException.
            auth.login(LoginRequest("nobody@patient.test", "wrong", "device"))
            fail("login should fail")
        } catch (e: HttpException) {
            // toApiException builds an ApiException whose error holds the status and the message
            // read from the 400 response body.
            val error = (e.toApiException() as ApiException).error
            assertEquals(400, error.status)
            assertEquals("The email or password is not correct", error.message)
        }
    }
}

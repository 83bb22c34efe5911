/*
 * Serializes content requests through one queue that a single coroutine drains, fetching each
 * user's content from the remote data source and publishing every result on a conflated broadcast
 * channel. Each public getter queues a (userId, policy) pair and returns a flow over its own
 * subscription to that channel, mapped to the slice it needs. The mutex makes swapping,
 * subscribing to and sending on the broadcast channel mutually exclusive. The doctor list from the
 * latest response is also kept for synchronous reads.
 */
package app.content

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.ActivityContentResponse
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.models.response.ContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class ContentRepository(val remoteDataSource: ContentRemoteDataSourceImpl) :
    ContentRemoteDataSource {

    /**
     * Unlimited capacity means send never suspends the caller, and requests are taken in arrival
     * order by the collector started in init.
     */
    private val requestChannel = Channel<Pair<String, CachePolicy>>(Channel.UNLIMITED)
    /**
     * A conflated broadcast channel keeps only the latest response, and a new subscription first
     * receives that latest value if one was sent. It is a var because a NETWORK_ONLY request swaps
     * it for a new one.
     */
    private var responseChannel = BroadcastChannel<ContentResponse>(Channel.CONFLATED)
    private val responseMutex = Mutex()
    /**
     * With the SupervisorJob, a failing child coroutine does not cancel the scope or other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Overwritten by every response that performApiCall collects, and null until the first one
     * arrives.
     */
    private var doctors: List<Doctor>? = null

    /**
     * Returns null before any response, while the interface getDoctors() returns an empty list in
     * that case.
     */
    fun getCachedDoctors(): List<Doctor>? = doctors

    init {
        // A single collector means calls run one at a time, and the next queued request waits
        // until the previous fetch flow completes.
        scope.launch {
            requestChannel.receiveAsFlow().collect {
                Logger.info("Perform Call: ${it.second}")
                performApiCall(it.first, it.second)
            }
        }
    }

    /**
     * Performs an API Call and sets the response into the responseChannel
     */
    private suspend fun performApiCall(userId: String, cachePolicy: CachePolicy) {
        // catch logs an upstream error and ends the flow without rethrowing, so the request loop
        // keeps running and no response is published for that request.
        remoteDataSource.getUserContent(userId, cachePolicy)
            .catch {
                Logger.error(it)
            }.collect {
                // Doctors are cached before the send, so a subscriber woken by this response can
                // already read them through getCachedDoctors.
                doctors = it.doctors
                // Holding the lock keeps this send from landing on a channel that getResponseFlow
                // is cancelling and replacing.
                responseMutex.withLock { responseChannel.send(it) }
            }
    }

    /**
     * Reads responses received from the responseChannel and
     * emits corresponding response into a flow
     */
    private suspend fun getResponseFlow(cachePolicy: CachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK): Flow<ContentResponse> {
        // Replacement and subscription happen under one lock, so no response can be sent between
        // them.
        val channel = responseMutex.withLock {
        if (cachePolicy == CachePolicy.NETWORK_ONLY) {
            Logger.info("Network Only, Invalidating Response Channel")
            // Cancelling the old channel ends every existing subscription, which completes those
            // callers' flows. The new channel starts empty, so this subscriber receives only
            // responses sent after the swap, not a cached one.
            responseChannel.cancel()
            responseChannel = BroadcastChannel(Channel.CONFLATED)
        }
        responseChannel.openSubscription()
        }
        // The flow ends when the subscription or its broadcast channel is cancelled.
        return channel.receiveAsFlow()
            .onCompletion {
                Logger.info("Cancelled")
                // Cancelling the subscription detaches it from the broadcast channel once the
                // collector stops or the flow ends.
                channel.cancel()
            }
    }

    /**
     * Queues user Id to the request channel
     * Performs the API call when the id is received from the request channel
     * Reads the response from the responseChannel and
     * returns ContentResponse Flow
     */
    suspend fun getUserContent(userId: String, cachePolicy: CachePolicy): Flow<ContentResponse> {
        // Subscribing before the request is sent, so the response is not missed and NETWORK_ONLY
        // replaces the channel first.
        val responseFlow = getResponseFlow(cachePolicy)
        // Queued only after the subscription exists, as the comment above explains.
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow
    }

    suspend fun getYoga(userId: String): Flow<List<YogaCategory>> {
        Logger.info("Send Yoga")
        // Here the request is queued before subscribing. Because the channel is conflated, the
        // subscriber first receives whatever response is latest at that moment, which can be one
        // from an earlier request.
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            // A null yoga list becomes an empty list. The other slices are passed through as they
            // are.
            it.yoga.orEmpty()
        }
    }

    suspend fun getExercise(userId: String): Flow<List<ExerciseCategory>> {
        Logger.info("Send Exercise")
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            it.exercises
        }
    }

    suspend fun getMindfulness(userId: String): Flow<List<MindfulnessCategory>> {
        Logger.info("Send Mindfulness")
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            it.mindfulnesses
        }
    }

    override suspend fun getArticles(userId: String, cachePolicy: CachePolicy): Flow<List<ArticleCategory>> {
        // Subscribes before queueing, in the same order as getUserContent, so NETWORK_ONLY also
        // replaces the channel before the call runs.
        val responseFlow = getResponseFlow(cachePolicy)
        Logger.info("Send Articles")
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow.map {
            Logger.info("Article Categories: ${it.articles?.size}")
            it.articles
        }
    }

    suspend fun getUserSymptoms(userId: String): Flow<Pair<List<SymptomContent>, List<SymptomContent>>> {
        Logger.info("Send Symptoms")
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            Pair(it.symptoms, it.otherSymptoms)
        }
    }

    suspend fun getActivityDashboard(userId: String): Flow<ActivityContentResponse> {
        Logger.info("Send Activity")
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            // Bundles four slices of one response, so each dashboard emission is consistent with a
            // single fetch.
            ActivityContentResponse(
                it.articles,
                it.exercises,
                it.yoga,
                it.mindfulnesses
            )
        }
    }

    /**
     * Same ordering as getArticles, but each emission also carries the response's doctors.
     */
    suspend fun getArticlesWithProvider(userId: String, cachePolicy: CachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK): Flow<Pair<List<ArticleCategory>, List<Doctor>>> {
        val responseFlow = getResponseFlow(cachePolicy)
        Logger.info("Send Articles")
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow.map {
            Logger.info("Article Categories: ${it.articles?.size}")
            Pair(it.articles, it.doctors)
        }
    }

    suspend fun getDoctors(userId: String): Flow<List<Doctor>> {
        Logger.info("Send Providers")
        requestChannel.send(Pair(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK))
        return getResponseFlow().map {
            Logger.info("Received Event")
            it.doctors
        }
    }

    suspend fun getExerciseWithProvider(
        userId: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK
    ): Flow<Pair<List<ExerciseCategory>, List<Doctor>>> {
        val responseFlow = getResponseFlow(cachePolicy)
        Logger.info("Send Exercise")
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow.map {
            Logger.info("Exercise Categories: ${it.exercises?.size}")
            Pair(it.exercises, it.doctors)
        }
    }

    suspend fun getMindfulnessWithProvider(
        userId: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK
    ): Flow<Pair<List<MindfulnessCategory>, List<Doctor>>> {
        val responseFlow = getResponseFlow(cachePolicy)
        Logger.info("Send Mindfulness")
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow.map {
            Logger.info("Mindfulness Categories: ${it.mindfulnesses?.size}")
            Pair(it.mindfulnesses, it.doctors)
        }
    }

    suspend fun getYogaWithProvider(
        userId: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK
    ): Flow<Pair<List<YogaCategory>, List<Doctor>>> {
        val responseFlow = getResponseFlow(cachePolicy)
        Logger.info("Send Yoga")
        requestChannel.send(Pair(userId, cachePolicy))
        return responseFlow.map {
            Logger.info("Yoga Categories: ${it.yoga?.size}")
            // Only the yoga list is defaulted to empty. The doctors are passed through as they
            // are.
            Pair(it.yoga.orEmpty(), it.doctors)
        }
    }

    // The same calls under the names of the ContentRemoteDataSource interface.
    override fun getDoctors(): List<Doctor> = doctors.orEmpty()
    /**
     * The interface's language argument is passed on as the userId of the request.
     */
    override suspend fun getContent(language: String, cachePolicy: CachePolicy) = getUserContent(language, cachePolicy)
    override suspend fun getYogaCategories(language: String) = getYoga(language)
    override suspend fun getExerciseCategories(language: String) = getExercise(language)
    override suspend fun getMindfulnessCategories(language: String) = getMindfulness(language)
    override suspend fun getSymptomContent(language: String) = getUserSymptoms(language)
}

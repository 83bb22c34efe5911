/*
 * Declares where remote content comes from: doctors synchronously, and per-language yoga, exercise
 * and mindfulness categories, content responses, symptom content and article categories. Each
 * method except getDoctors takes a Continuation and returns Object, the Java form of a Kotlin
 * suspend function whose result is a Flow. DefaultImpls fills in the default cache policy when
 * getArticles is called from Java without one.
 */
package app.content;

import com.calnovex.core.models.Doctor;
import com.calnovex.patient.models.activities.ExerciseCategory;
import com.calnovex.patient.models.activities.MindfulnessCategory;
import com.calnovex.patient.models.activities.YogaCategory;
import com.calnovex.patient.models.learn.ArticleCategory;
import com.calnovex.patient.models.response.ContentResponse;
import com.calnovex.patient.models.response.SymptomContent;
import com.calnovex.utils.network.CachePolicy;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Pair;

import java.util.List;

public interface ContentRemoteDataSource {
    List<Doctor> getDoctors();

    Object getYogaCategories(String language,
            Continuation<? super Flow<? extends List<YogaCategory>>> continuation);

    Object getExerciseCategories(String language,
            Continuation<? super Flow<? extends List<ExerciseCategory>>> continuation);

    Object getMindfulnessCategories(String language,
            Continuation<? super Flow<? extends List<MindfulnessCategory>>> continuation);

    Object getContent(String language, CachePolicy cachePolicy,
            Continuation<? super Flow<ContentResponse>> continuation);

    /**
     * The Flow emits a Pair holding two lists of symptom content.
     */
    Object getSymptomContent(String language,
            Continuation<? super Flow<? extends Pair<? extends List<SymptomContent>, ? extends List<SymptomContent>>>> continuation);

    Object getArticles(String language, CachePolicy cachePolicy,
            Continuation<? super Flow<? extends List<ArticleCategory>>> continuation);


    final class DefaultImpls {
        // Applies the default cache policy when bit 2 of the mask is set.
        public static Object getArticles(ContentRemoteDataSource dataSource, String language, CachePolicy cachePolicy, Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call, which this path always rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArticles");
            } else {
                // Bit 2 of mask marks cachePolicy as omitted, so it is replaced with
                // CACHE_IF_EXCEPTION_NETWORK. For example, mask 2 overrides whatever policy was
                // passed, while mask 0 keeps it.
                if ((mask & 2) != 0) {
                    cachePolicy = CachePolicy.CACHE_IF_EXCEPTION_NETWORK;
                }

                return dataSource.getArticles(language, cachePolicy, continuation);
            }
        }
    }
}

/*
 * Declares suspending calls that fetch pages of bowel history as a Flow and save one Bowel. It
 * also holds a static helper that fills in default arguments for history fetches.
 */
package app.bowel.data;

import com.calnovex.patient.models.bowel.Bowel;
import com.calnovex.patient.models.response.EventResponse;
import com.calnovex.utils.network.CachePolicy;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BowelRepository {
    Object getHistory(String userAgent, Integer pageSize, Long cursor, Long dataJson, String updatedDate, CachePolicy isFromUser, Continuation<? super Flow<EventResponse<List<Bowel>>>> $completion);

    Object saveBowel(Bowel spacesList, String id, Continuation<? super Bowel> $completion);

    public static final class DefaultImpls {
        public static Object getHistory$default(BowelRepository bowelRepository, String str, Integer num, Long l, Long l2, String str2, CachePolicy cachePolicy, Continuation continuation, int i, Object obj) {
            // A non-null last argument marks a super call, which this helper rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in" + (" this target, function: " + "getHistory"));
            }
            // Each set bit of i swaps in a default: 2, 4, 8 and 16 give null for pageSize, cursor,
            // dataJson and updatedDate, and 32 gives NETWORK_ONLY. For example, i = 34 nulls
            // pageSize and uses NETWORK_ONLY.
            return bowelRepository.getHistory(str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : l, (i & 8) != 0 ? null : l2, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? CachePolicy.NETWORK_ONLY : cachePolicy, continuation);
        }
    }
}

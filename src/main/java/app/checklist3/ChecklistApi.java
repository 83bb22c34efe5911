/*
 * Declares the checklist data calls as suspend-style methods that take a Kotlin Continuation and
 * return Object, with the real result delivered through that continuation. getChecklists yields a
 * Flow of EventResponse items wrapping lists of merged checklists, while getChecklist and
 * mergeChecklist yield single values. DefaultImpls lets callers apply default arguments to
 * getChecklists through a bitmask.
 */
package app.checklist3;

import com.calnovex.models.checklist.Checklist;
import com.calnovex.models.checklist.ChecklistTask;
import com.calnovex.models.checklist.MergedChecklist;
import com.calnovex.patient.models.response.EventResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ChecklistApi {
    Object getChecklists(String id, Integer count, Long start, Long end, String filter, boolean refresh, Continuation<? super Flow<EventResponse<List<MergedChecklist>>>> continuation);

    Object getChecklist(String id, String checklistId, long time, Continuation<? super Checklist> continuation);

    Object mergeChecklist(String id, String checklistId, List<ChecklistTask> tasks, Continuation<? super MergedChecklist> continuation);

    public static final class DefaultImpls {
        // Each set bit in mask replaces the matching argument with its default value.
        public static Object getChecklists$default(ChecklistApi api, String id, Integer count, Long start, Long end, String filter, boolean refresh, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which this path cannot serve, so it throws
            // rather than calling through.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChecklists");
            }
            // The value-1 bit is never tested, so id always passes through. For example, mask 34
            // (2 + 32) sends count as null and refresh as false, while start, end and filter keep
            // the caller's values.
            return api.getChecklists(id, (mask & 2) != 0 ? null : count, (mask & 4) != 0 ? null : start, (mask & 8) != 0 ? null : end,
                    (mask & 16) != 0 ? null : filter, (mask & 32) != 0 ? false : refresh, continuation);
        }
    }
}

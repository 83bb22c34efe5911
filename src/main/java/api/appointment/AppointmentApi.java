/*
 * Declares appointment reads in the Kotlin coroutine calling convention: each method takes a
 * Continuation last and returns Object, which is either the result or a marker that the call
 * suspended. getAppointments yields a Flow of appointment responses with content, and
 * getAppointmentTopicStats yields a Flow of topic statistics. The nested defaults class fills in
 * omitted optional arguments from a bit mask, then forwards to the interface method.
 */
package api.appointment;

import com.calnovex.patient.models.appointment.AppointmentTopicStats;
import com.calnovex.patient.models.response.AppointmentsWithContentResponse;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface AppointmentApi {
    /**
     * limit, from, to and filter are boxed so that they can be null; the defaults helper passes
     * null for each one flagged as omitted.
     */
    Object getAppointments(String id, Integer limit, Long from, Long to, String filter, boolean refresh, Continuation<? super Flow<AppointmentsWithContentResponse>> continuation);

    Object getAppointmentTopicStats(String id, String topic, boolean refresh, Continuation<? super Flow<AppointmentTopicStats>> continuation);

    public static final class AppointmentApiDefaults {
        public static Object getAppointments$default(
                AppointmentApi appointmentApi,
                String id,
                Integer limit,
                Long from,
                Long to,
                String filter,
                boolean refresh,
                d_2 continuation,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAppointments");
            }
            // Each mask bit stands for one parameter by position: 2 limit, 4 from, 8 to, 16
            // filter, 32 refresh; bit 1 is never read, so id always passes through. For mask 34
            // (2+32), limit becomes null and refresh becomes false, while from, to and filter keep
            // the given values.
            return appointmentApi.getAppointments(id, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : from, (mask & 8) != 0 ? null : to, (mask & 16) != 0 ? null : filter, (mask & 32) != 0 ? false : refresh, continuation);
        }

        public static Object getAppointmentTopicStats$default(
                AppointmentApi appointmentApi,
                String id,
                String topic,
                boolean refresh,
                d_2 continuation,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAppointmentTopicStats");
            }
            // Only bit 4, the third parameter, is read, and it turns refresh to false; id and
            // topic are always forwarded as given.
            return appointmentApi.getAppointmentTopicStats(id, topic, (mask & 4) != 0 ? false : refresh, continuation);
        }
    }
}

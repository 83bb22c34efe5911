/*
 * Declares a coroutine-based fetch of messages for a conversation, with optional limit, time range
 * and cursor, plus a static helper that fills in defaults for omitted arguments.
 */
package app.message.data;

import com.calnovex.patient.models.message.MessageResponse;

import kotlin.coroutines.Continuation;

public interface MessageApi {
   Object getMessages(String conversationId, Integer limit, Long since, Long until, String cursor, Continuation<? super MessageResponse> continuation);

   final class DefaultImpls {
      // Applies the default (null) values for the optional arguments selected by the mask bits.
      public static Object getMessages$default(MessageApi api, String conversationId, Integer limit, Long since, Long until, String cursor, Continuation continuation, int mask, Object marker) {
         // A non-null marker signals a super call with defaults, which this helper refuses.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
         }
         // Mask bits 2, 4, 8 and 16 select limit, since, until and cursor; for example mask 6
         // sends null for limit and since. conversationId is always passed through.
         return api.getMessages(conversationId, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : since, (mask & 8) != 0 ? null : until,
               (mask & 0x10) != 0 ? null : cursor, continuation);
      }
   }
}

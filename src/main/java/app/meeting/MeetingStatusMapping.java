/*
 * Each array is indexed by an enum constant's ordinal and holds the case number a switch uses.
 * Constants that get no entry read 0 and match no numbered case. For example, a
 * MeetingSessionStatusCode other than OK or NetworkBecamePoor reads 0. Sizing each array with
 * values().length keeps every ordinal in range.
 */
package app.meeting;

import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode;

// Ordinal lookup tables for switches over MeetingSessionStatusCode and d2.b_2.
public final class MeetingStatusMapping {
    public static final int[] $SwitchMap$com$amazonaws$services$chime$sdk$meetings$session$MeetingSessionStatusCode = new int[MeetingSessionStatusCode.values().length];
    public static final int[] $SwitchMap$d2$b_2;
    public static final int[] $SwitchMap$d2$b_2$;
    public static final int[] $SwitchMap$d2$b_2$$;

    static {
        $SwitchMap$com$amazonaws$services$chime$sdk$meetings$session$MeetingSessionStatusCode[MeetingSessionStatusCode.OK.ordinal()] = 1;
        $SwitchMap$com$amazonaws$services$chime$sdk$meetings$session$MeetingSessionStatusCode[MeetingSessionStatusCode.NetworkBecamePoor.ordinal()] = 2;
        $SwitchMap$d2$b_2 = new int[d2.b_2.values().length];
        d2.b_2 connecting = d2.b_2.Connecting;
        $SwitchMap$d2$b_2[connecting.ordinal()] = 1;
        d2.b_2 reconnecting = d2.b_2.Reconnecting;
        $SwitchMap$d2$b_2[reconnecting.ordinal()] = 2;
        d2.b_2 finishConnecting = d2.b_2.FinishConnecting;
        $SwitchMap$d2$b_2[finishConnecting.ordinal()] = 3;
        // The same constants get different numbers per table. Reconnecting is 2, 3 and 2 across
        // the three d2.b_2 tables, and FinishConnecting is 3, 2 and 1, so each table serves a
        // switch with its own case order.
        $SwitchMap$d2$b_2$ = new int[d2.b_2.values().length];
        $SwitchMap$d2$b_2$[connecting.ordinal()] = 1;
        $SwitchMap$d2$b_2$[finishConnecting.ordinal()] = 2;
        $SwitchMap$d2$b_2$[reconnecting.ordinal()] = 3;
        $SwitchMap$d2$b_2$$ = new int[d2.b_2.values().length];
        $SwitchMap$d2$b_2$$[finishConnecting.ordinal()] = 1;
        $SwitchMap$d2$b_2$$[reconnecting.ordinal()] = 2;
        $SwitchMap$d2$b_2$$[d2.b_2.FinishDisconnecting.ordinal()] = 3;
        $SwitchMap$d2$b_2$$[d2.b_2.Fail.ordinal()] = 4;
    }
}

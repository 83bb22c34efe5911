/*
 * Maps DeviceType ordinals to case numbers used by switch statements; constants left unset keep
 * the array default of 0, which matches no case.
 */
package devices;

// Case indices for switch statements over DeviceType.
public final class AudioRouteSwitchMap {
    /**
     * Sized to DeviceType.values().length, so every constant's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$devices$DeviceType = new int[DeviceType.values().length];
    public static final int[] $SwitchMap$devices$DeviceType$;

    static {
        DeviceType builtinSpeaker = DeviceType.AUDIO_BUILTIN_SPEAKER;
        $SwitchMap$devices$DeviceType[builtinSpeaker.ordinal()] = 1;
        DeviceType bluetooth = DeviceType.AUDIO_BLUETOOTH;
        $SwitchMap$devices$DeviceType[bluetooth.ordinal()] = 2;
        $SwitchMap$devices$DeviceType[DeviceType.AUDIO_WIRED_HEADSET.ordinal()] = 3;
        // The second table uses the same ordinals but assigns only two of them, so every other
        // constant reads 0 there.
        $SwitchMap$devices$DeviceType$ = new int[DeviceType.values().length];
        $SwitchMap$devices$DeviceType$[builtinSpeaker.ordinal()] = 1;
        $SwitchMap$devices$DeviceType$[bluetooth.ordinal()] = 2;
    }
}

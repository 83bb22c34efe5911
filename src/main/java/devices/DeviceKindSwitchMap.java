/*
 * Assigns the case numbers 1 to 8 to eight DeviceType constants, indexed by ordinal, for switch
 * statements over DeviceType.
 */
package devices;

// Case indices for switch statements over DeviceType.
public final class DeviceKindSwitchMap {
    /**
     * Sized from values().length, so every ordinal is in range; a constant not listed below reads
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$devices$DeviceType = new int[DeviceType.values().length];

    static {
        $SwitchMap$devices$DeviceType[DeviceType.AUDIO_BLUETOOTH.ordinal()] = 1;
        $SwitchMap$devices$DeviceType[DeviceType.AUDIO_WIRED_HEADSET.ordinal()] = 2;
        $SwitchMap$devices$DeviceType[DeviceType.AUDIO_BUILTIN_SPEAKER.ordinal()] = 3;
        $SwitchMap$devices$DeviceType[DeviceType.AUDIO_HANDSET.ordinal()] = 4;
        $SwitchMap$devices$DeviceType[DeviceType.VIDEO_FRONT_CAMERA.ordinal()] = 5;
        $SwitchMap$devices$DeviceType[DeviceType.VIDEO_BACK_CAMERA.ordinal()] = 6;
        $SwitchMap$devices$DeviceType[DeviceType.VIDEO_EXTERNAL_CAMERA.ordinal()] = 7;
        $SwitchMap$devices$DeviceType[DeviceType.OTHER.ordinal()] = 8;
    }
}

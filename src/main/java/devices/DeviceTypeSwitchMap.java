/*
 * Ordinal-indexed table that gives seven DeviceType constants the case numbers 1 to 7 for switch
 * statements. OTHER is not assigned and stays 0, as does any other unlisted constant.
 */
package devices;

// Case indices for switch statements over DeviceType.
public final class DeviceTypeSwitchMap {
    /**
     * The length follows DeviceType.values(), so every ordinal is in range.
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
    }
}

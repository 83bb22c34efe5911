/*
 * Stand-in for the Amazon Chime SDK's media device and its type (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven), under the names the app gives them: the audio routes it chooses from, and the
 * cameras and other kinds the device switch tables list.
 */
package devices

class Device(val label: String, val type: DeviceType)

enum class DeviceType {
    AUDIO_BLUETOOTH, AUDIO_WIRED_HEADSET, AUDIO_BUILTIN_SPEAKER, AUDIO_HANDSET,
    VIDEO_FRONT_CAMERA, VIDEO_BACK_CAMERA, VIDEO_EXTERNAL_CAMERA, OTHER
}

typealias CallDeviceType = DeviceType

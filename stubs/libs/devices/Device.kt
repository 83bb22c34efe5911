/*
 * Stand-in for the Amazon Chime SDK's media device and its type (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven), under the names the app gives them: the audio routes it chooses from.
 */
package devices

class Device(val label: String, val type: CallDeviceType)

enum class CallDeviceType { AUDIO_BLUETOOTH, AUDIO_WIRED_HEADSET, AUDIO_BUILTIN_SPEAKER, AUDIO_HANDSET }

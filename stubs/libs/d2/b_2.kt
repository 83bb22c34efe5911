/*
 * Stand-in for the Amazon Chime SDK's session state actions (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven), under the shrunk name the app gives them: the steps of connecting and
 * disconnecting that app.meeting.MeetingStatusMapping switches over.
 */
package d2

enum class b_2 { Connecting, FinishConnecting, Reconnecting, FinishDisconnecting, Fail }

/*
 * Help state holding the video passed to HelpViewModel.selectVideo.
 */
package app.help.viewmodel

import com.calnovex.help.model.Video

class VideoHelpItem(val video: Video): HelpItem()

/*
 * Publishes the help screen's current state as LiveData, which is either a selected index or a
 * chosen video.
 */
package app.help.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovex.help.model.Video
import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem as DisplayItem

class HelpViewModel: ViewModel() {
    val state: MutableLiveData<HelpItem> = MutableLiveData()

    init {
        // The model starts with a null index, so observers get a value as soon as they subscribe.
        state.value = SelectedIndexItem()
    }

    fun selectIndex(index: Int) {
        state.value = SelectedIndexItem(index = index)
    }

    fun selectVideo(
        innerItemData: Video,
        outerItemData: DisplayItem
    ) {
        state.value = VideoHelpItem(video = innerItemData)
    }
}

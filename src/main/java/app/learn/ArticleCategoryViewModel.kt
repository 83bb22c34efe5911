package app.learn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import logging.Logger
import com.calnovex.patient.models.learn.ArticleCategory
import kotlinx.coroutines.launch

class ArticleCategoryViewModel(private val apiService: PatientApi) : ViewModel() {

  val categoryLiveData = MutableLiveData<ArticleCategory>()

  /**
   * First asks the local cache (useLocalCache); if the category is not found or the call throws,
   * tryNetwork asks again without that flag.
   */
  fun getArticleCategory(user: String, categoryId: String?) {
    viewModelScope.launch {
      try {
        val userContent = apiService.getUserContent(user, useLocalCache = true)
        // Get category from user content else fetch from the network
        val category = userContent.articles?.find { it.id == categoryId }
        if (category == null) {
          tryNetwork(user, categoryId)
        } else {
          categoryLiveData.postValue(category)
        }
      } catch (ex: Exception) {
        Logger.warn(ex, "User Content could not be fetched from cache")
        tryNetwork(user, categoryId)
      }
    }
  }

  /**
   * Posts null when the category is absent or the call fails, so observers must handle a null
   * value.
   */
  private fun tryNetwork(patientId: String, categoryId: String?) {
    viewModelScope.launch {
      try {
        val onlineDocument = apiService.getUserContent(patientId)
        val category = onlineDocument.articles?.find { it.id == categoryId }
        categoryLiveData.postValue(category)
      } catch (ex: Exception) {
        Logger.warn(ex, "User Content could not be fetched from network")
        categoryLiveData.postValue(null)
      }
    }
  }
}

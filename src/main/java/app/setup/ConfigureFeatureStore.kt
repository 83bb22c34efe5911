/*
 * Keeps the dashboard's feature list as JSON text under "configure_feature" and reads tracker
 * settings back from it. saveDashboardLayout writes the list, and each getter uses
 * findFeatureConfig to take the feature object whose "id" matches a tracker type. Each getter then
 * maps one of that object's arrays into enum or model values. When nothing matches, the vitals,
 * activities and appointments getters fall back to every value of their type, getSelteRioProfiles
 * returns an empty list, and getSelteRioCategories returns null.
 */
package app.setup

import app.storage.UserPreferences
import com.calnovex.patient.models.SelteRioCategory
import com.calnovex.patient.models.TrackerType
import com.calnovex.patient.models.activities.ActivityType
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.vitals.VitalType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import modules.AppointmentModule

class ConfigureFeatureStore(
    private val localStorage: UserPreferences,
    private val moshi: Moshi
) {
  /**
   * Scans the stored array in order and returns the first object whose "id" equals the argument.
   * It returns null when nothing is stored or nothing matches, and also when the JSON is malformed
   * or an element lacks an "id"; that last case is logged.
   */
  private fun findFeatureConfig(id: String): JSONObject? {
    localStorage.getString("configure_feature")?.let { rawFeatureData ->
      try {
        JSONArray(rawFeatureData).let { array ->
          array.length().let { length ->
            (0 until length).find { index ->
              array.getJSONObject(index).getString("id") == id
            }?.let { index ->
              return array.getJSONObject(index)
            }
          }
        }
      } catch (exception: JSONException) {
        Logger.error(exception)
      }
    }

    return null
  }

  fun saveDashboardLayout(dashboard: HomeDashboard) {
    // The features are encoded generically as a List of Any, under the same key that
    // findFeatureConfig reads.
    moshi.adapter<Any>(
        Types.newParameterizedType(
            List::class.java,
            Any::class.java
        )
    ).toJson(
        dashboard.layout?.feature
    ).let { encodedFeatures ->
      localStorage.putString(
          "configure_feature",
          encodedFeatures
      )
    }
  }

  /**
   * The vitals sit in an array keyed by the tracker's own id. Ids that VitalType.fromId cannot map
   * are dropped. A missing array falls back to all vital types, but an empty array gives an empty
   * list.
   */
  fun getVitals(): List<VitalType> {
    return try {
      TrackerType.VITAL.let { trackerType ->
        findFeatureConfig(trackerType.id)?.let { feature ->
          feature.getJSONArray(trackerType.id).let { vitals ->
            vitals.length().let { length ->
              (0 until length).mapNotNull { index ->
                vitals.getJSONObject(index).getString("id").let { id ->
                  VitalType.fromId(id)
                }
              }
            }
          }
        }
      } ?: VitalType.values().toList()
    } catch (exception: JSONException) {
      VitalType.values().toList()
    }
  }

  /**
   * This getter has no try block, so a JSONException from a missing array or item id reaches the
   * caller.
   */
  fun getActivities(): List<ActivityType> {
    return TrackerType.ACTIVITIES.let { trackerType ->
      findFeatureConfig(trackerType.id)?.let { feature ->
        feature.getJSONArray(trackerType.id).let { activities ->
          activities.length().let { length ->
            (0 until length).mapNotNull { index ->
              activities.getJSONObject(index).getString("id").let { id ->
                ActivityType.findById(id)
              }
            }
          }
        }
      }
    } ?: ActivityType.values().toList()
  }

  /**
   * Each item is turned back into text and parsed by Moshi into a SelteRioCategory, and null
   * results are dropped. Only JSONException is caught here, so a Moshi parse error is not handled.
   */
  fun getSelteRioCategories(): List<SelteRioCategory>? {
    return try {
      findFeatureConfig(TrackerType.REACH_OUT.id)?.let { feature ->
        feature.getJSONArray("item").let { items ->
          items.length().let { length ->
            val factory = moshi.adapter(SelteRioCategory::class.java);

            (0 until length).mapNotNull { index ->
              factory.fromJson(items.getJSONObject(index).toString())
            }
          }
        }
      }
    } catch (exception: JSONException) {
      null
    }
  }

  /**
   * Profiles are read as plain strings from the "profiles" array. A missing array returns null,
   * while a missing config returns an empty list.
   */
  fun getSelteRioProfiles(): List<String>? {
    return try {
      findFeatureConfig(TrackerType.REACH_OUT.id)?.let { feature ->
        feature.getJSONArray("profiles").let { profiles ->
          profiles.length().let { length ->
            (0 until length).mapNotNull { index ->
              profiles.getString(index)
            }
          }
        }
      } ?: emptyList()
    } catch (exception: JSONException) {
      null
    }
  }

  fun getAppointments(): List<AppointmentModule> {
    return try {
      // Each item needs both "id" and "subtitle". If either is missing, the exception is logged
      // and all modules are returned. Ids that fromModuleId cannot map are dropped, and the
      // subtitle is applied to the module it returns.
      findFeatureConfig(TrackerType.APPOINTMENT.id)?.let { feature ->
        feature.getJSONArray("item").let { items ->
          items.length().let { length ->
            (0 until length).mapNotNull { index ->
              items.getJSONObject(index).let { item ->
                val moduleId = item.getString("id")
                val subtitle = item.getString("subtitle")
                AppointmentModule.fromModuleId(moduleId)?.apply {
                  setSubtitle(subtitle)
                }
              }
            }
          }
        }
      } ?: AppointmentModule.values().toList()
    } catch (exception: JSONException) {
      Logger.error(exception)

      AppointmentModule.values().toList()
    }
  }

  private companion object
}

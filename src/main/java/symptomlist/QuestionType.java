/*
 * Question kinds read by Moshi from JSON strings; each constant except DEFAULT has a snake_case
 * JSON name, while DEFAULT matches only its own constant name.
 */
package symptomlist;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum QuestionType {
  @Json(name = "select") SELECT,
  @Json(name = "slider") SLIDER,
  @Json(name = "large_image_select") LARGE_IMAGE_SELECT,
  @Json(name = "vertical_slider") VERTICAL_SLIDER,
  @Json(name = "box_select") BOX_SELECT,
  @Json(name = "radio") RADIO,
  @Json(name = "human_map") HUMAN_MAP,
  DEFAULT
}

/*
 * Question kinds that Moshi maps to JSON type strings. Several constant names differ from their
 * JSON names, such as SELECT_BUBBLE for select and SECTION for section_separator.
 */
package com.calnovex.models.questionnaire;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum QuestionType {
    @Json(name = "select")
    SELECT_BUBBLE,
    @Json(name = "small_image_select")
    SELECT_SMALL_IMAGE,
    @Json(name = "radio")
    RADIO,
    @Json(name = "star")
    STAR,
    @Json(name = "scroller")
    SCROLLER,
    @Json(name = "text")
    TEXT,
    @Json(name = "large_image_select")
    SELECT_LARGE_IMAGE,
    /**
     * JSON slider maps to VERTICAL_SLIDER1, while vertical_slider maps to VERTICAL_SLIDER, so the
     * two are distinct values.
     */
    @Json(name = "slider")
    VERTICAL_SLIDER1,
    @Json(name = "binary")
    BINARY,
    @Json(name = "box_select")
    SELECT_BOX,
    @Json(name = "image_upload")
    IMAGE_UPLOAD,
    @Json(name = "human_map")
    HUMAN_MAP,
    @Json(name = "multi_question")
    MULTI_QUESTION,
    @Json(name = "long_text_bubble")
    SELECT_LONG_TEXT_BUBBLE,
    @Json(name = "sign_document")
    SIGN_DOCUMENT,
    @Json(name = "date")
    DATE,
    @Json(name = "unit")
    UNIT,
    @Json(name = "vertical_slider")
    VERTICAL_SLIDER,
    @Json(name = "questionnaire")
    SUB_QUESTIONNAIRE,
    @Json(name = "section_separator")
    SECTION,
    UNKNOWN
}

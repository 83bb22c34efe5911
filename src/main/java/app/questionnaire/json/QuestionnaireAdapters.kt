/*
 * Extends a Moshi builder with the questionnaire adapters: two wrapper factories, a lenient
 * QuestionType enum adapter, and label-based polymorphic factories that pick the Question2 or
 * Validation subclass from each object's "type" field. Call registerAdapters before build(); Moshi
 * consults added adapters in the order they were added, ahead of its built-in ones.
 */
@file:JvmName("QuestionnaireAdapters")

package app.questionnaire.json

import com.calnovex.models.questionnaire.LengthValidation
import com.calnovex.models.questionnaire.MandatoryValidation
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.RangeValidation
import com.calnovex.models.questionnaire.question.BinaryQuestion
import com.calnovex.models.questionnaire.question.BoxSelectQuestion
import com.calnovex.models.questionnaire.question.BubbleQuestion
import com.calnovex.models.questionnaire.question.DateQuestion
import com.calnovex.models.questionnaire.question.HumanMapQuestion
import com.calnovex.models.questionnaire.question.ImageUploadQuestion
import com.calnovex.models.questionnaire.question.LargeImageSelectQuestion
import com.calnovex.models.questionnaire.question.LongBubbleQuestion
import com.calnovex.models.questionnaire.question.MultiQuestion
import com.calnovex.models.questionnaire.question.RadioQuestion
import com.calnovex.models.questionnaire.question.ScrollerQuestion
import com.calnovex.models.questionnaire.question.SectionQuestion
import com.calnovex.models.questionnaire.question.SignDocumentQuestion
import com.calnovex.models.questionnaire.question.SmallImageSelectQuestion
import com.calnovex.models.questionnaire.question.StarQuestion
import com.calnovex.models.questionnaire.question.SubQnnaireQuestion
import com.calnovex.models.questionnaire.question.TextQuestion
import com.calnovex.models.questionnaire.question.UnitQuestion
import com.calnovex.models.questionnaire.question.UnknownQuestion
import com.calnovex.models.questionnaire.question.VerticalSliderQuestion
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.questionnaire.Question2
import validation.Validation

/**
 * Register custom JsonAdapters
 */
fun Moshi.Builder.registerAdapters(): Moshi.Builder {
    // Both wrapper factories return null for every other type, so they do not shadow the enum and
    // polymorphic registrations below.
    add(QuestionResponseJsonAdapter.QuestionResponseFactory)
    add(ElementWrapperJsonAdapter.ElementWrapperFactory)

    // An unrecognized QuestionType string reads as UNKNOWN instead of failing the whole parse.
    add(
        QuestionType::class.java, EnumJsonAdapter.create(QuestionType::class.java)
            .withUnknownFallback(QuestionType.UNKNOWN)
    )

    add(questionAdapterFactory)
    add(validationAdapterFactory)

    // Returns the same builder so calls can chain into build().
    return this
}

/**
 * The factory reads the "type" label and hands the whole object to the matching subtype's adapter,
 * so {"type":"radio",...} becomes a RadioQuestion. Any unlisted label yields the single
 * UnknownQuestion instance built here, shared by every unknown question read, while a missing
 * label still fails. Writing looks the label up by runtime class, so a Question2 subclass not
 * listed here, UnknownQuestion included, cannot be written.
 */
private val questionAdapterFactory: PolymorphicJsonAdapterFactory<Question2> = PolymorphicJsonAdapterFactory
    .of(Question2::class.java, "type")
    .withSubtype(BubbleQuestion::class.java, "select")
    .withSubtype(SmallImageSelectQuestion::class.java, "small_image_select")
    .withSubtype(LargeImageSelectQuestion::class.java, "large_image_select")
    .withSubtype(BoxSelectQuestion::class.java, "box_select")
    .withSubtype(LongBubbleQuestion::class.java, "long_text_bubble")
    .withSubtype(RadioQuestion::class.java, "radio")
    .withSubtype(StarQuestion::class.java, "star")
    .withSubtype(VerticalSliderQuestion::class.java, "slider")
    .withSubtype(ScrollerQuestion::class.java, "scroller")
    .withSubtype(TextQuestion::class.java, "text")
    .withSubtype(BinaryQuestion::class.java, "binary")
    .withSubtype(HumanMapQuestion::class.java, "human_map")
    .withSubtype(ImageUploadQuestion::class.java, "image_upload")
    .withSubtype(SignDocumentQuestion::class.java, "sign_document")
    .withSubtype(DateQuestion::class.java, "date")
    .withSubtype(UnitQuestion::class.java, "unit")
    .withSubtype(MultiQuestion::class.java, "multi_question")
    .withSubtype(SubQnnaireQuestion::class.java, "questionnaire")
    .withSubtype(SectionQuestion::class.java, "section_separator")
    .withDefaultValue(
        UnknownQuestion(
            QuestionType.UNKNOWN,
            "unknown",
            null,
            null,
            null,
            null,
            null
        )
    )



/**
 * There is no default value here, so an unlisted validation label such as {"type":"regex"} makes
 * reading throw instead of being skipped.
 */
private val validationAdapterFactory: PolymorphicJsonAdapterFactory<Validation> = PolymorphicJsonAdapterFactory
    .of(Validation::class.java, "type")
    .withSubtype(LengthValidation::class.java, "length")
    .withSubtype(MandatoryValidation::class.java, "mandatory")
    .withSubtype(RangeValidation::class.java, "range")

package thankyou

import com.calnovex.questionnaire.core.thankyou.SurveyListItemType

/** One row of the thank-you list: its kind and the text it shows. */
class ThankYouItem(val type: SurveyListItemType, val title: String?)

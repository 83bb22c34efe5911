package com.calnovex.questionnaire.core

// The question-view interface under the name the multi-question view uses.
typealias SurveyQuestionView = questionnaire.mapper.QuestionView

/*
 * Declares a fragment whose only content is the loading layout passed to BaseFragment.
 */
package com.calnovex.patient.surveys

import app.questionnaire.navigation.LayoutIds
import com.calnovex.core.base.BaseFragment

class LoadingFragment : BaseFragment(LayoutIds.fragmentLoading)

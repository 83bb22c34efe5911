package com.calnovex.patient.checklist

import com.calnovex.core.base.BaseFragment

/** Shown when the patient has no checklists. */
class ChecklistEmptyFragment : BaseFragment(R.layout.fragment_checklist_empty)

/*
 * Carries a list of doctors, each paired with an integer count, as an ArticleListState.
 */
package app.doctor

import com.calnovex.core.models.Doctor

class DoctorCounts(
    val doctorCounts: List<Pair<Doctor, Int>>
) : ArticleListState()

package app.doctor

import com.calnovex.core.models.Doctor
import kotlin.Pair

/**
 * ArticleListState variant holding per-doctor integer counts, in list order.
 */
class DoctorCounts(
    val doctorCounts: List<Pair<Doctor, Int>>
) : ArticleListState()

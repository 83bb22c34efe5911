/*
 * Wraps an ErrorResponse so it can travel as a thrown Throwable.
 */
package app.profile.common

import com.calnovex.patient.models.ErrorResponse

class ApiException(val error: ErrorResponse) : Throwable()

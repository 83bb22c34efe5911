/*
 * Creates a MyDoctorsViewModel from a ProfileRepository and a ContentRepository, resolved in that
 * argument order from the given Koin scope.
 */
package app.di3

import app.content.ContentRepository
import com.calnovex.patient.profile.doctor.MyDoctorsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import patient.profile.repository.ProfileRepository

/**
 * Koin throws if either type has no definition reachable from this scope.
 */
val DoctorProfileViewModelFactory : Function2<Scope, ParametersHolder, MyDoctorsViewModel>
    get() = { scope, parameters ->
        MyDoctorsViewModel(
                scope.get(ProfileRepository::class, null, null),
                scope.get(ContentRepository::class, null, null)
            )
    }

/*
 * Retrofit implements each method as a POST that serializes the request object as the JSON body
 * and sends it to a path relative to the base URL. Each call suspends until the response body has
 * been read into its return type. With this suspend form, a response outside the 2xx range is
 * thrown as an HttpException instead of being returned.
 */
package app.api

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.request.auth.ForgotPasswordChangePassword
import com.calnovex.patient.models.request.auth.ForgotPasswordRequest
import com.calnovex.patient.models.request.auth.ForgotPasswordVerifyToken
import com.calnovex.patient.models.request.auth.InitiateLoginRequest
import com.calnovex.patient.models.request.auth.InitiateRegisterRequest
import com.calnovex.patient.models.request.auth.LightUserVerifyUpgradeToken
import com.calnovex.patient.models.request.auth.LoginRequest
import com.calnovex.patient.models.request.auth.RegisterRequest
import com.calnovex.patient.models.request.auth.UpgradeLightUser
import com.calnovex.patient.models.request.auth.VerifyCodeRequest
import com.calnovex.patient.models.response.auth.ForgotPasswordResponse
import com.calnovex.patient.models.response.auth.ForgotPasswordVerifyTokenResponse
import com.calnovex.patient.models.response.auth.InitiateLoginResponse
import com.calnovex.patient.models.response.auth.InitiateRegisterResponse
import com.calnovex.patient.models.response.auth.LightUserVerifyUpgradeTokenResponse
import com.calnovex.patient.models.response.auth.LoginResponse
import com.calnovex.patient.models.response.auth.RegisterResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-up, sign-in and password calls. They run before a session exists, so they carry no token.
 */
interface AuthApiService {

    /**
     * The paths have no leading slash, so they resolve under the base URL's path; Retrofit also
     * rejects a base URL that does not end in a slash.
     */
    @POST("auth/login/initiate")
    suspend fun initiateLogin(@Body request: InitiateLoginRequest): InitiateLoginResponse

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @POST("auth/register/initiate")
    suspend fun initiateRegister(@Body request: InitiateRegisterRequest): InitiateRegisterResponse

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse

    /**
     * Unlike the other calls, this response is read as a Doctor, so the body must match that
     * model's JSON shape.
     */
    @POST("auth/register/code")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Doctor

    /**
     * Returns its own response type, unlike the upgrade call that follows.
     */
    @POST("auth/upgrade/verify")
    suspend fun verifyUpgradeToken(@Body request: LightUserVerifyUpgradeToken): LightUserVerifyUpgradeTokenResponse

    /**
     * Reads its reply into RegisterResponse, the same type that register returns.
     */
    @POST("auth/upgrade")
    suspend fun upgradeLightUser(@Body request: UpgradeLightUser): RegisterResponse

    @POST("auth/password/forgot")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): ForgotPasswordResponse

    /**
     * Sent to a different path from the sign-up verifyCode call, with a different request and
     * response type.
     */
    @POST("auth/password/verify")
    suspend fun verifyToken(@Body request: ForgotPasswordVerifyToken): ForgotPasswordVerifyTokenResponse

    /**
     * Returns a LoginResponse, the same type as login.
     */
    @POST("auth/password/change")
    suspend fun changePassword(@Body request: ForgotPasswordChangePassword): LoginResponse
}

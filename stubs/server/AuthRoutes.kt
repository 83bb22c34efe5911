/*
 * Part of the backend stand-in (see BackendStandIn.kt): the sign-up and sign-in service. It keeps
 * the accounts registered through it (and the seed's light users, whom a doctor added) and answers
 * login, password reset and light-user upgrade from them; it serves the terms and privacy pages
 * that sign-up links to.
 */
package standin

import standin.BackendStandIn.Companion.error
import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import okhttp3.mockwebserver.MockResponse
import java.util.UUID

object AuthRoutes {
    fun install(s: BackendStandIn) {
        fun account(email: String?) = email?.let { s.accounts[it.lowercase()] }
        fun doctor(code: String?) = s.seed.list("doctors").find { it["code"] == code }
        fun session(account: BackendStandIn.Account, device: String?) = mapOf(
            "auth" to account.userId, "access_token" to s.signIn(account), "device" to device,
            "mfa" to false, "refresh" to false, "user" to account.userId,
        )

        s.route("POST", "/auth/login/initiate", open = true) { call, _ ->
            val account = account(call.string("email")) ?: return@route error(404, "No account for this email", "no_account")
            json(mapOf("email" to account.email, "light" to account.light))
        }

        s.route("POST", "/auth/login", open = true) { call, _ ->
            val account = account(call.string("email"))
            if (account == null || account.password == null || account.password != call.string("password")) {
                return@route error(400, "The email or password is not correct", "invalid_credentials")
            }
            json(session(account, call.string("device")))
        }

        s.route("POST", "/auth/register/initiate", open = true) { call, _ ->
            val email = call.string("email").orEmpty()
            val existing = account(email)
            if (existing != null && !existing.light) return@route error(409, "This email is already registered", "email_taken")
            val code = call.string("code")
            if (call.string("name") != null && code != null && doctor(code) == null) {
                return@route error(400, "No doctor has this invite code", "InvalidCode")
            }
            json(mapOf("email" to email, "light" to (existing?.light == true)))
        }

        s.route("POST", "/auth/register/code", open = true) { call, _ ->
            val doctor = doctor(call.string("code")) ?: return@route error(404, "No doctor has this invite code", "InvalidCode")
            json(doctor - "code")
        }

        s.route("POST", "/auth/register", open = true) { call, _ ->
            val email = call.string("email").orEmpty()
            if (account(email) != null) return@route error(409, "This email is already registered", "email_taken")
            if (doctor(call.string("code")) == null) return@route error(400, "No doctor has this invite code", "InvalidCode")
            val account = BackendStandIn.Account(
                UUID.randomUUID().toString(), email, call.string("name").orEmpty(), call.string("password"), call.string("code"),
            )
            s.accounts[email.lowercase()] = account
            UserRoutes.createUser(s, account)
            json(session(account, call.string("device")))
        }

        s.route("POST", "/auth/upgrade/verify", open = true) { call, _ ->
            val account = account(call.string("email"))
            if (account == null || !account.light || account.upgradeToken != call.string("upgrade_token")) {
                return@route error(400, "This code is not valid", "invalid_token")
            }
            json(mapOf("set_password" to true, "doctor" to doctor(account.code)?.minus("code"), "auth" to null, "access_token" to null))
        }

        s.route("POST", "/auth/upgrade", open = true) { call, _ ->
            val account = account(call.string("email"))
            if (account == null || !account.light || account.upgradeToken != call.string("upgrade_token")) {
                return@route error(400, "This code is not valid", "invalid_token")
            }
            account.password = call.string("password")
            account.light = false
            account.upgradeToken = null
            UserRoutes.createUser(s, account)
            json(session(account, call.string("device")))
        }

        s.route("POST", "/auth/password/forgot", open = true) { call, _ ->
            val account = account(call.string("email")) ?: return@route error(404, "No account for this email", "no_account")
            // The temporary password the reset mail would carry.
            account.resetToken = UUID.randomUUID().toString().take(8)
            json(mapOf("email" to account.email))
        }

        s.route("POST", "/auth/password/verify", open = true) { call, _ ->
            val account = account(call.string("email"))
            val valid = account != null && account.resetToken != null && account.resetToken == call.string("reset_token")
            json(mapOf("set_password" to valid, "valid" to valid, "auth" to null, "access_token" to null))
        }

        s.route("POST", "/auth/password/change", open = true) { call, _ ->
            val account = account(call.string("email"))
            if (account == null || account.resetToken == null || account.resetToken != call.string("reset_token")) {
                return@route error(400, "This temporary password is not valid", "invalid_token")
            }
            account.password = call.string("password")
            account.resetToken = null
            json(session(account, call.string("device")))
        }

        s.route("GET", "/(terms|privacy)", open = true) { _, (page) ->
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody((s.seed["pages"] as Map<String, String>)[page]!!)
        }

        s.route("POST", "/logout") { call, _ ->
            s.signOut(call.token)
            json(emptyMap<String, Any>())
        }
    }
}

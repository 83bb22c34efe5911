package app.api

/** The name and version this client reports to the backend with each request. */
data class ApiClientInfo(val name: String, val version: String)

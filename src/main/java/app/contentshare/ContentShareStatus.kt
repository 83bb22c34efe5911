package app.contentshare

/**
 * Current shared content status
 */
data class ContentShareStatus(val statusCode: StatusCode)

package sl

/** OkHttp's client under the short name the DI definitions use. */
typealias d0_2 = okhttp3.OkHttpClient

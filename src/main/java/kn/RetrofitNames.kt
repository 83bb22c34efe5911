package kn

/** Retrofit's HTTP error under the short name the view models catch. */
typealias j_2 = retrofit2.HttpException

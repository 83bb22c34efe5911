package app.contentshare

import app.logging.Logger
import f2.a_2

/**
 * Video shared content manager
 */
class ContentShareHandler(

    private val logger: Logger,
    private val contentShareVideoClientController: a_2

): ContentShareApi

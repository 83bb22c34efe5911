package app.id

object IdParser {

    /**
     * doesn't support if multiple _ exist
     */
    fun afterFirstUnderscore(id: String): String {
        val index = id.indexOf("_")
        // With no underscore, indexOf gives -1 and the whole id is returned; "a_b_c" gives "b_c".
        val result = id.substring(index + 1)
        return result
    }
}

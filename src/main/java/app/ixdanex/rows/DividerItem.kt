package app.ixdanex.rows

/** A divider row between two rows of a section; it carries no data. */
object DividerItem : CardContent()

package permissions

import app.permission.StateModel

/**
 * Sealed base for permission screen states that carry the prior StateModel.
 */
sealed class ViewState(
        val prevStateData: StateModel
)

/*
 * Describes what should happen to a toolbar title. The public constructors either carry a new
 * title and optional subtitle, giving state CHANGE, or take an Action that maps to KEEP or REMOVE.
 * So CHANGE is the only state with a non-null title.
 */
package cz.garrolix.android.util

class ToolbarTitle {

    private constructor(state: State,
                   title: String?,
                   subtitle: String?) {
        this.state = state
        this.title = title
        this.subtitle = subtitle
    }

    enum class State {
        KEEP, REMOVE, CHANGE
    }

    enum class Action {
        KEEP, REMOVE
    }

    val state: State
    val title: String?
    val subtitle: String?

    companion object {

        private fun fromAction(action: Action): State {
                return when(action) {
                    Action.KEEP -> State.KEEP
                    Action.REMOVE -> State.REMOVE
                }
        }

    }

    constructor(title: String) : this(State.CHANGE, title, null)

    constructor(title: String, subtitle: String?) : this(State.CHANGE, title, subtitle)

    constructor(action: Action) : this(fromAction(action), null, null)

}

package app.config

/**
 * Home popups shown once per process: the new-friend notice and the nobody-met notice.
 */
object ShowFlags {
    val instance: ShowFlags get() = this

    var friendPopupShown = false
    var noMeetShown = false
}

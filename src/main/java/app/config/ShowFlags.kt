package app.config

/**
 * Home popups shown once per process: the new-friend notice and the nobody-met notice.
 */
object ShowFlags {
    /**
     * Both start false in each process, and nothing here sets them back.
     */
    var friendPopupShown = false
    var noMeetShown = false
}

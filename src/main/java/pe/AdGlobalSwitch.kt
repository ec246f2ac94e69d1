package pe

/**
 * App-wide switches: whether ads load and show, and whether push reminders are on for the user.
 */
object AdGlobalSwitch {
    @Volatile
    var enabled: Boolean = true

    @Volatile
    var pushFlag: Boolean = true
}

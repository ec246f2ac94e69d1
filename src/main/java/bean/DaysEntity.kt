package bean

/**
 * An event kept in the local table LocalDaysBean while offline (see app.days.LocalDaysDaoImpl).
 */
class DaysEntity(
    @JvmField var id: String?,
    @JvmField var tagId: String?,
    @JvmField var tagImage: String?,
    @JvmField var title: String?,
    @JvmField var timeZone: String?,
    @JvmField var setTime: String?,
    @JvmField var repeatState: Int,
    @JvmField var remindDay: Int,
    @JvmField var calculateDay: String?,
)

/*
 * Every one of the 23 properties is a nullable var defaulting to null, so an instance can be built
 * empty and filled in place; as a data class, equals, hashCode and copy cover all of them.
 */
package bean

/**
 * The signed-in (or device) user as the backend returns it, kept as JSON by CommonRepository.
 */
data class UserInfoBean(
    var id: String? = null,
    var uid: String? = null,
    var token: String? = null,
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var vipLevel: Int? = null,
    var vipType: Int? = null,
    var vipStatus: Int? = null,
    var vipState: Int? = null,
    var memberType: Int? = null,
    var subscribeState: Int? = null,
    var coins: Int? = null,
    var points: Int? = null,
    var maxCount: Int? = null,
    var pushState: String? = null,
    var pushTime: String? = null,
    var loginType: Int? = null,
    var account: String? = null,
    var vipDays: Int? = null,
    var vipStartTime: String? = null,
    var vipEndTime: String? = null,
) {
    companion object {
        /**
         * empty and create return the same value: a new instance with every field null.
         */
        fun empty() = UserInfoBean()

        fun create() = UserInfoBean()
    }
}

/*
 * Stand-in for the billing SDK's purchase status codes, as the purchase screen receives them
 * (0 cancelled, 2 failed, 3 restored).
 */
package purchase

object PurchaseStatus {
    const val CANCELLED = 0
    const val SUCCESS = 1
    const val FAILED = 2
    const val RESTORED = 3
}

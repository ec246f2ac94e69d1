/*
 * Stand-in for the billing SDK's buy result codes; they share PurchaseStatus's numbers.
 */
package purchase

object BuyStatus {
    const val SUCCESS = PurchaseStatus.SUCCESS
    const val FAIL = PurchaseStatus.FAILED
}

/*
 * The three kinds of product a PurchaseInfo can describe.
 */
package purchase

enum class PurchaseType { PurchaseTypeIssue, PurchaseTypeBundle, PurchaseTypeSubscription }

/*
 * Screen that offers a single in-app donation. onCreate builds a BillingClient with this activity
 * as the purchase listener and starts the connection. A button tap queries the "donation" product
 * and launches the billing flow. Purchase results arrive in onPurchasesUpdated, which acknowledges
 * completed purchases that are not yet acknowledged. The connection is ended in onDestroy, and its
 * setup outcome is not tracked, so purchase() queries whatever state the client is in.
 */
package ru.dalvenia.iyriy.brightness

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dalvenia.brightness.R

class DonateActivity : AppCompatActivity(), PurchasesUpdatedListener {
    // Billing connection listener; connection results are ignored.
    class ConnectionListener : BillingClientStateListener {
        /**
         * Empty, so no reconnect is attempted after a disconnect.
         */
        override fun onBillingServiceDisconnected() {

        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {

        }
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * The product id queried in purchase(); it must match the in-app product set up for the
         * app in the store.
         */
        const val DONATION_SKU = "donation"
    }

    lateinit var purchaseButton: Button
    lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donate)
        purchaseButton = findViewById<Button>(R.id.purchase_button)
        val thanks = findViewById<LinearLayout>(R.id.thanks)

        // enablePendingPurchases lets purchases in the PENDING state be delivered to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous; the button becomes clickable immediately.
        billingClient.startConnection(ConnectionListener())


        purchaseButton.setOnClickListener { purchase() }

    }

    private fun purchase() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(DONATION_SKU))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // Only an OK answer with the product's details starts the purchase.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetails.isNullOrEmpty()) {
                // Only the first details entry is used; the query asks for this one product alone.
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[0]).build()
                billingClient.launchBillingFlow(this, flowParams)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing service connection opened in onCreate.
        billingClient.endConnection()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        // A cancelled or failed result, or a null list, is passed over without any feedback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Handle the success of the purchase
                var purchaseState = purchase.purchaseState.let {
                    when(it) {
                        Purchase.PurchaseState.PURCHASED -> "PURCHASED"
                        Purchase.PurchaseState.PENDING -> "PENDING"
                        else -> "UNKNOWN_STATE"
                    }
                }

                if (purchaseState == "PURCHASED") {
                    // Google Play refunds purchases that are not acknowledged in time, so each
                    // completed purchase is acknowledged once here.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                        // The acknowledgement result is discarded.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                    }
                }
            }

        }
    }

}

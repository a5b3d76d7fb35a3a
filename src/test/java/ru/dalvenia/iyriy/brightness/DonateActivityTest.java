/*
 * Robolectric tests of DonateActivity's billing path. Setup connects a BillingClient, the purchase
 * button queries the donation SKU and launches the flow on an OK answer, and onPurchasesUpdated
 * acknowledges purchases. The real client finds no billing service here, so tests spy on it or
 * swap a mock into the activity's billingClient field.
 */
package ru.dalvenia.iyriy.brightness;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final DonateActivity activity = start();
    /**
     * One OK result serves both the faked SKU answer and onPurchasesUpdated.
     */
    private final BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    private static DonateActivity start() {
        // This must run before setup, so that BillingClient-tagged messages from the connection
        // made during setup are loggable and recorded by ShadowLog.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        return Robolectric.buildActivity(DonateActivity.class).setup().get();
    }

    @Test
    public void startConnectsBillingAndPurchaseBuysNothingWhileItIsUnavailable() {
        // The second message under the tag shows that the setup's connection found no billing
        // service on the Robolectric device.
        assertEquals("Billing service unavailable on device.", ShadowLog.getLogsForTag("BillingClient").get(1).msg);
        // The spy keeps the real, unconnected client's behaviour while recording calls; it only
        // sees clicks once it replaces the activity's field.
        BillingClient billing = spy(activity.billingClient);
        activity.billingClient = billing;
        activity.purchaseButton.performClick();
        ArgumentCaptor<SkuDetailsParams> params = ArgumentCaptor.forClass(SkuDetailsParams.class);
        // The click still queries SKU details, and only the donation SKU is asked for.
        verify(billing).querySkuDetailsAsync(params.capture(), any());
        assertEquals(List.of(DonateActivity.DONATION_SKU), params.getValue().getSkusList());
        // With billing unavailable, the query never answers OK, so no purchase flow starts.
        verify(billing, never()).launchBillingFlow(any(), any());
    }

    @Test
    public void anOkAnswerLaunchesThePurchaseAndOnlyPaidPurchasesAreAcknowledged() throws Exception {
        // A bare mock does nothing on its own; the doAnswer below makes its SKU query answer at
        // once.
        BillingClient billing = mock(BillingClient.class);
        activity.billingClient = billing;
        SkuDetails donation = new SkuDetails("{\"productId\":\"donation\",\"type\":\"inapp\"}");
        doAnswer(call -> {
            // Argument 1 is the listener given to querySkuDetailsAsync; calling it inline keeps
            // the click's whole path synchronous.
            call.<SkuDetailsResponseListener>getArgument(1).onSkuDetailsResponse(ok, List.of(donation));
            return null;
        }).when(billing).querySkuDetailsAsync(any(), any());
        activity.purchaseButton.performClick();
        // eq(activity) checks that the flow is launched from this activity.
        verify(billing).launchBillingFlow(eq(activity), any());

        // The tokens name the three cases: a paid unacknowledged purchase, a pending one, and one
        // already done.
        activity.onPurchasesUpdated(ok, List.of(
                new Purchase("{\"purchaseToken\":\"paid\",\"purchaseState\":0,\"acknowledged\":false}", ""),
                new Purchase("{\"purchaseToken\":\"pending\",\"purchaseState\":4,\"acknowledged\":false}", ""),
                new Purchase("{\"purchaseToken\":\"done\",\"purchaseState\":0}", "")));
        ArgumentCaptor<AcknowledgePurchaseParams> acknowledged = ArgumentCaptor.forClass(AcknowledgePurchaseParams.class);
        // verify without times() demands exactly one acknowledgePurchase call, so the pending and
        // done purchases must both be skipped.
        verify(billing).acknowledgePurchase(acknowledged.capture(), any());
        // The captured token shows that the single acknowledged purchase is the paid one.
        assertEquals("paid", acknowledged.getValue().getPurchaseToken());
    }
}

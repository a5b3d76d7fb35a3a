/*
 * Robolectric tests of the telemetry logging path: a TelemetryClient logs one TelemetryData and
 * the task it returns is checked. One test registers a fake binder for the telemetry start intent
 * and reads back what arrives; the other registers nothing and expects a failed task. log() holds
 * the shared call-and-wait steps.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import c2.h_2;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p1.k_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private h_2<?> log() {
        h_2<?> task = new TelemetryClient(app, new k_2("brightness")).b(new TelemetryData(3, List.of("call")));
        // The call is not run inline: the task stays incomplete until work queued on the main
        // looper runs.
        assertFalse(task.complete);
        // Runs everything queued on the main looper; the assertion after it shows that binding and
        // the call both finish there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.complete);
        return task;
    }

    @Test
    public void logHandsTheDataToTheTelemetryService() {
        List<Object> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the parcel starts with this token, so a wrong
                // token fails the test.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                // Reads happen in the order TelemetryData writes them: the version int, then the
                // string list.
                received.add(data.readInt());
                received.add(data.createStringArrayList());
                return true;
            }
        };
        // The registered intent must match the one the client binds with, or the binder below is
        // never handed out.
        Intent bind = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.google.android.gms", "TelemetryService"), service);
        assertNull(log().exception);
        // 3 and ["call"] are the version and entries passed in log(), so both fields reached the
        // binder unchanged.
        assertEquals(List.of(3, List.of("call")), received);
    }

    @Test
    public void logFailsWhenNoServiceAnswers() {
        assertNotNull(log().exception);
    }
}

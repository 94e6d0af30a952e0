/* debug */
package com.dradenor.lite.activity.recite;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.os.SystemClock;
import com.dradenor.lite.activity.recite.widget.ScoreProgress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DbgScoreTest {
    @Test
    public void t() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ScoreProgress p = new ScoreProgress(RuntimeEnvironment.getApplication());
        p.setCallback((a, b) -> { if (b % 10 == 0) System.out.println("DBG cb " + a + " " + b + " t=" + SystemClock.uptimeMillis()); return kotlin.Unit.INSTANCE; });
        System.out.println("DBG start t=" + SystemClock.uptimeMillis());
        p.setProgress(75);
        System.out.println("DBG after setProgress t=" + SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG after idle t=" + SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(870));
        System.out.println("DBG after 100 t=" + SystemClock.uptimeMillis());
    }
}

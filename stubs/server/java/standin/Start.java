// The host's part of the start (Robolectric stands in for the device): starts the server stand-in,
// launches the launcher activity, signs in with the stand-in's user (or -Duser= / -Dpass=),
// follows the activities the app starts, and prints each screen's visible texts and saves a PNG
// of it under target/screens/. Run: mvn -B -ntp test -Dtest=standin.Start
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Follows at most five screen changes, after each one idling the main looper and polling up to
 * 1000 times, with 20 ms waits, for an intent started by the activity or its application, and
 * returns when none comes. Each screen is laid out at 1080x1920. Texts come depth-first from
 * visible views only, and a PNG named after the activity's simple class name overwrites any
 * earlier one of that name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Activity screen = show(Robolectric.buildActivity(SplashScreen.class).setup().get());
        for (int step = 0; step < 5; step++) {
            Intent next = null;
            CountDownLatch never = new CountDownLatch(1);
            for (int i = 0; i < 1000 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                if (next == null) next = shadowOf(screen.getApplication()).getNextStartedActivity();
                if (next == null) never.await(20, TimeUnit.MILLISECONDS);
            }
            if (next == null) return;
            screen = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            if (screen.findViewById(R.id.login) != null) {
                ((EditText) screen.findViewById(R.id.username)).setText(System.getProperty("user", "asha"));
                ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("pass", "learn101"));
                screen.findViewById(R.id.login).performClick();
            }
        }
    }

    private static Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ":" + texts);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

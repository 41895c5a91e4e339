package com.valnotra.android.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (not a test; README "Starting the program" runs it): starts the app
 * from the launcher the manifest names, does the host's part (starts each activity the app starts,
 * hands results back to the caller), and writes the screen it reaches as text (start-screen.txt)
 * and as a picture (start-screen.png) into app/target.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what a device gives: an Android id
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> stack = new ArrayDeque<>();
        run(app, stack, intent);
        File dir = new File("target");
        try (PrintWriter out = new PrintWriter(new File(dir, "start-screen.txt"), "UTF-8")) {
            out.println("Backend: " + System.getProperty("valnotra.baseUrl", "(the app's default)"));
            print(stack.peek(), out);
            // the user's part, when start.sh gives an account made on the stand-in: signing in there
            String email = System.getProperty("valnotra.email");
            if (email != null && stack.peek() != null && stack.peek().findViewById(R.id.email_field) != null) {
                Activity signIn = stack.peek();
                ((TextView) signIn.findViewById(R.id.email_field)).setText(email);
                signIn.findViewById(R.id.action_button).performClick();
                for (int i = 0; i < 100 && signIn.findViewById(R.id.password_hint).getVisibility() != View.VISIBLE; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                ((TextView) signIn.findViewById(R.id.password_field)).setText(System.getProperty("valnotra.password"));
                signIn.findViewById(R.id.action_button).performClick();
                out.println("Signed in as " + email + ":");
                String missing = run(app, stack, settle(app, stack));
                if (missing != null) {
                    out.println("Starts " + missing + ", which is not in the build yet (left-out.tsv)");
                }
                print(stack.peek(), out);
            }
        }
        Activity screen = stack.peek();
        if (screen != null) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, "start-screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    /**
     * Starts intent and each activity the app starts after it, until the app is idle; returns the
     * name of an activity the app started that is not in the build, or null.
     */
    private static String run(Application app, Deque<Activity> stack, Intent intent) throws Exception {
        for (int step = 0; step < 20 && intent != null; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                return intent.getComponent().getClassName();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup().get());
            intent = settle(app, stack);
        }
        return null;
    }

    private static void print(Activity screen, PrintWriter out) {
        out.println("Screen: " + (screen == null ? "none (the app closed)" : screen.getClass().getName()));
        if (screen instanceof FragmentActivity) {
            shown(((FragmentActivity) screen).getSupportFragmentManager(), out);
        }
        if (screen != null) {
            describe(screen.getWindow().getDecorView(), "  ", out);
        }
    }

    private static void shown(FragmentManager manager, PrintWriter out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                out.println("Shows: " + fragment.getClass().getName());
                shown(fragment.getChildFragmentManager(), out);
            }
        }
    }

    /**
     * Runs the main looper (and waits for work on other threads) until the app is idle, hands the
     * result of each finished activity to the one below it, and returns the next activity the app
     * started, or null.
     */
    private static Intent settle(Application app, Deque<Activity> stack) throws InterruptedException {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            while (!stack.isEmpty() && stack.peek().isFinishing()) {
                Activity done = stack.pop();
                if (!stack.isEmpty()) {
                    shadowOf(stack.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void describe(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}

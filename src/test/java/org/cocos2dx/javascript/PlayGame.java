/*
 * Serves both as the interactive runner and as the helper set the ad tests import. start,
 * runMainLooper, click, close and heard all work on Robolectric's single main looper and on its
 * record of dialogs and logs. The play test turns each input line into one call on AppActivity or
 * one action on the ad dialog. It then drains the looper, so posted answers, delayed ones
 * included, land before the next line is read. The ad on screen is always the latest dialog that
 * is still showing.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The start command. It plays the game's script and the player: it launches AppActivity under
 * Robolectric, the Android host here, then reads lines from standard input and prints all that is
 * logged, the scripts the game heard among it (tag GameScript). Lines:
 * insert true|false, showinsert, video USER MEDIA, click, close. End of input ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    /**
     * Running the class through JUnitCore lets its RunWith annotation put play under Robolectric;
     * the exit status is 0 only when play passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(PlayGame.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Echoes every Log call to the console, so the scripts the game heard print as they
        // happen.
        ShadowLog.stream = System.out;
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line splits to one empty word, which matches no branch and, by the last
            // check, prints nothing.
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("insert") && words.length == 2) {
                AppActivity.loadInsertAd(Boolean.parseBoolean(words[1]));
            } else if (words[0].equals("showinsert")) {
                AppActivity.showInsertAd();
            } else if (words[0].equals("video") && words.length == 3) {
                AppActivity.showRewardVideo(words[1], words[2]);
            } else if (words[0].equals("click") && adOnScreen() != null) {
                click();
            } else if (words[0].equals("close") && adOnScreen() != null) {
                close();
            } else if (!words[0].isEmpty()) {
                System.out.println("? insert true|false, showinsert, video USER MEDIA, click, close");
            }
            runMainLooper();
        }
    }

    /** Launches AppActivity as the launcher does. */
    public static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper's due and delayed tasks. */
    public static void runMainLooper() {
        // runToEndOfTasks also advances the clock through delayed posts, such as the SDK's config
        // fetch, so one call settles a whole chain of answers.
        shadowOf(getMainLooper()).runToEndOfTasks();
    }

    private static Dialog adOnScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The player's tap on the ad on screen. */
    public static void click() {
        // Finds the ad by android.R.id.text1, the id TTBaseAd gives its view; performClick runs
        // its click listener.
        adOnScreen().findViewById(android.R.id.text1).performClick();
    }

    /** The player closes the ad on screen. */
    public static void close() {
        // dismiss fires the dialog's dismiss listener, which is how the ad reports its close.
        adOnScreen().dismiss();
    }

    /** The scripts the game heard, in order. */
    public static List<String> heard() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}

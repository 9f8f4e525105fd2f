/*
 * Runs one of several deferred jobs, chosen by an integer kind. Each job casts the shared target
 * to the type it expects and uses the single int value as its argument. Kind 1 refreshes a
 * PlayActivity's score labels and may play a gain animation. When the shared GameState score beats
 * the stored best, kind 1 also saves it under a key chosen by game mode, time limit and board
 * size. Kind 3 fetches info for an sc owner, stores it on the owner, and queues itself again with
 * a higher attempt count while the result is incomplete. Kinds 0, 2, 4 and 5 and every other value
 * pass the value to a notification manager, an Updater, visibility listeners or focus callbacks,
 * so kind and target must match or run throws ClassCastException.
 */
package app.task;

import app.core.NestedScrollHelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import app.util.PrefsStore;

import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.R;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.eq0;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.gt0;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.kw;
import com.google.android.gms.internal.ads.ol1;
import com.google.android.gms.internal.ads.ql1;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.yw;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.game.ui.HideOnEndListener;

import app.util.Updater;

import game.GameState;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on {@code target} with the integer argument {@code value}.
 */
public final class DispatchTask implements Runnable {
    /**
     * The object the chosen job acts on. Each case casts it to its own type, so nothing checks the
     * pairing until run executes.
     */
    public final Object target;
    /**
     * The job's argument: points gained for kind 1, attempt count and delay in seconds for kind 3,
     * and a notification id, update value, visibility or focus change for the others.
     */
    public final int value;
    /**
     * Picks the switch branch in run. Kinds 0 to 5 have their own cases, and any other value,
     * negative ones included, falls to the focus-change default.
     */
    public final int kind;

    /**
     * Builds a kind 3 fetch job. The retry path uses it to queue attempt n+1, and attempt 0 starts
     * fetching without any sleep.
     */
    public DispatchTask(sc sc, int id) {
        this.target = sc;
        this.value = id;
        this.kind = 3;
    }

    /**
     * The general constructor checks nothing, so the caller must pass a target of the type that
     * run's case for this kind casts to.
     */
    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // gained is the points added by the last move. Zero or a negative value skips the
                // floating label, but the score labels below are still refreshed.
                int gained = this.value;
                if (gained > 0) {
                    Activity host = (PlayActivity) target;
                    View layout = (LinearLayout) host.findViewById(R.id.llanimtext);
                    TextView animText = (TextView) host.findViewById(R.id.animtext);
                    animText.setText("+" + gained);
                    animText.setVisibility(View.VISIBLE);
                    // The animation runs on the enclosing layout rather than on the text view, so
                    // the layout and the label inside it move together.
                    Animation animation = AnimationUtils.loadAnimation(host, R.anim.fallingup);
                    layout.startAnimation(animation);
                    // The listener is given the label view so it can act on it as the animation's
                    // callbacks arrive.
                    animation.setAnimationListener(new HideOnEndListener(animText));
                }
                PlayActivity activity = (PlayActivity) target;
                // best is read before any save, so the comparison is against the stored record. A
                // score equal to best counts as no new record.
                int best = activity.getBestScore();
                // The current score is read from the shared GameState singleton, not from the
                // activity. That state must already reflect the latest move when this job runs.
                int score = ((GameState) NestedScrollHelper.getInstance().primary).score;
                ((TextView) activity.findViewById(R.id.currentscore1)).setText("" + score);
                // Example: with best 1200 and score 1340, 1340 is saved and shown as best. With
                // score 1200, the else branch only shows 1200.
                if (score > best) {
                    GameState state = (GameState) NestedScrollHelper.getInstance().primary;
                    // Reloads the activity's savedTime from the "statictiem" preference before
                    // saving. The cast requires an Integer to be stored under that key.
                    activity.savedTime = (Integer) PrefsStore.get(activity.getApplicationContext(), "statictiem");
                    int mode = state.mode;
                    // the preference key depends on game mode, time limit and board size
                    if (mode == 100003) {
                        // Mode 100003 passes the activity itself as the context, while the other
                        // modes pass the application context. A board size outside 3 to 8 saves
                        // nothing, yet the best label still shows the new score.
                        int size = activity.boardSize;
                        if (size != 3) {
                            if (size != 4) {
                                if (size == 5) {
                                    // Key spellings differ from size to size and must stay exactly
                                    // as written. Renaming one would leave the records already
                                    // saved under the old key unread by this code.
                                    PrefsStore.save(activity, new Integer(score), "survialgrid5");
                                }
                                else if (size == 6) {
                                    PrefsStore.save(activity, new Integer(score), "survial6");
                                }
                                else if (size == 7) {
                                    PrefsStore.save(activity, new Integer(score), "survial7");
                                }
                                else if (size == 8) {
                                    PrefsStore.save(activity, new Integer(score), "survial8");
                                }
                            }
                            else {
                                PrefsStore.save(activity, new Integer(score), "survivalgrid4");
                            }
                        }
                        else {
                            PrefsStore.save(activity, new Integer(score), "survivalma");
                        }
                    }
                    else if (mode == 100002) {
                        // In mode 100002 the key also depends on the time limit. Only limits of
                        // 60, 120, 200, 300 and 600 have keys, so any other limit stores nothing.
                        int limit = activity.timeLimit;
                        if (limit == 60) {
                            // Example: a 120 limit on a 5x5 board saves under "timerush1205". Size
                            // 3 uses the key without a size suffix, and sizes 4 to 8 append the
                            // size.
                            int size = activity.boardSize;
                            Context context = activity.getApplicationContext();
                            if (size != 3) {
                                if (size != 4) {
                                    if (size == 5) {
                                        PrefsStore.save(context, new Integer(score), "timerrushmax5");
                                    }
                                    else if (size == 6) {
                                        PrefsStore.save(context, new Integer(score), "timerrushmax6");
                                    }
                                    else if (size == 7) {
                                        PrefsStore.save(context, new Integer(score), "timerrushmax7");
                                    }
                                    else if (size == 8) {
                                        PrefsStore.save(context, new Integer(score), "timerrushmax8");
                                    }
                                }
                                else {
                                    PrefsStore.save(context, new Integer(score), "timerrushmax4");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "timerrushmax");
                            }
                        }
                        else if (limit == 120) {
                            // Same size mapping as the 60 branch, with "timerush120" as the base
                            // for size 3.
                            int size = activity.boardSize;
                            Context context = activity.getApplicationContext();
                            if (size != 3) {
                                if (size != 4) {
                                    if (size == 5) {
                                        PrefsStore.save(context, new Integer(score), "timerush1205");
                                    }
                                    else if (size == 6) {
                                        PrefsStore.save(context, new Integer(score), "timerush1206");
                                    }
                                    else if (size == 7) {
                                        PrefsStore.save(context, new Integer(score), "timerush1207");
                                    }
                                    else if (size == 8) {
                                        PrefsStore.save(context, new Integer(score), "timerush1208");
                                    }
                                }
                                else {
                                    PrefsStore.save(context, new Integer(score), "timerush1204");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "timerush120");
                            }
                        }
                        else if (limit == 200) {
                            // Same size mapping again, with "timerush200" as the base for size 3.
                            int size = activity.boardSize;
                            Context context = activity.getApplicationContext();
                            if (size != 3) {
                                if (size != 4) {
                                    if (size == 5) {
                                        PrefsStore.save(context, new Integer(score), "timerush2005");
                                    }
                                    else if (size == 6) {
                                        PrefsStore.save(context, new Integer(score), "timerush2006");
                                    }
                                    else if (size == 7) {
                                        PrefsStore.save(context, new Integer(score), "timerush2007");
                                    }
                                    else if (size == 8) {
                                        PrefsStore.save(context, new Integer(score), "timerush2008");
                                    }
                                }
                                else {
                                    PrefsStore.save(context, new Integer(score), "timerush2004");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "timerush200");
                            }
                        }
                        else if (limit == 300) {
                            // Same size mapping, with "timerush300" as the base for size 3.
                            int size = activity.boardSize;
                            Context context = activity.getApplicationContext();
                            if (size != 3) {
                                if (size != 4) {
                                    if (size == 5) {
                                        PrefsStore.save(context, new Integer(score), "timerush3005");
                                    }
                                    else if (size == 6) {
                                        PrefsStore.save(context, new Integer(score), "timerush3006");
                                    }
                                    else if (size == 7) {
                                        PrefsStore.save(context, new Integer(score), "timerush3007");
                                    }
                                    else if (size == 8) {
                                        PrefsStore.save(context, new Integer(score), "timerush3008");
                                    }
                                }
                                else {
                                    PrefsStore.save(context, new Integer(score), "timerush3004");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "timerush300");
                            }
                        }
                        else if (limit == 600) {
                            // Same size mapping, with "timerush600" as the base for size 3.
                            int size = activity.boardSize;
                            Context context = activity.getApplicationContext();
                            if (size != 3) {
                                if (size != 4) {
                                    if (size == 5) {
                                        PrefsStore.save(context, new Integer(score), "timerush6005");
                                    }
                                    else if (size == 6) {
                                        PrefsStore.save(context, new Integer(score), "timerush6006");
                                    }
                                    else if (size == 7) {
                                        PrefsStore.save(context, new Integer(score), "timerush6007");
                                    }
                                    else if (size == 8) {
                                        PrefsStore.save(context, new Integer(score), "timerush6008");
                                    }
                                }
                                else {
                                    PrefsStore.save(context, new Integer(score), "timerush6004");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "timerush600");
                            }
                        }
                    }
                    else if (mode == 100004) {
                        // Mode 100004 saves under "xtile" for size 3 and under "xtile" plus the
                        // size for sizes 4 to 8.
                        int size = activity.boardSize;
                        Context context = activity.getApplicationContext();
                        if (size != 3) {
                            if (size != 4) {
                                if (size == 5) {
                                    PrefsStore.save(context, new Integer(score), "xtile5");
                                }
                                else if (size == 6) {
                                    PrefsStore.save(context, new Integer(score), "xtile6");
                                }
                                else if (size == 7) {
                                    PrefsStore.save(context, new Integer(score), "xtile7");
                                }
                                else if (size == 8) {
                                    PrefsStore.save(context, new Integer(score), "xtile8");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "xtile4");
                            }
                        }
                        else {
                            PrefsStore.save(context, new Integer(score), "xtile");
                        }
                    }
                    else {
                        // Any mode other than 100002, 100003 and 100004 lands here, so an
                        // unrecognized mode value still records under the maxScoe keys.
                        int size = activity.boardSize;
                        Context context = activity.getApplicationContext();
                        if (size != 3) {
                            if (size != 4) {
                                if (size == 5) {
                                    PrefsStore.save(context, new Integer(score), "maxScoe5");
                                }
                                else if (size == 6) {
                                    PrefsStore.save(context, new Integer(score), "maxScoe6");
                                }
                                else if (size == 7) {
                                    PrefsStore.save(context, new Integer(score), "maxScoe7");
                                }
                                else if (size == 8) {
                                    PrefsStore.save(context, new Integer(score), "maxScoe8");
                                }
                            }
                            else {
                                PrefsStore.save(context, new Integer(score), "maxScoe4");
                            }
                        }
                        else {
                            PrefsStore.save(context, new Integer(score), "maxScoe");
                        }
                    }
                    ((TextView) activity.findViewById(R.id.bestscore)).setText("" + score);
                }
                else {
                    ((TextView) activity.findViewById(R.id.bestscore)).setText("" + best);
                }
            }
            break;
            case 5: {
                // Kinds 5 and 4 differ only in where the listener is read from: field o of yw
                // here, field y of fw below. A null listener makes the job do nothing.
                gw listener = ((yw) this.target).o;
                if (listener != null) {
                    ((kw) listener).onWindowVisibilityChanged(this.value);
                }
            }
            break;
            case 4: {
                // The listener is cast to kw before the call, so a non-null gw of any other type
                // throws at run time.
                gw listener = ((fw) this.target).y;
                if (listener != null) {
                    ((kw) listener).onWindowVisibilityChanged(this.value);
                }
            }
            break;
            case 3: {
                // attempt doubles as the delay in seconds before fetching: attempt 0 fetches at
                // once, and attempt 3 sleeps 3000 ms first.
                int attempt = this.value;
                sc owner = (sc) this.target;
                if (attempt > 0) {
                    try {
                        // An interrupt ends the wait early and is swallowed, so the fetch still
                        // goes ahead.
                        Thread.sleep(attempt * 1000);
                    }
                    catch (InterruptedException e) {}
                }
                // info stays null if any step below throws, for example when the package lookup
                // fails. That null is still stored on the owner and counts as incomplete.
                bb info = null;
                try {
                    PackageInfo packageInfo = owner.a.getPackageManager().getPackageInfo(owner.a.getPackageName(), 0);
                    Context context = owner.a;
                    String packageName = context.getPackageName();
                    String version = Integer.toString(packageInfo.versionCode);
                    // The client is built from the owner's context, package name and the version
                    // code as a decimal string, so version code 42 becomes "42".
                    eq0 client = new eq0(context, packageName, version);
                    bb polled = null;
                    try {
                        // Waits at most 5 seconds for a result from the client's queue n. On a
                        // timeout or an interrupt, polled stays null and eq0.d() supplies info
                        // instead.
                        polled = (bb) ((LinkedBlockingQueue) client.n).poll(5000L, TimeUnit.MILLISECONDS);
                    }
                    catch (InterruptedException e) {}
                    if (polled == null) {
                        info = eq0.d();
                    }
                    else {
                        info = polled;
                    }
                }
                catch (Throwable e) {}
                ((sc) this.target).j = info;
                // retry a few times while the fetched info is missing or incomplete
                if (this.value < 4 && (info == null || !info.q0() || info.y0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !info.r0() || !info.w0().B() || info.w0().y() == -2L)) {
                    sc retryOwner = (sc) this.target;
                    int nextAttempt = this.value + 1;
                    // A retry is queued only while the owner's n flag is set. Otherwise the chain
                    // stops with the last info already stored in j.
                    if (retryOwner.n) {
                        // Example: attempt 2 ending with incomplete info submits attempt 3 through
                        // the owner's b, and that attempt sleeps 3 seconds before fetching again.
                        Future future = retryOwner.b.submit(new DispatchTask(retryOwner, nextAttempt));
                        if (nextAttempt == 0) {
                            retryOwner.k = future;
                        }
                    }
                }
            }
            break;
            // Passes the value to Updater.update unchanged, with no range check here.
            case 2: {
                ((Updater) this.target).update(this.value);
            }
            break;
            // Cancels the notification whose id equals value, using the service's
            // mNotificationManager field.
            case 0: {
                ((SystemForegroundService) this.target).mNotificationManager.cancel(this.value);
            }
            break;
            default: {
                // Every kind other than 0 to 5 reaches this branch, and target must then be an ol1
                // whose b field holds the callbacks.
                ql1 focusListener = ((ol1) this.target).b;
                int focusChange = this.value;
                // state starts at 3, the value passed to c for -3. For -2 it is lowered to 2 after
                // b(0) is called.
                int state = 3;
                // Trace: -3 calls c(3); -2 calls b(0) then c(2); -1 calls b(-1) then a(); 1 calls
                // c(1) then b(1). Any other value only logs a message under the
                // "AudioFocusManager" tag.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            gt0.e("AudioFocusManager", "Unknown focus change type: " + focusChange);
                        }
                        else {
                            focusListener.c(1);
                            focusListener.b(1);
                        }
                    }
                    else {
                        focusListener.b(-1);
                        focusListener.a();
                    }
                }
                else {
                    if (focusChange == -2) {
                        focusListener.b(0);
                        state = 2;
                    }
                    focusListener.c(state);
                }
            }
            break;
        }
    }
}

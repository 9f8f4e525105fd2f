package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.graphics.PaintCompat;
import androidx.core.util.Pair;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewParentCompat;
import androidx.emoji2.text.flatbuffer.MetadataItem;

import com.renlazo.game2048.lib.Cell;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.eo1;
import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.le1;
import com.google.android.gms.internal.ads.ne1;
import com.google.android.gms.internal.ads.ph0;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.vn1;
import com.google.android.gms.internal.ads.vu0;
import com.google.android.gms.internal.ads.wn1;
import com.google.android.gms.internal.ads.wq0;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.xu0;
import com.google.android.gms.internal.ads.zu0;

import adinternal.AdServices;
import adutil.AdPreferences;
import adutil.AdPreferencesImpl;
import emoji.EmojiSpanFactory;
import event.GameEvent;
import game.AddTileAction;
import game.GameState;
import game.MoveAction;
import game.NewGameAction;
import game.TimeUpAction;
import game.UndoAction;
import listener.Listener;
import listener.ModelListener;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

public final class NestedScrollHelper implements kt0, wq0 {

    /**
     * Shared instance, built on the first getInstance call; the field is public, so other code can
     * also replace it.
     */
    public static NestedScrollHelper instance = null;
    /**
     * Holds the type-0 nesting parent, the GameState for handleMove, the x1_2 read by k_4, the
     * span factory, or an impression owner, depending on the constructor.
     */
    public Object primary;
    /**
     * Holds the type-1 nesting parent, the MetadataRepo for processEmoji, the list for k_4, or a
     * Vector in the no-argument instance.
     */
    public Object secondary;
    /**
     * Final: the View for scroll dispatch, the DefaultGlyphChecker for hasGlyph, or the
     * ModelListener vector for notifyEvent.
     */
    public final Object target;
    /**
     * Serializable so it can carry the Listener vector, the scratch int[2] for scroll dispatch,
     * the int[] for the emoji state machine, or the IOException passed on by k.
     */
    public Serializable buffer;
    /**
     * Gates every scroll dispatch and handleMove; it is also passed to the emoji state machine and
     * written into the record built by k_4.
     */
    public boolean enabled;
    public boolean busy;

    /**
     * target collects ModelListeners for notifyEvent, buffer collects Listeners for
     * dispatchEvent and secondary the open activities; enabled starts true so handleMove runs.
     */
    public NestedScrollHelper() {
        this.target = new Vector<>();
        this.buffer = new Vector<>();
        this.secondary = new Vector<>();
        this.enabled = true;
    }

    /**
     * Deletes a whole EmojiSpan when an unmodified delete key hits a collapsed cursor that touches
     * or sits inside it. For example, with a span over [3,5) and the cursor at 5, backspace
     * (forwardDelete false) matches spanEnd == selectionStart and deletes 3..5. Forward delete
     * with the cursor at 3 removes the same span, and a cursor at 4 removes it in either mode.
     */
    public static boolean deleteEmojiSpan(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        androidx.emoji2.text.EmojiSpan[] spans;
        // Any modifier, such as Shift or Alt, leaves the key to the default handling.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Bails out when there is no selection (-1), when a range is selected, or when no
        // EmojiSpan covers the cursor.
        if ((selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd ? 1 : 0) != 0 || (spans = (androidx.emoji2.text.EmojiSpan[]) editable.getSpans(selectionStart, selectionEnd, androidx.emoji2.text.EmojiSpan.class)) == null || spans.length <= 0) {
            return false;
        }
        for (androidx.emoji2.text.EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                // Only the first matching span is removed; returning true tells the caller the key
                // was consumed.
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the shared instance with the no-argument constructor, so its target and buffer are
     * the listener vectors that notifyEvent and dispatchEvent read.
     */
    public static NestedScrollHelper getInstance() {
        if (instance == null) {
            instance = new NestedScrollHelper();
        }
        return instance;
    }


    /**
     * Checks the owner combination before building through the five-argument constructor. An owner
     * of NONE is rejected. A creative or impression type of DEFINED_BY_JAVASCRIPT is rejected when
     * the impression owner is NATIVE, for example (DEFINED_BY_JAVASCRIPT, owner NATIVE) throws,
     * while the same type with any other owner passes.
     */
    public static NestedScrollHelper createImpression(vu0 creativeType, xu0 impressionType, zu0 impressionOwner, zu0 mediaEventsOwner, boolean isolateVerificationScripts) {
        if (impressionOwner == zu0.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if ((creativeType == vu0.DEFINED_BY_JAVASCRIPT && impressionOwner == zu0.NATIVE) || (impressionType == xu0.DEFINED_BY_JAVASCRIPT && impressionOwner == zu0.NATIVE)) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new NestedScrollHelper(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }


    /**
     * Offers a fling only to the type-0 parent from primary. It returns false when disabled or
     * when there is no parent. A parent that lacks onNestedFling raises AbstractMethodError, which
     * is logged and treated as not handled.
     */
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        boolean handled;
        if (!this.enabled) {
            return false;
        }
        ViewParent parentForType = getParentForType(0);
        if (parentForType != null) {
            View view = (View) this.target;
            try {
                handled = ViewParentCompat.Api21Impl.onNestedFling(parentForType, view, velocityX, velocityY, consumed);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parentForType + " does not implement interface method onNestedFling", e);
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Same lookup and error handling as dispatchNestedFling, but asks the parent whether it takes
     * the fling before the child does.
     */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        boolean handled;
        if (!this.enabled) {
            return false;
        }
        ViewParent parentForType = getParentForType(0);
        if (parentForType != null) {
            View view = (View) this.target;
            try {
                handled = ViewParentCompat.Api21Impl.onNestedPreFling(parentForType, view, velocityX, velocityY);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parentForType + " does not implement interface method onNestedPreFling", e);
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns true when the parent consumed any part of (dx, dy) before the target View scrolls
     * itself. consumed ends up holding the parent's share, and offsetInWindow holds how far the
     * View moved in the window during the call.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        if (!this.enabled) {
            return false;
        }
        ViewParent parentForType = getParentForType(type);
        if (parentForType == null) {
            return false;
        }
        // A zero delta never reaches the parent; it only clears the offset.
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        Object targetView = this.target;
        int startX = 0;
        int startY = 0;
        // Records the window position before the parent scrolls, so the later read gives the
        // movement. Example: at (10,200) before and (10,150) after, the offset becomes (0,-50).
        if (offsetInWindow != null) {
            ((View) targetView).getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        }
        // Without a caller array, the int[2] in buffer is allocated once and reused. It is zeroed
        // each time so earlier values do not leak into the result.
        if (consumed == null) {
            if (((int[]) this.buffer) == null) {
                this.buffer = new int[2];
            }
            int[] tempConsumed = (int[]) this.buffer;
            tempConsumed[0] = 0;
            tempConsumed[1] = 0;
            consumed = tempConsumed;
        } else {
            consumed[0] = 0;
            consumed[1] = 0;
        }
        View view = (View) targetView;
        // NestedScrollingParent2 receives the scroll type. Older parents are only told about type
        // 0 scrolls, and a type 1 scroll to them is dropped.
        if (parentForType instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parentForType).onNestedPreScroll(view, dx, dy, consumed, type);
        } else if (type == 0) {
            try {
                ViewParentCompat.Api21Impl.onNestedPreScroll(parentForType, view, dx, dy, consumed);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parentForType + " does not implement interface method onNestedPreScroll", e);
            }
        }
        if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
        }
        return consumed[0] != 0 || consumed[1] != 0;
    }

    /**
     * Vertical-only shortcut: both x deltas are 0 and no window offset is tracked.
     */
    public final void dispatchNestedScrollDelta(int dyConsumed, int dyUnconsumed, int type, int[] consumed) {
        dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
    }

    /**
     * Reports the target's own scroll to the parent and lets the parent take the leftover
     * distance. It returns true whenever a parent exists and any delta is nonzero, whether or not
     * the parent scrolled.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (!this.enabled) {
            return false;
        }
        ViewParent parentForType = getParentForType(type);
        if (parentForType == null) {
            return false;
        }
        // All-zero deltas only clear offsetInWindow and return false.
        if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            Object targetView = this.target;
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                ((View) targetView).getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            // A caller-supplied consumed array is not zeroed here, so the parent's share is added
            // to what it already holds; only the scratch array from buffer is cleared.
            if (consumed == null) {
                if (((int[]) this.buffer) == null) {
                    this.buffer = new int[2];
                }
                consumed = (int[]) this.buffer;
                consumed[0] = 0;
                consumed[1] = 0;
            }
            View view = (View) targetView;
            if (parentForType instanceof NestedScrollingParent3) {
                ((NestedScrollingParent3) parentForType).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            } else {
                // Parents without NestedScrollingParent3 cannot report their share, so the whole
                // unconsumed distance counts as consumed. Example: dyUnconsumed 30 and consumed[1]
                // 0 give consumed[1] 30.
                consumed[0] = consumed[0] + dxUnconsumed;
                consumed[1] = consumed[1] + dyUnconsumed;
                if (parentForType instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2) parentForType).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                } else if (type == 0) {
                    try {
                        ViewParentCompat.Api21Impl.onNestedScroll(parentForType, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parentForType + " does not implement interface method onNestedScroll", e);
                    }
                }
            }
            // Same before/after window measurement as in dispatchNestedPreScroll.
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] = offsetInWindow[0] - startX;
                offsetInWindow[1] = offsetInWindow[1] - startY;
            }
            return true;
        }
        if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }
        return false;
    }

    /**
     * Type 0 maps to primary and type 1 to secondary, cast to ViewParent; any other type gets
     * null, so dispatch for it returns false.
     */
    public final ViewParent getParentForType(int type) {
        Object parent;
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            parent = this.secondary;
        } else {
            parent = this.primary;
        }
        return (ViewParent) parent;
    }

    /**
     * Answers whether the font can draw the emoji in [start,end), computing this only once per
     * rasterizer. The result is stored in the low two bits of mCache, and later calls read it
     * back. target must be a DefaultGlyphChecker.
     */
    public final boolean hasGlyph(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer rasterizer) {
        if ((rasterizer.mCache & 3) == 0) {
            androidx.emoji2.text.EmojiCompat.GlyphChecker glyphChecker = (androidx.emoji2.text.EmojiCompat.GlyphChecker) this.target;
            MetadataItem metadataItem = rasterizer.getMetadataItem();
            // The flatbuffer field at vtable offset 8 gives the SDK level the emoji was added in;
            // an absent field reads as 0.
            int offset = metadataItem.__offset(8);
            short sdkAdded = offset != 0 ? metadataItem.bb.getShort(offset + metadataItem.bb_pos) : (short) 0;
            androidx.emoji2.text.DefaultGlyphChecker defaultChecker = (androidx.emoji2.text.DefaultGlyphChecker) glyphChecker;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean glyphFound;
            check:
            {
                // Below API 23, an emoji newer than the running SDK is marked absent without
                // measuring.
                if (sdkInt >= 23 || sdkAdded <= sdkInt) {
                    ThreadLocal threadLocal = androidx.emoji2.text.DefaultGlyphChecker.sStringBuilder;
                    if (threadLocal.get() == null) {
                        threadLocal.set(new StringBuilder());
                    }
                    StringBuilder builder = (StringBuilder) threadLocal.get();
                    // The thread-local builder is reused, so it is cleared before the chars of
                    // [start,end) are copied in.
                    builder.setLength(0);
                    while (start < end) {
                        builder.append(charSequence.charAt(start));
                        start++;
                    }
                    Paint paint = defaultChecker.mTextPaint;
                    String text = builder.toString();
                    ThreadLocal rectThreadLocal = PaintCompat.sRectThreadLocal;
                    if (Build.VERSION.SDK_INT >= 23) {
                        glyphFound = PaintCompat.Api23Impl.hasGlyph(paint, text);
                    } else {
                        int length = text.length();
                        // A single whitespace character counts as present, because its width
                        // cannot be compared with the reference.
                        if (length != 1 || !Character.isWhitespace(text.charAt(0))) {
                            // width of a private-use code point, used as the missing-glyph reference
                            float missingGlyphWidth = paint.measureText("\udb3f\udffd");
                            float emWidth = paint.measureText("m");
                            float textWidth = paint.measureText(text);
                            float sumWidth = 0.0f;

                            // Text that draws with zero width is treated as missing.
                            if (textWidth == 0.0f) {
                                glyphFound = false;
                            } else {
                                // A multi-code-point sequence must render as one joined glyph.
                                // Wider than two 'm's means it fell apart, and so does a width not
                                // below the sum of its parts. Example: with 'm' at 30, the limit
                                // is 60; parts of 20+20=40 and a whole of 40 give absent, while a
                                // whole of 25 goes on to the next test.
                                if (text.codePointCount(0, text.length()) > 1) {
                                    if (textWidth > emWidth * 2.0f) {
                                        glyphFound = false;
                                        break check;
                                    }
                                    int next;
                                    for (int index = 0; index < length; index = next) {
                                        next = Character.charCount(text.codePointAt(index)) + index;
                                        sumWidth += paint.measureText(text, index, next);
                                    }
                                    if (textWidth >= sumWidth) {
                                        glyphFound = false;
                                        break check;
                                    }
                                }
                                // A width equal to the reference could be a coincidence, so the
                                // drawn bounds decide. Matching bounds mean the missing-glyph box
                                // was drawn.
                                if (textWidth == missingGlyphWidth) {
                                    ThreadLocal boundsThreadLocal = PaintCompat.sRectThreadLocal;
                                    Pair rects = (Pair) boundsThreadLocal.get();
                                    if (rects == null) {
                                        rects = new Pair(new Rect(), new Rect());
                                        boundsThreadLocal.set(rects);
                                    } else {
                                        ((Rect) rects.first).setEmpty();
                                        ((Rect) rects.second).setEmpty();
                                    }
                                    Rect missingGlyphBounds = (Rect) rects.first;
                                    paint.getTextBounds("\udb3f\udffd", 0, 2, missingGlyphBounds);
                                    Object textBounds = rects.second;
                                    paint.getTextBounds(text, 0, length, (Rect) textBounds);
                                    glyphFound = !missingGlyphBounds.equals(textBounds);
                                } else {
                                    glyphFound = true;
                                }
                            }
                        } else {
                            glyphFound = true;
                        }
                    }
                } else {
                    glyphFound = false;
                }
            }
            // low two bits cache the result (1 = absent, 2 = present), bit 4 is kept
            int keptBits = rasterizer.mCache & 4;
            rasterizer.mCache = glyphFound ? keptBits | 2 : keptBits | 1;
        }
        // True only when the cached bits say present.
        return (rasterizer.mCache & 3) == 2;
    }

    /**
     * Calls one Listener callback on every entry of the buffer vector. 1001 is animation start,
     * 1002 game start, 1003 score change, 1004 cell change and 1005 game over; other codes do
     * nothing. Size is re-read on every pass, so a listener added during the loop is called in the
     * same dispatch.
     */
    public final void dispatchEvent(int type) {

        switch (type) {
            case 1001: {

                for (int i = 0; i < ((Vector) this.buffer).size(); i++) {

                    ((Listener) ((Vector) this.buffer).elementAt(i)).onAnimationStart();

                }
                break;
            }

            case 1002: {
                for (int i = 0; i < ((Vector) this.buffer).size(); i++) {
                    ((Listener) ((Vector) this.buffer).elementAt(i)).onGameStart();

                }
                break;
            }

            case 1003: {
                for (int i = 0; i < ((Vector) this.buffer).size(); i++) {
                    ((Listener) ((Vector) this.buffer).elementAt(i)).onScoreChange();
                }
                break;
            }

            case 1004: {
                for (int i = 0; i < ((Vector) this.buffer).size(); i++) {
                    ((Listener) ((Vector) this.buffer).elementAt(i)).onCellChange();
                }
                break;
            }

            case 1005: {
                for (int i = 0; i < ((Vector) this.buffer).size(); i++) {
                    ((Listener) ((Vector) this.buffer).elementAt(i)).onGameOver();
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * Unless signal logging is disabled in the preferences, fills a dg builder from the fields set
     * by the five-argument constructor plus current device readings. It serialises the result to
     * bytes and hands the SQLiteDatabase in obj to le1.x and le1.w. It always returns null.
     */
    @Override
    public final Object k_4(Object obj) {
        x1_2 holder = (x1_2) this.primary;
        sh0 service = (sh0) holder.k;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        if (!((AdPreferencesImpl) (AdPreferences) service.a).isSignalLoggingDisabled()) {
            gg ggValue = (gg) this.buffer;
            ag agValue = (ag) this.target;
            ArrayList list = (ArrayList) this.secondary;
            boolean flag = this.enabled;
            sh0 signalService = (sh0) holder.k;
            ne1 builder = dg.N();
            builder.e();
            dg.C((dg) builder.k, list);
            // Reads Settings.Global with a default of 0, so a missing airplane_mode_on entry is
            // recorded as false; wifi_on below is read the same way.
            gi airplaneMode = Settings.Global.getInt(signalService.c.getContentResolver(),
                    "airplane_mode_on", 0) != 0 ? gi.ENUM_TRUE : gi.ENUM_FALSE;
            builder.e();
            dg.F((dg) builder.k, airplaneMode);
            AdServices services = AdServices.INSTANCE;
            gi mobileData = services.deviceUtils.getMobileDataState(signalService.c, signalService.e);
            builder.e();
            dg.G((dg) builder.k, mobileData);
            ph0 tracker = signalService.f;
            long trackedValue;
            // The value in tracker.c is read while holding tracker.h.
            synchronized (tracker.h) {
                trackedValue = tracker.c;
            }
            builder.e();
            dg.A((dg) builder.k, trackedValue);
            long secondValue = signalService.f.b();
            builder.e();
            dg.B((dg) builder.k, secondValue);
            int countValue = signalService.f.a();
            builder.e();
            dg.H((dg) builder.k, countValue);
            builder.e();
            dg.J((dg) builder.k, ggValue);
            builder.e();
            dg.D((dg) builder.k, agValue);
            gi serviceState = signalService.g;
            builder.e();
            dg.I((dg) builder.k, serviceState);
            // enabled, copied from the constructor's flag, is both recorded here and passed to
            // le1.x.
            gi flagState = flag ? gi.ENUM_TRUE : gi.ENUM_FALSE;
            builder.e();
            dg.z((dg) builder.k, flagState);
            long rowId = signalService.f.d();
            builder.e();
            dg.K((dg) builder.k, rowId);
            long currentTimeMillis = System.currentTimeMillis();
            builder.e();
            dg.y((dg) builder.k, currentTimeMillis);
            gi wifiState = Settings.Global.getInt(signalService.c.getContentResolver(), "wifi_on", 0) != 0 ? gi.ENUM_TRUE : gi.ENUM_FALSE;
            builder.e();
            dg.E((dg) builder.k, wifiState);
            // Every setter is preceded by builder.e(), and the bytes are taken only after the last
            // field is set.
            byte[] bytes = ((dg) builder.c()).d();
            le1.x(database, flag, true);
            // f.d() is called again here rather than reusing rowId.
            le1.w(database, ((sh0) holder.k).f.d(), bytes);
        }
        return null;
    }

    /**
     * target must be the Vector of ModelListener: 2001 calls onModelChanged and 2002
     * onGameEvent. Other codes are ignored.
     */
    public final void notifyEvent(int type, GameEvent action) {

        switch (type) {

            case 2001: {

                // Size is re-read each pass, so a listener added during the loop is called too.
                for (int i = 0; i < ((Vector) this.target).size(); i++) {
                    ((ModelListener) ((Vector) this.target).elementAt(i)).onModelChanged(action);
                }
                break;
            }

            case 2002: {

                for (int i = 0; i < ((Vector) this.target).size(); i++) {
                    ((ModelListener) ((Vector) this.target).elementAt(i)).onGameEvent(action);
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * Does nothing while disabled. Undo, add-tile, time-up and new-game actions always pass; a
     * MoveAction passes only if some tile can slide into an empty cell or merge with an equal
     * neighbour in that direction.
     */
    public final void handleMove(GameEvent action) {
        if (!this.enabled) {
            return;
        }
        // primary must hold the GameState, and every board check below uses it.
        GameState state = (GameState) this.primary;
        boolean isUndo = action instanceof UndoAction;
        boolean gameOver = false;
        // Starts true and is reset only for actions other than TimeUpAction, so each accepted
        // TimeUpAction ends with the game-over dispatch.
        boolean notifyGameOver = true;
        boolean canApply;
        if (!isUndo && !(action instanceof AddTileAction)
                && !(action instanceof TimeUpAction) && !(action instanceof NewGameAction)) {
            MoveAction move = (MoveAction) action;
            canApply = false;
            evaluate:
            {
                // 100003: up
                if (move.direction == 100003) {
                    // Looks for a tile with an empty cell above it. Nothing changes the board
                    // during these checks, so every pass gives the same answer as the first. All
                    // scans index both dimensions with cells.length, which assumes a square board.
                    for (int col = 0; col < state.cells.length; col++) {
                        for (int pass = 0; pass < state.cells.length; pass++) {
                            for (int row = 0; row < state.cells.length; row++) {
                                if (state.cells[row][col].getValue() > 0 && row > 0
                                        && state.cells[row - 1][col].getValue() == 0) {
                                    canApply = true;
                                    break evaluate;
                                }
                            }
                        }
                    }
                    // With no gap, moving up is still legal if two equal non-zero tiles are
                    // vertical neighbours.
                    for (int col = 0; col < state.cells.length; col++) {
                        for (int row = 0; row < state.cells.length - 1; row++) {
                            if (state.cells[row][col].getValue() > 0
                                    && state.cells[row + 1][col].getValue() > 0
                                    && state.cells[row][col].getValue() == state.cells[row + 1][col].getValue()) {
                                canApply = true;
                                break evaluate;
                            }
                        }
                    }
                }
                // direction is read once for the remaining checks; at most one branch matches, and
                // an unknown code leaves canApply false.
                int direction = move.direction;
                // 100002: right
                if (direction == 100002) {
                    // A tile to the left of an empty cell can slide right.
                    for (int col = state.cells.length - 1; col >= 0; col--) {
                        for (int pass = 0; pass < state.cells.length; pass++) {
                            for (int row = state.cells[0].length - 1; row >= 0; row--) {
                                if (col > 0 && state.cells[row][col - 1].getValue() > 0
                                        && state.cells[row][col].getValue() == 0) {
                                    canApply = true;
                                    break evaluate;
                                }
                            }
                        }
                    }
                    // Equal non-zero horizontal neighbours can merge to the right.
                    for (int row = state.cells.length - 1; row >= 0; row--) {
                        for (int col = state.cells[0].length - 1; col > 0; col--) {
                            if (state.cells[row][col].getValue() > 0
                                    && state.cells[row][col - 1].getValue() > 0
                                    && state.cells[row][col].getValue() == state.cells[row][col - 1].getValue()) {
                                canApply = true;
                                break evaluate;
                            }
                        }
                    }
                }
                // 100001: left
                if (direction == 100001) {
                    // An empty cell to the left of a tile lets it slide left.
                    for (int row = 0; row < state.cells.length; row++) {
                        for (int pass = 0; pass < state.cells.length; pass++) {
                            for (int col = 0; col < state.cells.length - 1; col++) {
                                if (state.cells[row][col].getValue() == 0
                                        && state.cells[row][col + 1].getValue() > 0) {
                                    canApply = true;
                                    break evaluate;
                                }
                            }
                        }
                    }
                    // Equal non-zero horizontal neighbours can merge to the left.
                    for (int row = 0; row < state.cells.length; row++) {
                        for (int col = 0; col < state.cells.length - 1; col++) {
                            if (state.cells[row][col].getValue() > 0
                                    && state.cells[row][col + 1].getValue() > 0
                                    && state.cells[row][col].getValue() == state.cells[row][col + 1].getValue()) {
                                canApply = true;
                                break evaluate;
                            }
                        }
                    }
                }
                // 100004: down
                if (direction == 100004) {
                    // An empty cell below a tile lets it slide down.
                    for (int col = state.cells.length - 1; col >= 0; col--) {
                        for (int pass = 0; pass < state.cells.length; pass++) {
                            for (int row = state.cells[0].length - 1; row > 0; row--) {
                                if (state.cells[row][col].getValue() == 0
                                        && state.cells[row - 1][col].getValue() > 0) {
                                    canApply = true;
                                    break evaluate;
                                }
                            }
                        }
                    }
                    // Equal non-zero vertical neighbours can merge downward.
                    for (int col = 0; col < state.cells.length; col++) {
                        for (int row = 1; row < state.cells.length; row++) {
                            if (state.cells[row][col].getValue() > 0
                                    && state.cells[row - 1][col].getValue() > 0
                                    && state.cells[row][col].getValue() == state.cells[row - 1][col].getValue()) {
                                canApply = true;
                                break evaluate;
                            }
                        }
                    }
                }
            }
        } else {
            canApply = true;
        }

        // An illegal move changes nothing and only sends 2002 to the model listeners, without a
        // game-over check.
        if (!canApply) {
            notifyEvent(2002, action);
            return;
        }

        if (isUndo) {
            // Undo needs both moveCount and undoCount above zero, and it lowers both by one.
            if (state.moveCount > 0) {
                int remaining = state.undoCount;
                if (remaining > 0) {
                    remaining--;
                    state.undoCount = remaining;
                    Vector history = state.history;
                    // With no saved snapshot, the board stays as it is, but undoCount and
                    // moveCount still drop by one.
                    if (history != null && history.size() > 0) {
                        state.cells = (Cell[][]) state.history.remove(state.history.size() - 1);
                    }
                    // The restored board no longer marks any tile as newly spawned.
                    for (int row = 0; row < state.cells.length; row++) {
                        for (int col = 0; col < state.cells[0].length; col++) {
                            state.cells[row][col].setFreshGenerated(false);
                        }
                    }
                    state.moveCount--;
                }
            }
        } else {
            // Snapshots are taken only while undos remain, so with undoCount at 0 the history
            // stops growing.
            if (state.undoCount > 0) {
                // at most four snapshots are kept for undo
                if (state.history.size() >= 4) {
                    state.history.remove(0);
                }
                // A deep copy is needed because the merges below change the live Cell objects in
                // place.
                Cell[][] snapshot = (Cell[][]) Array.newInstance(Cell.class, state.cells.length, state.cells[0].length);
                for (int row = 0; row < state.cells.length; row++) {
                    for (int col = 0; col < state.cells[0].length; col++) {
                        snapshot[row][col] = new Cell();
                        snapshot[row][col].setChangeValue(state.cells[row][col].getChangeValue());
                        snapshot[row][col].setFreshGenerated(state.cells[row][col].isFreshGenerated());
                        snapshot[row][col].setTemp(state.cells[row][col].getTemp());
                        snapshot[row][col].setValue(state.cells[row][col].getValue());
                        snapshot[row][col].setX(state.cells[row][col].getX());
                        snapshot[row][col].setY(state.cells[row][col].getY());
                    }
                }
                state.history.add(snapshot);
            }
            // An AddTileAction only spawns a tile here; a TimeUpAction leaves the board
            // unchanged in this branch.
            if (!(action instanceof AddTileAction)) {
                if (!(action instanceof TimeUpAction)) {
                    if (action instanceof NewGameAction) {
                        NewGameAction newGame = (NewGameAction) action;
                        state.newGame(newGame.rows, newGame.cols, newGame.mode);
                    } else {
                        // moveScore holds only the points from this move; score keeps the running
                        // total.
                        state.moveScore = 0;
                        int direction = ((MoveAction) action).direction;
                        // Slide, merge neighbouring pairs starting at the far edge, then slide
                        // again to close the gaps. Example: row [2,2,2,0] slides to [0,2,2,2];
                        // cols 3 and 2 merge to [0,2,0,4]; the final slide gives [0,0,2,4], adding
                        // 4. Zeroing the partner stops a tile from merging twice, and equal zero
                        // pairs add nothing.
                        if (direction == 100002) {
                            state.slideRight();
                            int row = state.cells.length;
                            while (--row >= 0) {
                                int previous;
                                for (int col = state.cells[0].length - 1; col > 0; col = previous) {
                                    int value = state.cells[row][col].getValue();
                                    previous = col - 1;
                                    if (value == state.cells[row][previous].getValue()) {
                                        state.cells[row][col].setValue(state.cells[row][previous].getValue() * 2);
                                        state.cells[row][previous].setValue(0);
                                        state.score += state.cells[row][col].getValue();
                                        state.moveScore += state.cells[row][col].getValue();
                                    }
                                }
                            }
                            state.slideRight();
                        } else if (direction == 100001) {
                            // Mirror of the right move. Example: [4,4,8,0] merges cols 0 and 1 to
                            // [8,0,8,0]; the 0 stops a second merge, and the slide gives
                            // [8,8,0,0], adding 8.
                            state.slideLeft();
                            for (int row = 0; row < state.cells.length; row++) {
                                int col = 0;
                                while (col < state.cells.length - 1) {
                                    int value = state.cells[row][col].getValue();
                                    int next = col + 1;
                                    if (value == state.cells[row][next].getValue()) {
                                        state.cells[row][col].setValue(state.cells[row][next].getValue() * 2);
                                        state.cells[row][next].setValue(0);
                                        state.score += state.cells[row][col].getValue();
                                        state.moveScore += state.cells[row][col].getValue();
                                    }
                                    col = next;
                                }
                            }
                            state.slideLeft();
                        } else if (direction == 100003) {
                            // Same pattern along each column toward row 0.
                            state.slideUp();
                            for (int col = 0; col < state.cells.length; col++) {
                                int row = 0;
                                while (row < state.cells.length - 1) {
                                    int value = state.cells[row][col].getValue();
                                    int next = row + 1;
                                    if (value == state.cells[next][col].getValue()) {
                                        state.cells[row][col].setValue(state.cells[next][col].getValue() * 2);
                                        state.cells[next][col].setValue(0);
                                        state.score += state.cells[row][col].getValue();
                                        state.moveScore += state.cells[row][col].getValue();
                                    }
                                    row = next;
                                }
                            }
                            state.slideUp();
                        } else if (direction == 100004) {
                            // Same pattern along each column toward the last row.
                            state.slideDown();
                            int col = state.cells.length;
                            while (--col >= 0) {
                                int previous;
                                for (int row = state.cells.length - 1; row > 0; row = previous) {
                                    int value = state.cells[row][col].getValue();
                                    previous = row - 1;
                                    if (value == state.cells[previous][col].getValue()) {
                                        state.cells[row][col].setValue(state.cells[previous][col].getValue() * 2);
                                        state.cells[previous][col].setValue(0);
                                        state.score += state.cells[row][col].getValue();
                                        state.moveScore += state.cells[row][col].getValue();
                                    }
                                }
                            }
                            state.slideDown();
                        }
                        // A tile spawns after every accepted move, since the legality check
                        // guaranteed that the board changed.
                        state.spawnTile();
                    }
                }
            } else {
                // AddTileAction only spawns a tile and saves no move-specific state.
                state.spawnTile();
            }
        }
        // Listeners see the new board before the game-over check runs.
        notifyEvent(2001, action);

        if (!(action instanceof TimeUpAction)) {
            // the game is over when no cell is empty and no two neighbours are equal
            boolean hasEmptyCell = false;
            emptySearch:
            for (int row = state.cells.length - 1; row >= 0; row--) {
                for (int col = state.cells[0].length - 1; col >= 0; col--) {
                    if (state.cells[row][col].getValue() == 0) {
                        hasEmptyCell = true;
                        break emptySearch;
                    }
                }
            }
            if (!hasEmptyCell) {
                boolean canMerge = false;
                mergeSearch:
                {
                    // Runs only when the board is full, so any equal pair of neighbours means a
                    // merge is possible. The four scans cover horizontal pairs twice and vertical
                    // pairs twice, and the first match ends the search.
                    for (int row = state.cells.length - 1; row >= 0; row--) {
                        for (int col = state.cells[0].length - 1; col > 0; col--) {
                            if (state.cells[row][col].getValue() == state.cells[row][col - 1].getValue()) {
                                canMerge = true;
                                break mergeSearch;
                            }
                        }
                    }
                    for (int row = 0; row < state.cells.length; row++) {
                        for (int col = 0; col < state.cells.length - 1; col++) {
                            if (state.cells[row][col].getValue() == state.cells[row][col + 1].getValue()) {
                                canMerge = true;
                                break mergeSearch;
                            }
                        }
                    }
                    for (int col = 0; col < state.cells.length; col++) {
                        for (int row = 0; row < state.cells.length - 1; row++) {
                            if (state.cells[row][col].getValue() == state.cells[row + 1][col].getValue()) {
                                canMerge = true;
                                break mergeSearch;
                            }
                        }
                    }
                    for (int col = 0; col < state.cells.length; col++) {
                        for (int row = 1; row < state.cells.length; row++) {
                            if (state.cells[row][col].getValue() == state.cells[row - 1][col].getValue()) {
                                canMerge = true;
                                break mergeSearch;
                            }
                        }
                    }
                }
                // A full board with no equal neighbours means game over.
                gameOver = !canMerge;
            }
            // The timer is stopped only when an AddTileAction leaves the board stuck.
            if (action instanceof AddTileAction) {
                Timer timer = state.timer;
                if (timer != null && gameOver) {
                    timer.cancel();
                    state.timerTask.cancel();
                }
            }
            notifyGameOver = gameOver;
        }
        // Game over goes to the Listener vector in buffer, not to the ModelListeners.
        if (notifyGameOver) {
            dispatchEvent(1005);
        }
    }

    /**
     * Walks code points from start, following the MetadataRepo trie held in secondary. Each
     * complete emoji sequence found is passed to callback.handleEmoji, and the method returns
     * callback.getResult(). When replaceAll is false, sequences the font can already draw,
     * according to hasGlyph, are skipped and not counted.
     */
    public final Object processEmoji(CharSequence charSequence, int start, int end, int maxEmojiCount, boolean replaceAll, androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback callback) {
        // The state machine takes enabled and the int[] in buffer from this instance. The emoji
        // constructor sets them to false and null.
        androidx.emoji2.text.EmojiProcessor.ProcessorSm stateMachine = new androidx.emoji2.text.EmojiProcessor.ProcessorSm((androidx.emoji2.text.MetadataRepo.Node) ((androidx.emoji2.text.MetadataRepo) this.secondary).mRootNode, this.enabled, (int[]) this.buffer);
        int codePoint = Character.codePointAt(charSequence, start);
        boolean keepGoing = true;
        int addedCount = 0;
        loop0:
        while (true) {
            int currentOffset = start;
            // Scanning stops at end, after maxEmojiCount emojis, or once the callback returns
            // false.
            while (currentOffset < end && addedCount < maxEmojiCount && keepGoing) {
                SparseArray children = stateMachine.mCurrentNode.mChildren;
                androidx.emoji2.text.MetadataRepo.Node node = children == null ? null : (androidx.emoji2.text.MetadataRepo.Node) children.get(codePoint);
                int smState = stateMachine.mState;
                androidx.emoji2.text.MetadataRepo.Node rootNode = stateMachine.mRootNode;
                // 1: advance start, 2: advance end, 3: flush the matched emoji
                int nextAction;
                step:
                {
                    reset:
                    {
                        // Outside a match, a trie child for the code point starts a match at depth
                        // 1; any other code point resets and moves start on by one code point.
                        if (smState != 2) {
                            if (node != null) {
                                stateMachine.mState = 2;
                                stateMachine.mCurrentNode = node;
                                stateMachine.mCurrentDepth = 1;
                                nextAction = 2;
                                break step;
                            }
                        } else {
                            // Inside a match, a child extends it. The emoji variation selector
                            // 65039 is swallowed into the match, while 65038 ends it with a reset.
                            if (node != null) {
                                stateMachine.mCurrentNode = node;
                                stateMachine.mCurrentDepth++;
                                nextAction = 2;
                                break step;
                            }
                            // 65038 / 65039: text and emoji variation selectors
                            if (codePoint != 65038) {
                                if (codePoint == 65039) {
                                    nextAction = 2;
                                    break step;
                                }
                                androidx.emoji2.text.MetadataRepo.Node currentNode = stateMachine.mCurrentNode;
                                // A node with data completes an emoji and is flushed. A lone code
                                // point is flushed only when it should use emoji presentation;
                                // otherwise the scan resets.
                                if (currentNode.mData != null) {
                                    if (stateMachine.mCurrentDepth == 1) {
                                        if (!stateMachine.shouldUseEmojiPresentationStyleForSingleCodepoint()) {
                                            break reset;
                                        }
                                        currentNode = stateMachine.mCurrentNode;
                                    }
                                    stateMachine.mFlushNode = currentNode;
                                    stateMachine.mState = 1;
                                    stateMachine.mCurrentNode = rootNode;
                                    stateMachine.mCurrentDepth = 0;
                                    nextAction = 3;
                                    break step;
                                }
                            }
                        }
                    }
                    stateMachine.mState = 1;
                    stateMachine.mCurrentNode = rootNode;
                    stateMachine.mCurrentDepth = 0;
                    nextAction = 1;
                }
                stateMachine.mLastCodepoint = codePoint;
                // Moving start restarts loop0, which also resets currentOffset to the new start.
                if (nextAction == 1) {
                    start += Character.charCount(Character.codePointAt(charSequence, start));
                    if (start < end) {
                        codePoint = Character.codePointAt(charSequence, start);
                    }
                    continue loop0;
                }
                if (nextAction == 2) {
                    currentOffset += Character.charCount(codePoint);
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(charSequence, currentOffset);
                    }
                    continue;
                }
                // Skipped emojis still move start past themselves but do not count toward
                // maxEmojiCount.
                if (!replaceAll && hasGlyph(charSequence, start, currentOffset, stateMachine.mFlushNode.mData)) {
                    start = currentOffset;
                    continue loop0;
                }
                keepGoing = callback.handleEmoji(charSequence, start, currentOffset, stateMachine.mFlushNode.mData);
                addedCount++;
                start = currentOffset;
                continue loop0;
            }
            // A match still open at the end of the input is flushed under the same rules. The
            // callback's return value is not needed here, since scanning is over.
            boolean inEmoji = stateMachine.mState == 2 && stateMachine.mCurrentNode.mData != null && (stateMachine.mCurrentDepth > 1 || stateMachine.shouldUseEmojiPresentationStyleForSingleCodepoint());
            if (inEmoji && addedCount < maxEmojiCount && keepGoing
                    && (replaceAll || !hasGlyph(charSequence, start, currentOffset, stateMachine.mCurrentNode.mData))) {
                callback.handleEmoji(charSequence, start, currentOffset, stateMachine.mCurrentNode.mData);
            }
            return callback.getResult();
        }
    }

    /**
     * Only target is set: primary and secondary stay null, so no parent is found, and enabled
     * stays false, so every dispatch returns false until enabled is set. buffer starts null, so
     * the first dispatch without a consumed array allocates the scratch pair.
     */
    public NestedScrollHelper(View view) {
        this.target = view;
    }

    /**
     * Stores the values that k_4 writes into its record; holder is also where k_4 reads the
     * preferences and services.
     */
    public NestedScrollHelper(x1_2 holder, boolean flag, ArrayList list, ag agValue, gg ggValue) {
        this.primary = holder;
        this.enabled = flag;
        this.secondary = list;
        this.target = agValue;
        this.buffer = ggValue;
    }

    /**
     * Called by createImpression after validation; the types go to target and buffer, the owners
     * to primary and secondary.
     */
    public NestedScrollHelper(vu0 creativeType, xu0 impressionType, zu0 impressionOwner, zu0 mediaEventsOwner, boolean isolateVerificationScripts) {
        this.target = creativeType;
        this.buffer = impressionType;
        this.primary = impressionOwner;
        this.secondary = mediaEventsOwner;
        this.enabled = isolateVerificationScripts;
    }

    /**
     * Only buffer, the exception, is read in the shown code, by k.
     */
    public NestedScrollHelper(vn1 vnValue, fs1 fsValue, eo1 eoValue, IOException exception, boolean flag) {
        this.primary = vnValue;
        this.secondary = fsValue;
        this.target = eoValue;
        this.buffer = exception;
        this.enabled = flag;
    }

    /**
     * enabled false and buffer null are passed to every state machine processEmoji creates. Each
     * exclusion is run with replaceAll true and a limit of 1, so it is marked even when the font
     * has a glyph for it.
     */
    public NestedScrollHelper(androidx.emoji2.text.MetadataRepo metadataRepo, EmojiSpanFactory spanFactory, androidx.emoji2.text.DefaultGlyphChecker glyphChecker, Set exclusions) {
        this.primary = spanFactory;
        this.secondary = metadataRepo;
        this.target = glyphChecker;
        this.enabled = false;
        this.buffer = null;
        if (!exclusions.isEmpty()) {
            // mark every excluded sequence once so later lookups skip it
            for (int[] codePoints : (Set<int[]>) exclusions) {
                String text = new String(codePoints, 0, codePoints.length);
                androidx.emoji2.text.EmojiProcessor.MarkExclusionCallback exclusionCallback = new androidx.emoji2.text.EmojiProcessor.MarkExclusionCallback(text);
                processEmoji(text, 0, text.length(), 1, true, exclusionCallback);
            }
        }
    }

    /**
     * Passes the stored IOException to obj.m; obj must be a wn1.
     */
    @Override
    public final void k(Object obj) {
        ((wn1) obj).m((IOException) this.buffer);
    }
}

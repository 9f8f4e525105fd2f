/*
 * Runs one of many unrelated jobs chosen by the integer type, each reading its inputs from the
 * untyped target and payload fields and casting them to the types that job expects. Callers must
 * pair a type with matching objects, since a mismatch only surfaces as a ClassCastException inside
 * run. The jobs include opening the overflow popup, sliding and merging game tiles, ad and sign-in
 * callbacks, app set ID storage and task continuations, and the private notify helpers back the
 * listener and worker types. payload is not final because the default branch replaces it with each
 * next task it pulls from its pool.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.adclient.AdRequestData;
import app.adclient.ClientSettings;
import app.adclient.ViewHost;
import app.ads.AdListenerWrapper;
import app.ads.AdLoaderClient;
import app.ads.AdViewBase;
import app.api.ApiConnection;
import app.api.ApiManager;
import app.api.Checks;
import app.api.SignInHandler;
import app.apiclient.ApiClient;
import app.appset.AppSetIdClient;
import app.appset.AppSetIdException;
import app.appsetinfo.AppSetIdInfo;
import app.board.BoardView;
import app.bridge.AdOverlay;
import app.bridge.OverlayAction;
import app.bridge.ServiceConnectionState;
import app.callbacks.PendingCallback;
import app.common.AccountAccessor;
import app.common.AccountAccessorProxy;
import app.common.ListenerQueue;
import app.common.ResolveAccountResponse;
import app.concurrent.ObservableFuture;
import app.connection.ConnectionStatus;
import app.contexts.EmptyContext;
import app.core.NestedScrollHelper;
import app.controllers.ConstraintController;
import app.dispatchers.BoundedDispatcher;
import app.executors.SerialQueue;
import app.logging.AdLog;
import app.menu.MenuCallback;
import app.menu.MenuModeHandler;
import app.menu.MenuModel;
import app.menu.MenuPopupController;
import app.model.WorkItem;
import app.runtime.AdServices;
import app.scheduler.WorkScheduler;
import app.signin.SignInResponse;
import app.sync.SyncHelper;
import app.tagging.TaggingJsBridge;
import app.tagging.TaggingResultHandler;
import app.task.CompleteListener;
import app.task.ContinuationTask;
import app.task.FailureListener;
import app.task.ListenerEntry;
import app.task.SuccessListener;
import app.task.TaskExecutionException;
import app.task.TaskExecutors;
import app.task.TaskFuture;
import app.task.TaskSource;
import app.trackers.ConstraintTracker;
import app.util.Support;
import app.work.RetryResult;
import app.work.WorkLogger;
import app.wrapper.ObjectUnwrapper;
import app.wrapper.WrappedObject;

import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.R;
import com.renlazo.game2048.lib.Cell;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.gc;
import com.google.android.gms.internal.ads.hc0;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.x31;

import game.GameState;
import game.MoveAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value without a case, including 3, falls through to the
     * default pool-draining branch.
     */
    public final int type;
    public final Object target;
    /**
     * Mutable only so the default branch can hold the next queued Runnable here between
     * iterations; every other branch only reads it.
     */
    public Object payload;

    public TaskRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same three fields as the other constructor with the arguments in a different order,
     * so the choice of constructor does not change behaviour.
     */
    public TaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Opens the overflow popup held in payload, first telling the menu's callback that
                // the menu mode changed.
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback listener = menu.callback;
                    if (listener != null) {
                        ((MenuModeHandler) listener).onMenuModeChanged(menu);
                    }
                }

                // Only try to show the popup while the menu view is attached to a window.
                View currentAnchor = presenter.menuView;
                if (currentAnchor != null && currentAnchor.getWindowToken() != null) {
                    // payload must be an OverflowPopup; it is cast once here and again when stored
                    // on the presenter.
                    MenuPopupController popup = (OverflowPopup) payload;
                    boolean shown = true;

                    // A popup that is already showing counts as shown and is stored without
                    // calling show again.
                    if (!popup.isShowing()) {
                        // Show at offset 0,0, but only when an anchor view is set.
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false);
                        } else {
                            shown = false;
                        }
                    }
                    if (shown) {
                        // Remember the popup that is now showing.
                        presenter.overflowPopup = (OverflowPopup) payload;
                    }
                }
                // Cleared on every path, including when the menu view has no window, so
                // PopupTouchHelper.onForwardingStopped stops returning false and can hide the menu
                // again.
                presenter.pendingOpenRunnable = null;
                break;
            case 1:
                ((PendingCallback) target).action.invoke();
                break;
            case 2:
                androidx.fragment.app.w_2.a((ArrayList) payload, 4);
                break;
            case 4:
                throw null;
            case 5:
                // The target is released whether or not the payload throws; a failure is passed on.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable e) {
                    SyncHelper.release(target);
                    throw e;
                }
                SyncHelper.release(target);
                break;
            case 6:
                // The work item's id is logged before it is handed to the scheduler's delegate, so
                // the log line appears even if schedule then throws.
                WorkLogger.get().log(WorkScheduler.TAG, String.format("Scheduling work %s", ((WorkItem) payload).id));
                ((WorkScheduler) target).delegate.schedule((WorkItem) payload);
                break;
            case 7:
                // Copies the tracker's current state into every controller in payload, then
                // notifies each controller's callback with that value; an empty list does nothing.
                for (ConstraintController ctrl : (List<ConstraintController>) payload) {
                    ctrl.currentValue = ((ConstraintTracker) target).currentState;
                    ctrl.notifyCallback(ctrl.callback, ctrl.currentValue);
                }
                break;
            case 8:
                // scheduleNext runs in the finally block, so a target that throws still lets the
                // queue move on, and the exception then propagates out of run.
                try {
                    ((Runnable) target).run();
                    break;
                } finally {
                    ((SerialQueue) payload).scheduleNext();
                }
            case 9:
                notifyWorkerState();
                break;
            case 10:
                // Fills the game-over dialog: the number view shows the best score from
                // PlayActivity and the score view shows the score in the shared GameState held as
                // NestedScrollHelper's primary, the same singleton whose busy flag case 11 clears.
                PlayActivity playActivity = (PlayActivity) target;
                Cell[][] boardCells = ((GameState) NestedScrollHelper.getInstance().primary).cells;
                // Highest tile on the board; computed but not displayed.
                int highestTile = 2;
                // Both loops are bounded by boardCells.length, so the scan relies on a square
                // grid.
                for (int rows = 0; rows < boardCells.length; rows++) {
                    for (int columns = 0; columns < boardCells.length; columns++) {
                        if(highestTile < boardCells[rows][columns].getValue()) {
                            highestTile = boardCells[rows][columns].getValue();
                        }
                    }
                }
                ((TextView)playActivity.gameOverDialog.findViewById(R.id.number)).setText(playActivity.getBestScore() + "");

                final int currentScore = ((GameState) NestedScrollHelper.getInstance().primary).score;
                ((TextView)playActivity.gameOverDialog.findViewById(R.id.score)).setText(currentScore + "");
                break;
            case 11:
                // Each direction builds a matrix of slide distances, one entry per cell, by
                // walking every line from the side the tiles move toward and packing non-zero
                // values into the BoardView's line array. A tile equal to the value in the current
                // slot merges into it, and the slot index then advances so a merged tile cannot
                // merge again in the same move. The distances and the event are then passed to
                // animateTiles.
                MoveAction moveEvent = (MoveAction) payload;
                switch (moveEvent.direction) {
                    case 100003:
                        // Slides each column toward row 0. Example for a column holding 2,2,4,0
                        // from row 0: row 0 stores 2 in slot 0; row 1 matches, so slot 0 becomes 4
                        // with distance 1 and the slot moves to 1; row 2 finds slot 1 empty and
                        // stores 4 there with distance 2-1=1. The line ends as 4,4,0,0 and the
                        // distances are 0,1,1,0.
                        int[][] upMoves = new int[ ((BoardView) target).cells.length][ ((BoardView) target).cells[0].length];
                        for(int columnIndex = 0; columnIndex < ((BoardView) target).cells.length; columnIndex++) {
                            ((BoardView) target).line = new int[((BoardView) target).cells.length];
                            int mainRowIndex = 0;

                            for (int rowIndex = 0; rowIndex < ((BoardView) target).cells[0].length; rowIndex++) {
                                int currentCellValue = ((BoardView) target).cells[rowIndex][columnIndex].getValue();
                                if (currentCellValue > 0) {
                                    // A tile in the first cell stays put: it takes slot 0, and its
                                    // distance keeps the array's default of 0.
                                    if(rowIndex == 0)
                                        ((BoardView) target).line[mainRowIndex] = currentCellValue;
                                    else if(currentCellValue == ((BoardView) target).line[mainRowIndex]) {
                                        ((BoardView) target).line[mainRowIndex] += currentCellValue;
                                        // Distance is how far the tile travels toward row 0, from
                                        // rowIndex to the slot it merged into.
                                        upMoves[rowIndex][columnIndex] = rowIndex - mainRowIndex;
                                        mainRowIndex++;
                                    }
                                    else {
                                        // An empty slot, either because no tile has been placed
                                        // yet or because the last step was a merge, takes the
                                        // tile; an occupied slot that did not match is left behind
                                        // and the tile goes to the next slot.
                                        if(((BoardView) target).line[mainRowIndex] > 0)
                                            mainRowIndex++;

                                        ((BoardView) target).line[mainRowIndex] = currentCellValue;
                                        upMoves[rowIndex][columnIndex] = rowIndex - mainRowIndex;
                                    }
                                }
                            }
                        }
                        ((BoardView) target).animateTiles(upMoves, moveEvent);
                        // busy is cleared only after animateTiles has been given the moves.
                        NestedScrollHelper.getInstance().busy = false;
                        break;

                    // Mirror of the direction above: each column is walked from the last row back
                    // to row 0, the slot index starts at the last row and counts down, and
                    // distances are mainRowIndex - rowIndex. Example for a column holding 0,4,2,2
                    // from row 0: row 3 stores 2 in slot 3; row 2 matches, so slot 3 becomes 4
                    // with distance 1 and the slot moves to 2; row 1 stores 4 in the empty slot 2
                    // with distance 1, giving 0,0,4,4.
                    case 100004:
                        int[][] downMoves = new int[ ((BoardView) target).cells.length][ ((BoardView) target).cells[0].length];


                        for(int columnIndex = 0; columnIndex < ((BoardView) target).cells.length; columnIndex++) {
                            ((BoardView) target).line = new int[((BoardView) target).cells.length];
                            int mainRowIndex = ((BoardView) target).cells.length - 1;

                            for (int rowIndex = ((BoardView) target).cells[0].length - 1; rowIndex >= 0; rowIndex--) {

                                int currentCellValue = ((BoardView) target).cells[rowIndex][columnIndex].getValue();
                                if (currentCellValue > 0) {

                                    if (rowIndex == ((BoardView) target).cells[0].length-1) {
                                        ((BoardView) target).line[mainRowIndex] = currentCellValue;
                                    }
                                    else if(currentCellValue == ((BoardView) target).line[mainRowIndex]) {
                                        ((BoardView) target).line[mainRowIndex] += currentCellValue;
                                        downMoves[rowIndex][columnIndex] = mainRowIndex - rowIndex;
                                        mainRowIndex --;
                                    }
                                    else {
                                        if(((BoardView) target).line[mainRowIndex] > 0)
                                            mainRowIndex --;

                                        ((BoardView) target).line[mainRowIndex] = currentCellValue;
                                        downMoves[rowIndex][columnIndex] = mainRowIndex - rowIndex;
                                    }
                                }

                            }
                        }
                        ((BoardView) target).animateTiles(downMoves, moveEvent);
                        NestedScrollHelper.getInstance().busy = false;
                        break;

                    // Same packing along each row toward column 0, with distance columnIndex -
                    // mainColumnIndex. For a row holding 0,2,0,2: column 1 finds slot 0 empty and
                    // stores 2 with distance 1; column 3 matches, so slot 0 becomes 4 with
                    // distance 3 and the slot moves to 1.
                    case 100001:
                        int[][] leftMoves = new int[ ((BoardView) target).cells.length][ ((BoardView) target).cells[0].length];
                        for(int rowIndex = 0; rowIndex < ((BoardView) target).cells.length; rowIndex++) {
                            ((BoardView) target).line = new int[((BoardView) target).cells.length];

                            int mainColumnIndex = 0;
                            for (int columnIndex = 0; columnIndex < ((BoardView) target).cells[0].length; columnIndex++) {
                                int currentCellValue = 0;
                                currentCellValue = ((BoardView) target).cells[rowIndex][columnIndex].getValue();
                                if (currentCellValue > 0) {
                                    if(columnIndex == 0)
                                        ((BoardView) target).line[mainColumnIndex] = currentCellValue;
                                    else
                                    if(currentCellValue == ((BoardView) target).line[mainColumnIndex]) {
                                        ((BoardView) target).line[mainColumnIndex] += currentCellValue;
                                        leftMoves[rowIndex][columnIndex] = columnIndex - mainColumnIndex;
                                        mainColumnIndex++;
                                    }
                                    else {
                                        if(((BoardView) target).line[mainColumnIndex] > 0)
                                            mainColumnIndex++;

                                        ((BoardView) target).line[mainColumnIndex] = currentCellValue;
                                        leftMoves[rowIndex][columnIndex] = columnIndex - mainColumnIndex;
                                    }
                                }
                            }
                        }
                        ((BoardView) target).animateTiles(leftMoves, moveEvent);
                        NestedScrollHelper.getInstance().busy = false;
                        break;

                    // Slides each row toward the last column, walking columns from right to left
                    // with the slot index counting down from the last position.
                    case 100002:
                        int[][] rightMoves = new int[ ((BoardView) target).cells.length][ ((BoardView) target).cells[0].length];
                        for(int rowIndex = 0; rowIndex < ((BoardView) target).cells.length; rowIndex++) {
                            ((BoardView) target).line = new int[((BoardView) target).cells.length];
                            int mainColumnIndex = ((BoardView) target).cells.length - 1;

                            for(int columnIndex = ((BoardView) target).cells[0].length - 1; columnIndex >= 0; columnIndex--) {
                                int currentCellValue = ((BoardView) target).cells[rowIndex][columnIndex].getValue();
                                if(currentCellValue > 0) {
                                    if(columnIndex == ((BoardView) target).cells[0].length-1) {
                                        ((BoardView) target).line[mainColumnIndex] = currentCellValue;
                                    }

                                    else if(currentCellValue == ((BoardView) target).line[mainColumnIndex]) {
                                        ((BoardView) target).line[mainColumnIndex] += currentCellValue;
                                        rightMoves[rowIndex][columnIndex] = mainColumnIndex - columnIndex;
                                        mainColumnIndex--;
                                    }

                                    else {
                                        if(((BoardView) target).line[mainColumnIndex] > 0)
                                            mainColumnIndex--;

                                        ((BoardView) target).line[mainColumnIndex] = currentCellValue;
                                        rightMoves[rowIndex][columnIndex] = mainColumnIndex - columnIndex;
                                    }
                                }

                            }
                        }
                        ((BoardView) target).animateTiles(rightMoves, moveEvent);
                        NestedScrollHelper.getInstance().busy = false;
                        break;
                }
                break;
            // Unwraps target into a View and adds it to the container of the ViewHost in payload.
            case 12:
                ((ViewHost) payload).container.addView((View) ObjectUnwrapper.unwrap((WrappedObject) target));
                break;
            case 13:
                ((AdOverlay) ((OverlayAction) payload).overlay).activity.getWindow().setBackgroundDrawable((Drawable) target);
                break;
            case 14:
                // Records a click on the URL in target, appending click signals to it before it
                // reaches the click handler.
                TaggingJsBridge popupInfo = (TaggingJsBridge) payload;
                String clickUrl = (String) target;
                Uri longPressUri = Uri.parse(clickUrl);
                try {
                    boolean forceIgnoreWebSignals = false;
                    // When the flag read from ClientSettings is set and a preferred appender
                    // exists, that appender is used; in every other case the default signal
                    // appender is used.
                    forceIgnoreWebSignals = ((Boolean) ClientSettings.instance.flags.a(si.Za)).booleanValue();

                    if(forceIgnoreWebSignals && popupInfo.preferredAppender != null)
                        longPressUri = popupInfo.preferredAppender.a(longPressUri, popupInfo.context, popupInfo.webView, null);
                    else
                        longPressUri = popupInfo.signalAppender.a(longPressUri, popupInfo.context, popupInfo.webView, null);
                }
                catch(gc gcE) {
                    // A failed append is logged and reported, and the click still goes ahead with
                    // the URL as it was before the failing call, because the assignment never
                    // happened.
                    AdLog.warn("Failed to append the click signal to URL: ", gcE);
                    AdServices.instance.exceptionReporter.report("TaggingLibraryJsInterface.recordClick", gcE);
                }
                // Runs whether or not appending succeeded, passing the URL as a string and null as
                // the second argument.
                popupInfo.clickHandler.handleClick(longPressUri.toString(), null);
                break;
            case 15:
                TaggingResultHandler noImpressionAdapter = (TaggingResultHandler) payload;
                hc0[] results = (hc0[]) target;
                // Only the first element of the array is used; when it is null nothing is turned
                // into a future or submitted to the result sink.
                hc0 mediationAdLoaderCallback = results[0];
                if(mediationAdLoaderCallback != null) {
                    x31 loadFuture = Support.toFuture(mediationAdLoaderCallback);
                    noImpressionAdapter.resultSink.submit(loadFuture);
                }
                break;
            case 16:
                AdLoaderClient bannerAdListener = (AdLoaderClient) payload;
                AdRequestData bannerAdRequest = (AdRequestData) target;
                try {
                    // A RemoteException from the service call is logged and the branch ends; the
                    // load is not retried here.
                    bannerAdListener.service.Z1(androidx.fragment.app.o_2.d(bannerAdListener.context, bannerAdRequest));
                }
                catch(RemoteException remoteException) {
                    AdLog.error("Failed to load ad.", remoteException);
                }
                break;
            case 17:
                AdViewBase adViewBase = (AdViewBase) payload;
                AdListenerWrapper adListenerWrapper = (AdListenerWrapper) target;
                try {
                    adViewBase.controller.loadAd(adListenerWrapper.request);
                }
                catch (IllegalStateException le) {
                    // An IllegalStateException from loadAd is reported through the context-based
                    // reporter instead of escaping run.
                    ds.a(adViewBase.getContext()).f("BaseAdView.loadAd", le);
                }
                break;
            case 18:
                // Handles a connection result for one API: status code 0 means connected, and any
                // other code is passed to the matching ApiConnection as a failure. Nothing happens
                // when the manager holds no connection for apiKey.
                ServiceConnectionState connectionState = (ServiceConnectionState) target;
                ApiConnection apiConnection = ((ApiManager) connectionState.manager).connections
                        .get(connectionState.apiKey);
                if (apiConnection != null) {
                    ConnectionStatus connectionStatus;
                    if (((ConnectionStatus) payload).code == 0) {
                        // Setting ready lets the sign-in branch (type 19) request the service as
                        // soon as it stores an accessor; if that branch ran first, the accessor it
                        // stored is used just below.
                        connectionState.ready = true;
                        // A client that needs sign-in only requests the service once an accessor
                        // has been stored; without one the branch ends without reporting a
                        // failure.
                        if (((ApiClient) connectionState.client).requiresSignIn()) {
                            if (connectionState.ready) {
                                AccountAccessor accessor = connectionState.accountAccessor;
                                if (accessor != null) {
                                    ((ApiClient) connectionState.client).getRemoteService(accessor, connectionState.scopes);
                                }
                            }
                            break;
                        }
                        // A client without sign-in requests the service at once, with no accessor
                        // and its default scopes.
                        try {
                            ((ApiClient) connectionState.client).getRemoteService(null,
                                    ((ApiClient) connectionState.client).getDefaultScopes());
                            break;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            ((ApiClient) connectionState.client).disconnect("Failed to get service from broker.");
                            connectionStatus = new ConnectionStatus(10);
                        }
                    } else {
                        connectionStatus = (ConnectionStatus) payload;
                    }
                    apiConnection.onConnectionFailed(connectionStatus, null);
                }
                break;
            case 19:
                // Handles a sign-in response in two stages: the sign-in status and then the
                // resolved-account status must both have code 0. A failure at either stage goes to
                // the connection state's onFailure, and the sign-in client is disconnected at the
                // end whichever branch was taken.
                SignInHandler iCallback = (SignInHandler) target;
                SignInResponse signInResponse = (SignInResponse) payload;
                ConnectionStatus connResult = signInResponse.status;
                boolean success = connResult.code == 0 ? true : false;
                if(success) {
                    ResolveAccountResponse resolveAccountResponse = signInResponse.resolveResponse;
                    // A successful sign-in must carry a resolve-account response; checkNotNull
                    // enforces this before its status is read.
                    Checks.checkNotNull(resolveAccountResponse);
                    connResult = resolveAccountResponse.status;
                    success = connResult.code == 0 ? true : false;
                    if(success) {
                        ServiceConnectionState connection = iCallback.connectionState;
                        IBinder iBinderRes = resolveAccountResponse.accessorBinder;
                        AccountAccessor iAccountAccessor = null;

                        // The binder is used directly when its local interface is an
                        // AccountAccessor, meaning it lives in this process; any other binder is
                        // wrapped in a proxy. A null binder leaves the accessor null, which is
                        // treated as a failure below.
                        if(iBinderRes != null) {
                            IInterface iinterface = iBinderRes.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (iinterface instanceof AccountAccessor)
                                iAccountAccessor = (AccountAccessor) iinterface;
                            else
                                iAccountAccessor = new AccountAccessorProxy(iBinderRes);
                        }

                        Set scopes;
                        // Accessor and scopes are stored on the connection state even when it is
                        // not ready, so the connection branch (type 18) can request the service
                        // with them later.
                        if (iAccountAccessor != null && (scopes = iCallback.scopes) != null) {
                            connection.accountAccessor = iAccountAccessor;
                            connection.scopes = scopes;
                            if (connection.ready) {
                                ((ApiClient) connection.client).getRemoteService(iAccountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or missing scopes is logged and ends in a failure
                            // with status code 4.
                            connection.onFailure(new ConnectionStatus(4));
                        }
                    }
                    else {
                        String resultMessage = String.valueOf(connResult);
                        String logMessage = new StringBuilder(resultMessage.length() + 48)
                                .append("Sign-in succeeded with resolve account failure: ")
                                .append(resultMessage).toString();
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", logMessage, exception);
                        iCallback.connectionState.onFailure(connResult);
                    }
                }
                else
                    iCallback.connectionState.onFailure(connResult);
                iCallback.signInClient.disconnect();
                break;
            case 20:
                // Nothing to run for this type.
                break;
            case 21:
                // Completes the task with an app set ID: a stored ID is reused until it expires,
                // otherwise a new random UUID is generated and stored. Storage failures complete
                // the task with an AppSetIdException instead of a result.
                AppSetIdClient appSetIdClient = (AppSetIdClient) payload;
                TaskSource taskCompletionSource = (TaskSource) target;
                Context context = appSetIdClient.context;

                String currentAppSetId = null;
                currentAppSetId = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                // A missing last-used time reads as -1.
                long currentAppSetIdExpirationDateInMillis = appSetIdClient.context
                        .getSharedPreferences("app_set_id_storage", 0)
                        .getLong("app_set_id_last_used_time", -1);
                // Expiry is the last-used time plus a fixed span. A missing time keeps -1, so the
                // check below regenerates the ID even when one is stored. Example: last used at
                // 1,000 ms gives an expiry of 33,696,001,000 ms, and any read at or before that
                // time reuses the stored ID.
                long appSetIdExpirationTimeInMillis = currentAppSetIdExpirationDateInMillis != -1 ?
                        currentAppSetIdExpirationDateInMillis + 33696000000L : currentAppSetIdExpirationDateInMillis;

                try {
                    if(currentAppSetId == null || System.currentTimeMillis() > appSetIdExpirationTimeInMillis) {
                        currentAppSetId = UUID.randomUUID().toString();
                        boolean didStoreNewAppSetId = false;
                        // commit writes synchronously and returns whether the write succeeded,
                        // which decides between carrying on and failing.
                        didStoreNewAppSetId = context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .putString("app_set_id", currentAppSetId).commit();

                        if (didStoreNewAppSetId) {
                            // markUsed runs only after the new ID is stored, and the creation time
                            // is written after it; the task gets its result only when both writes
                            // succeed.
                            AppSetIdClient.markUsed(context);

                            long currentTimeInMillis = System.currentTimeMillis();
                            didStoreNewAppSetId = context.getSharedPreferences("app_set_id_storage", 0).edit().
                                    putLong("app_set_id_creation_time", currentTimeInMillis).commit();
                            if(didStoreNewAppSetId) {
                                taskCompletionSource.task.setResult(new AppSetIdInfo(currentAppSetId, 1));
                            }
                            else {
                                String storeErrorMessage = String.valueOf(context.getPackageName());
                                Log.e("AppSet", storeErrorMessage.length() != 0 ?
                                        "Failed to store app set ID creation time for App ".concat(storeErrorMessage) :
                                        new String("Failed to store app set ID creation time for App "));
                                // Throwing skips setResult, and the catch below turns the
                                // exception into the task's failure even though the new ID was
                                // already written.
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        } else {
                            String storeErrorMessage = String.valueOf(context.getPackageName());
                            Log.e("AppSet", storeErrorMessage.length() != 0 ?
                                    "Failed to store app set ID generated for App ".concat(storeErrorMessage) :
                                    new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                    }
                    else {
                        // A reused ID is also marked used before it is returned.
                        AppSetIdClient.markUsed(context);
                        taskCompletionSource.task.setResult(new AppSetIdInfo(currentAppSetId, 1));
                    }
                } catch (AppSetIdException e2) {
                    taskCompletionSource.task.setException(e2);
                }
                break;
            case 22:
                // Completes resultTask from a continuation: a canceled source task cancels the
                // result, and otherwise the continuation's return value becomes the result. Any
                // Exception from apply becomes the result's exception instead.
                TaskFuture currentTaskContinuation = (TaskFuture) payload;
                ContinuationTask pendingContinuation = (ContinuationTask) target;
                if (currentTaskContinuation.canceled) {
                    pendingContinuation.resultTask.setCanceled();
                }
                else {
                    Object obj;
                    try {
                        obj = pendingContinuation.continuation.apply(currentTaskContinuation);
                    }
                    catch (TaskExecutionException e) {
                        // A TaskExecutionException is unwrapped so that its cause is reported when
                        // that cause is an Exception; any other cause leaves the wrapper itself as
                        // the exception.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationTask) target).resultTask.setException((Exception) e.getCause());
                        }
                        else {
                            ((ContinuationTask) target).resultTask.setException(e);
                        }
                        return;
                    }
                    catch (Exception e2) {
                        ((ContinuationTask) target).resultTask.setException(e2);
                        return;
                    }
                    pendingContinuation.resultTask.setResult(obj);
                }
                return;
            case 23:
                // Continuation variant whose function returns another task, whose outcome is
                // forwarded to target. Exceptions from apply are unwrapped and reported in the
                // same way as in type 22.
                ContinuationTask continuationTask = (ContinuationTask) target;
                TaskFuture taskReturnedByContinuation;
                try {
                    taskReturnedByContinuation = (TaskFuture) continuationTask.continuation.apply(((TaskFuture) payload));
                }
                catch(TaskExecutionException e) {
                    if(e.getCause() instanceof Exception) {
                        ((ContinuationTask) target).resultTask.setException((Exception) e.getCause());
                    }
                    else {
                        ((ContinuationTask) target).resultTask.setException(e);
                    }
                    return;
                }
                catch (Exception e2) {
                    ((ContinuationTask) target).resultTask.setException(e2);
                    return;
                }

                // A null returned task fails target with a NullPointerException rather than
                // leaving it waiting.
                if(taskReturnedByContinuation == null) {
                    ((ContinuationTask) target).onFailure(new NullPointerException("Continuation returned null"));
                }
                else {
                    // target is added three times to the returned task's listener queue, through
                    // three different ListenerEntry constructors and the direct executor, and
                    // flushListeners is called after each add.
                    ListenerEntry firstListener = new ListenerEntry(TaskExecutors.direct, (ContinuationTask) target, 0);
                    ListenerQueue taskCompletionSourceHolder = taskReturnedByContinuation.listeners;
                    taskCompletionSourceHolder.add(firstListener);
                    taskReturnedByContinuation.flushListeners();
                    ListenerEntry failureListener = new ListenerEntry((Executor) TaskExecutors.direct, (FailureListener) target);
                    taskCompletionSourceHolder = taskReturnedByContinuation.listeners;
                    taskCompletionSourceHolder.add(failureListener);
                    taskReturnedByContinuation.flushListeners();
                    ListenerEntry thirdListener = new ListenerEntry(TaskExecutors.direct, (ContinuationTask) target);
                    taskCompletionSourceHolder = taskReturnedByContinuation.listeners;
                    taskCompletionSourceHolder.add(thirdListener);
                    taskReturnedByContinuation.flushListeners();
                }
                return;
            case 24:
                notifyComplete();
                break;
            case 25:
                notifyFailure();
                break;
            case 26:
                notifySuccess();
                break;
            case 27:
                // Runs target as a Callable and stores its value in the task. An Exception becomes
                // the task's exception as it is, and any other Throwable, such as an Error, is
                // first wrapped in a RuntimeException.
                TaskFuture task = (TaskFuture) payload;
                try {
                    Callable callable = (Callable) target;
                    task.setResult(callable.call());
                } catch (Exception exception) {
                    task.setException(exception);
                } catch (Throwable throwable) {
                    task.setException(new RuntimeException(throwable));
                }
                break;
            default:
                Runnable runnable;
                // Drains a BoundedDispatcher: runs payload, then pulls the pool's next task into
                // payload and repeats. A task that throws is passed to Support.handleException and
                // the loop carries on, and the method returns as soon as the pool has no next
                // task.
                BoundedDispatcher pool = (BoundedDispatcher) target;
                int i2 = 0;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable t) {
                        Support.handleException(EmptyContext.INSTANCE, t);
                    }
                    runnable = pool.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    payload = runnable;
                    i2++;
                } while (i2 < 16 || !pool.dispatcher.needsDispatch());

                pool.dispatcher.dispatch(pool, this);
        }
    }

    /**
     * Under the entry's lock, delivers the source task's result to the listener's result task; a
     * null listener means nothing is delivered. The listener must be a ContinuationTask, since its
     * resultTask is set directly.
     */
    private final void notifySuccess() {
        synchronized (((ListenerEntry) target).lock) {
            SuccessListener listener;
            if ((listener = (SuccessListener) ((ListenerEntry) target).listener) != null) {
                ((ContinuationTask) listener).resultTask.setResult(((TaskFuture) payload).getResult());
            }
        }
    }

    /**
     * Under the entry's lock, passes the task's exception to the failure listener; checkNotNull
     * requires the task to hold an exception whenever a listener is present.
     */
    private final void notifyFailure() {
        synchronized (((ListenerEntry) target).lock) {
            FailureListener listener;
            if ((listener = (FailureListener) ((ListenerEntry) target).listener) != null) {
                Exception exception = ((TaskFuture) payload).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Under the entry's lock, hands the whole task to the completion listener, and does nothing
     * when the listener is null.
     */
    private final void notifyComplete() {
        synchronized (((ListenerEntry) target).lock) {
            CompleteListener listener;
            if ((listener = (CompleteListener) ((ListenerEntry) target).listener) != null) {
                listener.onComplete((TaskFuture) payload);
            }
        }
    }

    /**
     * Under the worker's lock p, a set q flag makes the worker's result a new RetryResult;
     * otherwise the worker's result future follows the future in payload.
     */
    private void notifyWorkerState() {
        synchronized (((ConstraintTrackingWorker) target).p) {
            if (((ConstraintTrackingWorker) target).q) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                worker.r.set(new RetryResult());
            } else {
                ((ConstraintTrackingWorker) target).r.setFuture((ObservableFuture) payload);
            }
        }
    }
}

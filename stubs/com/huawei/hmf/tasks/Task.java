// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks, not served by any registry reached here):
// the result of an asynchronous HMS call. As in HMF, listeners are called on the main thread,
// posted once the task is complete (at once if it already is).
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancellableTaskListener;

public class Task<TResult> {

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<CancellableTaskListener<TResult>> listeners = new ArrayList<>();

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /**
     * A task here can never be canceled, so only completion and the exception decide success; HMF
     * tasks also report isCanceled and are then not successful.
     */
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Task<TResult> addOnSuccessListener(final OnSuccessListener<TResult> listener) {
        return addListener(new Completion<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }

    public final Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        return addListener(new Completion<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                if (!task.isSuccessful()) {
                    listener.onFailure(task.getException());
                }
            }
        });
    }

    private Task<TResult> addListener(CancellableTaskListener<TResult> listener) {
        boolean done;
        synchronized (lock) {
            done = complete;
            if (!done) {
                listeners.add(listener);
            }
        }
        if (done) {
            dispatch(listener);
        }
        return this;
    }

    final void complete(TResult result, Exception exception) {
        List<CancellableTaskListener<TResult>> pending;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CancellableTaskListener<TResult> listener : pending) {
            dispatch(listener);
        }
    }

    private void dispatch(final CancellableTaskListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }

    abstract static class Completion<TResult> implements CancellableTaskListener<TResult> {
        @Override
        public void cancel() {
        }
    }
}

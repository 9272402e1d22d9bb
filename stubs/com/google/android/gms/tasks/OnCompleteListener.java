// Plain stand-in for the Play services tasks, which are not served here: only what the project calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

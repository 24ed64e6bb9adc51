// Stand-in for the mobile ads SDK (not served here): every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Answers a load with "no fill" on the main looper, as the SDK answers on the main thread.
    public static void noFill(Consumer<LoadAdError> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(new LoadAdError(3, "No fill.")));
    }
}

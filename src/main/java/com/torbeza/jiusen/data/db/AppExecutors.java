/*
 * Holds one single-thread executor, so tasks given to getDiskIO's executor run one at a time, in
 * submission order.
 */
package com.torbeza.jiusen.data.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private Executor mIOExecutor;

    public AppExecutors() {
        mIOExecutor = Executors.newSingleThreadExecutor();
    }

    public Executor getDiskIO() {
        return mIOExecutor;
    }
}

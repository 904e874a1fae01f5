package com.torravel.health.domain.base.thread;

import java.util.concurrent.Executor;

/**
 * The executor background work of the business cases runs on.
 */
public interface ThreadExecutor extends Executor {
}

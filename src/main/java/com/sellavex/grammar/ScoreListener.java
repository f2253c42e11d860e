package com.sellavex.grammar;

/**
 * Callback that submit calls after it has scored the set and shown the toast.
 */
public interface ScoreListener {
    void onFinished();
}
